/*
 * Menu tab for listening to pinyin dictation. It wires the title button and three layouts to one
 * onClick, which also receives clicks from the audio-settings, intro and payment dialogs, because
 * the fragment passes itself to DialogHelper as their listener. Spinner listeners turn the chosen
 * read count and delay into readCount and delayMillis, which are sent to MusicPlayerActivity when
 * the settings dialog is confirmed. currentFragmentName, set from outside, decides where the
 * dictation and title buttons lead, and child fragments are hidden on view creation and on each
 * resume.
 */
package achievement.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.base.BaseFragment;
import app.dialog.DialogHelper;

import com.wellarix.co.tech.zcxy.moxiepai.MemberActivity;
import com.wellarix.co.tech.zcxy.moxiepai.MusicPlayerActivity;
import com.wellarix.co.tech.zcxy.moxiepai.PayDemoActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.moxiepai.SecondActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 听拼音打字菜单页面
 */
public class PinyinpaperAudioTabFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PinyinpaperAudioTabFrag";

    public FragmentManager childFragmentManager;
    public String[] readCountOptions;
    public String[] delayOptions;
    public ReadCountSpinnerListener readCountListener;
    public DelaySpinnerListener delayListener;

    // 各个Fragment的变量
    public List<Fragment> fragments = new ArrayList<Fragment>();

    public View rootView;
    public LinearLayout pinyinpaperLayout;
    public LinearLayout instructionsLayout;
    public LinearLayout audioLayout;

    /**
     * These defaults apply if the user confirms the audio settings without touching a spinner:
     * 3000 ms between readings and one reading per item.
     */
    public int delayMillis = 3000;
    public int readCount = 1;

    public AlertDialog payDialog;

    /**
     * Null and "mWordBasketFragment" each select their own branch in onClick; any other value
     * leaves the audio source unchanged and makes the title button do nothing.
     */
    public String currentFragmentName = null;

    public SharedPreferences tabPrefs;
    public int startCount = 0;
    public ImageView titleLeftButton;//标题左侧按钮

    public SharedPreferences loginPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreFragmentState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is reused only when there is both saved state and a kept rootView; its
        // listeners are then simply set again below.
        if (savedInstanceState == null || rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pinyinpaper_audio_tab, container, false);
        }
        //重启Activity恢复Fragments
        restoreFragmentState();

        // The payment branch of onClick reads UID and product values from these preferences, so
        // they must be loaded before any click arrives.
        tabPrefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);

        //标题左侧按钮
        titleLeftButton = (ImageView) rootView.findViewById(R.id.ivPingyinpaperAudioTitleLeft);
        titleLeftButton.setOnClickListener(this);

        pinyinpaperLayout = (LinearLayout) rootView.findViewById(R.id.ll_Pinyinpaper);
        audioLayout = (LinearLayout) rootView.findViewById(R.id.ll_audio);
        pinyinpaperLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        // Both option arrays are read here because the spinner listeners index into them by the
        // selected position.
        delayOptions = getResources().getStringArray(R.array.audio_set_delay);
        readCountOptions = getResources().getStringArray(R.array.audio_set_readcnt);
        readCountListener = new ReadCountSpinnerListener();
        delayListener = new DelaySpinnerListener();

        instructionsLayout = (LinearLayout) rootView.findViewById(R.id.ll_pinyinpaper_audio_instructions);
        instructionsLayout.setOnClickListener(this);

        //累计启动次数
        startCount = tabPrefs.getInt("STARTCNT", 0);
        // Every creation of the view, including one that reuses rootView, adds one to STARTCNT,
        // and commit writes it synchronously before the view is returned.
        startCount++;
        SharedPreferences.Editor visitCnt = tabPrefs.edit();
        visitCnt.putInt("STARTCNT", startCount);
        visitCnt.commit();
        Log.i(TAG, "onCreateView: startcnt=" + String.format("%d", startCount));

        return rootView;
    }

    @Override
    public void onClick(View v) {
        SecondActivity mSecondActivity;
        Intent intent;
        Bundle bundle;
        // Clicks from the fragment's own views and from the dialog buttons share this switch, so
        // dialog button ids appear next to layout ids.
        switch (v.getId()) {
            case R.id.ll_Pinyinpaper:
                mSecondActivity = (SecondActivity) getActivity();
                // With no child fragment named, the source is the latest history, and from the
                // word basket it is the basket; any other name keeps the source set earlier.
                if (currentFragmentName == null) {
                    mSecondActivity.setPinyinpaperAudioSource("history_lastest");
                } else if (currentFragmentName.equals("mWordBasketFragment")) {
                    mSecondActivity.setPinyinpaperAudioSource("wordbasket");
                }

                mSecondActivity.hideAllFragments(mSecondActivity.mFragmentManager);
                mSecondActivity.setTabSwitch(R.id.ll_Pinyinpaper);
                break;
            case R.id.ll_audio:
                DialogHelper.showAudioSetDialog(getContext(), readCountOptions, delayOptions, this, this, readCountListener, delayListener);
                break;
            case R.id.ll_pinyinpaper_audio_instructions:
                DialogHelper.showAudioIntroDialog(getContext(), this);
                break;
            case R.id.btn_PinyinpaperAudioIntroBack:
                DialogHelper.dismissDialog();
                break;
            // Closes the dialog, then starts the player with the values last chosen in the
            // spinners, passing BeNotifyOnClick as false.
            case R.id.btn_AudioSetOk:
                DialogHelper.dismissDialog();
                mSecondActivity = (SecondActivity) getActivity();
                intent = new Intent(mSecondActivity, MusicPlayerActivity.class);
                intent.putExtra("BeNotifyOnClick", false);
                intent.putExtra("mSetDelayMillis", delayMillis);
                intent.putExtra("mSetReadCnt", readCount);
                startActivity(intent);
                break;
            case R.id.btn_AudioSetCancel:
                DialogHelper.dismissDialog();
                break;
            case R.id.btn_cancel_pay:
                payDialog.dismiss();
                break;
            case R.id.btn_confirm_pay:
                payDialog.dismiss();
                // A UID of 0, which is also the default when none is stored, counts as not logged
                // in, and a non-numeric stored UID makes parseInt throw.
                int mUid = Integer.parseInt(tabPrefs.getString("UID", "0"));
                // The product number and prices are strings with fallbacks for when preferences
                // hold no value, and they go to the payment screen unchanged.
                String productNumber = tabPrefs.getString("VocabularyProductNumber", "5");
                String productPrice = tabPrefs.getString("VocabularyProductPrice", "1.01");
                String productDiscountPrice = tabPrefs.getString("VocabularyProductPriceDisc", "1.00");
                if ( mUid == 0) { // 未登陆，启动注册页面
                    Toast.makeText(getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                    intent = new Intent(getActivity(), MemberActivity.class);
                    bundle = new Bundle();
                    bundle.putString("URL", "https://www.member-site.example/member.php");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                    intent = new Intent(getActivity(), PayDemoActivity.class);
                    bundle = new Bundle();
                    bundle.putString("ProductName", "删除logo");
                    bundle.putString("ProductNumber", productNumber);
                    bundle.putString("ProductPrice", productPrice);
                    bundle.putString("ProductDiscountPrice", productDiscountPrice);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ivPingyinpaperAudioTitleLeft:// 标题栏左侧按钮
                // At top level the title button closes the whole activity, while from the word
                // basket it returns to the basket tab instead.
                if(currentFragmentName == null){
                    getActivity().finish();
                } else if(currentFragmentName.equals("mWordBasketFragment")){
                    mSecondActivity = (SecondActivity) getActivity();
                    mSecondActivity.hideAllFragments(mSecondActivity.mFragmentManager);
                    mSecondActivity.setTabSwitch(R.id.ll_frament_word_basket);
                }
                break;
            default:
                break;
        }
    }

    public class ReadCountSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Drops the last character of the option text and parses the rest as a count, so the
            // digit 2 plus one trailing character gives readCount 2. A one-character option leaves
            // readCount unchanged.
            String cntTemp = readCountOptions[pos];
            String str = cntTemp.substring(0, cntTemp.length() - 1);
            if (!str.equals("")) {
                readCount = Integer.parseInt(str);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public class DelaySpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Uses the same parsing as the read-count spinner, then converts seconds to
            // milliseconds: the digit 5 plus one trailing character gives delayMillis 5000.
            String delayTemp = delayOptions[pos];
            String str = delayTemp.substring(0, delayTemp.length() - 1);
            if (!str.equals("")) {
                delayMillis = Integer.parseInt(str) * 1000;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 恢复Fragment的状态
     */
    public final void restoreFragmentState(){
        // Because this is called from both onCreateView and onResume, child fragments are hidden
        // again each time the fragment returns to the foreground.
        loginPrefs = getActivity().getSharedPreferences("Logininfo", Context.MODE_PRIVATE);
        childFragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        fragments = childFragmentManager.getFragments();
        // getFragments can return null when no child fragment was ever added, and then nothing is
        // hidden.
        if (fragments == null) return;

        //隐藏所有Fragment
        hideFragments(childFragmentManager);

        int fragNum = fragments.size();
        boolean sLogin = loginPrefs.getBoolean("mLogin", true);
        String userData = loginPrefs.getString("data", "");
    }

    /**
     * 隐藏所有Fragment
     */
    public void hideFragments(FragmentManager fragmentManager) {
        // Refreshes the shared fragments field from the given manager and hides every listed
        // fragment in one transaction; commit schedules it to run on the main thread.
        fragments = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    /**
     * Lets the host choose which context the dictation and title buttons act on; see
     * currentFragmentName.
     */
    public void setCurrentFragmentName(String name){
        currentFragmentName = name;
    }
}
