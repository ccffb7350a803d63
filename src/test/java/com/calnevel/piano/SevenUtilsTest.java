/*
 * Checks SevenUtils' ad rules (isEndDay, isload, isload2, getTime and the day-of-use count) and
 * the ads that screens and dialogs show through it, using AppStartTest's helpers. The rules are
 * steered by moving CommonData.endTime with endTimeIn, storing or clearing the agreement flag,
 * switching to the huawei channel and back-dating the stored day of use. Results are read from the
 * slot ids in the views that the ad helpers add.
 */
package com.calnevel.piano;

import static com.calnevel.piano.AppStartTest.adText;
import static com.calnevel.piano.AppStartTest.endTimeIn;
import static com.calnevel.piano.AppStartTest.secondDayOfUse;
import static com.calnevel.piano.AppStartTest.start;
import static com.calnevel.piano.AppStartTest.useHuawei;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.yyes.CommonData;
import com.yyes.MyBackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ad rules and the ad calls that screens make, from the app as it starts. */
@RunWith(RobolectricTestRunner.class)
public class SevenUtilsTest {
    /**
     * Robolectric's application for the running test, on which init has already run through
     * onCreate.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutScreenAdsFollowIsload() throws Exception {
        Activity activity = start(app);
        // At the preset ad start time the about screen is expected to hold the GDT native pic in
        // adFrame and the CSJ xiaohua pic in adView.
        assertEquals("广告 YOUR_GDT_PIC_ID", adText(activity.findViewById(R.id.adFrame)));
        assertEquals("广告 YOUR_CSJ_PIC_XIAOHUA_ID", adText(activity.findViewById(R.id.adView)));

        CommonData.endTime = endTimeIn(3600);
        activity = start(app);
        assertNull(adText(activity.findViewById(R.id.adFrame)));
        assertNull(adText(activity.findViewById(R.id.adView)));

        // On huawei, with the start time still ahead, adFrame is expected to stay empty while
        // adView still gets the CSJ pic.
        useHuawei(app);
        activity = Robolectric.buildActivity(AbouteActivity.class).setup().get();
        assertNull(adText(activity.findViewById(R.id.adFrame)));
        assertEquals("广告 YOUR_CSJ_PIC_XIAOHUA_ID", adText(activity.findViewById(R.id.adView)));
    }

    @Test
    public void isloadShowsAdsWithAgreementAfterEndDayOrFromTheSecondDay() {
        // The preset start time counts as the end day, and isload is expected to give "1" even
        // without the agreement.
        assertTrue(SevenUtils.isEndDay(app));
        assertEquals("1", SevenUtils.isload(app));

        // Twelve hours past the start time: isEndDay is false and isload gives "2" until the
        // agreement is stored, when it gives "1".
        CommonData.endTime = endTimeIn(-43200);
        assertFalse(SevenUtils.isEndDay(app));
        assertEquals("2", SevenUtils.isload(app));
        com.yyes.utils.SPUtils.saveXieyi(app, true);
        assertEquals("1", SevenUtils.isload(app));
        com.yyes.utils.SPUtils.saveXieyi(app, false);
        // Without the agreement, reaching the second day of use alone is expected to bring isload
        // back to "1".
        secondDayOfUse(app);
        assertEquals("1", SevenUtils.isload(app));

        // An hour before the start time, even the stored agreement is expected to leave isload at
        // "2".
        CommonData.endTime = endTimeIn(3600);
        com.yyes.utils.SPUtils.saveXieyi(app, true);
        assertEquals("2", SevenUtils.isload(app));
    }

    @Test
    public void isload2WaitsTheChannelsDays() {
        // A full day past the start time passes on the oppo channel with day_oppo 0; with day_oppo
        // 2, one day is too few.
        CommonData.endTime = endTimeIn(-86400);
        assertTrue(SevenUtils.isload2(app));
        CommonData.day_oppo = 2;
        assertFalse(SevenUtils.isload2(app));
    }

    @Test
    public void getTimeGivesEpochSecondsOrZero() {
        // A delta of 1 allows the second to change between the two currentTimeMillis calls.
        assertEquals(System.currentTimeMillis() / 1000, SevenUtils.getTime(endTimeIn(0)), 1);
        // A string that does not match the format is expected to give 0.
        assertEquals(0, SevenUtils.getTime("2024/4/5"));
    }

    @Test
    public void isBaiduAdShowCountsDaysOfUse() {
        // A second call on day one is expected to stay false and keep the count at 1; this SPUtils
        // is the app's own class, not com.yyes.utils.SPUtils.
        assertFalse(SevenUtils.isBaiduAdShow(app));
        assertFalse(SevenUtils.isBaiduAdShow(app));
        assertEquals(1, SPUtils.getHuaweiNum(app));
        secondDayOfUse(app);
        assertTrue(SevenUtils.isBaiduAdShow(app));
        assertEquals(2, SPUtils.getHuaweiNum(app));
    }

    @Test
    public void serverlessAdTypeAndVersionName() {
        // ParamManager.getAdType returns null, and isShowAdType is expected to fall back to
        // TYPE_CSJ.
        assertEquals(SevenUtils.TYPE_CSJ, SevenUtils.isShowAdType(app, SevenUtils.isShowAdType4));
        assertEquals("1.0", SevenUtils.getAppVersionName(app));
    }

    @Test
    public void bannerIsCsjButNoneOnHuawei() throws Exception {
        Activity activity = start(app);
        FrameLayout group = new FrameLayout(activity);
        SevenUtils.showBannerByHome(activity, group);
        assertEquals("广告 YOUR_CSJ_BANNER_POS_ID", adText(group));

        useHuawei(app);
        // Emptying the group first makes adText read only what the huawei call adds, which is
        // nothing.
        group.removeAllViews();
        SevenUtils.showBannerByHome(activity, group);
        assertNull(adText(group));
    }

    @Test
    public void backDialogHasBannerWhileIsloadAllows() throws Exception {
        Activity activity = start(app);
        SevenUtils.showBack(activity);
        MyBackDialog dialog = (MyBackDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.getViewAd().getVisibility());
        assertEquals("广告 YOUR_CSJ_BANNER_POS_ID", adText(dialog.getViewAd()));
        ((ViewGroup) dialog.getViewAd().getParent()).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        CommonData.endTime = endTimeIn(3600);
        SevenUtils.showBack(activity);
        dialog = (MyBackDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getViewAd().getVisibility());
        assertNull(adText(dialog.getViewAd()));
        ((ViewGroup) dialog.getViewAd().getParent()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialOnlyWhileIsloadShows() throws Exception {
        Activity activity = start(app);
        // A one-element array lets the anonymous listener count calls into a local that must stay
        // effectively final.
        final int[] calls = new int[1];
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                calls[0]++;
            }

            @Override
            public void onADClosed() {
                calls[0]++;
            }
        };
        assertTrue(SevenUtils.showInerstitialByHome2(activity, listener) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // loadAD shows its dialog and calls onADReceive at once; the dismiss below calls
        // onADClosed, so the count reaches 2.
        assertEquals(1, calls[0]);
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls[0]);

        CommonData.endTime = endTimeIn(3600);
        // With the start time an hour ahead, no interstitial is expected and null is returned.
        assertNull(SevenUtils.showInerstitialByHome2(activity, listener));
    }
}
