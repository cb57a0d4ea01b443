package com.yc.gloryfitpro.net.entity.result.upload;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/* What the account has backed up: per kind (step, sleep, heartRate, oxygen, mood, sport) the days as they were sent;
 * a heart-rate or workout day also holds its file's values */
public class DownloadSportDataResult extends BaseResultBean {
    private JsonObject ret;

    public JsonObject getRet() {
        return ret;
    }
}
