package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the CSJ ad SDK, which is not served; ad services are not rebuilt. start succeeds
 * once init had a config with an app id, and fails otherwise.
 */
public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static TTAdConfig config;
    public static boolean started;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        started = config != null && !TextUtils.isEmpty(config.appId);
        if (started) {
            callback.success();
        } else {
            callback.fail(-1, "init had no app id");
        }
    }
}
