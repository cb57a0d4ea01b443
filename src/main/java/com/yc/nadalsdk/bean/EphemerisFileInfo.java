/*
 * Pairs a name string with a java.io.File through plain getters and setters; both fields stay null
 * until their setters run.
 */
package com.yc.nadalsdk.bean;

import java.io.File;

/* One ephemeris file to send to the watch */
public class EphemerisFileInfo {
    private String filename;
    private File file;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
