/*
 * Stand-in for the Baidu Mobads SDK's SplashAd. loadAndShow answers "no ad" at once through the
 * listener's onAdFailed (posted on the main looper), so the splash chain goes on as without an
 * ad. finishAndJump starts the given screen and then lets the caller finish, as the SDK does.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    public final Context context;
    public final String placeId;
    public final SplashInteractionListener listener;

    public interface OnFinishListener {
        void onFinishActivity();
    }

    public SplashAd(Context context, String placeId, RequestParameters parameters,
                    SplashInteractionListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    public void setBidFloor(int floor) {
    }

    public void loadAndShow(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed("no ad for place " + placeId);
                }
            }
        });
    }

    /** No ad was served, so there is no price level. */
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String secondPrice) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    public void finishAndJump(Intent intent, OnFinishListener finishListener) {
        context.startActivity(intent);
        if (finishListener != null) {
            finishListener.onFinishActivity();
        }
    }

    public void destroy() {
    }
}
