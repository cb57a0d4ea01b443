package com.artillery.ctc.base;

/* STAND-IN for the AI cloud SDK's (com.artillery.ctc, not served) kinds of service a session is opened for. */
public enum FunctionType {
    AI
}
