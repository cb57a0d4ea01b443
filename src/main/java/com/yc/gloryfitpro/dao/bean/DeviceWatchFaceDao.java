package com.yc.gloryfitpro.dao.bean;

/* a face the watch holds now, by the id the watch knows it by */
public class DeviceWatchFaceDao {
    private Long autoincrementId;
    private String id;

    public DeviceWatchFaceDao() {
    }

    public DeviceWatchFaceDao(Long autoincrementId, String id) {
        this.autoincrementId = autoincrementId;
        this.id = id;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
