/*
 * Stand-in for the Baidu Mobads SDK's BaiduHybridAdManager, which places ads into a web page
 * through a JavaScript bridge. The stand-in injects no bridge, so the page asks for no ad and
 * takes over no URL: every page loads as without the SDK.
 */
package com.baidu.mobads.sdk.api;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class BaiduHybridAdManager {
    public void setBaiduHybridAdViewListener(BaiduHybridAdViewListener listener) {
    }

    public void injectJavaScriptBridge(WebView webView) {
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
