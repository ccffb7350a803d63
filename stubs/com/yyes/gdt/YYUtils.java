package com.yyes.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

/**
 * Stand-in for the maker's GDT ad helpers in com.yyes, which are not served; ad services are not
 * rebuilt. It keeps the slot ids that SevenUtils.init sets and shows plain placeholder ads.
 */
public class YYUtils {
    public static String APPID;
    public static String PicID;
    public static String SplashPosID;
    public static String BannerPosID2;
    public static String InterteristalPosID2;
    public static String RewardVideo;

    public static void showBanner2y(Activity con, ViewGroup group) {
        showPlaceholder(con, group, BannerPosID2);
    }

    public static void showNativeExpressAd(Activity con, ViewGroup group) {
        showPlaceholder(con, group, PicID);
    }

    public static UnifiedInterstitialAD showInerstitial2(Activity con, UnifiedInterstitialADListener listener, Object unused) {
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(con, InterteristalPosID2, listener);
        ad.loadAD();
        return ad;
    }

    /** A placeholder ad: one solid box with the word 广告 and the slot id that it stands for. */
    public static void showPlaceholder(Context con, ViewGroup group, String posId) {
        TextView ad = new TextView(con);
        ad.setText("广告 " + posId);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFD54F);
        ad.setPadding(24, 24, 24, 24);
        group.addView(ad);
    }
}
