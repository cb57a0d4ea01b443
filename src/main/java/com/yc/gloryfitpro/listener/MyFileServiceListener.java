package com.yc.gloryfitpro.listener;

import com.yc.nadalsdk.listener.FileServiceListener;

/* The app's listener for a file sent to the watch (GPS ephemeris) */
public interface MyFileServiceListener extends FileServiceListener {
}
