package com.jieli.jl_rcsp.interfaces.watch;

/* STAND-IN for JieLi's RCSP watch callback (com.jieli.*, not served): told when the watch's RCSP link is ready. */
public abstract class OnWatchCallback {
    public void onRcspInit(String mac, boolean isInit) {
    }
}
