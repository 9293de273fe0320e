/*
 * Stand-in for the Baidu Mobads SDK's BaiduNativeManager (express feed ads). Every load answers
 * "no ad" through the listener's onNoAd, posted on the main looper as the SDK does.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    public static final int NO_AD = 3040;

    public final String placeId;

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setBidFloor(int floor) {
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAd(NO_AD, "no ad for place " + placeId, null);
            }
        });
    }
}
