/*
 * Shows a remote page in a WebView, with a back button and a share button. Links and redirects
 * load in the same WebView, and downloads are handed to another app through an ACTION_VIEW intent.
 * The share button increments a local share counter in the "Tabinfo" preferences, then offers a
 * fixed text through the system chooser. A broadcast with the app's RECEIVER action finishes the
 * activity.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;

public class ShowMoreBooksActivity extends BaseActivityZCXYWithStatusBar implements View.OnClickListener {
    public ImageView      backButton;           // 回首页按钮
    public ImageView      shareButton;          // 分享图标按钮
    public SharedPreferences mTabInfo;
    public MsgReceiver msgReceiver;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.d("ShowMoreBooksActivity", "onCreate");

        mTabInfo = getSharedPreferences("Tabinfo", MODE_PRIVATE);
        setContentView(R.layout.show_more_books_activity);

        backButton   = (ImageView)findViewById(R.id.more_book_back_img_imv);
        backButton.setOnClickListener(this);      // 绑定点击响应事件

        shareButton  = (ImageView)findViewById(R.id.more_book_share_img_imv);
        shareButton.setOnClickListener(this);

        WebView webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21, so the guard keeps older devices from
        // calling a missing method.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A cached copy is used even when it is stale, and the network is used only when no copy
        // exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl("http://203.0.113.10:8080/");
        webView.setWebChromeClient(new WebChromeClient());
        // Starts the page at 140 percent zoom.
        webView.setInitialScale(140);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try
                {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Log.e("ShowMoreBooksActivity", Log.getStackTraceString(e));
                    Toast.makeText(ShowMoreBooksActivity.this, "没有可以打开此下载的应用", Toast.LENGTH_SHORT).show();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate check fails, instead of
                // displaying it.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of opening an external browser.
                view.loadUrl(url);
                return true;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setUseWideViewPort(true);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.reload();
        webView.reload();

        msgReceiver = new MsgReceiver();
        // The receiver calls finish through this reference, so it must be set before any broadcast
        // can arrive.
        msgReceiver.activity = this;
        registerReceiver(msgReceiver, new IntentFilter("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER"));
	}

    @Override
    public void onDestroy() {
		super.onDestroy();
        unregisterReceiver(msgReceiver);
        Log.d("ShowMoreBooksActivity", "onDestroy");
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Super is not called, so the back key only finishes the activity and does not step back
		// through the WebView history.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}


    @Override
    public void onPause() {
        super.onPause();
        Log.d("ShowMoreBooksActivity", "onPause");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("ShowMoreBooksActivity", "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ShowMoreBooksActivity", "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("ShowMoreBooksActivity", "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("ShowMoreBooksActivity", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("ShowMoreBooksActivity", "onStop");
    }

    public class MsgReceiver extends BroadcastReceiver{

        public ShowMoreBooksActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        Log.i("ShowMoreBooksActivity", "onClick");
        switch (v.getId()) {
            case R.id.more_book_back_img_imv:
                finish();
                break;
            case R.id.more_book_share_img_imv:
                // 记录本机分享次数
                int nShareSelf = mTabInfo.getInt("LocalAppShareCnt", 0);
                nShareSelf++;
                SharedPreferences.Editor editor = mTabInfo.edit();
                editor.putInt("LocalAppShareCnt", nShareSelf);
                editor.commit();

                try {
                    String sShareAddrDesc = "[\u9ed8\u5199\u6d3e]-\u4e13\u4e3a\u5b66\u751f\u8bbe\u8ba1\u7684\u9ed8\u5199\u5de5\u5177\uff0c\u4e0b\u8f7d\u5730\u5740\uff1ahttp://203.0.113.10:8080/  \u82e5\u5fae\u4fe1\u65e0\u6cd5\u4e0b\u8f7d\uff0c\u70b9\u51fb\u53f3\u4e0a\u89d2\u901a\u8fc7\u6d4f\u89c8\u5668\u6253\u5f00\u540e\u5373\u53ef\u4e0b\u8f7d";

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    //设置分享内容
                    intent.putExtra(Intent.EXTRA_TEXT,sShareAddrDesc);
                    intent.setType("text/plain");
                    //创建分享的Dialog
                    intent = Intent.createChooser(intent,"Share Text");
                    // The chooser is started only when some activity resolves it, and a failure to
                    // start is logged rather than thrown.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        try
                        {
                            startActivity(intent);
                        }
                        catch(Exception ee)
                        {
                            Log.e("ShowMoreBooksActivity", Log.getStackTraceString(ee));
                        }
                    }
                }
                catch(Exception e)
                {}
                break;
            default:
                break;
        }
    }
}
