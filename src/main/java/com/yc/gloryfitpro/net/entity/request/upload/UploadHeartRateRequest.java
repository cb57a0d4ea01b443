/*
 * Adds a list of DatasBean day entries to the identity fields inherited from UploadBaseRequest.
 * The inherited toString() serializes the runtime class, so datas is part of the JSON body.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import java.util.List;

/* Each day's heart-rate file, put to the object store before */
public class UploadHeartRateRequest extends UploadBaseRequest {
    private List<DatasBean> datas;

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One day's entry. bpmArray is a single string, not a JSON array, so whatever it holds is sent
     * as a quoted string value.
     */
    public static class DatasBean {
        private String datetime;
        private String bpmArray;

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setBpmArray(String bpmArray) {
            this.bpmArray = bpmArray;
        }
    }
}
