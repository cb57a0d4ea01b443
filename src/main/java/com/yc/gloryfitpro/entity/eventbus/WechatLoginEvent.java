package com.yc.gloryfitpro.entity.eventbus;

/* WXEntryActivity's news that the user allowed the WeChat sign-in: the code to exchange */
public class WechatLoginEvent {
    public String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }
}
