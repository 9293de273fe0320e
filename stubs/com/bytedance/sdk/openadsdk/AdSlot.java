/*
 * Stand-in for the Pangle (CSJ) SDK's AdSlot: keeps the code id of a request; the sizes, count
 * and load type only shape a served ad, and the stand-in serves none.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;

    public AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        public String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
