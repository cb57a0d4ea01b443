/*
 * Holds one item's flag, declared length, raw bytes and integer value as set; none of the fields
 * is derived from another here.
 */
package com.yc.nadalsdk.bean;

/* One TLV item of a device packet, filled by the TLV parser */
public class DevicePacketDataInfo {
    /* 数据标志 */
    private int flag;
    /* 数据长度 */
    private int length;
    /* 原始数据 */
    private byte[] packetData;
    /* 数据的整数值 */
    private int packetValue;

    public DevicePacketDataInfo() {
    }

    public int getFlag() {
        return flag;
    }

    public int getLength() {
        return length;
    }

    public byte[] getPacketData() {
        return packetData;
    }

    public int getPacketValue() {
        return packetValue;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * The array is stored as given, not copied, so later changes to it show in this item.
     */
    public void setPacketData(byte[] packetData) {
        this.packetData = packetData;
    }

    public void setPacketValue(int packetValue) {
        this.packetValue = packetValue;
    }
}
