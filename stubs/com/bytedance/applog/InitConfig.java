/*
 * Stand-in for ByteDance AppLog's InitConfig: the settings are accepted.
 */
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
