package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.gloryfitpro.MyApplication;

/* The app's preferences */
public class SPDao {
    private static final String SP_NAME = "app_preferences";
    private static final String LAST_CONNECT_BLE_MAC = "last_connect_ble_mac";
    private static SPDao instance;

    public static synchronized SPDao getInstance() {
        if (instance == null) {
            instance = new SPDao();
        }
        return instance;
    }

    /* the bound watch's address, "" when none is bound */
    public String getLastConnectBleMac() {
        return sp().getString(LAST_CONNECT_BLE_MAC, "");
    }

    public void setLastConnectBleMac(String mac) {
        sp().edit().putString(LAST_CONNECT_BLE_MAC, mac).apply();
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
