package com.yc.gloryfitpro.net.entity.request.upload;

/* A day's file waiting for the object store: where it lies, its day (yyyyMMdd) and the key it goes under */
public class UploadOssRequest {
    private String uploadFilePath;
    private String fileCalendar;
    private String objectKey;

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    public String getFileCalendar() {
        return fileCalendar;
    }

    public void setFileCalendar(String fileCalendar) {
        this.fileCalendar = fileCalendar;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
