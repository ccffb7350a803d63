/*
 * Stores a seconds timestamp string and a counter under fixed keys in the private "pintu"
 * preferences file; SevenUtils.isBaiduAdShow reads and advances both.
 */
package com.calnevel.piano;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    public static String getHuaweiTime(Context con) {
        return con.getSharedPreferences("pintu", Context.MODE_PRIVATE).getString("getHuaweiTime", null);
    }

    public static void setHuaweiTime(Context con, String val) {
        SharedPreferences.Editor mSPE = con.getSharedPreferences("pintu", Context.MODE_PRIVATE).edit();
        mSPE.putString("getHuaweiTime", val);
        // commit writes synchronously on the calling thread, so the new value is stored by the
        // time this method returns.
        mSPE.commit();
    }

    public static int getHuaweiNum(Context con) {
        // Returns 0 when no count has been stored yet, which is the starting point for
        // isBaiduAdShow's counter.
        return con.getSharedPreferences("pintu", Context.MODE_PRIVATE).getInt("getHuaweiNum", 0);
    }

    public static void setHuaweiNum(Context con, int val) {
        SharedPreferences.Editor mSPE = con.getSharedPreferences("pintu", Context.MODE_PRIVATE).edit();
        mSPE.putInt("getHuaweiNum", val);
        mSPE.commit();
    }

}
