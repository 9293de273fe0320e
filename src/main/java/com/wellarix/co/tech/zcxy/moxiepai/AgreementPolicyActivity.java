/*
 * Gates app startup on privacy consent. onCreate reads two SharedPreferences flags and either
 * shows the privacy dialog or, when consent is already stored, initialises the ad and analytics
 * SDKs and goes straight to SplashActivity. The dialog's buttons call back into onClick. Agreeing
 * saves both flags, runs the same SDK setup, then picks MainActivity or SplashActivity from the
 * static m_isOpenAD. Declining goes to MainActivity with nothing saved or initialised.
 * requestAdConfig runs asynchronously from onCreate and fills the static mlist and m_isOpenAD from
 * the server reply, so whichever value is present when the user taps decides the route.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;
import com.qq.e.comm.managers.GDTAdSdk;

import app.ui.listadapter.ToggleState;
import app.core.DialogUtil;
import app.core.LoadingDialog;
import app.net.RequestParams;
import app.net.ResponseCallback;
import app.net.ResponseData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 隐私协议页：用户同意后初始化各广告SDK并进入下一页面
 */
public class AgreementPolicyActivity extends BaseActivityZCXYWithStatusBar implements View.OnClickListener {

    public final String tag = "AgreementPolicyActivity";

    /**
     * Static, so the value is shared across instances. onClick tests only its low four bits, and
     * it keeps its initial value until a server reply with a non-empty list overwrites it.
     */
    public static int m_isOpenAD = 251674624;

    public CheckBox checkBox;
    /**
     * Two separate preference files, each holding one boolean; onCreate skips the dialog only when
     * isFirstUse is false and isAgreement is true.
     */
    public SharedPreferences m_preferencesIsFirstUse;
    public SharedPreferences m_preferencesIsAgreement;
    public SharedPreferences mTabInfo;

    /**
     * Endpoint posted to by requestAdConfig; the rows of its reply become mlist.
     */
    public String serverUrl = "http://203.0.113.10:8080/AppWebService/AppADCtrlInfoServlet";
    /**
     * Static list of server rows, each a map from field name to string value. It is recreated in
     * onCreate before the request, so the callback always has a list to clear and refill.
     */
    public static ArrayList<HashMap<String, String>> mlist;

    public boolean isAgreed = false;
    /**
     * Set to this in onCreate and used as the Intent context for SplashActivity; it is null until
     * then.
     */
    public AgreementPolicyActivity activity = null;

    public AgreementPolicyActivity() {
        // 创建一个不保存引用的Handler
        new Handler();
    }

    /**
     * Posts LocalAppShareCnt=1 with the channel set and leaves the state update to the callback.
     * The try here covers only building and sending the request; the parsing below runs later
     * inside onSuccess.
     */
    public final void requestAdConfig() {
        try {
            RequestParams requestParams = new RequestParams();

            requestParams.put("LocalAppShareCnt", String.format("%d", 1));
            requestParams.setChannel("huawei250507");

            sendHttpPostRequest(serverUrl, requestParams, new ResponseCallback() {
                @Override
                public void onSuccess(ResponseData responseData) {

                    LoadingDialog.dismissLoading();
                    // An empty reply leaves both mlist and m_isOpenAD unchanged, so the earlier
                    // values keep deciding the route.
                    if (responseData.getList().size() > 0) {
                        mlist.clear();
                        for (int i = 0; i < responseData.getList().size(); i++) {
                            mlist.add(responseData.getList().get(i));
                        }

                        // Only the first row's IsOpenAD field is read, and it must be a decimal
                        // integer string for parseInt.
                        m_isOpenAD = Integer.parseInt((mlist.get(0)).get("IsOpenAD"));

                    }
                }

                // Failures are ignored, so m_isOpenAD keeps whatever value it had before.
                @Override
                public void onFailure(String code, String msg) {

                    // 请求失败时的回调

                }
            }, false);

        } catch (Exception e) {

        }

    }

    /**
     * Static so that both the agree path in onClick and the already-agreed path in onCreate share
     * one KsAdSDK setup; ToggleState is enabled before the SDK is initialised.
     */
    public static void initKSSDK(Context context) {

        ToggleState.setEnabled(true);
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId("your_ks_app_id")
                .appName("默写派")
                .showNotification(true) // 是否展示下载通知栏

                .debug(true)
                .build());

    }

    @Override
    public void onClick(View v) {
        Log.i(tag, "onClick");

        switch (v.getId()) {
            case R.id.btn_privacy_agree:

                // The checkbox lives in the privacy dialog, not in this activity's layout, so it
                // is looked up through DialogUtil's current view; this needs the dialog opened in
                // onCreate to still be showing.
                checkBox = (CheckBox) DialogUtil.getCurrentView().findViewById(R.id.checkbox);

                // Without the tick nothing is saved or initialised; only a toast is shown, and the
                // dialog stays open for another try.
                if (checkBox.isChecked()) {

                    DialogUtil.dismissDialog();

                    // commit writes synchronously, so both flags are on disk before any SDK starts
                    // or the activity finishes, and the next launch takes onCreate's direct path.
                    SharedPreferences.Editor firstUseEditor = m_preferencesIsFirstUse.edit();
                    firstUseEditor.putBoolean("isFirstUse", false);
                    firstUseEditor.commit();

                    SharedPreferences.Editor agreementEditor = m_preferencesIsAgreement.edit();
                    agreementEditor.putBoolean("isAgreement", true);
                    agreementEditor.commit();

                    GDTAdSdk.init(getApplicationContext(), "your_gdt_app_id");
                    BDAdConfig baiduConfig = new BDAdConfig.Builder()
                            .setAppName("默写派")
                            .setAppsid("your_baidu_appsid")
                            .setWXAppid("your_wx_app_id") // 微信AppId
                            .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0)
                                    .setDlDialogAnimStyle(0)
                                    .build())
                            .build(this);

                    // The MobadsPermissionSettings calls below come after baiduConfig.init, the
                    // same order used in onCreate's already-agreed path.
                    baiduConfig.init();

                    MobadsPermissionSettings.setPermissionReadDeviceID(true);
                    MobadsPermissionSettings.setPermissionLocation(true);

                    MobadsPermissionSettings.setPermissionStorage(true);
                    MobadsPermissionSettings.setPermissionAppList(true);

                    initKSSDK(this);

                    TTAdSdk.init(this,
                            new com.bytedance.sdk.openadsdk.TTAdConfig.Builder()
                                    .appId("your_pangle_app_id")
                                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                                    .debug(true) //打开调试日志
                                    .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                                    .supportMultiProcess(false)//是否支持多进程，true支持
                                    .build());
                    // start is asynchronous; its callback only logs the outcome and does not hold
                    // up the navigation below.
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

                    InitConfig appLogConfig =
                            new InitConfig("your_pangle_app_id", "your_channel");

                    appLogConfig.setUriConfig(0);
                    // Set before AppLog.init, which receives appLogConfig as prepared here.
                    AppLog.setEncryptAndCompress(true);

                    appLogConfig.setAutoStart(true);

                    appLogConfig.setAutoStart(true);

                    AppLog.init(this, appLogConfig);

                    // Masks the low four bits: zero goes to MainActivity, anything else to
                    // SplashActivity. For example, IsOpenAD 16 gives 16 & 0xf = 0, so
                    // MainActivity; 17 gives 1, so SplashActivity.
                    if ((m_isOpenAD & 0xf) == 0) {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(activity, SplashActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {

                    Toast.makeText(getApplication(), R.string.toast_pls_agree_policy, Toast.LENGTH_LONG).show();
                }
                break;
            // Declining writes no flags and starts no SDK, so the dialog appears again on the next
            // launch.
            case R.id.btn_privacy_disagree:
                DialogUtil.dismissDialog();

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(tag, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_policy);

        // Must run before requestAdConfig, because its callback clears and refills this list.
        mlist = new ArrayList<HashMap<String, String>>();

        requestAdConfig();

        activity = this;

        m_preferencesIsAgreement = getSharedPreferences("isAgreement", MODE_PRIVATE);
        isAgreed = m_preferencesIsAgreement.getBoolean("isAgreement", false);


        m_preferencesIsFirstUse = getSharedPreferences("isFirstUse", MODE_PRIVATE);

        // Shows the dialog when either flag is not in the agreed state; this activity is passed as
        // listener, so the dialog's buttons land in onClick.
        if (m_preferencesIsFirstUse.getBoolean("isFirstUse", true) || !isAgreed) {

            DialogUtil.showPrivacyDialog(this, this);
        } else {

            // Reached only when isFirstUse is false and isAgreed is true, so this check always
            // passes.
            if (isAgreed) {

                initKSSDK(this);

                GDTAdSdk.init(getApplicationContext(), "your_gdt_app_id");
                BDAdConfig baiduConfig = new BDAdConfig.Builder()
                        .setAppName("默写派")
                        .setAppsid("your_baidu_appsid")
                        .setWXAppid("your_wx_app_id") // 微信AppId
                        .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0)
                                .setDlDialogAnimStyle(0)
                                .build())
                        .build(this);

                baiduConfig.init();

                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionLocation(true);
                MobadsPermissionSettings.setPermissionStorage(true);
                MobadsPermissionSettings.setPermissionAppList(true);


                TTAdSdk.init(this,
                        new TTAdConfig.Builder()
                                .appId("your_pangle_app_id")
                                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                                .debug(true) //打开调试日志
                                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                                .supportMultiProcess(false)//是否支持多进程，true支持
                                .build());
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        DPSdkConfig.Builder builder = new DPSdkConfig.Builder()
                                .debug(true);
                        // DPSdk is initialised only after TTAdSdk.start reports success, and only
                        // on this already-agreed path; the agree path in onClick does not start it.
                        DPSdk.init(getApplication(), "SDK_Setting_5175152.json", builder.build());
                        Log.i(tag, "success: " + TTAdSdk.isInitSuccess());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i(tag, "fail:  code = " + code + " msg = " + msg);
                    }
                });
                InitConfig appLogConfig =
                        new InitConfig("your_pangle_app_id", "your_channel");


                appLogConfig.setUriConfig(0);
                AppLog.setEncryptAndCompress(true);

                appLogConfig.setAutoStart(true);

                appLogConfig.setAutoStart(true);

                AppLog.init(this, appLogConfig);

                // This path always goes to SplashActivity, without consulting m_isOpenAD.
                Intent intent = new Intent(activity, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(tag, "onDestroy");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(tag, "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(tag, "onResume");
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
}
