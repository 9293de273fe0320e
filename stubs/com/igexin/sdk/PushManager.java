/*
 * Stand-in for the GeTui push SDK's PushManager: initialize is accepted and recorded; no push
 * service runs, so the debug logger is never handed a line.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public boolean started = false;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        started = true;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }
}
