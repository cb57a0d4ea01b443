/*
 * Holds one watch face entry as plain fields with getters and setters. The seven-argument
 * constructor sets every field except select, which stays false, so an entry built from stored
 * columns always starts unselected. A screen that marks a pick must call setSelect after the entry
 * is built.
 */
package com.yc.gloryfitpro.dao.bean;

/* one face of the online catalogue, also the item the server lists; select is only the screen's pick */
public class WatchFaceInfoDao {
    private Long autoincrementId;
    private String bleID;
    private String title;
    private String classId;
    /**
     * A plain int with no range checked here.
     */
    private int useOf;
    /**
     * The preview and file strings are kept as given and are not parsed or resolved by this class.
     */
    private String preview;
    private String file;
    private boolean select;

    public WatchFaceInfoDao() {
    }

    /**
     * Has no select parameter, so select keeps its default false.
     */
    public WatchFaceInfoDao(Long autoincrementId, String bleID, String title, String classId, int useOf, String preview, String file) {
        this.autoincrementId = autoincrementId;
        this.bleID = bleID;
        this.title = title;
        this.classId = classId;
        this.useOf = useOf;
        this.preview = preview;
        this.file = file;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getBleID() {
        return bleID;
    }

    public void setBleID(String bleID) {
        this.bleID = bleID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getUseOf() {
        return useOf;
    }

    public void setUseOf(int useOf) {
        this.useOf = useOf;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
