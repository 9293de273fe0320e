package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * GDT (优量汇) splash screen, reached from SplashActivity and KsSplashScreenViewActivity. It
 * requests one GDT ad and shows it for SHOW_MILLIS, then goes on to MainActivity; when no ad comes
 * it goes on at once.
 */
public class SplashylhActivity extends Activity implements UnifiedBannerADListener {

    private static final String TAG = "SplashylhActivity";
    public static final String SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";
    public static final int SHOW_MILLIS = 5000;

    public FrameLayout adContainer;
    public UnifiedBannerView adView;
    public boolean jumped = false;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adContainer = new FrameLayout(this);
        setContentView(adContainer);
        // The GDT stand-in offers only the unified banner request, so the splash ad is asked for
        // through it.
        adView = new UnifiedBannerView(this, SPLASH_POS_ID, this);
        adContainer.addView(adView);
        adView.loadAD();
    }

    public final void goMain() {
        if (jumped || isFinishing()) {
            return;
        }
        jumped = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG, "onNoAD " + error.getErrorCode() + " " + error.getErrorMsg());
        goMain();
    }

    @Override
    public void onADReceive() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goMain();
            }
        }, SHOW_MILLIS);
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
        goMain();
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
    }
}
