/*
 * Offers four history modes: the latest records, all records, practice on a random set of
 * misspelled words, and a list of all misspelled words. Three of the modes start SecondActivity
 * with a fragmentName extra. Practice opens a dialog whose spinner sets selectedCount through
 * SpinnerItemListener. Confirming with btn_history_delete loads the words with error_count>0, keeps all
 * of them or a random subset, and marks the chosen ids in selectedFlags. The fragment then
 * switches MainActivity to the practice tab. selectedFlags, selectedIds and questionCount are the
 * shared result, exposed through the getters.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import app.model.VocabularyWord;
import app.db.VocabularyTableHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class HistoryTabFragment extends BaseFragmentZCXY implements View.OnClickListener {
    public final String logTag = "HistoryTabFragment";

    public View rootView;
    public LinearLayout latestLayout;
    public LinearLayout listLayout;
    public LinearLayout practiceLayout;
    public LinearLayout errorLayout;

    /**
     * Stays 0 until a spinner item is chosen; with 0, confirming selects no words.
     */
    public int selectedCount = 0;
    public ImageView backButton;

    public String[] modeNames;
    public SpinnerItemListener modeListener;

    public VocabularyTableHelper errorDb;
    public ArrayList<VocabularyWord> errorRecords = new ArrayList<VocabularyWord>();
    /**
     * Ascending ids of the words with error_count>0, from the last successful loadErrorWords.
     */
    public int[] wrongWordIds;
    public int errorCount = 0;
    /**
     * Number of valid entries in selectedIds after a confirmation.
     */
    public Integer questionCount = 0;
    public int[] selectedIds;
	/**
	 * Indexed by word id 0 to 2500; 1 marks a word chosen for practice.
	 */
	public byte[] selectedFlags = new byte[2501];

    public HistoryTabFragment() {
        super();

        for (int i = 0; i < 2501; i++)
		    selectedFlags[i] = 0;

        // Placeholder of 60 slots, replaced on every confirmation.
        selectedIds = new int[60];
    }

    public final boolean contains(int[] array, int value) {
        for (int i = 0; i < array.length; i++)
            if (array[i] == value)
                return true;
        return false;
    }

    /**
     * Draws random positions below upBound from wordIds and keeps each value not yet taken until
     * count distinct values exist. ids is prefilled with -1 so contains cannot mistake an empty slot
     * for word id 0. The first upBound entries of wordIds must hold at least count distinct values,
     * or the loop never ends. Example: count 2 and wordIds {4, 9, 20} may draw 20, then 20 again
     * (rejected), then 4, giving {20, 4}.
     */
    public int[] pickRandomIds(int count, int upBound, int[] wordIds) {
        Random random = new Random();
        int ids[] = new int[count];
        for (int i = 0; i < ids.length; i++)
            ids[i] = -1;
        for (int i = 0; i < count;) {
            int candidate = wordIds[random.nextInt(upBound)];
            if (!this.contains(ids, candidate)) {
                ids[i] = candidate;
                i++;
            }
        }
        for (int i = 0; i < count; i++) {
            System.out.println(ids[i]);
        }
        return ids;
    }

    public static String[] getModeNames(HistoryTabFragment instance) {
        return instance.modeNames;
    }
    /**
     * Returns the stored value.
     */
    public static int setSelectedCount(HistoryTabFragment instance, int cnt) {
        instance.selectedCount = cnt;
        return instance.selectedCount;
    }

    public byte[] getSelectedFlags() {
        return selectedFlags;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    /**
     * Binds the close button and the four mode layouts to onClick. It runs from onCreateView and
     * again from onResume, so rootView must already exist.
     */
    public final void initViews() {
        backButton = (ImageView)rootView.findViewById(R.id.hint_input_close);
        backButton.setOnClickListener(this);

        latestLayout = (LinearLayout) rootView.findViewById(R.id.mode_last);
        latestLayout.setOnClickListener(this);

        listLayout = (LinearLayout) rootView.findViewById(R.id.mode_all);
        listLayout.setOnClickListener(this);

        practiceLayout = (LinearLayout) rootView.findViewById(R.id.mode_practice);
        practiceLayout.setOnClickListener(this);

        errorLayout = (LinearLayout) rootView.findViewById(R.id.mode_practice_error);
        errorLayout.setOnClickListener(this);
    }

    /**
     * errorCount and wrongWordIds change only when rows are found. A null or empty result, or any
     * exception, returns false after a toast and leaves the previous values in place.
     */
    public final boolean loadErrorWords() {
        boolean ret = true;
        try {
            errorDb = VocabularyTableHelper.getInstance(this.getContext(), 1);
            errorDb.openReadable();
            errorRecords = errorDb.queryOrdered("error_count>0", "word_id asc");
            errorDb.closeDatabase();
            ret = true;
            if (errorRecords != null && errorRecords.size() > 0) {
                errorCount = errorRecords.size();
                wrongWordIds = new int[errorCount];
                for (int i = 0; i < errorRecords.size(); i++) {
                    VocabularyWord rcd = errorRecords.get(i);
                    wrongWordIds[i] = rcd.wordId;
                }
            }
            else {
                ret = false;
                Log.d("", "亲，未查询到错误词语，继续保持！");
                Toast.makeText(this.getActivity().getApplication(), R.string.error_zero_words, Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception e) {
            ret = false;
            Log.d("", "data base access exception");
            Toast.makeText(this.getActivity().getApplication(), R.string.database_access_error, Toast.LENGTH_LONG).show();
        }

        return ret;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(logTag, "onAttach()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(logTag, "onDetach()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        Log.d(logTag, "onCreateView()");

        rootView = inflater.inflate(R.layout.view_history_page, container, false);
        initViews();
        // Each spinner entry is read as a number in SpinnerItemListener, so non-empty entries must
        // parse as integers.
        this.modeNames = getResources().getStringArray(R.array.modes);
        modeListener = new SpinnerItemListener();

        return rootView;
    }

    /**
     * position indexes modeNames: an entry "20" sets selectedCount to 20, and an empty entry
     * leaves it unchanged.
     */
    public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
        // 下拉框选项被选中时记录选择的数量
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
            String modeStr = getModeNames(HistoryTabFragment.this)[position];
            if (!modeStr.equals("")) {
                HistoryTabFragment.this.setSelectedCount(HistoryTabFragment.this, Integer.parseInt(modeStr));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // 根据当前运行环境，如果没有一个选择项是被选上的，该方法将被调用
        }
    }

    @Override
    public void onClick(View v) {
        Log.d(logTag, "onClick()");

        Intent intent;
        Bundle bundle;
        switch(v.getId()) {
            case R.id.btn_history_return:
                DialogUtil.dismissDialog();
                break;
            case R.id.btn_history_delete://加载错误词语，多于所选数量则随机选取，否则全部加载
                DialogUtil.dismissDialog();
                if (loadErrorWords()) {
                    // loadErrorWords returned true, so errorCount is at least 1. With 7 wrong
                    // words and 20 selected, all 7 are copied in word_id order. With 30 wrong
                    // words and 20 selected, 20 random ids are drawn and then sorted.
                    if (errorCount <= selectedCount) {
                        Toast.makeText(this.getContext(), R.string.practice_error_starts, Toast.LENGTH_LONG).show();
                        selectedIds = new int[errorCount];
                        for (int i = 0; i < errorCount; i++) {
                            selectedIds[i] = wrongWordIds[i];
                        }
                        questionCount = errorCount;
                    }
                    else {
                        selectedIds = pickRandomIds(selectedCount, errorCount, wrongWordIds);
                        questionCount = selectedCount;
                        // The flag walk below expects ascending ids; the copied branch is already
                        // ascending from the "word_id asc" query.
                        Arrays.sort(selectedIds);
                    }
                    int i, next = 0;
                    // Clears flags from any earlier confirmation.
                    for (i = 0; i < 2501; i++) {
                        selectedFlags[i] = 0;
                    }
                    // Merge walk over ascending ids: selectedIds {3, 17} sets flags 3 and 17 and
                    // stops at i = 18. Every id must be distinct, ascending and within 0 to 2500
                    // to be flagged.
                    for (i = 0, next = 0; i < 2501; i++) {
                        if (next<questionCount) {
                            if (i == selectedIds[next]) {
                                selectedFlags[i] = 1;
                                next++;
                            }
                        }
                        else
                            break;
                    }
                    ((MainActivity)(HistoryTabFragment.this.getActivity())).setTabSwitch(R.id.tab_history_word_basket);
                }
                break;
            case R.id.hint_input_close:
                ((MainActivity)(HistoryTabFragment.this.getActivity())).setTabSwitch(R.id.polymin);
                break;
            case R.id.mode_practice_error:
                //直接打开所有错误词语页面
                intent = new Intent(getActivity(), SecondActivity.class);
                bundle = new Bundle(); 
                bundle.putString("fragmentName", "err_all_frament");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.mode_practice:
                // btn_history_return and btn_history_delete are not bound in initViews. They reach onClick
                // through views that get this fragment as listener elsewhere, such as this dialog,
                // which also receives modeListener.
                DialogUtil.showHistoryDialog(this.getContext(),
                        modeNames, this, this, modeListener);
                break;
            case R.id.mode_all:
                //直接打开所有历史记录页面
                intent = new Intent(getActivity(), SecondActivity.class);
                bundle = new Bundle(); 
                bundle.putString("fragmentName", "history_list_all_frament");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.mode_last:
                //直接打开最新历史记录页面
                intent = new Intent(getActivity(), SecondActivity.class);
                bundle = new Bundle(); 
                bundle.putString("fragmentName", "history_latest_frament");
                // Only the latest-records request adds the "history" extra.
                bundle.putString("history", "true");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds the same views each time the fragment resumes.
        initViews();

        Log.d(logTag, "onResume()");
    }
}
