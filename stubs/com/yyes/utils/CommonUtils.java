package com.yyes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.yyes.MyBackDialog;
import com.yyes.MyXieyiDialog;

/**
 * Stand-in for the maker's library com.yyes, which is not served: the application's meta-data and
 * the privacy-agreement and back dialogs.
 */
public class CommonUtils {

    public static String getMetaDataFromAppication(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The back dialog here is built whole in getMyBackDialog, so nothing is set up ahead. */
    public static void initMyBackDialog(Context context, String type) {
    }

    public static MyBackDialog getMyBackDialog(Activity activity, String type, boolean showAd) {
        MyBackDialog dialog = new MyBackDialog(activity);
        dialog.getViewAd().setVisibility(showAd ? View.VISIBLE : View.GONE);
        dialog.show();
        return dialog;
    }

    /** Returns null and shows nothing once the agreement is stored. */
    public static MyXieyiDialog getMyXieyiDialog(Activity activity, String type, boolean showAd) {
        if (SPUtils.getXieyi(activity)) {
            return null;
        }
        MyXieyiDialog dialog = new MyXieyiDialog(activity);
        dialog.getViewAd().setVisibility(showAd ? View.VISIBLE : View.GONE);
        dialog.show();
        return dialog;
    }
}
