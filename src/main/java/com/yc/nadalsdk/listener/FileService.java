package com.yc.nadalsdk.listener;

/* A file sent to the watch in blocks. */
public interface FileService {
    /* called from the sending thread */
    interface Callback {
        void onProgress(int percent);

        void onComplete();

        void onFail(int errorCode);
    }
}
