/*
 * Immutable record of five numbers the watch reports about its screen and faces, set once by the
 * constructor and only read back through the getters.
 */
package com.yc.nadalsdk.watchface.bean;

/* The watch's screen size and face limits, as it reports them. */
public class WatchFaceParams {
    private final int width;
    private final int height;
    private final int extinguishCount;
    private final int maxWatchFaceCount;
    private final int screenCorner;

    /**
     * Values are stored exactly as given; nothing here checks ranges, so a zero or negative number
     * from the watch passes through unchanged.
     */
    public WatchFaceParams(int width, int height, int extinguishCount, int maxWatchFaceCount, int screenCorner) {
        this.width = width;
        this.height = height;
        this.extinguishCount = extinguishCount;
        this.maxWatchFaceCount = maxWatchFaceCount;
        this.screenCorner = screenCorner;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getExtinguishCount() {
        return extinguishCount;
    }

    public int getMaxWatchFaceCount() {
        return maxWatchFaceCount;
    }

    public int getScreenCorner() {
        return screenCorner;
    }
}
