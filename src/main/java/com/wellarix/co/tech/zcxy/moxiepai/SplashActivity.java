/*
 * Shows the mobads splash ad when bit 1 of AgreementPolicyActivity.m_isOpenAD is set; otherwise it
 * passes start-up on to another splash screen or to MainActivity. The ad listener decides when to
 * leave: a load reports bidding, failures and a landing-page close go through skipAd, and a
 * dismissal goes through jumpWhenDismissed. Both exits hand off to SplashCSJActivity when bit 2, 4
 * or 8 is also set, and to MainActivity otherwise. The readyToJump flag, set by onResume and
 * cleared by onPause, delays that hand-off until the screen is in the foreground.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.util.HashMap;
import java.util.Random;

/**
 * 百度开屏页：按 AgreementPolicyActivity.m_isOpenAD 的位选择开屏广告渠道
 */
public class SplashActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "SplashActivity";

    /**
     * Created in loadSplashAd and destroyed and nulled in onDestroy. The exit methods only jump
     * through it while it is non-null.
     */
    public SplashAd splashAd; // 开屏广告
    public boolean canJump = false;

    public SharedPreferences mTabInfo;
    public TextView splashHolder;

    /**
     * Stays true until the display button is tapped. While it is true, updateSystemUi keeps the
     * stable layout instead of going immersive.
     */
    public boolean adPending = true;

    public Button refreshButton;
    public TextView statusText;

    /**
     * Not written by this class. When false, updateSystemUi keeps the stable layout even after
     * adPending clears.
     */
    public boolean immersiveMode = true;

    /**
     * Foreground gate for the hand-off. onPause clears it and onResume sets it. When it is false,
     * skipAd and jumpWhenDismissed set it instead of jumping, so the next onResume can complete a
     * hand-off that was asked for while paused.
     */
    public boolean readyToJump = false;

    public SplashActivity() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window draws its own transparent status bar and lets the layout extend under it,
        // before the content view is inflated.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.splash);


        getIntent();

        mTabInfo = getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
        new Random().nextInt(100);
        Log.e(TAG, "广告SDK的版本号为：" + AdSettings.getSDKVersion());
        splashHolder = (TextView) findViewById(R.id.splash_holder);
        findViewById(R.id.splash_load_ad_close).setOnClickListener(this);
        findViewById(R.id.splash_load_ad_display).setOnClickListener(this);
        refreshButton = (Button) findViewById(R.id.splash_load_ad_refresh);
        refreshButton.setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.splash_load_ad_status);

        // Bits are tested in the order 1, 2, 4, 8, so the lowest set bit wins. For example,
        // m_isOpenAD = 6 matches bit 2 first and starts SplashCSJActivity. Every branch except the
        // first finishes this activity at once.
        if((AgreementPolicyActivity.m_isOpenAD & 1) == 1){
            loadSplashAd(); //1； 百度
        } else if((AgreementPolicyActivity.m_isOpenAD & 2) == 2){
            Intent intent = new Intent(this, SplashCSJActivity.class);
            startActivity(intent);
            finish();
        } else if((AgreementPolicyActivity.m_isOpenAD & 4) == 4){
            Intent intent = new Intent(this, KsSplashScreenViewActivity.class);
            startActivity(intent);
            finish();
        } else if((AgreementPolicyActivity.m_isOpenAD & 8) == 8){
            Intent intent = new Intent(this, SplashylhActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 请求并展示百度开屏广告
     */
    public final void loadSplashAd() {
        // The SDK places the ad views in adsRl, and splashHolder stays over the screen until
        // onAdPresent hides it.
        RelativeLayout adContainer = (RelativeLayout) this.findViewById(R.id.adsRl);

        // Cache failure, load failure and a closed landing page all leave through skipAd. A normal
        // dismissal leaves through jumpWhenDismissed, and onADLoaded only reports the bid.
        SplashInteractionListener listener = new SplashInteractionListener() {

            @Override
            public void onADLoaded() {
                Log.i(TAG, "onADLoaded");
                reportBidding();
            }

            @Override
            public void onAdCacheFailed() {
                Log.i(TAG, "onAdCacheFailed");
                skipAd();
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i(TAG, "onAdCacheSuccess");

            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");

            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed");
                jumpWhenDismissed();
            }

            @Override
            public void onAdFailed(String errorReason) {
                Log.i(TAG, "" + errorReason);
                skipAd();
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "onAdPresent");
                // The placeholder is hidden only once the ad is actually on screen, so it covers
                // the loading wait.
                splashHolder.setVisibility(View.GONE);

            }

            @Override
            public void onLpClosed() {
                Log.i(TAG, "lp页面关闭");
                Toast.makeText(SplashActivity.this, "lp页面关闭", Toast.LENGTH_SHORT).show();
                skipAd();
            }
        };

        // Requests a 1080 by 1920 creative. The timeout and display options are passed as string
        // extras for the SDK to read.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .addExtra("timeout", "5200")
                .addExtra("displayDownloadInfo", "true")
                .addExtra("use_dialog_frame", "true")
                .setWidth(1080)
                .setHeight(1920)
                .build();

        splashAd = new SplashAd(this, "8090334",
                requestParameters, listener);
        splashAd.setBidFloor(100);
        // One call both fetches the ad and shows it in adContainer; the outcome arrives through
        // the listener above.
        splashAd.loadAndShow(adContainer);

    }

    /**
     * Runs from onADLoaded. The ECPM level is parsed as an int, and an empty or non-numeric level
     * counts as 0. The comparison is strict: "250" reports a win at 200,
     * while "200" reports a loss with ecpm 200 and adn 1.
     */
    public final void reportBidding() {
        // With no ad created yet there is nothing to report, so the method returns without a
        // bidding call.
        if (splashAd == null) return;
        Log.e(TAG, "ecpm=" + splashAd.getECPMLevel());
        // 价格高于 200 上报竞胜，否则上报竞败
        int ecpmLevel;
        try {
            ecpmLevel = Integer.parseInt(splashAd.getECPMLevel());
        } catch (NumberFormatException e) {
            ecpmLevel = 0;
        }
        if (ecpmLevel > 200) {
            splashAd.biddingSuccess("200");
        } else {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ecpm", 200);
            int adnId = 1;
            map.put("adn", adnId);
            splashAd.biddingFail("203", map);
        }
    }

    /**
     * 广告失败或关闭时跳转：启用了其他开屏渠道时交给 SplashCSJActivity，否则进入主页
     */
    public final void skipAd() {
        // 0xe covers bits 2, 4 and 8. With m_isOpenAD = 1 the else branch opens MainActivity,
        // while 9 (bits 1 and 8) hands off to SplashCSJActivity.
        if((AgreementPolicyActivity.m_isOpenAD & 0xe) != 0){
            // While paused this records a pending jump that onResume completes; without an ad it
            // returns without leaving the screen.
            if (!readyToJump) {
                readyToJump = true;
                return;
            }
            if (splashAd == null) {
                return;
            }
            // 跳转动作在SDK内部先执行，在OnFinishListener回调中结束当前页面
            splashAd.finishAndJump(new Intent(this, SplashCSJActivity.class), new SplashAd.OnFinishListener() {

                @Override
                public void onFinishActivity() {
                    Log.i(TAG, "onFinishActivity");
                    finish();
                }
            });

            splashAd.destroy();
        } else {
            // With none of bits 2, 4 or 8 set, the exit starts MainActivity directly and does not
            // wait on readyToJump.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Handles the ad's dismissal and also the deferred call from onResume. When bit 2, 4 or 8 is
     * set, it jumps through the ad to SplashCSJActivity only while readyToJump is true; otherwise
     * it sets the flag, so the next onResume calls back here. A missing ad with the flag set does
     * nothing. When none of those bits is set, it opens MainActivity at once.
     */
    public final void jumpWhenDismissed() {
        if((AgreementPolicyActivity.m_isOpenAD & 0xe) != 0){
            if (readyToJump) {
                if (splashAd != null) {
                    // 跳转动作在SDK内部先执行，在OnFinishListener回调中结束当前页面
                    splashAd.finishAndJump(new Intent(this, SplashCSJActivity.class), new SplashAd.OnFinishListener() {

                        @Override
                        public void onFinishActivity() {
                            Log.i(TAG, "onFinishActivity");
                            finish();
                        }
                    });
                    splashAd.destroy();
                }
            } else {
                readyToJump = true;
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Returns false at the first PERMISSION_DENIED entry and true otherwise, so an empty result
     * array counts as granted.
     */
    public final boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;

    }

    /**
     * Hides the status and navigation bars. From KitKat on it adds sticky immersive, below KitKat
     * it adds low-profile instead, and from Android P it lets the window draw into the short-edge
     * display cutout.
     */
    public final void enableImmersiveMode() {
        int SYS_UI_VISIBILITY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;

        final Window window = getWindow();

        window.getDecorView().setSystemUiVisibility(SYS_UI_VISIBILITY);

        // 9.0 notch screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * setSystemUiVisibility replaces every flag, so this also drops the fullscreen layout flag set
     * in onCreate.
     */
    public final void setStableLayoutUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Immersive mode applies only when adPending has been cleared and immersiveMode is true; any
     * other combination keeps the stable layout.
     */
    public final void updateSystemUi() {
        if (adPending || !immersiveMode) {
            setStableLayoutUi();
        } else {
            enableImmersiveMode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1024 with no denied entry is accepted. Any other code, or any denial,
        // shows a toast, opens this app's system settings page and finishes.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {

        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            this.finish();
        }
    }

    /**********************************
     *  Override
     **********************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back still reaches the default handler, while Home returns true here as consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // 开屏页面屏蔽 HOME 键
            if( keyCode == KeyEvent.KEYCODE_BACK)
                return super.onKeyDown(keyCode, event);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs before the flag is set. So only a hand-off requested while paused, which
        // left readyToJump true, jumps here; a first resume just arms the flag.
        if (readyToJump) {
            jumpWhenDismissed();
        }
        readyToJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes skipAd and jumpWhenDismissed defer the hand-off while the screen
        // is in the background.
        readyToJump = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy makes the exit methods see no ad from here on.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        finish();
    }

    @Override
    public void onClick(View v) {

        // Close finishes without starting another screen. Display switches the window UI through
        // updateSystemUi. Refresh only changes the status text and disables its own button.
        switch (v.getId()) {

            case R.id.splash_load_ad_close:
                finish();
                break;
            case R.id.splash_load_ad_display:
                adPending = false;
                updateSystemUi();
                break;
            case R.id.splash_load_ad_refresh:
                statusText.setText("广告加载中。。。。");
                refreshButton.setEnabled(false);
                break;

        }

    }


}
