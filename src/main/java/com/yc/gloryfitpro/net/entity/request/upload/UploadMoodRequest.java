/*
 * Adds day entries to the inherited identity fields. Each entry holds a time-stamped list of
 * readings whose type tells which measure is filled.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import java.util.List;

/* The mood (type 1), stress (2) and fatigue (4) readings of each day */
public class UploadMoodRequest extends UploadBaseRequest {
    private List<DatasBean> datas;

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One day, given by datetime, with its list of readings.
     */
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
         * A single reading. type is an int and is always written, as 0 when unset.
         */
        public static class DataArrayBean {
            private String time;
            private int type;
            /**
             * The three measures are boxed Integers, so each stays null until its setter runs.
             * Gson then leaves it out of the JSON, and a reading where only setMood(5) was called
             * serializes with "mood":5 and neither pressure nor fatigue.
             */
            private Integer pressure;
            private Integer mood;
            private Integer fatigue;

            public void setTime(String time) {
                this.time = time;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * The setter takes an int and autoboxes it, so a measure that has been set can't be
             * put back to null through this class.
             */
            public void setPressure(int pressure) {
                this.pressure = pressure;
            }

            public void setMood(int mood) {
                this.mood = mood;
            }

            public void setFatigue(int fatigue) {
                this.fatigue = fatigue;
            }
        }
    }
}
