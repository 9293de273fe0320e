/*
 * Stand-in for the Baidu Mobads SDK's MobadsPermissionSettings: the permission switches are
 * accepted; the stand-in reads nothing from the device.
 */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionLocation(boolean allowed) {
    }

    public static void setPermissionStorage(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
