package com.yc.nadalsdk.bean;

/**
 * Result of an SDK call. errorCode 100000 means success, 408 means the watch gave no answer in
 * time, 701 means the payload could not be built.
 */
public class Response<T> {
    /* 结果码 */
    private int errorCode;
    /* 返回数据，可能为 null */
    private T data;

    public Response(int errorCode) {
        this.errorCode = errorCode;
    }

    public Response(int errorCode, T data) {
        this.errorCode = errorCode;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }

    /* true only for code 100000 */
    public boolean isSuccess() {
        return errorCode == 100000;
    }
}
