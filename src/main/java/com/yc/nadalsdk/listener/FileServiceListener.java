package com.yc.nadalsdk.listener;

/* How a transfer of files to the watch goes; called on the SDK's thread */
public interface FileServiceListener {
    int STATE_FINISHED = 1;
    int STATE_FAILED = 2;

    /* 0 to 100 over all files */
    void onProgress(int progress);

    void onState(int state);
}
