/*
 * Shows an openadsdk splash ad when bit 2 of AgreementPolicyActivity.m_isOpenAD is set. Afterwards
 * it hands off to KsSplashScreenViewActivity if bit 4 or 8 is set, or to MainActivity otherwise.
 * onCreate creates the TTAdNative and calls splashAds, which sizes an AdSlot to the screen and
 * requests the ad. A render success shows the ad in adContainer and through SplashViewManager,
 * whose onClose performs the hand-off, while a load or render failure hands off at once.
 * CsjSplashListener also hands off on close events, but not while SplashViewManager reports it is
 * showing.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.SplashViewManager;
import app.dialog.AppConfig;
import app.dialog.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.WeakReference;

public class SplashCSJActivity extends Activity implements View.OnClickListener {

        private static final String TAG = "SplashCSJActivity";

        /**
         * Holds the rendered splash view; SplashViewManager's onClose empties it before finishing.
         */
        public ViewGroup adContainer;
        /**
         * While this layout is visible, Back works normally; the display button hides it.
         */
        public LinearLayout loadAdLayout;

        /**
         * Created in onCreate only when bit 2 is set, and splashAds is called only after it proved
         * non-null.
         */
        public TTAdNative adNative;
        /**
         * Assigned only in onSplashRenderSuccess, from a non-null ad.
         */
        public CSJSplashAd splashAd;

        public boolean canJump = false;

        public SharedPreferences mTabInfo;


  /**
   * Cleared by the display button. While it is true, updateSystemUi keeps the stable layout.
   */
  public boolean adPending = true;

  public Button closeButton;

  public Button displayButton;

  public Button refreshButton;

  public TextView statusText;

  /**
   * onDestroy removes every pending callback and message posted to this main-thread handler.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Reloaded from preferences on each resume by loadNotchSetting; decides whether updateSystemUi
   * may go immersive.
   */
  public boolean notchAdaptation = true;

    /**
     * Not written by this class. Its value at the time splashAds runs is copied into the listener,
     * and false makes jumpToNext skip the AppConfig check.
     */
    public boolean jumpEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.splash_container);

        Intent intent =getIntent();

        mTabInfo = getSharedPreferences("Tabinfo",  Context.MODE_PRIVATE);

        boolean ifNeedLogo = intent.getBooleanExtra("need_logo", true);
        boolean ifNeedStartDemoList = intent.getBooleanExtra("need_start_demo_list", true);
        boolean isSupportZoomOut = intent.getBooleanExtra("support_zoom_out", false);
        boolean isZoomOutInAnotherPath = intent.getBooleanExtra("zoom_out_in_another", false);
        boolean isFullScreen = intent.getBooleanExtra("is_full_screen", false);

        Integer fetchDelay = (Integer) intent.getSerializableExtra("fetch_delay");

        loadAdLayout = (LinearLayout) findViewById(R.id.splash_load_ad_only);

        closeButton = (Button) findViewById(R.id.splash_load_ad_close);
        closeButton.setOnClickListener(this);
        displayButton = (Button) findViewById(R.id.splash_load_ad_display);
        displayButton.setOnClickListener(this);
        refreshButton = (Button) findViewById(R.id.splash_load_ad_refresh);
        refreshButton.setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.splash_load_ad_status);

        // A missing need_logo extra defaults to true, so the logo is hidden only when the caller
        // passes false.
        if (!ifNeedLogo) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }

        // When no ad can be requested, the 0xc test (bits 4 and 8) picks the next screen. For
        // example, with a null TTAdNative, m_isOpenAD = 6 opens KsSplashScreenViewActivity and 2
        // opens MainActivity.
        if((AgreementPolicyActivity.m_isOpenAD & 2) == 2){ // 穿山甲
            adNative = TTAdSdk.getAdManager().createAdNative(this);
            if(adNative == null){
                Toast.makeText(this, "穿山甲mTTAdNative初始化失败。", Toast.LENGTH_LONG).show();
                if((AgreementPolicyActivity.m_isOpenAD & 0xc) != 0){
                    startActivity(new Intent(this, KsSplashScreenViewActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            } else {
                splashAds();
            }
        } else {
            if((AgreementPolicyActivity.m_isOpenAD & 0xc) != 0){
                startActivity(new Intent(this, KsSplashScreenViewActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        }

    }

    /**
    * 请求穿山甲开屏广告，渲染成功后展示在 adContainer 中
    */
    public final void splashAds() {
        // The AppConfig flag is cleared before every request. jumpToNext reads it back when
        // jumpEnabled is true and returns early if it has been set again since.
        AppConfig.getInstance().setEnabled(false);
        // The listener copies jumpEnabled now, so later changes to the field do not reach it.
        final CSJSplashAd.SplashAdListener splashListener = new CsjSplashListener(this, jumpEnabled);

        DisplayMetrics metrics = new DisplayMetrics();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        defaultDisplay.getRealMetrics(metrics);

        // The express size is in dp and the image size in pixels, all from ScreenUtils. The
        // express height is the pixel screen height converted to dp.
        float expressWidth = ScreenUtils.getScreenWidthDp(this);
        int imageWidth = ScreenUtils.getScreenWidth(this);
        int imageHeight = ScreenUtils.getScreenHeight(this);
        float expressHeight = ScreenUtils.pxToDp(this, imageHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887815419")
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();

        // 请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad is ignored: nothing is shown and no hand-off happens from this
                // callback.
                if(ad == null)
                    return ;
                splashAd = ad;
                // The ad view goes into adContainer and the close listener is attached. The same
                // view is then handed to SplashViewManager, whose callback decides when this
                // screen leaves.
                splashAd.showSplashView(adContainer);
                splashAd.setSplashAdListener(splashListener);
                SplashViewManager.getInstance().show(SplashCSJActivity.this, splashAd, splashAd.getSplashView(),
                        new SplashViewManager.Callback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onClose() {
                                // On close, the next screen is chosen by the 0xc test. The
                                // container is emptied before finish so the ad view is detached
                                // from this activity.
                                if((AgreementPolicyActivity.m_isOpenAD & 0xc) != 0){
                                    startActivity(new Intent(SplashCSJActivity.this, KsSplashScreenViewActivity.class));
                                } else {
                                    startActivity(new Intent(SplashCSJActivity.this, MainActivity.class));
                                }
                                if (adContainer != null) {
                                    adContainer.removeAllViews();
                                }
                                finish();

                            }
                        });




            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            // A load failure leaves at once by the same 0xc test, and a render failure below is
            // handled the same way.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                if((AgreementPolicyActivity.m_isOpenAD & 0xc) != 0){
                    startActivity(new Intent(SplashCSJActivity.this, KsSplashScreenViewActivity.class));
                } else {
                    startActivity(new Intent(SplashCSJActivity.this, MainActivity.class));
                }
                finish();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                if((AgreementPolicyActivity.m_isOpenAD & 0xc) != 0){
                    startActivity(new Intent(SplashCSJActivity.this, KsSplashScreenViewActivity.class));
                } else {
                    startActivity(new Intent(SplashCSJActivity.this, MainActivity.class));
                }

                finish();
            }
        }, 3500);



    }

    @Override
    public void onResume() {
        super.onResume();
        // The notch preference is reread on every resume, so updateSystemUi always uses its latest
        // stored value.
        loadNotchSetting();
        canJump = true;
    }

        /**
         * Reads splashAdNotchAdaptation as a string with Boolean.parseBoolean. A missing key or
         * any casing of "true" gives true, while "yes" or "1" gives false.
         */
        public final void loadNotchSetting() {
          SharedPreferences sp = getSharedPreferences("com.qq.e.union.demo.debug", MODE_PRIVATE);
          notchAdaptation = Boolean.parseBoolean(sp.getString("splashAdNotchAdaptation", "true"));
        }

        @Override
        public void onPause() {
            super.onPause();
            canJump = false;
        }

        @Override
        public void onDestroy() {
          super.onDestroy();
          // Removes anything still posted to the handler, so no queued work runs after
          // destruction.
          handler.removeCallbacksAndMessages(null);
        }


        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Home is always consumed. Back is also consumed once the display button has hidden
            // loadAdLayout.
            if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
                // 仅在加载布局可见时允许返回键
                return keyCode == KeyEvent.KEYCODE_BACK && loadAdLayout.getVisibility() == View.VISIBLE ? super.onKeyDown(keyCode, event) : true;
            }

            return super.onKeyDown(keyCode, event);
        }

        /**
         * Returns false at the first PERMISSION_DENIED entry, so an empty result array counts as
         * granted.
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
         * Hides the system bars. From KitKat on it uses sticky immersive, below KitKat
         * low-profile, and from Android P it allows drawing into the short-edge cutout.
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
       * Replaces every system UI flag with LAYOUT_STABLE alone.
       */
      public final void setStableLayoutUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }

      /**
       * Immersive mode needs both a tap on the display button and notchAdaptation true. With the
       * preference stored as "false", the stable layout stays even after the tap.
       */
      public final void updateSystemUi() {
        if (adPending || !notchAdaptation) {
          setStableLayoutUi();
        } else {
          enableImmersiveMode();
        }
      }

      @Override
      public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
          super.onRequestPermissionsResult(requestCode, permissions, grantResults);
          // Only request code 1024 with no denied entry is accepted. Otherwise the app settings
          // page opens and this screen finishes.
          if (requestCode == 1024 && allPermissionsGranted(grantResults)) {

          } else {
              Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
              Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              intent.setData(Uri.parse("package:" + getPackageName()));
              startActivity(intent);
              this.finish();
          }
      }

      @Override
      public void onClick(View v) {
        // Display also hides loadAdLayout, which turns Back off in onKeyDown. Refresh disables the
        // display button, not itself.
        switch (v.getId()) {
          case R.id.splash_load_ad_close:
            finish();
            break;
          case R.id.splash_load_ad_display:
            adPending = false;
            updateSystemUi();
            loadAdLayout.setVisibility(View.GONE);
            break;
          case R.id.splash_load_ad_refresh:
            statusText.setText("广告加载中。。。。");
            displayButton.setEnabled(false);
            break;
        }
      }

    /**
     * Of the listener callbacks, only close changes screens. When bit 4 or 8 is set it calls
     * jumpToNext; otherwise it opens MainActivity itself.
     */
    public static class CsjSplashListener implements CSJSplashAd.SplashAdListener {
        /**
         * 使用WeakReference，防止内存泄漏
         */
        public WeakReference<Activity> activityRef;
        /**
         * Copied at construction; true makes jumpToNext consult and reset AppConfig.
         */
        public boolean jumpEnabled;


        public CsjSplashListener(Activity activity, boolean jumpEnabled) {
            activityRef = new WeakReference<Activity>(activity);
            this.jumpEnabled = jumpEnabled;
        }


        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
            logAdEvent(activityRef.get(), "开屏广告展示");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");
            logAdEvent(activityRef.get(), "开屏广告点击");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // closeType values 1, 2 and 3 each get their own log message; any other value is only
            // routed.
            if (closeType == 1) {
                //点击跳过
                logAdEvent(activityRef.get(), "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                //倒计时结束
                logAdEvent(activityRef.get(), "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                //点击跳转
                logAdEvent(activityRef.get(), "点击跳转");
            }

            if((AgreementPolicyActivity.m_isOpenAD & 0xc) != 0){
                jumpToNext(jumpEnabled);
            } else {
                // Returns without starting a screen when the activity has been collected or
                // SplashViewManager reports showing, so this listener does not start MainActivity
                // while that view is up.
                if (activityRef.get() == null || SplashViewManager.getInstance().isShowing()) {
                    return;
                }
                Intent intent = new Intent(activityRef.get(), MainActivity.class);
                activityRef.get().startActivity(intent);
                activityRef.get().finish();
            }

        }

        /**
         * 跳转到下一个开屏页并关闭当前页
         *
         * @param jumpEnabled
         */
        public final void jumpToNext(boolean jumpEnabled) {

            if (activityRef.get() == null) {
                return;
            }

            if(SplashViewManager.getInstance().isShowing()) {
                return;
            }

            // splashAds cleared this flag before the request. So with jumpEnabled true, a first
            // call finds it false, resets AppConfig and jumps, while a call after the flag was set
            // again returns. With jumpEnabled false the flag is read but ignored.
            boolean isEnable = AppConfig.getInstance().getEnabled();

            if (jumpEnabled) {
                if (isEnable) { // 已经处理过直接返回
                    return;
                }
                AppConfig.getInstance().reset();
            }

            // The target is always KsSplashScreenViewActivity; onSplashAdClose has already checked
            // bits 4 and 8 before calling.
            Intent intent = new Intent(activityRef.get(), KsSplashScreenViewActivity.class);
            activityRef.get().startActivity(intent);


            activityRef.get().finish();


        }

        public final void logAdEvent(Context context, String logMessage) {
            if (context != null && TextUtils.isEmpty(logMessage)) {
            }
        }
    }
    }
