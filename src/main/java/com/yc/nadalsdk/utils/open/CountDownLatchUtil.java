package com.yc.nadalsdk.utils.open;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits for the watch's answer. A command waits with myWait, the receive path wakes it with
 * mySignal. The wait has a time-out, so a missing answer leaves the caller's 408.
 */
public class CountDownLatchUtil {
    /* 等待超时 (ms) */
    private static final long TIME_OUT = 3000;

    private static CountDownLatchUtil instance;

    private CountDownLatchUtil() {
    }

    public static synchronized CountDownLatchUtil getInstance() {
        if (instance == null) {
            instance = new CountDownLatchUtil();
        }
        return instance;
    }

    /* Adds a new latch to the list and waits for it, at most TIME_OUT ms */
    public void myWait(List<CountDownLatch> latches) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (latches) {
            latches.add(latch);
        }
        try {
            // a time-out just returns; the caller keeps its 408
            latch.await(TIME_OUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /* Counts down every latch in the list */
    public void mySignal(List<CountDownLatch> latches) {
        synchronized (latches) {
            for (CountDownLatch latch : latches) {
                latch.countDown();
            }
        }
    }

    /* Drops the latches of the list */
    public void removeCountDownLatch(List<CountDownLatch> latches) {
        synchronized (latches) {
            latches.clear();
        }
    }
}
