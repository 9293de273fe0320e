package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class PaymentTest extends AppTestBase {

    /** The pay screen for a product of the server's list: Alipay answers unpaid, so no quota or status changes. */
    @Test
    public void unpaidPurchaseUnlocksNothing() throws Exception {
        startMain();
        SharedPreferences tab = context().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
        idleUntil(() -> tab.contains("CurrentFreeStatus"));
        Map<String, ?> before = new HashMap<>(tab.getAll());

        Intent intent = new Intent(context(), PayDemoActivity.class);
        intent.putExtra("ProductId", "0");
        intent.putExtra("ProductName", tab.getString("ProductName0", null));
        intent.putExtra("ProductNumber", tab.getString("ProductNumber0", null));
        intent.putExtra("ProductPrice", tab.getString("ProductPrice0", null));
        intent.putExtra("ProductDiscountPrice", tab.getString("ProductDiscountPrice0", null));
        PayDemoActivity pay = Robolectric.buildActivity(PayDemoActivity.class, intent).setup().get();
        assertTrue(screenText(pay.payButton.getRootView()).contains("商品名称：" + tab.getString("ProductName0", null)));

        pay.payButton.performClick();
        idleUntil(() -> pay.payButton.isEnabled());
        assertTrue(pay.statusText.getText().toString().startsWith("支付未完成"));
        assertEquals(before, tab.getAll());
        assertEquals(0, tab.getInt("CurrentFreeStatus", 1));
    }

    private static String screenText(android.view.View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
