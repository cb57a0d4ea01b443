package com.yc.gloryfitpro.utils.heartrate;

import com.yc.gloryfitpro.entity.home.RateDataInfo;

import java.util.ArrayList;
import java.util.List;

/* Heart-rate list helpers for the charts */
public class HeartRateUtils {

    /* the readings a chart can draw: those with a rate (a 0 is a failed measurement); null stays null */
    public static List<RateDataInfo> filterHeartRate(List<RateDataInfo> list) {
        if (list == null) {
            return null;
        }
        List<RateDataInfo> out = new ArrayList<>();
        for (RateDataInfo info : list) {
            if (info.getRate() > 0) {
                out.add(info);
            }
        }
        return out;
    }
}
