/*
 * Stand-in for the Alipay SDK's PayTask, a billing stand-in that always answers unpaid: no
 * payment page is taken over (payInterceptorWithUrl returns false and never calls back), so the
 * web page loads as it is and no paid result ever arrives, and payV2 never reports a paid order.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }

    /** App payment (PayDemoActivity): no payment is made, so resultStatus is never "9000". */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
