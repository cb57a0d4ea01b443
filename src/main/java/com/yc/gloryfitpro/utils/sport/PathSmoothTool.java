/*
 * Smooths a list of points by three-point weighting repeated intensity times. In each round, every
 * inner point becomes (previous + 2 × itself + next) / 4, using only the previous round's values,
 * and the first and last points stay where they are.
 */
package com.yc.gloryfitpro.utils.sport;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/* Smooths a track: each inner point moves to the mean of its neighbours, once per step of intensity */
public class PathSmoothTool {
    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>(points);
        // A list of two points or fewer, or an intensity of 0 or less, comes back as an unchanged
        // copy. Example: latitudes 0, 4, 0 give a middle latitude of (0 + 8 + 0) / 4 = 2 after one
        // round.
        for (int round = 0; round < intensity && result.size() > 2; round++) {
            List<LatLng> next = new ArrayList<>();
            next.add(result.get(0));
            for (int i = 1; i < result.size() - 1; i++) {
                LatLng a = result.get(i - 1), b = result.get(i), c = result.get(i + 1);
                next.add(new LatLng((a.latitude + 2 * b.latitude + c.latitude) / 4, (a.longitude + 2 * b.longitude + c.longitude) / 4));
            }
            next.add(result.get(result.size() - 1));
            result = next;
        }
        return result;
    }
}
