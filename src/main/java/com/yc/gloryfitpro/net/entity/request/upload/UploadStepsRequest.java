/*
 * Holds one entry per day. Each entry has the day's step, distance and calorie totals as text, a
 * step goal as an int and an hourly list. The hourly values are ints while the daily totals are
 * strings, so a caller fills the two levels from different number forms. Only setters exist; unset
 * lists stay null.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import java.util.List;

/* The steps of each day, with its hours */
public class UploadStepsRequest extends UploadBaseRequest {
    private List<DatasBean> datas;

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String datetime;
        private String stepcount;
        private String distances;
        private String calories;
        /**
         * The only daily field that is numeric; it stays 0 when the caller never sets it.
         */
        private int stepexpected;
        private List<StepArrayBean> stepArray;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setStepcount(String stepcount) {
            this.stepcount = stepcount;
        }

        public void setDistances(String distances) {
            this.distances = distances;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setStepexpected(int stepexpected) {
            this.stepexpected = stepexpected;
        }

        public void setStepArray(List<StepArrayBean> stepArray) {
            this.stepArray = stepArray;
        }

        /**
         * One hour's entry: its time as text and that hour's steps, distance and calories as ints.
         */
        public static class StepArrayBean {
            private String time;
            private int hourSteps;
            private int hourDistances;
            private int hourCalories;

            public void setTime(String time) {
                this.time = time;
            }

            public void setHourSteps(int hourSteps) {
                this.hourSteps = hourSteps;
            }

            public void setHourDistances(int hourDistances) {
                this.hourDistances = hourDistances;
            }

            public void setHourCalories(int hourCalories) {
                this.hourCalories = hourCalories;
            }
        }
    }
}
