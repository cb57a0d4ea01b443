/*
 * Holds one entry per day with a reference to that day's workout file and the day's steps,
 * distance and calories, on top of what UploadBaseRequest carries. All three totals are strings,
 * so the caller formats the numbers itself before setting them.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import java.util.List;

/* Each day's workout file, put to the object store before, with the day's totals */
public class UploadSportRequest extends UploadBaseRequest {
    private List<DatasBean> datas;

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String datetime;
        /**
         * A plain text reference, set by the caller, to the file that was already stored.
         */
        private String dataFile;
        private String steps;
        private String distances;
        private String calories;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDataFile(String dataFile) {
            this.dataFile = dataFile;
        }

        public void setSteps(String steps) {
            this.steps = steps;
        }

        public void setDistances(String distances) {
            this.distances = distances;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }
    }
}
