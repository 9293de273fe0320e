/*
 * Loads the page named by the launching Intent's "url" extra in a full-screen WebView, with
 * JavaScript, DOM storage and cookies enabled. Every http(s) navigation is first offered to the
 * Alipay PayTask interceptor. When the payment callback supplies a return URL, that URL is loaded
 * back into the same WebView on the UI thread. Back presses step through WebView history before
 * closing the activity, and onDestroy tears the WebView down and clears the field.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import d.a.b.k.a;

public class H5PayDemoActivity extends Activity {

	/**
	 * Stays null when onCreate ends early over missing extras, and is reset to null after
	 * onDestroy.
	 */
	public WebView mWebView = null;

	@Override
	public void finish() {
		super.finish();

	}

	@Override
	public void onBackPressed() {
		if ( mWebView.canGoBack() )
			mWebView.goBack();
		else
			finish();
	}

	/**
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 从Intent中解析跳转url
		String strUrl;
		Bundle extras;
		// A failure reading the extras, a missing bundle, or a failure reading "url" each finishes
		// the activity before any view is built.
		try {
			extras = getIntent().getExtras();
		}
		catch(Exception e) {
			finish();
			return;
		}
		if(extras == null) {
			finish();
			return;
		}
		try {
			strUrl = extras.getString("url");
		}
		catch(Exception e) {
			finish();
			return;
		}

		// An empty URL only shows a dialog whose button finishes the activity; setup below still
		// runs behind the dialog.
		if ( TextUtils.isEmpty(strUrl) ) {
			new AlertDialog.Builder(H5PayDemoActivity.this).setTitle(R.string.app_name).setMessage(R.string.url_error)
			.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					H5PayDemoActivity.this.finish();
				}
			}).show();
		}

		// Must run before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout parent = new LinearLayout(this.getApplicationContext());
		LinearLayout.LayoutParams lpParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		parent.setOrientation(LinearLayout.VERTICAL);
		setContentView(parent, lpParent);

		mWebView = new WebView(this.getApplicationContext());
		// The same params object is reused; a weight of 1 makes the WebView take all vertical
		// space in the parent.
		lpParent.weight = 1;
		mWebView.setVisibility(View.VISIBLE);
		parent.addView(mWebView, lpParent);

		WebSettings ws = mWebView.getSettings();

		ws.setJavaScriptEnabled(true);

		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// setAcceptThirdPartyCookies exists only from API 21 on, hence the version guard.
		if ( Build.VERSION.SDK_INT >= 21 )
			cookieManager.setAcceptThirdPartyCookies(mWebView, true);
		ws.setDomStorageEnabled(true);

		// 垂直滚动条覆盖在网页内容之上
		mWebView.setVerticalScrollbarOverlay(true);

		mWebView.setWebViewClient(new PayWebViewClient());

		mWebView.loadUrl(strUrl);
		WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Null when onCreate returned early, so there is nothing to release.
		if (mWebView != null) {
			mWebView.removeAllViews();
			// Any error from destroy is swallowed so the field is still cleared.
			try {
				mWebView.destroy();
			} catch (Throwable e) {
			}
			mWebView = null;
		}
	}


	/* *********************************************************
	 * 内部浏览器客户端 WebViewClient 用于渲染显示网页
	 * 主要是处理和取网页中的自定义的URL，来实现相应的业务逻辑
	 * 例如，特下是处理支付宝支付的点击请求
	 * 
	 * *********************************************************/
	public class PayWebViewClient extends WebViewClient {

		/**
		 * Returning true always stops the WebView's own loading, so every URL that should display
		 * is loaded explicitly. A non-http scheme is dropped, since the "http" prefix also covers
		 * "https". For an http(s) URL, payInterceptorWithUrl decides whether the SDK takes over.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			// 过滤掉非http(s)的请求
			if (!url.startsWith("http") && !url.startsWith("https")) {
				return true;
			}

			// A new PayTask is made for each navigation.
			final PayTask task = new PayTask(H5PayDemoActivity.this);
			boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
				@Override
				public void onPayResult(final a payResult) {
					// 返回的url需要commit一个runnable到ui线程中加载
					final String returnUrl = payResult.b();
					// An empty return URL leaves the current page as it is.
					if (!TextUtils.isEmpty(returnUrl)) {
						H5PayDemoActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								view.loadUrl(returnUrl);
							}
						});
					}
				}
			});

			// The SDK declined the URL, so it is loaded here in place of the default load that the
			// return value suppresses.
			if ( !isIntercepted ) {
				view.loadUrl(url);
			}

			return true;
		}
	}
}
