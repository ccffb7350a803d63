package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ ad SDK, which is not served: what the app lets the SDK read.
 */
public abstract class TTCustomController {
    public boolean isCanUseAndroidId() {
        return true;
    }
}
