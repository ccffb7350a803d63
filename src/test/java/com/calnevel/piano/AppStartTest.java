/*
 * Drives the app through Robolectric the way Android starts it, either by running the
 * Application's onCreate by hand or by resolving the launcher intent to an activity. The tests
 * then check what the stored privacy agreement, the channel meta-data and CommonData.endTime lead
 * to. setUp clears the static flags that init and the SDK classes set, so that each test sees only
 * its own run. The static helpers start, useHuawei, endTimeIn, secondDayOfUse and adText are
 * shared with SevenUtilsTest. An ad counts as shown when its slot holds a first child reading 广告
 * and the slot id.
 */
package com.calnevel.piano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.analytics.AnalyticsConfig;
import com.yyes.CommonData;
import com.yyes.MyAppActivity;
import com.yyes.MyXieyiDialog;
import com.yyes.ParamManager;
import com.yyes.gdt.YYUtils;
import com.yyes.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app as Android starts it: App from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    Application app;

    @Before
    public void setUp() {
        // Robolectric has already run this application's onCreate before the test, so tests that
        // check init call onCreate again after the resets below.
        app = RuntimeEnvironment.getApplication();
        // Without these resets, assertFalse on isInit2 and TTAdSdk.started, and assertNull on
        // GDTAdSdk.appId, could see values that an earlier test's init left in the statics.
        SevenUtils.isInit2 = false;
        MyAppActivity.typeApp = null;
        TTAdSdk.started = false;
        GDTAdSdk.appId = null;
    }

    /** Starts the activity that the launcher intent resolves to. */
    static Activity start(Application app) throws Exception {
        // The manifest must declare a MAIN/LAUNCHER activity, since getLaunchIntentForPackage
        // gives null otherwise and the next line dereferences it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views and any ads
        // added in those callbacks exist when the test reads them.
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /** Relaunches the app's init as if its manifest named the huawei channel. */
    static void useHuawei(Application app) throws Exception {
        // GET_META_DATA is needed for metaData to be filled; installPackage then makes the shadow
        // package manager report the edited info to later meta-data reads.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        shadowOf(app.getPackageManager()).installPackage(info);
        // init runs again because the channel and the slot ids are read at init; the ids asserted
        // after useHuawei come from this run.
        SevenUtils.init(app);
    }

    /** A date in CommonData.endTime's format, the given seconds from now. */
    static String endTimeIn(long seconds) {
        // Formatted in the default time zone; 3600 gives a time one hour ahead, and -43200 gives
        // one twelve hours back.
        return new java.text.SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new java.util.Date(System.currentTimeMillis() + seconds * 1000));
    }

    /** Moves the stored day of use back, so that the next count is the second day. */
    static void secondDayOfUse(Application app) {
        // Stores epoch seconds as a string: with now at 1,000,000 s it stores 1,000,000 - 172,800
        // = 827,200.
        com.calnevel.piano.SPUtils.setHuaweiTime(app, String.valueOf(System.currentTimeMillis() / 1000 - 2 * 86400));
    }

    static String adText(ViewGroup group) {
        // Null when the slot is empty; otherwise the first child is cast to TextView, because the
        // ad helpers add exactly such a view.
        return group.getChildCount() == 0 ? null : ((TextView) group.getChildAt(0)).getText().toString();
    }

    @Test
    public void launchBeforeAgreementPreInitsUmengAndStartsNoSdk() throws Exception {
        app.onCreate();
        // The key and the default channel oppo come from the manifest meta-data, which init passes
        // on without the agreement.
        assertEquals("YOUR_UMENG_APPKEY", AnalyticsConfig.getAppkey(app));
        assertEquals("oppo", AnalyticsConfig.getChannel(app));
        assertEquals("2024-4-5-18-00-00", CommonData.endTime);
        assertEquals("YOUR_GDT_PIC_ID", YYUtils.PicID);
        assertEquals("YOUR_CSJ_APP_ID", com.yyes.csj.YYUtils.APPID);
        assertEquals(1, SevenUtils.endDay);
        // Without the stored agreement, the second init step, which starts the CSJ and GDT SDKs,
        // is expected not to run.
        assertFalse(SevenUtils.isInit2);
        assertFalse(TTAdSdk.started);
        assertNull(GDTAdSdk.appId);

        // Switching the channel to huawei also switches the GDT slot ids to their huawei variants.
        useHuawei(app);
        assertEquals("huawei", AnalyticsConfig.getChannel(app));
        assertEquals("YOUR_GDT_PIC_ID_HUAWEI", YYUtils.PicID);
        assertEquals("YOUR_GDT_INTERSTITIAL_POS_ID_HUAWEI", YYUtils.InterteristalPosID2);
    }

    @Test
    public void launchWithAgreementStartsTheSdks() {
        // The agreement is stored before onCreate so that init also takes the step that starts the
        // SDKs.
        SPUtils.saveXieyi(app, true);
        app.onCreate();
        assertTrue(SevenUtils.isInit2);
        assertEquals("246", MyAppActivity.typeApp);
        // The expected value is the channel, an underscore and the version name: "oppo" + "_" +
        // "1.0".
        assertEquals("oppo_1.0", ParamManager.getInstance().channelVersion);
        assertEquals("YOUR_CSJ_APP_ID", TTAdSdk.config.appId);
        // TTAdSdk.start sets started only when init got a config with a non-empty app id, so true
        // shows that init passed the CSJ app id.
        assertTrue(TTAdSdk.started);
        assertEquals("YOUR_GDT_APP_ID", GDTAdSdk.appId);
    }

    @Test
    public void aboutScreenShowsVersionName() throws Exception {
        Activity activity = start(app);
        assertTrue(activity instanceof AbouteActivity);
        // The screen is expected to show "V" before the manifest version name 1.0.
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tv_vername)).getText().toString());
    }

    @Test
    public void backRowClosesTheScreen() throws Exception {
        Activity activity = start(app);
        activity.findViewById(R.id.back).performClick();
        // performClick runs the listener at once, so finish() has already been called when
        // isFinishing is read.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyRowOffersTheDialogAgain() throws Exception {
        SPUtils.saveXieyi(app, true);
        Activity activity = start(app);
        activity.findViewById(R.id.privateview).performClick();
        MyXieyiDialog dialog = (MyXieyiDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The close button, which the dialog hides by default, is expected to be shown on this
        // path.
        assertEquals(View.VISIBLE, dialog.mBtnClose.getVisibility());
        assertEquals("广告 YOUR_GDT_PIC_ID", adText(dialog.getViewAd()));
        ((ViewGroup) dialog.mBtnClose.getParent()).getChildAt(2).performClick();
        // The click just above hits column child 2, after the text and the ad slot, which is the
        // 同意 button; it stores the agreement and dismisses. Idling the looper runs any work the
        // dismiss posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getXieyi(app));
        // getMyXieyiDialog returns null once the agreement is stored, and showXieyi is expected to
        // pass that null on.
        assertNull(SevenUtils.showXieyi(activity));

        // With the ad start one hour ahead, the dialog is expected to hide its close button and
        // leave its ad slot hidden and empty.
        CommonData.endTime = endTimeIn(3600);
        activity.findViewById(R.id.privateview).performClick();
        dialog = (MyXieyiDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.mBtnClose.getVisibility());
        assertEquals(View.GONE, dialog.getViewAd().getVisibility());
        assertEquals(0, dialog.getViewAd().getChildCount());
    }

    @Test
    public void privacyDialogOnHuaweiShowsItsAdFromTheSecondDay() throws Exception {
        Activity activity = start(app);
        useHuawei(app);
        MyXieyiDialog dialog = SevenUtils.showXieyi(activity);
        assertEquals(View.VISIBLE, dialog.mBtnClose.getVisibility());
        // On day one of use on huawei the ad slot stays empty; after back-dating the stored day it
        // holds the huawei GDT pic.
        assertEquals(0, dialog.getViewAd().getChildCount());
        secondDayOfUse(app);
        dialog = SevenUtils.showXieyi(activity);
        assertEquals("广告 YOUR_GDT_PIC_ID_HUAWEI", adText(dialog.getViewAd()));
    }

    @Test
    public void commentRowOpensTheStorePage() throws Exception {
        Activity activity = start(app);
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves; the first click is expected to start nothing and throw nothing.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.commentview).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName store = new ComponentName("com.market", "com.market.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        // Registering an activity that views market: URIs lets the second click resolve and start.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        activity.findViewById(R.id.commentview).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The URI carries the app's own package name.
        assertEquals("market://details?id=com.calnevel.piano", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void scoreRowStartsTheQqGroupJoin() throws Exception {
        Activity activity = start(app);
        // checkActivities is still off here, so the unresolvable mqqopensdkapi intent counts as
        // started.
        activity.findViewById(R.id.scroe).performClick();
        assertEquals("用户反馈请加入Q群", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));

        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.scroe).performClick();
        // Once unresolvable intents throw, the expected toast changes to the not-installed
        // message.
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void childResultOkClosesTheScreenWithResultOk() throws Exception {
        Activity activity = start(app);
        Intent child = new Intent(Intent.ACTION_VIEW);
        activity.startActivityForResult(child, 1);
        // receiveResult delivers onActivityResult; RESULT_CANCELED is expected to leave the screen
        // open.
        shadowOf(activity).receiveResult(child, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(child, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        // The screen is expected to pass RESULT_OK on to its own caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void publicHelpers() {
        // packageCode is expected to give the manifest versionName.
        assertEquals("1.0", AbouteActivity.packageCode(app));

        Bitmap bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        byte[] png = AbouteActivity.bmpToByteArray(bmp, true);
        // The first four bytes are the PNG signature, 0x89 followed by "PNG"; true also asks for
        // the bitmap to be recycled.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        assertTrue(bmp.isRecycled());

        // Thirteen digits match System.currentTimeMillis at present, appended to the type; a null
        // type gives the digits alone.
        assertTrue(AbouteActivity.buildTransaction("img").matches("img\\d{13}"));
        assertTrue(AbouteActivity.buildTransaction(null).matches("\\d{13}"));
    }
}
