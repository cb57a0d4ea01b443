package com.yc.nadalsdk.listener;

/* How a sync of the quick replies to the watch goes; called on the SDK's thread */
public interface SmsReplySyncListener {
    int STATE_SYNCING = 1;
    int STATE_FINISHED = 2;
    int STATE_FAILED = 3;

    void onSmsReplySyncState(int state);

    /* 0 to 100 */
    void onSmsReplySyncProgress(int progress);
}
