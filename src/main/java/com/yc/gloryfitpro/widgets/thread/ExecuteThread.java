package com.yc.gloryfitpro.widgets.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* One background thread for work that must not run on the caller's thread, run in order */
public class ExecuteThread {
    private static ExecuteThread instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized ExecuteThread getInstance() {
        if (instance == null) {
            instance = new ExecuteThread();
        }
        return instance;
    }

    public void startThread(Runnable runnable) {
        executor.execute(runnable);
    }
}
