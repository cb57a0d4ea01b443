package com.yc.gloryfitpro.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/* Temperature display helpers */
public class TempratureUtils {
    private static TempratureUtils instance;

    public static synchronized TempratureUtils getInstance() {
        if (instance == null) {
            instance = new TempratureUtils();
        }
        return instance;
    }

    /* value rounded half up to the given number of decimals */
    public float roundingToFloat(int digits, float value) {
        return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).floatValue();
    }
}
