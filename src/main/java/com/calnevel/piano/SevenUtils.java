/*
 * Decides whether ads are shown and which SDK serves them, and starts the analytics and ad SDKs.
 * init fills CommonData's cutoff string and per-channel day counts, the ad unit ids and endDay, so
 * it must run before isload or init2 read them; App calls it first. isload is the central gate: a
 * non-empty server value from ParamManager wins outright. Otherwise ads show only after the cutoff
 * plus the channel's day count has passed, and only if the agreement flag, the endDay window or
 * the daily counter in isBaiduAdShow allows them. The show methods check that gate and hand a
 * container to one of the ad helpers.
 */
package com.calnevel.piano;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;
import com.yyes.CommonData;
import com.yyes.MyAppActivity;
import com.yyes.MyBackDialog;
import com.yyes.MyXieyiDialog;
import com.yyes.ParamManager;
import com.yyes.gdt.YYUtils;
import com.yyes.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SevenUtils {
    /**
     * getTime returns seconds, so the cutoff plus endDay days of 86400 s each is compared with the
     * clock in seconds. With endDay 5, this returns true once more than 432000 s have passed since
     * CommonData.endTime. If the string fails to parse, getTime returns 0, the window counts from
     * the epoch, and the result is true.
     */
    public static boolean isEndDay(Context con) {
        long currTime = System.currentTimeMillis();
        long timeInit = SevenUtils.getTime(CommonData.endTime) + 24 * 3600 * endDay;
        long deltime = (currTime / 1000) - timeInit;
        return deltime > 0 ;
    }

    /**
     * Type code passed to ParamManager, CommonUtils and MyAppActivity; init2 also passes the
     * number 246 alongside it.
     */
    public static String TYPE_AD = "246";
    /**
     * Ad-source codes compared with the integer that isShowAdType reads from ParamManager; within
     * this class only TYPE_GDT and TYPE_CSJ are tested.
     */
    public static int TYPE_WJ = 1;
    public static int TYPE_AI = 2;
    public static int TYPE_APPX = 3;
    public static int TYPE_GDT = 4;
    public static int TYPE_SSP = 5;
    public static int TYPE_CSJ = 8;
    /**
     * isload returns one of these three codes, or whatever other string the server supplies. The
     * show methods treat showAdNoInt like showAd, except showInerstitialByHome2 and showXieyi,
     * which require exactly showAd.
     */
    public static String showAd = "1";//显示广告
    public static String hindAd = "2";//隐藏广告
    public static String showAdNoInt = "3";
    /**
     * Keys passed as apiName to isShowAdType; showBannerByHome uses isShowAdType4.
     */
    public static String isShowAdType = "c_type_int";//需要显示插屏广告api标识
    public static String isShowAdType2 = "c_type2_int";
    public static String isShowAdType4 = "c_type3_banner";//需要显示banner广告api标识
    public static String isShowAdType5 = "c_type4_banner";

    public static String isShowAdType6 = "c_type5_2048";

    /**
     * Channel names match case-insensitively, and any unlisted channel gets 0 days, so it may show
     * ads as soon as the cutoff passes. For example, with a day count of 2 the check turns true
     * once the clock passes cutoff + 172800 s. init sets every CommonData day count to 0.
     */
    public static boolean isload2(Context con) {
        long currTime = System.currentTimeMillis();
        long timeInit = SevenUtils.getTime(CommonData.endTime);
        String channel = AnalyticsConfig.getChannel(con);
        int day=0;
        if(channel.equalsIgnoreCase("oppo")){
            day=CommonData.day_oppo;
        }else if(channel.equalsIgnoreCase("vivo")){
            day=CommonData.day_vivo;
        }else if(channel.equalsIgnoreCase("xiaomi")){
            day=CommonData.day_xiaomi;
        }else if(channel.equalsIgnoreCase("baidu")){
            day=CommonData.day_baidu;
        }else if(channel.equalsIgnoreCase("qq")){
            day=CommonData.day_qq;
        }else if(channel.equalsIgnoreCase("360")){
            day=CommonData.day_360;
        }else if(channel.equalsIgnoreCase("huawei")){
            day=CommonData.day_huawei;
        }
        long deltime = (currTime / 1000) - (timeInit + 24 * 3600 * day);
        return deltime > 0 ;
    }
    public static String isload(Context con) {
        String channelIsOpen = ParamManager.getInstance().getChannelIsOpen();
        if(channelIsOpen==null||channelIsOpen.equalsIgnoreCase("")||channelIsOpen.length()==0){
            if (isload2(con)) {
                // Passing the cutoff is not enough on its own; one of the three conditions must
                // also hold. Because || short-circuits, isBaiduAdShow, and so its counter update,
                // runs only when the agreement flag and isEndDay are both false.
                if (com.yyes.utils.SPUtils.getXieyi(con) || isEndDay(con)||isBaiduAdShow(con)) {
                    return showAd;
                } else {
                    return hindAd;
                }
            }
            return hindAd;
        }else{
            // The server value is returned as it is and is not checked against the three known
            // codes.
            return channelIsOpen;
        }

    }
    public static int endDay=30;
    /**
     * Parses the pattern in the device's default time zone; a single-digit field such as a month
     * of 4 is still accepted. It then keeps the first 10 digits of the millisecond value, which
     * for present-day times is the whole seconds; for example, 1234567890123 ms gives 1234567890.
     * Text that does not match the pattern gives 0.
     */
    public static int getTime(String str) {
        String timeText = null;
        long dirTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        try {
            Date d = sdf.parse(str);
            dirTime = d.getTime();
            timeText = String.valueOf(dirTime);
            timeText = timeText.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return Integer.valueOf(timeText);
    }

    /**
     * Returns "" when the version name is null or empty or the lookup throws; init2 uses it to
     * build the channel_version tag.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Only pre-initialises Umeng analytics with manifest meta-data; the full UMConfigure.init
     * waits for init2. Everything set here is static and is read later by isEndDay, isload2,
     * buildConfig and the ad helpers.
     */
    public static void init(Context context) {
        String umeng_appKey = CommonUtils.getMetaDataFromAppication(context, "UMENG_APPKEY");
        String umeng_channel = CommonUtils.getMetaDataFromAppication(context, "UMENG_CHANNEL");
        UMConfigure.preInit(context, umeng_appKey, umeng_channel);

        // This must match getTime's yyyy-MM-dd-HH-mm-ss pattern; otherwise getTime returns 0 and
        // both time gates count from the epoch.
        CommonData.endTime = "2024-4-5-18-00-00";

        CommonData.day_oppo =0;
        CommonData.day_vivo =0;
        CommonData.day_xiaomi =0;
        CommonData.day_huawei =0;
        CommonData.day_360 =0;
        CommonData.day_qq =0;
        CommonData.day_baidu =0;


        YYUtils.APPID = "YOUR_GDT_APP_ID";
        String channel = AnalyticsConfig.getChannel(context);

        // Only the GDT picture, banner, interstitial and reward ids differ for the "huawei"
        // channel; the splash id is the same in both branches.
        if (channel.equalsIgnoreCase("huawei")) {
            YYUtils.PicID = "YOUR_GDT_PIC_ID_HUAWEI";
            YYUtils.SplashPosID = "YOUR_GDT_SPLASH_POS_ID";

            YYUtils.BannerPosID2 = "YOUR_GDT_BANNER_POS_ID_HUAWEI";
            YYUtils.InterteristalPosID2 = "YOUR_GDT_INTERSTITIAL_POS_ID_HUAWEI";
            YYUtils.RewardVideo = "YOUR_GDT_REWARD_VIDEO_ID_HUAWEI";
        } else {
            YYUtils.PicID = "YOUR_GDT_PIC_ID";
            YYUtils.SplashPosID = "YOUR_GDT_SPLASH_POS_ID";

            YYUtils.BannerPosID2 = "YOUR_GDT_BANNER_POS_ID";
            YYUtils.InterteristalPosID2 = "YOUR_GDT_INTERSTITIAL_POS_ID";
            YYUtils.RewardVideo = "YOUR_GDT_REWARD_VIDEO_ID";
        }
        com.yyes.csj.YYUtils.APPID = "YOUR_CSJ_APP_ID";
        com.yyes.csj.YYUtils.SplashPosID = "YOUR_CSJ_SPLASH_POS_ID";

        com.yyes.csj.YYUtils.PicID = "YOUR_CSJ_PIC_ID";
        com.yyes.csj.YYUtils.BannerPosID2 = "YOUR_CSJ_BANNER_POS_ID";
        com.yyes.csj.YYUtils.InterteristalPosID2 = "YOUR_CSJ_INTERSTITIAL_POS_ID";

        com.yyes.csj.YYUtils.PicXiaohuaID = "YOUR_CSJ_PIC_XIAOHUA_ID";
        com.yyes.csj.YYUtils.PicOrWorldID = "YOUR_CSJ_PIC_OR_WORLD_ID";

        // Unlisted channels keep the field's initial 30 days. For example, "vivo" waits 5 days
        // past the cutoff before isEndDay turns true.
        if (channel.equalsIgnoreCase("oppo")) {
            endDay=1;
        }else if(channel.equalsIgnoreCase("vivo")){
            endDay=5;
        }else if(channel.equalsIgnoreCase("xiaomi")){
            endDay=5;
        }else if(channel.equalsIgnoreCase("baidu")){
            endDay=1;
        }else if(channel.equalsIgnoreCase("qq")){
            endDay=1;
        }else if(channel.equalsIgnoreCase("360")){
            endDay=1;
        }else if(channel.equalsIgnoreCase("huawei")){
            endDay=1;
        }
    }
    /**
     * Set to true once init2's condition passes and the SDKs have been started in this process.
     */
    public static boolean isInit2;

    public static void init2(final Context context) {
        // Uses the same three-way condition as isload's second step. App already calls this only
        // when the agreement flag is set, so the first test holds on that path.
        if (com.yyes.utils.SPUtils.getXieyi(context) || isEndDay(context)||isBaiduAdShow(context)) {
            UMConfigure.init(context, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(false);
            isInit2 = true;
            MyAppActivity.typeApp = TYPE_AD;
            String umeng_channel = AnalyticsConfig.getChannel(context);
            String versionName = SevenUtils.getAppVersionName(context);
            // Joins the channel and the version with an underscore; for example, "vivo" and "1.2"
            // give "vivo_1.2".
            String channelVersion = umeng_channel + "_" + versionName;
            ParamManager.getInstance().init(context, TYPE_AD, channelVersion, 246);
            CommonUtils.initMyBackDialog(context, SevenUtils.TYPE_AD);
            ParamManager.getInstance().getSetAd(context, 246);
            // buildConfig reads com.yyes.csj.YYUtils.APPID, which init set. Both start callbacks
            // are empty, so a failed start produces no visible effect here.
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int i, String s) {

                }
            });
            GDTAdSdk.init(context, YYUtils.APPID);
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(com.yyes.csj.YYUtils.APPID)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseAndroidId() {
                        // Delegates to super, so the SDK keeps its default answer for Android ID
                        // use.
                        return super.isCanUseAndroidId();
                    }
                }).build();
    }

    public static int isShowAdType(Context con, String apiName) {
        String channelAdType = ParamManager.getInstance().getAdType(apiName);
        // A null or empty server value falls back to TYPE_CSJ. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        if(channelAdType==null||channelAdType.equalsIgnoreCase("")||channelAdType.length()==0){
            return TYPE_CSJ;

        }else{
            return Integer.valueOf(channelAdType) ;
        }
    }

    /**
     * 展示横幅广告，华为渠道不展示
     */
    public static void showBannerByHome(Activity con, ViewGroup group) {
        String channel = AnalyticsConfig.getChannel(con);
        if (channel.equalsIgnoreCase("huawei")) {
            // 华为渠道不展示横幅
        } else {
            // isload may be called twice here, and each call can read preferences and, through
            // isBaiduAdShow, update the daily counter.
            if (isload(con).equalsIgnoreCase(SevenUtils.showAd) || isload(con).equalsIgnoreCase(SevenUtils.showAdNoInt)) {
                int isShowAdTypeInt = isShowAdType(con, isShowAdType4);
                // Only the value 4 (TYPE_GDT) selects the GDT banner; every other code, including
                // the default TYPE_CSJ, uses the CSJ banner.
                if (isShowAdTypeInt == SevenUtils.TYPE_GDT) {
                    YYUtils.showBanner2y(con, group);
                } else {
                    com.yyes.csj.YYUtils.showBanner2(con, group);
                }
            }
        }
    }


    /**
     * 展示原生模板广告
     */
    public static void showPic(Activity con, ViewGroup group) {
        // Always uses the GDT native express ad, whatever isShowAdType would return.
        if (isload(con).equalsIgnoreCase(SevenUtils.showAd) || isload(con).equalsIgnoreCase(SevenUtils.showAdNoInt)) {
            YYUtils.showNativeExpressAd(con, group);
        }
    }

    /**
     * 展示穿山甲图片广告
     */
    public static void showPicOrWorld(Activity con, ViewGroup group) {
        if (isload(con).equalsIgnoreCase(SevenUtils.showAd) || isload(con).equalsIgnoreCase(SevenUtils.showAdNoInt)) {
            com.yyes.csj.YYUtils.showPicXiaoHua(con, group);
        }
    }


    /**
     * 请求回退键广告
     */
    public static void showBack(Activity con) {
        // A back dialog is requested in both branches; the boolean tells CommonUtils whether ads
        // are on. A banner is only requested when the gate is open, and on "huawei" only if
        // isBaiduAdShow also returns true.
        if (isload(con).equalsIgnoreCase(SevenUtils.showAd) || isload(con).equalsIgnoreCase(SevenUtils.showAdNoInt)) {
            MyBackDialog myBackDialog = CommonUtils.getMyBackDialog(con, SevenUtils.TYPE_AD, true);
            String channel = AnalyticsConfig.getChannel(con);
            if (channel.equalsIgnoreCase("huawei")) {
                if(isBaiduAdShow(con)){
                    showBannerByHome(con, myBackDialog.getViewAd());
                }
            } else {
                showBannerByHome(con, myBackDialog.getViewAd());
            }

        } else {
            CommonUtils.getMyBackDialog(con, SevenUtils.TYPE_AD, false);
        }
    }

    /**
     * 请求隐私政策框
     */
    public static MyXieyiDialog showXieyi(Activity con) {
        // The ad-bearing dialog with a visible close button needs exactly showAd and no stored
        // agreement; in every other case the dialog is requested with ads off.
        if (isload(con).equalsIgnoreCase(SevenUtils.showAd) && !com.yyes.utils.SPUtils.getXieyi(con)) {
            MyXieyiDialog myXieyiDialog = CommonUtils.getMyXieyiDialog(con, SevenUtils.TYPE_AD, true);
            // getMyXieyiDialog may return null here; null is then returned and no ad is placed.
            if (myXieyiDialog != null) {
                LinearLayout viewAd = myXieyiDialog.getViewAd();
                myXieyiDialog.mBtnClose.setVisibility(View.VISIBLE);
                String channel = AnalyticsConfig.getChannel(con);
                if (channel.equalsIgnoreCase("huawei")) {
                    if(isBaiduAdShow(con)){
                        showPic(con, viewAd);
                    }
                } else {
                    showPic(con, viewAd);
                }
            }
            return myXieyiDialog;
        } else {
            return CommonUtils.getMyXieyiDialog(con, SevenUtils.TYPE_AD, false);
        }
    }

    public static UnifiedInterstitialAD showInerstitialByHome2(Activity con, UnifiedInterstitialADListener listener) {
        // Unlike most show methods, showAdNoInt does not qualify here, so an interstitial needs
        // exactly showAd; otherwise the method returns null.
        if (isload(con).equalsIgnoreCase(SevenUtils.showAd)) {
            return YYUtils.showInerstitial2(con, listener, null);
        }
        return null;
    }

    /**
     * Counts days of use in preferences. When more than 86400 s have passed since the stored time
     * (0 when none is stored), the counter rises by one and the stored time resets to now. The
     * result is true once the counter exceeds 1. Trace: the first call stores 1 and returns false;
     * calls in the next 86400 s also return false; the first call after that stores 2 and returns
     * true from then on.
     */
    public static boolean isBaiduAdShow(Context con) {
        String huaweiTime = SPUtils.getHuaweiTime(con);
        long time = 0;
        if (huaweiTime != null) {
            // The stored string is seconds written by this method; a non-numeric value would make
            // Long.valueOf throw NumberFormatException.
            time = Long.valueOf(huaweiTime);
        }
        int huaweiNum = SPUtils.getHuaweiNum(con);
        long currSeconds = System.currentTimeMillis() / 1000;
        if (currSeconds - (time + 3600 * 24) > 0) {
            huaweiNum++;
            SPUtils.setHuaweiNum(con, huaweiNum);
            SPUtils.setHuaweiTime(con, currSeconds + "");
        }
        return huaweiNum > 1;
    }
}
