/*
 * Stand-in for the Pangle (CSJ) SDK's TTAdLoadType.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
