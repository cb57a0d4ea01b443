package com.yc.gloryfitpro.utils.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/* A grid inside a scrolling page: the page scrolls, not the grid */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
