/*
 * Stand-in for the Pangle (CSJ) SDK's CSJSplashAd (one served splash ad). The stand-in serves no
 * ad, so nothing implements it; only the members the app uses are declared.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();
}
