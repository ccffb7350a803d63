package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK, which is not served; ad services are not rebuilt. It keeps the app
 * id it was inited with.
 */
public class GDTAdSdk {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
