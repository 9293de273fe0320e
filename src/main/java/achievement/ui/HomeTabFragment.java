/*
 * Drives the home tab of a dictation app. A grade spinner picks which book database file AppConfig
 * and the static dbPath fields of the DAO and helper classes point at, the huodong button starts a
 * random dictation from that file, and an animated fan menu opens forum pages in MemberActivity.
 * Once the stored isAgreement flag is true, it also reports usage counters from the "Tabinfo"
 * preferences to a server, stores the reply there and saves forum pictures as PNG files. It then
 * loads up to four ad slots switched by bits 16 to 19 of AgreementPolicyActivity.m_isOpenAD, plus
 * a countdown taken from its top byte. onCreateView builds everything through initViews and
 * bindClickListeners, onResume repeats the ad set-up once if agreement arrived later, and
 * onDestroyView stops the timers and the feed-ad loop.
 */
package achievement.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.wellarix.co.tech.zcxy.moxiepai.AgreementPolicyActivity;
import com.wellarix.co.tech.zcxy.moxiepai.MainActivity;
import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;
import com.wellarix.co.tech.zcxy.moxiepai.MemberActivity;
import com.wellarix.co.tech.zcxy.moxiepai.MusicPlayerActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import achievement.base.BaseFragment;
import achievement.config.AppConfig;
import achievement.model.BookRecord;
import achievement.model.DictationRecord;
import achievement.model.VocabularyWord;
import achievement.net.HttpCallback;
import achievement.net.HttpResponse;
import achievement.net.RequestParams;
import achievement.util.AdLog;
import achievement.util.AdManager;
import achievement.util.DbCopyStatus;
import achievement.util.DialogHelper;
import achievement.util.FilterWordDialog;
import achievement.util.ImageCodec;
import achievement.util.ProgressDialogs;
import app.database.BookDao;
import app.database.DictationDao;
import app.database.ErrorTableDBHelper;
import app.database.StatisticTableDBHelper;
import app.database.VocabularyTableDBHelper;
import channel.TtChannelConfig;
import channel.TtSdkHelper;
import guide.GuideItem;
import guide.GuideOverlay;
import guide.ScreenUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class HomeTabFragment extends BaseFragment implements View.OnClickListener, UnifiedBannerADListener {

    /**
     * Static, so every instance and every HTTP callback here share one list. Each success callback
     * that receives records clears it, copies the records in and then reads only element 0.
     * initViews creates a fresh list each time it runs.
     */
    public static ArrayList<HashMap<String, String>> resultList;
    /**
     * Receives both the AppPayInfo action from syncPayInfo and the AppUpdateInfo action from
     * uploadAppUpdateInfo; payInfoUrl below receives only the canyuCode action from
     * fetchCanyuCode.
     */
    public String smsUpdateUrl = "http://203.0.113.10:8080/AppWebService/SmsotUpdateInfoServlet";
    public String payInfoUrl = "http://203.0.113.11:8080/AppWebService/PayInfoServlet";
    /**
     * The "Tabinfo" preferences, opened in initViews. They hold STARTCNT and LASTSTARTCNT, UID and
     * USERNAME, the usage counters with their *LastTimes baselines, the server-sent product, forum
     * and ad-id entries, and LocalappCanYuCode. Nothing reads them safely before initViews has
     * run.
     */
    public SharedPreferences tabPrefs;

    public LinearLayout guideServerBar;
    public LinearLayout guideMsgBar;
    public LinearLayout freeOfferBar;

    public SharedPreferences agreementPrefs, loginPrefs, firstShowPrefs;
    public View rootView;

    public Button huodongButton;
    /**
     * Filled by loadWordRange. Only the first wordPoolSize entries are meaningful: deleted words
     * are skipped and the tail of the array keeps its default 0.
     */
    public int[] lessonWordCount;//教材库内各词汇的wordId
    public BookDao bookDb;
    public VocabularyTableDBHelper vocabularyDb;
    public DictationDao paperDb;

    /**
     * Written only by the end listeners of the fan-menu animations, so it changes once an
     * animation finishes, not when the publish image is tapped. onClick reads it to choose between
     * expanding and collapsing.
     */
    public boolean menuOpen = false;
    public LinearLayout piaoliupingLayout;
    public LinearLayout xiaoyuanzhuoLayout;
    public LinearLayout quanziLayout;
    public LinearLayout faxianLayout;
    public LinearLayout lingquanLayout;
    public ImageView publishImage;
    public List<LinearLayout> menuItems = new ArrayList<LinearLayout>();

    /**
     * Copy of the isAgreement preference, read in onCreateView and again in each onResume. It
     * gates the server sync, the forum icons, the ads, the countdown and the dbPath switching in
     * GradeSpinnerListener.
     */
    public boolean agreed = false;

    /**
     * Both codes go to requestPermissions and are matched in onRequestPermissionsResult. 1023
     * belongs to the huodong button's request and 1024 to the btn_iknow request that follows the
     * agreement notice.
     */
    private static final int REQUEST_PERMISSION_CODE = 1023;
    private static final int REQUEST_USERAGREEMENT_PERMISSION_CODE = 1024;
    public String[] deniedPermissions;
    public int deniedCount;
    public CheckBox agreementCheckBox;
    /**
     * forumBitmap holds the picture most recently decoded in syncPayInfo before it is written to
     * disk. forumBitmaps keeps the icons decoded from those files in onCreateView, one slot per
     * forum entry.
     */
    public Bitmap forumBitmap;
    public Bitmap[] forumBitmaps;

    /**
     * Number of non-deleted words found by the last loadWordRange. prepareRandomWords compares it
     * with randomCount to decide between taking every word and a random subset.
     */
    public int wordPoolSize = 0;
    /**
     * Ids for the next dictation, built by prepareRandomWords. startDictation sets it to null
     * first, so a null afterwards means no words could be prepared in this run.
     */
    public int[] randomWordIds;
    public int randomCount = 45;
    /**
     * How many ids prepareRandomWords chose, either wordPoolSize or randomCount.
     * saveDictationRecord stores it as the record's wordCount, and updateDictationCount uses it as
     * its loop bound.
     */
    public int selectedCount = 45;
    /**
     * Overwritten in openMusicPlayer before every launch; the initial 10000 is never sent.
     */
    public int delayMillis = 10000;
    public int readCnt = 1;

    /**
     * Writes bitmap as a PNG to the given directory and file name, replacing any existing file.
     * The existence check and the delete use path + filename, while the write uses new File(path,
     * filename); these name the same file only when path ends with a separator, as the path built
     * in syncPayInfo does. mkdir creates only the last directory level.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path, String filename) {

        File file = new File(path, "");
        if (!file.exists()) file.mkdir();
        // When the file is absent this only logs. An existing file is removed first so the stream
        // below starts from an empty file.
        if (!new File(path + filename).exists()) {
            Log.i("AdvertItemFrament", "file not exist:" + filename);
        } else {
            deleteFile(path + filename);
        }
        file = new File(path, filename);

        // try-with-resources closes the stream on every path. PNG is lossless, so the quality
        // value 100 does not change the output. Open or write errors are printed and swallowed, so
        // callers cannot tell whether the file was written.
        try (FileOutputStream fil = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fil);
            fil.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one regular file. It returns true only if the path exists, is a file and delete()
     * succeeds; a directory or a missing path returns false and nothing is touched. Each outcome
     * is logged.
     */
    public static boolean deleteFile(String filePath) {

        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.i("AdvertItemFrament", "Copy_Delete.deleteSingleFile: \u5220\u9664\u5355\u4e2a\u6587\u4ef6" + filePath + "\u6210\u529f\uff01");
                return true;
            } else {
                Log.i("AdvertItemFrament", "\u5220\u9664\u5355\u4e2a\u6587\u4ef6" + filePath + "\u5931\u8d25\uff01");
                return false;
            }
        } else {
            Log.i("AdvertItemFrament", "\u5220\u9664\u5355\u4e2a\u6587\u4ef6\u5931\u8d25\uff1a" + filePath + "\u4e0d\u5b58\u5728\uff01");
            return false;
        }
    }

    /**
     * Folder that holds the per-grade database files; the huodong click checks for dbDirectory +
     * "/" + AppConfig.dbFileName before starting a dictation. It is evaluated when the fragment is
     * constructed, so MainApplication must already exist and getExternalFilesDir must return a
     * directory at that moment.
     */
    public final String dbDirectory = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai";

    /**
     * Posts a canyuCode request through the hosting activity, so the fragment must be attached to
     * a MainActivity, and stores the first record's "result" value as LocalappCanYuCode. Both
     * callbacks dismiss ProgressDialogs, and toasts appear only while READ_PHONE_STATE is granted.
     * initViews calls it while the stored code is still "0", and the contact dialog's confirm
     * button calls it after resetting the code to "0".
     */
    public final void fetchCanyuCode() {

        RequestParams params = new RequestParams();
        params.addParam("param", "activeCode");
        params.setAction("canyuCode");

        ((MainActivity) getActivity()).sendHttpPostRequest(payInfoUrl, params, new HttpCallback() {
            @Override
            public void onFailure(String error, String message) {

                if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                    DialogHelper.showToast(getActivity(), "\u53c2\u4e0e\u7801\u83b7\u53d6\u5931\u8d25", false);
                }

                ProgressDialogs.dismiss();
            }

            @Override
            public void onSuccess(HttpResponse response) {

                ProgressDialogs.dismiss();

                // An empty record list counts as failure and leaves the stored code untouched. If
                // that code is still "0", initViews requests it again the next time it runs.
                if (response.getRecords().size() > 0) {

                    resultList.clear();

                    for (int i = 0; i < response.getRecords().size(); i++) {

                        resultList.add(response.getRecords().get(i));
                    }

                    // Only the first record is read; further records are copied into resultList
                    // but not used here.
                    String canyuCode = resultList.get(0).get("result");

                    // commit() writes synchronously and returns only after the preference file has
                    // been saved.
                    SharedPreferences.Editor editor = tabPrefs.edit();
                    editor.putString("LocalappCanYuCode", canyuCode);
                    editor.commit();

                    if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                        DialogHelper.showToast(getActivity(), "\u53c2\u4e0e\u7801\u83b7\u53d6\u6210\u529f\uff1a" + canyuCode, false);
                    }
                } else {

                    if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                        DialogHelper.showToast(getActivity(), "\u53c2\u4e0e\u7801\u83b7\u53d6\u5931\u8d25", false);
                    }
                }
            }
        }, true);
    }

    /**
     * Reports launches under the AppPayInfo action and stores the server's reply: product and
     * forum lists, the two ad ids, the free status, the book price and, for a signed-out user
     * only, the usage quotas. LASTSTARTCNT is moved up to STARTCNT before the request is sent, so
     * DictationNumber carries the launches since the previous report and the same count is not
     * sent again even if this request fails. Example: STARTCNT 12 and LASTSTARTCNT 9 send 3 and
     * leave LASTSTARTCNT at 12.
     */
    public final void syncPayInfo() {
        try {
            RequestParams params = new RequestParams();
            // GMT+08 is fixed, so the reported time does not depend on the device's time zone; it
            // is sent under the key FisrtUseTime.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String time = dateFormat.format(new Date(System.currentTimeMillis())); //获取当前时间
            // Missing counters read as 0. A missing UID reads as "0", which the rest of this class
            // treats as signed out.
            int startcnt = tabPrefs.getInt("STARTCNT", 0);
            int laststartCnt = tabPrefs.getInt("LASTSTARTCNT", 0);
            String uid = tabPrefs.getString("UID", "0");
            String username = tabPrefs.getString("USERNAME", "0");
            Log.i("HomeTabFragment", "getListData: startcnt=" + String.format("%d", startcnt) + ",laststartCnt=" + String.format("%d", laststartCnt));
            // This commit happens before the request object is sent, which is why the
            // DictationNumber below is computed from the values read above rather than re-read
            // from the preferences.
            SharedPreferences.Editor editor = tabPrefs.edit();
            editor.putInt("LASTSTARTCNT", startcnt);
            editor.commit();
            params.addParam("UID", uid);
            params.addParam("UserName", username);
            params.addParam("FisrtUseTime", time);
            // The word and PDF numbers are sent as fixed 0 in this action; uploadAppUpdateInfo
            // sends the computed deltas instead.
            params.addParam("UseWordNumber", String.format("%d", 0));//单词总数
            params.addParam("BookNumber", "1");
            params.addParam("LockStatus", "0");// 0:未锁定  非0:锁定
            params.addParam("DictationNumber", String.format("%d", startcnt - laststartCnt));
            params.addParam("SetPdfNumber", String.format("%d", 0));
            params.setAction("AppPayInfo");

            ((MainActivity) getActivity()).sendHttpPostRequest(smsUpdateUrl, params, new HttpCallback() {
                @Override
                public void onFailure(String error, String message) {

                }

                @Override
                public void onSuccess(HttpResponse response) {

                    ProgressDialogs.dismiss();

                    // With no records nothing is stored, and the forum names, ad ids and quotas
                    // keep their previous values.
                    if (response.getRecords().size() > 0) {

                        resultList.clear();

                        for (int i = 0; i < response.getRecords().size(); i++) {

                            resultList.add(response.getRecords().get(i));
                        }

                        String uid = tabPrefs.getString("UID", "0");

                        // A missing or non-numeric field makes Integer.parseInt throw
                        // NumberFormatException. Nothing in this callback catches it, so none of
                        // the edits below would be committed.
                        int CurrentWordNum = Integer.parseInt(resultList.get(0).get("CurrentWordNum"));
                        int CurrentSetPdfNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNum"));
                        int CurrentSetPdfNameNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNameNum"));
                        int CurrentSetPdfLogoNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfLogoNum"));

                        int CurrentFreeStatus = Integer.parseInt(resultList.get(0).get("CurrentFreeStatus"));
                        int BookPrice = Integer.parseInt(resultList.get(0).get("BookPrice"));

                        SharedPreferences.Editor editor = tabPrefs.edit();

                        // ProductTotalNumber sets how many indexed product keys are copied; a
                        // value of 3 writes suffixes 0 to 2. Entries from an earlier, longer list
                        // are left in the preferences.
                        int productTotal = Integer.parseInt(resultList.get(0).get("ProductTotalNumber"));
                        for (int i = 0; i < productTotal; i++) {
                            editor.putString("ProductName" + i, resultList.get(0).get("ProductName" + i));
                            editor.putString("ProductPrice" + i, resultList.get(0).get("ProductPrice" + i));
                            editor.putString("ProductNumber" + i, resultList.get(0).get("ProductNumber" + i));
                            editor.putString("ProductDiscountPrice" + i, resultList.get(0).get("ProductDiscountPrice" + i));
                        }

                        // getBannerAdvertId reads BannerAdvertId, so the next getBannerView call
                        // rebuilds the banner when this value changes.
                        String OpenScreenAdvertId = resultList.get(0).get("OpenScreenAdvertId");
                        editor.putString("OpenScreenAdvertId", OpenScreenAdvertId);

                        String bannerAdvertId = resultList.get(0).get("BannerAdvertId");
                        editor.putString("BannerAdvertId", bannerAdvertId);

                        // Each forum's picture arrives as a string, is decoded by
                        // ImageCodec.stringToBitmap and saved as forum1.png, forum2.png and so on.
                        // The file names are 1-based while the preference keys are 0-based.
                        // onCreateView loads the same file names for the icons.
                        int forumTotal = Integer.parseInt(resultList.get(0).get("ForumNumber"));
                        for (int i = 0; i < forumTotal; i++) {
                            editor.putString("ForumName" + i, resultList.get(0).get("ForumName" + i));
                            editor.putString("ForumUrl" + i, resultList.get(0).get("ForumUrl" + i));
                            forumBitmap = ImageCodec.stringToBitmap(resultList.get(0).get("ForumPicture" + i));
                            saveBitmapToFile(forumBitmap, MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/", "forum" + (i + 1) + ".png");
                        }
                        // Kept as a string, which is why onCreateView reads it with getString and
                        // parses it there.
                        editor.putString("ForumNumber", resultList.get(0).get("ForumNumber"));

                        // 未登录(UID为0)时以服务器返回的次数为准
                        if (uid.equals("0")) {
                            // For a signed-in UID these four quotas are written instead by the
                            // success handler of uploadAppUpdateInfo.
                            editor.putInt("vocabularyTotalTimes", CurrentWordNum);
                            editor.putInt("setPdfTotalTimes", CurrentSetPdfNum);
                            editor.putInt("setPdfNameTotalTimes", CurrentSetPdfNameNum);
                            editor.putInt("setPdfLogoTotalTimes", CurrentSetPdfLogoNum);
                        }

                        editor.putInt("CurrentFreeStatus", CurrentFreeStatus);
                        editor.putInt("BookPrice", BookPrice);
                        editor.commit();
                    }
                }
            }, false);
        } catch (Exception ex) {

        }

    }

    /**
     * Reports usage since the last successful report under the AppUpdateInfo action. On success it
     * stores the server's quotas and moves every baseline up to the current counter. Each reported
     * number is counter minus baseline minus the matching UnUpdate* value; for example,
     * vocabularyAddTimes 20, vocabularyAddLastTimes 12 and UnUpdateVocabularyTimes 3 send 5.
     * Unlike syncPayInfo, LASTSTARTCNT and the baselines change only in onSuccess, so a failed
     * request leaves the same deltas for the next report.
     */
    public final void uploadAppUpdateInfo() {
        try {
            RequestParams params = new RequestParams();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String time = dateFormat.format(new Date(System.currentTimeMillis())); //获取当前时间
            int startcnt = tabPrefs.getInt("STARTCNT", 0);
            int laststartCnt = tabPrefs.getInt("LASTSTARTCNT", 0);

            String uid = tabPrefs.getString("UID", "0");
            String username = tabPrefs.getString("USERNAME", "0");
            Log.i("HomeTabFragment", "getListData: startcnt=" + String.format("%d", startcnt) + ",laststartCnt=" + String.format("%d", laststartCnt));

            // Missing keys read as 0, so on a fresh install every delta here is 0.
            int vocabularyTotalTimes = tabPrefs.getInt("vocabularyAddTimes", 0) - tabPrefs.getInt("vocabularyAddLastTimes", 0) - tabPrefs.getInt("UnUpdateVocabularyTimes", 0);
            int setPDFTotalTimes = tabPrefs.getInt("setPDFUseTimes", 0) - tabPrefs.getInt("setPDFAddLastTimes", 0) - tabPrefs.getInt("UnUpdateSetPdfTimes", 0);
            int setPDFNameTotalTimes = tabPrefs.getInt("setPDFNameUseTimes", 0) - tabPrefs.getInt("setPDFNameAddLastTimes", 0) - tabPrefs.getInt("UnUpdateSetPdfNameTimes", 0);
            int setPDFLogoTotalTimes = tabPrefs.getInt("setPDFLogoUseTimes", 0) - tabPrefs.getInt("setPDFLogoAddLastTimes", 0) - tabPrefs.getInt("UnUpdateSetPdfLogoTimes", 0);
            params.addParam("UID", uid);
            params.addParam("UserName", username);
            params.addParam("FisrtUseTime", time);
            params.addParam("UseWordNumber", String.format("%d", vocabularyTotalTimes));//单词总数
            params.addParam("BookNumber", "1");
            params.addParam("LockStatus", "0");// 0:未锁定  非0:锁定
            params.addParam("DictationNumber", String.format("%d", startcnt - laststartCnt));
            params.addParam("SetPdfNumber", String.format("%d", setPDFTotalTimes));
            params.addParam("SetPdfNameNumber", String.format("%d", setPDFNameTotalTimes));
            params.addParam("SetPdfLogoNumber", String.format("%d", setPDFLogoTotalTimes));
            params.setAction("AppUpdateInfo");

            ((MainActivity) getActivity()).sendHttpPostRequest(smsUpdateUrl, params, new HttpCallback() {
                @Override
                public void onFailure(String error, String message) {

                }

                @Override
                public void onSuccess(HttpResponse response) {

                    ProgressDialogs.dismiss();

                    // Without records nothing is reset, so the same usage is reported again on the
                    // next call.
                    if (response.getRecords().size() > 0) {

                        resultList.clear();

                        for (int i = 0; i < response.getRecords().size(); i++) {

                            resultList.add(response.getRecords().get(i));
                        }

                        // The counters are read again at reply time, so the new baselines reflect
                        // the values when the response arrives, not when the request was built.
                        int useStartCnt = tabPrefs.getInt("STARTCNT", 0);
                        int setPdfUseTimes = tabPrefs.getInt("setPDFUseTimes", 0);
                        int setPdfNameUseTimes = tabPrefs.getInt("setPDFNameUseTimes", 0);
                        int vocabularyAddTimes = tabPrefs.getInt("vocabularyAddTimes", 0);
                        int setPdfLogoUseTimes = tabPrefs.getInt("setPDFLogoUseTimes", 0);

                        // As in syncPayInfo, a missing or non-numeric field throws from parseInt
                        // before commit, so no quota or baseline is changed.
                        int CurrentWordNum = Integer.parseInt(resultList.get(0).get("CurrentWordNum"));
                        int CurrentSetPdfNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNum"));
                        int CurrentSetPdfNameNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNameNum"));
                        int CurrentSetPdfLogoNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfLogoNum"));
                        int CurrentFreeStatus = Integer.parseInt(resultList.get(0).get("CurrentFreeStatus"));

                        SharedPreferences.Editor editor = tabPrefs.edit();
                        // For a signed-in user these quotas replace the local values
                        // unconditionally; syncPayInfo writes them only while UID is "0".
                        editor.putInt("vocabularyTotalTimes", CurrentWordNum);
                        editor.putInt("setPdfTotalTimes", CurrentSetPdfNum);
                        editor.putInt("setPdfNameTotalTimes", CurrentSetPdfNameNum);
                        editor.putInt("setPdfLogoTotalTimes", CurrentSetPdfLogoNum);

                        // The UnUpdate* values are reset together with the baselines, so the next
                        // report subtracts only what has been recorded since this reply.
                        editor.putInt("UnUpdateVocabularyTimes", 0);
                        editor.putInt("UnUpdateSetPdfTimes", 0);
                        editor.putInt("UnUpdateSetPdfNameTimes", 0);
                        editor.putInt("UnUpdateSetPdfLogoTimes", 0);

                        // Moves the launch baseline here as well, so a successful report is
                        // followed by a DictationNumber counted from this point.
                        editor.putInt("LASTSTARTCNT", useStartCnt);
                        editor.putInt("vocabularyAddLastTimes", vocabularyAddTimes);
                        editor.putInt("setPDFAddLastTimes", setPdfUseTimes);
                        editor.putInt("setPDFNameAddLastTimes", setPdfNameUseTimes);
                        editor.putInt("setPDFLogoAddLastTimes", setPdfLogoUseTimes);
                        editor.commit();
                    }
                }
            }, false);
        } catch (Exception ex) {

        }

    }

    /**
     * Bound to the looper of the thread that constructs the fragment. refreshTask is posted on it
     * and touches feedAdContainer from there.
     */
    public Handler handler = new Handler();                // 快手信息流广告轮播
    /**
     * refreshTask checks it after each load before reposting itself. onDestroyView sets it false,
     * so a run already in progress does not schedule another.
     */
    public Boolean feedAdEnabled = Boolean.FALSE;
    public FrameLayout expressAdContainer;                 // 穿山甲feed广告
    public RelativeLayout feedAdContainer;
    /**
     * Kept in a field so onDestroyView can remove the pending post through
     * handler.removeCallbacks.
     */
    public Runnable refreshTask;
    /**
     * Ad id the current bannerView was built with; getBannerView compares it with the stored
     * BannerAdvertId to decide whether to rebuild.
     */
    public String lastBannerId;
    /**
     * Both timers are created during ad set-up and cancelled in onDestroyView. A cancelled Timer
     * cannot schedule again, which is why every set-up creates new ones.
     */
    private Timer baiduTimer;
    private Timer countdownTimer;

    /**
     * Initializes KsAdSDK with the given context, with debug logging on in both AdManager and the
     * SDK. initAdSdks calls it together with the other ad SDKs.
     */
    public static void initKuaishouSdk(Context context) {

        AdManager.setDebug(true);
        KsAdSDK.init(
            context,
            new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("\u9ed8\u5199\u6d3e")
                .showNotification(true)
                .debug(true)
                .build());
    }

    public FrameLayout fanMenuLayout;
    public FrameLayout huodongContainer;
    /**
     * Set when the user closes the dislike window of a loaded express ad. After that, each later
     * loadBaiduExpressAd still empties bannerContainer but no longer adds the new view, so the
     * slot stays blank for the life of this fragment instance.
     */
    public boolean expressDismissed = false;

    public ViewGroup bannerContainer8;  // 优量汇展示广告轮播容器
    /**
     * Cached by getBannerView and destroyed there before a replacement is built.
     */
    public UnifiedBannerView bannerView;

    public TextView countdownText;
    /**
     * Overwritten with the top byte of m_isOpenAD during ad set-up, so the countdown starts
     * somewhere from 0 to 255.
     */
    public int countdownSeconds = 30;

    /**
     * Cleared by showPermissionNotice and showReadPermissionNotice. btn_iknow turns it into the
     * array passed to requestPermissions.
     */
    public List<String> permissionList = new ArrayList<>();
    public AlertDialog updateDialog;
    public SharedPreferences gradePrefs;
    public Spinner courseSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public String[] spinnerItems;
    public ImageView bookCover;
    public LinearLayout topServerBar;
    public SharedPreferences firstUsePrefs;
    public BaiduNativeManager baiduManager;
    public ViewGroup bannerContainer;  // 百度信息流广告容器
    public boolean fanMenuEnabled = true;
    public boolean huodongEnabled = true;
    /**
     * Total lesson count set by checkBookTable and used as the upper lesson_NO bound in
     * loadWordRange. It stays 0 until a valid book row has been read, and the range 1 to 0 matches
     * no rows.
     */
    public int lessonWordCount_value = 0;
    /**
     * When non-empty, getBannerView rebuilds the banner on every call and passes this token to the
     * UnifiedBannerView constructor.
     */
    public String biddingToken;

    public boolean nightMode = false;  // 是否以夜间模式展示反馈广告
    // 穿山甲express ad
    public TTNativeExpressAd expressAd;
    public TTAdNative ttAdNative;
    /**
     * Taken just before render(); both render callbacks log the time elapsed since then.
     */
    public long lastExpressLoadTime = 0;

    /**
     * Attaches the interaction listener to a freshly loaded express ad, then wires dislike
     * handling through setupDislikeDialog with the SDK's own dialog. The ad view reaches
     * expressAdContainer only in onRenderSuccess, where it replaces whatever was shown.
     */
    public final void setupTtExpressAd(TTNativeExpressAd view) {

        view.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            // A failed render only logs, so the container stays as loadTtBannerAd left it, which
            // is empty after its removeAllViews.
            @Override
            public void onRenderFail(View view, String msg, int code) {

                long now = System.currentTimeMillis();
                long adTime = now - lastExpressLoadTime;
                Log.e("ExpressView", "render fail:" + adTime);

            }

            // The view is added only after a successful render, so the slot never shows a
            // half-built ad.
            @Override
            public void onRenderSuccess(View view, float width, float height) {

                long now = System.currentTimeMillis();
                long adTime = now - lastExpressLoadTime;
                Log.e("ExpressView", "render suc:" + adTime);

                expressAdContainer.removeAllViews();
                expressAdContainer.addView(view);
            }
        });

        boolean customizeDislike = false;   // 为false时使用sdk自带的dislike弹窗

        setupDislikeDialog(view, customizeDislike);
    }

    /**
     * With isCustomize true, it shows a FilterWordDialog built from the ad's dislike info, and
     * returns early without any dislike handling when there are no filter words. Otherwise it
     * registers the SDK callback. In both modes, choosing a reason empties expressAdContainer. In
     * the SDK mode, cancelling or merely showing the dialog empties it too.
     */
    public final void setupDislikeDialog(TTNativeExpressAd ad, boolean isCustomize) {

        if (isCustomize) {

            DislikeInfo info = ad.getDislikeInfo();
            // Null info, a null word list and an empty list are all treated alike: no custom
            // dialog is attached.
            if (info == null || info.getFilterWords() == null || info.getFilterWords().isEmpty()) {

                return;
            }
            final FilterWordDialog dialog = new FilterWordDialog(getActivity(), info);
            dialog.setOnFilterWordListener(new FilterWordDialog.FilterWordListener() {
                @Override
                public void onFilterWordSelected(FilterWord filterWord) {

                    Toast.makeText(getActivity().getApplication(), "\u70b9\u51fb " + filterWord.getName(), Toast.LENGTH_LONG).show();

                    // 用户选择不喜欢原因后，移除广告展示
                    expressAdContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dialog);
        } else {

            // getActivity() must be non-null here; the callback is bound to that activity.
            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {

                    Toast.makeText(getActivity().getApplication(), "\u70b9\u51fb " + value, Toast.LENGTH_LONG).show();

                    // 用户选择不喜欢原因后，移除广告展示
                    expressAdContainer.removeAllViews();

                    if (enforce) {

                        Toast.makeText(getActivity().getApplication(), " \u7a7f\u5c71\u7532sdk\u5f3a\u5236\u5c06view\u5173\u95ed\u4e86", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onCancel() {

                    expressAdContainer.removeAllViews();
                    Toast.makeText(getActivity().getApplication(), "\u70b9\u51fb\u53d6\u6d88,\u4f9d\u65e7\u5173\u95ed\u5e7f\u544a ", Toast.LENGTH_LONG).show();
                }

                // The container is emptied as soon as the dislike dialog opens, before the user
                // has picked anything.
                @Override
                public void onShow() {

                    expressAdContainer.removeAllViews();
                    Toast.makeText(getActivity().getApplication(), " \u76f4\u63a5\u5173\u95ed\u7a7f\u5c71\u7532\u5e7f\u544a", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Used when the fan menu is opened. It reads isFirstUse itself, and a missing key counts as
     * first use.
     */
    public final void showPermissionNotice() {

        // Assigned here because the agreement OK case in onClick writes isFirstUse through this
        // field.
        firstUsePrefs = getActivity().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
        boolean isFirstUse = firstUsePrefs.getBoolean("isFirstUse", true);

        // On first use it opens the agreement dialog with this fragment as listener; its OK and
        // cancel buttons are handled by the btn_userAgreementPolicyOK and
        // btn_userAgreementPolicyCancel cases in onClick.
        if (isFirstUse) {
            // 第一次使用
            DialogHelper.showUserAgreementDialog(getActivity(), this);
        } else {
            // 不是第一次使用
            permissionList.clear();

            // 申请权限
            if (permissionList.size() != 0) {

                String msg = "";
                Integer idx = 1;

                for (int i = 0; i < permissionList.size(); i++) {

                    if (permissionList.get(i).equals(Manifest.permission.READ_PHONE_STATE)) {

                        msg += idx.toString() + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u9ed8\u5199\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011\r\n";
                        idx++;
                    } else if (permissionList.get(i).equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        msg += idx.toString() + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u7528\u6237\u7c97\u7565\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\r\n";

                        idx++;
                    } else if (permissionList.get(i).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {

                        msg += idx.toString() + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u7528\u6237\u7cbe\u786e\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\r\n";

                        idx++;
                    } else if (permissionList.get(i).equals(Manifest.permission.CAMERA)) {

                        msg += idx.toString() + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u62cd\u6444\u7167\u7247\u548c\u89c6\u9891\u6743\u9650\u3011\r\n";

                        idx++;
                    }
                }

                // 给用户提示
                if (!getActivity().isFinishing()) {
                    DialogHelper.showPermissionDialog(getActivity(), true, "\u6e29\u99a8\u63d0\u793a", msg, "\u786e\u5b9a", this);
                }
            }
        }
    }

    /**
     * Called by the agreement OK handler right after isFirstUse has been committed as false, so
     * when reached from there it takes the second branch.
     */
    public final void showReadPermissionNotice() {

        firstUsePrefs = getActivity().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
        boolean isFirstUse = firstUsePrefs.getBoolean("isFirstUse", true);

        // A missing isFirstUse key counts as first use, as in showPermissionNotice.
        if (isFirstUse) {
            // 第一次使用
            DialogHelper.showUserAgreementDialog(getActivity(), this);
        } else {
            // 不是第一次使用
            permissionList.clear();

            // 申请权限
            if (permissionList.size() != 0) {

                if (!getActivity().isFinishing()) {

                    // 给用户提示
                    DialogHelper.showPermissionDialog(getActivity(), true, "\u6e29\u99a8\u63d0\u793a", "\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u9ed8\u5199\u542c\u8bfb\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011", "\u786e\u5b9a", this);
                }
            }
        }
    }

    /**
     * Linear scan, so pickRandomWordIds makes up to k comparisons per draw; 60 picks mean up to 60
     * slots checked on each draw.
     */
    public final boolean containsValue(int[] arr, int target) {

        for (int i = 0; i < arr.length; i++) {

            if (arr[i] == target) {

                return true;
            }
        }
        return false;
    }

    // 从arrayInt的前max个元素中选出k个互不相同的值
    public int[] pickRandomWordIds(int k, int max, int[] arrayInt) {

        //创建一个数组，用来存放选择的k个不重复的数
        int[] result = new int[k];

        //初始化数组，默认值为-1
        for (int i = 0; i < k; i++) {

            // The -1 fill lets containsValue tell unused slots from chosen ids; it requires that
            // no real word id is -1.
            result[i] = -1;
        }

        // A new unseeded Random on each call, so every dictation draws a different selection.
        Random random = new Random();

        // Rejection sampling: draw a random index below max and retry while the id is already in
        // result. It ends only if the first max entries hold at least k distinct ids, which is why
        // prepareRandomWords calls it only when wordPoolSize exceeds randomCount. Example: k 3 and
        // max 5 over {10, 11, 12, 13, 14} may draw 12, 12 (retry), 10, 14.
        for (int i = 0; i < k; i++) {

            int chosen;
            do {
                // Indices stay below max, so the zero-filled tail of lessonWordCount past
                // wordPoolSize is never drawn.
                chosen = arrayInt[random.nextInt(max)];
            } while (containsValue(result, chosen)); //已选过则重新随机选择

            result[i] = chosen;
        }

        //打印生成的随机结果
        for (int j = 0; j < k; j++) {
            // On Android, System.out is routed to logcat, so each chosen id appears there.
            System.out.println(result[j]);
        }
        return result;
    }

    /**
     * Returns false if any element is -1. onRequestPermissionsResult passes grantResults, where
     * PERMISSION_DENIED is -1 and PERMISSION_GRANTED is 0, so true means every requested
     * permission was granted. An empty array returns true.
     */
    public final boolean allAssigned(int[] arr) {

        for (int value : arr) {
            if (value == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the cached banner unless there is none yet, the stored BannerAdvertId has changed,
     * or a bidding token is set. In those cases the old view is destroyed, a new one is built with
     * this fragment as listener, and it replaces the contents of bannerContainer8.
     * bannerContainer8 must therefore be assigned before the first call, as the ad set-up does.
     */
    public UnifiedBannerView getBannerView() {

        String bannerId = getBannerAdvertId();

        // A non-empty biddingToken forces a rebuild on every call, even when the id is unchanged.
        if (bannerView == null || !bannerId.equals(lastBannerId) || !TextUtils.isEmpty(biddingToken)) {

            if (bannerView != null) {
                bannerView.destroy();
            }

            Log.d("HomeTabFragment", "getBanner: BiddingToken " + biddingToken);

            if (!TextUtils.isEmpty(biddingToken)) {

                // 新建Banner广告组件
                bannerView = new UnifiedBannerView(getActivity(), bannerId, this, null, biddingToken);
            } else {

                // 新建Banner广告组件
                bannerView = new UnifiedBannerView(getActivity(), bannerId, this);
            }

            // Recorded only after construction, so the next call compares against the id actually
            // in use.
            lastBannerId = bannerId;

            // removeAllViews keeps at most one banner in the container after a rebuild.
            bannerContainer8.removeAllViews();
            bannerContainer8.addView(bannerView, getBannerLayoutParams());
        }
        // Applied on every return path, so a cached banner also gets the value 30 again.
        bannerView.setRefresh(30);

        return bannerView;
    }

    /**
     * Returns the id stored by syncPayInfo, or a built-in default until a sync has stored one.
     */
    public final String getBannerAdvertId() {

        return tabPrefs.getString("BannerAdvertId", "YOUR_GDT_BANNER_POS_ID");
    }

    /**
     * Full screen width with height = width / 6.4. Example: 1080 px wide gives 1080 x 169, since
     * 168.75 rounds up.
     */
    public final FrameLayout.LayoutParams getBannerLayoutParams() {

        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);

        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.40F));
    }

    /**
     * Initializes each ad SDK the tab uses: GDTAdSdk, BDAdConfig with its
     * MobadsPermissionSettings, KsAdSDK through initKuaishouSdk, TTAdSdk (init and then start) and
     * TtSdkHelper. Within this class it runs from the agreement OK handler, after isAgreement has
     * been committed.
     */
    public void initAdSdks() {

        // Uses the application context so the SDK does not hold on to this fragment's activity.
        GDTAdSdk.init(getActivity().getApplicationContext(), "YOUR_GDT_APP_ID");

        BDAdConfig adConfig =
                new BDAdConfig.Builder()
                        .setAppName("\u9ed8\u5199\u6d3e")
                        .setAppsid("YOUR_BAIDU_APP_SID")
                        .setWXAppid("YOUR_WX_APP_ID")
                        .setDialogParams(
                                new BDDialogParams.Builder()
                                        .setDlDialogType(0)
                                        .setDlDialogAnimStyle(0)
                                        .build())
                        .build(getContext());

        adConfig.init();

        // These four switches are set after adConfig.init() on every call of this method.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);

        initKuaishouSdk(getActivity());//  快手广告

        TTAdSdk.init(
                getActivity(),
                new TTAdConfig.Builder()
                        .appId("YOUR_TT_APP_ID")
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(false)
                        .build());

        // start() reports through a callback that only logs; nothing here waits for it before ads
        // are requested.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("HomeTabFragment", "success: " + TTAdSdk.isInitSuccess());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("HomeTabFragment", "fail:  code = " + code + " msg = " + msg);
            }
        });

        // TtSdkHelper receives its own channel configuration, separate from the TTAdConfig above.
        TtChannelConfig config = new TtChannelConfig("YOUR_TT_APP_ID", "your_channel");
        config.setTimeout(0);
        TtSdkHelper.setDebug(true);
        config.setAllowNotify(true);
        config.setAllowNotify(true);
        TtSdkHelper.init(getActivity(), config);
    }

    public HomeTabFragment() {
        String currentDbFileName = AppConfig.dbFileName;
    }

    /**
     * Reads every vocabulary row whose lesson_NO lies between the two bounds, ordered by word_id.
     * The ids of rows with deleted == 0 are packed into the front of lessonWordCount, and
     * wordPoolSize becomes their count. Example: ids 5, 7 and 9 with 7 deleted give
     * lessonWordCount {5, 9, 0} and wordPoolSize 2. When no rows come back, it returns false and
     * both fields keep their old values.
     */
    public final boolean loadWordRange(int vocabularyTable_id_min, int vocabularyTable_word_id_max) {

        // getInstance with version 1 reads the static dbPath that GradeSpinnerListener sets, so
        // the grade chosen there decides which file is queried.
        vocabularyDb = VocabularyTableDBHelper.getInstance(getContext(), 1);
        vocabularyDb.openReadable();

        // The bounds are put into the SQL text with %d, so only integers can appear in the where
        // clause.
        ArrayList<VocabularyWord> recordList = vocabularyDb.queryWords(String.format("lesson_NO between '%d' and '%d'", vocabularyTable_id_min, vocabularyTable_word_id_max), "word_id asc");
        vocabularyDb.closeDatabase();

        // A null result and an empty list are handled the same way: logged, and false is returned.
        if (recordList != null && recordList.size() > 0) {

            Log.d("HomeTabFragment", String.format("\u6570\u636e\u5e93VocabularyTable\u67e5\u8be2\u5230%d\u6761\u8bb0\u5f55\uff1a", recordList.size()));
            lessonWordCount = new int[recordList.size()];
            wordPoolSize = recordList.size();

            for (int i = 0; i < recordList.size(); i++) {

                VocabularyWord word = recordList.get(i);

                if (word.deleted != 0) {

                    wordPoolSize --;
                } else {

                    // i minus (size - wordPoolSize) is i minus the deleted rows seen so far, which
                    // is the next free slot at the front of the array.
                    lessonWordCount[i - (recordList.size() - wordPoolSize)] = word.wordId;
                }
            }
        } else {

            Log.d("HomeTabFragment", "\u6570\u636e\u5e93VocabularyTable\u67e5\u8be2\u5230\u7684\u8bb0\u5f55\u4e3a\u7a7a");

            return false;
        }

        return true;
    }

    /**
     * Result of updateDictationCount; this class produces only UPDATE_OK and UPDATE_ERROR.
     */
    public enum UpdateStatus {
        UPDATE_OK,
        NO_ERROR_WORD,
        UPDATE_ERROR;
    }

    /**
     * Starts MusicPlayerActivity for a random-order listening session. The word list is not put in
     * the intent; saveDictationRecord has already stored it as a DictationRecord.
     */
    public final void openMusicPlayer() {

        Intent intent_newsBrowserviceBeginListen = new Intent(getActivity(), MusicPlayerActivity.class);
        intent_newsBrowserviceBeginListen.putExtra("BeNotifyOnClick", false);// 标明是直接从主界面进入的听写读音
        // nextInt(11) yields 0 to 10, so the delay is one of 5000, 6000 ... 15000 ms; a draw of 4
        // gives 9000.
        delayMillis = new Random().nextInt(11) * 1000 + 5000;// 随机单词停留时间5-15秒
        intent_newsBrowserviceBeginListen.putExtra("mSetDelayMillis", delayMillis);
        intent_newsBrowserviceBeginListen.putExtra("mSetReadCnt", readCnt);
        intent_newsBrowserviceBeginListen.putExtra("mRandomRead", true);

        startActivity(intent_newsBrowserviceBeginListen);
    }

    /**
     * Stores randomWordIds as a type-1 record titled "LuckPaper", stamped with the device's local
     * time, then increments each word's dictation_count through updateDictationCount. A failed
     * count update shows a toast, but the record already inserted is kept.
     */
    public final void saveDictationRecord() {

        DictationRecord record = new DictationRecord();
        record.wordCount = selectedCount;
        // record.wordIds must have room for randomWordIds.length entries, up to 60 with the counts
        // prepareRandomWords uses.
        for(int i = 0; i < randomWordIds.length; i++) {
            record.wordIds[i] = randomWordIds[i];
        }
        Date date = new Date();
        // The default time zone is used here, unlike the GMT+08 timestamps in the server reports.
        record.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        record.type = 1;
        record.title = "LuckPaper";

        // The DAO is opened and closed around the single insert, so no connection stays open while
        // updateDictationCount works.
        paperDb = DictationDao.getInstance(getContext(), 1);
        paperDb.open();

        paperDb.insertRecord(record);
        paperDb.close();

        // Only UPDATE_ERROR shows a message; UPDATE_OK proceeds silently.
        if (UpdateStatus.UPDATE_ERROR == updateDictationCount(record)) {

            Toast.makeText(getActivity().getApplication(), R.string.WordBasketFragmentUpdateDictationCountError, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the vocabulary database for writing and increments dictation_count for the first
     * record.wordCount ids. It stops at the first id whose update returns 0 or less and reports
     * UPDATE_ERROR; any exception gives UPDATE_ERROR too. Rows updated before the failure stay
     * updated.
     */
    public final UpdateStatus updateDictationCount(final DictationRecord record) {

        UpdateStatus status = UpdateStatus.UPDATE_OK;

        try {
            vocabularyDb = VocabularyTableDBHelper.getInstance(getContext(), 1);
            vocabularyDb.openWritable();

            // wordCount rather than wordIds.length is the bound, so only the ids actually chosen
            // are counted.
            for (int i = 0; i < record.wordCount; i++) {

                if (vocabularyDb.incrementDictationCount(record.wordIds[i]) <= 0) {

                    status = UpdateStatus.UPDATE_ERROR;

                    Log.d("HomeTabFragment", "\u57fa\u7840\u8868\u4e2ddictation_count\u66f4\u65b0\u5f02\u5e38\uff01");

                    break;
                }
            }

            // Returning from inside try still runs finally, so the database is closed before the
            // caller sees the status.
            return status;
        } catch (Exception ex) {

            status = UpdateStatus.UPDATE_ERROR;
            Log.d("HomeTabFragment", "data base access exception");
        } finally {

            // Runs on success, on the early break and on an exception alike.
            if (vocabularyDb != null) {
                vocabularyDb.closeDatabase();
            }
        }

        return status;
    }

    /**
     * Runs the dictation chain: checkBookTable sets lessonWordCount_value, loadWordRange and
     * prepareRandomWords build the ids, then saveDictationRecord stores them and openMusicPlayer
     * plays them. The only stop condition is randomWordIds still being null after preparation.
     */
    public final void startDictation() {

        checkBookTable();
        loadWordRange(1, lessonWordCount_value);
        // Cleared first so the check below sees only this run's result and not a list left over
        // from the previous dictation.
        randomWordIds = null;
        prepareRandomWords();//随机抽取实际词数
        // Nothing is saved or started when no words could be loaded; prepareRandomWords has
        // already shown the reason.
        if (randomWordIds == null) {
            return;
        }
        saveDictationRecord();// 反馈统计次数
        openMusicPlayer();// 调用播放器
    }

    /**
     * Checks every book row: unitCount must be at most 15, and the per-unit lesson counts must add
     * up to lessonNumTotal. It returns true only if all rows pass. Each passing row overwrites
     * lessonWordCount_value, so with several valid rows the last one wins. Example: units {3, 4,
     * 5} with lessonNumTotal 12 pass and set 12, while a total of 11 fails. Database errors are
     * logged and give false.
     */
    public final boolean checkBookTable() {

        boolean res = false;

        try {

            bookDb = BookDao.getInstance(getContext(), 1);
            bookDb.open();

            // 查询数据库book表，获取课本总的lesson数量、unitCount数量、各单元的lesson数量
            ArrayList<BookRecord> recordList = bookDb.queryBooksWhere("1=1");
            bookDb.close();

            // recordList is used here before the null check below; a null list throws, and the
            // catch turns that into false.
            Log.d("HomeTabFragment", String.format("\u6570\u636e\u5e93BookTable\u67e5\u8be2\u5230%d\u6761\u8bb0\u5f55", recordList.size()));

            if (recordList != null && recordList.size() > 0) {

                boolean valid = true;

                for (int i = 0; i < recordList.size(); i++) {

                    BookRecord book = recordList.get(i);
                    // The cap is checked before the loop below reads unitLessonNums[0] to
                    // unitLessonNums[unitCount - 1].
                    if (book.unitCount > 15) {

                        Log.d("HomeTabFragment", "\u6570\u636e\u5e93BookTable\u4e2dunit_count\u8d85\u8fc7\u6700\u5927\u503c15\u9519\u8bef");

                        valid = false;
                        continue;
                    }

                    int lessonCount = 0;

                    // A unitCount of 0 gives a sum of 0, which passes only when lessonNumTotal is
                    // also 0.
                    for (int j = 0; j < book.unitCount; j++) {
                        lessonCount += book.unitLessonNums[j];
                    }

                    // A mismatching row marks the result invalid but does not stop later rows from
                    // setting lessonWordCount_value.
                    if (lessonCount == book.lessonNumTotal) {

                        lessonWordCount_value = book.lessonNumTotal;
                    } else {

                        Log.d("HomeTabFragment", "\n\u6570\u636e\u5e93BookTable\u4e2d\u5404\u5355\u5143\u7684\u8bfe\u7a0b\u6570unitN_lesson_num\u7d2f\u52a0\u4e4b\u548c\u4e0e\u5355\u5143\u8bfe\u7a0b\u6570lesson_num\u4e0d\u4e00\u81f4\u9519\u8bef");

                        valid = false;
                    }
                }

                res = valid;
            } else {

                Log.d("HomeTabFragment", "\u6570\u636e\u5e93BookTable\u4e2d\u67e5\u8be2\u5230\u7684\u8bb0\u5f55\u4e3a\u7a7a");
            }
        } catch (Exception ex) {
            Log.d("HomeTabFragment", "data base access exception");
        }

        return res;
    }

    /**
     * Picks the words for one dictation. With 60 or fewer usable words it takes them all in
     * word_id order and shows a warning toast; otherwise it takes 60 distinct random ids, sorted
     * ascending. selectedCount records how many were chosen. If loadWordRange finds nothing, a
     * toast is shown and randomWordIds is left as the caller set it.
     */
    public final void prepareRandomWords() {

        new Random();

        // Fixed at 60 each time, overriding the field's initial 45.
        randomCount = 60;

        if (randomCount <= 60) {

            boolean wordIDRangeRes = loadWordRange(1, lessonWordCount_value);

            if (wordIDRangeRes) {

                // Equal counts land here too, so with exactly 60 words the whole pool is used.
                // This also keeps pickRandomWordIds from ever needing more distinct ids than the
                // pool holds.
                if (wordPoolSize <= randomCount) {

                    Toast.makeText(getContext(), R.string.Random_Mode_WordCntNotEnough_Warning, Toast.LENGTH_LONG).show();

                    // Copying only wordPoolSize entries leaves out the zero-filled tail of
                    // lessonWordCount.
                    randomWordIds = new int[wordPoolSize];
                    for (int i = 0; i < wordPoolSize; i++) {

                        randomWordIds[i] = lessonWordCount[i];
                    }

                    selectedCount = wordPoolSize;
                } else {

                    // Only the first wordPoolSize ids are candidates, matching the packed part of
                    // lessonWordCount.
                    randomWordIds = pickRandomWordIds(randomCount, wordPoolSize, lessonWordCount);

                    selectedCount = randomCount;

                    // Sorting puts the random ids back in ascending word_id order, the same order
                    // the take-all branch produces.
                    Arrays.sort(randomWordIds);
                }
            } else {

                // No usable words in range, for example while lessonWordCount_value is still 0.
                Toast.makeText(getContext(), R.string.Random_Mode_GetWordIDRange_Warning, Toast.LENGTH_LONG).show();
            }
        } else {

            Toast.makeText(getContext(), R.string.Random_Mode_SetWordCntTooLarge, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies a grade choice: it persists the position, sets AppConfig's dbFileName, gradeName and
     * gradeKey plus the cover image, and, after agreement, points all five static dbPath fields at
     * the chosen file. Positions 0 to 4 map to file suffixes g2_1 to g6_1 and positions 5 to 9 to
     * g2_2 to g6_2. initViews repeats the same table, so the two must be changed together.
     */
    public class GradeSpinnerListener implements AdapterView.OnItemSelectedListener {

        public GradeSpinnerListener() {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Persisted before anything else, so initViews restores this position on the next
            // start even if the database wait below gives up.
            AppConfig.gradeIndex = position;

            SharedPreferences.Editor editor = gradePrefs.edit();
            editor.putInt("bookSpinnerPos", position);
            editor.commit();

            // Positions follow the order of spinnerItems that initViews writes: entry i there
            // carries the label for case i here.
            switch (position) {

                case 0:

                    AppConfig.dbFileName = "tb63_yuwen_g2_1.db";
                    AppConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                    AppConfig.gradeKey = "grade63_2_1";
                    bookCover.setImageResource(R.drawable.grade_63_2_1);
                    break;

                case 1:

                    AppConfig.dbFileName = "tb63_yuwen_g3_1.db";
                    AppConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                    AppConfig.gradeKey = "grade63_3_1";
                    bookCover.setImageResource(R.drawable.grade_63_3_1);
                    break;

                case 2:

                    AppConfig.dbFileName = "tb63_yuwen_g4_1.db";
                    AppConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                    AppConfig.gradeKey = "grade63_4_1";
                    bookCover.setImageResource(R.drawable.grade_63_4_1);
                    break;

                case 3:

                    AppConfig.dbFileName = "tb63_yuwen_g5_1.db";
                    AppConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                    AppConfig.gradeKey = "grade63_5_1";
                    bookCover.setImageResource(R.drawable.grade_63_5_1);
                    break;

                case 4:

                    AppConfig.dbFileName = "tb63_yuwen_g6_1.db";
                    AppConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                    AppConfig.gradeKey = "grade63_6_1";
                    bookCover.setImageResource(R.drawable.grade_63_6_1);
                    break;

                case 5:

                    AppConfig.dbFileName = "tb63_yuwen_g2_2.db";
                    AppConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                    AppConfig.gradeKey = "grade63_2_2";
                    bookCover.setImageResource(R.drawable.grade_63_2_2);
                    break;

                case 6:

                    AppConfig.dbFileName = "tb63_yuwen_g3_2.db";
                    AppConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                    AppConfig.gradeKey = "grade63_3_2";
                    bookCover.setImageResource(R.drawable.grade_63_3_2);
                    break;

                case 7:

                    AppConfig.dbFileName = "tb63_yuwen_g4_2.db";
                    AppConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                    AppConfig.gradeKey = "grade63_4_2";
                    bookCover.setImageResource(R.drawable.grade_63_4_2);
                    break;

                case 8:

                    AppConfig.dbFileName = "tb63_yuwen_g5_2.db";
                    AppConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                    AppConfig.gradeKey = "grade63_5_2";
                    bookCover.setImageResource(R.drawable.grade_63_5_2);
                    break;

                case 9:

                    AppConfig.dbFileName = "tb63_yuwen_g6_2.db";
                    AppConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0b\u518c";
                    AppConfig.gradeKey = "grade63_6_2";
                    bookCover.setImageResource(R.drawable.grade_63_6_2);
                    break;

                // Positions beyond 9 leave AppConfig and the cover unchanged, although the
                // position is still saved above and the paths below are still reset to the current
                // file.
                default:
                    break;
            }

            // Without agreement only AppConfig and the cover change; every DAO and helper keeps
            // its previous dbPath.
            if (agreed) {

                BookDao.dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.dbFileName;
                DictationDao.dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.dbFileName;
                ErrorTableDBHelper.dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.dbFileName;
                StatisticTableDBHelper.dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.dbFileName;
                VocabularyTableDBHelper.dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.dbFileName;

                // Polls DbCopyStatus every 200 ms on the UI thread until it reports 0, for at most
                // seven polls (about 1.4 s). A toast appears on polls six and seven, and the loop
                // then gives up, leaving the paths switched either way.
                int i = 0;

                while (DbCopyStatus.getStatus(getContext()) != 0) {

                    i++;

                    try {

                        Thread.sleep(200);

                    } catch (Exception e) {
                    }

                    // With i counting completed polls, i > 5 is true for polls six and seven only,
                    // so the warning can appear twice.
                    if (i > 5) {

                        Toast.makeText(getActivity().getApplication(), "\u4e0b\u62c9\u5217\u8868\u5207\u6362\u65f6\u6570\u636e\u5e93\u62f7\u8d1d\u5931\u8d25", Toast.LENGTH_LONG).show();
                    }

                    if (i > 6) {

                        break;
                    }
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Reports the bidding result for a received banner through BannerBiddingHelper and, when
     * BidConfig asks for it, sets a bid eCPM of 300. Called from onADReceive.
     */
    public final void reportBannerBidding(UnifiedBannerView view) {

        BannerBiddingHelper.reportBiddingResult(view);

        if (BidConfig.isNeedSetBidEcpm()) {

            view.setBidECPM(300);
        }
    }

    /**
     * The UnifiedBannerADListener callbacks from here to onADLeftApplication only log.
     */
    @Override
    public void onADClicked() {
        Log.i("HomeTabFragment", "onADClicked : ");
    }

    @Override
    public void onADClosed() {
        Log.i("HomeTabFragment", "onADClosed");
    }

    @Override
    public void onADExposure() {
        Log.i("HomeTabFragment", "onADExposure");
    }

    @Override
    public void onADLeftApplication() {
        Log.i("HomeTabFragment", "onADLeftApplication");
    }

    /**
     * Logs the banner's eCPM details and reports bidding, skipping both when bannerView is null.
     */
    @Override
    public void onADReceive() {

        if (bannerView != null) {

            Log.i("HomeTabFragment", "onADReceive, ECPM: " + bannerView.getECPM() + ", ECPMLevel: " + bannerView.getECPMLevel() + ", adNetWorkName: " + bannerView.getAdNetWorkName() + ", testExtraInfo:" + bannerView.getExtraInfo().get("mp"));
            reportBannerBidding(bannerView);
        }
    }

    @Override
    public void onNoAD(AdError error) {

        String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the ad set-up run once per fragment instance. onCreateView sets it when agreement
     * already exists; otherwise onResume sets it the first time it sees agreement.
     */
    public boolean hasInitAds = false;

    /**
     * Builds the tab. It inflates the layout, reads the agreement flag, lets initViews and
     * bindClickListeners set up the spinner, server sync and bars, then fills the five forum
     * entries from stored names and saved icons. It applies the entry switches in bits 14 and 15
     * of m_isOpenAD and, after agreement, starts the ads and the countdown. A guide overlay is
     * shown once on the first display.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("HomeTabFragment", "onCreateView()");

        // Inflated without a parent, so the root's XML layout_ attributes are not applied; the
        // fragment manager attaches the returned view to the container.
        rootView = inflater.inflate(R.layout.fragment_home_tab, null);
        agreementPrefs = getActivity().getSharedPreferences("isAgreement", Context.MODE_PRIVATE);
        // A missing key reads as not agreed, so a fresh install starts with no sync, no ads and no
        // path switching.
        agreed = agreementPrefs.getBoolean("isAgreement", false);

        huodongButton = (Button) rootView.findViewById(R.id.btnHuodong);  //Fragment必须通过rootView对象去获取控件;
        huodongButton.setOnClickListener(this);

        // initViews must run before the forum block below because it assigns tabPrefs; it in turn
        // needs rootView from the inflate above.
        initViews();            // 初始化控件
        bindClickListeners();

        publishImage = (ImageView) rootView.findViewById(R.id.img_publish2);
        piaoliupingLayout = (LinearLayout) rootView.findViewById(R.id.ll_piaoliuping);
        xiaoyuanzhuoLayout = (LinearLayout) rootView.findViewById(R.id.ll_xiaoyuanzhuo);
        quanziLayout = (LinearLayout) rootView.findViewById(R.id.ll_quanzi);
        faxianLayout = (LinearLayout) rootView.findViewById(R.id.ll_faxian);
        lingquanLayout = (LinearLayout) rootView.findViewById(R.id.ll_lingquan);

        // The arrays have 16 slots but only indices 0 to 4 are filled. The loop below stops at the
        // first null slot, so a ForumNumber above 5 still fills only five entries.
        LinearLayout[] itemList = new LinearLayout[16];
        itemList[0] = piaoliupingLayout;
        itemList[1] = xiaoyuanzhuoLayout;
        itemList[2] = quanziLayout;
        itemList[3] = faxianLayout;
        itemList[4] = lingquanLayout;
        TextView[] titleList = new TextView[16];
        titleList[0] = (TextView) rootView.findViewById(R.id.tv_1);
        titleList[1] = (TextView) rootView.findViewById(R.id.tv_2);
        titleList[2] = (TextView) rootView.findViewById(R.id.tv_3);
        titleList[3] = (TextView) rootView.findViewById(R.id.tv_4);
        titleList[4] = (TextView) rootView.findViewById(R.id.tv_5);
        ImageView[] itemIconList = new ImageView[16];
        itemIconList[0] = (ImageView) rootView.findViewById(R.id.iv_1);
        itemIconList[1] = (ImageView) rootView.findViewById(R.id.iv_2);
        itemIconList[2] = (ImageView) rootView.findViewById(R.id.iv_3);
        itemIconList[3] = (ImageView) rootView.findViewById(R.id.iv_4);
        itemIconList[4] = (ImageView) rootView.findViewById(R.id.iv_5);

        // Forum names and icons are applied only after agreement, the same condition under which
        // syncPayInfo stores them.
        if (agreed) {

            forumBitmaps = new Bitmap[16];
            String forumCnt = tabPrefs.getString("ForumNumber", "0");
            // Math.max turns a negative stored count into 0; a non-numeric value would still throw
            // from parseInt.
            int forumTotal = Math.max(0, Integer.parseInt(forumCnt));
            // A missing name shows the default "0" as the title.
            for (int j = 0; j < forumTotal && j < titleList.length && titleList[j] != null && itemIconList[j] != null; j++) {

                titleList[j].setText(tabPrefs.getString("ForumName" + j, "0"));
                String picFileName = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/forum" + (j + 1) + ".png";
                File file = new File(picFileName);

                // A missing picture file keeps the layout's own icon and is only logged.
                if (file.exists() && file.isFile()) {

                    forumBitmaps[j] = BitmapFactory.decodeFile(picFileName);
                    itemIconList[j].setImageBitmap(forumBitmaps[j]);
                } else {

                    Log.i("HomeTabFrament", "\u6253\u5f00\u6587\u4ef6\u5931\u8d25\uff1a" + picFileName + "\u4e0d\u5b58\u5728\uff01");
                }
            }

            // 论坛个数低于5隐藏对应项目
            if (forumTotal != 0) {

                // Hides entries forumTotal to 4; three forums hide entries 3 and 4. With 0 stored,
                // nothing has been synced yet and all five stay visible with their layout
                // defaults. GONE removes them from the layout.
                for (int i = forumTotal; i < 5; i++) {

                    itemList[i].setVisibility(View.GONE);
                }
            }
        }

        // The list order sets each entry's fan angle in expandFanMenu: index i sits at 35 * i - 70
        // degrees.
        menuItems.add(piaoliupingLayout);
        menuItems.add(xiaoyuanzhuoLayout);
        menuItems.add(quanziLayout);
        menuItems.add(faxianLayout);
        menuItems.add(lingquanLayout);

        //*** 设置监听器
        publishImage.setOnClickListener(this);
        piaoliupingLayout.setOnClickListener(this);
        xiaoyuanzhuoLayout.setOnClickListener(this);
        quanziLayout.setOnClickListener(this);
        faxianLayout.setOnClickListener(this);
        lingquanLayout.setOnClickListener(this);

        // m_isOpenAD 的各标志位控制各入口与广告位是否显示
        if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 14)) != (1 << 14)) {

            // Bit 14 clear hides the huodong frame while keeping its space and clears
            // huodongEnabled, which also hides that step of the guide overlay.
            huodongContainer = (FrameLayout) rootView.findViewById(R.id.huodong);
            huodongContainer.setVisibility(View.INVISIBLE);
            huodongEnabled = false;
        }

        // Bit 15 clear hides the fan menu the same way and clears fanMenuEnabled, which hides the
        // guide's left step.
        if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 15)) != (1 << 15)) {

            fanMenuLayout = (FrameLayout) rootView.findViewById(R.id.fl_fan_menu2);
            fanMenuLayout.setVisibility(View.INVISIBLE);
            fanMenuEnabled = false;
        }

        // This block matches the one in onResume. hasInitAds is set first so that onResume does
        // not start a second set of timers and loaders for this instance.
        if (agreed) {
            hasInitAds = true;
            // Bit 16 enables the BaiduNativeManager express slot.
            if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 16)) == (1 << 16)) {// 百度信息流广告

                // baiduManager and bannerContainer must both be set before loadBaiduExpressAd
                // runs, which is why they are assigned first.
                baiduManager = new BaiduNativeManager(getActivity().getApplicationContext(), "YOUR_BAIDU_AD_PLACE_ID");
                bannerContainer = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer5);

                loadBaiduExpressAd();    // 开始请求广告

                // 每30秒重新请求一次
                baiduTimer = new Timer();
                // java.util.Timer runs the task on its own background thread, first 30 s after the
                // initial request and then every 30 s, until onDestroyView cancels it.
                baiduTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadBaiduExpressAd();
                    }
                }, 30000, 30000);

            }

            // Bit 17 enables the TTAdNative banner slot.
            if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 17)) == (1 << 17)) {// 穿山甲banner广告

                expressAdContainer = (FrameLayout) rootView.findViewById(R.id.home_bannerContainer6);

                // createAdNative can return null, in which case no banner is requested.
                ttAdNative = TTAdSdk.getAdManager().createAdNative(getContext());

                if (ttAdNative != null) {

                    // 300 and 130 are passed as the accepted express view size for this code id.
                    loadTtBannerAd("YOUR_TT_CODE_ID", 300, 130);
                }
            }

            // Bit 18 enables the KsFeedAd slot.
            if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 18)) == (1 << 18)) {// 快手信息流广告

                feedAdContainer = (RelativeLayout) rootView.findViewById(R.id.home_ad_container7);
                feedAdEnabled = true;

                // Reschedules itself on handler: each run loads one feed ad sized to the
                // container's current width and posts itself again 30 s later while feedAdEnabled
                // stays true. Reading the width at run time, after layout, gives the container's
                // real size.
                refreshTask = new Runnable() {

                    @Override
                    public void run() {

                        int width = feedAdContainer.getWidth();
                        loadKsFeedAd(9970000004L, width);

                        // 检查开关，如果为true则继续轮播
                        if (feedAdEnabled) {

                            handler.postDelayed(this, 30000);
                        }
                    }
                };

                // The first run is 30 s after set-up, so no feed ad is requested before then.
                handler.postDelayed(refreshTask, 30000);
            }

            // Bit 19 enables the UnifiedBannerView slot.
            if ((AgreementPolicyActivity.m_isOpenAD & (1 << 19)) == (1 << 19)) {// 优量汇banner广告

                // Assigned before getBannerView, which adds the banner to this container.
                bannerContainer8 = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer8);

                getBannerView().loadAD();        // 开始加载广告
            }

            countdownText = (TextView) rootView.findViewById(R.id.home_text_countdown);
            // Shifting by 24 and masking with 0xff gives the top byte as 0 to 255, even for a
            // negative int, because the mask drops the sign-extended bits; 0x1E000000 gives 30.
            countdownSeconds = (AgreementPolicyActivity.m_isOpenAD >> 24) & 0xff;
            // new Handler() binds to this thread's looper, so messages sent from the Timer thread
            // are handled here and setText runs on the UI thread. Each tick decrements the count
            // until it reaches 0, after which every later tick sets the end text again.
            Handler countdownHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        if (countdownSeconds > 0) {
                            countdownSeconds--;
                            if (countdownText != null)
                                countdownText.setText("\u5012\u8ba1\u65f6\uff1a" + String.format("%d", countdownSeconds));
                        } else {
                            countdownText.setText("\u5012\u8ba1\u65f6\u7ed3\u675f");
                        }
                    }
                }
            };
            // Ticks every second from one second after set-up until onDestroyView cancels the
            // timer.
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    countdownHandler.sendMessage(msg);
                }
            }, 1000, 1000); // 每秒倒计时一次
        }

        // A missing isFirstShow key counts as first display.
        firstShowPrefs = getActivity().getSharedPreferences("isFirstShow", Context.MODE_PRIVATE);
        boolean isFirstShow = firstShowPrefs.getBoolean("isFirstShow", true);

        if (isFirstShow) {

            // 第一次显示时展示引导蒙层
            showGuideOverlay(rootView);
            // The flag is committed right after show() has been called, so later views skip the
            // overlay even if it is dismissed without a tap.
            SharedPreferences.Editor editor = firstShowPrefs.edit();
            editor.putBoolean("isFirstShow", false);
            editor.commit();
        }

        return rootView;
    }

    /**
     * Builds a three-step guide overlay that highlights the publish image (left pop view), the
     * grade spinner (top) and the huodong frame (right), each with 15 dp rounded corners and no
     * click-through, and shows it with tag "hit". The left and right steps follow fanMenuEnabled
     * and huodongEnabled, so those must be set before the call, as onCreateView does.
     * setCancelable(false) leaves the pop images, whose clicks reach onClick and dismiss the
     * overlay, as the way out.
     */
    public void showGuideOverlay(View rootView) {

        RelativeLayout mSpinnerView = (RelativeLayout) rootView.findViewById(R.id.rl_fragment_home_tab_spinner);
        ImageView mPublishView = (ImageView) rootView.findViewById(R.id.img_publish2);
        FrameLayout mHuodongView = (FrameLayout) rootView.findViewById(R.id.huodong);

        // 初始化布局参数
        int height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应

        // All three pop views share this one layout params object: 180 dp wide, with height fitted
        // to content.
        RelativeLayout.LayoutParams mPopLayoutParams = new RelativeLayout.LayoutParams(ScreenUtil.dpToPx(getContext(), 180.0F), height);

        View mPopView_left = View.inflate(getContext(), R.layout.guideview_left, null);

        View mPopView_top = View.inflate(getContext(), R.layout.guideview_top, null);

        View mPopView_right = View.inflate(getContext(), R.layout.guideview_right, null);

        View mPopView_bottom = View.inflate(getContext(), R.layout.guideview_bottom, null);

        //圆角
        int roundRadius = ScreenUtil.dpToPx(getContext(), 15.0F);

        // Steps are added in order left, middle, right, which is the order the overlay receives
        // them.
        GuideOverlay.Builder builder = new GuideOverlay.Builder();

        //左
        GuideItem.Builder builderLeft = new GuideItem.Builder();
        builderLeft.setTargetView(mPublishView);
        builderLeft.setHighlightShape(0);
        builderLeft.setPopView(mPopView_left);
        builderLeft.setClickThrough(false);
        builderLeft.setPopLayoutParams(mPopLayoutParams);// 布局位置参数
        // A hidden fan menu also hides its guide step.
        builderLeft.setVisible(fanMenuEnabled);
        builderLeft.setPopMargins(0, -160, 0, 0);
        builderLeft.setCornerRadii(roundRadius, roundRadius, roundRadius, roundRadius);
        builderLeft.setPopGravity(1);
        builder.addItem(builderLeft.build());

        //中
        GuideItem.Builder builderHome = new GuideItem.Builder();
        builderHome.setTargetView(mSpinnerView);
        builderHome.setHighlightShape(0);
        builderHome.setPopView(mPopView_top);
        builderHome.setClickThrough(false);
        builderHome.setPopLayoutParams(mPopLayoutParams);// 布局位置参数
        builderHome.setPopMargins(-ScreenUtil.dpToPx(getContext(), 55.0F), 0, 0, 0);
        builderHome.setCornerRadii(roundRadius, roundRadius, roundRadius, roundRadius);
        builderHome.setPopGravity(3);
        builder.addItem(builderHome.build());

        //右
        GuideItem.Builder builderRight = new GuideItem.Builder();
        builderRight.setTargetView(mHuodongView);
        builderRight.setHighlightShape(0);
        builderRight.setPopView(mPopView_right);
        // A hidden huodong frame also hides its guide step.
        builderRight.setVisible(huodongEnabled);
        builderRight.setClickThrough(false);
        builderRight.setPopLayoutParams(mPopLayoutParams);// 布局位置参数
        builderRight.setPopMargins(0, -160, 0, 0);
        builderRight.setCornerRadii(roundRadius, roundRadius, roundRadius, roundRadius);
        builderRight.setPopGravity(2);
        builder.addItem(builderRight.build());

        builder.setCancelable(false);

        // Stored in the field because the imageView_left, imageView_top and imageView_right cases
        // in onClick dismiss it.
        guideOverlay = builder.build();

        //蒙层图片点击事件
        ((ImageView) mPopView_left.findViewById(R.id.imageView_left)).setOnClickListener(this);
        ((ImageView) mPopView_top.findViewById(R.id.imageView_top)).setOnClickListener(this);
        ((ImageView) mPopView_right.findViewById(R.id.imageView_right)).setOnClickListener(this);

        // Shown through the fragment manager, so it appears above this tab's own views.
        guideOverlay.show(getFragmentManager(), "hit");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stops the work this tab started when its view is torn down: it cancels both timers and ends
     * the feed-ad loop by clearing feedAdEnabled and removing refreshTask.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each timer is null when the ad block never ran, for example before agreement.
        if (baiduTimer != null) {
            baiduTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Cleared before removeCallbacks, so a refresh run already executing does not post itself
        // again.
        feedAdEnabled = false;
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Sets up what needs only rootView and preferences. It opens tabPrefs, loginPrefs and
     * gradePrefs, restores the saved grade into AppConfig and the cover, builds the spinner once,
     * and starts the network work: a canyuCode request while none is stored, the contact dialog
     * once LocalappFinishTimes reaches 6, and, after agreement, uploadAppUpdateInfo for a
     * signed-in UID followed by syncPayInfo.
     */
    public final void initViews() {

        // Every other method here reads tabPrefs, so this assignment has to come first.
        tabPrefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_MULTI_PROCESS);

        guideServerBar = (LinearLayout) rootView.findViewById(R.id.ll_top_guide_svr_bar);// 顶部服务条
        guideMsgBar = (LinearLayout) rootView.findViewById(R.id.ll_top_guide_msg_bar);
        freeOfferBar = (LinearLayout) rootView.findViewById(R.id.ll_free_offer);
        loginPrefs = getActivity().getSharedPreferences("Logininfo", Context.MODE_PRIVATE);

        courseSpinner = (Spinner) rootView.findViewById(R.id.spinner_course);
        bookCover = (ImageView) rootView.findViewById(R.id.iv_book_cover);
        spinnerItems = getResources().getStringArray(R.array.spinner_arr);

        gradePrefs = getActivity().getSharedPreferences("GradeInfo", Context.MODE_PRIVATE);
        // A missing key restores position 0.
        AppConfig.gradeIndex = gradePrefs.getInt("bookSpinnerPos", 0);

        // Same position-to-file table as GradeSpinnerListener, applied here so AppConfig and the
        // cover match the saved grade before the user touches the spinner.
        switch (AppConfig.gradeIndex) {

            case 0:

                AppConfig.dbFileName = "tb63_yuwen_g2_1.db";
                AppConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                AppConfig.gradeKey = "grade63_2_1";
                bookCover.setImageResource(R.drawable.grade_63_2_1);
                break;

            case 1:

                AppConfig.dbFileName = "tb63_yuwen_g3_1.db";
                AppConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                AppConfig.gradeKey = "grade63_3_1";
                bookCover.setImageResource(R.drawable.grade_63_3_1);
                break;

            case 2:

                AppConfig.dbFileName = "tb63_yuwen_g4_1.db";
                AppConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                AppConfig.gradeKey = "grade63_4_1";
                bookCover.setImageResource(R.drawable.grade_63_4_1);
                break;

            case 3:

                AppConfig.dbFileName = "tb63_yuwen_g5_1.db";
                AppConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                AppConfig.gradeKey = "grade63_5_1";
                bookCover.setImageResource(R.drawable.grade_63_5_1);
                break;

            case 4:

                AppConfig.dbFileName = "tb63_yuwen_g6_1.db";
                AppConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                AppConfig.gradeKey = "grade63_6_1";
                bookCover.setImageResource(R.drawable.grade_63_6_1);
                break;

            case 5:

                AppConfig.dbFileName = "tb63_yuwen_g2_2.db";
                AppConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                AppConfig.gradeKey = "grade63_2_2";
                bookCover.setImageResource(R.drawable.grade_63_2_2);
                break;

            case 6:

                AppConfig.dbFileName = "tb63_yuwen_g3_2.db";
                AppConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                AppConfig.gradeKey = "grade63_3_2";
                bookCover.setImageResource(R.drawable.grade_63_3_2);
                break;

            case 7:

                AppConfig.dbFileName = "tb63_yuwen_g4_2.db";
                AppConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                AppConfig.gradeKey = "grade63_4_2";
                bookCover.setImageResource(R.drawable.grade_63_4_2);
                break;

            case 8:

                AppConfig.dbFileName = "tb63_yuwen_g5_2.db";
                AppConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                AppConfig.gradeKey = "grade63_5_2";
                bookCover.setImageResource(R.drawable.grade_63_5_2);
                break;

            case 9:

                AppConfig.dbFileName = "tb63_yuwen_g6_2.db";
                AppConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0b\u518c";
                AppConfig.gradeKey = "grade63_6_2";
                bookCover.setImageResource(R.drawable.grade_63_6_2);
                break;

            default:
                break;
        }

        try {

            // The spinner is built once per fragment instance; onResume tries again only while
            // spinnerAdapter is still null.
            if (spinnerAdapter == null) {

                // These ten labels overwrite the first ten entries of R.array.spinner_arr, so that
                // array needs at least ten items. A shorter one throws
                // ArrayIndexOutOfBoundsException, which the outer catch logs, and the spinner then
                // has no adapter.
                spinnerItems[0] = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[1] = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[2] = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[3] = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[4] = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[5] = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[6] = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[7] = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[8] = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[9] = "\u516d\u5e74\u7ea7\u4e0b\u518c";

                // The label at index i must match case i of the grade table above.
                spinnerAdapter = new SpinnerArrayAdapter(getActivity(), spinnerItems, "HomeTab");
                courseSpinner.setAdapter(spinnerAdapter);
                courseSpinner.setSelection(AppConfig.gradeIndex);

                courseSpinner.setOnItemSelectedListener(new GradeSpinnerListener());

                // 通过反射限制下拉列表的高度
                try {
                    // Reflection on Spinner's private mPopup field caps the dropdown at 580 px. If
                    // the field is missing, is not a ListPopupWindow or cannot be accessed, the
                    // catches below log it and the spinner keeps its default height.
                    Field field = Spinner.class.getDeclaredField("mPopup");
                    field.setAccessible(true);
                    ListPopupWindow window = (ListPopupWindow) field.get(courseSpinner);
                    window.setHeight(580);
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");
                } catch (ClassCastException d) {
                    d.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");

                }
            }
        } catch (Exception ex) {
            Log.d("HomeTabFragment", "data base access exception");
        }

        // Same view as guideServerBar, since both use the same id; its clicks go to the
        // ll_top_guide_svr_bar case in onClick.
        topServerBar = (LinearLayout) rootView.findViewById(R.id.ll_top_guide_svr_bar);
        topServerBar.setOnClickListener(this);

        // While the stored code is the default "0", each run of initViews requests a new one.
        String canyuCode = tabPrefs.getString("LocalappCanYuCode", "0");
        if (canyuCode.equals("0")) {

            // 获取App参与码
            fetchCanyuCode();
        }

        // From 6 on, the contact dialog appears on every initViews until its confirm button resets
        // the count to 0.
        int finishTimes = tabPrefs.getInt("LocalappFinishTimes", 0);
        if (finishTimes >= 6) {

            DialogHelper.showContactDialog(getContext(), this);
        }

        // Replaced on every initViews, so the server callbacks after this point fill a fresh list.
        resultList = new ArrayList<HashMap<String, String>>();

        // uploadAppUpdateInfo is issued before syncPayInfo, so its request is built from
        // LASTSTARTCNT before syncPayInfo moves that value up.
        if (agreed) {
            // A UID of "0" means signed out, and then only syncPayInfo runs.
            if (!tabPrefs.getString("UID", "0").equals("0")) {

                uploadAppUpdateInfo();// 上报本机一段时间内的使用情况
            }

            // Runs for every agreed user; its quota values are applied only while UID is "0".
            syncPayInfo();
        }
    }

    /**
     * Requests one banner express ad for codeId at the given accepted size and keeps only the
     * first result. The previous expressAd is destroyed before the new one replaces it, and the
     * new ad appears only after a successful render. expressAdContainer and ttAdNative must be set
     * before the call.
     */
    public final void loadTtBannerAd(String codeId, int expressViewWidth, int expressViewHeight) {

        // Emptied before the request, so the old ad disappears even if the load fails.
        expressAdContainer.removeAllViews();

        // 创建TT广告请求类AdSlot Banner广告样式
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // A load error empties the container again, so a failed load leaves the slot blank.
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {

                expressAdContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // A null or empty result keeps the current expressAd and the empty container.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Destroying the previous ad before reassigning the field keeps only one live
                // express ad at a time.
                if (expressAd != null) {
                    expressAd.destroy();
                }

                // Only the first ad is used; setAdCount(1) asks for one.
                expressAd = ads.get(0);
                expressAd.setSlideIntervalTime(30 * 1000);//设置轮播
                setupTtExpressAd(expressAd);// 设置广告互动监听回调

                // Taken immediately before render() so the render callbacks measure only rendering
                // time.
                lastExpressLoadTime = System.currentTimeMillis();
                expressAd.render();
            }
        });
    }

    /**
     * Requests one express ad from baiduManager with a bid floor of 100 and fixed targeting
     * extras. On load it binds the listeners, applies nightMode as theme 1 or 0, and puts the ad
     * view at index 0 of bannerContainer unless the user has dismissed an earlier one. It runs
     * once at set-up and then from baiduTimer's thread every 30 s, and each successful load
     * replaces the previous view.
     */
    public final void loadBaiduExpressAd() {

        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("page_title", "\u6d4b\u8bd5\u4e66\u540d")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "\u4e00\u7ea7\u5206\u7c7b/\u4e8c\u7ea7\u5206\u7c7b")
                .addExtra("page_content_label", "\u6807\u7b7e1/\u6807\u7b7e2/\u6807\u7b7e3")
                .addExtra("fav_book", "\u8fd9\u662f\u5c0f\u8bf4\u7684\u540d\u79f01/\u8fd9\u662f\u5c0f\u8bf4\u7684\u540d\u79f02/\u8fd9\u662f\u5c0f\u8bf4\u7684\u540d\u79f03")
                .addExtra("page_ctnts_l1", "\u6d4b\u8bd5\u4e00\u7ea7\u76ee\u5f55\uff0c001")
                .addExtra("page_chptr_num", "12345")
                .addExtra("page_series_stat", "0")
                .addExtra("page_author_id", "123456")
                .addExtra("page_ctnts_l2", "\u6d4b\u8bd5\u4e8c\u7ea7\u76ee\u5f55\uff0c2000")
                .addCustExt("cust_Key_\u8fd9\u662fkey", "cust_Value_\u8fd9\u662fValue" + System.currentTimeMillis())
                .addCustExt("AAAAAAA", "aaaaaa")
                .addCustExt("page_title", "\u771f\u6d4b\u8bd5\u4e66\u540d")

                .build();

        // The listener is created on each call, so every load has its own callbacks.
        BaiduNativeManager.ExpressAdListener expressInteractionListener = new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onLpClosed() {
                Log.i("HomeTabFragment", "onLpClosed.");
            }

            @Override
            public void onNativeFail(int reason, String message) {

                Log.w("HomeTabFragment", "onLoadFail reason:" + message + "errorCode:" + reason);
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {

                Log.i("HomeTabFragment", "onNativeLoad:" + (ads != null ? ads.size() : null));

                // Only the first ad in the list is shown.
                if (ads != null && ads.size() > 0) {

                    ExpressResponse ad = ads.get(0);

                    bindBaiduInteraction(ad);

                    // nightMode is never changed in this class, so theme 0 is applied unless other
                    // code sets it.
                    int themeNight = 0;

                    if (nightMode) {

                        themeNight = 1;
                    }

                    ad.switchTheme(themeNight);

                    // A null view leaves the current ad in place.
                    View expressAdView = ad.getExpressAdView();

                    Log.i("HomeTabFragment", "getExpressAdView styleType: " + ad.getStyleType());

                    if (expressAdView != null) {

                        ViewGroup.LayoutParams layoutParams = null;

                        // Style type 41 gets three quarters of the screen's shorter side, 810 px
                        // on a 1080 px wide screen; every other style fills the parent's width.
                        if (ad.getStyleType() == 41) {
                            layoutParams = new ViewGroup.LayoutParams(getScreenWidth(getActivity().getApplicationContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Ties the ad's interactions to the current activity before the view is
                        // shown.
                        ad.bindInteractionActivity(getActivity());
                        // Views are removed before the dismissed check, so once expressDismissed
                        // is set each later load just leaves the slot empty.
                        bannerContainer.removeAllViews();

                        if (!expressDismissed) {

                            bannerContainer.addView(expressAdView, 0, layoutParams);
                        }
                    }
                }
            }

            @Override
            public void onNoAd(int reason, String message) {

                Log.i("HomeTabFragment", "onNoAd reason:" + message);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

        };

        // The floor is set again before every load, since this method runs on each timer tick.
        baiduManager.setBidFloor(100);
        baiduManager.loadExpressAd(parameters, expressInteractionListener);
    }

    /**
     * Returns the display's shorter side in pixels. It uses getRealMetrics, which includes system
     * bars, on API 17 and above, and getMetrics otherwise. A 2400 x 1080 display gives 1080 in
     * either orientation.
     */
    public final int getScreenWidth(Context context) {

        DisplayMetrics metrics = new DisplayMetrics();

        if (android.os.Build.VERSION.SDK_INT >= 17) {
            ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRealMetrics(metrics);
        } else {
            ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(metrics);
        }

        Rect originFrame;

        // In landscape the sides are swapped, so the Rect's width is always the smaller dimension.
        if (metrics.widthPixels > metrics.heightPixels) {
            originFrame = new Rect(0, 0, metrics.heightPixels,
                    metrics.widthPixels);
        } else {
            originFrame = new Rect(0, 0, metrics.widthPixels,
                    metrics.heightPixels);
        }

        return originFrame.width();
    }

    /**
     * Attaches logging listeners for exposure, rendering, clicks and the download and privacy
     * windows, plus a dislike listener whose close empties bannerContainer and sets
     * expressDismissed so later loads are not shown. It must run before the view is added in
     * onNativeLoad, because it also starts rendering.
     */
    public final void bindBaiduInteraction(ExpressResponse ad) {
        ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdExposed() {

                //广告曝光
                Log.i("HomeTabFragment", "onADExposed");
            }

            @Override
            public void onAdRenderFail(View adView, String message, int errorCode) {

                //广告渲染失败
                Log.i("HomeTabFragment", "onAdRenderFail: " + message + errorCode);
            }

            @Override
            public void onAdRenderSuccess(View adView, float width, float height) {

                //广告渲染成功
                Log.i("HomeTabFragment", "onAdRenderSuccess: " + width + ", " + height);
            }

            @Override
            public void onAdClick() {

                //广告点击
                Log.i("HomeTabFragment", "onAdClick");
            }

            @Override
            public void onAdUnionClick() {

                Log.i("HomeTabFragment", "onAdUnionClick");
            }
        });

        // Download and privacy window events are only logged; they do not change the slot.
        ad.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {

                Log.i("HomeTabFragment", "AdDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {

                Log.i("HomeTabFragment", "adDownloadWindowClose");
            }

            @Override
            public void onADPermissionShow() {

                Log.i("HomeTabFragment", "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {

                Log.i("HomeTabFragment", "onADPermissionClose");
            }

            @Override
            public void onADPrivacyClick() {

                Log.i("HomeTabFragment", "onADPrivacyClick");
            }

            @Override
            public void onADFunctionClick() {

                Log.i("HomeTabFragment", "onADPrivacyClick");
            }
        });

        // Picking a dislike reason only logs; the ad is removed when the dislike window closes.
        ad.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {

                Log.i("HomeTabFragment", "onDislikeWindowShow");
            }

            @Override
            public void onDislikeItemClick(String s) {

                Log.i("HomeTabFragment", "onDislikeItemClick: " + s);

                Log.i("HomeTabFragment", "Dislike AD title: " + ad.getAdData().getTitle());
            }

            // Closing the window without choosing a reason also removes the ad and sets
            // expressDismissed.
            @Override
            public void onDislikeWindowClose() {

                // 关闭后不再显示该广告
                bannerContainer.removeAllViews();
                expressDismissed = true;

                Log.i("HomeTabFragment", "onDislikeWindowClose");
            }

        });

        // 渲染需要在绑定动作后调用
        ad.render();
    }

    /**
     * Handles every click registered with this fragment: agreement dialog buttons, the huodong
     * button, the contact and update dialogs, the guide images, the permission dialogs, the top
     * bars, the five forum entries and the fan-menu toggle. Each forum entry opens MemberActivity
     * with the ForumUrl0 to ForumUrl4 value synced by syncPayInfo, or a built-in URL until one is
     * stored.
     */
    @Override
    public void onClick(View view) {

        Log.d("HomeTabFragment", "onClick()");

        boolean isLogin = loginPrefs.getBoolean("mLogin", true);
        String data = loginPrefs.getString("data", "");
        String accountType = loginPrefs.getString("accountType", "");
        Intent intent;
        Bundle bundle = new Bundle();

        switch (view.getId()) {

            case R.id.btn_userAgreementPolicyCancel:

                DialogHelper.cancel();

                break;

            // The huodong button shows the agreement dialog on first use; afterwards it starts a
            // dictation when the grade's database file exists.
            case R.id.btnHuodong:

                firstUsePrefs = getActivity().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
                boolean isFirstUse = firstUsePrefs.getBoolean("isFirstUse", true);

                if (isFirstUse) {

                    // 第一次使用
                    DialogHelper.showUserAgreementDialog(getActivity(), this);
                } else {

                    // 不是第一次使用
                    List<String> permissionList = new ArrayList<>();
                    String[] permission = permissionList.toArray(new String[permissionList.size()]);

                    // 申请权限
                    if (permission.length == 0) {

                        // Same folder layout as the dbPath values set by GradeSpinnerListener,
                        // checked here before any DAO opens the file.
                        String dbFileName = dbDirectory + "/" + AppConfig.dbFileName;
                        File databasefile = new File(dbFileName);

                        // With the file present, startDictation runs the whole chain synchronously
                        // on this click.
                        if (databasefile.exists()) {

                            startDictation();
                        } else {

                            // A missing file shows a warning first, then waits for the copy below.
                            Toast.makeText(getActivity().getApplication(), R.string.HuodongWarning, Toast.LENGTH_LONG).show();

                            // 等待数据库拷贝完成
                            int i = 0;

                            // Same bounded wait as in GradeSpinnerListener: at most seven 200 ms
                            // polls on the UI thread. No dictation is started afterwards, so the
                            // user taps again once the copy is done.
                            while (DbCopyStatus.getStatus(getContext()) != 0) {

                                i++;

                                try {

                                    Thread.sleep(200);

                                } catch (Exception e) {
                                }

                                if (i > 5) {

                                    Toast.makeText(getActivity().getApplication(), "\u6d3b\u52a8\u70b9\u51fb\u540e\u52a0\u8f7d\u6570\u636e\u5e93\u5931\u8d25", Toast.LENGTH_LONG).show();
                                }

                                if (i > 6) {

                                    break;
                                }
                            }
                        }

                    } else {

                        requestPermissions(permission, REQUEST_PERMISSION_CODE);
                    }
                }

                break;

            case R.id.btn_DialgContactCustomerServConfirm:

                // The code is reset to "0" and the count to 0 before fetchCanyuCode runs, so a
                // failed fetch leaves "0" and initViews asks again next time.
                SharedPreferences.Editor editor = tabPrefs.edit();
                editor.putString("LocalappCanYuCode", "0");
                editor.putInt("LocalappFinishTimes", 0);
                editor.commit();

                // 获取App参与码
                fetchCanyuCode();

                DialogHelper.cancel();

                break;

            // guideOverlay exists here because these images belong to the pop views that
            // showGuideOverlay created.
            case R.id.imageView_left:

                guideOverlay.dismissGuide();

                break;

            case R.id.imageView_right:

                guideOverlay.dismissGuide();

                break;

            case R.id.imageView_top:

                guideOverlay.dismissGuide();

                break;

            case R.id.btn_DialgContactCustomerServBack:

                DialogHelper.cancel();

                break;

            case R.id.btn_update_confirm:

                updateDialog.dismiss();

                // Any failure to start the viewer, such as no app handling the URI, is ignored
                // silently.
                try {

                    Uri updateUri = Uri.parse("http://203.0.113.12:8080/");
                    intent = new Intent(Intent.ACTION_VIEW, updateUri);

                    startActivity(intent);

                } catch (Exception exception) {

                }

                break;

            case R.id.btn_update_cancel:

                updateDialog.dismiss();

                break;

            // Requests the permissions gathered in permissionList with code 1024.
            // onRequestPermissionsResult then offers a settings dialog for each of phone state,
            // the two location permissions and camera that is still not granted.
            case R.id.btn_iknow:

                DialogHelper.cancel();

                // 申请权限
                String[] requested = this.permissionList.toArray(new String[this.permissionList.size()]);
                requestPermissions(requested, REQUEST_USERAGREEMENT_PERMISSION_CODE);

                break;

            // Opens the system settings page of this package so the user can grant permissions by
            // hand.
            case R.id.btn_permission_confirm:

                DialogHelper.cancel();

                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                intent.setData(uri);

                startActivity(intent);

                break;

            case R.id.btn_permission_cancel:

                DialogHelper.cancel();

                break;

            // Proceeds only with the box ticked. It clears isFirstUse, commits isAgreement, shows
            // the read-permission notice and initializes the ad SDKs. The agreed field is not set
            // here; onResume reads isAgreement again and starts the ad slots the next time it
            // runs.
            case R.id.btn_userAgreementPolicyOK:

                // 勾选了用户条款策略
                agreementCheckBox = (CheckBox) DialogHelper.getDialogView().findViewById(R.id.cb_userAgreementPolicy);

                // An unticked box keeps the dialog open and shows a warning toast.
                if (agreementCheckBox.isChecked()) {

                    DialogHelper.cancel();

                    // firstUsePrefs was assigned by whichever method opened this dialog, since
                    // each of them reads isFirstUse first.
                    editor = firstUsePrefs.edit();
                    editor.putBoolean("isFirstUse", false);
                    editor.commit();

                    editor = agreementPrefs.edit();
                    editor.putBoolean("isAgreement", true);
                    editor.commit();

                    // Runs after both commits, so the notice already sees isFirstUse as false.
                    showReadPermissionNotice();

                    // Placed after the agreement is stored, so the SDKs are initialized only once
                    // the user has accepted.
                    initAdSdks();
                } else {

                    Toast.makeText(getActivity().getApplication(), R.string.UserAgreementPolicyWarning, Toast.LENGTH_LONG).show();
                }

                break;

            // Opens MemberActivity at a fixed page, passed under the same "URL" key as the forum
            // entries.
            case R.id.ll_top_guide_svr_bar:

                intent = new Intent(getActivity(), MemberActivity.class);
                Bundle memberBundle = new Bundle();
                String tmp = "https://www.forum.example/my.php";
                memberBundle.putString("URL", tmp);
                intent.putExtras(memberBundle);
                startActivity(intent);

                break;

            // LocalAppShareCnt is incremented before the chooser opens, so it counts taps,
            // including cancelled shares.
            case R.id.ll_top_guide_msg_bar:

                try {

                    int shareCnt = tabPrefs.getInt("LocalAppShareCnt", 0);
                    shareCnt++;
                    editor = tabPrefs.edit();
                    editor.putInt("LocalAppShareCnt", shareCnt);
                    editor.commit();

                    Intent shareintent = new Intent();
                    //*** 设置按钮执行的动作
                    shareintent.setAction(Intent.ACTION_SEND);

                    // FLAG_ACTIVITY_NEW_TASK lets the send intent start apart from this task.
                    shareintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareintent.addCategory(Intent.CATEGORY_DEFAULT);

                    shareintent.putExtra(Intent.EXTRA_TEXT, "[\u9ed8\u5199\u6d3e]-\u4e13\u4e3a\u5b66\u751f\u8bbe\u8ba1\u7684\u9ed8\u5199\u5de5\u5177\uff0c\u4e0b\u8f7d\u5730\u5740\uff1ahttp://203.0.113.12:8080/  \u82e5\u5fae\u4fe1\u65e0\u6cd5\u4e0b\u8f7d\uff0c\u70b9\u51fb\u53f3\u4e0a\u89d2\u901a\u8fc7\u6d4f\u89c8\u5668\u6253\u5f00\u540e\u5373\u53ef\u4e0b\u8f7d");
                    shareintent.setType("text/plain");

                    //* 启动意图
                    Intent chooser = Intent.createChooser(shareintent, "Share Text");

                    // The chooser starts only when resolveActivity finds a handler; exceptions
                    // from building or starting it are swallowed.
                    if (chooser.resolveActivity(getActivity().getPackageManager()) != null) {

                        try {

                            getActivity().startActivity(chooser);

                        } catch (Exception e) {

                            Log.e("HomeTabFragment", Log.getStackTraceString(e));
                        }
                    }
                } catch (Exception e) {

                }

                break;

            // Entries 0 to 4 use the ForumName and ForumUrl keys of the same index, so the
            // server's forum order decides which entry opens which page.
            case R.id.ll_piaoliuping:

                Toast.makeText(getActivity().getApplication(), "\u8fdb\u5165" + tabPrefs.getString("ForumName0", "\u6f02\u6d41\u74f6"), Toast.LENGTH_SHORT).show();

                intent = new Intent(getActivity(), MemberActivity.class);

                // The bundle created at the top of onClick carries the URL under "URL", the key
                // every MemberActivity launch here uses.
                String url =  tabPrefs.getString("ForumUrl0", "https://www.forum.example/hack.php?id=blindbox");
                bundle.putString("URL", url);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.ll_xiaoyuanzhuo:

                Toast.makeText(getActivity().getApplication(), "\u8fdb\u5165" + tabPrefs.getString("ForumName1", "\u5c0f\u5706\u684c"), Toast.LENGTH_SHORT).show();

                intent = new Intent(getActivity(), MemberActivity.class);

                url =  tabPrefs.getString("ForumUrl1", "https://www.forum.example/talk.php");
                bundle.putString("URL", url);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.ll_quanzi:

                Toast.makeText(getActivity().getApplication(), "\u8fdb\u5165" + tabPrefs.getString("ForumName2", "\u5708\u5b50"), Toast.LENGTH_SHORT).show();

                intent = new Intent(getActivity(), MemberActivity.class);

                url =  tabPrefs.getString("ForumUrl2", "https://www.forum.example/topic.php");
                bundle.putString("URL", url);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.ll_faxian:

                Toast.makeText(getActivity().getApplication(), "\u8fdb\u5165" + tabPrefs.getString("ForumName3", "\u53d1\u73b0"), Toast.LENGTH_SHORT).show();

                intent = new Intent(getActivity(), MemberActivity.class);

                url =  tabPrefs.getString("ForumUrl3", "https://www.forum.example/find.php");
                bundle.putString("URL", url);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.ll_lingquan:

                Toast.makeText(getActivity().getApplication(), "\u8fdb\u5165" + tabPrefs.getString("ForumName4", "\u642d\u628a\u624b"), Toast.LENGTH_SHORT).show();

                intent = new Intent(getActivity(), MemberActivity.class);

                url =  tabPrefs.getString("ForumUrl4", "https://www.forum.example/topic.php?tid=5");
                bundle.putString("URL", url);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            // menuOpen is updated by the animation end listeners, so the branch taken depends on
            // whether the previous expand or collapse has finished.
            case R.id.img_publish2:

                // Opening the menu also runs showPermissionNotice, which shows the agreement
                // dialog on first use.
                if (!menuOpen) {

                    showPermissionNotice();

                    expandFanMenu(80);

                    publishImage.setImageResource(R.drawable.open_state);
                } else {

                    collapseFanMenu(80);

                    publishImage.setImageResource(R.drawable.close_state);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Animates each menu item from a quarter of its target offset out to a point dis dp from the
     * publish image, fading it in, then rotates the publish image from 0 to 90 degrees. Item i
     * sits at 35 * i - 70 degrees, so the five land at -70, -35, 0, 35 and 70.
     */
    public final void expandFanMenu(int dis) {

        for (int i = 0; i < menuItems.size(); i++) {

            AnimatorSet animatorSet = new AnimatorSet();// 动画集

            // Equal steps of 35 degrees starting at -70 spread the five items symmetrically around
            // the horizontal.
            int angDetla = 35;
            int offsetAngle = -70;  // 位置偏移量

            // 各item按角度依次排列成扇形
            double x = -Math.cos((angDetla * i + offsetAngle) * (Math.PI / 180)) * dpToPx(dis);
            // Screen y grows downward, so the minus signs put negative angles below the image.
            // With dis 80 at density 2 (160 px), item 2 goes to x -160, y 0, and item 0 to about x
            // -55, y +150.
            double y = -Math.sin((angDetla * i + offsetAngle) * (Math.PI / 180)) * dpToPx(dis);

            // Starting at 25% of the offset makes items appear to fly outward from near the image
            // instead of from its exact centre.
            ObjectAnimator animator01 = ObjectAnimator.ofFloat(menuItems.get(i), "translationX", (float) (x * 0.25), (float) x);
            ObjectAnimator animator02 = ObjectAnimator.ofFloat(menuItems.get(i), "translationY", (float) (y * 0.25), (float) y);
            // The 2000 ms set here is overridden by animatorSet.setDuration(500), which applies to
            // every child animation.
            ObjectAnimator animator03 = ObjectAnimator.ofFloat(menuItems.get(i), "alpha", 0f, 1f).setDuration(2000);

            animatorSet.playTogether(animator01, animator02, animator03);

            // The bounce applies to all three animations, including the fade.
            animatorSet.setInterpolator(new BounceInterpolator());

            // Total time per item is the 100 ms delay plus 500 ms of motion.
            animatorSet.setDuration(500).setStartDelay(100);

            // The listener is added after start(), yet it still receives onAnimationEnd because
            // the set finishes on a later frame; each of the five sets writes menuOpen = true.
            animatorSet.start();        // 执行动画

            // 动画状态
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束
                    menuOpen = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        // The rotation is not tied to menuOpen and always runs from 0 to 90 degrees.
        ObjectAnimator mAnimator = ObjectAnimator
                .ofFloat(publishImage, "rotation", 0f, 90f)
                .setDuration(300);
        mAnimator.setInterpolator(new BounceInterpolator());
        mAnimator.start();
    }

    /**
     * Moves each item from its full fan offset back to a quarter of it while fading it to
     * transparent, over 500 ms with no delay or bounce. Items end at 25% of the offset, 40 px left
     * for item 2 with a 160 px distance, but invisible. The publish image is also given a rotation
     * from 0 to 90 degrees.
     */
    public final void collapseFanMenu(int dis) {

        for (int i = 0; i < menuItems.size(); i++) {

            AnimatorSet animatorSet = new AnimatorSet();// 动画集

            int angDetla = 35;
            int offsetAngle = -70;

            // 各item按角度依次排列成扇形
            double x = -Math.cos((angDetla * i + offsetAngle) * (Math.PI / 180)) * dpToPx(dis);
            double y = -Math.sin((angDetla * i + offsetAngle) * (Math.PI / 180)) * dpToPx(dis);

            // Start and end values mirror expandFanMenu, so a full expand followed by a collapse
            // returns each item to where the expand began.
            ObjectAnimator animator01 = ObjectAnimator.ofFloat(menuItems.get(i), "translationX", (float) x, (float) (x * 0.25));
            ObjectAnimator animator02 = ObjectAnimator.ofFloat(menuItems.get(i), "translationY", (float) y, (float) (y * 0.25));
            ObjectAnimator animator03 = ObjectAnimator.ofFloat(menuItems.get(i), "alpha", 1.0f, 0f).setDuration(2000);

            animatorSet.playTogether(animator01, animator02, animator03);

            // As in expandFanMenu, this duration replaces the 2000 ms set on the fade.
            animatorSet.setDuration(500);

            animatorSet.start();

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束
                    menuOpen = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        // Same 0 to 90 degree rotation as expandFanMenu.
        ObjectAnimator mAnimator = ObjectAnimator
                .ofFloat(publishImage, "rotation", 0f, 90f)
                .setDuration(300);
        mAnimator.setInterpolator(new BounceInterpolator());
        mAnimator.start();
    }

    /**
     * For code 1024 it does nothing when every result is granted. Otherwise it checks phone state,
     * coarse and fine location and camera in turn and opens a settings dialog for each one still
     * denied, so up to four dialogs may be requested one after another. For code 1023, a denied
     * storage permission opens the storage settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1024 comes only from the btn_iknow case in onClick.
        if (requestCode == REQUEST_USERAGREEMENT_PERMISSION_CODE) {

            // allAssigned is false when any result is PERMISSION_DENIED (-1); the per-permission
            // checks below then query the current state rather than the result arrays.
            if (requestCode != REQUEST_USERAGREEMENT_PERMISSION_CODE || !allAssigned(grantResults)) {

                if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                    DialogHelper.showPermissionSettingDialog(getContext(), this, "\u7981\u6b62\u9ed8\u5199\u6d3e\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011\u540e\uff0c\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011\uff1f");
                }

                if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    DialogHelper.showPermissionSettingDialog(getContext(), this, "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u3011\u540e\uff0c\u65e0\u6cd5\u663e\u793a\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\uff1f");
                }

                if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    DialogHelper.showPermissionSettingDialog(getContext(), this, "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u3011\u540e\uff0c\u65e0\u6cd5\u663e\u793a\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\uff1f");
                }

                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    DialogHelper.showPermissionSettingDialog(getContext(), this, "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u62cd\u6444\u7167\u7247\u548c\u89c6\u9891\u6743\u9650\u3011\u540e\uff0c\u65e0\u6cd5\u53d1\u8868\u56fe\u6587\u6216\u89c6\u9891\u4fe1\u606f\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u62cd\u6444\u7167\u7247\u548c\u89c6\u9891\u6743\u9650\u3011\uff1f");
                }
            }
        } else {

            int j = 0;

            // 1023 is the code of the huodong button's request.
            if (requestCode == REQUEST_PERMISSION_CODE) {

                for (int i = 0; i < permissions.length; i++) {

                    // Only the two storage permissions trigger a dialog here; a refusal of any
                    // other kind shows nothing in this branch.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED && (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {

                        DialogHelper.showPermissionSettingDialog(getActivity(), this, "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u5b58\u50a8\u6743\u9650\u3011\u540e\uff0c\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u9ed8\u5199\u529f\u80fd\u53ca\u53c2\u4e0e\u6d3b\u52a8\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u5b58\u50a8\u6743\u9650\u3011\uff1f");
                    }
                }
            }

            try {

                if (permissions != null && permissions.length > 0) {

                    StringBuilder builder = null;

                    for (int i = 0; i < permissions.length; i++) {

                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                            if (builder == null) {
                                builder = new StringBuilder();
                            }
                            String denied = permissions[i];
                            deniedPermissions[deniedCount++] = permissions[i];
                        }
                    }

                    for (; j < deniedCount && !deniedPermissions[j].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !deniedPermissions[j].equals(Manifest.permission.READ_EXTERNAL_STORAGE); j++) {
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the agreement flag on every resume, so an agreement accepted in the dialog takes
     * effect here. It waits for the database copy as GradeSpinnerListener does, then, once per
     * instance, starts the same ad set-up as onCreateView. Finally it builds the spinner if
     * initViews did not manage to.
     */
    @Override
    public void onResume() {

        super.onResume();

        Log.d("HomeTabFragment", "onResume()");

        // agreementPrefs was assigned in onCreateView, which always runs before the first
        // onResume.
        agreed = agreementPrefs.getBoolean("isAgreement", false);

        if (agreed) {

            // Each resume can spend up to seven 200 ms polls on the UI thread while the copy is
            // still in progress.
            int i = 0;

            while (DbCopyStatus.getStatus(getContext()) != 0) {

                i++;

                try {

                    Thread.sleep(200);

                } catch (Exception e) {
                }

                if (i > 5) {

                    Toast.makeText(getActivity().getApplication(), "HomeTabFrag_onResume\u62f7\u8d1d\u6570\u636e\u5e93\u5931\u8d25", Toast.LENGTH_LONG).show();
                }

                if (i > 6) {

                    break;
                }
            }

            // This branch runs when agreement was given after onCreateView, which then skipped its
            // own ad block.
            if (!hasInitAds) {
                hasInitAds = true;

                // Same bit layout as onCreateView: bits 16 to 19 switch the four ad slots on.
                if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 16)) == (1 << 16)) {// 百度信息流广告

                    baiduManager = new BaiduNativeManager(getActivity().getApplicationContext(), "YOUR_BAIDU_AD_PLACE_ID");
                    bannerContainer = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer5);

                    loadBaiduExpressAd();    // 开始请求广告

                    // 每30秒重新请求一次
                    baiduTimer = new Timer();
                    baiduTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            loadBaiduExpressAd();
                        }
                    }, 30000, 30000);
                }

                if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 17)) == (1 << 17)) {// 穿山甲banner广告

                    expressAdContainer = (FrameLayout) rootView.findViewById(R.id.home_bannerContainer6);

                    ttAdNative = TTAdSdk.getAdManager().createAdNative(getContext());

                    if (ttAdNative != null) {

                        loadTtBannerAd("YOUR_TT_CODE_ID", 300, 130);
                    }
                }

                if ( (AgreementPolicyActivity.m_isOpenAD & (1 << 18)) == (1 << 18)) {// 快手信息流广告

                    feedAdContainer = (RelativeLayout) rootView.findViewById(R.id.home_ad_container7);
                    feedAdEnabled = true;

                    refreshTask = new Runnable() {

                        @Override
                        public void run() {

                            int width = feedAdContainer.getWidth();
                            loadKsFeedAd(9970000004L, width);

                            // 检查开关，如果为true则继续轮播
                            if (feedAdEnabled) {

                                handler.postDelayed(this, 30000);
                            }
                        }
                    };

                    handler.postDelayed(refreshTask, 30000);
                }

                if ((AgreementPolicyActivity.m_isOpenAD & (1 << 19)) == (1 << 19)) {// 优量汇banner广告

                    bannerContainer8 = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer8);

                    getBannerView().loadAD();        // 开始加载广告
                }

                countdownText = (TextView) rootView.findViewById(R.id.home_text_countdown);
                // Top byte of m_isOpenAD as in onCreateView, 0 to 255.
                countdownSeconds = (AgreementPolicyActivity.m_isOpenAD >> 24) & 0xff;
                Handler countdownHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1) {
                            if (countdownSeconds > 0) {
                                countdownSeconds--;
                                if (countdownText != null)
                                    countdownText.setText("\u5012\u8ba1\u65f6\uff1a" + String.format("%d", countdownSeconds));
                            } else {
                                countdownText.setText("\u5012\u8ba1\u65f6\u7ed3\u675f");
                            }
                        }
                    }
                };

                // Started only inside the once-per-instance branch, so resuming again does not add
                // a second countdown.
                countdownTimer = new Timer();
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        countdownHandler.sendMessage(msg);
                    }
                }, 1000, 1000); // 每秒倒计时一次
            }
        }
        // Same spinner set-up as initViews, repeated so a failed first attempt can succeed on a
        // later resume.
        try {

            // Once an adapter exists this block is skipped, so resuming never resets the user's
            // selection.
            if (spinnerAdapter == null) {

                spinnerItems[0] = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[1] = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[2] = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[3] = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[4] = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                spinnerItems[5] = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[6] = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[7] = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[8] = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                spinnerItems[9] = "\u516d\u5e74\u7ea7\u4e0b\u518c";

                // As in initViews, the labels must keep the same order as the grade table in
                // GradeSpinnerListener.
                spinnerAdapter = new SpinnerArrayAdapter(getActivity(), spinnerItems, "HomeTab");
                courseSpinner.setAdapter(spinnerAdapter);
                courseSpinner.setSelection(AppConfig.gradeIndex);

                //*** 为下拉滚动列表添加监听器
                courseSpinner.setOnItemSelectedListener(new GradeSpinnerListener());

                // 通过反射限制下拉列表的高度
                try {
                    // Same reflective height cap as in initViews, with the same fallbacks.
                    Field field = Spinner.class.getDeclaredField("mPopup");
                    field.setAccessible(true);

                    ListPopupWindow window = (ListPopupWindow) field.get(courseSpinner);
                    window.setHeight(580);

                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");
                } catch (ClassCastException d) {
                    d.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");
                }
            }
        } catch (Exception ex) {
            Log.d("HomeTabFragment", "data base access exception");
        }
    }

    /**
     * Registers this fragment on the three top bars. The fields are assigned in initViews, which
     * is why onCreateView calls this afterwards.
     */
    public final void bindClickListeners() {

        guideServerBar.setOnClickListener(this);
        guideMsgBar.setOnClickListener(this);
        freeOfferBar.setOnClickListener(this);
    }

    /**
     * Set by showGuideOverlay. The guide-image cases in onClick use it, and those images exist
     * only once the overlay has been built.
     */
    public GuideOverlay guideOverlay;

    /**
     * Requests one feed ad for position ksFeedAdPos at desiredWidth through AdManager's
     * KsLoadManager. Each non-null ad returned gets logging listeners and a video play
     * configuration, and is rendered; every successful render replaces the contents of
     * feedAdContainer, so with several ads the last one rendered stays. Load and render failures
     * only log or do nothing, leaving the previous ad in place.
     */
    public final void loadKsFeedAd(long ksFeedAdPos, int desiredWidth) {

        // 单列信息流广告
        KsScene scene = AdManager.feedSceneBuilder(ksFeedAdPos).width(desiredWidth).adNum(1).build();

        // Called from refreshTask on handler's thread every 30 s while feedAdEnabled is true.
        AdManager.ksLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {

                AdLog.log("feedAd_", "loadConfigFeedAd_onError");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {

                AdLog.log("feedAd_", "onFeedAdLoad");

                // A null or empty list keeps whatever the container already shows.
                if (list == null || list.isEmpty()) {

                    return;
                }

                // adNum(1) asks for one ad, but every entry returned is still processed.
                for(KsFeedAd ad : list) {
                    if (ad == null) {
                        continue;
                    }

                    // The interaction listener only logs; a dislike click does not remove the
                    // view.
                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                            AdLog.log("feedAd_", "onAdClicked");
                        }

                        @Override
                        public void onAdShow() {

                            AdLog.log("feedAd_", "onAdShow");
                        }

                        @Override
                        public void onDislikeClicked() {

                            AdLog.log("feedAd_", "onDislikeClicked");
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                            AdLog.log("feedAd_", "onDownloadTipsDialogDismiss");
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                            AdLog.log("feedAd_", "onDownloadTipsDialogShow");
                        }
                    });

                    // 设置 视频广告 播放策略
                    ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .dataFlowAutoStart(false)
                            .videoAutoPlayType(1)
                            .build()
                    );

                    // The view enters the container only after rendering succeeds, so a failed
                    // render never blanks the slot.
                    ad.render(new KsFeedAd.AdRenderListener() {
                        @Override
                        public void onAdRenderSuccess(View view) {

                            feedAdContainer.removeAllViews();
                            feedAdContainer.addView(view);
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
     * Converts dp to pixels with the display density, rounding to the nearest pixel by adding 0.5
     * before the int cast truncates; 3 dp at density 2.5 gives 7.5, then 8.0, then 8.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }
}
