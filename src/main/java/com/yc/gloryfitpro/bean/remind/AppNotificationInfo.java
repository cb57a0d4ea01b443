/*
 * Holds one phone notification as four strings fixed at construction and exposed only through
 * getters, so whoever receives it cannot change it.
 */
package com.yc.gloryfitpro.bean.remind;

/* A notification posted on the phone: the app that posted it and its texts */
public class AppNotificationInfo {
    private final String packageName;
    private final String title;
    private final String text;
    /**
     * None of the four strings is checked by the constructor, so any of them may be null.
     */
    private final String tickerText;

    public AppNotificationInfo(String packageName, String title, String text, String tickerText) {
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.tickerText = tickerText;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTickerText() {
        return tickerText;
    }
}
