/*
 * Holds a day-by-day list of blood oxygen readings on top of what UploadBaseRequest carries. Each
 * day has a datetime text and a list of timed integer values. Every member has a setter only, so
 * the caller fills the whole tree before it is sent.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import java.util.List;

/* The blood oxygen readings of each day */
public class UploadOxygenRequest extends UploadBaseRequest {
    private List<DatasBean> datas;

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String datetime;
        private List<DataArrayBean> dataArray;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDataArray(List<DataArrayBean> dataArray) {
            this.dataArray = dataArray;
        }

        /**
         * One reading: its time as text and its value as an int, which stays 0 when never set.
         */
        public static class DataArrayBean {
            private String time;
            private int value;

            public void setTime(String time) {
                this.time = time;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
