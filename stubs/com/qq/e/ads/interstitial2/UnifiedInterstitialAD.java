package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the GDT ad SDK, which is not served; ad services are not rebuilt. loadAD shows a
 * plain placeholder interstitial naming its slot id.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        TextView ad = new TextView(activity);
        ad.setText("广告 " + posId);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFD54F);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onADClosed();
            }
        });
        dialog.show();
        listener.onADReceive();
    }
}
