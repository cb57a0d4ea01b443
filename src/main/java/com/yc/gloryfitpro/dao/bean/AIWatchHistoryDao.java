/*
 * Plain holder for one stored row: a boxed key plus a file name and a path, with an all-fields
 * constructor and a getter and setter for each field.
 */
package com.yc.gloryfitpro.dao.bean;

/* one generated AI picture kept on the phone as filePath/fileName */
public class AIWatchHistoryDao {
    private Long autoincrementId;
    private String fileName;
    private String filePath;

    public AIWatchHistoryDao() {
    }

    /**
     * autoincrementId may be null for an entry that has not been stored yet; the no-argument
     * constructor leaves all three fields null.
     */
    public AIWatchHistoryDao(Long autoincrementId, String fileName, String filePath) {
        this.autoincrementId = autoincrementId;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
