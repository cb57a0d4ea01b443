/*
 * Holds the server's list of background images for image faces. Each background carries its image
 * reference and the slots where a time widget may sit, each slot with its default widget. There
 * are only getters, so the values come from parsing the server's reply.
 */
package com.yc.gloryfitpro.watchface.bean;

import java.util.List;

/* The server's backgrounds for image faces, each with the time widget's positions drawn on it */
public class GetImageWatchFaceDefaultBgResult {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String defaultBg;
        private List<PositionBean> position;

        public String getDefaultBg() {
            return defaultBg;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public static class PositionBean {
            private int widgetPosition;
            private String defaultWidget;

            public int getWidgetPosition() {
                return widgetPosition;
            }

            public String getDefaultWidget() {
                return defaultWidget;
            }
        }
    }
}
