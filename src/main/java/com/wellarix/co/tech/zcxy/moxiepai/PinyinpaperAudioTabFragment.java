/*
 * Shows the audio-dictation tab, where a back control, a source picker, a settings dialog and an
 * about dialog all go through one onClick switch. The settings dialog's two spinners set readCount
 * and delayMillis through the inner listeners. The dialog's confirm button then starts
 * MusicPlayerActivity with those two values, so if a spinner is never touched the defaults of one
 * read and 3000 ms are used. Each onCreateView also raises a start counter kept in the "Tabinfo"
 * preferences, and every child fragment is hidden on create and on resume. Moving to other tabs is
 * done by casting the host to SecondActivity.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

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

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;

import app.core.DialogUtil;

import java.util.ArrayList;
import java.util.List;


public class PinyinpaperAudioTabFragment extends BaseFragmentZCXY implements View.OnClickListener {
    public FragmentManager  childFragmentManager;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public SharedPreferences tabPrefs;
    public SharedPreferences loginPrefs;

    public AlertDialog dialog;

    public int delayMillis = 3000, readCount = 1;
    public ImageView backButton;
    public LinearLayout sourceLayout, settingsLayout, aboutLayout;
    /**
     * Null means the tab was opened on its own, and "mWordBasketFragment" means it was opened from
     * the word basket; this decides what the back and source controls do.
     */
    public String tabName = null;
    public View rootView;
    public String []delayOptions, readCountOptions;
    public int startCount = 0;


    public ReadCountChangeListener readCountListener;
    /**
     * Drops the last character of the chosen entry and parses the rest, so an entry of "3" plus
     * one suffix character sets readCount to 3. A one-character entry leaves an empty string and
     * keeps the old value.
     */
    public class ReadCountChangeListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String readCnt = readCountOptions[position].substring(0, readCountOptions[position].length()-1);;

            if (!readCnt.equals(""))
                readCount = Integer.parseInt(readCnt);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public DelayChangeListener delayListener;
    /**
     * Same parsing as ReadCountChangeListener, times 1000, so an entry of "5" plus one suffix
     * character sets delayMillis to 5000.
     */
    public class DelayChangeListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String delayTime = delayOptions[position].substring(0, delayOptions[position].length()-1);;

            if (!delayTime.equals(""))
                delayMillis = Integer.parseInt(delayTime) * 1000;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Replaces the fragments field with the manager's current list and hides each entry in one
     * transaction; commit schedules that transaction rather than applying it at once.
     */
    public void hideFragments(FragmentManager fragmentManager) {
        fragments = fragmentManager.getFragments();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }

        transaction.commit();
    }

    /**
     * Hides every child fragment of this fragment and returns early when the manager reports no
     * list. It also reloads loginPrefs, so it needs an attached activity.
     */
    public final void refreshFragments() {
        loginPrefs = getActivity().getSharedPreferences("Logininfo", Context.MODE_PRIVATE);

        childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        fragments = childFragmentManager.getFragments();
        if (fragments == null) return;

        hideFragments(childFragmentManager);
        int count = fragments.size();
        boolean mlogin =loginPrefs.getBoolean("mLogin",true);
        String info = loginPrefs.getString("data","");

    }

    public  void setTabName(String _tabName) {
        tabName = _tabName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view is inflated on a fresh creation or when no view is held yet; during a restore the
        // view already held in rootView is reused for all the lookups below.
        if (savedInstanceState==null || rootView==null)
            rootView = inflater.inflate(R.layout.fragment_pinyinpaper_audio_tab, container, false);

        refreshFragments();

        tabPrefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);

        backButton = (ImageView)rootView.findViewById(R.id.m_endPinyinpaperAudioFunc);
        backButton.setOnClickListener(this);

        sourceLayout = (LinearLayout)rootView.findViewById(R.id.m_pinyinpaperAudioFiles);
        settingsLayout = (LinearLayout)rootView.findViewById(R.id.m_pinyinpaperAudioSettings);

        sourceLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);

        delayOptions = getResources().getStringArray(R.array.mDelayDuration);
        readCountOptions = getResources().getStringArray(R.array.mReadCount);

        readCountListener = new ReadCountChangeListener();
        delayListener = new DelayChangeListener();

        aboutLayout = (LinearLayout)rootView.findViewById(R.id.m_aboutPinyinpaper);
        aboutLayout.setOnClickListener(this);

        // The stored count is read, raised by one and written back with commit, which writes
        // synchronously; a stored 4 becomes 5 and is logged.
        startCount = tabPrefs.getInt("STARTCNT", 0);
        startCount += 1;
        SharedPreferences.Editor mSettings_Editor = tabPrefs.edit();
        mSettings_Editor.putInt("STARTCNT", startCount);
        mSettings_Editor.commit();
        Log.i("PinyinpaperAudioTabFrag","onCreateView: startcnt=" + String.format("%d", startCount));
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFragments();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.m_endPinyinpaperAudioFunc:
                // Without a tabName the whole activity closes; from the word basket only the
                // host's fragments are hidden and the word basket tab is selected again, and any
                // other tabName does nothing.
                if (tabName == null) getActivity().finish();
                else if (tabName.equals("mWordBasketFragment")) {
                    SecondActivity secondActivity = (SecondActivity) getActivity();
                    secondActivity.hideAllFragments(secondActivity.mFragmentManager);
                    secondActivity.setTabSwitch(R.id.first_tab_img);

                }
                break;
            case R.id.m_pinyinpaperAudioFiles:
                // The audio source is set on the host before it switches to the audio-files tab.
                // With an unrecognised tabName the previous source stays.
                SecondActivity secondActivity = (SecondActivity) getActivity();
                if (tabName == null) {
                    secondActivity.setPinyinpaperAudioSource("history_lastest");
                } else if (tabName.equals("mWordBasketFragment")) {
                    secondActivity.setPinyinpaperAudioSource("wordbasket");
                }
                secondActivity.hideAllFragments(secondActivity.mFragmentManager);
                secondActivity.setTabSwitch(R.id.tab_pinyinpaper);
                break;
            case R.id.m_pinyinpaperAudioSettings:
                // This fragment is passed as the dialog's click listener, which is why the
                // dialog's button ids are handled in this same switch.
                DialogUtil.showAudioDialog( getContext(), readCountOptions, delayOptions, this,this,readCountListener,delayListener);
                break;
            // Passes the current delay in milliseconds and the read count, which are 3000 and 1
            // when no spinner changed them.
            case R.id.btn_confirm:
                DialogUtil.dismissDialog();
                intent = new Intent(getActivity(), MusicPlayerActivity.class);
                intent.putExtra("BeNotifyOnClick", false);
                intent.putExtra("mSetDelayMillis", delayMillis);
                intent.putExtra("mSetReadCnt", readCount);
                startActivity(intent);

                break;
            case R.id.btn_cancel:
                DialogUtil.dismissDialog();
                break;
            case R.id.m_aboutPinyinpaper:
                DialogUtil.showConfirmDialog(getContext(), this);
                break;
            case R.id.btn_agree:
                DialogUtil.dismissDialog();
                break;
            case R.id.m_purchaseOK:
                dialog.dismiss();
                // A UID of "0", also the default when none is stored, leads to the member
                // registration page. Any other id goes to the payment activity with product values
                // from preferences, which default to "5", "1.01" and "1.00"; a UID that is not an
                // integer makes parseInt throw.
                int UserID = Integer.parseInt(tabPrefs.getString("UID", "0"));

                String ProductNumber = tabPrefs.getString("ProductNumber0", "5");;
                String ProductPrice = tabPrefs.getString("ProductPrice0", "1.01");;
                String ProductDiscPrice = tabPrefs.getString("ProductDiscountPrice0", "1.00");;

                if(UserID == 0){
                    Toast.makeText(getActivity(),"跳转到注册页面", Toast.LENGTH_SHORT).show();
                    Intent intent_m = new Intent(getActivity(), MemberActivity.class);
                    Bundle data = new Bundle();
                    data.putString("URL", "https://www.app-site.example/member.php");
                    intent_m.putExtras(data);
                    startActivity(intent_m);
                }else {
                    Toast.makeText(getActivity(),"启动支付接口", Toast.LENGTH_SHORT).show();

                    Intent payActivity_intent;
                    payActivity_intent = new Intent(getActivity(), PayDemoActivity.class);

                    Bundle data = new Bundle();
                    data.putString("ProductName", "删除logo");
                    data.putString("ProductNumber", ProductNumber);
                    data.putString("ProductPrice", ProductPrice);
                    data.putString("ProductDiscountPrice", ProductDiscPrice);

                    payActivity_intent.putExtras(data);
                    startActivity(payActivity_intent);
                }
                break;

            case R.id.m_cancelPurchase:
                dialog.dismiss();

                break;
            default:
                break;
        }
    }
}
