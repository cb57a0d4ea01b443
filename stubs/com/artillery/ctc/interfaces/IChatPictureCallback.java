package com.artillery.ctc.interfaces;

/* STAND-IN for the AI cloud SDK's picture callback: the picture as base64 PNG. */
public interface IChatPictureCallback {
    void onFail(int code, String message);

    void onSuccess(String pictureBase64);
}
