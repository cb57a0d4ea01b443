/*
 * Holds unrelated helpers: the download page of a newer app version, a short toast, pace and speed
 * from kilometres to miles, half-up rounding, and turning counts into percentages that add up to
 * exactly 100.
 */
package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.widget.Toast;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    /* the page where the newer version of the app is downloaded */
    public static String appVersionJumpUrl(GetAppVersionResult result) {
        return result.getUrl();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Kilometres in one mile. Pace is multiplied by it because a mile takes longer, so 300 s/km
     * becomes about 482.8 s/mile. Speed is divided by it.
     */
    public static final float KM_PER_MILE = 1.609344f;

    /* seconds per km to seconds per mile */
    public static float kmPace2ylPace(float pace) {
        return pace * KM_PER_MILE;
    }

    /* km/h to mph */
    public static float kmSpeed2ylSpeed(float speed) {
        return speed / KM_PER_MILE;
    }

    public static float roundingToFloat(int scale, float value) {
        // Going through Float.toString rounds the float's shortest decimal text, so 2.675f at
        // scale 2 gives 2.68 and not the value of the binary number just below it.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Shares of each count in percent with the given decimals, summing to exactly 100 by the
     * largest-remainder method; all zero when the counts are.
     */
    public static List<Double> getPercentList(List<Integer> counts, int scale) {
        List<Double> result = new ArrayList<>();
        long total = 0;
        for (int c : counts) {
            total += c;
        }
        // A zero total would divide by zero below, so each share is 0 instead; an empty list also
        // ends here, with an empty result.
        if (total == 0) {
            for (int i = 0; i < counts.size(); i++) {
                result.add(0d);
            }
            return result;
        }
        // Works in whole units of 10^-scale percent: at scale 1 the target is 1000 units, which is
        // 100.0 percent.
        double unit = Math.pow(10, scale);
        long target = (long) (100 * unit);
        long[] floors = new long[counts.size()];
        double[] rest = new double[counts.size()];
        long sum = 0;
        for (int i = 0; i < counts.size(); i++) {
            double exact = counts.get(i) * 100d * unit / total;
            floors[i] = (long) Math.floor(exact);
            rest[i] = exact - floors[i];
            sum += floors[i];
        }
        // Hands out the units lost to flooring one at a time, each to the largest remaining
        // fraction, and sets that fraction to -1 so no share gets a second unit. For counts 1,1,1
        // at scale 0 the floors are 33,33,33, summing to 99. Ties go to the lowest index, so the
        // result is 34,33,33.
        while (sum < target) {
            int best = 0;
            for (int i = 1; i < rest.length; i++) {
                if (rest[i] > rest[best]) {
                    best = i;
                }
            }
            floors[best]++;
            rest[best] = -1;
            sum++;
        }
        for (long f : floors) {
            result.add(f / unit);
        }
        return result;
    }
}
