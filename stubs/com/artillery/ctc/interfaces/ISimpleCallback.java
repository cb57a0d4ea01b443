package com.artillery.ctc.interfaces;

/* STAND-IN for the AI cloud SDK's one-string callback ("" on failure). */
public interface ISimpleCallback {
    void onResult(String result);
}
