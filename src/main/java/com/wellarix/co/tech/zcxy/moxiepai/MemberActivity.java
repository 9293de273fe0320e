/*
 * Hosts a WebView page and, around it, up to four ad slots and a countdown label. All of them are
 * gated by the agreement flag in the "isAgreement" preferences and by the bit mask
 * AgreementPolicyActivity.m_isOpenAD. onCreate reads those flags, starts the chosen ad loaders
 * with their repeating Timers or Handler posts, registers a receiver that closes the activity,
 * then configures the WebView and loads webUrl. Navigation goes through a WebViewClient whose
 * custom schemes write user data into the "Tabinfo" preferences or open other activities. File
 * inputs on the page start a camera-or-gallery chooser, and onActivityResult hands its result back
 * to the stored WebView callback. The static helpers at the end only read or write instance
 * fields, or forward to instance methods, for the anonymous classes.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.BaiduHybridAdManager;
import com.baidu.mobads.sdk.api.BaiduHybridAdViewListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.core.DislikeDialog;
import app.core.KsAdHelper;
import app.core.Logger2;
import app.ui.listadapter.BiddingReporter;
import app.ui.listadapter.ToggleState;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MemberActivity extends BaseActivityZCXYWithStatusBar implements View.OnClickListener, UnifiedBannerADListener
{
    /**
     * Finishes this activity on any broadcast it receives. onCreate registers it only for the
     * "…RECEIVER" action, so sending that action from elsewhere in the app closes each live
     * instance of this screen.
     */
    public class MsgReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Qualified with the outer class because the receiver is an inner class and finish
            // belongs to the activity.
            MemberActivity.this.finish();
        }
    }

    /**
     * The WebView from the layout. onBackPressed, onKeyDown and onDestroy dereference it directly,
     * so it must be assigned in onCreate before any of them run.
     */
    public WebView webView;
    /**
     * Page loaded at the end of onCreate unless the launching Intent carries a non-null "URL"
     * extra. The back handlers also compare the current page with it to choose between going back
     * in history and leaving.
     */
    public String webUrl= "https://www.portal.example/member.php";
    /**
     * Holds the same action string that MsgReceiver is registered for in onCreate.
     */
    Intent intent = new Intent("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
    public MsgReceiver msgReceiver;

    /**
     * WebView callback for the current file chooser. onShowFileChooser sets it, and
     * handleFilePathResult answers it once and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-Uri callback. onActivityResult checks it before filePathCallback, and
     * handleUploadResult clears it after answering.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * FileProvider Uri of the file a camera app is asked to write to. It is returned as the chosen
     * file when a result arrives without its own data Uri.
     */
    public Uri cameraUri;
    private File cameraFile;

    /**
     * Filled by onRequestPermissionsResult with the denied permission names. Only the first
     * permissionCount entries are valid.
     */
    public String[] permissions;
    public int permissionCount;

    /**
     * Request code that launchMediaCapture passes to startActivityForResult. onActivityResult
     * ignores results carrying any other code.
     */
    public int requestCode =1234;

    public TTAdNative ttAdNative;
    public FrameLayout ttAdContainer;
    public TTNativeExpressAd ttExpressAd;


    /**
     * Milliseconds when the last TTNativeExpressAd render was started. Both render callbacks log
     * the time elapsed since this value.
     */
    public long lastAdLoadTime = 0;

    public UnifiedBannerView bannerView;

    public ViewGroup bannerContainer;
    public TextView countdownView;
    /**
     * Seconds shown by the countdown label. onCreate replaces the 30 with the top byte of
     * m_isOpenAD, so the value ranges from 0 to 255.
     */
    public int countdownSeconds = 30;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper. The
     * feed ad refresh runnable is posted through it.
     */
    public Handler handler = new Handler();
    public Runnable feedRefreshRunnable;
    /**
     * Repeats loadBaiduExpressAd every 30 seconds. Its task runs on the Timer's own background
     * thread.
     */
    private Timer baiduReloadTimer;
    /**
     * Ticks once a second and posts a message to the countdown Handler, which changes the label on
     * the thread that created that Handler.
     */
    private Timer countdownTimer;

    /**
     * When non-empty, makes getBannerView build a new UnifiedBannerView with this token on every
     * call.
     */
    public String biddingToken;
    /**
     * Position id of the current bannerView. When getBannerAdId returns a different id,
     * getBannerView rebuilds the view.
     */
    public String lastBannerAdId;

    public RelativeLayout rewardContainer;
    /**
     * Set to true in onResume and when the feed slot starts, and to false in onPause. The feed
     * refresh runnable reposts itself only while it is true.
     */
    public Boolean resumed = false;

    public ViewGroup baiduContainer;
    public BaiduNativeManager baiduNativeManager;
    /**
     * Passed to ExpressResponse.switchTheme as 1 when true and 0 when false. Nothing shown changes
     * it.
     */
    public boolean isNightTheme = false;

    /**
     * Set once the dislike window of a BaiduNativeManager ad closes. Later loads still run but no
     * longer add their view to baiduContainer.
     */
    public boolean adDismissed = false;

    /**
     * "Tabinfo" preferences. The WebView routes write UID and USERNAME here, and getBannerAdId
     * reads BannerAdvertId from it.
     */
    public SharedPreferences mTabInfo;

    public SharedPreferences m_preferencesIsAgreement;   //保存用户第一次启动时是否同意协议
    /**
     * Whether the user accepted the agreement, read once in onCreate. It gates the ad block,
     * geolocation and the WebViewClient.
     */
    public boolean agreed;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Log.d("MemberActivity", "onCreate");

        mTabInfo = getSharedPreferences("Tabinfo",MODE_PRIVATE);

        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main2);

        //判断用户是否同意协议
        m_preferencesIsAgreement = getSharedPreferences("isAgreement",MODE_PRIVATE);
        // Defaults to false when the key was never written, so a first start counts as not agreed.
        agreed = m_preferencesIsAgreement.getBoolean("isAgreement",false);
        // Ads and the countdown start when the user has agreed or any of the low four bits of
        // m_isOpenAD is set. For 0x1E000300 the low nibble is 0, so this block runs only after
        // agreement; it then enables the 0x100 and 0x200 slots and a 30 second countdown.
        if(agreed || (AgreementPolicyActivity.m_isOpenAD & 0x0F) != 0)
        {
            // Bit 0x100 selects the BaiduNativeManager express ad: one load right away, then one
            // every 30 seconds.
            if((AgreementPolicyActivity.m_isOpenAD & 0x100) == 0x100 )
            {
                //百度
                baiduNativeManager = new BaiduNativeManager(getApplicationContext(),"YOUR_BAIDU_AD_ID");
                // baiduContainer must be found before the first load, because the load listener
                // adds the ad view to it.
                baiduContainer = (ViewGroup) findViewById(R.id.baidu_container);
                loadBaiduExpressAd();

                // 定时器  每30秒刷新广告
                baiduReloadTimer = new Timer();

                // First reload after 30 s and every 30 s after that. The Timer thread calls
                // loadBaiduAd directly, and each successful load replaces the view in
                // baiduContainer.
                baiduReloadTimer.schedule(new TimerTask()
                {
                    public void run()
                    {
                        loadBaiduAd(MemberActivity.this);
                    }
                }, 30000, 30000); //重复时间（单位：毫秒）
            }

            // Bit 0x200 selects the TTAdNative banner. createAdNative receives this activity
            // rather than the application context.
            if( (AgreementPolicyActivity.m_isOpenAD & 0x200) == 0x200 )
            {

                //穿山甲
                //穿山甲广告初始化
                ttAdContainer = (FrameLayout) findViewById(R.id.tt_ad_container);
                //创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
                ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
                // The load starts only when createAdNative returned an object. It asks for a 300 x
                // 130 dp express view.
                if (ttAdNative != null)
                {
                    loadTtBannerAd("YOUR_CSJ_CODE_ID", 300, 130);
                }
            }

            //快手
            if((AgreementPolicyActivity.m_isOpenAD & 0x400) == 0x400 )
            {
                // Bit 0x400 selects the feed ad in rewardContainer. resumed is set here so the
                // refresh chain keeps rescheduling from its first run.
                rewardContainer = (RelativeLayout) findViewById(R.id.reward_container);
                resumed = true;

                //信息流广告，每30秒刷新一次
                feedRefreshRunnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Each run requests a feed ad as wide in pixels as rewardContainer is at
                        // that moment. It schedules the next run 30 s later only if the activity
                        // is still resumed, so once a run sees resumed as false the chain stops.
                        loadFeedAd(MemberActivity.this, 9970000004L, getRewardContainer(MemberActivity.this).getWidth());
                        if (isResumed(MemberActivity.this))
                        {
                            getHandler(MemberActivity.this).postDelayed(this, 30*1000);
                        }
                    }
                };
                // The first feed request happens 30 s after onCreate, not immediately.
                handler.postDelayed(feedRefreshRunnable, 30*1000);
            }

            // Bit 0x800 selects the UnifiedBannerView slot.
            if( (AgreementPolicyActivity.m_isOpenAD & 0x800) == 0x800 )
            {
                bannerContainer = findViewById(R.id.banner_container);
                // getBannerView needs bannerContainer, found just above, because it adds the new
                // view there. loadAD then requests the first ad.
                getBannerView().loadAD();
            }

            countdownView = (TextView) findViewById(R.id.countdownt_view);
            // Takes bits 24 to 31 of m_isOpenAD. For 0x1E000300, shifting by 24 gives 0x1E, which
            // is 30. The mask drops the copied sign bits when the top bit is set, so the result is
            // never negative.
            countdownSeconds = (AgreementPolicyActivity.m_isOpenAD >> 24) & 0xFF;

            // Created on the UI thread, so handleMessage may touch countdownView. Message 1 lowers
            // the count by one while it is above zero and shows the end text once it reaches zero.
            // A start of 3 shows 2, 1 and 0, then the end text.
            Handler countdownHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            if(getCountdownSeconds(MemberActivity.this) >0)
                            {
                                setCountdownSeconds(MemberActivity.this, getCountdownSeconds(MemberActivity.this)-1);
                                if(getCountdownView(MemberActivity.this) != null)
                                    getCountdownView(MemberActivity.this).setText("倒计时：" + String.format("%d", getCountdownSeconds(MemberActivity.this)));
                            }
                            else
                            {
                                getCountdownView(MemberActivity.this).setText("倒计时结束");
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            countdownTimer = new Timer();
            // The first tick comes after one second and the rest follow every second until
            // onDestroy cancels the Timer. The task only sends a message because it runs off the
            // UI thread.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    countdownHandler.sendMessage(message);
                }
            }, 1000, 1000);
        }


        // A missing bundle, a missing "URL" extra or a null value keeps the default webUrl.
        Bundle bundle =  getIntent().getExtras();
        if (bundle != null)
        {
            try
            {
                String url = bundle.getString("URL");
                if(url != null)
                    webUrl = url;
            }
            catch (Exception e) {
            }
        }

        // Registered dynamically, so it hears the action only between here and the unregister call
        // in onDestroy.
        msgReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
        registerReceiver(msgReceiver, filter);

        //查找到WebView实例对象
        webView = (WebView)this.findViewById(R.id.webView);
        final WebSettings settings = webView.getSettings();
        // From API 21 the page may load mixed http content in compatibility mode. Older versions
        // keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        String userAgent = webView.getSettings().getUserAgentString();
        // Inserts "APP_WEBVIEW " before every "Android" in the default user agent. For example,
        // "Linux; Android 10" becomes "Linux; APP_WEBVIEW Android 10", which the server then sees
        // in each request.
        webView.getSettings().setUserAgentString(userAgent.replace("Android","APP_WEBVIEW Android"));
        userAgent = webView.getSettings().getUserAgentString();
        // A WebView keeps one chrome client, so the one set further down with onShowFileChooser
        // replaces this plain instance.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setInitialScale(100);
        //定位服务,使用GeoLocation地理位置需要
        settings.setDatabaseEnabled(true);
        // Geolocation data is stored in the app-private "database" directory.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir); // 设置定位的数据库路径
        // Location is switched on only after agreement.
        if(agreed)
            settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setDomStorageEnabled(true);//启用dom缓存
        /*-----webView支持下载功能------------*/
        webView.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
            {
                try
                {
                    // Download links are handed to whichever app handles ACTION_VIEW for the Uri.
                    // Any failure, such as having no handler, is dropped without notice.
                    Uri uri = Uri.parse(url); //指定网址
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri); //指定Action
                    startActivity(intent); //启动Activity
                }
                catch (Exception e)
                {
                }
            }

        });

        /*------webView支持上传功能,需要额外重写WebChromeClient对象,用于同意用户打开系统相机活相册进行文件选择------ */
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon)
            {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
            {
                Log.e("WebUpload", "运行方法 onShowFileChooser");
                // The callback is stored before the chooser launches so onActivityResult can
                // answer it. Returning true tells the WebView that the app will deliver the
                // result.
                setFilePathCallback(MemberActivity.this, filePathCallback); //赋予成员变量， 方便资源回收
                String[] accepts = fileChooserParams.getAcceptTypes();
                openMediaCapture(MemberActivity.this, TextUtils.join(",", accepts));

                return true;
            }

        });

        // Without agreement no WebViewClient is set here, so the scheme routing, SSL handling and
        // BaiduHybridAdManager hooks below do not apply.
        if(agreed)
        {
            // The hybrid manager receives page start, error and navigation events from the client
            // below, and injects its bridge after each page finishes.
            final BaiduHybridAdManager hybridAdManager = new BaiduHybridAdManager();
            hybridAdManager.setBaiduHybridAdViewListener(new BaiduHybridAdViewListener()
            {
                @Override
                public void onAdClick(int code, String msg)
                {

                }

                @Override
                public void onAdFailed(int code, String msg, String extra)
                {

                }

                @Override
                public void onAdShow(int code, String msg)
                {

                }
            });

            //对页面浏览进行监控
            webView.setWebViewClient(new WebViewClient()
            {
                @Override
                    public void onLoadResource(WebView view, String url)
                {
                    Log.i("MemberActivity", "onLoadResource");
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    super.onPageFinished(view, url);
                    // Injected after every finished page, so each newly navigated page gets the
                    // bridge again.
                    hybridAdManager.injectJavaScriptBridge(webView);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon)
                {
                    // The manager sees the page start before the default handling runs.
                    hybridAdManager.onPageStarted(webView, url, favicon);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                    Log.i("MemberActivity", "onReceivedError");
                    hybridAdManager.onReceivedError(view, errorCode, description, failingUrl);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
                {
                    Log.i("MemberActivity", "onReceivedSslError");
                    // Any certificate error cancels the request, so a page with an invalid
                    // certificate is not loaded.
                    handler.cancel(); // 证书无效时不继续加载
                }

                //页面即将跳转时掉用
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // The hybrid manager gets first claim on every navigation. When it handles the
                    // URL, nothing below runs.
                    if(hybridAdManager.shouldOverrideUrlLoading(view, url))
                        return true;

                    // From API 21, third-party cookies are enabled again on each navigation, as
                    // well as at the end of onCreate.
                    if (Build.VERSION.SDK_INT >= 21)
                    {
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptThirdPartyCookies(webView, true);
                    }

                    Uri uri = Uri.parse(url);

                    if(uri.getScheme().equals("m") && uri.getHost().equals("my.com"))
                    {
                        String param1 = uri.getQueryParameter("arg0");
                        String param2 = uri.getQueryParameter("arg1");
                        // MainActivity receives fragment_return set to "return_main" in its
                        // extras. The arg0 and arg1 values read above are not passed on.
                        Intent intent = new Intent(MemberActivity.this, MainActivity.class);

                        Bundle data = new Bundle();
                        data.putString("fragment_return", "return_main");
                        intent.putExtras(data);


                        startActivity(intent);
                    }
                    else if(uri.getScheme().equals("js") && uri.getAuthority().equals("webview"))
                    {
                        //url中的？后面要赋值的变量;
                        String uid = uri.getQueryParameter("arg1");
                        String username = uri.getQueryParameter("arg2");

                        Log.i("MemberActivity", uid);
                        Log.i("MemberActivity", username);

                        SharedPreferences.Editor editor = mTabInfo.edit();
                        editor.putString("UID", uid);
                        editor.putString("USERNAME", username);
                        // commit writes to disk before returning, unlike apply.
                        editor.commit();
                    }
                    else if(uri.getScheme().equals("js") && uri.getAuthority().equals("payctrl"))
                    {
                        String uid = uri.getQueryParameter("arg1");
                        String pid = uri.getQueryParameter("arg2");
                        Log.i("MemberActivity", uid);
                        Log.i("MemberActivity", pid);

                        SharedPreferences.Editor editor = mTabInfo.edit();
                        editor.putString("UID", uid);
                        editor.commit();

                        Intent intent=new Intent(getApplicationContext(),PayDemoActivity.class);

                        Bundle data = new Bundle();
                        data.putString("ProductId", pid);
                        intent.putExtras(data);

                        startActivity(intent);
                    }
                    else if(uri.getScheme().equals("http"))
                    {
                        // Returning false lets the WebView load plain http URLs itself.
                        return false;
                    }
                    else
                    {
                        // Loading through loadUrl and then returning true keeps these pages in
                        // this WebView instead of handing them elsewhere.
                        view.loadUrl(url);
                    }
                    //如果为false，则使用系统自带webview加载对应的URL, 若为true，则表示需要重定向URL，我们自己处理重定向URL
                    return true;
                }
            });
        }

        // From API 19 a wide viewport is enabled, so the page's viewport meta tag controls its
        // layout width.
        if (Build.VERSION.SDK_INT >= 19)
        {
            webView.getSettings().setUseWideViewPort(true);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        //开启本地DOM存储
        webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 21)
        {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        //加载URL
        webView.loadUrl(webUrl);
    }

    @Override
    public void onBackPressed()
    {
        // Goes back through page history, except when the current page is webUrl itself, where the
        // activity's normal back handling runs even if history exists. Starting at webUrl and
        // opening page B, one back returns to webUrl and the next back leaves.
        if (webView.canGoBack())
        {
            if (webView.getUrl().equals(webUrl))
            {
                super.onBackPressed();
            }
            else
            {
                webView.goBack();
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    //点击返回键返回上一页面而不是推出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Handles only the back key, the same way as onBackPressed, except that with no history it
        // calls finish directly. It returns false for every key, so no key event is reported as
        // consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (webView.canGoBack())
            {
                if (webView.getUrl().equals(webUrl))
                {
                    super.onBackPressed();
                }
                else
                {
                    webView.goBack();
                }
            }
            else
            {
                // With no page history the activity closes at once.
                finish();
            }
        }
        return false;
    }

    /**
     * 用于显示当前类的名称以及相关状态监控
     */
    @Override
    public void onRestart()
    {
        super.onRestart();
        Log.d("MemberActivity", "onRestart");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Log.d("MemberActivity", "onStart");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.d("MemberActivity", "onResume");
        // The feed refresh runnable reads this flag before it reposts itself.
        resumed = true;
    }


    @Override
    public void onPause()
    {
        super.onPause();
        Log.d("MemberActivity", "onPause");
        // Once this is false, the next feed refresh run does not schedule another.
        resumed = false;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Log.d("MemberActivity", "onStop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        Log.d("MemberActivity", "onSaveInstanceState()");
        // activity被系统杀死之前保存他的状态信息（非用户手动退出activity）
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregisters the receiver from onCreate and cancels both Timers, so no further ad reloads
        // or countdown ticks arrive. The Timer fields stay null when the ad block did not run,
        // hence the null checks.
        this.unregisterReceiver(msgReceiver);
        if (baiduReloadTimer != null) baiduReloadTimer.cancel();
        if (countdownTimer != null) countdownTimer.cancel();
        Log.d("MemberActivity", "onDestroy");
        //释放WebView占用的资源
        webView.destroy();
    }

    @Override
    public void onClick(View view)
    {
        Log.i("MemberActivity", "onClick");
    }

    /**
     * 绑定 banner 广告事件监听器
     * @param ad :
     */
    public final void bindTtAdListeners(TTNativeExpressAd ad)
    {
        // Listeners are bound before loadTtBannerAd calls render(), so the render callbacks arrive
        // here. Success replaces the contents of ttAdContainer with the rendered view, and both
        // outcomes log the milliseconds since lastAdLoadTime.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int type)
            {

            }

            @Override
            public void onAdShow(View view, int type)
            {

            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - lastAdLoadTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - lastAdLoadTime));
                //返回view的宽高 单位 dp
                ttAdContainer.removeAllViews();
                // removeAllViews first keeps exactly one rendered ad in the container.
                ttAdContainer.addView(view);
            }
        });
        //使用默认模板中默认dislike弹出样式
        setupDislike(ad,false);
    }


    /**
     * With customStyle true, a DislikeDialog is used only when the ad offers filter words;
     * otherwise the method returns with no dislike handling at all. With false, the default dialog
     * callback is registered, and its show, select and cancel events all empty ttAdContainer. This
     * file calls it only with false.
     */
    public final void setupDislike(TTNativeExpressAd ttAd, boolean customStyle)
    {
        if (customStyle)
        {
            //使用自定义样式
            DislikeInfo dislikeInfo = ttAd.getDislikeInfo();
            // Missing info, a null word list or an empty list all leave the ad without a dislike
            // dialog.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty())
            {
                return;
            }
            // Choosing a word in the custom dialog shows the word's name and empties the ad
            // container.
            DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setCallback(new DislikeDialog.DislikeCallback()
            {
                @Override
                public void onWordSelected(FilterWord filterWord)
                {
                    Toast.makeText(getApplication(), "点击 " + filterWord.getName(), Toast.LENGTH_LONG).show();
                    ttAdContainer.removeAllViews();
                }

            });
            ttAd.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ttAd.setDislikeCallback(MemberActivity.this, new TTAdDislike.DislikeInteractionCallback()
        {
            @Override
            public void onShow()
            {
                ttAdContainer.removeAllViews();
                Toast.makeText(AppActivity.getActivity().getApplication(), " 直接关闭穿山甲广告", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSelected(int position, String value, boolean enforce)
            {
                Toast.makeText(getApplication(), "点击 " + value, Toast.LENGTH_LONG).show();
                ttAdContainer.removeAllViews();
                // enforce only adds a second toast. The container is cleared in either case.
                if (enforce)
                {
                    Toast.makeText(getApplication(), " 穿山甲sdk强制将view关闭了", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancel()
            {
                ttAdContainer.removeAllViews();
                Toast.makeText(AppActivity.getActivity().getApplication(), "点击取消,依旧关闭广告 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 网页上传文件后的选择结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored. When both callbacks exist, the single-Uri
        // callback is answered first. A result with neither callback only shows a toast.
        if(requestCode == this.requestCode)
        {
            if(uploadMessage != null)
            {
                // Only one callback is answered per result. The other, if set, stays pending.
                handleUploadResult(resultCode, data);
            }
            else if(filePathCallback != null)
            {
                handleFilePathResult(resultCode, data);
            }
            else
            {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void handleUploadResult(int resultCode, Intent data)
    {
        Log.e("WebUpload", "返回调用方法--chooseBelow");
        Uri result = null;
        // On success the cameraFile path goes to the media scanner first, even when the user
        // picked from the gallery, because launchMediaCapture sets that path before either choice
        // is made.
        if(Activity.RESULT_OK == resultCode)
        {
            // 通知媒体库更新
            scanMediaFile();
            if (data != null)
            {
                result = data.getData();
                if(result != null)
                {
                    Log.e("WebUpload", "系统返回URI：" + result.toString());
                    // Hands back the Uri the chooser returned, which is either the picked item or
                    // one the capture app reported.
                    uploadMessage.onReceiveValue(result);
                }
                else
                {
                    uploadMessage.onReceiveValue(null);
                }
            }
            else
            {
                // No Intent came back, so the answer is cameraUri, the output location given to
                // the capture intent.
                Log.e("WebUpload", "自定义结果：" + cameraUri.toString());
                //自定义摄像头;
                uploadMessage.onReceiveValue(cameraUri);
            }
        }
        else
        {
            uploadMessage.onReceiveValue(null);
        }

        // Clearing the field stops a later result from answering the same callback twice.
        uploadMessage = null;
    }

    /**
     * The array callback follows the same flow. A data Uri gives a one-element array. A success
     * without a data Uri, or without any Intent, gives [cameraUri]. Any other result code gives
     * null. The field is cleared afterwards.
     */
    public final void handleFilePathResult(int resultCode, Intent data)
    {
        Log.e("WebUpload", "返回调用方法--chooseAbove");
        if(Activity.RESULT_OK == resultCode)
        {
            // 通知媒体库更新
            scanMediaFile();
            if (data != null)
            {
                Uri result = data.getData();

                if(result != null)
                {
                    Uri[] results = new Uri[]{result};
                    for (int i=0; i < results.length; i++)
                    {
                        Log.e("WebUpload", "系统返回URI：" + results[i].toString());
                    }
                    filePathCallback.onReceiveValue(results);
                }
                else
                {
                    filePathCallback.onReceiveValue(new Uri[]{cameraUri});
                }
            }
            else
            {
                 Log.e("WebUpload", "自定义结果：" + cameraUri.toString());
                filePathCallback.onReceiveValue(new Uri[]{cameraUri});
            }
        }
        else
        {
            filePathCallback.onReceiveValue(null);
        }

        // With the field cleared, the next onShowFileChooser can store a fresh callback and
        // onActivityResult will not reach a stale one.
        filePathCallback = null;
    }

    @Override
    public void onADReceive()
    {
        // When an ad arrives, logs its ECPM, level, network name and the "mp" extra entry, then
        // reports the bid through setupBannerBidding.
        if (bannerView != null)
        {
            Log.i(
                    "MemberActivity",
                    "onADReceive, ECPM: " + bannerView.getECPM() + ", ECPMLevel: " + bannerView.getECPMLevel() + ", adNetWorkName: " + bannerView
                            .getAdNetWorkName() + ", testExtraInfo:" + bannerView.getExtraInfo().get("mp")
            );
            setupBannerBidding(bannerView);
        }
    }

    @Override
    public void onADExposure() {
        Log.i("MemberActivity", "onADExposure");
    }

    @Override
    public void onADClicked() {
        Log.i("MemberActivity", "onADClicked : " );
    }

    @Override
    public void onADLeftApplication() {
        Log.i("MemberActivity", "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i("MemberActivity", "onADClosed");
    }

    @Override
    public void onNoAD(AdError error) {
        String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Rebuilds the banner view when none exists, when the position id from Tabinfo differs from
     * lastBannerAdId, or whenever biddingToken is non-empty. Every call then sets the refresh
     * interval to 30 s.
     */
    public UnifiedBannerView getBannerView()
    {
        String posId = getBannerAdId();
        if (bannerView == null || !posId.equals(lastBannerAdId) || !TextUtils.isEmpty(biddingToken))
        {
            if (bannerView != null)
            {
                // The old view is destroyed before a new one replaces it.
                bannerView.destroy();
            }
            Log.d("MemberActivity", "getBanner: BiddingToken " + biddingToken);
            // With a token, the five-argument constructor is used and null is passed as its fourth
            // argument.
            if (!TextUtils.isEmpty(biddingToken))
            {
                bannerView = new UnifiedBannerView(this, posId, this,null, biddingToken);
            }
            else
            {
                bannerView = new UnifiedBannerView(this, posId, this);
            }
            lastBannerAdId = posId;
            // The new view replaces everything in bannerContainer, sized by
            // createBannerLayoutParams.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView, createBannerLayoutParams());
        }
        bannerView.setRefresh(30);
        return bannerView;
    }

    /**
     * Falls back to the placeholder id when Tabinfo has no BannerAdvertId.
     */
    public final String getBannerAdId() {
        return mTabInfo.getString("BannerAdvertId", "YOUR_BANNER_AD_ID");
    }

    /**
     * Uses the full display width, with height equal to width / 6.4 rounded. A 1080 px width gives
     * round(168.75) = 169 px.
     */
    public final FrameLayout.LayoutParams createBannerLayoutParams() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4f));
    }

    //通知系统拍照来启动相机
    public final void launchMediaCapture(String mime)
    {
        // Any accept string containing "image" opens the image chooser, and everything else,
        // including an empty string, opens the video one. Both branches create a timestamped file
        // under the public Pictures directory, expose it through the FileProvider authority, and
        // offer the capture intent as an extra choice beside the gallery picker.
        if(mime.contains("image"))
        {
            String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;

            String pictureName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            cameraFile = new File(dirPath + pictureName);
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for that authority.
            cameraUri = FileProvider.getUriForFile(this, "com.wellarix.co.tech.zcxy.moxiepai.fileProvider", cameraFile);

            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); //传入系统相机;

            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooser = Intent.createChooser(pickIntent, "Image Chooser");
            // EXTRA_INITIAL_INTENTS adds the camera capture target to the chooser next to the pick
            // targets.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

            // requestCode ties the result back to onActivityResult.
            startActivityForResult(chooser, requestCode);
        }
        else
        {
            // The video branch mirrors the image one, using ACTION_VIDEO_CAPTURE, the video pick
            // Uri and an .mp4 name.
            String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;

            String pictureName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".mp4";
            cameraFile = new File(dirPath + pictureName);
            cameraUri = FileProvider.getUriForFile(this, "com.wellarix.co.tech.zcxy.moxiepai.fileProvider", cameraFile);

            Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); //传入系统相机;

            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            Intent chooser = Intent.createChooser(pickIntent, "Image Chooser");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

            startActivityForResult(chooser, requestCode);
        }
    }

    /**
     * 通知系统媒体库添加文件, 从而在系统相册中会显示;
     */
    public final void scanMediaFile()
    {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Does nothing until launchMediaCapture has set cameraFile. Otherwise it broadcasts the
        // file Uri so the media scanner indexes that file.
        if (cameraFile == null) return;
        scanIntent.setData(Uri.fromFile(cameraFile));
        sendBroadcast(scanIntent);
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode       是我们自己定义的权限请求码
     * @param permissions       是我们请求的权限名称数组
     * @param grantResults      是我们在弹出页面后是否允许权限的标识数组，数组的长度对应的是权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1024 is the storage request. A full grant shows a success toast, and
        // anything else opens this app's system settings page. Any other code goes to the branch
        // that collects denied permissions.
        if (requestCode == 1024)
        {
            if (requestCode == 1024 && allPermissionsGranted(grantResults))
            {
                Toast.makeText(this, "成功获取存储权限", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(this, "缺少存储权限！请点击\"权限\"，打开所需要的权限，然后返回APP。", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
        else
        {
            try
            {
                // For permissions [CAMERA, WRITE_EXTERNAL_STORAGE] with results [0, -1], only
                // WRITE_EXTERNAL_STORAGE is copied and permissionCount becomes 1. The loop below
                // then shows the permissionError toast. The array is sized to every requested name
                // because all of them could be denied.
                if (permissions != null && permissions.length > 0) {
                    this.permissions = new String[permissions.length];
                    permissionCount = 0;
                    StringBuilder builder = null;
                    //有权限没有通过，需要下次再次请求
                    for (int i = 0; i < permissions.length; i++)
                    {
                        //grantResults数组与权限列表对应
                        //-1表示没有被授予权限；0表示被授予权限
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                        {
                            if (builder == null)
                            {
                                builder = new StringBuilder();
                            }
                            //没有通过的权限，需要进一步提示用户的
                            this.permissions[permissionCount++] = permissions[i];
                        }
                    }

                    // Breaks after the first storage match, so the toast appears at most once.
                    for(int i=0; i < permissionCount; i++)
                    {
                        if(this.permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || this.permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) )
                        {
                            Toast.makeText(getApplication(), R.string.permissionError, Toast.LENGTH_LONG).show(); /*toast/发现权限不够*/
                            break;
                        }
                    }
                }
            }
            catch (Throwable t)
            {
                // Any exception, including an index error if grantResults is shorter than
                // permissions, is only printed.
                t.printStackTrace();
            }
        }
    }

    /**
     * 检测申请的权限组里面是否含有权限标识为 false 的，有就返回 false
     *
     * @param grantResults
     * @return
     */
    public final boolean allPermissionsGranted(int[] grantResults)
    {
        // 检测是否所有的权限都已经授权
        for (int result : grantResults)
        {
            // An empty array returns true, since no entry is denied.
            if (result == PackageManager.PERMISSION_DENIED)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears ttAdContainer before requesting, so a failed request leaves it empty. Requests one
     * express ad of the given dp size, flagged as PRELOAD.
     */
    public final void loadTtBannerAd(String adId, int adWidth, int adHeight)
    {
        //移除之前的广告view
        ttAdContainer.removeAllViews();
        //设置广告参数
        //创建AdSlot对象，设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(adId)//广告代码位ID 进入穿山甲平台投放该广告的代码位ID清单
            .setSupportDeepLink(true)//是否支持deeplink
            .setAdCount(1)//请求广告数量为1到3条
            .setExpressViewAcceptedSize(adWidth, adHeight)//期望模板广告view的size,单位dp
            .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
            .build();
        //请求广告，对请求回调的广告作渲染处理
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int code, String message)
            {
                // On error the slot is emptied again.
                ttAdContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
            {
                // A null or empty list keeps whatever is shown.
                if (ads == null || ads.size() == 0)
                {
                    return;
                }
                // The previous ad is destroyed before the new one takes its place, so at most one
                // TTNativeExpressAd stays alive.
                if (ttExpressAd != null)
                {
                    ttExpressAd.destroy();
                }
                ttExpressAd = ads.get(0);
                // Sets a slide interval of 30 000 ms on the ad. showTtAd then binds the listeners
                // before render.
                ttExpressAd.setSlideIntervalTime(30 * 1000);
                showTtAd(MemberActivity.this,
                ttExpressAd);
                // The timestamp is taken just before render, so the render callbacks measure
                // render time only.
                lastAdLoadTime = System.currentTimeMillis();
                ttExpressAd.render();
            }

        });
    }

    /**
     * Each call builds fresh request parameters with fixed content extras, a new listener and a
     * bid floor of 100, then issues one load. The 30 s Timer calls it repeatedly.
     */
    public final void loadBaiduExpressAd()
    {
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(RequestParameters.DOWNLOAD_APP_CONFIRM_ONLY_MOBILE) // 支持非WiFi环境下表现二次确认弹窗
                .addExtra("sex","1")
                .addExtra("page_title","测试书名")
                .addExtra("page_content_id","10930484090")
                .addExtra("page_content_category","一级分类/二级分类")
                .addExtra("page_content_label","标签1/标签2/标签3")
                .addExtra("fav_book","这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_ctnts_l1","测试一级目录，001")
                .addExtra("page_chptr_num","12345")
                .addExtra("page_series_stat",  "0")
                .addExtra("page_author_id",  "123456")
                .addExtra("page_ctnts_l2","测试二级目录，2000")
                .addCustExt("cust_Key_这是key","cust_Value_这是Value"+System.currentTimeMillis())
                //自定义 ext 内容
                .addCustExt("AAAAAAA","aaaaaa")
                //自定义 ext 内容
                .addCustExt("page_title","真测试书名")
                .build();

        BaiduNativeManager.ExpressAdListener expressAdListener = new BaiduNativeManager.ExpressAdListener()
        {
            @Override
            public void onNativeLoad(List<ExpressResponse> ads)
            {
                Log.i("MemberActivity", "onNativeLoad:" + (ads != null ? ads.size() : null));
                // A null or empty list leaves the current view in place.
                if (ads == null || ads.size() <= 0)
                {
                    return;
                }
                // Only the first response is used. showBaiduAd binds its listeners and starts
                // render before the theme is switched and the view is fetched.
                ExpressResponse ad = ads.get(0);
                showBaiduAd(MemberActivity.this,ad);
                ad.switchTheme(isNightTheme ? 1 : 0);
                View adView = ad.getExpressAdView();
                Log.i("MemberActivity", "getExpressAdView styleType: " + ad.getStyleType());
                if (adView != null)
                {
                    ViewGroup.LayoutParams mExpressParams;
                    // The vertical-video style gets three quarters of the screen's shorter side,
                    // so 1080 px gives 810 px, with height following content. Every other style
                    // fills the parent width.
                    if (ad.getStyleType() == VERTICAL_VIDEO_STYLE)
                    {
                        //对于竖版广告，开发者应当针对性地设置广告视图的宽度，以获得最优体验；
                        //开发者可以限制最大宽度，以适应不同屏幕，提供最佳体验
                        mExpressParams = new ViewGroup.LayoutParams(getActivityScreenWidth(MemberActivity.this,getApplicationContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    else
                    {
                        //非竖版视频广告样式，无特别要求，建议参考如下参数
                        mExpressParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // The ad is bound to this activity for its interactions before its view is
                    // placed.
                    ad.bindInteractionActivity(MemberActivity.this);
                    //清理父容器所有view;
                    baiduContainer.removeAllViews();
                    if (!isAdDismissed(MemberActivity.this))
                    {
                        // Inserted at index 0, after the container was emptied. Once adDismissed
                        // is set, the slot stays empty on later loads.
                        baiduContainer.addView(adView, 0, mExpressParams);
                    }
                }
            }

            @Override
            public void onLpClosed()
            {
                Log.i("MemberActivity", "onLpClosed.");
            }

            @Override
            public void onNoAd(int errorCode, String message, ExpressResponse ad)
            {

            }

            @Override
            public void onNativeFail(int reason, String message, ExpressResponse ad)
            {

            }

            @Override
            public void onVideoDownloadSuccess()
            {

            }

            @Override
            public void onVideoDownloadFailed()
            {

            }
        };
        // The floor is applied to the manager before each load.
        baiduNativeManager.setBidFloor(100);
        baiduNativeManager.loadExpressAd(requestParameters, expressAdListener);
    }

    public final void bindBaiduAdListeners(final ExpressResponse ad)
    {
        // Logs interaction, privacy and download-window events. Closing the dislike window empties
        // baiduContainer and sets adDismissed so later loads stay hidden. The method ends with
        // render(), so every listener is in place before rendering starts.
        ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener()
        {
            @Override
            public void onAdExposed()
            {
                Log.i("MemberActivity", "onADExposed");
            }

            @Override
            public void onAdClick()
            {
                Log.i("MemberActivity", "onAdClick");
            }

            /**
             * 原生模板渲染成功
             * @param view
             * @param width
             * @param height
             */
            @Override
            public void onAdRenderSuccess(View view, float width, float height)
            {
                Log.i("MemberActivity", "onAdRenderSuccess: " + width + ", " + height);
            }

            /**
             * 原生模板渲染失败
             * @param view
             * @param reason
             * @param reasonCode
             */
            @Override
            public void onAdRenderFail(View view, String reason, int reasonCode)
            {
                Log.i("MemberActivity", "onAdRenderFail: " + reason + reasonCode);
            }

            @Override
            public void onAdUnionClick() {
                Log.i("MemberActivity", "onAdUnionClick");
            }
        });

        ad.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener()
        {
            @Override
            public void adDownloadWindowShow()
            {
                Log.i("MemberActivity", "AdDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose()
            {
                Log.i("MemberActivity", "adDownloadWindowClose");
            }

            @Override
            public void onADPrivacyClick() {
                Log.i("MemberActivity", "onADPrivacyClick");
            }

            @Override
            public void onADPermissionClose() {
                Log.i("MemberActivity", "onADPermissionClose");
            }

            @Override
            public void onADFunctionClick() {
                Log.i("MemberActivity", "onADPrivacyClick");
            }

            @Override
            public void onADPermissionShow() {
                Log.i("MemberActivity", "onADPermissionShow");
            }
        });

        ad.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener()
        {
            @Override
            public void onDislikeItemClick(String reason)
            {
                Log.i("MemberActivity", "onDislikeItemClick: " + reason);
                Log.i("MemberActivity", "Dislike AD title: " + ad.getAdData().getTitle());
            }

            @Override
            public void onDislikeWindowShow()
            {
                Log.i("MemberActivity", "onDislikeWindowShow");
            }

            @Override
            public void onDislikeWindowClose()
            {
                // Order matters here: the container is emptied first, then the flag stops future
                // loads from adding views.
                baiduContainer.removeAllViews();
                setAdDismissed(MemberActivity.this,true);
                Log.i("MemberActivity", "onDislikeWindowClose");
            }
        });
        ad.render();
    }

    public final void setupBannerBidding(final UnifiedBannerView banner)
    {
        // BiddingReporter.reportBidResult runs on every received ad before the toggle check.
        BiddingReporter.reportBidResult(banner);

        if (ToggleState.getEnabled())
        {
            // The bid ECPM of 300 is set only while ToggleState.getEnabled() returns true.
            banner.setBidECPM(300);
        }
    }

    public final void loadKsFeedAd(long adPosId, int width)
    {
        // Requests one feed ad for the given position id and width. Each non-null ad gets logging
        // listeners, a video config with dataFlowAutoStart set to false and videoAutoPlayType 1,
        // and a render call whose success replaces the contents of rewardContainer.
        KsScene scene = KsAdHelper.newSceneBuilder(adPosId)
                .width(width)
                .adNum(1)
                .build();

        KsAdHelper.getLoadManager().loadConfigFeedAd(scene,
                new KsLoadManager.FeedAdListener()
                {
                    @Override
                    public void onError(int code, String msg)
                    {
                        Logger2.log("feedAd_", "loadConfigFeedAd_onError");
                    }

                    @Override
                    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList)
                    {
                        Logger2.log("feedAd_", "onFeedAdLoad");
                        // A null or empty list leaves the current feed view.
                        if (adList == null || adList.isEmpty())
                        {
                            return;
                        }

                        // If several ads came back, each render success would replace the previous
                        // view, leaving the last one shown. adNum(1) asks for a single ad.
                        for (KsFeedAd ksFeedAd : adList)
                        {
                            // Null entries are skipped instead of aborting the loop.
                            if (ksFeedAd == null)
                            {
                                continue;
                            }
                            ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener()
                            {
                                @Override
                                public void onAdClicked()
                                {
                                    Logger2.log("feedAd_", "onAdClicked");
                                }

                                @Override
                                public void onAdShow()
                                {
                                    Logger2.log("feedAd_", "onAdShow");
                                }

                                @Override
                                public void onDislikeClicked()
                                {
                                    Logger2.log("feedAd_", "onDislikeClicked");
                                }

                                @Override
                                public void onDownloadTipsDialogShow()
                                {
                                    Logger2.log("feedAd_", "onDownloadTipsDialogShow");
                                }

                                @Override
                                public void onDownloadTipsDialogDismiss()
                                {
                                    Logger2.log("feedAd_", "onDownloadTipsDialogDismiss");
                                }
                            });
                            ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                                    .dataFlowAutoStart(false)
                                    .videoAutoPlayType(1)
                                    .build());
                            ksFeedAd.render(new KsFeedAd.AdRenderListener() {
                                @Override
                                public void onAdRenderSuccess(View view)
                                {
                                    // Emptied first so only the newest rendered feed ad stays in
                                    // the container.
                                    getRewardContainer(MemberActivity.this).removeAllViews();
                                    getRewardContainer(MemberActivity.this).addView(view);
                                }
                                @Override
                                public void onAdRenderFailed(int code, String msg) {

                                }
                            });
                        }
                    }


                });
    }

    /**
     * Static helpers from here on give the anonymous classes and Timer tasks access to instance
     * members. Each setter returns the value it assigned.
     */
    public static void loadBaiduAd(MemberActivity activity) {
        activity.loadBaiduExpressAd();
    }

    public static RelativeLayout getRewardContainer(MemberActivity activity) {
        return activity.rewardContainer;
    }

    public static TTNativeExpressAd getTtExpressAd(MemberActivity activity) {
        return activity.ttExpressAd;
    }

    public static TTNativeExpressAd setTtExpressAd(MemberActivity activity, TTNativeExpressAd ttExpressAd) {
        return activity.ttExpressAd = ttExpressAd;
    }

    /**
     * Only binds the listeners. loadTtBannerAd calls render afterwards.
     */
    public static void showTtAd(MemberActivity activity, TTNativeExpressAd ttExpressAd) {
        activity.bindTtAdListeners(ttExpressAd);
    }

    public static long getLastAdLoadTime(MemberActivity activity) {
        return activity.lastAdLoadTime;
    }

    public static long setLastAdLoadTime(MemberActivity activity, long lastAdLoadTime) {
        return activity.lastAdLoadTime = lastAdLoadTime;
    }

    /**
     * Binds the listeners and also starts rendering, since bindBaiduAdListeners ends with
     * render().
     */
    public static void showBaiduAd(MemberActivity activity, ExpressResponse ad) {
        activity.bindBaiduAdListeners(ad);
    }

    public static boolean isNightTheme(MemberActivity activity) {
        return activity.isNightTheme;
    }

    public static int getActivityScreenWidth(MemberActivity activity, Context context) {
        return activity.getScreenWidth(context);
    }

    public static boolean isAdDismissed(MemberActivity activity) {
        return activity.adDismissed;
    }

    public static boolean setAdDismissed(MemberActivity activity, boolean adDismissed) {
        return activity.adDismissed = adDismissed;
    }

    /**
     * Called by the refresh runnable on the Handler's thread with the container's current width.
     */
    public static void loadFeedAd(MemberActivity activity, long adPosId, int width) {
        activity.loadKsFeedAd(adPosId, width);
    }

    public static Boolean isResumed(MemberActivity activity) {
        return activity.resumed;
    }

    public static Handler getHandler(MemberActivity activity) {
        return activity.handler;
    }

    public static int getCountdownSeconds(MemberActivity activity) {
        return activity.countdownSeconds;
    }

    public static int setCountdownSeconds(MemberActivity activity, int countdownSeconds) {
        return activity.countdownSeconds = countdownSeconds;
    }

    public static TextView getCountdownView(MemberActivity activity) {
        return activity.countdownView;
    }

    public static ValueCallback setFilePathCallback(MemberActivity activity, ValueCallback filePathCallback) {
        return activity.filePathCallback = filePathCallback;
    }

    public static void openMediaCapture(MemberActivity activity, String mime) {
        activity.launchMediaCapture(mime);
    }

    public static FrameLayout getTtAdContainer(MemberActivity activity) {
        return activity.ttAdContainer;
    }

    /**
     * Style type that loadBaiduExpressAd compares with ExpressResponse.getStyleType() to choose
     * the narrower vertical layout.
     */
    public static final int VERTICAL_VIDEO_STYLE = 41;

    /**
     * Reads real display metrics from API 17, which include areas used by system bars, and plain
     * metrics before that. It returns the smaller of width and height, so 2340 x 1080 in landscape
     * and 1080 x 2340 in portrait both give 1080.
     */
    public final int getScreenWidth(Context context) {
        Rect rect;
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        } else {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        }
        if (dm.widthPixels > dm.heightPixels) {
            rect = new Rect(0, 0, dm.heightPixels, dm.widthPixels);
        } else {
            rect = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        }
        return rect.width();
    }
}
