/*
 * A Future whose state comes from outside rather than from running any task: the public setters
 * fill flags, and the interface methods report those flags back.
 */
package com.yc.nadalsdk.bean;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FutureImpl implements Future {

    public boolean isDone = false;
    public boolean isCancelled = false;
    public boolean cancel = false;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Returns the preset flag and nothing more; it does not change isCancelled or isDone.
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    @Override
    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    @Override
    public Object get() {
        // Both get methods return null at once without waiting, whatever the flags hold.
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }


}
