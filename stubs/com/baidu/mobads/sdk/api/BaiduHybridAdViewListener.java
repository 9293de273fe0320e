/*
 * Stand-in for the Baidu Mobads SDK's BaiduHybridAdViewListener (ads placed inside a web page).
 */
package com.baidu.mobads.sdk.api;

public interface BaiduHybridAdViewListener {
    void onAdClick(int position, String message);

    void onAdFailed(int position, String message, String extra);

    void onAdShow(int position, String message);
}
