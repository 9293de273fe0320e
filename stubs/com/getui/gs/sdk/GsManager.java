/*
 * Stand-in for the GeTui GS (statistics) SDK's GsManager: init is accepted and recorded.
 */
package com.getui.gs.sdk;

import android.content.Context;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public boolean started = false;

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        started = true;
    }
}
