package com.qq.e.ads.interstitial2;

/**
 * Stand-in for the GDT ad SDK, which is not served: what an interstitial tells its caller.
 */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onADClosed();
}
