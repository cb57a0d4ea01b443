package com.yc.gloryfitpro.utils;

import java.util.concurrent.Semaphore;

/* A gate between a worker thread and the observer it waits for: each myWait() passes after one myCountDown(), which may come first */
public class CountDownLatchUtil {
    private static CountDownLatchUtil instance;
    private final Semaphore gate = new Semaphore(0);

    public static synchronized CountDownLatchUtil getInstance() {
        if (instance == null) {
            instance = new CountDownLatchUtil();
        }
        return instance;
    }

    public void myWait() {
        gate.acquireUninterruptibly();
    }

    public void myCountDown() {
        gate.release();
    }
}
