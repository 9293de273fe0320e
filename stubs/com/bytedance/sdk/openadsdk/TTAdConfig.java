/*
 * Stand-in for the Pangle (CSJ) SDK's TTAdConfig: the start-up settings are accepted.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Builder settings are dropped here, unlike Pangle, which keeps them.
 */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
