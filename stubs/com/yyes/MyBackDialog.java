package com.yyes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the maker's library com.yyes, which is not served: the back-key exit dialog, its
 * views built in code. Exit finishes the activity; cancel only closes the dialog.
 */
public class MyBackDialog extends Dialog {
    private final FrameLayout viewAd;

    public MyBackDialog(final Activity activity) {
        super(activity);
        viewAd = new FrameLayout(activity);
        LinearLayout root = MyXieyiDialog.setColumn(this, "确定要退出吗？", viewAd);
        MyXieyiDialog.addButton(root, "退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.finish();
            }
        });
        MyXieyiDialog.addButton(root, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public ViewGroup getViewAd() {
        return viewAd;
    }
}
