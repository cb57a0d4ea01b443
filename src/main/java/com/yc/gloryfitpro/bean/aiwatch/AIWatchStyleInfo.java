package com.yc.gloryfitpro.bean.aiwatch;

/* A picture style the AI service offers */
public class AIWatchStyleInfo {
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
