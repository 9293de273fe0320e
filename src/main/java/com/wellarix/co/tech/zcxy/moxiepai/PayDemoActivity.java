package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Payment screen for one product. It shows the product its extras name (ProductId, ProductName,
 * ProductNumber, ProductPrice, ProductDiscountPrice; what a caller leaves out comes from the
 * catalogue the home tab keeps in "Tabinfo" under that ProductId, and for the lesson unlock, 6,
 * the price from its BookPrice) and its pay button hands an order for it to Alipay's PayTask off
 * the UI thread. Only resultStatus "9000" is a completed payment; any other answer is reported as
 * not completed, and nothing is unlocked here (the paid status comes from the server).
 */
public class PayDemoActivity extends Activity implements View.OnClickListener {

    public String productId;
    public String productName;
    public String productNumber;
    public String productPrice;
    public String productDiscountPrice;
    public Button payButton;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        productId = extras.getString("ProductId");
        SharedPreferences catalogue = getSharedPreferences("Tabinfo", MODE_PRIVATE);
        productName = extras.getString("ProductName", catalogue.getString("ProductName" + productId, null));
        productNumber = extras.getString("ProductNumber", catalogue.getString("ProductNumber" + productId, null));
        productPrice = extras.getString("ProductPrice", "6".equals(productId)
                ? String.valueOf(catalogue.getInt("BookPrice", 0)) : catalogue.getString("ProductPrice" + productId, null));
        productDiscountPrice = extras.getString("ProductDiscountPrice",
                catalogue.getString("ProductDiscountPrice" + productId, null));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        addLine(layout, "商品编号：", productId);
        addLine(layout, "商品名称：", productName);
        addLine(layout, "数量：", productNumber);
        addLine(layout, "原价：", productPrice);
        addLine(layout, "优惠价：", productDiscountPrice);
        payButton = new Button(this);
        payButton.setText("支付宝支付");
        payButton.setOnClickListener(this);
        layout.addView(payButton);
        statusText = new TextView(this);
        layout.addView(statusText);
        setContentView(layout);
    }

    private void addLine(LinearLayout layout, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            TextView line = new TextView(this);
            line.setText(label + value);
            layout.addView(line);
        }
    }

    @Override
    public void onClick(View v) {
        payButton.setEnabled(false);
        statusText.setText("正在支付……");
        final String orderInfo = buildOrderInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(PayDemoActivity.this).payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    /**
     * The order names the product and the amount to pay: the discount price when given.
     */
    public final String buildOrderInfo() {
        String amount = TextUtils.isEmpty(productDiscountPrice) ? productPrice : productDiscountPrice;
        return "out_trade_no=" + productId + "_" + System.currentTimeMillis()
                + "&subject=" + productName
                + "&quantity=" + productNumber
                + "&total_amount=" + amount;
    }

    public final void showResult(String resultStatus) {
        payButton.setEnabled(true);
        if ("9000".equals(resultStatus)) {
            statusText.setText("支付成功");
        } else {
            statusText.setText("支付未完成（" + resultStatus + "）");
        }
    }
}
