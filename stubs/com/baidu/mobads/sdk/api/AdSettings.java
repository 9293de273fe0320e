/*
 * Stand-in for the Baidu Mobads SDK's AdSettings: only the version query the splash screen logs.
 */
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
