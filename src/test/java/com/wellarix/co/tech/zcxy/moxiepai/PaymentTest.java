package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class PaymentTest extends AppTestBase {

    /**
     * Logged in (UID as the member page's bridge stores it) with 102 words used: the server leaves none of the 100
     * free ones, so one more word opens the pay screen for the word pack; Alipay answers unpaid and nothing changes.
     */
    @Test
    public void overQuotaWordOpensTheUnpaidWordPack() throws Exception {
        SharedPreferences tab = tab();
        tab.edit().putString("UID", "7").putString("USERNAME", "lily").putInt("vocabularyAddTimes", 102).commit();
        MainActivity main = startMain();
        idleUntil(() -> tab.getInt("vocabularyAddLastTimes", 0) == 102 && tab.contains("CurrentFreeStatus"));
        InteractiveModeActivity add = CustomWordsTest.openInteractiveMode(main);
        Map<String, ?> before = new HashMap<>(tab.getAll());
        CustomWordsTest.enterWord(add, "白云", 1);
        Intent intent = shadowOf(add).getNextStartedActivity();
        assertEquals(PayDemoActivity.class.getName(), intent.getComponent().getClassName());
        PayDemoActivity pay = Robolectric.buildActivity(PayDemoActivity.class, intent).setup().get();
        StringBuilder screen = new StringBuilder();
        texts(pay.payButton.getRootView(), screen);
        assertTrue(screen.toString().contains("  | 商品名称：自定义词语\n  | 数量：5\n  | 原价：1.01\n  | 优惠价：1.00\n"));

        pay.payButton.performClick();
        idleUntil(() -> pay.payButton.isEnabled());
        assertTrue(pay.statusText.getText().toString().startsWith("支付未完成"));
        assertEquals(before, tab.getAll());
        assertEquals(0, tab.getInt("CurrentFreeStatus", 1));
    }
}
