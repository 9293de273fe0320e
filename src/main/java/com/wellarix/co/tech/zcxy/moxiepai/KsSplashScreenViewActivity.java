package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Kuaishou splash screen, reached from SplashActivity and SplashCSJActivity. With bit 4 of
 * m_isOpenAD set it requests one Kuaishou ad and shows it for SHOW_MILLIS; when no ad comes, or
 * bit 4 is clear, it goes on to SplashylhActivity if bit 8 (GDT) is set, else to MainActivity.
 */
public class KsSplashScreenViewActivity extends Activity {

    private static final String TAG = "KsSplashScreenView";
    public static final long SPLASH_POS_ID = 9970000001L;
    public static final int SHOW_MILLIS = 5000;

    public FrameLayout adContainer;
    public boolean jumped = false;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adContainer = new FrameLayout(this);
        setContentView(adContainer);
        if ((AgreementPolicyActivity.m_isOpenAD & 4) == 4) {
            loadSplashAd();
        } else {
            goNext();
        }
    }

    /**
     * The Kuaishou stand-in offers only the feed request, so the splash ad is asked for through it.
     */
    public final void loadSplashAd() {
        KsScene scene = new KsScene.Builder(SPLASH_POS_ID).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "onError " + code + " " + msg);
                goNext();
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    goNext();
                    return;
                }
                adList.get(0).render(new KsFeedAd.AdRenderListener() {
                    @Override
                    public void onAdRenderSuccess(View view) {
                        adContainer.addView(view);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                goNext();
                            }
                        }, SHOW_MILLIS);
                    }

                    @Override
                    public void onAdRenderFailed(int code, String message) {
                        goNext();
                    }
                });
            }
        });
    }

    public final void goNext() {
        if (jumped || isFinishing()) {
            return;
        }
        jumped = true;
        if ((AgreementPolicyActivity.m_isOpenAD & 8) == 8) {
            startActivity(new Intent(this, SplashylhActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
