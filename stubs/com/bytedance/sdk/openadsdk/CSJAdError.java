/*
 * Stand-in for the Pangle (CSJ) SDK's CSJAdError, the error a failed splash load reports.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public final int code;
    public final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
