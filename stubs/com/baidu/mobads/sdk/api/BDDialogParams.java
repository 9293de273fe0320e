/*
 * Stand-in for the Baidu Mobads SDK's BDDialogParams (download dialog style); the settings are
 * accepted, as no ad download is ever offered.
 */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
