/*
 * Hosts one of several list and pinyin-paper screens as fragments in a single container, picked by
 * the "fragmentName" extra that starts the activity. onCreate adds or shows the requested
 * fragment, and setTabSwitch later hides every fragment and shows another. Each fragment instance
 * is cached in a field so it is reused rather than added twice, and onAttachFragment fills those
 * fields when fragments are reattached. currentTabTag records where the back key should lead, and
 * onKeyDown reads it to either switch tabs or finish. A broadcast with the app's RECEIVER action
 * closes the activity at any time.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;

import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;

import app.core.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends BaseActivityZCXYWithStatusBar {
    /**
     * Replaced by the fragment manager's own list on each hideAllFragments call, so it holds
     * whatever fragments the manager knew of at the last tab switch.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();    // 存放已创建的fragment的集合
    public PinyinpaperAudioTabFragment mPinyinpaperAudioFragment;
    public PinyinpaperTabFragment mPinyinpaperFragment;
    public WordBasketFragment mWordBasketFragment;
    public WrongwordsetAllTabFragment wrongwordsetAllTabFragment;
    public WrongwordsetHighfrequencyTabFragment wrongwordsetHighfrequencyTabFragment;
    public HistoryListTabFragment historyListFragment;
    public HistoryListShowAllTabFragment historyListShowAllTabFragment;
    // Fragment管理器
    public FragmentManager mFragmentManager;
    /**
     * Registered in onCreate and unregistered in onDestroy; both calls must stay paired, or
     * unregistering fails or the receiver outlives the activity.
     */
    public MsgReceiver receiver;
    /**
     * Kept from the launch extras so that a later switch back to the word basket tab can pass the
     * same selection again.
     */
    public String selectedWordBasket;
    public Integer wordCount;
    public String history;
    /**
     * An empty value or "history_lastest" makes the third tab treat back as finish; any other
     * value sends back to the word basket.
     */
    public String pinyinpaperAudioSource = "";     //记录拼音纸音频播放的来源

    // Fragment的Tab标签，用于标记当前 tab
    public String currentTabTag = null;

    public SecondActivity() {
        new Intent("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
    }

    /**
     * Whenever the system font scale is not 1, the configuration is reset to defaults before the
     * resources are returned. For example, a system scale of 1.3 gets replaced with 1.0, so
     * sp-sized text renders at its plain size.
     */
    @Override
    public Resources getResources() {    //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Hides all fragments in one transaction, so only the one the caller shows afterwards is
     * visible. If the manager returns a null list, nothing is committed.
     */
    public void hideAllFragments(FragmentManager fragmentManager) {
        fragments = fragmentManager.getFragments();

        if (fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int idx = 0; idx < fragments.size(); idx++) {
                transaction.hide(fragments.get(idx));
            }
            transaction.commit();
        }
    }

    /**
     * When fragments are restored after the activity is recreated, they attach during
     * super.onCreate, before the switch in onCreate runs. Filling the cached fields here makes
     * those null checks find the restored instance and show it instead of adding a second copy.
     * Each field is set only once, and for the first four types the tag is set too.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (null == mPinyinpaperAudioFragment && fragment instanceof PinyinpaperAudioTabFragment) {
            currentTabTag = "mPinyinpaperAudioFragment";
            mPinyinpaperAudioFragment = (PinyinpaperAudioTabFragment) fragment;
        }

        if (null == mWordBasketFragment && fragment instanceof WordBasketFragment) {
            currentTabTag = "mWordBasketFragment";
            mWordBasketFragment = (WordBasketFragment) fragment;
        }

        if (null == mPinyinpaperFragment && fragment instanceof PinyinpaperTabFragment) {
            currentTabTag = "mPinyinpaperFragment";
            mPinyinpaperFragment = (PinyinpaperTabFragment) fragment;
        }

        if (null == historyListShowAllTabFragment && fragment instanceof HistoryListShowAllTabFragment) {
            currentTabTag = "history_list_read_more_frament";
            historyListShowAllTabFragment = (HistoryListShowAllTabFragment) fragment;
        }

        if (null == historyListFragment && fragment instanceof HistoryListTabFragment) {
            historyListFragment = (HistoryListTabFragment) fragment;
        }

        if (null == wrongwordsetAllTabFragment && fragment instanceof WrongwordsetAllTabFragment) {
            wrongwordsetAllTabFragment = (WrongwordsetAllTabFragment) fragment;
        }
    }

    /**
     * Any missing extra or bad value throws inside the try, is logged, and leaves the container
     * empty while the receiver is still registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SecondActivity", "onCreate");
        setContentView(R.layout.second_activity);

        // 得到Fragment管理器
        mFragmentManager = this.getSupportFragmentManager();
        try {
            Bundle dispatchBundle = getIntent().getExtras();
            // A null name or missing extras throws, and the catch below handles it; a name not
            // listed in the switch shows no fragment.
            String fragmentName = dispatchBundle.getString("fragmentName");
            //保存传过来的history标记，用于返回键处理
            history = dispatchBundle.getString("history");
            switch (fragmentName) {
                case "word_basket_fragment":
                    currentTabTag = null;
                    selectedWordBasket = dispatchBundle.getString("selectToWordBasket");
                    // The count arrives as a string; a non-numeric value throws
                    // NumberFormatException, so the fragment is never added.
                    wordCount = Integer.parseInt(dispatchBundle.getString("selectWordCnt"));
                    if (null == mWordBasketFragment) {
                        Log.d("SecondActivity", "onCreate():mWordBasketFragment == null");
                        mWordBasketFragment = new WordBasketFragment();
                        mWordBasketFragment.setSelectWordCount(wordCount);
                        mWordBasketFragment.setSelectedWordsStr(selectedWordBasket);
                        mFragmentManager.beginTransaction().add(R.id.second_activity_root_ll, mWordBasketFragment).commit();
                    } else {
                        Log.d("SecondActivity", "onCreate():mWordBasketFragment != null");
                        mWordBasketFragment.setSelectWordCount(wordCount);
                        mWordBasketFragment.setSelectedWordsStr(selectedWordBasket);
                        mFragmentManager.beginTransaction().show(mWordBasketFragment).commit();
                    }
                    break;
                case "history_latest_frament":
                    currentTabTag = null;
                    if (null == mPinyinpaperAudioFragment) {
                        mPinyinpaperAudioFragment = new PinyinpaperAudioTabFragment();
                        mPinyinpaperAudioFragment.setTabName(currentTabTag);
                        mFragmentManager.beginTransaction().add(R.id.second_activity_root_ll, mPinyinpaperAudioFragment).commit();
                    } else {
                        mPinyinpaperAudioFragment.setTabName(null);
                        mFragmentManager.beginTransaction().show(mPinyinpaperAudioFragment).commit();
                    }
                    break;
                case "history_list_all_frament":
                    currentTabTag = null;
                    if (null == historyListFragment) {
                        historyListFragment = new HistoryListTabFragment();
                        mFragmentManager.beginTransaction().add(R.id.second_activity_root_ll, historyListFragment).commit();
                    } else {
                        mFragmentManager.beginTransaction().show(historyListFragment).commit();
                    }
                    break;
                case "err_all_frament":
                    currentTabTag = null;
                    if (null == wrongwordsetAllTabFragment) {
                        wrongwordsetAllTabFragment = new WrongwordsetAllTabFragment();
                        mFragmentManager.beginTransaction().add(R.id.second_activity_root_ll, wrongwordsetAllTabFragment).commit();
                    } else {
                        mFragmentManager.beginTransaction().show(wrongwordsetAllTabFragment).commit();
                    }
                    break;
                case "PinyinpaperTabFragment":
                    currentTabTag = null;
                    if (null == mPinyinpaperFragment) {
                        mPinyinpaperFragment = new PinyinpaperTabFragment();
                        mPinyinpaperFragment.setPaperId(dispatchBundle.getInt("mI_paperId"));
                        mFragmentManager.beginTransaction().add(R.id.second_activity_root_ll, mPinyinpaperFragment).commit();
                    } else {
                        mPinyinpaperFragment.setPaperId(dispatchBundle.getInt("mI_paperId"));
                        mFragmentManager.beginTransaction().show(mPinyinpaperFragment).commit();
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("SecondActivity", "onCreate(): failed to display fragment", e);
        }

        receiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
        registerReceiver(receiver, filter);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        Log.d("SecondActivity", "onDestroy");
    }


    /**
     * Super is not called, so a back press does only what this method does. The tag picks the
     * target: "mWordBasketFragment" goes to the word basket tab, "history_list_read_more_frament"
     * goes to the history list, and "mPinyinpaperAudioFragment" goes to the audio tab only when
     * the "history" extra was "false".
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any open dialog is closed first, so it does not stay on screen over the next
            // fragment or after the activity finishes.
            DialogUtil.dismissDialog();
            if (currentTabTag == null) {
                finish();
            } else if (currentTabTag.equals("mPinyinpaperAudioFragment")) {
                if (history.equals("false"))
                    setTabSwitch(R.id.tab_img_audio);
                else finish();
            } else if (currentTabTag.equals("mWordBasketFragment")) {
                setTabSwitch(R.id.first_tab_img);
            } else if (currentTabTag.equals("history_list_read_more_frament")) {
                setTabSwitch(R.id.second_activity_all_history_list_tab_ll);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("SecondActivity", "onPause");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("SecondActivity", "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("SecondActivity", "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("SecondActivity", "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("SecondActivity", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("SecondActivity", "onStop");
    }

    public void setTabImageNomal() {

    }

    /**
     * Hides everything, then adds the target fragment if its field is null or shows the cached
     * instance, all in one transaction. It also sets currentTabTag for the next back press.
     */
    public void setTabSwitch(int tabViewId) {
        FragmentTransaction fragmentTrans;
        mFragmentManager = this.getSupportFragmentManager();
        //Fragment管理器隐藏已有fragment
        hideAllFragments(mFragmentManager);
        fragmentTrans = mFragmentManager.beginTransaction();

        switch (tabViewId) {
            case R.id.tab_img_audio:
                // After the audio tab is opened from here, a back press leads to the word basket
                // tab.
                currentTabTag = "mWordBasketFragment";
                if (null == mPinyinpaperAudioFragment) {
                    mPinyinpaperAudioFragment = new PinyinpaperAudioTabFragment();
                    mPinyinpaperAudioFragment.setTabName(currentTabTag);
                    fragmentTrans.add(R.id.second_activity_root_ll, mPinyinpaperAudioFragment);
                } else {
                    mPinyinpaperAudioFragment.setTabName("mWordBasketFragment");
                    fragmentTrans.show(mPinyinpaperAudioFragment);
                }
                break;
            case R.id.third_tab_img:
                if ((pinyinpaperAudioSource.equals("history_lastest")) || (pinyinpaperAudioSource.equals(""))) {
                    currentTabTag = null;
                } else {
                    currentTabTag = "mWordBasketFragment";
                }

                if (null == mPinyinpaperAudioFragment) {
                    mPinyinpaperAudioFragment = new PinyinpaperAudioTabFragment();
                    mPinyinpaperAudioFragment.setTabName(currentTabTag);
                    mFragmentManager.beginTransaction().add(R.id.second_activity_root_ll, mPinyinpaperAudioFragment).commit();
                } else {
                    mPinyinpaperAudioFragment.setTabName(currentTabTag);
                    mFragmentManager.beginTransaction().show(mPinyinpaperAudioFragment).commit();
                }
                break;
            case R.id.tab_pinyinpaper:
                // 拼音纸页面
                currentTabTag = "mPinyinpaperAudioFragment";
                if (null == mPinyinpaperFragment) {
                    mPinyinpaperFragment = new PinyinpaperTabFragment();
                    fragmentTrans.add(R.id.second_activity_root_ll, mPinyinpaperFragment);
                } else {
                    // A reused pinyin paper fragment gets paper id -1 instead of the id from the
                    // launch extras.
                    mPinyinpaperFragment.setPaperId(-1);
                    fragmentTrans.show(mPinyinpaperFragment);
                }
                break;
            case R.id.first_tab_img:
                currentTabTag = null;
                if (null == mWordBasketFragment) {
                    mWordBasketFragment = new WordBasketFragment();
                    // The count and selection come from the launch extras stored in onCreate.
                    mWordBasketFragment.setSelectWordCount(wordCount);
                    mWordBasketFragment.setSelectedWordsStr(selectedWordBasket);
                    fragmentTrans.add(R.id.second_activity_root_ll, mWordBasketFragment);
                } else {
                    mWordBasketFragment.setSelectWordCount(wordCount);
                    mWordBasketFragment.setSelectedWordsStr(selectedWordBasket);
                    fragmentTrans.show(mWordBasketFragment);
                }
                break;
            case R.id.second_activity_all_history_list_tab_ll:
                currentTabTag = null;
                if (null == historyListFragment) {
                    historyListFragment = new HistoryListTabFragment();
                    fragmentTrans.add(R.id.second_activity_root_ll, historyListFragment);
                } else {
                    fragmentTrans.show(historyListFragment);
                }
                break;
            case R.id.first_activity_all_history_read_more_tv:
                currentTabTag = null;
                if (null == historyListShowAllTabFragment) {
                    historyListShowAllTabFragment = new HistoryListShowAllTabFragment();
                    fragmentTrans.add(R.id.second_activity_root_ll, historyListShowAllTabFragment);
                } else {
                    fragmentTrans.show(historyListShowAllTabFragment);
                }
                break;
        }
        fragmentTrans.commit();

    }

    public void setPinyinpaperAudioSource(String source) {
        pinyinpaperAudioSource = source;
    }

    /**
     * Any broadcast with the RECEIVER action finishes this activity.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
