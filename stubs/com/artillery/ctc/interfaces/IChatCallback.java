package com.artillery.ctc.interfaces;

/* STAND-IN for the AI cloud SDK's text callback. */
public interface IChatCallback {
    void onFail(int code, String message);

    void onSuccess(String message);
}
