package com.yc.nadalsdk.bean;

public class JLOtaStateInfo {

    /**
     * 0初始化成功 1搜索成功 2链接成功 3点击更新成功 4上传文件成功 5错误 6未找到设备 7缺少权限 8未配对 9连接失败\断开连接
     */
    public int otaState;
    /**
     * Read version together with otaState, since what this field holds depends on the state.
     */
    public String version;//如果是0状态时 这里是耳机电量 0-9

    public int getOtaState() {
        return otaState;
    }

    public String getVersion() {
        return version;
    }

    public void setOtaState(int otaState) {
        this.otaState = otaState;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
