package com.yyes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yyes.utils.SPUtils;

/**
 * Stand-in for the maker's library com.yyes, which is not served: the privacy-agreement dialog,
 * its views built in code. Agreeing stores the flag; disagreeing or closing only closes it.
 */
public class MyXieyiDialog extends Dialog {
    public Button mBtnClose;
    private final LinearLayout viewAd;

    public MyXieyiDialog(final Activity activity) {
        super(activity);
        viewAd = new LinearLayout(activity);
        LinearLayout root = setColumn(this, "请阅读并同意《隐私政策》后使用本应用", viewAd);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        addButton(root, "同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.saveXieyi(activity, true);
                dismiss();
            }
        });
        addButton(root, "不同意", close);
        mBtnClose = addButton(root, "关闭", close);
        mBtnClose.setVisibility(View.GONE);
    }

    /** Sets the dialog's view: a column with the text and the ad slot, for the buttons to follow. */
    static LinearLayout setColumn(Dialog dialog, String text, ViewGroup viewAd) {
        LinearLayout root = new LinearLayout(dialog.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(dialog.getContext());
        textView.setText(text);
        root.addView(textView);
        root.addView(viewAd);
        dialog.setContentView(root);
        return root;
    }

    static Button addButton(LinearLayout root, String text, View.OnClickListener listener) {
        Button button = new Button(root.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button);
        return button;
    }

    public LinearLayout getViewAd() {
        return viewAd;
    }
}
