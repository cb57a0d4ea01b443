package com.yc.gloryfitpro;

import android.app.Application;
import android.content.Context;

import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.utils.open.SPUtil;

public class MyApplication extends Application {
    private static MyApplication myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        // starts the watch SDK: its command layer and the threads that pace long transfers
        UteBleConnection.getInstance();
        SPUtil.getInstance().init(this);
    }

    public static MyApplication getMyApp() {
        return myApp;
    }

    public static Context getContext() {
        return myApp.getApplicationContext();
    }
}
