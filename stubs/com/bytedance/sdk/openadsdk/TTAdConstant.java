package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK, which is not served; ad services are not rebuilt.
 */
public class TTAdConstant {
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
}
