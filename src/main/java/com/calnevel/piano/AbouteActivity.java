/*
 * An about screen whose rows are wired to actions. Back closes it. The privacy row clears the
 * stored agreement flag and reopens the agreement dialog through SevenUtils. The comment row opens
 * this app's store page if some activity handles market links. The score row launches a group-join
 * intent. onCreate also shows the version label and asks SevenUtils to fill two ad containers; the
 * first is skipped on the "huawei" channel. The static helpers for version lookup, market
 * detection, bitmap encoding and transaction tags use no activity state.
 */
package com.calnevel.piano;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.yyes.gdt.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class AbouteActivity extends BaseActivity {
    private RelativeLayout back;
    private RelativeLayout privateview;
    ImageView logo;
    private RelativeLayout scroe;
    private RelativeLayout commentview;
    private TextView tv_vername;
    private LinearLayout mViewContainer;
    int numVip=0;
    public static boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() != 0;
    }


    /**
     * 获取当前版本名
     */
    public static String packageCode(Context cxt) {
        // Returns null if the package lookup fails, whereas getVersionName falls back to "1.0"
        // instead.
        PackageManager manager = cxt.getPackageManager();
        String code = null;
        try {
            PackageInfo info = manager.getPackageInfo(cxt.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity that returns RESULT_OK makes this screen pass RESULT_OK to its own
        // caller and close, so a success travels one level up; any other result code leaves the
        // screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboute);

        back = findViewById(R.id.back);
        privateview = findViewById(R.id.privateview);
        scroe = findViewById(R.id.scroe);
        commentview = findViewById(R.id.commentview);
        tv_vername = findViewById(R.id.tv_vername);
        Log.i("vercode", "vercode==" + packageCode(this));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if(!AnalyticsConfig.getChannel(this).equalsIgnoreCase("huawei")){
            // Even off the "huawei" channel, showPic adds nothing unless SevenUtils.isload returns
            // the show or show-without-interstitial code.
            SevenUtils.showPic(this,findViewById(R.id.adFrame));
        }
        privateview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the saved agreement first lets showXieyi take its ad-bearing branch,
                // which needs the flag to be false. The cleared flag also feeds SevenUtils.isload,
                // which then returns the show code only through the end-day or daily-counter
                // checks.
                com.yyes.utils.SPUtils.saveXieyi(AbouteActivity.this,false);
                SevenUtils.showXieyi(AbouteActivity.this);
            }
        });
        commentview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store opens in its own task. startActivity is reached only when
                // hasAnyMarketInstalled finds a handler; otherwise the tap does nothing.
                goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (hasAnyMarketInstalled(AbouteActivity.this)) {
                    startActivity(goMarket);
                }
            }
        });
        scroe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scoreView();

            }
        });
        // getVersionName returns "1.0" when the package lookup throws, so the label then reads
        // "V1.0"; packageCode would give null instead.
        tv_vername.setText("V"+getVersionName());
        SevenUtils.showPicOrWorld(this,findViewById(R.id.adView));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    public void scoreView() {
        String key="YOUR_QQ_GROUP_KEY";
        joinQQGroup(key);
    }
    /****************
     *
     * 发起添加群流程，调用 joinQQGroup(key) 即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    private boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // This toast is shown before the launch attempt, so it appears whether or not the launch
        // works; a failed launch adds a second toast.
        Toast.makeText(this, "用户反馈请加入Q群", Toast.LENGTH_SHORT).show();
        // Any exception from startActivity, such as ActivityNotFoundException when nothing handles
        // the scheme, is caught and reported as false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(this, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Encodes the bitmap as PNG into memory; the quality value of 100 has no effect on lossless
     * PNG. When needRecycle is true the bitmap is recycled after compression, so the caller must
     * not draw it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Appends the current epoch milliseconds to type. For example, "img" with a clock reading of
     * 1234 ms gives "img1234", and a null type gives just "1234". Two calls in the same
     * millisecond return equal strings.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns versionName, falling back to "1.0". Shown as "V" plus the name, e.g. "V2.3".
     */
    private String getVersionName() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "1.0";
        }
        return info!=null ? info.versionName:"1.0";
    }
}
