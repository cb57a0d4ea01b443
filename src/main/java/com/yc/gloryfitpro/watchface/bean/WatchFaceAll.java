package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;

import java.util.List;

/* A page of faces and how many the class holds in all */
public class WatchFaceAll {
    private int count;
    private List<WatchFaceInfoDao> list;

    public int getCount() {
        return count;
    }

    public List<WatchFaceInfoDao> getList() {
        return list;
    }
}
