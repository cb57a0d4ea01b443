/*
 * Stores one SOS contact as plain fields, each with a getter and a setter and no other logic.
 * Phone is the unique column, so two contacts with the same number cannot both be stored as
 * separate rows.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * One SOS contact, a row of SOS_CALL_INFO_DAO (see SosCallInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class SosCallInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /**
     * A plain int kept apart from autoincrementId; nothing in this class links the two or keeps
     * them equal.
     */
    private int sosCallId;
    private String name;
    /* unique */
    private String phone;
    /**
     * Stored as given; no range or allowed values are checked here.
     */
    private int selectStatus;

    public SosCallInfoDao() {
    }

    /**
     * Copies the five values straight in, in column order; nothing is trimmed or validated.
     */
    public SosCallInfoDao(Long autoincrementId, int sosCallId, String name, String phone,
                          int selectStatus) {
        this.autoincrementId = autoincrementId;
        this.sosCallId = sosCallId;
        this.name = name;
        this.phone = phone;
        this.selectStatus = selectStatus;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public int getSosCallId() {
        return sosCallId;
    }

    public void setSosCallId(int sosCallId) {
        this.sosCallId = sosCallId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
