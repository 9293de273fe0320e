/*
 * Stand-in for the Alipay SDK's H5PayCallback (result of a payment taken over from a web page).
 */
package com.alipay.sdk.app;

public interface H5PayCallback {
    void onPayResult(d.a.b.k.a result);
}
