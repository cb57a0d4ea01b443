package com.yc.nadalsdk.bean;

/* An event the watch raised: a type code and its data object */
public class Notify {
    /* 事件类型 */
    private int type;
    /* 事件数据，类型由 type 决定 */
    private Object data;

    public Notify(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
