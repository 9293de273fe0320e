/*
 * Plays back a stored dictation word list through MusicService and fills the screen around it with
 * rotating ad slots and a per-minute completion countdown. onCreate loads one dictation record
 * from DictationTableHelper, either the newest one or the one named by mI_paperId. loadVocabulary
 * then fills the per-word arrays, and setupWordList turns them into MusicInfo rows for the
 * ListView. The full list goes to the service in one Intent; later item clicks resend only the
 * position. A 200 ms titleUpdater loop polls the shared MainApplication player, and the bits of
 * AgreementPolicyActivity.m_isOpenAD choose which ad providers load and set the countdown length.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.wellarix.co.tech.zcxy.bean.MusicInfo;
import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;
import com.wellarix.co.tech.zcxy.service.MusicService;
import com.wellarix.co.tech.zcxy.widget.AudioController;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import app.audio.VolumeController;
import app.core.Logger2;
import app.core.DislikeDialog;
import app.core.KsAdHelper;
import app.model.DictationRecord;
import app.model.VocabularyWord;
import app.db.DictationTableHelper;
import app.db.VocabularyTableHelper;
import app.ui.listadapter.BiddingReporter;
import app.ui.listadapter.MusicListAdapter;
import app.ui.listadapter.ToggleState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own listener for clicks, volume changes, list items, playback control and
 * banner ad events; getBanner passes this as the UnifiedBannerADListener, so banner callbacks land
 * in the onAD* methods below.
 */
public class MusicPlayerActivity extends BaseActivityZCXYWithStatusBar implements View.OnClickListener,
        VolumeController.OnVolumeChangeListener, AdapterView.OnItemClickListener,
        AudioController.OnMusicControlListener, UnifiedBannerADListener {
    /**
     * Compared with ExpressResponse.getStyleType() in loadBaiduExpressAd; a matching ad gets three
     * quarters of the screen width instead of the full parent width.
     */
    public static final int VERTICAL_VIDEO_STYLE = 41;
    public TextView songTitleView;
    public VolumeController volumeController;
    public ListView listView;
    public ObjectAnimator rotateAnimator;
    public MainApplication app;
    public AudioController audioController;

    public ArrayList<MusicInfo> musicList;
    public DictationTableHelper database;
    public ArrayList<DictationRecord> paperList;
    /**
     * wordIds, mp3Names, wordTexts, wordPinyins and wordLessons are parallel arrays of length
     * m_wordCnt, indexed by word position. The first two are filled by loadPaperFromDatabase and
     * the rest by loadVocabulary; an entry with no vocabulary match stays null or 0.
     */
    public int[] wordIds;
    public String[] mp3Names;
    public TextView answerButton;
    public ImageView backButton;
    public VocabularyTableHelper vocabularyDb;
    public String[] wordTexts;
    public String[] wordPinyins;
    public int[] wordLessons;
    public SharedPreferences mTabInfo;
    public ArrayList<VocabularyWord> mVocabularyTableInfoArray;
    public Handler uiHandler = new Handler();
    /**
     * Defaults used until loadPaperFromDatabase replaces them, with intent extras for the newest
     * paper or with the stored values for a chosen paper.
     */
    public int delayMillis = 3000;
    public int readCount = 1;
    public Intent serviceIntent = null;
    public MsgReceiver msgReceiver;
    /**
     * A value of -1 or lower means no paper was chosen; loadPaperFromDatabase then picks the
     * newest record and stores its id here.
     */
    public Integer paperId = -1;
    public int m_wordCnt;
    public long renderStartTime = 0;
    public static ArrayList<HashMap<String, String>> mlist;

    public FrameLayout ttAdContainer;
    /**
     * Counts timer ticks, which come once per 60 s, so the displayed value falls by one each
     * minute; onCreate overwrites the default from the top byte of m_isOpenAD.
     */
    public int countdownMinutes = 30;  // 设置默认倒计时时间
    public TTAdNative ttAdNative;
    public TTNativeExpressAd ttAd;
    public String biddingToken;
    public Handler feedHandler = new Handler();
    public Runnable feedRunnable;
    public RelativeLayout feedContainer;
    /**
     * Gates the self-reposting feedRunnable; onResume sets it and onPause clears it.
     */
    public Boolean resumed = false;

    public BaiduNativeManager baiduManager;
    public ViewGroup baiduContainer;

    /**
     * Passed to ExpressResponse.switchTheme as 1 when true and 0 when false.
     */
    public boolean darkTheme = false;

    public String payInfoUrl = "http://203.0.113.10:8080/AppWebZhongBaoLong/PayInfoServlet";


    public SharedPreferences m_preferencesIsAgreement;
    /**
     * Read on the Timer thread before each tick is posted; onStop and onDestroy clear it and
     * onResume sets it, so the countdown only advances while the activity is visible.
     */
    public boolean m_flag_time_cutdown = false;
    private Timer countdownTimer;
    public TextView countdownView;
    public TextView completionView;
    public boolean agreed = false;

    /**
     * Set when the Baidu dislike window closes; after that, every later Baidu refresh still
     * empties baiduContainer but never adds the new ad view.
     */
    public boolean dislikeClosed = false;

    public UnifiedBannerView bannerView;
    /**
     * Placement id the current bannerView was built with; getBanner compares it with
     * getBannerAdId() to decide whether to rebuild the view.
     */
    public String bannerAdId;
    public ViewGroup bannerContainer;

    public MusicPlayerActivity() {
        Intent intent = new Intent("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.d("MusicPlayerActivity", "onCreate");
        // super.onCreate runs before any view lookup so the base status-bar activity is set up
        // first.
        super.onCreate(savedInstanceState);
        mTabInfo = getSharedPreferences("Tabinfo", MODE_PRIVATE);
        // GDTAdSdk is initialised only when READ_PHONE_STATE is already granted.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            GDTAdSdk.init(getApplicationContext(), "YOUR_GDT_APP_ID");
        }
        // 倒计时分钟数取自 m_isOpenAD 的最高字节
        countdownMinutes = (AgreementPolicyActivity.m_isOpenAD >> 24) & 0xFF;
        // A top byte of 30 gives countdownMinutes = 30 and timeRandomRead = 30 * 60 * 1000 =
        // 1,800,000 ms, which startMusicService passes to the service as mTimeRandomRead.
        timeRandomRead = countdownMinutes * 60 * 1000;
        boolean bFromNotify = getIntent().getBooleanExtra("BeNotifyOnClick", false);
        paperId = getIntent().getIntExtra("mI_paperId", -1);
        // A launch from the notification finishes the activity without inflating the layout, so
        // none of the views or ad slots in the else branch exist.
        if(bFromNotify){
            finish();
        } else {
            setContentView(R.layout.activity_music_player);

            findViewById(R.id.headerLayout).setOnClickListener(this);

            listView = (ListView) findViewById(R.id.musicListView);
            songTitleView = (TextView) findViewById(R.id.songName);

            // listView must already be found because setupWordList sets its adapter and item
            // listener; setupWordList also sets randomRead, which startMusicService sends below.
            setupWordList();
            audioController = (AudioController) findViewById(R.id.audioController);
            audioController.setOnMusicControlListener(this);
            AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            app = MainApplication.getInstance();
            // app must be assigned first, since updateSongTitle and the titleUpdater loop it
            // starts read app.mSong and app.mMediaPlayer.
            updateSongTitle();
            // The initial call sends the whole word list together with the read settings;
            // selectedPosition is still 0 here.
            startMusicService(false);
            answerButton = (TextView) findViewById(R.id.answerButton);
            answerButton.setOnClickListener(this);
            backButton = (ImageView) findViewById(R.id.backImageView);
            backButton.setOnClickListener(this);

            RelativeLayout adLayout;

            adLayout = (RelativeLayout) findViewById(R.id.AdLayout);
            getLayoutInflater().inflate(R.layout.rl_container, null);
            FrameLayout container = (FrameLayout) findViewById(R.id.adlayout);
            // 读取是否已同意协议
            m_preferencesIsAgreement = getSharedPreferences("isAgreement", MODE_PRIVATE);
            agreed = m_preferencesIsAgreement.getBoolean("isAgreement", false);


            // Ads load when the user has agreed or when any of the low four bits of m_isOpenAD is
            // set; the bits 0x10, 0x20, 0x40 and 0x80 then enable each provider separately. For
            // example, 0x31 passes the gate and enables only the Baidu and TT slots.
            if (agreed || (AgreementPolicyActivity.m_isOpenAD & 0xF) != 0) {
                if ((AgreementPolicyActivity.m_isOpenAD & 0x10 )==0x10) {
                    baiduManager = new BaiduNativeManager(getApplicationContext(), "YOUR_BAIDU_AD_PLACE_ID");

                    baiduContainer = (ViewGroup)findViewById(R.id.bdad_container);
                    // 首次加载广告
                    loadBaiduExpressAd();

                    // 定时每30秒加载广告一次
                    Timer timer = new Timer();
                    // The TimerTask runs on the Timer's own background thread, first after 30 s
                    // and then every 30 s, and each run issues a fresh Baidu request.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // 在这里加载广告
                            loadBaiduExpressAd();
                        }
                    }, 30000, 30000);
                }
                if ((AgreementPolicyActivity.m_isOpenAD & 0x20 )==0x20) {
                    ttAdContainer = (FrameLayout)findViewById(R.id.tt_ad_container);
                    // 创建TTAdNative对象，用于请求广告
                    TTAdManager ttAdManager = TTAdSdk.getAdManager();
                    ttAdNative = ttAdManager.createAdNative(this);
                    // The TT banner is requested only when createAdNative returned an instance,
                    // because loadTtBannerAd calls ttAdNative directly.
                    if (ttAdNative != null) {
                        // 加载Banner广告
                        loadTtBannerAd("YOUR_TT_CODE_ID", 300, 130);
                    }
                }
                if ((AgreementPolicyActivity.m_isOpenAD & 0x40 )==0x40) {
                    // 初始化FeedAd容器
                    feedContainer = (RelativeLayout)findViewById(R.id.feed_container);
                    resumed = true;

                    // 创建一个Runnable，用于加载FeedAd
                    feedRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 加载FeedAd
                            loadKsFeedAd(9970000004L, feedContainer.getWidth());

                            // 如果Activity仍在前台，那么每30秒执行一次这个Runnable
                            if (resumed) {
                                feedHandler.postDelayed(this, 30000);
                            }
                        }
                    };

                    // 启动这个Runnable
                    feedHandler.postDelayed(feedRunnable, 30000);
                }
                if ((AgreementPolicyActivity.m_isOpenAD & 0x80 )==0x80) {
                    // 查找布局中的广告容器视图
                    bannerContainer = (ViewGroup)this.findViewById(R.id.bottomView);
                    // 请求广告条数据
                    this.getBanner().loadAD();
                }
            }
        }
        // The receiver is registered on both paths, including the notification launch, and is
        // unregistered in onDestroy.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);

        String LocalAppCanYuCode=mTabInfo.getString("LocalappCanYuCode","0");
        countdownView = (TextView) findViewById(R.id.countdownView);// 倒计时
        completionView = (TextView) findViewById(R.id.completionView);
        int finishedCount = mTabInfo.getInt("LocalappFinishTimes", 0);
        // Shows the stored participation code and the completion count kept in the Tabinfo
        // preferences.
        if (completionView != null)
            completionView.setText("参与码：" + LocalAppCanYuCode + "  完成次数：" + String.format("%d",finishedCount));// 初始化显示文本内容

        m_flag_time_cutdown = true;
        // The Handler is created on the main thread, so handleMessage updates views on the UI
        // thread even though the Timer posts messages from its background thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Above 1 the tick only decrements and shows the value; at exactly 1 it drops
                    // to 0 and records one completion; at 0 further ticks do nothing. Starting
                    // from 3, the ticks at 1 s and 61 s show 2 and 1, and the tick at 121 s
                    // records completion.
                    if (countdownMinutes > 1) {
                        countdownMinutes--;
                        if (countdownView != null)
                            countdownView.setText("倒计时：" + String.format("%d", countdownMinutes));
                    } else if (countdownMinutes == 1) {
                        countdownMinutes--;
                        countdownView.setText("本次听写完成");

                        int finishedCount = mTabInfo.getInt("LocalappFinishTimes", 0);

                        SharedPreferences.Editor editor;
                        Date nowDate = new Date();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Dates are stored as yyyy-MM-dd strings and compared as plain strings
                        // with the LocalappFinishDateN entries.
                        String str_today = simpleDateFormat.format(nowDate);

                        // Each case writes today's date under LocalappFinishDateN, where N is the
                        // current count. Cases 0 and 1 always increment. Cases 2 to 6 increment
                        // only when at least one of two earlier stored dates differs from today,
                        // and a count of 7 or more stays as it is.
                        switch (finishedCount) {
                            case 0:
                                editor = mTabInfo.edit();
                                editor.putString("LocalappFinishDate0", str_today);
                                editor.commit();
                                finishedCount++;
                                break;
                            case 1:
                                editor = mTabInfo.edit();
                                editor.putString("LocalappFinishDate1", str_today);
                                editor.commit();

                                finishedCount++;
                                break;
                            case 2:
                                editor = mTabInfo.edit();
                                editor.putString("LocalappFinishDate2", str_today);
                                editor.commit();

                                String str_date0_3 = mTabInfo.getString("LocalappFinishDate0", "0");
                                String str_date1_3 = mTabInfo.getString("LocalappFinishDate1", "0");
                                // With count 2, if LocalappFinishDate0 and LocalappFinishDate1
                                // both equal today, the count stays 2 even though
                                // LocalappFinishDate2 was just written; if either differs it
                                // becomes 3.
                                if (!str_today.equals(str_date0_3) || !str_today.equals(str_date1_3))
                                    finishedCount++;
                                break;
                            case 3:
                                editor = mTabInfo.edit();
                                editor.putString("LocalappFinishDate3", str_today);
                                editor.commit();

                                String str_date1_4 = mTabInfo.getString("LocalappFinishDate1", "0");
                                String str_date2_4 = mTabInfo.getString("LocalappFinishDate2", "0");
                                // Compares LocalappFinishDate1 and LocalappFinishDate2 with today;
                                // the count stays 3 only when both match.
                                if (!str_today.equals(str_date1_4) || !str_today.equals(str_date2_4))
                                    finishedCount++;
                                break;
                            case 4:
                                editor = mTabInfo.edit();
                                editor.putString("LocalappFinishDate4", str_today);
                                editor.commit();

                                String str_date2_5 = mTabInfo.getString("LocalappFinishDate2", "0");
                                String str_date3_51 = mTabInfo.getString("LocalappFinishDate3", "0");
                                // Compares LocalappFinishDate2 and LocalappFinishDate3 with today;
                                // the count stays 4 only when both match.
                                if (!str_today.equals(str_date2_5) || !str_today.equals(str_date3_51))
                                    finishedCount++;
                                break;
                            case 5:
                                editor = mTabInfo.edit();
                                editor.putString("LocalappFinishDate5", str_today);
                                editor.commit();

                                String str_date4_6 = mTabInfo.getString("LocalappFinishDate4", "0");
                                String str_date3_61 = mTabInfo.getString("LocalappFinishDate3", "0");
                                // Compares LocalappFinishDate4 and LocalappFinishDate3 with today;
                                // the count stays 5 only when both match.
                                if (!str_today.equals(str_date4_6) || !str_today.equals(str_date3_61))
                                    finishedCount++;

                                break;
                            case 6:
                                editor = mTabInfo.edit();
                                editor.putString("LocalappFinishDate6", str_today);
                                editor.commit();

                                String str_date4_7 = mTabInfo.getString("LocalappFinishDate4", "0");
                                String str_date5_7 = mTabInfo.getString("LocalappFinishDate5", "0");
                                // Compares LocalappFinishDate4 and LocalappFinishDate5 with today;
                                // the count stays 6 only when both match.
                                if (!str_today.equals(str_date4_7) || !str_today.equals(str_date5_7))
                                    finishedCount++;
                                break;
                            default:
                                break;
                        }
                        // The count is written back on every completion, even when the switch left
                        // it unchanged.
                        editor = mTabInfo.edit();
                        editor.putInt("LocalappFinishTimes", finishedCount);
                        editor.commit();
                        String LocalAppCanYuCode = mTabInfo.getString("LocalappCanYuCode", "0");
                        // Reaching 6 or more replaces the completion line with the participation
                        // code and the success message.
                        if (finishedCount >= 6) {
                            completionView.setText(LocalAppCanYuCode + "恭喜任务完成，请截图保存");
                        }

                    }
                }
            }
        };
        // 定时器，1秒后开始，每隔一分钟执行一次handleMessage方法
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // When the flag is false the tick is skipped but the Timer keeps firing every
                // minute, so counting resumes on the next tick after onResume.
                if (m_flag_time_cutdown) {
                    // 发送消息到handler
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }, 1000, 60 * 1000);


    }

    /**
     * Any broadcast with the action registered in onCreate finishes the activity, whatever the
     * intent carries.
     */
    public class MsgReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            MusicPlayerActivity.this.finish();
        }

    }

    /**
     * Requests one feed ad of the given width through KsAdHelper. Each non-null ad gets listeners
     * and a video config and is then rendered, and a successful render replaces whatever
     * feedContainer holds. A null or empty list leaves the current ad in place.
     */
    public final void loadKsFeedAd(long adPosId, int adWidth) {
        KsScene adScene = KsAdHelper.newSceneBuilder(adPosId)
                .width(adWidth)
                .adNum(1)
                .build();
        KsAdHelper.getLoadManager().loadConfigFeedAd(adScene,new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                Logger2.log("feedAd_","loadConfigFeedAd_onError");
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                Logger2.log("feedAd_","onFeedAdLoad");
                if(adList==null || adList.isEmpty()){

                }
                else {
                    for (KsFeedAd ad: adList) {
                        if(ad==null){

                        }
                        else{
                            ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener(){


                                @Override
                                public void onAdClicked() {
                                    Logger2.log("feedAd_","onAdClicked");
                                }

                                @Override
                                public void onAdShow() {
                                    Logger2.log("feedAd_","onAdShow");
                                }

                                @Override
                                public void onDislikeClicked() {
                                    Logger2.log("feedAd_","onDislikeClicked");

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {
                                    Logger2.log("feedAd_","onDownloadTipsDialogDismiss");

                                }

                                @Override
                                public void onDownloadTipsDialogShow() {
                                    Logger2.log("feedAd_","onDownloadTipsDialogShow");

                                }
                            });
                            // dataFlowAutoStart(false) stops the video from starting by itself on
                            // mobile data.
                            ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                                    .dataFlowAutoStart(false)
                                    .videoAutoPlayType(1)
                                    .build());
                            ad.render(new KsFeedAd.AdRenderListener() {
                                @Override
                                public void onAdRenderSuccess(View adView) {
                                    // The container is cleared first so each 30 s refresh swaps
                                    // the old ad out instead of stacking views.
                                    feedContainer.removeAllViews();
                                    feedContainer.addView(adView);
                                }

                                @Override
                                public void onAdRenderFailed(int code, String msg) {

                                }
                            });

                        }
                    }
                }
            }
        });
    }

    /**
     * Builds musicList from the parallel arrays. When loadPaperFromDatabase finds no record, no
     * adapter is set at all. When the record has zero words, wordIds stays null and the adapter
     * gets an empty list.
     */
    public final void setupWordList() {

        musicList = new ArrayList<MusicInfo>();
        Intent intent = getIntent();
        // randomRead comes from the launching intent and is only forwarded to MusicService by
        // startMusicService.
        randomRead = intent.getBooleanExtra("mRandomRead", false);
        boolean bDataConfirm = loadPaperFromDatabase();
        if (bDataConfirm) {
            if (wordIds != null) {
                loadVocabulary();

                // The loop is bounded by m_wordCnt, which loadPaperFromDatabase set together with
                // the arrays, so every index is in range.
                for (int i = 0; i < m_wordCnt; i++) {
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.wordId = wordIds[i];
                    musicInfo.mp3Name = mp3Names[i];
                    musicInfo.text = wordTexts[i];
                    musicInfo.meaning = wordPinyins[i];
                    musicInfo.level = wordLessons[i];
                    musicList.add(musicInfo);
                }
            }
            MusicListAdapter adapter = new MusicListAdapter(this, musicList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }


    /**
     * Clears the slot, then requests one preloaded banner of the given accepted size. On load, any
     * earlier ttAd is destroyed before it is replaced. The view is added only later, in
     * setupTtInteraction's onRenderSuccess, and renderStartTime lets those callbacks log render
     * time in milliseconds.
     */
    public final void loadTtBannerAd(String codeId, int width, int height) {
        ttAdContainer.removeAllViews();
        // 创建TTAdSlot对象，用于定义广告请求
        AdSlot adSlot = new AdSlot.Builder() //广告位id
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求广告数量为1条
                .setExpressViewAcceptedSize(width, height) // 期望模板广告view的size
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message){
                ttAdContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result keeps the previous ttAd and whatever the container shows.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (ttAd != null) {
                    ttAd.destroy();
                }
                ttAd = ads.get(0);
                // Sets the banner's own carousel interval to 30 s.
                ttAd.setSlideIntervalTime(30 * 1000);
                setupTtInteraction(ttAd);
                renderStartTime = System.currentTimeMillis();
                ttAd.render();
            }
        });
    }


    /**
     * Builds the request parameters and loads one express ad through baiduManager; it is called
     * from onCreate and then from the background Timer. onNativeLoad uses only the first response,
     * binds listeners and the theme, and puts its view into baiduContainer unless dislikeClosed is
     * set.
     */
    public final void loadBaiduExpressAd() {
        // loading并展示广告
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(RequestParameters.DOWNLOAD_APP_CONFIRM_ONLY_MOBILE)
                .addExtra("sex", "1")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_ctnts_l1", "测试一级目录，001")
                .addExtra("page_chptr_num", "12345")
                .addExtra("page_series_stat", "0")
                .addExtra("page_author_id", "123456")
                .addExtra("page_ctnts_l2", "测试二级目录，2000")
                .addCustExt("cust_Key_这是key", "cust_Value_这是Value" + System.currentTimeMillis())
                .addCustExt("AAAAAAA", "aaaaaa")
                .addCustExt("page_title","真测试书名")
                .build();
        BaiduNativeManager.ExpressAdListener listener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                Log.i("MusicPlayerActivity", "onNativeLoad:" +  (list != null ? list.size() : null));
                if (list != null && list.size() > 0) {
                    final ExpressResponse response = list.get(0); // 只取第一条广告

                    //动态绑定监听器
                    setupBaiduAdListeners(response);

                    //主动设置广告渲染样式
                    response.switchTheme(darkTheme ? 1 : 0);

                    //获得自渲染view
                    final View expressAdView = response.getExpressAdView();
                    Log.i("MusicPlayerActivity", "getExpressAdView styleType: " + response.getStyleType());
                    if (expressAdView != null) {
                        //展示自渲染view
                        ViewGroup.LayoutParams lp;
                        // A vertical-video ad gets three quarters of the screen's short side as
                        // width, for example 1080 * 3 / 4 = 810 px; any other style fills the
                        // parent width.
                        if(response.getStyleType() == VERTICAL_VIDEO_STYLE) {
                            lp = new ViewGroup.LayoutParams((getScreenWidth(getApplicationContext()) * 3) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }

                        // Binds the ad's interactions to this activity before the view is
                        // attached.
                        response.bindInteractionActivity(MusicPlayerActivity.this);

                        baiduContainer.removeAllViews();
                        if (!dislikeClosed) {
                            baiduContainer.addView(expressAdView, 0, lp);
                        }
                    }
                }

            }

            @Override
            public void onNativeFail(int reason, String message, ExpressResponse response) {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onNoAd(int code, String message, ExpressResponse response) {

            }

            @Override
            public void onLpClosed() {
                Log.i("MusicPlayerActivity", "onLpClosed.");
            }
        };
        baiduManager.setBidFloor(100);
        baiduManager.loadExpressAd(requestParameters, listener);
    }

    /**
     * Uses getRealMetrics on API 17 and later, which counts the full display including system
     * bars, and falls back to getMetrics on older versions. The Rect swap always returns the
     * shorter side, so a 2340 x 1080 landscape display yields 1080.
     */
    public final int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager systemService = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            systemService.getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            WindowManager systemService = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            systemService.getDefaultDisplay().getMetrics(displayMetrics);
        }

        Rect rect = displayMetrics.widthPixels > displayMetrics.heightPixels ?
                new Rect(0, 0, displayMetrics.heightPixels, displayMetrics.widthPixels) :
                new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        return rect.width();
    }

    /**
     * Attaches the interaction, privacy and dislike listeners, which only log except when the
     * dislike window closes, and then calls render(). Closing the dislike window empties
     * baiduContainer and sets dislikeClosed, which keeps every later refresh from showing an ad.
     */
    public final void setupBaiduAdListeners(ExpressResponse response) {
        response.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                Log.i("MusicPlayerActivity", "onAdClick");
            }

            @Override
            public void onAdExposed() {
                Log.i("MusicPlayerActivity", "onADExposed");
            }

            @Override
            public void onAdRenderFail(View view, String reason, int reasonCode) {
                Log.i("MusicPlayerActivity", "onAdRenderFail: " + reason + reasonCode);
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                Log.i("MusicPlayerActivity", "onAdRenderSuccess: " + width + ", " + height);
            }

            @Override
            public void onAdUnionClick() {
                Log.i("MusicPlayerActivity", "onAdUnionClick");
            }
        });

        response.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {
                Log.i("MusicPlayerActivity", "AdDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.i("MusicPlayerActivity", "adDownloadWindowClose");
            }

            @Override
            public void onADPermissionShow() {
                Log.i("MusicPlayerActivity", "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i("MusicPlayerActivity", "onADPermissionClose");
            }

            @Override
            public void onADPrivacyClick() {
                Log.i("MusicPlayerActivity", "onADPrivacyClick");
            }

            @Override
            public void onADFunctionClick() {
                Log.i("MusicPlayerActivity", "onADPrivacyClick");
            }
        });

        response.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {
                Log.i("MusicPlayerActivity", "onDislikeWindowShow");
            }

            @Override
            public void onDislikeWindowClose() {
                baiduContainer.removeAllViews();
                dislikeClosed = true;
                Log.i("MusicPlayerActivity", "onDislikeWindowClose");
            }

            @Override
            public void onDislikeItemClick(String reason) {
                Log.i("MusicPlayerActivity", "onDislikeItemClick: " + reason);
                Log.i("MusicPlayerActivity", "Dislike AD title: " + response.getAdData().getTitle());
            }
        });
        response.render();
    }

    /**
     * With no paper id, it reads the read count and delay from the intent and selects the newest
     * record by dictation_time; otherwise it selects by _id. It fills wordIds and mp3Names, e.g.
     * word id 57 becomes "w57.mp3", and records dictationTime. It returns false only when the
     * query finds no row; an exception is logged and true is still returned with the arrays
     * possibly null.
     */
    public final boolean loadPaperFromDatabase() {
        boolean bReturn = true;
        database = DictationTableHelper.getInstance(this, 1);
        String strWhere = "";
        database.openReadableDatabase();
        if (paperId <= 0) {
            delayMillis = getIntent().getIntExtra("mSetDelayMillis", 3000);
            readCount = getIntent().getIntExtra("mSetReadCnt", 1);
            strWhere = "order by dictation_time desc limit 1 ";
        } else {
            // paperId is an Integer, and %d formats it as a plain decimal, giving for example
            // where _id='12' .
            strWhere = String.format("where _id='%d' ", paperId);
        }
        try {
            paperList = database.queryWhere(strWhere);
            // The connection is closed right after the query; all later work uses the returned
            // list.
            database.closeDatabase();
            if (paperList.size() > 0) {
                DictationRecord mDictationInfo = paperList.get(0);
                m_wordCnt = mDictationInfo.wordsCount;
                if (m_wordCnt > 0) {
                    wordIds = new int[m_wordCnt];
                    mp3Names = new String[m_wordCnt];
                    wordTexts = new String[m_wordCnt];
                    wordPinyins = new String[m_wordCnt];
                    wordLessons = new int[m_wordCnt];
                    for (int i = 0; i < mDictationInfo.wordsCount; i++) {
                        wordIds[i] = mDictationInfo.wordIds[i];
                        mp3Names[i] = new StringBuilder().append("w").append(Integer.toString(mDictationInfo.wordIds[i])).append(".mp3").toString();
                    }
                    dictationTime = mDictationInfo.dictationTime;
                }

                // For the newest paper, the read count and delay from the intent are written back
                // to that record under its id, and that id is adopted. For a chosen paper, the
                // stored read count and interval replace the defaults instead.
                if (paperId <= 0) {
                    paperId = mDictationInfo.id;
                    database.openWritableDatabase();
                    database.update(readCount, delayMillis, paperId);
                    database.closeDatabase();
                } else {
                    readCount = mDictationInfo.readCount;
                    delayMillis = mDictationInfo.readInterval;
                }
            } else {
                Log.d("MusicPlayerActivity", "亲，您还未进行过任何默写！");
                Toast.makeText(getApplication(), R.string.prompt_no_record, Toast.LENGTH_LONG).show();
                bReturn = false;
            }
        } catch (Exception e) {
            Log.d("MusicPlayerActivity", "data base access exception");
        }
        return bReturn;
    }

    public String dictationTime;

    /**
     * Loads the whole vocabulary table ordered by word_id and, for each word id, copies text,
     * pinyin and lesson number from the first row whose wordId matches. The scan is a nested loop over
     * both lists. Ids with no match keep null or 0, and an empty table or an exception leaves all
     * three arrays untouched.
     */
    public final void loadVocabulary() {
        try {
            vocabularyDb = VocabularyTableHelper.getInstance(this, 1);
            vocabularyDb.openReadable();
            mVocabularyTableInfoArray = vocabularyDb.queryAllOrdered("word_id asc");
            vocabularyDb.closeDatabase();
            if (mVocabularyTableInfoArray != null && mVocabularyTableInfoArray.size() > 0) {
                Log.d("MusicPlayerActivity", String.format("数据库VocabularyTable查询到%d条记录：", mVocabularyTableInfoArray.size()));
                VocabularyWord vocInfo;
                for (int i = 0; i < wordIds.length; i++) {
                    for (int j = 0; j < mVocabularyTableInfoArray.size(); j++) {
                        vocInfo = mVocabularyTableInfoArray.get(j);
                        if (vocInfo.wordId == wordIds[i]) {
                            wordPinyins[i] = vocInfo.pinyin;
                            wordTexts[i] = vocInfo.wordCn;
                            wordLessons[i] = vocInfo.lessonNo;
                            break;
                        }
                    }
                }
            } else {
                Log.d("MusicPlayerActivity", "数据库VocabularyTable查询到的记录为空");
            }
        } catch (Exception e) {
            Log.d("MusicPlayerActivity", "data base access exception");
        }
    }

    /**
     * 更新歌曲标题
     */
    public final void updateSongTitle() {
        // Sets the title once, then starts the titleUpdater chain; each call starts another chain,
        // and onCreate calls it once.
        if (app.mSong != null) {
            songTitleView.setText(app.mSong + "正在播放");
        } else {
            songTitleView.setText("当前暂无歌曲播放");
        }
        // 延迟 100ms 后开始周期更新
        uiHandler.postDelayed(titleUpdater, 100);
    }

    // 歌曲标题更新 Runnable
    public Runnable titleUpdater = new Runnable() {
        // Polls the shared MainApplication player every 200 ms to refresh the title and progress.
        // The player is asked for its position and duration only while app.mSong is set
        // (MusicService sets it only while the player holds a prepared word). When the current
        // position has reached the duration, it resets the progress and shows that playback has
        // ended. The answer button is visible only once app.mAutoStartFinished is set. The
        // runnable reposts itself on every run.
        @Override
        public void run() {
            if (app.mSong != null) {
                songTitleView.setText(app.mSong + "正在播放");
                // 更新 AudioController 的播放进度
                audioController.setProgress(app.mMediaPlayer.getCurrentPosition(), 0);
                if (app.mMediaPlayer.getCurrentPosition() >= app.mMediaPlayer.getDuration()) {
                    audioController.setProgress(0, 0);
                    songTitleView.setText(app.mSong + "播放结束");
                }
            } else {
                songTitleView.setText("当前暂无歌曲播放");
            }

            // 自动播放结束后才显示答题按钮
            if (app.mAutoStartFinished) {
                answerButton.setVisibility(View.VISIBLE);
            } else {
                answerButton.setVisibility(View.INVISIBLE);
            }
            uiHandler.postDelayed(this, 200);  //音乐播放Area更新时间。

        }
    };

    public int selectedPosition = 0;

    /**
     * Stores the tapped row so startMusicService sends it as mPos; a click resends only the
     * position and flags, not the list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 记录选中项并通知服务播放
        selectedPosition = position;
        startMusicService(true);
    }

    /**
     * Reuses one Intent, so the list extras put by the first call stay on it for later clicks.
     * With itemClicked false it also adds the delay, read count, musicListSize and each item
     * under keys musicList0 to musicList(n-1). A null musicList only logs and starts nothing.
     */
    public final void startMusicService(boolean itemClicked) {
        if (musicList != null) {
            if (serviceIntent == null) {
                serviceIntent = new Intent(this, MusicService.class);
            }
            serviceIntent.putExtra("mPos", selectedPosition);
            serviceIntent.putExtra("mbeItemOnclick", itemClicked);
            serviceIntent.putExtra("mRandomRead", randomRead);
            serviceIntent.putExtra("mTimeRandomRead", timeRandomRead);
            if (!itemClicked) {
                serviceIntent.putExtra("mSetDelayMillis", delayMillis);
                serviceIntent.putExtra("mSetReadCnt", readCount);
                serviceIntent.putExtra("musicListSize", musicList.size());
                for (int i = 0; i < musicList.size(); i++)
                    serviceIntent.putExtra("musicList" + Integer.toString(i), musicList.get(i));
            }
            startService(serviceIntent);
        } else {
            Log.d("MusicPlayerActivity", "mMusicList == null");
        }
    }

    @Override
    public void onMusicPause() {
        // Each playback callback acts only when rotateAnimator is non-null.
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    @Override
    public void onMusicResume() {
        if (rotateAnimator != null) {
            rotateAnimator.resume();
        }
    }

    @Override
    public void onMusicSeek(int current, int seekTo) {
        Log.d("MusicPlayerActivity", "current=" + current + ", seekto=" + seekTo);
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }

    }

    @Override
    public void onClick(View v) {
        // headerLayout is also registered as a click source but falls into default and does
        // nothing.
        switch (v.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.answerButton:
                createAnswerActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the word count and ids as strings; Arrays.toString turns ids 3, 8 and 12 into "[3, 8,
     * 12]", and a null wordIds into "null".
     */
    public void createAnswerActivity() {
        Intent intent = new Intent(MusicPlayerActivity.this, AnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("m_wordCnt", Integer.toString(m_wordCnt));
        bundle.putString("ma_wordID", Arrays.toString(wordIds));
        bundle.putString("mStr_dictation_time", dictationTime);
        bundle.putInt("mI_paperId", paperId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 系统音量调节监听器
    @Override
    public void onVolumeAdjust(int newVolume) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go through VolumeController and the event is consumed. Back finishes the
        // activity, and every other key returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 音量增加
            adjustVolume(1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 音量减小
            adjustVolume(-1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 调整音量
     *
     * @param delta 音量变化量
     */
    public final void adjustVolume(int delta) {
        if (volumeController == null) {
            volumeController = new VolumeController(this);
        }
        volumeController.adjust(delta);
    }

    /**
     * Unregisters the receiver registered in onCreate, destroys the current TT ad, stops the
     * countdown ticks and stops MusicService if it was started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(msgReceiver); //取消注册广播接收器

        Log.d("MusicPlayerActivity", "onDestroy");
        if (ttAd != null) {
            ttAd.destroy();
        }
        m_flag_time_cutdown = false;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        uiHandler.removeCallbacks(titleUpdater);
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("MusicPlayerActivity", "onStart");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("MusicPlayerActivity", "onRestart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("MusicPlayerActivity", "onStop");
        // Pauses the countdown while the activity is not visible; onResume turns it back on.
        m_flag_time_cutdown = false;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Log.d("MusicPlayerActivity", "onPostResume");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MusicPlayerActivity", "onResume");
        // Re-enables the feed reposting flag and the countdown ticks; the feed chain itself is not
        // posted again here.
        resumed = true;
        m_flag_time_cutdown = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Makes a successful render swap the rendered view into ttAdContainer and log the elapsed time
     * since renderStartTime; a failed render only logs. It then installs the default dislike
     * handling.
     */
    public final void setupTtInteraction(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - renderStartTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - renderStartTime));
                ttAdContainer.removeAllViews();
                ttAdContainer.addView(view);
            }
        });
        //dislike设置
        setupDislike(ad, false);
    }

    /**
     * The custom path needs non-empty filter words, otherwise it returns without setting a dialog.
     * The default path clears the ad container when the dislike popup shows, is cancelled, or an
     * item is chosen, so a cancelled popup still removes the ad.
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean use_custom) {
        if (use_custom) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setCallback(new DislikeDialog.DislikeCallback() {

                @Override
                public void onWordSelected(FilterWord filterWord) {
                    Toast.makeText(getApplication(), "点击 " + filterWord.getName(), Toast.LENGTH_LONG).show();
                    ttAdContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                    ttAdContainer.removeAllViews();
                    Toast.makeText(AppActivity.getActivity().getApplication(), " 直接关闭穿山甲广告", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    ttAdContainer.removeAllViews();
                    Toast.makeText(AppActivity.getActivity().getApplication(), "点击取消,依旧关闭广告 ", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Toast.makeText(getApplication(), "点击 " + value, Toast.LENGTH_LONG).show();
                    ttAdContainer.removeAllViews();
                    //可根据是否强制接口判断相关弹窗相关处理
                    if (enforce) {
                        Toast.makeText(getApplication(), " 穿山甲sdk强制将view关闭了", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

    }

    /**
     * randomRead and timeRandomRead are only forwarded to MusicService; onCreate overwrites
     * timeRandomRead from the top byte of m_isOpenAD before the first service start.
     */
    public boolean randomRead = false;
    public int timeRandomRead = 30 * 60 * 1000;

    @Override
    public void onNoAD(AdError adError) {
        String errMsgFormat = "onNoAD, error code: %d, error msg: %s";
        String.format(Locale.getDefault(), errMsgFormat, adError.getErrorCode(), adError.getErrorMsg());
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExposure() {

        Log.i("MusicPlayerActivity", "onADExposure");
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onADClicked() {
        Log.i("MusicPlayerActivity", "onADClicked : " + ""
        );
    }


    /**
     * 离开应用回调
     */
    @Override
    public void onADLeftApplication() {
        Log.i("MusicPlayerActivity", "onADLeftApplication");
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onADClosed() {
        Log.i("MusicPlayerActivity", "onADClosed");
    }

    /**
     * 广告数据拉取成功回调
     */
    @Override
    public void onADReceive() {
        // bannerView can be null if this callback comes before getBanner has built a view.
        if (this.bannerView != null) {
            Log.i("MusicPlayerActivity",
                    "onADReceive, ECPM: " + this.bannerView.getECPM() + ", ECPMLevel: " + this.bannerView.getECPMLevel()
                            + ", adNetWorkName: " + bannerView.getAdNetWorkName() + ", testExtraInfo:"
                            + bannerView.getExtraInfo().get("mp"));
            // Each received banner is reported and, depending on ToggleState, given a bid eCPM.
            applyBannerBidding(this.bannerView);
        }
    }

    /**
     * Rebuilds the banner when none exists, when the configured placement id changed, or whenever
     * a bidding token is set, so with a token every call rebuilds. A rebuild destroys the old
     * view, uses the token constructor when a token exists, and replaces bannerContainer's
     * contents; bannerContainer must already be set, which onCreate's 0x80 branch does. The
     * refresh interval is set to 30 s on every call.
     */
    public UnifiedBannerView getBanner() {
        String placementId = getBannerAdId();
        if (this.bannerView == null || !placementId.equals(this.bannerAdId) || !TextUtils.isEmpty(this.biddingToken)) {
            if (this.bannerView != null) {
                this.bannerView.destroy();
            }
            Log.d("MusicPlayerActivity", "getBanner: BiddingToken " + this.biddingToken);
            if (!TextUtils.isEmpty(this.biddingToken)) {
                this.bannerView = new UnifiedBannerView(this, placementId, this, null, this.biddingToken);
            } else {
                this.bannerView = new UnifiedBannerView(this, placementId, this);
            }
            this.bannerAdId = placementId;
            this.bannerContainer.removeAllViews();
            this.bannerContainer.addView(this.bannerView, this.createBannerLayoutParams());
        }
        this.bannerView.setRefresh(30);
        return this.bannerView;
    }

    /**
     * The placement id is read from the Tabinfo preferences on every call, so a newly saved id
     * makes the next getBanner rebuild the view.
     */
    public final String getBannerAdId() {

        return mTabInfo.getString("BannerAdvertId", "YOUR_BANNER_AD_ID");

    }

    public final FrameLayout.LayoutParams createBannerLayoutParams() {
        Point screenPoint = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(screenPoint);
        final float ratio = 6.4f;// 根据实际需求修改宽高比
        int width = screenPoint.x;//屏幕宽度
        // The height follows from the screen width and the 6.4 ratio, for example 1080 / 6.4 =
        // 168.75, rounded to 169 px.
        int height = Math.round(width / ratio);
        return new FrameLayout.LayoutParams(width, height);
    }

    public void requestS2SBiddingToken(View view) {
    }

    public final void applyBannerBidding(UnifiedBannerView banner) {
        // The received banner is always passed to BiddingReporter; setBidECPM is applied only
        // while ToggleState.getEnabled() is true.
        BiddingReporter.reportBidResult(banner);
        if (ToggleState.getEnabled()) {
            banner.setBidECPM(300);
        }
    }

}
