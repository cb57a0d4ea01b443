package com.yc.gloryfitpro.net.entity.result;

/* The base of every JSON result of the app's server: flag 1 = ok */
public class BaseResultBean {
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
