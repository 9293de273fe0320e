/*
 * Stand-in for ByteDance DPSdk's DPSdkConfig: the settings are accepted.
 */
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public static class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
