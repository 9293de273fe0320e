/*
 * Stand-in for the Kuaishou ad SDK's KsAdSDK: init is accepted and recorded, and the load manager
 * it hands out serves no ad.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean initialized = false;

    public static void init(Context context, SdkConfig config) {
        initialized = true;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
