package com.yyes.csj;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's CSJ ad helpers in com.yyes, which are not served; ad services are not
 * rebuilt. It keeps the slot ids that SevenUtils.init sets and shows plain placeholder ads.
 */
public class YYUtils {
    public static String APPID;
    public static String SplashPosID;
    public static String PicID;
    public static String BannerPosID2;
    public static String InterteristalPosID2;
    public static String PicXiaohuaID;
    public static String PicOrWorldID;

    public static void showBanner2(Activity con, ViewGroup group) {
        com.yyes.gdt.YYUtils.showPlaceholder(con, group, BannerPosID2);
    }

    public static void showPicXiaoHua(Activity con, ViewGroup group) {
        com.yyes.gdt.YYUtils.showPlaceholder(con, group, PicXiaohuaID);
    }
}
