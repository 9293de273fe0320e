/*
 * Stand-in for the Baidu Mobads SDK's NativeResponse (the data of a served ad), as returned by
 * ExpressResponse.getAdData(). The stand-in serves no ad, so nothing implements it.
 */
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();
}
