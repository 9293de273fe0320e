/*
 * Stand-in for ByteDance's AppLog analytics SDK: init is accepted and recorded; nothing is sent.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static boolean started = false;

    public static void init(Context context, InitConfig config) {
        started = true;
    }

    public static void setEncryptAndCompress(boolean enabled) {
    }
}
