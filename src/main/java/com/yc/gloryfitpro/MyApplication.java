package com.yc.gloryfitpro;

import android.app.Application;
import android.content.Context;

import com.yc.utesdk.ble.open.UteBleConnection;

public class MyApplication extends Application {
    private static MyApplication myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        // starts the watch SDK: its command layer and the threads that pace long transfers
        UteBleConnection.getInstance();
    }

    public static MyApplication getMyApp() {
        return myApp;
    }

    public static Context getContext() {
        return myApp.getApplicationContext();
    }
}
