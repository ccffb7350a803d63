package com.yyes.utils;

import android.content.Context;

/**
 * Stand-in for the maker's library com.yyes, which is not served: the privacy-agreement flag,
 * kept in preferences.
 */
public class SPUtils {

    public static void saveXieyi(Context con, boolean val) {
        con.getSharedPreferences("yyes", Context.MODE_PRIVATE).edit().putBoolean("xieyi", val).commit();
    }

    public static boolean getXieyi(Context con) {
        return con.getSharedPreferences("yyes", Context.MODE_PRIVATE).getBoolean("xieyi", false);
    }
}
