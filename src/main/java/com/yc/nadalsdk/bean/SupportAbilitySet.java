/*
 * Holds two lists of integer codes, file types and licenses, each null until its setter runs. The
 * getters return the stored list itself, so a caller that changes it changes this object.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/* 设备支持能力集合 (supported file types and licenses) */
public class SupportAbilitySet {
    /* 支持的文件类型 */
    private List<Integer> fileTypeList;
    /* 支持的许可 */
    private List<Integer> licenseList;

    public SupportAbilitySet() {
    }

    public List<Integer> getFileTypeList() {
        return fileTypeList;
    }

    public void setFileTypeList(List<Integer> fileTypeList) {
        this.fileTypeList = fileTypeList;
    }

    public List<Integer> getLicenseList() {
        return licenseList;
    }

    public void setLicenseList(List<Integer> licenseList) {
        this.licenseList = licenseList;
    }
}
