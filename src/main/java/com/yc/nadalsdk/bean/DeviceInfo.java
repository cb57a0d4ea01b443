/*
 * Holds descriptive values about a device. These are versions, Bluetooth address and module,
 * model, serial number and similar identifiers as strings, plus int settings for power save mode,
 * OTA area, device type and which id goes to the server. Every field is public and also has a
 * getter and setter that only read or assign it, so both paths reach the same value. Named
 * constants give codes that some of these fields can hold. String fields start as null and int
 * fields as 0 until set.
 */
package com.yc.nadalsdk.bean;

/**
 * Silences every compiler and lint warning for the whole class.
 */
@SuppressWarnings("ALL")
public class DeviceInfo {
    /**
     * 系统版本
     */
    public String systemVersion;
    /**
     * 蓝牙协议版本
     */
    public String protocolVersion;
    /**
     * 蓝牙MAC地址
     */
    public String address;
    /**
     * 设备型号
     */
    public String model;
    /**
     * 手机号码
     */
    public String phoneNumber;
    /**
     * 设备标识符
     */
    public String deviceUdId;

    /**
     * 自定义设备标识符
     */
    public String deviceUdIdParameter;

    //设备序列号
    public String serialNumber;
    /**
     * IMEI
     */
    public String imei;
    /**
     * LinkId
     */
    public String linkId;
    /**
     * 设备版本(自定义）
     */
    public String deviceVersion;
    /**
     * 设备版本类型（公测版，内测版等）
     */
    public String deviceVersionType;
    /**
     * OTA包名
     */
    public String otaPackageName;
    /*蓝牙模块型号*/
    public String deviceBtModel;
    /**
     * opensource
     * 开源控制版本信息
     */
    public int opensourceVersion;
    /**
     * 蓝牙配对认证接口所需的certModel
     */
    public String certModel;

    public String emmc;

    /**
     * Starts at 0, the same value as POWER_SAVE_MODEL_NO.
     */
    public int powerSaveModel;

    /* emm4绑定接口的字段  */
    public int deviceType;

    /**
     * Starts at 0; the AREA_* constants begin at 1, so an unset value matches none of them.
     */
    public int otaArea;

    /*
     * 设备ID上传到服务器类型：0:mac地址, 1:序列号
     */
    public static final int DEVICE_ID_TO_SERVER_TYPE_MAC = 0x00;
    public static final int DEVICE_ID_TO_SERVER_TYPE_SN = 0x01;
    /**
     * Starts at 0, the same value as DEVICE_ID_TO_SERVER_TYPE_MAC.
     */
    public int deviceIdToServerType;

    /**
     * Region codes numbered 1 to 6, with no code for 0.
     */
    public static final int AREA_DOMESTIC = 1;
    public static final int AREA_OVERSEAS = 2;
    public static final int AREA_OVERSEAS_EUROPE = 3;
    public static final int AREA_MIDDLE_EAST_AND_AFRICA = 4;
    public static final int AREA_HK_MO_TW = 5;
    public static final int AREA_OVERSEAS_JAPAN_KOREA = 6;//日韩

    //省电模式
    public static final int POWER_SAVE_MODEL_NO = 0x00;
    public static final int POWER_SAVE_MODEL_YES = 0x01;

    /*设备版本类型（公测版，内测版等）*/
    public static final int DEVICE_VERSION_TYPE_RELEASE = 0x00;
    /**
     * These version-type codes are ints, while the deviceVersionType field is held as a String.
     */
    public static final int DEVICE_VERSION_TYPE_BETA = 0x01;

    /**
     * deviceBtModel is also a String, so matching it against these needs equals rather than ==,
     * which compares references.
     */
    public static final String DEVICE_BT_MODEL_SUPPORT_HFP = "010404";
    public static final String DEVICE_BT_MODEL_NO_SUPPORT_HFP = "010303";

    /**
     * 系统版本
     */
    public String getSystemVersion() {
        return systemVersion;
    }

    /**
     * 系统版本
     */
    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * 协议版本
     */
    public String getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * 协议版本
     */
    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    /**
     * MAC地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * MAC地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设备型号（如：大手表）
     */
    public String getModel() {
        return model;
    }

    /**
     * 设备型号（如：大手表）
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * 手机号码
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 手机号码
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 设备udid标识符
     */
    public String getDeviceUdId() {
        return deviceUdId;
    }

    /**
     * 设备udid标识符
     */
    public void setDeviceUdId(String deviceUdId) {
        this.deviceUdId = deviceUdId;
    }

    /*
     * 设备序列号
     * */
    public String getSerialNumber() {
        return serialNumber;
    }

    /*
     * 设备序列号
     * */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Linkld
     */
    public String getLinkId() {
        return linkId;
    }

    /**
     * Linkld
     */
    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * IMEI码（国际移动装备辨识码）
     */
    public String getImei() {
        return imei;
    }

    /**
     * IMEI码（国际移动装备辨识码）
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * 设备版本(自定义）
     */
    public String getDeviceVersion() {
        return deviceVersion;
    }

    /**
     * 设备版本(自定义）
     */
    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    /**
     * 设备版本类型（公测版，内测版等）
     */
    public String getDeviceVersionType() {
        return deviceVersionType;
    }

    /**
     * 设备版本类型（公测版，内测版等）
     */
    public void setDeviceVersionType(String deviceVersionType) {
        this.deviceVersionType = deviceVersionType;
    }

    /**
     * OTA包名
     */
    public String getOtaPackageName() {
        return otaPackageName;
    }

    /**
     * OTA包名
     */
    public void setOtaPackageName(String otaPackageName) {
        this.otaPackageName = otaPackageName;
    }

    /**
     * Returns the module model exactly as stored, or null if it was never set.
     */
    public String getDeviceBtModel() {
        return deviceBtModel;
    }

    public void setDeviceBtModel(String deviceBtModel) {
        this.deviceBtModel = deviceBtModel;
    }

    /**
     * Starts at 0 until a value is set.
     */
    public int getOpensourceVersion() {
        return opensourceVersion;
    }

    public void setOpensourceVersion(int opensourceVersion) {
        this.opensourceVersion = opensourceVersion;
    }

    public String getCertModel() {
        return certModel;
    }

    public void setCertModel(String certModel) {
        this.certModel = certModel;
    }

    /**
     * Kept apart from deviceUdId: setting one leaves the other unchanged.
     */
    public String getDeviceUdIdParameter() {
        return deviceUdIdParameter;
    }

    public void setDeviceUdIdParameter(String deviceUdIdParameter) {
        this.deviceUdIdParameter = deviceUdIdParameter;
    }

    /* ota升级固件的区域取值  */
    public int getOtaArea() {
        return otaArea;
    }

    public void setOtaArea(int otaArea) {
        this.otaArea = otaArea;
    }

    /**
     * Returns the stored int unchecked; no value is validated on set.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored int unchecked, so values other than 0 and 1 pass through.
     */
    public int getDeviceIdToServerType() {
        return deviceIdToServerType;
    }

    public void setDeviceIdToServerType(int deviceIdToServerType) {
        this.deviceIdToServerType = deviceIdToServerType;
    }

    public String getEmmc() {
        return emmc;
    }

    public void setEmmc(String emmc) {
        this.emmc = emmc;
    }

    /**
     * Returns the stored int unchecked, so values other than 0 and 1 pass through.
     */
    public int getPowerSaveModel() {
        return powerSaveModel;
    }

    public void setPowerSaveModel(int powerSaveModel) {
        this.powerSaveModel = powerSaveModel;
    }
}
