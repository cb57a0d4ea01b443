/*
 * Holds the screen and face figures the watch reports as plain ints with getters and setters, plus
 * a Long key. None of the values is checked, scaled or derived here: each one reads back exactly
 * as it was set.
 */
package com.yc.gloryfitpro.dao.bean;

/* the watch screen and face parameters the watch reports (command 0x0210 AA01) */
public class WatchFaceParamsDao {
    private Long autoincrementId;
    /**
     * Width and height are separate ints with no check that they are positive.
     */
    private int width;
    private int height;
    private int watchFaceExtinguishCount;
    private int maxWatchFaceCount;
    /**
     * An int stored as reported; this class gives it no meaning beyond the raw value.
     */
    private int screenCorner;

    public WatchFaceParamsDao() {
    }

    /**
     * The arguments are positional: width comes before height, and the three counts that follow
     * are also ints, so a swapped pair compiles silently.
     */
    public WatchFaceParamsDao(Long autoincrementId, int width, int height, int watchFaceExtinguishCount, int maxWatchFaceCount, int screenCorner) {
        this.autoincrementId = autoincrementId;
        this.width = width;
        this.height = height;
        this.watchFaceExtinguishCount = watchFaceExtinguishCount;
        this.maxWatchFaceCount = maxWatchFaceCount;
        this.screenCorner = screenCorner;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWatchFaceExtinguishCount() {
        return watchFaceExtinguishCount;
    }

    public void setWatchFaceExtinguishCount(int watchFaceExtinguishCount) {
        this.watchFaceExtinguishCount = watchFaceExtinguishCount;
    }

    public int getMaxWatchFaceCount() {
        return maxWatchFaceCount;
    }

    public void setMaxWatchFaceCount(int maxWatchFaceCount) {
        this.maxWatchFaceCount = maxWatchFaceCount;
    }

    public int getScreenCorner() {
        return screenCorner;
    }

    public void setScreenCorner(int screenCorner) {
        this.screenCorner = screenCorner;
    }
}
