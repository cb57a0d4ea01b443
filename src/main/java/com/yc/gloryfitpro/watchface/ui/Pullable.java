package com.yc.gloryfitpro.watchface.ui;

/* A list inside PullToRefreshLayout says whether it stands at its top or bottom */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
