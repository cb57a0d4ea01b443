package com.yc.utesdk.utils.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/* What this SDK learnt of the bound watch: the function list (FunctionListCommand ids) it reported, kept in the app's preferences so that it holds from the app's start */
public class SPUtil {
    private static final String FUNCTION_LIST = "function_list";
    private static SPUtil instance;
    private SharedPreferences preferences;

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    /* the app gives its context at its start */
    public synchronized void init(Context context) {
        preferences = context.getSharedPreferences("ute_sdk", Context.MODE_PRIVATE);
    }

    public synchronized List<Integer> getFunctionList() {
        List<Integer> list = new ArrayList<>();
        for (String id : TextUtils.split(preferences.getString(FUNCTION_LIST, ""), ",")) {
            list.add(Integer.valueOf(id));
        }
        return list;
    }

    public synchronized void setFunctionList(List<Integer> list) {
        preferences.edit().putString(FUNCTION_LIST, TextUtils.join(",", list)).apply();
    }

    /* forgotten when the watch is unbound */
    public synchronized void clearFunctionList() {
        preferences.edit().remove(FUNCTION_LIST).apply();
    }
}
