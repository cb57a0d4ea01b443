package com.yc.gloryfitpro.net.exceptions;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;

/* The text shown for a refused request of the app's server, by its flag */
public class NetErrorMessageUtils {
    public static String getNetErrorMessage(int flag) {
        if (flag == -105) {
            return MyApplication.getContext().getString(R.string.net_error_login_again);
        }
        return MyApplication.getContext().getString(R.string.net_error_flag, flag);
    }
}
