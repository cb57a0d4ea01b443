package com.yc.gloryfitpro.net.entity.result;

/* The server's picture of the real watch of the bound model: flag > 0 when there is one */
public class GetActualWatchPictureResult extends BaseResultBean {
    private String preview;

    public String getPreview() {
        return preview;
    }
}
