/*
 * Hosts the history tab with four entries: the latest history, the full history, the full error
 * list, and an error-review set-up dialog. The first three start SecondActivity with a
 * fragmentName extra. The review dialog's spinner sets selectedWordCount, and its OK button calls
 * back into onClick. There loadWrongWords reads the ids of words whose error_count is above zero.
 * Either all of them or a random subset is chosen, and the chosen ids are marked with 1 in
 * wordFlags before MainActivity switches tab, leaving wordFlags and selectedTotal readable through
 * the two getters.
 */
package achievement.ui;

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

import com.wellarix.co.tech.zcxy.moxiepai.MainActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.moxiepai.SecondActivity;

import app.base.BaseFragment;
import app.database.VocabularyTableDBHelper;
import app.dialog.DialogHelper;
import app.model.VocabularyWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class HistoryTabFragment extends BaseFragment implements View.OnClickListener{
    public View rootView;
    public ImageView titleLeftIcon;
    public LinearLayout latestLayout;
    public LinearLayout allLayout;
    public LinearLayout errConsolidationLayout;
    public LinearLayout errAllLayout;
    public VocabularyTableDBHelper db; // 生字生词表
    public ArrayList<VocabularyWord> wrongWords;
    public String[] wordCounts;
    public WordCountSpinnerListener spinnerListener;
    /**
     * Starts at 0 and changes only when the spinner reports a non-empty entry.
     */
    public int selectedWordCount = 0; // 错题巩固选择的单词数
    public int wrongWordCount = 0;
    public int[] wrongWordIds;
    /**
     * Holds the number of ids marked by the last confirmed selection. It is smaller than
     * selectedWordCount when fewer wrong words exist.
     */
    public Integer selectedTotal = 0;

//  wordFlags[wordId] = 1，表示wordId对应的单词是被选中的;
    public byte[] wordFlags = null;
    public int[] selectedIndexes = null; // 存放所有选中的错词id

    public HistoryTabFragment(){
        // Holds one flag per word id from 0 to 2500, so an id above 2500 cannot be marked.
        wordFlags = new byte[2501];
        for (int i =0; i< 2501; i++) {
            wordFlags[i] = 0;
        }
        selectedIndexes = new int[60];
    }

    /**
     * Returns choiceCount distinct values drawn at random from choices[0..choiceRange). Slots
     * start at -1 so an unfilled slot cannot match a non-negative id, and each draw is retried
     * until contains reports it unused. The loop ends only if that range holds at least
     * choiceCount distinct values, and the OK handler calls it only when choiceRange exceeds
     * choiceCount. Example: choices {4, 9, 15, 22} with range 4 and count 2 might give {15, 4},
     * which the caller then sorts.
     */
    public int[] pickRandomIndexes(int choiceCount, int choiceRange, int choices[]) {
        Random random = new java.util.Random();

        int[] indexes;
        indexes= new int[choiceCount];

        for (int i = 0; i < choiceCount; i++) {
            indexes[i] = -1;
        }

        for (int i = 0; i < choiceCount; i++) {
            int index;

            while (true){
                index = choices[random.nextInt(choiceRange)];
                if (!contains(indexes, index)) {
                    indexes[i] = index;
                    break;
                }
            }
        }

        // 输出结果
        for (int i = 0; i < choiceCount; i++) {
            System.out.println(indexes[i]);
        }
        return indexes;
    }

    public final boolean contains(int[] arr, int index) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == index) {
                return true;
            }
        }
        return false;
    }

    public byte[] getWordFlags() {
        return wordFlags;
    }

    public Integer getSelectedTotal() {
        return selectedTotal;
    }

    public class WordCountSpinnerListener implements AdapterView.OnItemSelectedListener{
        /**
         * Maps the spinner position to the same index in wordCounts. An empty entry keeps the
         * previous count, and a non-numeric entry would make Integer.parseInt throw
         * NumberFormatException, which nothing here catches.
         */
        public void onItemSelected(AdapterView<?> parent, View view,  int pos, long id) {
            String wordCount = wordCounts[pos];
            if (!wordCount.equals("")) {
                selectedWordCount = Integer.parseInt(wordCount);
            }
        }
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Runs from onCreateView and again from onResume. Each time it finds the same views in
     * rootView and registers this fragment as their click listener.
     */
    public final void bindViews(){
        titleLeftIcon = (ImageView) rootView.findViewById(R.id.ivHistoryTitleLeft);
        titleLeftIcon.setOnClickListener(this);
        latestLayout = (LinearLayout) rootView.findViewById(R.id.ll_history_list_latest);
        latestLayout.setOnClickListener(this);
        allLayout = (LinearLayout) rootView.findViewById(R.id.ll_history_list_all);
        allLayout.setOnClickListener(this);
        errConsolidationLayout = (LinearLayout) rootView.findViewById(R.id.ll_err_consolidation);
        errConsolidationLayout.setOnClickListener(this);
        errAllLayout = (LinearLayout) rootView.findViewById(R.id.ll_err_all);
        errAllLayout.setOnClickListener(this);
    }

    /**
     * 错题巩固 — 读取错题范围
     */
    public final boolean loadWrongWords() {
        // Fills wrongWordCount and wrongWordIds from rows with error_count>0, ordered by word_id
        // ascending, and the flag-marking step in onClick relies on that order when all words are
        // taken. It returns true only for a non-empty result. An empty result or an exception
        // shows a toast and returns false, leaving the earlier count and ids in place.
        try {
            db = VocabularyTableDBHelper.getInstance(
                    this.getContext(), 1);
            db.openReadable();

            wrongWords = db.queryWords("error_count>0","word_id asc");

            db.closeDatabase();

            if(wrongWords != null && wrongWords.size() > 0){

                wrongWordCount = wrongWords.size();
                wrongWordIds = new int[wrongWordCount];
                VocabularyWord wrongWord = null;
                for (int i=0; i < wrongWords.size(); i++) {
                    wrongWord = wrongWords.get(i);

                    wrongWordIds[i] = wrongWord.wordId;
                }

                return true;
            }else{

                Log.d("", "亲，未查询到错误词语，继续保持！");
                Toast.makeText(this.getActivity().getApplication(),
                        R.string.WrongwordsetHighfrequencyFrgQueryWarning,
                        Toast.LENGTH_LONG).show();
            }

        }catch(Exception e){
            Log.d("", "data base access exception");
            Toast.makeText(this.getActivity().getApplication(),
                    R.string.HistoryTabFragmentDBError,
                    Toast.LENGTH_LONG).show();
        }

        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("HistoryTabFragment", "onAttach()");
    }

    /**
     * Dispatches on the clicked view id. The dialog's OK and Cancel buttons arrive here because
     * this fragment is passed to showErrConsolidationDialog as its listener. Every getActivity()
     * cast requires the host to be MainActivity.
     */
    @Override    public void onClick(View v) {
        Intent intent;
        Log.d("HistoryTabFragment", "onClick()");
        switch (v.getId()) {
            // 历史记录tab返回按钮->跳转到主界面
            case R.id.ivHistoryTitleLeft:
                MainActivity now1 = (MainActivity) getActivity();
                now1.setTabSwitch(R.id.ivHistoryTitleLeft);
                break;
            // 最新历史记录tab
            case R.id.ll_history_list_latest:
                // 第二个参数是发出intent的上下文要跳转到的Activity类
                intent = new Intent(((MainActivity)getActivity()),SecondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fragmentName", "history_latest_frament");
                // The history flag is sent as the string "true", not as a boolean.
                bundle.putString("history", "true");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // 全部历史记录tab
            case R.id.ll_history_list_all:
                // 第二个参数是发出intent的上下文要跳转到的Activity类
                intent = new Intent(((MainActivity)getActivity()),SecondActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("fragmentName", "history_list_all_frament");
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
            case R.id.ll_err_consolidation:
                // wordCounts and spinnerListener are set in onCreateView, so they exist before any
                // entry can be clicked.
                DialogHelper.showErrConsolidationDialog(
                        getContext(), wordCounts, this, this, spinnerListener);
                break;
            case R.id.ll_err_all:
                // 第二个参数是发出intent的上下文要跳转到的Activity类
                intent = new Intent(((MainActivity)getActivity()),SecondActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("fragmentName", "err_all_frament");
                intent.putExtras(bundle3);
                startActivity(intent);
                break;
            case R.id.btn_ErrConsolidationSetOk:
                DialogHelper.dismissDialog();
                // 读取错词库
                if (loadWrongWords()) {
                    int wrongWordsRange = wrongWordCount; // 错词范围
                    int selectedCount = selectedWordCount; // 选择的错词数量

                    // When the requested count is not smaller than the number of wrong words, all
                    // of them are used: with 5 wrong words and 10 requested, selectedTotal becomes
                    // 5. Otherwise, with 20 wrong words and 10 requested, 10 random ids are
                    // picked.
                    if (wrongWordsRange <= selectedCount) {
                        Toast.makeText(this.getContext(),
                                R.string.ErrWordCntNotEnough_Warning,
                                Toast.LENGTH_LONG).show();

                        // 将所有的错词都填充进去
                        selectedIndexes = new int[wrongWordCount];
                        for (int i = 0; i < wrongWordCount; i++) {

                            selectedIndexes[i] = wrongWordIds[i];
                        }
                        selectedTotal = wrongWordCount;
                    } else {
                        selectedIndexes = pickRandomIndexes(selectedCount, wrongWordsRange, wrongWordIds);
                        selectedTotal = selectedWordCount;
                        // Sorting is needed because the marking step below walks selectedIndexes
                        // in ascending order.
                        Arrays.sort(selectedIndexes);
                    }

                    // 擦除整个词库标记
                    for (int i = 0; i < 2501; i++) {
                        wordFlags[i] = 0;
                    }
                    // After all flags are cleared, the ascending ids are merged with an ascending
                    // walk over 0..2500: when i equals the next id, its flag is set and the
                    // pointer moves on. For ids {5, 17, 300}, flags 5, 17 and 300 become 1, and
                    // the walk stops at i=300 once selectedTotal is reached. An id above 2500 is
                    // never reached, so it and any later ids stay unmarked.
                    int selectedIndex = 0;
                    // 依次标记错词
                    for (int i = 0; i < 2501 && selectedIndex <selectedTotal; i++) {
                        if (i == selectedIndexes[selectedIndex]) {
                            wordFlags[i] = 1;
                            selectedIndex ++;
                        }
                    }

                    MainActivity now = (MainActivity) getActivity();
                    now.setTabSwitch(R.id.ll_err_consolidation);
                }
                break;
            case R.id.btn_ErrConsolidationSetCancel:
                DialogHelper.dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("HistoryTabFragment", "onCreateView()");

        rootView = inflater.inflate(R.layout.fragment_history_tab, container, false);
        bindViews();
        // The entries are loaded here so the dialog and the spinner listener share them by
        // position.
        wordCounts = getResources().getStringArray(R.array.err_consolidation_set_wordcnt);
        spinnerListener = new WordCountSpinnerListener();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("HistoryTabFragment", "onDetach()");
    }

    @Override
    public void onResume() {
        super.onResume();
        bindViews();
        Log.d("HistoryTabFragment", "onResume()");
    }
}
