package com.yc.nadalsdk.bean;

/* What the phone's music app plays */
public class MusicAppPlayInfo {
}
