package com.yc.nadalsdk.watchface.bean;

/* The watch's image face: whether it holds a picture, and where the time widget sits on it. */
public class ImageWatchFaceConfig {
    private boolean hasImage;
    private int widgetPosition;

    public ImageWatchFaceConfig(boolean hasImage, int widgetPosition) {
        this.hasImage = hasImage;
        this.widgetPosition = widgetPosition;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public int getWidgetPosition() {
        return widgetPosition;
    }
}
