/*
 * Carries the server's by-class answer: a list of classes, each with its id, display name and the
 * faces listed under it as WatchFaceInfoDao records. The outer list has only a getter, while each
 * class can also be filled or changed through its setters.
 */
package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;

import java.util.List;

/* The catalogue's classes */
public class WatchFaceByClass {
    private List<WatchFaceClass> list;

    public List<WatchFaceClass> getList() {
        return list;
    }

    public static class WatchFaceClass {
        private String classId;
        private String className;
        private List<WatchFaceInfoDao> watchList;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<WatchFaceInfoDao> getWatchList() {
            return watchList;
        }

        public void setWatchList(List<WatchFaceInfoDao> watchList) {
            this.watchList = watchList;
        }
    }
}
