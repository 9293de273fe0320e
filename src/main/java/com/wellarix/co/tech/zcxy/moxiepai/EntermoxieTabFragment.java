/*
 * Lets the user choose a lesson range and a word count for a dictation exercise, then decides
 * which word ids to practise and marks them in a flag table. Three spinner listeners store the
 * chosen start lesson, end lesson and count in fields. isBookUnitsValid rebuilds the lesson
 * choices and sets bookFlag from the book table. When the confirm button is clicked, onClick
 * checks the payment condition and the inputs, and loadWords reads the enabled word ids for the
 * range. Either all of those ids or a sorted random subset becomes selectedIds and is marked in
 * selectionFlags, and then the activity switches tab.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;

import app.core.DialogUtil;
import app.db.BookTableHelper;
import app.db.VocabularyTableHelper;
import app.model.Book;
import app.model.VocabularyWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class EntermoxieTabFragment extends BaseFragmentZCXY implements
        View.OnClickListener {
    /**
     * Inflated in onCreateView; every layout lookup below goes through it.
     */
    public View rootView;
    public LinearLayout interactiveModeLayout;
    public LinearLayout optionalModeLayout;
    public LinearLayout startLessonLayout;
    public LinearLayout settingsLayout;
    /**
     * The two lesson arrays start as resource arrays, and isBookUnitsValid replaces them with
     * "1".."lessonCount" when the book data is consistent. Each spinner listener reads its own
     * array by position.
     */
    public String[] fromLessonItems, toLessonItems, countItems;
    /**
     * Filled by the spinner listeners and read when the confirm button is clicked; zero means
     * nothing has been picked yet.
     */
    public int fromLesson, toLesson, wordCount;
    /**
     * matchedWordCount is the number of enabled words from the last loadWords call. bookFlag is
     * the locked value of the last book row read by isBookUnitsValid.
     */
    public int matchedWordCount, bookFlag;
    /**
     * wordIds holds the enabled ids of the range in ascending order. selectedIds is the subset
     * chosen for dictation and must be sorted for the marking loop in onClick.
     */
    public int wordIds[], selectedIds[];
    public Integer selectedCount = 0;
    /**
     * One byte per word id from 0 to 2500; 1 marks a word chosen for dictation.
     */
    public byte[] selectionFlags;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public FragmentManager childFragmentManager;
    public FromLessonListener fromLessonListener;
    public ToLessonListener toLessonListener;
    public WordCountListener wordCountListener;
    public SharedPreferences tabPrefs, loginPrefs;
    public Button payButton, cancelButton;
    public LayoutInflater inflater;
    /**
     * Set by showPayDialog so that the online_pay and pay_cancel clicks can dismiss the same
     * dialog.
     */
    public AlertDialog dialog;
    public BookTableHelper bookDb;
    public VocabularyTableHelper vocabularyDb;

    public final String logTag = "EntermoxieTabFragment";

    /**
     * Stores the chosen start lesson and shows the payment dialog when a lesson above 15 is picked
     * under the locked conditions. An empty entry is ignored and leaves the previous value.
     */
    public class FromLessonListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                int position, long id) {
            String item = fromLessonItems[position];
            if(!item.equals("")){

                fromLesson = Integer.parseInt(item);

                // Reloads the lesson arrays and bookFlag so that the lock check below uses the
                // book table's current locked value.
                if (!isBookUnitsValid()) {
                    Log.d(logTag, "数据库更新下拉列表框课程范围失败");
                }

                // A missing "CurrentFreeStatus" key reads as 1, and then the payment dialog is
                // never shown.
                int freeStatus = tabPrefs.getInt("CurrentFreeStatus", 1);
                Boolean lockFlag = tabPrefs.getBoolean("Lock", false);
                // For example, fromLesson 16 with "Lock" false and CurrentFreeStatus 0 opens the
                // dialog. The same lesson with Lock true and bookFlag 1 does not.
                if (fromLesson > 15 && (lockFlag == false || bookFlag == 0)
                        && freeStatus == 0)
                    showPayDialog(inflater);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            Toast.makeText(getContext(), "FromLessonNo_onNothingSelected", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same rules as FromLessonListener, applied to the end lesson.
     */
    public class ToLessonListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            String item = toLessonItems[position];
            if(!item.equals("")){
                toLesson = Integer.parseInt(item);

                if (!isBookUnitsValid()) {
                    Log.d(logTag, "数据库更新下拉列表框课程范围失败");
                }

                int freeStatus = tabPrefs.getInt("CurrentFreeStatus", 1);
                Boolean lockFlag = tabPrefs.getBoolean("Lock", false);
                if (toLesson > 15 && (lockFlag == false || bookFlag == 0)
                        && freeStatus == 0)
                    showPayDialog(inflater);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores the requested number of words. The 60-word limit is checked only when the confirm
     * button is clicked.
     */
    public class WordCountListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                int position, long id) {
            String item = countItems[position];
            if(!item.equals(""))
                wordCount = Integer.parseInt(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Sets every counter to zero so that the confirm checks reject a range that has not been
     * chosen. Also allocates the fixed-size flag table and the default id buffer.
     */
    public EntermoxieTabFragment() {
        fromLesson = 0;
        toLesson = 0;
        wordCount = 0;
        selectedCount = 0;
        matchedWordCount = 0;
        bookFlag = 0;
        selectionFlags = new byte[2501];
        for (int i = 0; i < 2501; ++i) {
            selectionFlags[i] = 0;
        }
        selectedIds = new int[60];// 默写字数上限为60个
    }

    /**
     * Reads every book row and returns false if the table is empty, if a book has more than 15
     * units, or if a book's unit lesson counts do not add up to its lesson count. Each row
     * overwrites bookFlag and the lesson arrays, so the last row decides them. An exception is
     * logged and gives false.
     */
    public final boolean isBookUnitsValid(){
        boolean result = true;
        try {
            bookDb = BookTableHelper.getInstance(getContext(), 1);
            bookDb.openReadableDatabase();
            ArrayList<Book> books = bookDb.query("1=1");
            bookDb.closeDatabase();


            Log.d(logTag, String.format("数据库BookTable查询到%d条记录", books.size()));
            if (books != null && books.size() > 0) {
                for (int i = 0; i < books.size(); i++) {
                    Book book = books.get(i);

                    bookFlag = book.locked;

                    // Only books with at most 15 units are summed; otherwise the loop would read
                    // past unitLessonNums for larger unit counts.
                    if (book.unitCount <= 15) {
                        int lessonSum = 0;
                        for (int j = 0; j < book.unitCount; j++) {
                            lessonSum += book.unitLessonNums[j];
                        }
                        // For example, unitCount 2 with unitLessonNums {8, 10} and lessonCount 18
                        // passes, and both spinners then offer "1" through "18".
                        if (lessonSum == book.lessonCount) {
                            fromLessonItems = new String[book.lessonCount];
                            toLessonItems = new String[book.lessonCount];
                            int lessonNo = 0;
                            for (int j = 0; j < book.lessonCount; j++) {
                                lessonNo = j + 1;
                                fromLessonItems[j] = Integer.toString(lessonNo);
                                toLessonItems[j] = Integer.toString(lessonNo);
                            }
                        } else {
                            result = false;
                            Log.d(logTag, "\n数据库BookTable中各单元的课程数unitN_lesson_num累加之和与单元课程数lesson_num不一致错误");
                        }
                    }
                    else{
                        result = false;
                        Log.d(logTag, "数据库BookTable中unit_count超过最大值15错误");
                    }
                }
            }
            else {
                result = false;
                Log.d(logTag, "数据库BookTable中查询到的记录为空");
            }
        }
        catch (Exception exp) {
            result = false;
            Log.d(logTag, "data base access exception");
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // tabPrefs must be set before any listener or click reads it.
        tabPrefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);

        // Kept in a field because the spinner listeners and onClick pass it to showPayDialog.
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_enterpen_mode, container,
                false);

        initLoginState();

        optionalModeLayout = (LinearLayout) rootView
                .findViewById(R.id.moxie_mode_optional);
        optionalModeLayout.setOnClickListener(this);

        interactiveModeLayout = (LinearLayout) rootView
                .findViewById(R.id.moxie_mode_interactive);
        interactiveModeLayout.setOnClickListener(this);

        startLessonLayout = (LinearLayout) rootView
                .findViewById(R.id.start_lesson);
        startLessonLayout.setOnClickListener(this);

        // The resource defaults are loaded first so that the spinners still have choices when the
        // book data is invalid. The isBookUnitsValid call below overwrites them when the data is
        // consistent.
        fromLessonItems = getResources()
                .getStringArray(R.array.from_lesson_no);
        toLessonItems = getResources().getStringArray(R.array.to_lesson_no);
        countItems = getResources().getStringArray(R.array.word_count);

        if (!isBookUnitsValid()) {
            Log.d(logTag, "数据库更新下拉列表框课程范围失败");
        }

        // Built here so that they exist before the start_lesson click hands them to the
        // three-spinner dialog.
        fromLessonListener = new FromLessonListener();
        toLessonListener = new ToLessonListener();
        wordCountListener = new WordCountListener();

        settingsLayout = (LinearLayout) rootView.findViewById(R.id.ll01);
        settingsLayout.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so child fragments are hidden each time the tab returns.
        initLoginState();
    }

    /**
     * Returns the field itself, so later changes made in onClick are visible through the returned
     * array.
     */
    public byte[] getSelectionFlags() {
        return selectionFlags;
    }

    /**
     * Linear scan that stops at the first match. It is used to reject duplicate picks in
     * pickRandomIds.
     */
    public final boolean contains(int[] picked, int value) {
        boolean res = false;

        for (int i = 0; i < picked.length; i++) {
            if (picked[i] == value) {
                res = true;
                return res;
            }
        }

        return res;
    }

    /**
     * Picks pickCount distinct ids from the first seedCount entries of wordIds, redrawing whenever
     * a draw repeats an earlier pick. The caller only uses it when pickCount is less than
     * seedCount, so enough distinct ids exist.
     */
    public int[] pickRandomIds(int pickCount, int seedCount, int[] wordIds) {
        int index;
        Random random = new Random();
        int randomValue;
        int[] result = new int[pickCount];

        // Every slot starts at -1 so that unfilled slots cannot match a real id in contains.
        for (int i = 0; i < pickCount; i++) {
            result[i] = -1;
        }

        for (int i = 0; i < pickCount; i++) {
            do {
                // Drawing only below seedCount keeps the trailing zero slots that loadWords leaves
                // for disabled words out of the draw.
                index = random.nextInt(seedCount);
                randomValue = wordIds[index];
            } while (contains(result, randomValue));
            result[i] = randomValue;
        }
        for(int i = 0; i < pickCount; i++){
            System.out.println(result[i]);
        }


        return result;
    }

    public Integer getSelectedCount() {
        return selectedCount;
    }

    /**
     * Returns true when the query finds any row, even if every row is disabled; in that case
     * matchedWordCount ends at 0.
     */
    public final boolean loadWords(int fromLesson, int toLesson) {
        boolean exists = false;

        VocabularyWord word;
        ArrayList<VocabularyWord> words = null;

        vocabularyDb = VocabularyTableHelper.getInstance(getContext(), 1);
        vocabularyDb.openReadable();
        // Rows come back in ascending word_id order, so wordIds is already sorted for the marking
        // loop in onClick.
        words = vocabularyDb.queryOrdered(String.format("lesson_NO between '%d' and '%d'", fromLesson, toLesson), "word_id asc");
        vocabularyDb.closeDatabase();

        if (words != null && words.size() > 0) {
            matchedWordCount = words.size();
            // Sized to every returned row. Disabled rows are skipped below, so the tail stays
            // zero: for example, 5 rows with one disabled fill 4 slots and give matchedWordCount
            // 4.
            wordIds = new int[matchedWordCount];
            Log.d(logTag, String.format("数据库VocabularyTable查询到%d条记录：", words.size()));

            // 跳过的字不占位，有效字号依次存放
            int filled = 0;
            for (int i = 0; i < words.size(); i++) {
                word = words.get(i);
                if (word.userDefined != 0) {
                    matchedWordCount--;
                    continue;
                }
                wordIds[filled++] = word.wordId;
            }
            exists = true;
        } else {
            Log.d(logTag, "数据库VocabularyTable查询到的记录为空");
            exists = false;
        }

        return exists;
    }

    /**
     * Serves the fragment's own layouts, the dialogs that DialogUtil builds with this fragment as
     * their listener, and the payment dialog's buttons.
     */
    @Override
    public void onClick(View view) {
        MainActivity activity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.ll01:
                DialogUtil.showSingleButtonDialog(getContext(), this);
                break;
            case R.id.start_lesson:
                // Passes the current lesson arrays, so any refresh made by isBookUnitsValid
                // appears in the spinners.
                DialogUtil.showThreeSpinnerDialog(getContext(), fromLessonItems, toLessonItems, countItems, this, this,
                        fromLessonListener, toLessonListener, wordCountListener);
                break;
            case R.id.moxie_mode_optional:
                tabPrefs.edit().putString("moxieMode", "optional").commit();
                // The mode is saved to tabPrefs before the tab switch, so the next screen can read
                // it. The optional (选词筛) tab is setTabSwitch's frame_layout_entermoxie branch.
                activity.setTabSwitch(R.id.frame_layout_entermoxie);
                break;
            case R.id.moxie_mode_interactive:
                tabPrefs.edit().putString("moxieMode", "interactive").commit();
                activity.setTabSwitch(R.id.frame_layout_optional_children);
                break;
            case R.id.fct_lay_sel_cancel:
                DialogUtil.dismissDialog();
                break;
            case R.id.fct_lay_sel_query:
                // Refreshes bookFlag before the lock check below.
                if (!isBookUnitsValid()) {
                    Log.d(logTag, "数据库更新下拉列表框课程范围失败");
                }
                int freeStatus = tabPrefs.getInt("CurrentFreeStatus", 1);
                Boolean lockFlag = tabPrefs.getBoolean("Lock", false);
                // 超出免费课程范围且未解锁时弹出支付框
                if ((fromLesson > 15 || toLesson > 15)
                        && (lockFlag == false || bookFlag == 0)
                        && freeStatus == 0) {
                    showPayDialog(inflater);
                }
                else{
                    DialogUtil.dismissDialog();
                    // The checks run in order: no selection, a reversed range, then a count above
                    // 60. Only input that passes all three reaches the database.
                    if (fromLesson <= 0 || toLesson <= 0) {
                        Toast.makeText(getContext(),
                                R.string.fm_spa_exist_null_input, Toast.LENGTH_LONG).show();
                    }
                    else if (fromLesson > toLesson) {
                        DialogUtil.showTitledDialog(getContext(), "温馨提示", "所选起始课程号应小于截止课程号", this, this);
                    }
                    else if(wordCount > 60){
                        Toast.makeText(getContext(), R.string.fm_spa_word_number_limit, Toast.LENGTH_LONG).show();
                    }
                    else {
                        if (loadWords(fromLesson, toLesson)) {
                            // When the range has no more enabled words than requested, every one
                            // is used; for example, 12 enabled words with a request of 20 gives
                            // selectedCount 12.
                            if (matchedWordCount <= wordCount) {
                                Toast.makeText(getContext(), R.string.fm_spa_word_number_less_or_equal, Toast.LENGTH_LONG).show();
                                selectedIds = new int[matchedWordCount];
                                for(int i = 0; i < matchedWordCount; i++){
                                    selectedIds[i] = wordIds[i];
                                }
                                selectedCount = matchedWordCount;
                            }
                            else {
                                // The random picks arrive in any order, so they are sorted to
                                // match the merge-style marking loop below.
                                selectedIds = pickRandomIds(wordCount, matchedWordCount, wordIds);
                                selectedCount = wordCount;
                                Arrays.sort(selectedIds);
                            }

                            // Clears the marks of the previous selection before new ones are set.
                            for (int i = 0; i < 2501; ++i) {
                                selectionFlags[i] = 0;
                            }
                            // 按已排序的选中字号标记默写标志
                            int i = 0, j = 0;
                            // Walks the ids 0 to 2500 and the sorted selection together. For
                            // selectedIds {3, 7, 12}, the loop marks flags 3, 7 and 12, and j
                            // reaches 3 at i = 12. An id above 2500 is never marked.
                            while (i < 2501 && j < selectedCount) {
                                if (i == selectedIds[j]) {
                                    selectionFlags[i] = 1;
                                    j++;
                                }
                                i++;
                            }
                            activity.setTabSwitch(R.id.frame_layout_entermoxie_children);
                        } else {
                            Toast.makeText(getContext(), R.string.fm_spa_vocabulary_null_in_lesson_from_to, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case R.id.online_pay:
                dialog.dismiss();
                Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                // Opens PayDemoActivity with the extra "ProductId" set to "6".
                Intent PayDemoPage = new Intent(getActivity(), PayDemoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ProductId", "6");
                PayDemoPage.putExtras(bundle);
                startActivity(PayDemoPage);
                break;
            case R.id.pay_cancel:
                dialog.dismiss();
                break;
            // These ids belong to DialogUtil's dialogs (the single-button dialog's btn_alone, the
            // titled dialog's btn_right1/btn_left1), so they close the shared DialogUtil dialog
            // rather than the payment dialog.
            case R.id.btn_alone:
            case R.id.btn_right1:
            case R.id.btn_left1:
                DialogUtil.dismissDialog();
                break;
        }
    }

    /**
     * Hides every fragment the manager returns in one committed transaction; the list is also kept
     * in the fragments field.
     */
    public void hideFragments(FragmentManager fragmentManager) {
        fragments = fragmentManager.getFragments();
        FragmentTransaction newTransaction = fragmentManager
                .beginTransaction();
        for (int index = 0; index < fragments.size(); ++index) {
            newTransaction.hide(fragments.get(index));
        }
        newTransaction.commit();
    }

    /**
     * Stores the login preferences and child fragment manager, then hides all child fragments. It
     * stops early when the manager reports a null fragment list.
     */
    public final void initLoginState() {
        loginPrefs = getActivity().getSharedPreferences("Logininfo",
                Context.MODE_PRIVATE);
        childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction();

        fragments = childFragmentManager.getFragments();
        if (fragments == null) {
            return;
        }

        hideFragments(childFragmentManager);

        fragments.size();
        loginPrefs.getBoolean("mLogin", true);
        loginPrefs.getString("data", "");
    }

    /**
     * Builds a new dialog on every call and replaces the dialog field. Both buttons route back to
     * onClick, which dismisses whichever dialog was stored last.
     */
    public final void showPayDialog(LayoutInflater inflater) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        dialog = builder.create();
        View view = inflater.inflate(R.layout.payment_selection, null);

        payButton = (Button) view.findViewById(R.id.online_pay);
        cancelButton = (Button) view.findViewById(R.id.pay_cancel);

        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


        dialog.setView(view);
        dialog.show();
    }
}
