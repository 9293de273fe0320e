/*
 * Stand-in for ByteDance's DPSdk (content SDK): init is accepted and recorded; nothing else.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    public static boolean started = false;

    public static void init(Context context, String settingsAssetName, DPSdkConfig config) {
        started = true;
    }
}
