/*
 * Stand-in for the Baidu Mobads SDK's AppActivity (its ad landing page). The stand-in serves no
 * ad, so no landing page is ever open and there is no activity to hand back.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity {
    public static Activity getActivity() {
        return null;
    }
}
