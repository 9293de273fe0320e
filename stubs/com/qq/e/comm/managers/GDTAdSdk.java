/*
 * Stand-in for the GDT (Tencent Youlianghui) SDK's GDTAdSdk: init is accepted and recorded.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static boolean initialized = false;

    public static void init(Context context, String appId) {
        initialized = true;
    }
}
