package com.yc.gloryfitpro.ui.fragment.device;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/* One row or cell of the Device tab: its layout type (DeviceType), its DeviceFunction id, the value it shows and its corners */
public class DeviceFunctionBean implements MultiItemEntity {
    public int type;
    public int function;
    private String value;
    private int bgType;

    public DeviceFunctionBean(int type, int function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }
}
