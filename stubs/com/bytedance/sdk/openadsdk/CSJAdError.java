/*
 * Stand-in for the Pangle (CSJ) SDK's CSJAdError, the error a failed splash load reports. The app
 * reads nothing of it, so its code and message are not kept.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public CSJAdError(int code, String msg) {
    }
}
