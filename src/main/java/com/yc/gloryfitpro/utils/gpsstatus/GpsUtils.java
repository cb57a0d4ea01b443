package com.yc.gloryfitpro.utils.gpsstatus;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.nadalsdk.bean.EphemerisParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/* The GPS ephemeris files of the watch: kept on the app's server under files/gps/NAME, saved here under getGpsPath() */
public class GpsUtils {
    private static final String TAG = "GpsUtils";
    private static final String SERVER_FOLDER = "files/gps/";

    public static String getGpsPath() {
        File dir = new File(MyApplication.getContext().getFilesDir(), "gps");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /* downloads each file the watch named, on the caller's thread; a file that fails is left out */
    public static void getFileAndDownload(NetServiceApi api, EphemerisParams params) {
        if (params == null || params.getUrlList() == null) {
            return;
        }
        for (String name : params.getUrlList()) {
            File file = new File(getGpsPath(), name);
            try (ResponseBody body = api.downloadFile(SERVER_FOLDER + name).blockingFirst();
                 FileOutputStream out = new FileOutputStream(file)) {
                out.write(body.bytes());
            } catch (IOException | RuntimeException e) {
                file.delete();
                UteLog.e(TAG, "download " + name + " failed: " + e.getMessage());
            }
        }
    }
}
