/*
 * Runs the home tab of a dictation app. It restores the chosen textbook from preferences and lets
 * the user switch books through a spinner. The start button builds a random dictation from that
 * book's vocabulary database, saves it as a record and opens MusicPlayerActivity to read it aloud.
 * A fan menu links to forum pages whose names, URLs and icons come from a server reply cached in
 * the Tabinfo preferences and in PNG files on external storage. After the user accepts the
 * agreement, onCreateView or onResume loads up to four ad sources chosen by bits of
 * AgreementPolicyActivity.m_isOpenAD and refreshes them on timers, which onDestroyView stops.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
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
import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import app.config.GradeConfig;
import app.core.KsAdHelper;
import app.core.BitmapCodec;
import app.core.DatabaseInitializer;
import app.core.DislikeDialog;
import app.core.LoadingDialog;
import app.core.Logger2;
import app.db.BookTableHelper;
import app.db.DictationTableHelper;
import app.db.ErrorTableHelper;
import app.db.StatisticTableHelper;
import app.db.VocabularyTableHelper;
import app.dialog.DialogHelper;
import app.net.ResponseCallback;
import app.net.RequestParams;
import app.net.ResponseData;
import app.model.Book;
import app.model.DictationRecord;
import app.model.VocabularyWord;
import app.ui.listadapter.BiddingReporter;
import app.ui.listadapter.StringSpinnerAdapter;
import app.ui.listadapter.ToggleState;
import guide.support.DensityUtil;
import guide.support.GuideItem;

import easily.tech.guideview.lib.GuideViewFragment;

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

/**
 * The fragment is its own click listener for every view and dialog button it wires up. It is also
 * the UnifiedBannerADListener passed to the banner in getBanner, so the onAD* and onNoAD callbacks
 * further down report on bannerView.
 */
public class HomeTabFragment extends BaseFragmentZCXY implements View.OnClickListener, UnifiedBannerADListener {
    // Kuaishou feed ad position id
    private static final long KS_FEED_POS_ID = 0L;

    /**
     * Static, so every instance shares it. Each network callback clears it, copies the reply rows
     * into it and reads only row 0, so whichever reply arrives last decides its contents.
     * setupViews replaces it with a new list.
     */
    public static ArrayList<HashMap<String, String>> resultList;
    public LinearLayout forumLayout3;
    public LinearLayout forumLayout4;
    /**
     * onRequestPermissionsResult writes denied permission names here. deniedCount is both the next
     * free index and the number of names stored so far.
     */
    public String[] deniedPermissions;
    public int deniedCount;
    public Bitmap forumBitmap;
    /**
     * Forum icons decoded in onCreateView. Index i holds the icon for forum i, which is read from
     * the file forum(i + 1).png.
     */
    public Bitmap[] forumBitmaps;
    public SharedPreferences agreementPreferences;
    public Button startButton;
    public FrameLayout bannerAdFrame;
    public FrameLayout feedAdFrame;
    public ViewGroup baiduAdContainer;
    /**
     * Created with the Baidu ad placement only when bit 0x10000 of m_isOpenAD is set.
     * loadBaiduExpressAd uses it both for the first load and for each 30-second reload.
     */
    public BaiduNativeManager baiduNativeManager;
    public TTAdNative ttAdNative;
    public FrameLayout ttAdContainer;
    /**
     * The Pangle express ad currently shown in ttAdContainer. A newly loaded ad destroys this one
     * before taking its place.
     */
    public TTNativeExpressAd ttExpressAd;
    public TextView countdownText;
    public RelativeLayout ksAdContainer;
    /**
     * The Kuaishou refresh task. onDestroyView uses this reference to remove it from handler.
     */
    public Runnable ksRunnable;
    private Timer baiduTimer;
    private Timer countdownTimer;
    public UnifiedBannerView bannerView;
    /**
     * The position id that bannerView was built with. getBanner compares it with getBannerPosId()
     * to decide whether the banner must be rebuilt.
     */
    public String currentPosId;
    public LinearLayout profileLayout;
    /**
     * When non-empty, getBanner builds the banner with this token and rebuilds it on every call,
     * even if the position id has not changed.
     */
    public String biddingToken;
    public LinearLayout shareLayout;
    public ViewGroup bannerContainer;
    public LinearLayout moreLayout;
    public View rootView;
    public SharedPreferences firstShowPreferences;
    public SharedPreferences loginPreferences;
    /**
     * The first-run guide built in showGuide. The three close images in the guide views route
     * through onClick to this object.
     */
    public GuideViewFragment guideViewFragment;
    public Spinner bookSpinner;
    public ArrayAdapter<String> bookAdapter;
    public String[] bookNames;
    public ImageView bookImage;
    public BookTableHelper bookTableHelper;
    public VocabularyTableHelper vocabularyTableHelper;
    /**
     * Ids of the non-user-defined words found by queryVocabulary, in ascending word_id order. Only
     * the first wordCount entries are filled.
     */
    public int[] wordIds;
    public LinearLayout memberLayout;
    public AlertDialog alertDialog;
    /**
     * The ids chosen for the current dictation. startLuckyDictation sets it to null before
     * pickWords, so null afterwards means nothing was picked.
     */
    public int[] selectedWordIds;
    public DictationTableHelper dictationTableHelper;
    /**
     * The Tabinfo store, opened in setupViews. It holds forum and product data from the server, ad
     * position ids, usage counters and the baselines of the last sync. It must be opened before
     * any request method or click handler reads it.
     */
    public SharedPreferences tabPreferences;
    public SharedPreferences gradePreferences;
    public SharedPreferences firstUsePreferences;
    public CheckBox agreeCheckBox;
    public ImageView rotateImageView;
    public LinearLayout forumLayout0;
    public LinearLayout forumLayout1;
    public LinearLayout forumLayout2;
    /**
     * Set the first time ads are set up with agreement granted, whether in onCreateView or
     * onResume. It keeps onResume from starting a second set of timers and loads.
     */
    public boolean adsInitialized = false;
    public final String tag;
    /**
     * The folder under the app's external files directory that holds the book databases and forum
     * icons. The forum icon code builds the same path inline.
     */
    public final String dbDirectory;
    /**
     * Copies GradeConfig.dbFileName as it is when the fragment is constructed. Later book changes
     * update GradeConfig but not this field.
     */
    public final String defaultDbName;
    public String updateUrl;
    public String payUrl;
    /**
     * Set by the animation listeners when an open or close animation ends. onClick reads it to
     * choose whether a tap opens or closes the fan menu.
     */
    public boolean menuExpanded;
    public List<LinearLayout> forumLayouts;
    /**
     * Whether the user has accepted the agreement. It is read from preferences in onCreateView and
     * read again in onResume. It decides whether network syncs, ad loading and database repointing
     * happen.
     */
    public boolean isAgree;
    /**
     * Chooses the theme passed to Baidu ads: true passes 1, false passes 0.
     */
    public boolean darkTheme;
    /**
     * Set just before a Pangle ad is rendered. The render callbacks log the elapsed milliseconds
     * from this time.
     */
    public long renderStartTime;
    /**
     * Seconds left on the on-screen countdown. It is set from the top byte of m_isOpenAD and
     * lowered once a second by the countdown handler.
     */
    public int countdown;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the fragment.
     * The Kuaishou refresh task is posted here.
     */
    public Handler handler;
    /**
     * The Kuaishou task reposts itself only while this is TRUE. onDestroyView sets it to FALSE so
     * the chain stops.
     */
    public Boolean ksAdRunning;
    /**
     * Set once the user closes the Baidu dislike window. After that, reloads clear the container
     * but never add a view again, because nothing shown resets the flag.
     */
    public boolean baiduAdDisliked;
    /**
     * False when bit 0x8000 of m_isOpenAD is clear. showGuide passes it as the highlight
     * visibility of the first guide step.
     */
    public boolean bannerAdVisible;
    /**
     * False when bit 0x4000 of m_isOpenAD is clear. showGuide passes it as the highlight
     * visibility of the third guide step.
     */
    public boolean feedAdVisible;
    /**
     * Permissions to request with code 1024 when the user taps the confirm button of the hint
     * dialog.
     */
    public List<String> permissionList;
    /**
     * The lesson count of the last book row that checkBookTable accepts. It is the upper bound of
     * the lesson range the dictation draws words from.
     */
    public int lessonCount;
    /**
     * The number of non-user-defined words found by the last queryVocabulary call.
     */
    public int wordCount;
    /**
     * The dictation size cap. pickWords sets it to 60 before use, so the 45 given here is not used
     * by the dictation.
     */
    public int maxWordCount;
    /**
     * The number of words in the current dictation. It is saved as the record's wordsCount.
     */
    public int selectedCount;
    /**
     * Overwritten by startMusicPlayer with a random delay before each launch.
     */
    public int readDelayMillis;
    public int readCount;

    /**
     * Sets the defaults. dbDirectory is resolved while the object is built, so MainApplication
     * must already have its instance and external storage path when the fragment is created.
     */
    public HomeTabFragment() {
        tag = "HomeTabFragment";
        dbDirectory = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()
                + "/db_moxiepai";
        defaultDbName = GradeConfig.dbFileName;
        updateUrl = "http://203.0.113.10:8080/AppWeb/SmsotUpdateInfoServlet";
        payUrl = "http://203.0.113.11:8080/AppWeb/PayInfoServlet";
        menuExpanded = false;
        forumLayouts = new ArrayList<>();
        isAgree = false;
        darkTheme = false;
        renderStartTime = 0L;
        // Overwritten from the top byte of m_isOpenAD when ads start. 30 is kept only if they
        // never start.
        countdown = 30;
        handler = new Handler();
        ksAdRunning = Boolean.FALSE;
        baiduAdDisliked = false;
        bannerAdVisible = true;
        feedAdVisible = true;
        permissionList = new ArrayList<>();
        lessonCount = 0;
        wordCount = 0;
        maxWordCount = 45;
        selectedCount = 45;
        readDelayMillis = 10000;
        readCount = 1;
    }

    /**
     * Returns true only when path names an existing regular file and delete() succeeds. A missing
     * path or a directory returns false and is only logged.
     */
    public static boolean deleteSingleFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.i("AdvertItemFrament",
                        "Copy_Delete.deleteSingleFile: \u5220\u9664\u5355\u4e2a\u6587\u4ef6" + path + "\u6210\u529f\uff01");
                return true;
            }
            Log.i("AdvertItemFrament", "\u5220\u9664\u5355\u4e2a\u6587\u4ef6" + path + "\u5931\u8d25\uff01");
            return false;
        }
        Log.i("AdvertItemFrament",
                "\u5220\u9664\u5355\u4e2a\u6587\u4ef6\u5931\u8d25\uff1a" + path + "\u4e0d\u5b58\u5728\uff01");
        return false;
    }

    /**
     * Also turns on ToggleState, which reportBidding checks before it sets a bid price on the
     * banner.
     */
    public static void initKsSdk(Context context) {
        ToggleState.setEnabled(true);
        KsAdSDK.init(context,
                new SdkConfig.Builder().appId("YOUR_KS_APP_ID").appName("\u9ed8\u5199\u6d3e").showNotification(true)
                .debug(true).build());
    }

    /**
     * Writes bitmap as a PNG at directory/fileName and replaces any file already there. directory
     * must end with a separator, because the existence check joins the two strings directly, while
     * the File built for writing adds its own separator.
     */
    public static void saveBitmap(Bitmap bitmap, String directory, String fileName) {
        File dir = new File(directory, "");
        if (!dir.exists()) {
            // mkdir creates only the last folder, so the parent path must already exist. A failure
            // is ignored, and the write below then fails with FileNotFoundException, which is
            // printed.
            dir.mkdir();
        }
        if (!new File(directory + fileName).exists()) {
            Log.i("AdvertItemFrament", "file not exist:" + fileName);
        } else {
            deleteSingleFile(directory + fileName);
        }
        File file = new File(directory, fileName);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the rendered view to ttAdContainer only on success, so a failed render leaves the
     * container as loadTTBannerAd cleared it. It then attaches the SDK dislike callback.
     */
    public final void bindExpressAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - renderStartTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - renderStartTime));
                // Clearing before adding keeps at most one Pangle view in the container.
                ttAdContainer.removeAllViews();
                ttAdContainer.addView(view);
            }

            @Override
            public void onAdClicked(View view, int type) {}

            @Override
            public void onAdShow(View view, int type) {}
        });
        bindDislike(ad, false);
    }

    /**
     * With customStyle, a DislikeDialog is attached only when the ad supplies at least one filter
     * word; otherwise no dislike handling is attached at all. Without customStyle, the SDK's own
     * dislike flow is used. Every dislike path that fires empties ttAdContainer.
     */
    public final void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
                dislikeDialog.setCallback(new DislikeDialog.DislikeCallback() {
                    @Override
                    public void onWordSelected(FilterWord word) {
                        Toast.makeText(HomeTabFragment.this.getActivity().getApplication(),
                                "\u70b9\u51fb " + word.getName(), Toast.LENGTH_LONG).show();
                        ttAdContainer.removeAllViews();
                    }
                });
                ad.setDislikeDialog(dislikeDialog);
            }
            return;
        }
        // In this flow onCancel, onSelected and onShow all empty the container, so the ad is
        // removed as soon as the dislike UI is shown.
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                ttAdContainer.removeAllViews();
                Toast.makeText(HomeTabFragment.this.getActivity().getApplication(),
                        "\u70b9\u51fb\u53d6\u6d88,\u4f9d\u65e7\u5173\u95ed\u5e7f\u544a ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Toast.makeText(HomeTabFragment.this.getActivity().getApplication(), "\u70b9\u51fb " + value,
                        Toast.LENGTH_LONG).show();
                ttAdContainer.removeAllViews();
                // enforce is reported by the SDK when it closed the ad view itself. Only an extra
                // toast is shown in that case.
                if (enforce) {
                    Toast.makeText(HomeTabFragment.this.getActivity().getApplication(),
                            " \u7a7f\u5c71\u7532sdk\u5f3a\u5236\u5c06view\u5173\u95ed\u4e86", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onShow() {
                ttAdContainer.removeAllViews();
                Toast.makeText(HomeTabFragment.this.getActivity().getApplication(),
                        " \u76f4\u63a5\u5173\u95ed\u7a7f\u5c71\u7532\u5e7f\u544a", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Until the isFirstUse flag is cleared, the user agreement dialog is shown instead. Otherwise,
     * when permissionList has entries at this point, one numbered line is built for each
     * recognised permission and the result is shown in a confirm dialog whose button (btn_iknow)
     * requests the list.
     */
    public final void checkForumPermissions() {
        Activity activity = getActivity();
        int i = 0;
        // Assigning firstUsePreferences here matters: the agreement dialog shown next leads to
        // btn_userAgreementPolicyOK in onClick, which edits this same object.
        if ((firstUsePreferences = activity.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE))
                .getBoolean("isFirstUse", true)) {
            DialogHelper.showUserAgreementDialog(getActivity(), this);
        } else {
            permissionList.clear();
            if (permissionList.size() != 0) {
                Integer index = 1;
                String message = "";
                for (; i < permissionList.size(); i++) {
                    if (permissionList.get(i).equals(Manifest.permission.READ_PHONE_STATE)) {
                        message = message + index.toString()
                                + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u9ed8\u5199\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011\r\n";
                        index = index + 1;
                    } else if (permissionList.get(i).equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        message = message + index.toString()
                                + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u7528\u6237\u7c97\u7565\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\r\n";
                        index = index + 1;
                    } else if (permissionList.get(i).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        message = message + index.toString()
                                + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u7528\u6237\u7cbe\u786e\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\r\n";
                        index = index + 1;
                    } else if (permissionList.get(i).equals(Manifest.permission.CAMERA)) {
                        message = message + index.toString()
                                + "\u3001\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u62cd\u6444\u7167\u7247\u548c\u89c6\u9891\u6743\u9650\u3011\r\n";
                        index = index + 1;
                    }
                }
                // Showing a dialog on an activity that is finishing can fail to attach a window,
                // so the dialog is skipped in that state.
                if (!getActivity().isFinishing()) {
                    DialogHelper.showConfirmHintDialog(getActivity(), true, "\u6e29\u99a8\u63d0\u793a", message, "\u786e\u5b9a", this);
                }
            }
        }
    }

    /**
     * Runs right after the agreement is accepted. It repeats the first-use gate and then, when
     * permissionList has entries, shows a single fixed hint whose confirm button requests them
     * with code 1024.
     */
    public final void checkPhoneStatePermission() {
        if ((firstUsePreferences = getActivity().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE))
                .getBoolean("isFirstUse", true)) {
            DialogHelper.showUserAgreementDialog(getActivity(), this);
        } else {
            permissionList.clear();
            if (permissionList.size() != 0 && !getActivity().isFinishing()) {
                DialogHelper.showConfirmHintDialog(getActivity(), true, "\u6e29\u99a8\u63d0\u793a",
                        "\u4e3a\u786e\u4fdd\u60a8\u6b63\u5e38\u4f7f\u7528\u9ed8\u5199\u542c\u8bfb\u529f\u80fd\uff0c\u9ed8\u5199\u6d3e\u5373\u5c06\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011",
                        "\u786e\u5b9a", this);
            }
        }
    }

    /**
     * A linear scan. randomPick uses it to reject duplicates, so each pick costs up to count
     * comparisons.
     */
    public final boolean contains(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts dp to pixels and rounds half up. At density 2.75, 80 dp becomes 80 × 2.75 + 0.5 =
     * 220.5, which truncates to 220.
     */
    public final int dp2px(int dp) {
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    // Picks `count` distinct values at random from the first `range` entries of `source`.
    public int[] randomPick(int count, int range, int[] source) {
        // Rejection sampling: every slot starts at -1 as an empty marker, and a random index below
        // range is drawn until its value is not already in picked. It needs range ≤ source.length
        // and at least count distinct values other than -1 among those entries; otherwise the loop
        // cannot finish. Example: count 2 and range 3 over {7, 9, 12} could draw 9, then 9 again
        // (rejected), then 12.
        Random random = new Random();
        int[] picked = new int[count];
        int i = 0;
        for (int j = 0; j < count; j++) {
            picked[j] = -1;
        }
        for (int j = 0; j < count; j++) {
            int value;
            do {
                value = source[random.nextInt(range)];
            } while (contains(picked, value));
            picked[j] = value;
        }
        // Each picked value is printed to standard output, one per line.
        for (; i < count; i++) {
            System.out.println(picked[i]);
        }
        return picked;
    }

    /**
     * Rebuilds the banner when none exists, when the configured position id has changed, or
     * whenever a bidding token is present. The old view is destroyed first and the new one is put
     * into bannerContainer, which therefore must already be set. In every case the refresh
     * interval is set on the banner that is returned.
     */
    public UnifiedBannerView getBanner() {
        String posId = getBannerPosId();
        if (this.bannerView == null || !posId.equals(currentPosId) || !TextUtils.isEmpty(biddingToken)) {
            if (this.bannerView != null) {
                this.bannerView.destroy();
            }
            Log.d("HomeTabFragment", "getBanner: BiddingToken " + biddingToken);
            if (!TextUtils.isEmpty(biddingToken)) {
                this.bannerView = new UnifiedBannerView(getActivity(), posId, this, null, biddingToken);
            } else {
                this.bannerView = new UnifiedBannerView(getActivity(), posId, this);
            }
            currentPosId = posId;
            // Removing all views first keeps the container to a single banner after a rebuild.
            bannerContainer.removeAllViews();
            bannerContainer.addView(this.bannerView, getBannerLayoutParams());
        }
        this.bannerView.setRefresh(30);
        return this.bannerView;
    }

    /**
     * The table passes only if it has at least one row and every row has unitCount ≤ 15 with
     * unitLessonNums[0..unitCount-1] adding up to lessonCount. For example, 3 units with {4, 5, 3}
     * sum to 12 and pass when lessonCount is 12. An empty table, any failing row or any exception
     * returns false.
     */
    public final boolean checkBookTable() {
        boolean valid = false;
        try {
            boolean allMatch = true;
            (bookTableHelper = BookTableHelper.getInstance(getContext(), 1)).openReadableDatabase();
            ArrayList<Book> list = bookTableHelper.query("1=1");
            // The helper is closed before the rows are checked, so the check works on the list it
            // returned.
            bookTableHelper.close();
            Log.d("HomeTabFragment",
                    String.format("\u6570\u636e\u5e93BookTable\u67e5\u8be2\u5230%d\u6761\u8bb0\u5f55",
                    Integer.valueOf(list.size())));
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Book book = list.get(i);
                    if (book.unitCount <= 15) {
                        int sum = 0;
                        for (int unit = 0; unit < book.unitCount; unit++) {
                            sum += book.unitLessonNums[unit];
                        }
                        if (sum == book.lessonCount) {
                            // Overwritten by each passing row, so with several books the last
                            // passing one decides lessonCount. If no row passes, the previous
                            // value stays, which is 0 on a fresh fragment.
                            lessonCount = book.lessonCount;
                            continue;
                        }
                        Log.d("HomeTabFragment",
                                "\n\u6570\u636e\u5e93BookTable\u4e2d\u5404\u5355\u5143\u7684\u8bfe\u7a0b\u6570unitN_lesson_num\u7d2f\u52a0\u4e4b\u548c\u4e0e\u5355\u5143\u8bfe\u7a0b\u6570lesson_num\u4e0d\u4e00\u81f4\u9519\u8bef");
                    } else {
                        Log.d("HomeTabFragment",
                                "\u6570\u636e\u5e93BookTable\u4e2dunit_count\u8d85\u8fc7\u6700\u5927\u503c15\u9519\u8bef");
                    }
                    allMatch = false;
                }
                valid = allMatch;
            } else {
                Log.d("HomeTabFragment",
                        "\u6570\u636e\u5e93BookTable\u4e2d\u67e5\u8be2\u5230\u7684\u8bb0\u5f55\u4e3a\u7a7a");
            }
        } catch (Exception e) {
            Log.d("HomeTabFragment", "data base access exception");
        }
        return valid;
    }

    /**
     * Posts the activeCode request to payUrl through MainActivity, so the host activity must be a
     * MainActivity. On a non-empty reply, row 0's result is stored as LocalappCanYuCode, which
     * stops setupViews from asking again. Either way the loading dialog is dismissed.
     */
    public final void requestJoinCode() {
        RequestParams params = new RequestParams();
        params.put("param", "activeCode");
        params.setAction("canyuCode");
        ((MainActivity) getActivity()).sendHttpPostRequest(payUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseData response) {
                LoadingDialog.dismissLoading();
                if (response.getList().size() > 0) {
                    resultList.clear();
                    for (int i = 0; i < response.getList().size(); i++) {
                        resultList.add(response.getList().get(i));
                    }
                    String code = resultList.get(0).get("result");
                    SharedPreferences.Editor editor = tabPreferences.edit();
                    editor.putString("LocalappCanYuCode", code);
                    editor.commit();
                    // Success and failure hints are shown only when READ_PHONE_STATE is granted;
                    // otherwise the result is stored or dropped without a message.
                    // checkSelfPermission exists only from API 23.
                    if (HomeTabFragment.this.getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        DialogHelper.showHintDialog(HomeTabFragment.this.getActivity(),
                                "\u53c2\u4e0e\u7801\u83b7\u53d6\u6210\u529f\uff1a" + code, false);
                    }
                } else if (HomeTabFragment.this.getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showHintDialog(HomeTabFragment.this.getActivity(),
                            "\u53c2\u4e0e\u7801\u83b7\u53d6\u5931\u8d25", false);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (HomeTabFragment.this.getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showHintDialog(HomeTabFragment.this.getActivity(),
                            "\u53c2\u4e0e\u7801\u83b7\u53d6\u5931\u8d25", false);
                }
                LoadingDialog.dismissLoading();
            }
        }, true);
    }

    /**
     * Reports usage to the server with action AppPayInfo and caches the reply. The cached data
     * covers product entries, ad position ids, forum names and URLs with their icons saved as
     * files, the free status and the book price. Usage totals are cached only while the stored UID
     * is still the default "0". Exceptions raised while the request is built are swallowed.
     */
    public final void requestPayInfo() {
        try {
            RequestParams params = new RequestParams();
            // The timestamp is always formatted in GMT+08, whatever the device zone. The key
            // string FisrtUseTime is sent exactly as written, so changing its spelling changes
            // what the server receives.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String time = format.format(new Date(System.currentTimeMillis()));
            int startCount = tabPreferences.getInt("STARTCNT", 0);
            int lastStartCount = tabPreferences.getInt("LASTSTARTCNT", 0);
            String uid = tabPreferences.getString("UID", "0");
            String userName = tabPreferences.getString("USERNAME", "0");
            Log.i("HomeTabFragment",
                    "getListData: startcnt=" + String.format("%d", Integer.valueOf(startCount)) + ",laststartCnt="
                    + String.format("%d", Integer.valueOf(lastStartCount)));
            // LASTSTARTCNT is moved to the current start count before the request goes out, so the
            // next call counts from here whether or not this request succeeds.
            SharedPreferences.Editor editor = tabPreferences.edit();
            editor.putInt("LASTSTARTCNT", startCount);
            editor.commit();
            params.put("UID", uid);
            params.put("UserName", userName);
            params.put("FisrtUseTime", time);
            params.put("UseWordNumber", String.format("%d", Integer.valueOf(0)));
            params.put("BookNumber", "1");
            params.put("LockStatus", "0");
            // DictationNumber is the number of starts since the last baseline. For example,
            // STARTCNT 17 and LASTSTARTCNT 12 send "5".
            params.put("DictationNumber", String.format("%d", Integer.valueOf(startCount - lastStartCount)));
            params.put("SetPdfNumber", String.format("%d", Integer.valueOf(0)));
            params.setAction("AppPayInfo");
            ((MainActivity) getActivity()).sendHttpPostRequest(updateUrl, params, new ResponseCallback() {
                @Override
                public void onSuccess(ResponseData response) {
                    LoadingDialog.dismissLoading();
                    if (response.getList().size() > 0) {
                        resultList.clear();
                        for (int i = 0; i < response.getList().size(); i++) {
                            resultList.add(response.getList().get(i));
                        }
                        String uid = tabPreferences.getString("UID", "0");
                        // Integer.parseInt throws NumberFormatException on a missing or
                        // non-numeric field, so each of these keys must be present in row 0.
                        int wordNum = Integer.parseInt(resultList.get(0).get("CurrentWordNum"));
                        int setPdfNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNum"));
                        int setPdfNameNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNameNum"));
                        int setPdfLogoNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfLogoNum"));
                        int freeStatus = Integer.parseInt(resultList.get(0).get("CurrentFreeStatus"));
                        int bookPrice = Integer.parseInt(resultList.get(0).get("BookPrice"));
                        SharedPreferences.Editor editor = tabPreferences.edit();
                        int productTotal = Integer.parseInt(resultList.get(0).get("ProductTotalNumber"));
                        // ProductTotalNumber gives how many numbered product groups to copy.
                        // Entries 0 to total-1 are stored under their key names with the index
                        // appended.
                        for (int i = 0; i < productTotal; i++) {
                            editor.putString("ProductName" + i, resultList.get(0).get("ProductName" + i));
                            editor.putString("ProductPrice" + i, resultList.get(0).get("ProductPrice" + i));
                            editor.putString("ProductNumber" + i, resultList.get(0).get("ProductNumber" + i));
                            editor.putString("ProductDiscountPrice" + i,
                                    resultList.get(0).get("ProductDiscountPrice" + i));
                        }
                        editor.putString("OpenScreenAdvertId", resultList.get(0).get("OpenScreenAdvertId"));
                        editor.putString("BannerAdvertId", resultList.get(0).get("BannerAdvertId"));
                        int forumNumber = Integer.parseInt(resultList.get(0).get("ForumNumber"));
                        int i = 0;
                        // i is increased before the icon is saved, so forum 0's icon goes to
                        // forum1.png, forum 1's to forum2.png, and so on. onCreateView reads the
                        // icons back with the same one-based numbering.
                        while (i < forumNumber) {
                            editor.putString("ForumName" + i, resultList.get(0).get("ForumName" + i));
                            editor.putString("ForumUrl" + i, resultList.get(0).get("ForumUrl" + i));
                            forumBitmap = BitmapCodec.decodeBitmap(resultList.get(0).get("ForumPicture" + i));
                            String directory = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null)
                                    .getAbsolutePath() + "/db_moxiepai/";
                            i++;
                            saveBitmap(forumBitmap, directory, "forum" + i + ".png");
                        }
                        editor.putString("ForumNumber", resultList.get(0).get("ForumNumber"));
                        if (uid.equals("0")) {
                            editor.putInt("vocabularyTotalTimes", wordNum);
                            editor.putInt("setPdfTotalTimes", setPdfNum);
                            editor.putInt("setPdfNameTotalTimes", setPdfNameNum);
                            editor.putInt("setPdfLogoTotalTimes", setPdfLogoNum);
                        }
                        editor.putInt("CurrentFreeStatus", freeStatus);
                        editor.putInt("BookPrice", bookPrice);
                        editor.commit();
                    }
                }

                @Override
                public void onFailure(String code, String message) {}
            }, false);
        } catch (Exception e) {}
    }

    /**
     * Sends the counts used since the last successful sync, with action AppUpdateInfo. On a reply,
     * it stores the server totals and moves each baseline up to its current counter, so the next
     * call starts counting from zero.
     */
    public final void requestUpdateInfo() {
        try {
            RequestParams params = new RequestParams();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String time = format.format(new Date(System.currentTimeMillis()));
            int startCount = tabPreferences.getInt("STARTCNT", 0);
            int lastStartCount = tabPreferences.getInt("LASTSTARTCNT", 0);
            String uid = tabPreferences.getString("UID", "0");
            String userName = tabPreferences.getString("USERNAME", "0");
            Log.i("HomeTabFragment",
                    "getListData: startcnt=" + String.format("%d", Integer.valueOf(startCount)) + ",laststartCnt="
                    + String.format("%d", Integer.valueOf(lastStartCount)));
            // Each count is the current counter minus the last synced baseline minus the pending
            // UnUpdate count. For example, vocabularyAddTimes 12, vocabularyAddLastTimes 5 and
            // UnUpdateVocabularyTimes 2 send UseWordNumber "5".
            int wordNumber = tabPreferences.getInt("vocabularyAddTimes", 0)
                    - tabPreferences.getInt("vocabularyAddLastTimes", 0)
                    - tabPreferences.getInt("UnUpdateVocabularyTimes", 0);
            int setPdfNumber = tabPreferences.getInt("setPDFUseTimes", 0)
                    - tabPreferences.getInt("setPDFAddLastTimes", 0)
                    - tabPreferences.getInt("UnUpdateSetPdfTimes", 0);
            int setPdfNameNumber = tabPreferences.getInt("setPDFNameUseTimes", 0)
                    - tabPreferences.getInt("setPDFNameAddLastTimes", 0)
                    - tabPreferences.getInt("UnUpdateSetPdfNameTimes", 0);
            int setPdfLogoNumber = tabPreferences.getInt("setPDFLogoUseTimes", 0)
                    - tabPreferences.getInt("setPDFLogoAddLastTimes", 0)
                    - tabPreferences.getInt("UnUpdateSetPdfLogoTimes", 0);
            params.put("UID", uid);
            params.put("UserName", userName);
            params.put("FisrtUseTime", time);
            params.put("UseWordNumber", String.format("%d", Integer.valueOf(wordNumber)));
            params.put("BookNumber", "1");
            params.put("LockStatus", "0");
            params.put("DictationNumber", String.format("%d", Integer.valueOf(startCount - lastStartCount)));
            params.put("SetPdfNumber", String.format("%d", Integer.valueOf(setPdfNumber)));
            params.put("SetPdfNameNumber", String.format("%d", Integer.valueOf(setPdfNameNumber)));
            params.put("SetPdfLogoNumber", String.format("%d", Integer.valueOf(setPdfLogoNumber)));
            params.setAction("AppUpdateInfo");
            ((MainActivity) getActivity()).sendHttpPostRequest(updateUrl, params, new ResponseCallback() {
                @Override
                public void onSuccess(ResponseData response) {
                    LoadingDialog.dismissLoading();
                    if (response.getList().size() > 0) {
                        resultList.clear();
                        for (int i = 0; i < response.getList().size(); i++) {
                            resultList.add(response.getList().get(i));
                        }
                        // The baselines are set from the counters as read inside the callback. Any
                        // use recorded between sending and receiving is therefore treated as
                        // already synced.
                        int startCount = tabPreferences.getInt("STARTCNT", 0);
                        int setPdfUseTimes = tabPreferences.getInt("setPDFUseTimes", 0);
                        int setPdfNameUseTimes = tabPreferences.getInt("setPDFNameUseTimes", 0);
                        int vocabularyAddTimes = tabPreferences.getInt("vocabularyAddTimes", 0);
                        int setPdfLogoUseTimes = tabPreferences.getInt("setPDFLogoUseTimes", 0);
                        int wordNum = Integer.parseInt(resultList.get(0).get("CurrentWordNum"));
                        int setPdfNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNum"));
                        int setPdfNameNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfNameNum"));
                        int setPdfLogoNum = Integer.parseInt(resultList.get(0).get("CurrentSetPdfLogoNum"));
                        Integer.parseInt(resultList.get(0).get("CurrentFreeStatus"));
                        SharedPreferences.Editor editor = tabPreferences.edit();
                        // Unlike requestPayInfo, the totals here are written whatever the UID.
                        editor.putInt("vocabularyTotalTimes", wordNum);
                        editor.putInt("setPdfTotalTimes", setPdfNum);
                        editor.putInt("setPdfNameTotalTimes", setPdfNameNum);
                        editor.putInt("setPdfLogoTotalTimes", setPdfLogoNum);
                        editor.putInt("UnUpdateVocabularyTimes", 0);
                        editor.putInt("UnUpdateSetPdfTimes", 0);
                        editor.putInt("UnUpdateSetPdfNameTimes", 0);
                        editor.putInt("UnUpdateSetPdfLogoTimes", 0);
                        editor.putInt("LASTSTARTCNT", startCount);
                        editor.putInt("vocabularyAddLastTimes", vocabularyAddTimes);
                        editor.putInt("setPDFAddLastTimes", setPdfUseTimes);
                        editor.putInt("setPDFNameAddLastTimes", setPdfNameUseTimes);
                        editor.putInt("setPDFLogoAddLastTimes", setPdfLogoUseTimes);
                        editor.commit();
                    }
                }

                @Override
                public void onFailure(String code, String message) {}
            }, false);
        } catch (Exception e) {}
    }

    /**
     * A BannerAdvertId cached by requestPayInfo takes priority over the built-in default position
     * id.
     */
    public final String getBannerPosId() {
        return tabPreferences.getString("BannerAdvertId", "YOUR_GDT_BANNER_ID");
    }

    /**
     * Returns the shorter side of the display. From API 17 real metrics are used, which include
     * the system bars. For example, a landscape 2340×1080 screen returns 1080.
     */
    public final int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getRealMetrics(metrics);
        } else {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        }
        return (metrics.widthPixels > metrics.heightPixels ? new Rect(0, 0, metrics.heightPixels, metrics.widthPixels)
                : new Rect(0, 0, metrics.widthPixels, metrics.heightPixels)).width();
    }

    /**
     * Full window width with a 6.4:1 banner height. A width of 1080 px gives 1080 / 6.4 = 168.75,
     * which rounds to 169.
     */
    public final FrameLayout.LayoutParams getBannerLayoutParams() {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4F));
    }

    /**
     * Loads the words of lessons fromLesson to toLesson ordered by word_id and keeps only those
     * with userDefined == 0. For example, 10 rows with 2 user-defined leave wordCount 8, with the
     * first 8 slots of wordIds filled and the last 2 left at 0. It returns false only when the
     * query finds no rows, so a range of only user-defined words returns true with wordCount 0.
     */
    public final boolean queryVocabulary(int fromLesson, int toLesson) {
        boolean found = true;
        (this.vocabularyTableHelper = VocabularyTableHelper.getInstance(getContext(), 1)).openReadable();
        int i = 0;
        ArrayList<VocabularyWord> list = this.vocabularyTableHelper.queryOrdered(
                String.format("lesson_NO between '%d' and '%d'", fromLesson, toLesson), "word_id asc");
        this.vocabularyTableHelper.close();
        if (list != null && list.size() > 0) {
            Log.d("HomeTabFragment",
                    String.format("\u6570\u636e\u5e93VocabularyTable\u67e5\u8be2\u5230%d\u6761\u8bb0\u5f55\uff1a",
                    Integer.valueOf(list.size())));
            // wordIds is sized to every row, and wordCount is then lowered once for each
            // user-defined word.
            wordIds = new int[wordCount = list.size()];
            int index = 0;
            for (; i < list.size(); i++) {
                VocabularyWord word = list.get(i);
                if (word.userDefined != 0) {
                    wordCount--;
                } else {
                    wordIds[index++] = word.wordId;
                }
            }
        } else {
            Log.d("HomeTabFragment",
                    "\u6570\u636e\u5e93VocabularyTable\u67e5\u8be2\u5230\u7684\u8bb0\u5f55\u4e3a\u7a7a");
            found = false;
        }
        return found;
    }

    /**
     * True when no entry is PERMISSION_DENIED, so an empty result array counts as all granted.
     */
    public final boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must run after rootView is inflated, because it looks up views there. It opens the
     * preference stores, restores the saved book into GradeConfig and the cover image, sets up the
     * spinner once, and asks for a join code while none is stored. After agreement it also starts
     * the server syncs.
     */
    public final void setupViews() {
        // Opened in multi-process mode so values written by other processes of the app are
        // re-read.
        tabPreferences = getActivity().getSharedPreferences("Tabinfo", Context.MODE_MULTI_PROCESS);
        profileLayout = (LinearLayout) rootView.findViewById(R.id.ll_top_guide_svr_bar);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.ll_top_guide_msg_bar);
        moreLayout = (LinearLayout) rootView.findViewById(R.id.ll_free_offer);
        loginPreferences = getActivity().getSharedPreferences("Logininfo", Context.MODE_PRIVATE);
        bookSpinner = (Spinner) rootView.findViewById(R.id.spinner_course);
        bookImage = (ImageView) rootView.findViewById(R.id.iv_book_cover);
        bookNames = getResources().getStringArray(R.array.spinner_arr);
        // The saved position chooses the database: positions 0 to 4 map to the g2_1 to g6_1 files
        // and 5 to 9 to the g2_2 to g6_2 files. Any other stored value leaves GradeConfig and the
        // cover unchanged.
        switch (GradeConfig.bookPosition = (gradePreferences = getActivity()
                .getSharedPreferences("GradeInfo", Context.MODE_PRIVATE)).getInt("bookSpinnerPos", 0)) {
            case 0:
                GradeConfig.dbFileName = "tb63_yuwen_g2_1.db";
                GradeConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                GradeConfig.gradeKey = "grade63_2_1";
                bookImage.setImageResource(R.drawable.grade_63_2_1);
                break;
            case 1:
                GradeConfig.dbFileName = "tb63_yuwen_g3_1.db";
                GradeConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                GradeConfig.gradeKey = "grade63_3_1";
                bookImage.setImageResource(R.drawable.grade_63_3_1);
                break;
            case 2:
                GradeConfig.dbFileName = "tb63_yuwen_g4_1.db";
                GradeConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                GradeConfig.gradeKey = "grade63_4_1";
                bookImage.setImageResource(R.drawable.grade_63_4_1);
                break;
            case 3:
                GradeConfig.dbFileName = "tb63_yuwen_g5_1.db";
                GradeConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                GradeConfig.gradeKey = "grade63_5_1";
                bookImage.setImageResource(R.drawable.grade_63_5_1);
                break;
            case 4:
                GradeConfig.dbFileName = "tb63_yuwen_g6_1.db";
                GradeConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                GradeConfig.gradeKey = "grade63_6_1";
                bookImage.setImageResource(R.drawable.grade_63_6_1);
                break;
            case 5:
                GradeConfig.dbFileName = "tb63_yuwen_g2_2.db";
                GradeConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                GradeConfig.gradeKey = "grade63_2_2";
                bookImage.setImageResource(R.drawable.grade_63_2_2);
                break;
            case 6:
                GradeConfig.dbFileName = "tb63_yuwen_g3_2.db";
                GradeConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                GradeConfig.gradeKey = "grade63_3_2";
                bookImage.setImageResource(R.drawable.grade_63_3_2);
                break;
            case 7:
                GradeConfig.dbFileName = "tb63_yuwen_g4_2.db";
                GradeConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                GradeConfig.gradeKey = "grade63_4_2";
                bookImage.setImageResource(R.drawable.grade_63_4_2);
                break;
            case 8:
                GradeConfig.dbFileName = "tb63_yuwen_g5_2.db";
                GradeConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                GradeConfig.gradeKey = "grade63_5_2";
                bookImage.setImageResource(R.drawable.grade_63_5_2);
                break;
            case 9:
                GradeConfig.dbFileName = "tb63_yuwen_g6_2.db";
                GradeConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0b\u518c";
                GradeConfig.gradeKey = "grade63_6_2";
                bookImage.setImageResource(R.drawable.grade_63_6_2);
                break;
            default:
                break;
        }
        try {
            // The adapter is built only once. The spinner labels are overwritten with the same ten
            // labels that the switch stores as gradeName, so each spinner position matches its
            // switch case. spinner_arr must have at least ten entries; otherwise the out-of-bounds
            // exception is caught and only logged, and the spinner gets no adapter.
            if (bookAdapter == null) {
                bookNames[0] = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                bookNames[1] = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                bookNames[2] = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                bookNames[3] = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                bookNames[4] = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                bookNames[5] = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                bookNames[6] = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                bookNames[7] = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                bookNames[8] = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                bookNames[9] = "\u516d\u5e74\u7ea7\u4e0b\u518c";
                bookAdapter = new StringSpinnerAdapter(getActivity(), bookNames, "HomeTab");
                bookSpinner.setAdapter(bookAdapter);
                bookSpinner.setSelection(GradeConfig.bookPosition);
                bookSpinner.setOnItemSelectedListener(new BookSelectedListener());
                try {
                    // limit the height of the spinner's drop-down popup
                    Field declaredField = Spinner.class.getDeclaredField("mPopup");
                    declaredField.setAccessible(true);
                    ((ListPopupWindow) declaredField.get(bookSpinner)).setHeight(580);
                } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");
                }
            }
        } catch (Exception e) {
            Log.d("HomeTabFragment", "data base access exception");
        }
        (memberLayout = (LinearLayout) rootView.findViewById(R.id.ll_top_guide_svr_bar)).setOnClickListener(this);
        // "0" means no join code has been stored yet, so one is requested every time the view is
        // set up until a request succeeds.
        if (tabPreferences.getString("LocalappCanYuCode", "0").equals("0")) {
            requestJoinCode();
        }
        // LocalappFinishTimes is only reset when the user confirms the contact dialog, which also
        // requests a new join code.
        if (tabPreferences.getInt("LocalappFinishTimes", 0) >= 6) {
            DialogHelper.showContactServiceDialog(getContext(), this);
        }
        resultList = new ArrayList<>();
        // Server syncs need the agreement. requestUpdateInfo is sent only when a non-default UID
        // is stored, while requestPayInfo is sent every time the view is set up.
        if (isAgree) {
            if (!tabPreferences.getString("UID", "0").equals("0")) {
                requestUpdateInfo();
            }
            requestPayInfo();
        }
    }

    /**
     * Clears the container and then requests one preloaded express banner at the given size. On
     * success, the first ad replaces ttExpressAd, gets its listeners and is rendered; the view is
     * added only in onRenderSuccess. On error the container stays empty.
     */
    public final void loadTTBannerAd(String codeId, int width, int height) {
        ttAdContainer.removeAllViews();
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(width, height).setAdLoadType(TTAdLoadType.PRELOAD).build();
        ttAdNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ttAdContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() != 0) {
                    if (ttExpressAd != null) {
                        ttExpressAd.destroy();
                    }
                    ttExpressAd = list.get(0);
                    // Asks the ad to rotate its creative every 30000 ms.
                    ttExpressAd.setSlideIntervalTime(30000);
                    bindExpressAdListener(ttExpressAd);
                    renderStartTime = System.currentTimeMillis();
                    ttExpressAd.render();
                }
            }
        });
    }

    /**
     * Builds a request with a fixed set of page extras and custom extensions; only the timestamp
     * in the first custom extension changes between calls. It uses only the first returned ad.
     * Vertical video ads get a width of three quarters of the short screen side, and every other
     * style gets full width. Called once at start and again every 30 seconds by baiduTimer.
     */
    public final void loadBaiduExpressAd() {
        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(RequestParameters.DOWNLOAD_APP_CONFIRM_ONLY_MOBILE).addExtra("sex", "1")
                .addExtra("page_title", "\u6d4b\u8bd5\u4e66\u540d").addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "\u4e00\u7ea7\u5206\u7c7b/\u4e8c\u7ea7\u5206\u7c7b")
                .addExtra("page_content_label", "\u6807\u7b7e1/\u6807\u7b7e2/\u6807\u7b7e3")
                .addExtra("fav_book",
                "\u8fd9\u662f\u5c0f\u8bf4\u7684\u540d\u79f01/\u8fd9\u662f\u5c0f\u8bf4\u7684\u540d\u79f02/\u8fd9\u662f\u5c0f\u8bf4\u7684\u540d\u79f03")
                .addExtra("page_ctnts_l1", "\u6d4b\u8bd5\u4e00\u7ea7\u76ee\u5f55\uff0c001")
                .addExtra("page_chptr_num", "12345").addExtra("page_series_stat", "0")
                .addExtra("page_author_id", "123456")
                .addExtra("page_ctnts_l2", "\u6d4b\u8bd5\u4e8c\u7ea7\u76ee\u5f55\uff0c2000")
                .addCustExt("cust_Key_\u8fd9\u662fkey", "cust_Value_\u8fd9\u662fValue" + System.currentTimeMillis())
                .addCustExt("AAAAAAA", "aaaaaa").addCustExt("page_title", "\u771f\u6d4b\u8bd5\u4e66\u540d").build();
        BaiduNativeManager.ExpressAdListener listener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                Log.i("HomeTabFragment", "onLpClosed.");
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                Log.i("HomeTabFragment",
                        new StringBuilder().append("onNativeLoad:")
                        .append(list != null ? Integer.valueOf(list.size()) : null).toString());
                if (list != null && list.size() > 0) {
                    ExpressResponse response = list.get(0);
                    bindBaiduAdListeners(response);
                    response.switchTheme(darkTheme ? 1 : 0);
                    View expressAdView = response.getExpressAdView();
                    Log.i("HomeTabFragment", "getExpressAdView styleType: " + response.getStyleType());
                    if (expressAdView != null) {
                        // For example, with a short side of 1080 px a vertical video ad is 1080 ×
                        // 3 / 4 = 810 px wide with wrapped height.
                        ViewGroup.LayoutParams params =
                                response.getStyleType() == MusicPlayerActivity.VERTICAL_VIDEO_STYLE
                                ? new ViewGroup.LayoutParams(getScreenWidth(
                                HomeTabFragment.this.getActivity().getApplicationContext()) * 3 / 4,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        response.bindInteractionActivity(HomeTabFragment.this.getActivity());
                        // The container is cleared on every successful load. After a dislike the
                        // new view is not added, so the slot stays empty.
                        baiduAdContainer.removeAllViews();
                        if (!baiduAdDisliked) {
                            baiduAdContainer.addView(expressAdView, 0, params);
                        }
                    }
                }
            }

            @Override
            public void onNativeFail(int code, String message, ExpressResponse response) {}

            @Override
            public void onNoAd(int code, String message, ExpressResponse response) {}

            @Override
            public void onVideoDownloadFailed() {}

            @Override
            public void onVideoDownloadSuccess() {}
        };
        // Sets a bid floor of 100 before each load.
        baiduNativeManager.setBidFloor(100);
        baiduNativeManager.loadExpressAd(parameters, listener);
    }

    /**
     * The order matters: checkBookTable sets lessonCount, and the vocabulary query and pickWords
     * then use lessons 1 to lessonCount. selectedWordIds is set to null first so a failed pick can
     * be detected. If nothing is picked, no record is saved and no player starts.
     */
    public final void startLuckyDictation() {
        checkBookTable();
        queryVocabulary(1, lessonCount);
        selectedWordIds = null;
        pickWords();
        if (selectedWordIds == null) {
            return;
        }
        saveDictationRecord();
        startMusicPlayer();
    }

    /**
     * Most of these callbacks only log. The exception is the dislike window closing, which empties
     * the Baidu container and sets baiduAdDisliked so later loads stay hidden. render() is called
     * only after every listener is attached.
     */
    public final void bindBaiduAdListeners(ExpressResponse response) {
        response.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                Log.i("HomeTabFragment", "onAdClick");
            }

            @Override
            public void onAdExposed() {
                Log.i("HomeTabFragment", "onADExposed");
            }

            @Override
            public void onAdRenderFail(View view, String message, int code) {
                Log.i("HomeTabFragment", "onAdRenderFail: " + message + code);
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                Log.i("HomeTabFragment", "onAdRenderSuccess: " + width + ", " + height);
            }

            @Override
            public void onAdUnionClick() {
                Log.i("HomeTabFragment", "onAdUnionClick");
            }
        });
        response.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowClose() {
                Log.i("HomeTabFragment", "adDownloadWindowClose");
            }

            @Override
            public void adDownloadWindowShow() {
                Log.i("HomeTabFragment", "AdDownloadWindowShow");
            }

            @Override
            public void onADFunctionClick() {
                Log.i("HomeTabFragment", "onADPrivacyClick");
            }

            @Override
            public void onADPermissionClose() {
                Log.i("HomeTabFragment", "onADPermissionClose");
            }

            @Override
            public void onADPermissionShow() {
                Log.i("HomeTabFragment", "onADPermissionShow");
            }

            @Override
            public void onADPrivacyClick() {
                Log.i("HomeTabFragment", "onADPrivacyClick");
            }
        });
        response.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeItemClick(String reason) {
                Log.i("HomeTabFragment", "onDislikeItemClick: " + reason);
                Log.i("HomeTabFragment", "Dislike AD title: " + response.getAdData().getTitle());
            }

            @Override
            public void onDislikeWindowClose() {
                baiduAdContainer.removeAllViews();
                baiduAdDisliked = true;
                Log.i("HomeTabFragment", "onDislikeWindowClose");
            }

            @Override
            public void onDislikeWindowShow() {
                Log.i("HomeTabFragment", "onDislikeWindowShow");
            }
        });
        response.render();
    }

    /**
     * Reports the bid result for the banner. When ToggleState is on, which initKsSdk does, the
     * banner's bid price is also set to 300.
     */
    public final void reportBidding(UnifiedBannerView view) {
        BiddingReporter.reportBidResult(view);
        if (ToggleState.getEnabled()) {
            view.setBidECPM(300);
        }
    }

    /**
     * Runs after the user ticks and confirms the agreement. It sets up the GDT, Baidu, Kuaishou
     * and Pangle SDKs and the AppLog analytics SDK, in that order. It turns on the Baidu SDK's
     * device id, location, storage and app list permissions. The result of the Pangle start is
     * only logged.
     */
    public void initAdSdks() {
        GDTAdSdk.init(getActivity().getApplicationContext(), "YOUR_GDT_APP_ID");
        new BDAdConfig.Builder().setAppName("\u9ed8\u5199\u6d3e").setAppsid("YOUR_BAIDU_APP_SID")
                .setWXAppid("YOUR_WX_APP_ID")
                .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(0).build())
                .build(getContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        initKsSdk(getActivity());
        TTAdSdk.init(getActivity(),
                new TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").allowShowNotify(true).debug(true)
                .directDownloadNetworkType(4, 3).supportMultiProcess(false).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                Log.i("HomeTabFragment", "fail:  code = " + code + " msg = " + message);
            }

            @Override
            public void success() {
                Log.i("HomeTabFragment", "success: " + TTAdSdk.isInitSuccess());
            }
        });
        InitConfig config = new InitConfig("YOUR_PANGLE_APP_ID", "your_channel");
        config.setUriConfig(0);
        // Set on the AppLog class before AppLog.init runs below.
        AppLog.setEncryptAndCompress(true);
        config.setAutoStart(true);
        config.setAutoStart(true);
        AppLog.init(getActivity(), config);
    }

    /**
     * Requests one feed ad of the given width. For each non-null ad it attaches logging listeners
     * and a video setting, then renders it. Each successful render replaces what the container
     * shows, so with several ads the last one rendered stays. A load error or a render failure
     * changes nothing on screen.
     */
    public final void loadKsFeedAd(long posId, int width) {
        KsScene scene = KsAdHelper.newSceneBuilder(posId).width(width).adNum(1).build();
        KsAdHelper.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log("feedAd_", "loadConfigFeedAd_onError");
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                Logger2.log("feedAd_", "onFeedAdLoad");
                if (list != null && !list.isEmpty()) {
                    for (KsFeedAd ad : list) {
                        if (ad == null) {
                            continue;
                        }
                        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                Logger2.log("feedAd_", "onAdClicked");
                            }

                            @Override
                            public void onAdShow() {
                                Logger2.log("feedAd_", "onAdShow");
                            }

                            @Override
                            public void onDislikeClicked() {
                                Logger2.log("feedAd_", "onDislikeClicked");
                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {
                                Logger2.log("feedAd_", "onDownloadTipsDialogDismiss");
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {
                                Logger2.log("feedAd_", "onDownloadTipsDialogShow");
                            }
                        });
                        // dataFlowAutoStart(false) stops video ads from starting by themselves on
                        // mobile data.
                        ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder().dataFlowAutoStart(false)
                                .videoAutoPlayType(1).build());
                        ad.render(new KsFeedAd.AdRenderListener() {
                            @Override
                            public void onAdRenderSuccess(View view) {
                                ksAdContainer.removeAllViews();
                                ksAdContainer.addView(view);
                            }

                            @Override
                            public void onAdRenderFailed(int code, String message) {}
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds three guide steps, each with its own guide view, a fixed width of 180 dp and a 15 dp
     * highlight padding. The steps point at the menu toggle button (guide below it), the book
     * spinner row (guide to its right) and the feed ad frame (guide above it). The close image in
     * each guide view is wired to this fragment's onClick.
     */
    public void showGuide(View view) {
        RelativeLayout spinnerLayout = (RelativeLayout) view.findViewById(R.id.rl_fragment_home_tab_spinner);
        ImageView rotateView = (ImageView) view.findViewById(R.id.img_publish2);
        FrameLayout adFrame = (FrameLayout) view.findViewById(R.id.huodong);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), 180.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View guideView1 = View.inflate(getContext(), R.layout.guideview_left, null);
        View guideView2 = View.inflate(getContext(), R.layout.guideview_top, null);
        View guideView3 = View.inflate(getContext(), R.layout.guideview_right, null);
        View.inflate(getContext(), R.layout.guideview_bottom, null);
        int padding = DensityUtil.dp2px(getContext(), 15.0F);
        GuideViewFragment.c_2 guideBuilder = new GuideViewFragment.c_2();
        GuideItem.Builder first = new GuideItem.Builder();
        first.setTargetView(rotateView);
        first.setHighlightShape(0);
        first.setGuideView(guideView1);
        first.setDismissOnClick(false);
        first.setGuideLayoutParams(params);
        // The first highlight is shown only when the banner frame is visible, matching the
        // m_isOpenAD check in onCreateView.
        first.setHighlightVisible(bannerAdVisible);
        // The -160 top margin is in raw pixels, unlike the dp values used for width and padding.
        first.setGuideMargins(0, -160, 0, 0);
        first.setHighlightPaddings(padding, padding, padding, padding);
        first.setGuideGravity(GuideItem.GRAVITY_BOTTOM);
        guideBuilder.a(first.build());
        GuideItem.Builder second = new GuideItem.Builder();
        second.setTargetView(spinnerLayout);
        second.setHighlightShape(0);
        second.setGuideView(guideView2);
        second.setDismissOnClick(false);
        second.setGuideLayoutParams(params);
        // Moves the spinner guide 55 dp to the left of its default spot on the right side.
        second.setGuideMargins(-DensityUtil.dp2px(getContext(), 55.0F), 0, 0, 0);
        second.setHighlightPaddings(padding, padding, padding, padding);
        second.setGuideGravity(GuideItem.GRAVITY_RIGHT);
        guideBuilder.a(second.build());
        GuideItem.Builder third = new GuideItem.Builder();
        third.setTargetView(adFrame);
        third.setHighlightShape(0);
        third.setGuideView(guideView3);
        // The third highlight follows the feed ad frame's visibility.
        third.setHighlightVisible(feedAdVisible);
        third.setDismissOnClick(false);
        third.setGuideLayoutParams(params);
        third.setGuideMargins(0, -160, 0, 0);
        third.setHighlightPaddings(padding, padding, padding, padding);
        third.setGuideGravity(GuideItem.GRAVITY_TOP);
        guideBuilder.a(third.build());
        guideBuilder.c(false);
        guideViewFragment = guideBuilder.b();
        ((ImageView) guideView1.findViewById(R.id.imageView_left)).setOnClickListener(this);
        ((ImageView) guideView2.findViewById(R.id.imageView_top)).setOnClickListener(this);
        ((ImageView) guideView3.findViewById(R.id.imageView_right)).setOnClickListener(this);
        guideViewFragment.show(getFragmentManager(), "hit");
    }

    /**
     * Caps the dictation at 60 words and re-queries lessons 1 to lessonCount. If 60 or fewer words
     * are available, all of them are taken in word_id order with a warning toast; for example, 40
     * words give a 40-word dictation. Otherwise 60 distinct ids are drawn at random and sorted
     * ascending. If the query finds nothing, only a toast is shown and selectedWordIds stays null.
     */
    public final void pickWords() {
        new Random();
        this.maxWordCount = 60;
        if (this.maxWordCount <= 60) {
            if (queryVocabulary(1, lessonCount)) {
                if (this.wordCount <= this.maxWordCount) {
                    Toast.makeText(getContext(), R.string.Random_Mode_WordCntNotEnough_Warning, Toast.LENGTH_LONG)
                            .show();
                    selectedWordIds = new int[this.wordCount];
                    int i = 0;
                    int total;
                    while (true) {
                        total = this.wordCount;
                        if (i >= total) {
                            break;
                        }
                        selectedWordIds[i] = wordIds[i];
                        i++;
                    }
                    selectedCount = total;
                    return;
                }
                // randomPick draws only from the first wordCount entries, which are the filled
                // part of wordIds.
                selectedWordIds = randomPick(this.maxWordCount, this.wordCount, wordIds);
                selectedCount = this.maxWordCount;
                Arrays.sort(selectedWordIds);
            } else {
                Toast.makeText(getContext(), R.string.Random_Mode_GetWordIDRange_Warning, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.Random_Mode_SetWordCntTooLarge, Toast.LENGTH_LONG).show();
        }
    }

    public final void setClickListeners() {
        profileLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * Fans each forum layout in from its spot on an arc toward 25% of that offset while fading it
     * out. Layout i sits at angle i × 35 − 70 degrees with both parts negated, so with 5 layouts
     * at density 2 and radius 80 dp (160 px), layout 2 sits at (−160, 0) and layout 0 at about
     * (−55, 150).
     */
    public final void closeMenu(int radius) {
        for (int i = 0; i < forumLayouts.size(); i++) {
            AnimatorSet set = new AnimatorSet();
            double angle = Math.toRadians(i * 35 - 70);
            double cos = -Math.cos(angle);
            double sin = -Math.sin(angle);
            double x = cos * dp2px(radius);
            double y = sin * dp2px(radius);
            set.playTogether(ObjectAnimator.ofFloat(forumLayouts.get(i), "translationX",
                    new float[]{(float) x, (float) (x * 0.25)}),
                    ObjectAnimator.ofFloat(forumLayouts.get(i), "translationY", new float[]{(float) y, (float) (y * 0.25)}),
                    ObjectAnimator.ofFloat(forumLayouts.get(i), "alpha", new float[]{1.0F, 0.0F}).setDuration(2000L));
            // AnimatorSet.setDuration applies to every child, so the fade also runs for 500 ms
            // instead of its own 2000 ms.
            set.setDuration(500L);
            set.start();
            // The listener is added right after start(); that is still before the end event fires.
            // There is one listener per layout, so menuExpanded is set false once for each of the
            // five sets.
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    menuExpanded = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}

                @Override
                public void onAnimationStart(Animator animator) {}
            });
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(rotateImageView, "rotation", new float[]{0.0F, 90.0F})
                .setDuration(300L);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    /**
     * Runs the closing path in reverse: each layout moves from 25% of its arc offset out to the
     * full offset while fading in, with a bounce, starting after 100 ms. menuExpanded becomes true
     * when each set ends, so a tap during the animation still sees the menu as closed.
     */
    public final void openMenu(int radius) {
        for (int i = 0; i < forumLayouts.size(); i++) {
            AnimatorSet set = new AnimatorSet();
            double angle = Math.toRadians(i * 35 - 70);
            double cos = -Math.cos(angle);
            double sin = -Math.sin(angle);
            double x = cos * dp2px(radius);
            double y = sin * dp2px(radius);
            set.playTogether(ObjectAnimator.ofFloat(forumLayouts.get(i), "translationX",
                    new float[]{(float) (x * 0.25), (float) x}),
                    ObjectAnimator.ofFloat(forumLayouts.get(i), "translationY", new float[]{(float) (0.25 * y), (float) y}),
                    ObjectAnimator.ofFloat(forumLayouts.get(i), "alpha", new float[]{0.0F, 1.0F}).setDuration(2000L));
            set.setInterpolator(new BounceInterpolator());
            // As in closeMenu, the set's 500 ms duration also replaces the fade's 2000 ms.
            set.setDuration(500L).setStartDelay(100L);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    menuExpanded = true;
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}

                @Override
                public void onAnimationStart(Animator animator) {}
            });
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(rotateImageView, "rotation", new float[]{0.0F, 90.0F})
                .setDuration(300L);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    /**
     * Opens the player in random-read mode with a random read delay. nextInt(11) gives 0 to 10, so
     * the delay is 5000 to 15000 ms in steps of 1000; a draw of 3 gives 8000 ms. Each word is read
     * readCount times.
     */
    public final void startMusicPlayer() {
        Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
        intent.putExtra("BeNotifyOnClick", false);
        readDelayMillis = new Random().nextInt(11) * 1000 + 5000;
        intent.putExtra("mSetDelayMillis", readDelayMillis);
        intent.putExtra("mSetReadCnt", readCount);
        intent.putExtra("mRandomRead", true);
        startActivity(intent);
    }

    /**
     * Saves the selected ids as a record named LuckPaper with a local-time timestamp. It then
     * increases each word's dictation count and shows a toast if any increase fails.
     * record.wordIds must have room for every selected id.
     */
    public final void saveDictationRecord() {
        DictationRecord record = new DictationRecord();
        record.wordsCount = selectedCount;
        int i = 0;
        while (true) {
            if (i >= selectedWordIds.length) {
                break;
            }
            record.wordIds[i] = selectedWordIds[i];
            i++;
        }
        Date date = new Date();
        // No time zone is set, so the device's default zone is used, unlike the GMT+08 times sent
        // to the server.
        record.dictationTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        record.paperName = "LuckPaper";
        (dictationTableHelper = DictationTableHelper.getInstance(getContext(), 1)).openWritableDatabase();
        dictationTableHelper.insert(record);
        dictationTableHelper.close();
        if (UpdateResult.UPDATE_ERROR == updateDictationCount(record)) {
            Toast.makeText(getActivity().getApplication(), R.string.WordBasketFragmentUpdateDictationCountError,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Increases dictation_count for the first wordsCount ids and stops at the first update that
     * reports no changed rows. An exception also gives UPDATE_ERROR, and the helper is closed on
     * both paths. This method never returns NO_ERROR_WORD.
     */
    public final UpdateResult updateDictationCount(DictationRecord record) {
        UpdateResult result = UpdateResult.UPDATE_OK;
        try {
            (vocabularyTableHelper = VocabularyTableHelper.getInstance(getContext(), 1)).openWritable();
            for (int i = 0; i < record.wordsCount; i++) {
                if (vocabularyTableHelper.incrementDictationCount(record.wordIds[i]) <= 0) {
                    result = UpdateResult.UPDATE_ERROR;
                    Log.d("HomeTabFragment", "\u57fa\u7840\u8868\u4e2ddictation_count\u66f4\u65b0\u5f02\u5e38\uff01");
                    break;
                }
            }
            vocabularyTableHelper.close();
            return result;
        } catch (Exception e) {
            Log.d("HomeTabFragment", "data base access exception");
            result = UpdateResult.UPDATE_ERROR;
            if (vocabularyTableHelper != null) {
                vocabularyTableHelper.close();
            }
        }
        return result;
    }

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
     * Logs the winning bid details and reports the bid through reportBidding. bannerView can be
     * null only when no banner has been built.
     */
    @Override
    public void onADReceive() {
        if (bannerView != null) {
            Log.i("HomeTabFragment",
                    "onADReceive, ECPM: " + bannerView.getECPM() + ", ECPMLevel: " + bannerView.getECPMLevel()
                    + ", adNetWorkName: " + bannerView.getAdNetWorkName() + ", testExtraInfo:"
                    + bannerView.getExtraInfo().get("mp"));
            reportBidding(bannerView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The single dispatcher for view clicks and dialog buttons, keyed on the view id. The
     * first-use gate must have run before the agreement confirm button is pressed, because that
     * case edits firstUsePreferences, which is assigned only by the gate.
     */
    @Override
    public void onClick(View view) {
        Log.d("HomeTabFragment", "onClick()");
        loginPreferences.getBoolean("mLogin", true);
        loginPreferences.getString("data", "");
        loginPreferences.getString("accountType", "");
        Bundle bundle = new Bundle();
        int id = view.getId();
        int retry = 0;
        switch (id) {
            // The start button. It shows the agreement dialog until first use is cleared. It
            // starts a dictation if the current book's database file exists; otherwise it tries to
            // prepare the databases. With the permission list empty as built here, the permission
            // request below is not reached.
            case R.id.btnHuodong:
                {
                    if ((firstUsePreferences = getActivity().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE))
                            .getBoolean("isFirstUse", true)) {
                        DialogHelper.showUserAgreementDialog(getActivity(), this);
                        break;
                    }
                    List<String> list = new ArrayList<>();
                    if (list.size() == 0) {
                        String dbPath = dbDirectory + "/" + GradeConfig.dbFileName;
                        if (new File(dbPath).exists()) {
                            startLuckyDictation();
                            break;
                        }
                        Toast.makeText(getActivity().getApplication(), R.string.HuodongWarning, Toast.LENGTH_LONG)
                                .show();
                        // Retries until prepareDatabases returns 0, sleeping 200 ms on the calling
                        // thread between tries. The failure toast shows at retry 6 and 7, and the
                        // loop gives up after the 7th failure. A successful preparation does not
                        // start a dictation; the next tap finds the file.
                        do {
                            if (DatabaseInitializer.prepareDatabases(getContext()) == 0) {
                                break;
                            }
                            retry++;
                            try {
                                Thread.sleep(200L);
                            } catch (Exception e) {}
                            if (retry > 5) {
                                Toast.makeText(getActivity().getApplication(),
                                        "\u6d3b\u52a8\u70b9\u51fb\u540e\u52a0\u8f7d\u6570\u636e\u5e93\u5931\u8d25",
                                        Toast.LENGTH_LONG)
                                        .show();
                            }
                        } while (retry <= 6);
                        break;
                    }
                    String[] permissions = new String[list.size()];
                    list.toArray(permissions);
                    requestPermissions(permissions, 1023);
                    break;
                }
            case R.id.btn_DialgContactCustomerServBack:
                DialogHelper.dismissDialog();
                break;
            // Clears the stored join code and the finish counter, so setupViews stops showing this
            // dialog and a new join code is requested right away.
            case R.id.btn_DialgContactCustomerServConfirm:
                {
                    SharedPreferences.Editor editor = tabPreferences.edit();
                    editor.putString("LocalappCanYuCode", "0");
                    editor.putInt("LocalappFinishTimes", 0);
                    editor.commit();
                    requestJoinCode();
                    DialogHelper.dismissDialog();
                    break;
                }
            // Dismisses the hint dialog and requests the permission list. The result comes back to
            // onRequestPermissionsResult with code 1024.
            case R.id.btn_iknow:
                {
                    DialogHelper.dismissDialog();
                    String[] permissions = new String[permissionList.size()];
                    permissionList.toArray(permissions);
                    requestPermissions(permissions, 1024);
                    break;
                }
            case R.id.btn_permission_cancel:
                DialogHelper.dismissDialog();
                break;
            // Opens the system settings page for this package so the user can grant denied
            // permissions there.
            case R.id.btn_permission_confirm:
                {
                    DialogHelper.dismissDialog();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivity(intent);
                    break;
                }
            case R.id.btn_update_cancel:
                alertDialog.dismiss();
                break;
            case R.id.btn_update_confirm:
                alertDialog.dismiss();
                try {
                    Uri uri = Uri.parse("http://203.0.113.12:8080/");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {}
                break;
            case R.id.btn_userAgreementPolicyCancel:
                DialogHelper.dismissDialog();
                break;
            // The dialog stays open with a warning toast until the checkbox is ticked. On confirm,
            // isFirstUse is cleared and isAgreement is set. isAgree is not changed here; onResume
            // re-reads it from the stored flag.
            case R.id.btn_userAgreementPolicyOK:
                if ((agreeCheckBox = (CheckBox) DialogHelper.getDialog().findViewById(R.id.cb_userAgreementPolicy)).isChecked()) {
                    DialogHelper.dismissDialog();
                    SharedPreferences.Editor editor = firstUsePreferences.edit();
                    editor.putBoolean("isFirstUse", false);
                    editor.commit();
                    SharedPreferences.Editor agreementEditor = agreementPreferences.edit();
                    agreementEditor.putBoolean("isAgreement", true);
                    agreementEditor.commit();
                    checkPhoneStatePermission();
                    initAdSdks();
                    break;
                }
                Toast.makeText(getActivity().getApplication(), R.string.UserAgreementPolicyWarning, Toast.LENGTH_LONG)
                        .show();
                break;
            // All three guide close images take the same action.
            case R.id.imageView_left:
            case R.id.imageView_right:
            case R.id.imageView_top:
                guideViewFragment.d();
                break;
            // Toggles the fan menu based on menuExpanded and swaps the toggle icon. Opening also
            // runs the forum permission check first.
            case R.id.img_publish2:
                if (!menuExpanded) {
                    checkForumPermissions();
                    openMenu(80);
                    rotateImageView.setImageResource(R.drawable.open_state);
                    break;
                }
                closeMenu(80);
                rotateImageView.setImageResource(R.drawable.close_state);
                break;
            // Forum layouts map to stored forum indexes as follows: ll_piaoliuping 0,
            // ll_xiaoyuanzhuo 1, ll_quanzi 2, ll_faxian 3 and ll_lingquan 4. Each opens
            // MemberActivity with the cached URL, or a built-in default when the server never sent
            // one.
            case R.id.ll_faxian:
                {
                    Toast.makeText(getActivity().getApplication(),
                            "\u8fdb\u5165" + tabPreferences.getString("ForumName3", "\u53d1\u73b0"),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    bundle.putString("URL", tabPreferences.getString("ForumUrl3", "https://community.example/find.php"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            case R.id.ll_lingquan:
                {
                    Toast.makeText(getActivity().getApplication(),
                            "\u8fdb\u5165" + tabPreferences.getString("ForumName4", "\u642d\u628a\u624b"),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    bundle.putString("URL",
                            tabPreferences.getString("ForumUrl4", "https://community.example/topic.php?tid=5"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            case R.id.ll_piaoliuping:
                {
                    Toast.makeText(getActivity().getApplication(),
                            "\u8fdb\u5165" + tabPreferences.getString("ForumName0", "\u6f02\u6d41\u74f6"),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    bundle.putString("URL",
                            tabPreferences.getString("ForumUrl0", "https://community.example/hack.php?id=blindbox"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            case R.id.ll_quanzi:
                {
                    Toast.makeText(getActivity().getApplication(),
                            "\u8fdb\u5165" + tabPreferences.getString("ForumName2", "\u5708\u5b50"),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    bundle.putString("URL", tabPreferences.getString("ForumUrl2", "https://community.example/topic.php"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            // The share counter is increased before the chooser opens, so it counts taps even when
            // no app can handle the share. Any exception in this case is swallowed.
            case R.id.ll_top_guide_msg_bar:
                try {
                    int shareCount = tabPreferences.getInt("LocalAppShareCnt", 0) + 1;
                    SharedPreferences.Editor editor = tabPreferences.edit();
                    editor.putInt("LocalAppShareCnt", shareCount);
                    editor.commit();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "[\u9ed8\u5199\u6d3e]-\u4e13\u4e3a\u5b66\u751f\u8bbe\u8ba1\u7684\u9ed8\u5199\u5de5\u5177\uff0c\u4e0b\u8f7d\u5730\u5740\uff1ahttp://203.0.113.12:8080/  \u82e5\u5fae\u4fe1\u65e0\u6cd5\u4e0b\u8f7d\uff0c\u70b9\u51fb\u53f3\u4e0a\u89d2\u901a\u8fc7\u6d4f\u89c8\u5668\u6253\u5f00\u540e\u5373\u53ef\u4e0b\u8f7d");
                    intent.setType("text/plain");
                    Intent chooser = Intent.createChooser(intent, "Share Text");
                    if (chooser.resolveActivity(getActivity().getPackageManager()) != null) {
                        try {
                            getActivity().startActivity(chooser);
                        } catch (Exception e) {
                            Log.e("HomeTabFragment", Log.getStackTraceString(e));
                        }
                    }
                } catch (Exception e) {}
                break;
            // Always opens the fixed member page and ignores cached forum data.
            case R.id.ll_top_guide_svr_bar:
                {
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    Bundle memberBundle = new Bundle();
                    memberBundle.putString("URL", "https://community.example/my.php");
                    intent.putExtras(memberBundle);
                    startActivity(intent);
                    break;
                }
            case R.id.ll_xiaoyuanzhuo:
                {
                    Toast.makeText(getActivity().getApplication(),
                            "\u8fdb\u5165" + tabPreferences.getString("ForumName1", "\u5c0f\u5706\u684c"),
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    bundle.putString("URL", tabPreferences.getString("ForumUrl1", "https://community.example/talk.php"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * The order matters: rootView must be inflated before setupViews, and tabPreferences, opened
     * by setupViews, must exist before the forum data is read. Ad setup needs both the agreement
     * and the m_isOpenAD bits. The guide is shown once per install, guarded by the isFirstShow
     * flag.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Log.d("HomeTabFragment", "onCreateView()");
        rootView = inflater.inflate(R.layout.fragment_home_tab, null);
        isAgree = (agreementPreferences = getActivity().getSharedPreferences("isAgreement", Context.MODE_PRIVATE))
                .getBoolean("isAgreement", false);
        (startButton = (Button) rootView.findViewById(R.id.btnHuodong)).setOnClickListener(this);
        setupViews();
        setClickListeners();
        rotateImageView = (ImageView) rootView.findViewById(R.id.img_publish2);
        forumLayout0 = (LinearLayout) rootView.findViewById(R.id.ll_piaoliuping);
        forumLayout1 = (LinearLayout) rootView.findViewById(R.id.ll_xiaoyuanzhuo);
        forumLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_quanzi);
        forumLayout3 = (LinearLayout) rootView.findViewById(R.id.ll_faxian);
        forumLayout4 = (LinearLayout) rootView.findViewById(R.id.ll_lingquan);
        // The arrays have 16 slots, but only indexes 0 to 4 are filled. The forum count is clamped
        // below so no unfilled slot is used.
        LinearLayout[] layouts = new LinearLayout[16];
        layouts[0] = forumLayout0;
        layouts[1] = forumLayout1;
        layouts[2] = forumLayout2;
        layouts[3] = forumLayout3;
        layouts[4] = forumLayout4;
        TextView[] nameViews = new TextView[16];
        nameViews[0] = (TextView) rootView.findViewById(R.id.tv_1);
        nameViews[1] = (TextView) rootView.findViewById(R.id.tv_2);
        nameViews[2] = (TextView) rootView.findViewById(R.id.tv_3);
        nameViews[3] = (TextView) rootView.findViewById(R.id.tv_4);
        nameViews[4] = (TextView) rootView.findViewById(R.id.tv_5);
        ImageView[] iconViews = new ImageView[16];
        iconViews[0] = (ImageView) rootView.findViewById(R.id.iv_1);
        iconViews[1] = (ImageView) rootView.findViewById(R.id.iv_2);
        iconViews[2] = (ImageView) rootView.findViewById(R.id.iv_3);
        iconViews[3] = (ImageView) rootView.findViewById(R.id.iv_4);
        iconViews[4] = (ImageView) rootView.findViewById(R.id.iv_5);
        if (isAgree) {
            forumBitmaps = new Bitmap[16];
            // The stored count is clamped to 0–5; for example, "7" becomes 5 and "-1" becomes 0. A
            // non-numeric stored value would make Integer.parseInt throw.
            int forumNumber = Integer.parseInt(tabPreferences.getString("ForumNumber", "0"));
            forumNumber = Math.max(0, Math.min(forumNumber, 5));
            int next;
            for (int i = 0; i < forumNumber; i = next) {
                nameViews[i].setText(tabPreferences.getString("ForumName" + i, "0"));
                String absolutePath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null)
                        .getAbsolutePath();
                next = i + 1;
                String path = absolutePath + "/db_moxiepai/forum" + next + ".png";
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    forumBitmaps[i] = BitmapFactory.decodeFile(path);
                    iconViews[i].setImageBitmap(forumBitmaps[i]);
                } else {
                    Log.i("HomeTabFrament",
                            "\u6253\u5f00\u6587\u4ef6\u5931\u8d25\uff1a" + path + "\u4e0d\u5b58\u5728\uff01");
                }
            }
            // Unused slots are hidden only when at least one forum is configured. For example, a
            // count of 3 hides layouts 3 and 4, while a count of 0 leaves all five as laid out.
            if (forumNumber != 0) {
                for (; forumNumber < 5; forumNumber++) {
                    layouts[forumNumber].setVisibility(View.GONE);
                }
            }
        }
        forumLayouts.add(forumLayout0);
        forumLayouts.add(forumLayout1);
        forumLayouts.add(forumLayout2);
        forumLayouts.add(forumLayout3);
        forumLayouts.add(forumLayout4);
        rotateImageView.setOnClickListener(this);
        forumLayout0.setOnClickListener(this);
        forumLayout1.setOnClickListener(this);
        forumLayout2.setOnClickListener(this);
        forumLayout3.setOnClickListener(this);
        forumLayout4.setOnClickListener(this);
        // Each cleared bit in m_isOpenAD hides a frame: 0x4000 the feed frame and 0x8000 the
        // banner frame, each also turning off its guide highlight, and 0x2000 the profile bar.
        if ((AgreementPolicyActivity.m_isOpenAD & 0x4000) != 16384) {
            (feedAdFrame = (FrameLayout) rootView.findViewById(R.id.huodong)).setVisibility(View.INVISIBLE);
            feedAdVisible = false;
        }
        if ((AgreementPolicyActivity.m_isOpenAD & 0x8000) != 32768) {
            (bannerAdFrame = (FrameLayout) rootView.findViewById(R.id.fl_fan_menu2)).setVisibility(View.INVISIBLE);
            bannerAdVisible = false;
        }
        if ((AgreementPolicyActivity.m_isOpenAD & 0x2000) != 8192) {
            profileLayout.setVisibility(View.INVISIBLE);
        }
        // Each set bit enables one source: 0x10000 Baidu, 0x20000 Pangle, 0x40000 Kuaishou and
        // 0x80000 the GDT banner. onResume repeats this block when the agreement arrives later.
        if (isAgree) {
            adsInitialized = true;
            if ((AgreementPolicyActivity.m_isOpenAD & 0x10000) == 65536) {
                baiduNativeManager = new BaiduNativeManager(getActivity().getApplicationContext(), "YOUR_BAIDU_AD_ID");
                baiduAdContainer = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer5);
                loadBaiduExpressAd();
                (baiduTimer = new Timer()).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadBaiduExpressAd();
                    }
                }, 30000L, 30000L);
            }
            if ((AgreementPolicyActivity.m_isOpenAD & 0x20000) == 131072) {
                ttAdContainer = (FrameLayout) rootView.findViewById(R.id.home_bannerContainer6);
                if ((ttAdNative = TTAdSdk.getAdManager().createAdNative(getContext())) != null) {
                    loadTTBannerAd("YOUR_TT_CODE_ID", 300, 130);
                }
            }
            if ((AgreementPolicyActivity.m_isOpenAD & 0x40000) == 262144) {
                ksAdContainer = (RelativeLayout) rootView.findViewById(R.id.home_ad_container7);
                ksAdRunning = Boolean.TRUE;
                // The first Kuaishou load runs 30 seconds after setup, and the task reposts itself
                // every 30 seconds while ksAdRunning is TRUE. Reading the container width at run
                // time means the layout has been measured by then.
                ksRunnable = new Runnable() {
                    @Override
                    public void run() {
                        loadKsFeedAd(KS_FEED_POS_ID, ksAdContainer.getWidth());
                        if (ksAdRunning) {
                            handler.postDelayed(this, 30000L);
                        }
                    }
                };
                handler.postDelayed(ksRunnable, 30000L);
            }
            if ((AgreementPolicyActivity.m_isOpenAD & 0x80000) == 524288) {
                bannerContainer = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer8);
                getBanner().loadAD();
            }
            countdownText = (TextView) rootView.findViewById(R.id.home_text_countdown);
            // The countdown start is the top byte of m_isOpenAD. For example, 0x1E0F0000 gives
            // 0x1E = 30 seconds.
            countdown = AgreementPolicyActivity.m_isOpenAD >> 24 & 0xff;
            // The Timer thread only sends messages. This handler, created on the thread running
            // onCreateView, updates the text. When the count reaches 0 it shows the end text on
            // every later tick.
            Handler countdownHandler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == 1) {
                        if (countdown > 0) {
                            countdown = countdown - 1;
                            if (countdownText != null) {
                                countdownText.setText("\u5012\u8ba1\u65f6\uff1a"
                                        + String.format("%d", Integer.valueOf(countdown)));
                            }
                        } else {
                            countdownText.setText("\u5012\u8ba1\u65f6\u7ed3\u675f");
                        }
                    }
                }
            };
            (countdownTimer = new Timer()).schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    countdownHandler.sendMessage(message);
                }
            }, 1000L, 1000L);
        }
        // The guide is shown on the first view creation only, then the flag is cleared.
        if ((firstShowPreferences = getActivity().getSharedPreferences("isFirstShow", Context.MODE_PRIVATE))
                .getBoolean("isFirstShow", true)) {
            showGuide(rootView);
            SharedPreferences.Editor editor = firstShowPreferences.edit();
            editor.putBoolean("isFirstShow", false);
            editor.commit();
        }
        return rootView;
    }

    /**
     * Stops everything that keeps touching the view: both timers are cancelled, ksAdRunning is
     * cleared so a running Kuaishou task does not repost itself, and any pending Kuaishou post is
     * removed.
     */
    @Override
    public void onDestroyView() {
        if (baiduTimer != null) {
            baiduTimer.cancel();
            baiduTimer = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        ksAdRunning = Boolean.FALSE;
        if (ksRunnable != null) {
            handler.removeCallbacks(ksRunnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onNoAD(AdError error) {
        String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", Integer.valueOf(error.getErrorCode()),
                error.getErrorMsg());
    }

    /**
     * Code 1024 (from btn_iknow): if any result was denied, a settings dialog opens for each of
     * the four permissions still not granted. Code 1023 (from the start button): a dialog opens
     * for each denied storage permission. For any code other than 1024, the denied names are then
     * added to deniedPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            if (requestCode != 1024 || !allGranted(grantResults)) {
                if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showPermissionDialog(getContext(), this,
                            "\u7981\u6b62\u9ed8\u5199\u6d3e\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011\u540e\uff0c\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u8bba\u575b\u529f\u80fd\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u624b\u673a\u72b6\u6001\u4fe1\u606f\u6743\u9650\u3011\uff1f");
                }
                if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showPermissionDialog(getContext(), this,
                            "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u3011\u540e\uff0c\u65e0\u6cd5\u663e\u793a\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\uff1f");
                }
                if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showPermissionDialog(getContext(), this,
                            "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u3011\u540e\uff0c\u65e0\u6cd5\u663e\u793a\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u83b7\u53d6\u7528\u6237\u4f4d\u7f6e\u4fe1\u606f\u6743\u9650\u3011\uff1f");
                }
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    DialogHelper.showPermissionDialog(getContext(), this,
                            "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u62cd\u6444\u7167\u7247\u548c\u89c6\u9891\u6743\u9650\u3011\u540e\uff0c\u65e0\u6cd5\u53d1\u8868\u56fe\u6587\u6216\u89c6\u9891\u4fe1\u606f\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u62cd\u6444\u7167\u7247\u548c\u89c6\u9891\u6743\u9650\u3011\uff1f");
                }
            }
        } else {
            int i = 0;
            if (requestCode == 1023) {
                for (int j = 0; j < permissions.length; j++) {
                    if (grantResults[j] != PackageManager.PERMISSION_GRANTED
                            && (permissions[j].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || permissions[j].equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                        DialogHelper.showPermissionDialog(getActivity(), this,
                                "\u7981\u6b62\u9ed8\u5199\u6d3e\u7684\u3010\u5b58\u50a8\u6743\u9650\u3011\u540e\uff0c\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u9ed8\u5199\u529f\u80fd\u53ca\u53c2\u4e0e\u6d3b\u52a8\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ed8\u5199\u6d3e\u7684\u3010\u5b58\u50a8\u6743\u9650\u3011\uff1f");
                    }
                }
            }
            // A failure while recording denied names is caught and printed, so the dialogs above
            // are still shown.
            try {
                if (permissions != null && permissions.length > 0) {
                    StringBuilder builder = null;
                    for (int j = 0; j < permissions.length; j++) {
                        if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                            if (builder == null) {
                                builder = new StringBuilder();
                            }
                            String permission = permissions[j];
                            deniedPermissions[deniedCount++] = permissions[j];
                        }
                    }
                    for (; i < deniedCount && !deniedPermissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && !deniedPermissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE); i++) {}
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the agreement, which may have been accepted in a dialog while the view existed.
     * With agreement, it prepares the databases (up to 7 tries, 200 ms apart, with a toast from
     * the 6th) and then runs the ad setup once if onCreateView skipped it. The spinner block
     * repeats setupViews' setup only if the adapter was never created.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("HomeTabFragment", "onResume()");
        if (isAgree = agreementPreferences.getBoolean("isAgreement", false)) {
            int retry = 0;
            while (DatabaseInitializer.prepareDatabases(getContext()) != 0) {
                retry++;
                try {
                    Thread.sleep(200L);
                } catch (Exception e) {}
                if (retry > 5) {
                    Toast.makeText(getActivity().getApplication(),
                            "HomeTabFrag_onResume\u62f7\u8d1d\u6570\u636e\u5e93\u5931\u8d25", Toast.LENGTH_LONG).show();
                }
                if (retry > 6) {
                    break;
                }
            }
            if (!adsInitialized) {
                adsInitialized = true;
                if ((AgreementPolicyActivity.m_isOpenAD & 0x10000) == 65536) {
                    baiduNativeManager = new BaiduNativeManager(getActivity().getApplicationContext(), "YOUR_BAIDU_AD_ID");
                    baiduAdContainer = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer5);
                    loadBaiduExpressAd();
                    (baiduTimer = new Timer()).schedule(new TimerTask() {
                        @Override
                        public void run() {
                            loadBaiduExpressAd();
                        }
                    }, 30000L, 30000L);
                }
                if ((AgreementPolicyActivity.m_isOpenAD & 0x20000) == 131072) {
                    ttAdContainer = (FrameLayout) rootView.findViewById(R.id.home_bannerContainer6);
                    if ((ttAdNative = TTAdSdk.getAdManager().createAdNative(getContext())) != null) {
                        loadTTBannerAd("YOUR_TT_CODE_ID", 300, 130);
                    }
                }
                if ((AgreementPolicyActivity.m_isOpenAD & 0x40000) == 262144) {
                    ksAdContainer = (RelativeLayout) rootView.findViewById(R.id.home_ad_container7);
                    ksAdRunning = Boolean.TRUE;
                    ksRunnable = new Runnable() {
                        @Override
                        public void run() {
                            loadKsFeedAd(KS_FEED_POS_ID, ksAdContainer.getWidth());
                            if (ksAdRunning) {
                                handler.postDelayed(this, 30000L);
                            }
                        }
                    };
                    handler.postDelayed(ksRunnable, 30000L);
                }
                if ((AgreementPolicyActivity.m_isOpenAD & 0x80000) == 524288) {
                    bannerContainer = (ViewGroup) rootView.findViewById(R.id.home_bannerContainer8);
                    getBanner().loadAD();
                }
                countdownText = (TextView) rootView.findViewById(R.id.home_text_countdown);
                countdown = AgreementPolicyActivity.m_isOpenAD >> 24 & 0xff;
                Handler countdownHandler = new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        if (message.what == 1) {
                            if (countdown > 0) {
                                countdown = countdown - 1;
                                if (countdownText != null) {
                                    countdownText.setText("\u5012\u8ba1\u65f6\uff1a"
                                            + String.format("%d", Integer.valueOf(countdown)));
                                }
                            } else {
                                countdownText.setText("\u5012\u8ba1\u65f6\u7ed3\u675f");
                            }
                        }
                    }
                };
                (countdownTimer = new Timer()).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        countdownHandler.sendMessage(message);
                    }
                }, 1000L, 1000L);
            }
        }
        try {
            if (bookAdapter == null) {
                bookNames[0] = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                bookNames[1] = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                bookNames[2] = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                bookNames[3] = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                bookNames[4] = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                bookNames[5] = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                bookNames[6] = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                bookNames[7] = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                bookNames[8] = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                bookNames[9] = "\u516d\u5e74\u7ea7\u4e0b\u518c";
                bookAdapter = new StringSpinnerAdapter(getActivity(), bookNames, "HomeTab");
                bookSpinner.setAdapter(bookAdapter);
                bookSpinner.setSelection(GradeConfig.bookPosition);
                bookSpinner.setOnItemSelectedListener(new BookSelectedListener());
                try {
                    // limit the height of the spinner's drop-down popup
                    Field declaredField = Spinner.class.getDeclaredField("mPopup");
                    declaredField.setAccessible(true);
                    ((ListPopupWindow) declaredField.get(bookSpinner)).setHeight(580);
                } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("HomeTabFragment", "mSpinner exception");
                }
            }
        } catch (Exception e) {
            Log.d("HomeTabFragment", "data base access exception");
        }
    }

    /**
     * Result of updateDictationCount. Only UPDATE_OK and UPDATE_ERROR are returned there, and
     * saveDictationRecord shows a toast only for UPDATE_ERROR.
     */
    public enum UpdateResult {
        UPDATE_OK,
        NO_ERROR_WORD,
        UPDATE_ERROR
    }

    /**
     * Handles spinner selection. It saves the position, sets GradeConfig's database file, name and
     * key plus the cover image, and after agreement points the table helpers at the new database
     * and prepares it. Spinner also reports the current selection after layout, so this runs at
     * startup as well.
     */
    public class BookSelectedListener implements AdapterView.OnItemSelectedListener {
        public BookSelectedListener() {}

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            GradeConfig.bookPosition = position;
            SharedPreferences.Editor editor = gradePreferences.edit();
            editor.putInt("bookSpinnerPos", position);
            editor.commit();
            switch (position) {
                case 0:
                    GradeConfig.dbFileName = "tb63_yuwen_g2_1.db";
                    GradeConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0a\u518c";
                    GradeConfig.gradeKey = "grade63_2_1";
                    bookImage.setImageResource(R.drawable.grade_63_2_1);
                    break;
                case 1:
                    GradeConfig.dbFileName = "tb63_yuwen_g3_1.db";
                    GradeConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0a\u518c";
                    GradeConfig.gradeKey = "grade63_3_1";
                    bookImage.setImageResource(R.drawable.grade_63_3_1);
                    break;
                case 2:
                    GradeConfig.dbFileName = "tb63_yuwen_g4_1.db";
                    GradeConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0a\u518c";
                    GradeConfig.gradeKey = "grade63_4_1";
                    bookImage.setImageResource(R.drawable.grade_63_4_1);
                    break;
                case 3:
                    GradeConfig.dbFileName = "tb63_yuwen_g5_1.db";
                    GradeConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0a\u518c";
                    GradeConfig.gradeKey = "grade63_5_1";
                    bookImage.setImageResource(R.drawable.grade_63_5_1);
                    break;
                case 4:
                    GradeConfig.dbFileName = "tb63_yuwen_g6_1.db";
                    GradeConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0a\u518c";
                    GradeConfig.gradeKey = "grade63_6_1";
                    bookImage.setImageResource(R.drawable.grade_63_6_1);
                    break;
                case 5:
                    GradeConfig.dbFileName = "tb63_yuwen_g2_2.db";
                    GradeConfig.gradeName = "\u4e8c\u5e74\u7ea7\u4e0b\u518c";
                    GradeConfig.gradeKey = "grade63_2_2";
                    bookImage.setImageResource(R.drawable.grade_63_2_2);
                    break;
                case 6:
                    GradeConfig.dbFileName = "tb63_yuwen_g3_2.db";
                    GradeConfig.gradeName = "\u4e09\u5e74\u7ea7\u4e0b\u518c";
                    GradeConfig.gradeKey = "grade63_3_2";
                    bookImage.setImageResource(R.drawable.grade_63_3_2);
                    break;
                case 7:
                    GradeConfig.dbFileName = "tb63_yuwen_g4_2.db";
                    GradeConfig.gradeName = "\u56db\u5e74\u7ea7\u4e0b\u518c";
                    GradeConfig.gradeKey = "grade63_4_2";
                    bookImage.setImageResource(R.drawable.grade_63_4_2);
                    break;
                case 8:
                    GradeConfig.dbFileName = "tb63_yuwen_g5_2.db";
                    GradeConfig.gradeName = "\u4e94\u5e74\u7ea7\u4e0b\u518c";
                    GradeConfig.gradeKey = "grade63_5_2";
                    bookImage.setImageResource(R.drawable.grade_63_5_2);
                    break;
                case 9:
                    GradeConfig.dbFileName = "tb63_yuwen_g6_2.db";
                    GradeConfig.gradeName = "\u516d\u5e74\u7ea7\u4e0b\u518c";
                    GradeConfig.gradeKey = "grade63_6_2";
                    bookImage.setImageResource(R.drawable.grade_63_6_2);
                    break;
                default:
                    break;
            }
            // Without the agreement, only the position, GradeConfig and cover change; the helpers
            // keep their old database paths.
            if (isAgree) {
                // point every table helper at the selected book's database
                BookTableHelper.databasePath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null)
                        .getAbsolutePath() + "/db_moxiepai/" + GradeConfig.dbFileName;
                DictationTableHelper.databasePath = MainApplication.getInstance().getApplicationContext()
                        .getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + GradeConfig.dbFileName;
                ErrorTableHelper.dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null)
                        .getAbsolutePath() + "/db_moxiepai/" + GradeConfig.dbFileName;
                StatisticTableHelper.dbPath = MainApplication.getInstance().getApplicationContext()
                        .getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + GradeConfig.dbFileName;
                VocabularyTableHelper.dbPath = MainApplication.getInstance().getApplicationContext()
                        .getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + GradeConfig.dbFileName;
                // Returns as soon as prepareDatabases reports 0. Otherwise it sleeps 200 ms
                // between up to 7 failed tries and shows the failure toast at tries 6 and 7.
                int retry = 0;
                do {
                    if (DatabaseInitializer.prepareDatabases(HomeTabFragment.this.getContext()) == 0) {
                        return;
                    }
                    retry++;
                    try {
                        Thread.sleep(200L);
                    } catch (Exception e) {}
                    if (retry > 5) {
                        Toast.makeText(HomeTabFragment.this.getActivity().getApplication(),
                                "\u4e0b\u62c9\u5217\u8868\u5207\u6362\u65f6\u6570\u636e\u5e93\u62f7\u8d1d\u5931\u8d25",
                                Toast.LENGTH_LONG).show();
                    }
                } while (retry <= 6);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }
}
