/*
 * Runs the app's main screen: one activity that swaps tab fragments inside the frame_main
 * container and restyles the bottom bar, tab icons, labels and selected-word badge to match. On
 * first use it shows a privacy dialog and waits for the agree button in onClick. Otherwise
 * initMainContent picks the first fragment, registers a receiver that finishes the activity, and
 * starts the ad, analytics and push SDKs when agreement or phone-state permission is present.
 * Every tab and dialog click goes through onClick into setTabSwitch. setTabSwitch stores the
 * chosen view id and an "index" value in the "Tabinfo" preferences, which onResume reads back to
 * restore the bar. currentFragmentName and the current label texts are shared state that decide
 * which branch runs on back presses, tab clicks and resume.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;
import com.qq.e.comm.managers.GDTAdSdk;

import app.config.GradeConfig;
import app.ui.listadapter.ToggleState;
import app.core.DatabaseInitializer;
import app.core.DialogUtil;
import app.dialog.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//APP主界面Activity
//首页、选词筛、硕果+答案
public class MainActivity extends BaseActivityZCXYWithStatusBar
        implements View.OnClickListener {

    /**
     * Static so the TimerTask in handleBackPress can reach it through setExitFlag. It is true only
     * during the 2000 ms window after a first back press, and a second press inside that window
     * triggers the exit broadcast.
     */
    public static Boolean exitFlag = false;        //退出程序时的标记
    //首页
    public HomeTabFragment homeFragment;
    public LinearLayout historyTabLayout;
    public LinearLayout optionalTabLayout;
    /**
     * Shows the optional fragment's selected-word count when it is above zero. setTabImageNomal
     * and most tab branches hide it again.
     */
    public TextView countBadge;                    //所选的词
    public ImageView leftTabIcon;
    public ImageView centerTabIcon;
    public ImageView historyIcon;
    /**
     * Created lazily by setTabSwitch or re-linked in onAttachFragment. It is the source of the
     * selected words sent to the word basket in the R.id.tab_history_word_basket branch.
     */
    public HistoryTabFragment historyFragment;
    //选词筛
    public OptionalTabFragment optionalFragment;
    //硕果+答案
    public AchievementTabFragment achievementFragment;
    /**
     * hideAllFragments replaces this with the fragment manager's own list, so the initial empty
     * ArrayList is only a placeholder until the first tab switch.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Opened in onCreate as "Tabinfo". It holds "TabContent", the last view id passed to
     * setTabSwitch, and "index", which is 85, 1 or 0 depending on which home or enter-moxie view
     * was last shown. onResume reads both values.
     */
    public SharedPreferences mTabInfo;              //切换TAB的编号

    /**
     * Called from the Timer thread in handleBackPress to close the double-press window. Returns
     * the value it just stored.
     */
    public static Boolean setExitFlag(Boolean flag) {
        exitFlag = flag;
        return exitFlag;
    }

    /**
     * Hidden by the history, optional and achievement branches of setTabSwitch and onResume, and
     * shown again for the home and enter-moxie views.
     */
    public LinearLayout bottomBar;              //底部
    public ImageView homeIcon;                      //进入墨写+首页图片
    public TextView homeLabel;                     //进入墨写+首页字
    /**
     * Written by onAttachFragment and by every setTabSwitch branch. onKeyDown and onResume compare
     * it against fixed names to choose a branch, so a new tab branch must set it consistently.
     */
    public String currentFragmentName;

    public HistoryListTabFragment historyListFragment;
    public EntermoxieTabFragment entermoxieFragment;            //进入墨写

    /**
     * Refreshed on every setTabSwitch call before any fragments are hidden or shown.
     */
    public FragmentManager mFragmentManager;

    //history标记
    public TextView historyLabel;
    public TextView optionalLabel;

    public final String tag = "MainActivity";

    /**
     * Created and registered in initMainContent. It stays null when the privacy dialog is still
     * pending, which is why onDestroy checks it before unregistering.
     */
    public MsgReceiver msgReceiver;

    public CheckBox checkBox;

    /**
     * Its action matches the IntentFilter given to msgReceiver, so sending it from handleBackPress
     * reaches this activity's receiver, which calls finish().
     */
    public Intent exitIntent = new Intent("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");

    /**
     * Kept from onCreate so that dialog buttons handled later in onClick can call initMainContent
     * with the same bundle.
     */
    public Bundle savedInstanceState;

    //数据库文件所在目录
    public final String dbPath = MainApplication.getInstance().getApplicationContext()
            .getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai";

    //缺少的权限
    public List<String> lackedPermission = new ArrayList<>();

    /**
     * The "isAgreement" preferences. The key defaults to false and is set to true by the agree
     * button, by every tab click, and in onCreate when the database file is missing but
     * phone-state permission is granted.
     */
    public SharedPreferences m_preferencesIsAgreement;

    /**
     * The "isFirstUse" preferences. The key defaults to true, so a fresh install shows the privacy
     * dialog, and it is set to false only by the agree button.
     */
    public SharedPreferences m_preferencesIsFirstUse;

    /**
     * Refreshed from "isAgreement" at each initMainContent call and used there to decide whether
     * push initialisation runs.
     */
    public boolean agreed = false;

    /**
     * Static and called from InitAd with the activity as context. It switches ToggleState on
     * before building the SdkConfig, so that flag is set before KsAdSDK.init runs.
     */
    static public void initKSSDK(Context context) {
        ToggleState.setEnabled(true);
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")  //产品 ID
                .appName("默写派")  //产品名
                .showNotification(true) // 是否显示下载通知栏
                .debug(true) // 是否开启 debug 模式日志输出
                .build();
        KsAdSDK.init(context, sdkConfig);
    }

    /**
     * Starts every ad and analytics SDK in sequence: GDTAdSdk, the Baidu config plus its
     * permission switches, KsAdSDK, then TTAdSdk and AppLog. Only onClick's agree branch calls it,
     * after both agreement flags have been committed.
     */
    public void InitAd() {
        GDTAdSdk.init(getApplicationContext(), "YOUR_GDT_APP_ID");

        //百度广告初始化
        BDAdConfig config_bd = new BDAdConfig.Builder()
                .setAppName("默写派")
                .setAppsid("YOUR_BAIDU_APP_SID")
                .setWXAppid("YOUR_WX_APP_ID") // 微信开放平台申请的appid
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)  // 设置APP下载弹窗样式
                        .setDlDialogAnimStyle(0) // 设置APP下载弹窗进出动画
                        .build())
                .build(this);
        // The BDAdConfig built above takes effect only once init() is called on it.
        config_bd.init();
        //百度广告权限设置
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        //快手广告初始化
        initKSSDK(this);


        //穿山甲初始化
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .build());
        // start() is called after TTAdSdk.init so it runs against the config just built. Both
        // callbacks only log, and a failure does not stop the AppLog setup below.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(tag, "success: " + TTAdSdk.isInitSuccess());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(tag, "fail:  code = " + code + " msg = " + msg);
            }
        });

        // AppLog is configured with the same app id as TTAdSdk and a channel string. Encryption
        // and compression are switched on before AppLog.init, which is called last so every
        // setting above is in place.
        InitConfig config = new InitConfig("YOUR_PANGLE_APP_ID", "your_channel");
        config.setUriConfig(0);
        AppLog.setEncryptAndCompress(true);
        config.setAutoStart(true);
        config.setAutoStart(true);
        AppLog.init(this, config);

    }

    /**
     * Chooses the first fragment, registers the exit receiver and starts SDKs. It runs from
     * onCreate when the app is not on first use, and from onClick after the privacy dialog is
     * accepted or its other button is pressed.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public final void initMainContent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Extras come from whoever started this activity. A "fragmentName" of "enter_moxie" asks
        // for the optional tab shown under the frame_layout_entermoxie branch of setTabSwitch.
        Bundle extras = intent.getExtras();
        // A declined privacy dialog built the content already: agreeing later keeps its fragments
        // and replaces its receiver.
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
        } else if (extras != null) {
            try {
                // If extras exist but lack "fragmentName", getString returns null and equals
                // throws. The catch below then shows the home fragment. With any other non-null
                // value, no branch runs and no fragment is added here.
                if (extras.getString("fragmentName")
                        .equals("enter_moxie")) {
                    //显示墨写主页
                    this.setTabSwitch(R.id.frame_layout_entermoxie);
                }
            } catch (Exception e) {
                //显示首页
                leftTabIcon.setImageResource(R.drawable.entermoxie_icon);
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                SharedPreferences.Editor editor = mTabInfo.edit();
                // onResume's switch has no case for frame_layout_home, so on resume the bar keeps
                // the look set here apart from the reset done by setTabImageNomal.
                editor.putInt("TabContent", R.id.frame_layout_home);    //底部进入墨写+首页下方字样
                editor.commit();
                homeFragment = new HomeTabFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.frame_main, homeFragment)
                        .commit();
            }
        } else if (savedInstanceState == null) {
            //显示首页
            leftTabIcon.setImageResource(R.drawable.entermoxie_icon);
            homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
            SharedPreferences.Editor editor = mTabInfo.edit();
            editor.putInt("TabContent", R.id.frame_layout_home);    //底部进入墨写+首页下方字样
            editor.commit();
            homeFragment = new HomeTabFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_main, homeFragment)
                    .commit();
        }

        msgReceiver = new MsgReceiver();    //设置广播接收

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
        // From here on, any broadcast with this action finishes the activity until onDestroy
        // unregisters the receiver.
        registerReceiver(msgReceiver, intentFilter);
        // True when push and GS initialisation below should run: either agreement is stored, or
        // phone-state permission was found and the ad SDKs were started in this method.
        Boolean adFlag = false;
        m_preferencesIsAgreement = getSharedPreferences("isAgreement", MODE_PRIVATE);
        agreed = m_preferencesIsAgreement.getBoolean("isAgreement", false);
        // When agreement is stored, only push and GS start here. The ad SDKs were started by
        // InitAd at the moment of agreement.
        if (agreed) {  //是否同意
            adFlag = true;
        } else {   //已有读取手机状态权限时初始化广告
            // Without stored agreement but with phone-state permission granted, GDT, TTAdSdk and
            // AppLog start with the same settings as InitAd. The Baidu and Kuaishou SDKs are not
            // started on this path.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                GDTAdSdk.init(getApplicationContext(), "YOUR_GDT_APP_ID");
                TTAdSdk.init(this,
                        new TTAdConfig.Builder()
                                .appId("YOUR_PANGLE_APP_ID")
                                .allowShowNotify(true)
                                .debug(true)
                                .directDownloadNetworkType(4, 3)
                                .supportMultiProcess(false)
                                .build());
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i(tag, "success: " + TTAdSdk.isInitSuccess());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(tag, "fail:  code = " + code + " msg = " + msg);
                    }
                });
                InitConfig config = new InitConfig("YOUR_PANGLE_APP_ID", "your_channel");
                config.setUriConfig(0);
                AppLog.setEncryptAndCompress(true);
                config.setAutoStart(true);
                config.setAutoStart(true);
                AppLog.init(this, config);
                adFlag = true;
            }
        }

        if (adFlag) {
            // PushManager and GsManager are given the application context. The debug logger
            // forwards every SDK log line to the "PUSH_LOG" tag.
            PushManager.getInstance().initialize(this.getApplicationContext());
            GsManager.getInstance().init(this.getApplicationContext());
            PushManager.getInstance().setDebugLogger(MainActivity.this, new IUserLoggerInterface() {

                @Override
                public void log(String s) {
                    Log.i("PUSH_LOG", s);
                }
            });
        }
    }

    /**
     * Pins the font scale for this activity. Whenever the system scale is not 1, the configuration
     * is reset to defaults and applied to the shared Resources. For example, a user setting of 1.3
     * makes this activity lay out text at 1.0, so the bottom bar and labels keep their designed
     * sizes.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1){
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 隐藏其他fragment
     */
    public void hideAllFragments(FragmentManager manager) {
        // Takes the manager's current fragments and hides all of them in one committed
        // transaction. setTabSwitch then shows or adds only its target in a second transaction, so
        // each fragment is added to frame_main once and afterwards only toggled. A null list skips
        // the transaction.
        fragments = manager.getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.hide(fragments.get(i));
            }
            transaction.commit();
        }
    }

    /**
     * Reloads "isFirstUse". While it is still true, the privacy dialog is shown again, so tab
     * clicks before agreement keep returning to it.
     */
    public final void checkFirstUse() {
        m_preferencesIsFirstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        boolean isFirst = m_preferencesIsFirstUse.getBoolean("isFirstUse", true);
        if (isFirst) {
            DialogHelper.showUserAgreementDialog(MainActivity.this, MainActivity.this);
        } else {
            lackedPermission.clear();
            if (!(lackedPermission.size() == 0) && !isFinishing()) {
                DialogUtil.showOptionalHintDialog(MainActivity.this, true, "温馨提示", "为确保您正常使用默写听读功能，默写派即将【获取手机状态信息权限】",
                        "确定", MainActivity.this);
            }
        }
    }

    /**
     * Double-press-to-exit. The first press sets exitFlag, shows a toast, and schedules a Timer
     * task that clears the flag 2000 ms later on the Timer's own thread. A press inside that
     * window sends the exit broadcast, which msgReceiver turns into finish().
     */
    public final void handleBackPress() {
        if (!exitFlag) {
            exitFlag = true;
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {  //task
                @Override
                public void run() {
                    MainActivity.setExitFlag(false);
                }
            }, 2000);
        } else
        {
            //通知结束程序
            exitIntent.putExtra("", "");
            sendBroadcast(exitIntent);
        }

    }

    /**
     * Handles the back key before falling back to the exit logic. From the optional word-filter
     * tab it goes to the enter-moxie view, and from the history list it goes to the history tab.
     * The method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The "选词筛" text is set by the frame_layout_entermoxie branch of setTabSwitch and by
            // onResume. Going back from there takes the R.id.tab_entermoxie branch, which shows the
            // enter-moxie fragment with the bottom bar visible.
            if (optionalLabel.getText() == "选词筛") {
                setTabImageNomal();
                setTabSwitch(R.id.tab_entermoxie);
            } else if (currentFragmentName == "HistoryListTabFragment") {
                setTabImageNomal();
                setTabSwitch(R.id.frame_layout_shouye);
            } else {
                handleBackPress();
            }
        }
        return false;
    }

    /**
     * Request code used by onClick's permission button. Results carrying it take the first branch
     * of onRequestPermissionsResult.
     */
    private static final int REQUEST_ID = 1024;

    // 被拒绝的权限
    public String[] permissionNames;
    /**
     * Count of entries written into permissionNames by the non-REQUEST_ID branch of
     * onRequestPermissionsResult. It is never reset there, so it grows across calls.
     */
    public int permissionCount = 0;

    /**
     * For REQUEST_ID, a denied result while phone-state permission is still missing shows a dialog
     * offering the app settings page. onClick's R.id.btn_permission_confirm branch then opens that page. Results
     * for any other code go to the name-collecting branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(REQUEST_ID == requestCode) {
            if((REQUEST_ID != requestCode || !allPermissionsGranted(grantResults))
                    && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showPermissionDialog(this, this, "禁止默写派【获取手机状态信息权限】后，无法正常使用默写听读功能，是否前往设置中开启默写派的【获取手机状态信息权限】？");
            }
        } else {
            // Any Throwable raised while collecting denied names is caught here and only printed,
            // so a permission result never crashes the activity.
            try {
                if (permissions != null && permissions.length > 0) {
                    StringBuilder sb = null;
                    int count = 0;
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (sb == null) {
                                sb = new StringBuilder();
                            }
                            String permission = permissions[i];
                            permissionNames[permissionCount++] = permissions[i];
                        }
                    }

                    for (; count < permissionCount; count++) {
                        if (permissionNames[count].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || permissionNames[count].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查权限是否全部允许
     */
    public final boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must run after setContentView and before setClickListeners, onResume or any setTabSwitch
     * call, because all of those use the fields bound here. The starting label "硕果+答案" is the text
     * that setTabSwitch's frame_layout_shaixuan branch checks to open the achievement fragment.
     */
    public final void initViews() {
        LinearLayout homeTabLayout = (LinearLayout) findViewById(R.id.frame_layout_home);
        historyTabLayout = (LinearLayout) findViewById(R.id.frame_layout_shouye);
        optionalTabLayout = (LinearLayout) findViewById(R.id.frame_layout_shaixuan);
        leftTabIcon = (ImageView) findViewById(R.id.polymin);
        historyIcon = findViewById(R.id.historyicon);
        centerTabIcon = (ImageView) findViewById(R.id.syguoanda);
        homeLabel = (TextView) findViewById(R.id.moxiepai_shouye);
        historyLabel = findViewById(R.id.label_history_tab);
        optionalLabel = (TextView) findViewById(R.id.label_optional_tab);
        countBadge = (TextView) findViewById(R.id.count_badge);
        LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.body_zgad);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        homeIcon = findViewById(R.id.frame_layout_shouye_icon);

        optionalLabel.setText("硕果+答案");
        // The left icon stays hidden until a tab that hides the bottom bar makes it visible.
        leftTabIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Links fragment fields to fragments as they attach, including those the fragment manager
     * restores after recreation. A field is filled only while it is still null.
     * currentFragmentName takes the name of the last matching fragment to attach.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        Log.i(tag, "onAttachFragment");
        super.onAttachFragment(fragment);
        if (homeFragment == null) {
            if (fragment instanceof HomeTabFragment) {
                currentFragmentName = "HomeTabFragment";
                homeFragment = (HomeTabFragment) fragment;
            }
        }
        if (achievementFragment == null) {
            if (fragment instanceof AchievementTabFragment) {
                currentFragmentName = "ShuoguoTabFragment";
                achievementFragment = (AchievementTabFragment) fragment;
            }
        }
        if (historyFragment == null) {
            if (fragment instanceof HistoryTabFragment) {
                currentFragmentName = "HistoryTabFragment";
                historyFragment = (HistoryTabFragment) fragment;
            }
        }
        if (entermoxieFragment == null) {
            if (fragment instanceof EntermoxieTabFragment) {
                currentFragmentName = "EntermoxieTabFragment";
                entermoxieFragment = (EntermoxieTabFragment) fragment;
            }
        }
        if (optionalFragment == null) {
            if (fragment instanceof OptionalTabFragment) {
                currentFragmentName = "OptionalTabFragment";
                optionalFragment = (OptionalTabFragment) fragment;
            }
        }
        if (historyListFragment == null) {
            if (fragment instanceof HistoryListTabFragment) {
                currentFragmentName = "HistoryListTabFragment";
                historyListFragment = (HistoryListTabFragment) fragment;
            }
        }
    }

    /**
     * The outer switch handles buttons in the dialogs shown by DialogUtil and DialogHelper (the
     * user-agreement dialog), which all use fixed
     * numeric ids. Anything else falls to default, where the bound tab views are handled.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onClick(View v) {
        Log.i(tag, "onClick");
        int i = 0;
        switch (v.getId()) {
            //申请缺少的权限
            case R.id.btn_iknow: {
                DialogUtil.dismissDialog();
                String[] requestPermissionNames = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissionNames);
                requestPermissions(requestPermissionNames, REQUEST_ID);
                break;
            }
            case R.id.btn_permission_cancel:
                DialogUtil.dismissDialog();
                break;
            //前往应用设置页
            case R.id.btn_permission_confirm: {
                DialogUtil.dismissDialog();
                // Opens the system app-details settings page for this package, where the user can
                // grant the phone-state permission that was refused.
                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(settingsIntent);
                break;
            }
            // Closes the dialog and builds the main content without storing agreement, so
            // isFirstUse stays true and the privacy dialog returns on the next launch.
            case R.id.btn_userAgreementPolicyCancel:
                DialogHelper.dismissDialog();
                initMainContent(savedInstanceState);
                break;
            //同意隐私协议
            case R.id.btn_userAgreementPolicyOK:
                // Reads the agreement checkbox from the dialog currently held by DialogHelper. Only
                // when it is ticked are both flags committed. The commit happens before
                // checkFirstUse so that it sees isFirstUse as false, then the content is built and
                // InitAd starts the SDKs. An unticked box only shows a toast and leaves the dialog
                // open.
                checkBox = (CheckBox) DialogHelper.getDialog().findViewById(R.id.cb_userAgreementPolicy);
                if (checkBox.isChecked()) {
                    DialogHelper.dismissDialog();
                    SharedPreferences.Editor firstUseEditor = m_preferencesIsFirstUse.edit();
                    firstUseEditor.putBoolean("isFirstUse", false);
                    firstUseEditor.commit();
                    SharedPreferences.Editor agreementEditor = m_preferencesIsAgreement.edit();
                    agreementEditor.putBoolean("isAgreement", true);
                    agreementEditor.commit();
                    checkFirstUse();
                    initMainContent(savedInstanceState);
                    InitAd();
                    break;
                }
                Toast.makeText(getApplication(), R.string.UserAgreementPolicyWarning, Toast.LENGTH_LONG).show();
                break;
            // Handles the tab views bound in setClickListeners. For the four listed ids,
            // checkFirstUse runs first, which shows the privacy dialog again if it was never
            // accepted. The code then stores isAgreement as true for every tab click.
            default: {
                switch (v.getId()) {
                    case R.id.frame_layout_shouye_icon:
                    case R.id.frame_layout_shouye:
                    case R.id.frame_layout_shaixuan:
                    case R.id.moxiepai_shouye:
                        checkFirstUse();
                        break;
                    default:
                        break;
                }

                //点击已同意
                SharedPreferences.Editor agreementEditor = m_preferencesIsAgreement.edit();
                agreementEditor.putBoolean("isAgreement", true);
                agreementEditor.commit();

                // Retries DatabaseInitializer.prepareDatabases until it returns 0, sleeping 200 ms
                // on the UI thread between tries. If it always fails, there are 7 calls, 1400 ms
                // of sleep, and toasts at i = 6 and i = 7 before the break. A first call returning
                // 0 skips the loop.
                while (DatabaseInitializer.prepareDatabases(this) != 0) {
                    ++i;
                    try {
                        Thread.sleep(200);
                    } catch (Exception ignororedException) {
                        ;
                    }
                    if (i > 5)
                    {

                        Toast.makeText(getApplication(), "MainActivityOnClick拷贝数据库失败", Toast.LENGTH_LONG)
                                .show();
                    }
                    if (i > 6)
                        break;
                }

                // Styles are reset first so the target branch of setTabSwitch starts from the
                // default colours and icons. The clicked view's id is then passed through as the
                // tab view id.
                setTabImageNomal();
                setTabSwitch(v.getId());
                break;
            }
        }
    }

    /**
     * The bundle is saved before anything else so later dialog handlers can reuse it. Views are
     * bound before listeners are attached. On first use only the privacy dialog is shown and
     * content building waits for onClick. Otherwise content is built, and the database files are
     * prepared when the core database is missing and phone-state permission is granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(tag, "onCreate");
        this.savedInstanceState = savedInstanceState;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // "TabContent" and "index" are read from this same file in onResume, so writes in
        // setTabSwitch must use it too.
        mTabInfo = getSharedPreferences("Tabinfo", MODE_MULTI_PROCESS); //切换至不同Tab的标识

        initViews();

        setClickListeners();

        //是否同意标志
        m_preferencesIsAgreement = getSharedPreferences("isAgreement", MODE_PRIVATE);

        //是否第一次登录
        m_preferencesIsFirstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE);

        //存在第一次登录标志
        boolean isFirst = m_preferencesIsFirstUse.getBoolean("isFirstUse", true);

        //true,第一次登录，需要同意协议
        if (isFirst) {
            DialogHelper.showUserAgreementDialog(MainActivity.this, MainActivity.this);
        } else {
            initMainContent(this.savedInstanceState);

            // The core database is expected in the app's external files directory under
            // db_moxiepai, named by GradeConfig.dbFileName. Its absence is what triggers the copy
            // below.
            String filePath = dbPath + "/" + GradeConfig.dbFileName;
            File databaseCore = new File(filePath);
            //检查是否存在数据库文件
            if (!databaseCore.exists()) {
                //检查权限是否打开
                Boolean permissionGranted = (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
                // With the permission present, agreement is stored as true, then the same
                // seven-try retry loop as onClick prepares the databases. Without the permission,
                // nothing is copied here.
                if (permissionGranted) {  //存在读取手机状态权限

                    //点击已同意
                    SharedPreferences.Editor agreementEditor = m_preferencesIsAgreement.edit();
                    agreementEditor.putBoolean("isAgreement", true);
                    agreementEditor.commit();

                    int i = 0;
                    while (DatabaseInitializer.prepareDatabases(this) != 0) {
                        ++i;
                        try {
                            Thread.sleep(200);
                        } catch (Exception ignororedException) {
                            ;
                        }
                        if (i > 5)
                        {

                            Toast.makeText(getApplication(), "MainActivityOnCreate拷贝数据库失败", Toast.LENGTH_LONG)
                                    .show();
                        }
                        if (i > 6)
                            break;
                    }
                }
            }
        }
    }

    /**
     * msgReceiver is null when the activity ends while the privacy dialog is still pending.
     * Unregistering a receiver that was never registered would throw IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束程序
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
        }
        Log.i(tag, "onDestroy");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(tag, "onRestart");
    }

    /**
     * Rebuilds the bottom-bar look from the stored tab id and index after setTabImageNomal resets
     * it. With nothing stored, both read 0 and the default case leaves the reset look as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(tag, "onResume");
        int storedTabId = mTabInfo.getInt("TabContent", 0);
        int resumeIndex = mTabInfo.getInt("index", 0);
        setTabImageNomal();
        switch (storedTabId) {
            case R.id.rel_container:
            case R.id.polymin:
            case R.id.frame_layout_shouye_icon:
            case R.id.moxiepai_shouye:
                bottomBar.setVisibility(View.VISIBLE);
                // setTabSwitch stores 85 when it shows the enter-moxie fragment and 1 when it
                // shows the home fragment. For example, after switching to enter-moxie the label
                // is restored as "首页" with the plain icon, and otherwise as "进入默写".
                if (resumeIndex == 85) {
                    homeIcon.setImageResource(R.drawable.entermoxie_icon);
                    leftTabIcon.setVisibility(View.INVISIBLE);
                    homeLabel.setText("首页");
                    break;
                }
                homeIcon.setImageResource(R.drawable.entermoxie_tab_view);
                leftTabIcon.setVisibility(View.INVISIBLE);
                homeLabel.setText("进入默写");
                break;
            case R.id.frame_layout_shouye:
                homeLabel.setText("首页");
                bottomBar.setVisibility(View.INVISIBLE);
                leftTabIcon.setVisibility(View.VISIBLE);
                historyIcon.setImageResource(R.drawable.tab_history_selected);
                historyLabel.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                optionalLabel.setText("硕果+答案");
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                countBadge.setVisibility(View.INVISIBLE);
                break;
            case R.id.frame_layout_optional_children:
                bottomBar.setVisibility(View.VISIBLE);
                homeIcon.setImageResource(R.drawable.entermoxie_icon);
                leftTabIcon.setVisibility(View.INVISIBLE);
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                homeLabel.setText("首页");
                optionalLabel.setText("硕果+答案");
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                countBadge.setVisibility(View.INVISIBLE);
                break;
            // This stored id belongs to the optional tab. Its full styling, including the badge,
            // is restored only while currentFragmentName still names OptionalTabFragment, and
            // otherwise the plain bottom-bar look is applied.
            case R.id.frame_layout_entermoxie:
                if (currentFragmentName == "OptionalTabFragment") {
                    leftTabIcon.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                    centerTabIcon.setImageResource(R.drawable.tab_optional_selected);
                    optionalLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    optionalLabel.setText("选词筛");
                    homeLabel.setText("首页");
                    homeLabel.setTextColor(ContextCompat.getColor(this, R.color.coloe_333333));
                    leftTabIcon.setImageResource(R.drawable.text_place_book);
                    // A fragment created here is only queried for its count and is not added to
                    // the container. Later tab switches add it when needed.
                    if (optionalFragment == null) {
                        optionalFragment = new OptionalTabFragment();
                    }
                    Integer countSelectedWord = optionalFragment.getSelectedCount();
                    if (countSelectedWord > 0) {
                        countBadge.setText(countSelectedWord.toString());
                        countBadge.setVisibility(View.VISIBLE);
                    } else {
                        countBadge.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                bottomBar.setVisibility(View.VISIBLE);
                homeIcon.setImageResource(R.drawable.entermoxie_icon);
                leftTabIcon.setVisibility(View.INVISIBLE);
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                homeLabel.setText("首页");
                optionalLabel.setText("硕果+答案");
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                countBadge.setVisibility(View.INVISIBLE);
                break;
            case R.id.frame_layout_entermoxie_children:
                bottomBar.setVisibility(View.VISIBLE);
                homeIcon.setImageResource(R.drawable.entermoxie_icon);
                leftTabIcon.setVisibility(View.INVISIBLE);
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                homeLabel.setText("首页");
                optionalLabel.setText("硕果+答案");
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                countBadge.setVisibility(View.INVISIBLE);
                break;
            // One stored id covers two views, told apart by the optional label text. "选词筛"
            // restores the optional styling and badge, and any other text restores the selected
            // achievement icon with a white label.
            case R.id.frame_layout_shaixuan:
                if("OptionalTabFragment".equals(currentFragmentName)){

                    optionalLabel.setText("选词筛");
                }
                homeLabel.setText("首页");
                bottomBar.setVisibility(View.INVISIBLE);
                leftTabIcon.setVisibility(View.VISIBLE);
                if(optionalLabel.getText() == "选词筛") {
                    centerTabIcon.setImageResource(R.drawable.tab_optional_selected);
                    optionalLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    if (optionalFragment == null) {
                        optionalFragment = new OptionalTabFragment();
                    }
                    Integer countSelectedWord = optionalFragment.getSelectedCount();
                    if (countSelectedWord > 0) {
                        countBadge.setText(countSelectedWord.toString());
                        countBadge.setVisibility(View.VISIBLE);
                    } else {
                        countBadge.setVisibility(View.INVISIBLE);
                    }
                }else{
                    centerTabIcon.setImageResource(R.drawable.tab_achievement_selected);
                    optionalLabel.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(tag, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(tag, "onStop");
    }

    /**
     * Finishes the activity for any intent matching the registered action, whatever its extras.
     * handleBackPress is one sender.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Requires initViews to have bound these five views. Their ids are not among onClick's dialog
     * ids, so their clicks reach the default branch and then setTabSwitch.
     */
    public final void setClickListeners() {
        leftTabIcon.setOnClickListener(this);
        historyTabLayout.setOnClickListener(this);
        optionalTabLayout.setOnClickListener(this);
        homeIcon.setOnClickListener(this);
        homeLabel.setOnClickListener(this);
    }

    /**
     * Resets all labels to the 333333 colour, the history icon to unselected, and hides the badge.
     * Tab branches then apply their own highlight on top. The left icon gets the same drawable
     * whether the home label reads "进入默写" or "首页".
     */
    public void setTabImageNomal() {

        if ( "进入默写" ==homeLabel.getText()){
            leftTabIcon.setImageResource(R.drawable.text_place_book);
        } else if ( "首页" ==homeLabel.getText()){
            leftTabIcon.setImageResource(R.drawable.text_place_book);
        }

        countBadge.setVisibility(View.INVISIBLE);

        int color = ContextCompat.getColor(this, R.color.coloe_333333);
        homeLabel.setTextColor(color);
        historyLabel.setTextColor(color);
        optionalLabel.setTextColor((color));
        historyIcon.setImageResource(R.drawable.tab_history_unselected);
    }

    /**
     * Stores tabViewId as "TabContent" for onResume, then hides every fragment in its own committed
     * transaction. A second transaction adds the target fragment the first time and only shows it
     * afterwards, and it is committed once at the end.
     */
    public void setTabSwitch(int tabViewId) {

        mTabInfo.edit().putInt("TabContent", tabViewId).commit();    //底部进入墨写+首页下方字样

        mFragmentManager = getSupportFragmentManager();
        hideAllFragments(mFragmentManager);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (tabViewId) {
            // These views toggle between two fragments by the home label text. For example, label
            // "进入默写" shows the enter-moxie fragment, changes the label to "首页" and stores index
            // 85. Clicking again shows the home fragment, changes the label back to "进入默写" and
            // stores index 1.
            case R.id.rel_container:
            case R.id.polymin:
            case R.id.frame_layout_shouye_icon:
            case R.id.moxiepai_shouye:
                setTabImageNomal();
                currentFragmentName = "HomeTabFragment";
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                optionalLabel.setText("硕果+答案");
                countBadge.setVisibility(View.INVISIBLE);
                if("首页" != homeLabel.getText()) {
                    bottomBar.setVisibility(View.VISIBLE);
                    homeIcon.setImageResource(R.drawable.entermoxie_icon);
                    leftTabIcon.setVisibility(View.INVISIBLE);
                    homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    homeLabel.setText("首页");

                    mTabInfo.edit().putInt("index", 85).commit();    //底部进入墨写+首页下方字样

                    if (entermoxieFragment == null) {
                        entermoxieFragment = new EntermoxieTabFragment();
                        transaction.add(R.id.frame_main, entermoxieFragment);
                    } else {
                        transaction.show(entermoxieFragment);
                    }
                }
                else {                                            //进入墨装至首页
                    bottomBar.setVisibility(View.VISIBLE);
                    homeIcon.setImageResource(R.drawable.entermoxie_tab_view);
                    leftTabIcon.setVisibility(View.INVISIBLE);
                    homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    homeLabel.setText("进入默写");

                    mTabInfo.edit().putInt("index", 1).commit();    //底部进入墨写+首页下方字样

                    if (homeFragment == null) {
                        homeFragment = new HomeTabFragment();
                        transaction.add(R.id.frame_main, homeFragment);
                    } else {
                        transaction.show(homeFragment);
                    }
                }
                break;
            // Always shows the enter-moxie fragment with the bottom bar, and stores index 85 so
            // onResume restores the "首页" label. onKeyDown uses this id to leave the optional
            // tab.
            case R.id.tab_entermoxie: {
                currentFragmentName = "EntermoxieTabFragment";
                bottomBar.setVisibility(View.VISIBLE);
                homeIcon.setImageResource(R.drawable.entermoxie_icon);
                leftTabIcon.setVisibility(View.INVISIBLE);
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                homeLabel.setText("首页");

                mTabInfo.edit().putInt("index", 85).commit();    //底部进入墨写+首页下方字样

                optionalLabel.setText("硕果+答案");
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                countBadge.setVisibility(View.INVISIBLE);

                if (entermoxieFragment == null) {
                    entermoxieFragment = new EntermoxieTabFragment();
                    transaction.add(R.id.frame_main, entermoxieFragment);
                } else {
                    transaction.show(entermoxieFragment);
                }
                break;
            }
            // Shows the history fragment, then opens SecondActivity on its word basket. The
            // selected words are passed as one string from Arrays.toString and the count as a
            // string. For example, the words {"山","水"} give "[山, 水]" with "selectWordCnt" "2".
            case R.id.tab_history_word_basket: {
                currentFragmentName = "HistoryTabFragment";
                if (historyFragment == null) {
                    historyFragment = new HistoryTabFragment();
                    transaction.add(R.id.frame_main, historyFragment);
                } else {
                    transaction.show(historyFragment);
                }
                Intent toWordBasket = new Intent(MainActivity.this, SecondActivity.class);
                Bundle dataToBasket = new Bundle();
                dataToBasket.putString("fragmentName", "word_basket_fragment");
                dataToBasket.putString("selectToWordBasket", Arrays.toString(historyFragment.getSelectedFlags()));
                dataToBasket.putString("selectWordCnt", historyFragment.getQuestionCount().toString());
                dataToBasket.putString("history", "false");
                toWordBasket.putExtras(dataToBasket);
                startActivity(toWordBasket);
                break;
            }
            //首页
            case R.id.frame_layout_shouye:
                currentFragmentName = "HistoryTabFragment";
                leftTabIcon.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                historyIcon.setImageResource(R.drawable.tab_history_selected);
                historyLabel.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                optionalLabel.setText("硕果+答案");
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                countBadge.setVisibility(View.INVISIBLE);
                homeLabel.setText("首页");

                mTabInfo.edit().putInt("index", 0).commit();    //底部进入墨写+首页下方字样

                leftTabIcon.setImageResource(R.drawable.text_place_book);
                if (historyFragment == null) {
                    historyFragment = new HistoryTabFragment();
                    transaction.add(R.id.frame_main, historyFragment);
                } else {
                    transaction.show(historyFragment);
                }
                break;
            // Opens the history list inside the same container. onKeyDown recognises it by
            // currentFragmentName and returns to the history tab.
            case R.id.tab_history_list:
                currentFragmentName = "HistoryListTabFragment";
                bottomBar.setVisibility(View.INVISIBLE);
                optionalLabel.setTextColor(ContextCompat.getColor(this, R.color.coloe_333333));
                optionalLabel.setText("硕果+答案");
                centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                countBadge.setVisibility(View.INVISIBLE);
                leftTabIcon.setVisibility(View.VISIBLE);
                homeLabel.setText("首页");
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.coloe_333333));

                mTabInfo.edit().putInt("index", 0).commit();    //底部进入墨写+首页下方字样

                leftTabIcon.setImageResource(R.drawable.text_place_book);
                if (historyListFragment == null) {
                    historyListFragment = new HistoryListTabFragment();
                    transaction.add(R.id.frame_main, historyListFragment);
                } else {
                    transaction.show(historyListFragment);
                }
                break;
            //选词筛
            case R.id.frame_layout_entermoxie:
                currentFragmentName = "OptionalTabFragment";
                leftTabIcon.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                centerTabIcon.setImageResource(R.drawable.tab_optional_selected);
                optionalLabel.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                optionalLabel.setText("选词筛");
                homeLabel.setText("首页");
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.coloe_333333));

                mTabInfo.edit().putInt("index", 0).commit();    //底部进入墨写+首页下方字样

                leftTabIcon.setImageResource(R.drawable.text_place_book);
                if (optionalFragment == null) {
                    optionalFragment = new OptionalTabFragment();
                    Integer countSelectedWord = optionalFragment.getSelectedCount();
                    if (countSelectedWord > 0) {
                        countBadge.setText(countSelectedWord.toString());
                        countBadge.setVisibility(View.VISIBLE);
                    } else {
                        countBadge.setVisibility(View.INVISIBLE);
                    }

                    transaction.add(R.id.frame_main, optionalFragment);
                } else {
                    Integer countSelectedWord = optionalFragment.getSelectedCount();
                    if (countSelectedWord > 0) {
                        countBadge.setText(countSelectedWord.toString());
                        countBadge.setVisibility(View.VISIBLE);
                    } else {
                        countBadge.setVisibility(View.INVISIBLE);
                    }
                    optionalFragment.refreshPending = true;
                    transaction.show(optionalFragment);
                }
                break;

            //硕果
            case R.id.frame_layout_shaixuan: {
                bottomBar.setVisibility(View.INVISIBLE);
                leftTabIcon.setVisibility(View.VISIBLE);
                if(optionalLabel.getText() == "硕果+答案"){
                    currentFragmentName = "AchievementFragment";
                    centerTabIcon.setImageResource(R.drawable.tab_achievement_unselected);
                    countBadge.setVisibility(View.INVISIBLE);
                    centerTabIcon.setImageResource(R.drawable.tab_achievement_selected);
                    optionalLabel.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                    homeLabel.setText("首页");
                    mTabInfo.edit().putInt("index", 0).commit();    //底部进入墨写+首页下方字样

                    leftTabIcon.setImageResource(R.drawable.text_place_book);
                    if (achievementFragment == null) {
                        achievementFragment = new AchievementTabFragment();
                        transaction.add(R.id.frame_main, achievementFragment);
                    } else {
                        achievementFragment.needsReload = true;
                        transaction.show(achievementFragment);
                    }
                }else{      //更新选中词汇数量
                    currentFragmentName = "OptionalTabFragment";
                    if (optionalFragment == null) {
                        optionalFragment = new OptionalTabFragment();
                        Integer countSelectedWord = optionalFragment.getSelectedCount();
                        if (countSelectedWord > 0) {
                            countBadge.setText(countSelectedWord.toString());
                            countBadge.setVisibility(View.VISIBLE);
                        } else {
                            countBadge.setVisibility(View.INVISIBLE);
                        }
                        transaction.add(R.id.frame_main, optionalFragment);
                    } else {
                        Integer countSelectedWord = optionalFragment.getSelectedCount();
                        if (countSelectedWord > 0) {
                            countBadge.setText(countSelectedWord.toString());
                            countBadge.setVisibility(View.VISIBLE);
                        } else {
                            countBadge.setVisibility(View.INVISIBLE);
                        }
                        transaction.show(optionalFragment);
                    }
                    Intent toWordBasket = new Intent(MainActivity.this, SecondActivity.class);
                    Bundle dataToBasket = new Bundle();
                    dataToBasket.putString("fragmentName", "word_basket_fragment");
                    dataToBasket.putString("selectToWordBasket",
                            Arrays.toString(optionalFragment.getSelectedFlags()));
                    dataToBasket.putString("selectWordCnt", optionalFragment.getSelectedCount().toString());
                    dataToBasket.putString("history", "false");
                    toWordBasket.putExtras(dataToBasket);
                    startActivity(toWordBasket);
                }

                break;
            }

            // Shows the enter-moxie fragment in the container, then opens InteractiveModeActivity
            // with no extras attached.
            case R.id.frame_layout_optional_children: {
                currentFragmentName = "EntermoxieTabFragment";
                if (entermoxieFragment == null) {
                    entermoxieFragment = new EntermoxieTabFragment();
                    transaction.add(R.id.frame_main, entermoxieFragment);
                } else {
                    transaction.show(entermoxieFragment);
                }
                Intent toInteractiveMode = new Intent(MainActivity.this, InteractiveModeActivity.class);
                startActivity(toInteractiveMode);
                break;
            }
            // Same word-basket launch as the history branch, but the selected words and count come
            // from the enter-moxie fragment.
            case R.id.frame_layout_entermoxie_children: {
                currentFragmentName = "EntermoxieTabFragment";
                if (entermoxieFragment == null) {
                    entermoxieFragment = new EntermoxieTabFragment();
                    transaction.add(R.id.frame_main, entermoxieFragment);
                } else {
                    transaction.show(entermoxieFragment);
                }
                Intent toWordBasket = new Intent(MainActivity.this, SecondActivity.class);
                Bundle dataToBasket = new Bundle();
                dataToBasket.putString("fragmentName", "word_basket_fragment");
                dataToBasket.putString("selectToWordBasket", Arrays.toString(entermoxieFragment.getSelectionFlags()));
                dataToBasket.putString("selectWordCnt", entermoxieFragment.getSelectedCount().toString());
                dataToBasket.putString("history", "false");
                toWordBasket.putExtras(dataToBasket);
                startActivity(toWordBasket);
                break;
            }
            default:
                break;
        }

        // Commits the add or show chosen above. For a tabViewId that matches no case, the transaction
        // is empty and only the earlier hiding takes effect, leaving no fragment visible.
        transaction.commit();
    }
}
