/*
 * Holds one entry per night. Each entry has integer summaries (type, algorithm, total, start, end,
 * active time, deep, light and REM) and a list of segments. A segment gives its start and end
 * twice, as text and as integer timestamps, together with a snooze flag, a sleep type and a
 * calendar day. Only setters exist, so the caller must set every field; unset ints stay 0 and
 * unset lists stay null.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import java.util.List;

/* Each night: its sums (minutes) and its pieces */
public class UploadSleepRequest extends UploadBaseRequest {
    private List<DatasBean> datas;

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String datetime;
        /**
         * s_type and s_algo are raw integer codes; no meaning for their values is defined in this
         * class.
         */
        private int s_type;
        private int s_algo;
        private int s_sum;
        private int s_start_time;
        private int s_end_time;
        private int s_active_time;
        private int s_deep;
        private int s_light;
        /**
         * REM breaks the s_ prefix the other sums use; its setter is setREM, so code that sets it
         * must use that exact name.
         */
        private int REM;
        private List<SleepArrayBean> sleepArray;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setS_type(int s_type) {
            this.s_type = s_type;
        }

        public void setS_algo(int s_algo) {
            this.s_algo = s_algo;
        }

        public void setS_sum(int s_sum) {
            this.s_sum = s_sum;
        }

        public void setS_start_time(int s_start_time) {
            this.s_start_time = s_start_time;
        }

        public void setS_end_time(int s_end_time) {
            this.s_end_time = s_end_time;
        }

        public void setS_active_time(int s_active_time) {
            this.s_active_time = s_active_time;
        }

        public void setS_deep(int s_deep) {
            this.s_deep = s_deep;
        }

        public void setS_light(int s_light) {
            this.s_light = s_light;
        }

        public void setREM(int REM) {
            this.REM = REM;
        }

        public void setSleepArray(List<SleepArrayBean> sleepArray) {
            this.sleepArray = sleepArray;
        }

        public static class SleepArrayBean {
            private String startTime;
            private String endTime;
            /**
             * The timestamps are int, so each value must fit in 32 signed bits; the text forms
             * startTime and endTime are kept beside them rather than derived from them.
             */
            private int startTimestamp;
            private int endTimestamp;
            /**
             * Left false when the caller never sets it.
             */
            private boolean snooze;
            private int sleepType;
            private String calendarTime;

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStartTimestamp(int startTimestamp) {
                this.startTimestamp = startTimestamp;
            }

            public void setEndTimestamp(int endTimestamp) {
                this.endTimestamp = endTimestamp;
            }

            public void setSnooze(boolean snooze) {
                this.snooze = snooze;
            }

            public void setSleepType(int sleepType) {
                this.sleepType = sleepType;
            }

            public void setCalendarTime(String calendarTime) {
                this.calendarTime = calendarTime;
            }
        }
    }
}
