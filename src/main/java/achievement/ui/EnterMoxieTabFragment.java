/*
 * Drives a practice-mode picker screen. Tapping the optional or interactive panel stores the
 * chosen mode under moxieMode in the Tabinfo preferences and asks the host MainActivity to switch
 * tabs. The random panel opens a settings dialog whose three spinners feed fromLesson, toLesson
 * and wordCount through the inner listeners. Confirming that dialog reloads the book table, may
 * open a pay-to-unlock dialog for lessons past 15, checks the range, loads the matching word ids,
 * draws the requested number at random and marks them in selectedFlags by word id before switching
 * tabs. Both results are read back through getSelectedFlags and getWordCount.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.moxiepai.MainActivity;
import com.wellarix.co.tech.zcxy.moxiepai.PayDemoActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import app.base.BaseFragment;
import app.database.BookDao;
import app.database.VocabularyTableDBHelper;
import app.dialog.DialogHelper;
import app.model.BookRecord;
import app.model.VocabularyWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class EnterMoxieTabFragment extends BaseFragment implements View.OnClickListener {
    public LinearLayout optionalModeLayout;
    public LinearLayout interactiveModeLayout;
    public LinearLayout randomModeLayout;
    public LinearLayout modeDescriptionLayout;
    public Button confirmPayButton;
    public Button cancelPayButton;
    /**
     * Tabinfo preferences: moxieMode is written on mode taps, while CurrentFreeStatus and Lock are
     * read to decide whether lessons past 15 need payment.
     */
    public SharedPreferences tabPrefs;

    /**
     * Set by the spinner listeners and 0 until a non-empty item is picked; the confirm step
     * rejects a 0 bound.
     */
    public int fromLesson = 0;
    public int toLesson = 0;
    public int wordCount = 0;
    public EnterMoxieTabFragment.FromLessonSelectListener fromLessonListener;
    public EnterMoxieTabFragment.ToLessonSelectListener toLessonListener;
    public EnterMoxieTabFragment.WordCountSelectListener wordCountListener;
    /**
     * Count actually marked in selectedFlags, the smaller of wordTotal and wordCount, set on
     * confirm and returned by getWordCount.
     */
    public Integer wordCountValue = 0;

    /**
     * Loaded from resources in onCreateView, then replaced by loadBookData with "1" up to the
     * book's lesson count whenever a valid book row exists.
     */
    public String lessonNoFromArray[];
    public String lessonNoToArray[];
    public String wordCountArray[];
    public LayoutInflater layoutInflater;
    /**
     * Only the most recently built pay dialog is kept, and the pay buttons dismiss that one.
     */
    public AlertDialog payDialog;
    /**
     * Overwritten for each book row in loadBookData, so it ends up holding the last row's
     * lockStatus.
     */
    public int bookLockFlag = 0; //是否所有书籍都已解锁标志
    public BookDao bookDao; //操作book表的数据库类对象
    public VocabularyTableDBHelper wordDao; //操作VocabularyTable表的数据库类对象

    public int wordTotal = 0;
    /**
     * Ascending by word id; only the first wordTotal entries are filled, and the rest stay 0.
     */
    public int[] wordIds;  //wordIds:search from  db,range:Start_ID - End_ID
    //按单词id标记随机模式下被选中的单词，选中为1
    public byte[] selectedFlags = new byte[WORDARRAYCAPACITY];
    //random选择模式使用的数组
    public int[] selectedIds;
    public FragmentManager childFragmentManager;
    public List<Fragment> fragments = new ArrayList<>();

    //用户个人信息存储
    public SharedPreferences loginPrefs;
    public View rootView;

    /**
     * The flag array is cleared and selectedIds gets room for WORDCOUNTCAPACITY ids; confirm later
     * replaces selectedIds with an array of the exact size.
     */
    public EnterMoxieTabFragment() {
        // Required empty public constructor
        int i = 0;
        for (i = 0; i < WORDARRAYCAPACITY; i++)
            selectedFlags[i] = 0;
        selectedIds = new int[WORDCOUNTCAPACITY];
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        tabPrefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
        // Kept so the spinner listeners and the confirm step can inflate the pay dialog later.
        layoutInflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_enter_moxie_tab, container, false);
        // Hides any child fragments before the panels are wired.
        refreshFragments();
        optionalModeLayout = (LinearLayout) rootView.findViewById(R.id.ll_optional_mode);
        optionalModeLayout.setOnClickListener(this);

        interactiveModeLayout = (LinearLayout) rootView.findViewById(R.id.ll_interactive_mode);
        interactiveModeLayout.setOnClickListener(this);

        randomModeLayout = (LinearLayout) rootView.findViewById(R.id.ll_random_mode);
        randomModeLayout.setOnClickListener(this);

        // Resource defaults for the three spinners; loadBookData below may replace the two lesson
        // arrays.
        lessonNoFromArray = getResources().getStringArray(R.array.random_mode_set_lessonNo_from);
        lessonNoToArray = getResources().getStringArray(R.array.random_mode_set_lessonNo_to);
        wordCountArray = getResources().getStringArray(R.array.random_mode_set_wordcnt);

        //更新课程下拉列表框范围
        if (!loadBookData()) {
            Log.d("EntermoxieTabFragment", "数据库更新下拉列表框课程范围失败");
        }

        //设置起始课程号变化监听事件处理对象
        fromLessonListener = new FromLessonSelectListener();
        toLessonListener = new ToLessonSelectListener();
        wordCountListener = new WordCountSelectListener();

        modeDescriptionLayout = (LinearLayout) rootView.findViewById(R.id.ll_mode_description);
        modeDescriptionLayout.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        //用户信息存储
        refreshFragments();
    }

    @Override
    public void onClick(View v) {

        // The host must be a MainActivity, because every mode tap ends with its setTabSwitch.
        MainActivity activity = (MainActivity) getActivity();
        SharedPreferences.Editor editor;
        switch (v.getId()) {
            // commit writes the mode synchronously, so it is stored before the tab switch is asked
            // for.
            case R.id.ll_optional_mode:
                editor = tabPrefs.edit();
                editor.putString("moxieMode", "optional");
                editor.commit();
                activity.setTabSwitch(R.id.ll_optional_mode);
                break;
            case R.id.ll_interactive_mode:
                editor = tabPrefs.edit();
                editor.putString("moxieMode", "interactive");
                editor.commit();
                activity.setTabSwitch(R.id.ll_interactive_mode);
                break;
            // The settings dialog gets this fragment as its button handler and the three listeners
            // for its spinners.
            case R.id.ll_random_mode:
                DialogHelper.showRandomModeSetDialog(getContext(), lessonNoFromArray, lessonNoToArray, wordCountArray,
                        this, this, fromLessonListener, toLessonListener, wordCountListener);
                break;
            case R.id.ll_mode_description:
                DialogHelper.showModeDescriptionDialog(getContext(), this);
                break;
            // Buttons of the tip dialog shown for a reversed lesson range.
            case R.id.btn_cancel:
            case R.id.btn_confirm:
                DialogHelper.dismissDialog();
                break;
            case R.id.btn_ModeDescriptionBack:
                DialogHelper.dismissDialog();
                break;
            case R.id.btn_RandomModeSetCancel:
                DialogHelper.dismissDialog();
                break;
            // The book table is reread first, so bookLockFlag and the lesson arrays are current
            // before the gate test.
            case R.id.btn_RandomModeSetOk:
                int i;
                //在点击确定按钮时，获取选中的课程范围，再决定如何更新本地的练习单词集
                //更新选中的复习课程范围
                if (!loadBookData()) {
                    Log.d("EntermoxieTabFragment", "数据库更新下拉列表框课程范围失败");
                }
                //在点击确定按钮时，获取用户指定的课程范围
                //因为没有开通付费，所以不能选15课以后的课程
                int CurrentFreeStatus = tabPrefs.getInt("CurrentFreeStatus", 1);
                Boolean tempLock = tabPrefs.getBoolean("Lock", false);
                // Payment is skipped only when Lock is true and bookLockFlag is non-zero together.
                if ((fromLesson > 15 || toLesson > 15) && !(tempLock && bookLockFlag != 0) && CurrentFreeStatus == 0) {
                    showPayDialog(layoutInflater);
                    break;
                }

                // From here on, every outcome, including the error toasts below, closes the
                // settings dialog.
                DialogHelper.dismissDialog();

                if ((fromLesson <= 0) || (toLesson <= 0)) {

                    Toast.makeText(getContext(), R.string.Random_Mode_Warning, Toast.LENGTH_LONG).show();
                    break;
                } else if (fromLesson > toLesson) {
                    DialogHelper.showTipDialog(getContext(), "温馨提示",
                            "所选起始课程号应小于截止课程号", this, this);
                    break;
                }
                // The requested count may not exceed WORDCOUNTCAPACITY (60).
                if (wordCount > WORDCOUNTCAPACITY) {
                    Toast.makeText(getContext(), R.string.Random_Mode_SetWordCntTooLarge, Toast.LENGTH_LONG).show();
                    break;
                }
                //用fromLesson和toLesson查询word_id的范围，并直接把结果存放在实例对象数据成员wordIds中，并记录一共所查询到的单词数量
                if (!loadWordIds(fromLesson, toLesson)) {
                    Toast.makeText(getContext(), R.string.Random_Mode_GetWordIDRange_Warning, Toast.LENGTH_LONG).show();
                    break;
                }
                //如果所选课程范围内的单词数少于学员设置的单词数，那么以所有单词作为练习单词候选集进行记录，并弹出警告对话框
                if (wordTotal <= wordCount) {//如果所选课程范围总单词数小于等于设置的随机测试或训练单词数量，那么随机训练或者测试单词数就是wordTotal
                    Toast.makeText(getContext(), R.string.Random_Mode_WordCntNotEnough_Warning, Toast.LENGTH_LONG).show();
                    //生成选中单词整型数组wordIds[0]~wordIds[wordTotal-1]
                    selectedIds = new int[wordTotal];
                    // wordIds is already ascending from the word_id asc query, so this copy needs
                    // no sort.
                    for (i = 0; i < wordTotal; i++) {
                        selectedIds[i] = wordIds[i];
                    }
                    wordCountValue = wordTotal;
                } else {//如果所选课程范围单词数大于用户设置的随机测试或训练单词数量，那么就随机选择wordCount个单词
                    //从wordIds中随机选出wordCount个不重复的单词id，存入selectedIds并排序
                    selectedIds = pickRandomIds(wordCount, wordTotal, wordIds);
                    wordCountValue = wordCount;
                    // The marking loop below walks flags and ids in one pass and needs ascending
                    // ids.
                    Arrays.sort(selectedIds);
                }
                // Flags from an earlier confirm are cleared, so only this draw stays marked.
                for (i = 0; i < WORDARRAYCAPACITY; i++) {
                    selectedFlags[i] = 0;
                }
                i = 0;
                int j = 0;
                // Example: selectedIds {3, 7} and wordCountValue 2: i = 3 sets flag 3 and j
                // becomes 1, and i = 7 sets flag 7 and j becomes 2, which ends the loop. Ids of
                // 2501 or more are never marked.
                while ((i < WORDARRAYCAPACITY) && (j < wordCountValue)) {
                    if (i == selectedIds[j]) {
                        selectedFlags[i] = 1;
                        j = j + 1;
                    }
                    i = i + 1;
                }
                activity.setTabSwitch(R.id.ll_random_mode);
                break;
            case R.id.btn_cancel_pay:
                payDialog.dismiss();
                break;
            case R.id.btn_confirm_pay:
                // Starts the payment screen with a product id extra in the bundle.
                payDialog.dismiss();
                Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                Intent intent1;
                intent1 = new Intent(getActivity(), PayDemoActivity.class);
                //调用支付接口
                Bundle extras = new Bundle();
                extras.putString("ProductId", "6");
                intent1.putExtras(extras);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Builds a new dialog on each call, whose two buttons are routed back to onClick as
     * btn_confirm_pay and btn_cancel_pay.
     */
    public final void showPayDialog(LayoutInflater inflater) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        payDialog = builder.create();
        View layout_pay_to_unlock = inflater.inflate(R.layout.dialog_pay_to_unlock, null);
        confirmPayButton = (Button) layout_pay_to_unlock.findViewById(R.id.btn_confirm_pay);
        cancelPayButton = (Button) layout_pay_to_unlock.findViewById(R.id.btn_cancel_pay);
        confirmPayButton.setOnClickListener(this);
        cancelPayButton.setOnClickListener(this);
        payDialog.setView(layout_pay_to_unlock);
        payDialog.show();
    }

    //负责对起始课程号发生变化的监听事件进行处理
    public class FromLessonSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the current array, which may have been rebuilt by loadBookData,
            // and empty entries are ignored.
            String FromLessonNo = lessonNoFromArray[position];
            if (!FromLessonNo.equals("")) {
                fromLesson = Integer.parseInt(FromLessonNo);
                // Rereading the book table refreshes bookLockFlag before the gate test below.
                if (!loadBookData()) {
                    Log.d("EntermoxieTabFragment", "数据库更新下拉列表框课程范围失败");
                }
                int CurrentFreeStatus = tabPrefs.getInt("CurrentFreeStatus", 1);
                Boolean tempLock = tabPrefs.getBoolean("Lock", false);
                // The same gate as on confirm, tested here on the start lesson alone so the pay
                // dialog appears while choosing.
                if (fromLesson > 15 && !(tempLock && bookLockFlag != 0) && CurrentFreeStatus == 0) {
                    showPayDialog(layoutInflater);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Shows a fixed debug text when the spinner loses its selection.
            Toast.makeText(EnterMoxieTabFragment.this.getContext(),"FromLessonNo_onNothingSelected",Toast.LENGTH_LONG).show();
        }
    }

    //负责对截止课程号发生变化的监听事件进行处理
    public class ToLessonSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String ToLessonNo = lessonNoToArray[position];
            if (!ToLessonNo.equals("")) {
                toLesson = Integer.parseInt(ToLessonNo);
                if (!loadBookData()) {
                    Log.d("EntermoxieTabFragment", "数据库更新下拉列表框课程范围失败");
                }
                int CurrentFreeStatus = tabPrefs.getInt("CurrentFreeStatus", 1);
                Boolean tempLock = tabPrefs.getBoolean("Lock", false);
                // Same gate as the start-lesson listener, applied to the end lesson.
                if (toLesson > 15 && !(tempLock && bookLockFlag != 0) && CurrentFreeStatus == 0) {
                    showPayDialog(layoutInflater);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    //负责对单词数发生变化的监听事件进行处理
    public class WordCountSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only wordCount changes here; no gate or table read.
            String WordCountNo = wordCountArray[position];
            if (!WordCountNo.equals(""))
                wordCount = Integer.parseInt(WordCountNo);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Queries words whose lesson_NO lies in from..to, sorted by word_id, and fills wordIds and
     * wordTotal; returns false only when the query gives null or no rows.
     */
    public final boolean loadWordIds(int from, int to) {
        ArrayList<VocabularyWord> ids;
        boolean retCode = true;
        wordDao = VocabularyTableDBHelper.getInstance(getContext(), 1);
        //打开数据库
        wordDao.openReadable();
        //查询所选课程范围内的单词，按word_id升序
        ids = wordDao.queryWordsOrdered(String.format("lesson_NO between '%d' and '%d'", from, to), "word_id asc");
        //关闭数据库
        wordDao.closeDatabase();
        if (ids != null && ids.size() > 0) {
            int i;
            //wordIds:search from  db,range:Start_ID - End_ID
            Log.d("EntermoxieTabFragment", String.format("数据库VocabularyTable查询到%d条记录：", ids.size()));
            // Rows whose search flag is set are skipped, and the other ids are packed at the front.
            //形象地说，就是有几个记录的search标志为1，就使目标单词数少几个。
            wordIds = new int[ids.size()];
            // Example: 5 rows with 2 of them flagged give wordTotal 3, so wordIds holds 3 ids
            // followed by two zeros.
            wordTotal = 0;
            for (i = 0; i < ids.size(); i++) {
                VocabularyWord word = ids.get(i);
                // Rows with a non-zero searchFlag are dropped, so the method can return true with
                // wordTotal 0.
                if (word.searchFlag != 0) {
                    continue;
                }
                wordIds[wordTotal++] = word.wordId;
            }
        } else {
            retCode = false;
            Log.d("EntermoxieTabFragment", "数据库VocabularyTable查询到的记录为空");
        }
        return retCode;
    }

    //这个函数从wordIds的前m个元素中随机选择k个不重复的单词id，并将结果保存在整型数组values[]中
    public int[] pickRandomIds(int k, int m, int[] wordIds) {
        //获取随机数生成器对象
        Random r = new Random();
        // Draws k distinct ids from wordIds[0..m-1] by retrying duplicates; it finishes only if
        // those m entries hold at least k distinct values, and the caller calls it only when m is
        // greater than k.
        int[] values = new int[k];
        int i, b;
        Boolean b0;

        //初始化数组元素到values[i] = -1
        for (i = 0; i < k; i++) {
            // Unfilled slots hold -1, so a real id of 0 is not mistaken for a duplicate of an
            // empty slot.
            values[i] = -1;
        }
        for (i = 0; i < k; i++) {
            do {
                b0 = false;
                //获取一个新的随机数b
                b = r.nextInt(m);
                // The random index is mapped to its word id, so duplicates are tested on ids, not
                // indexes.
                b = wordIds[b];
                // continue jumps to the while test, and because b0 is true the same slot is drawn
                // again.
                if (containsInt(values, b) ) {
                    b0 = true;
                    continue;
                }
                values[i] = b;
            }
            while (b0);
        }
        // Each chosen id is printed to standard output.
        for (i = 0; i < k; i++) {
            System.out.println(values[i]);
        }
        return values;
    }

    //检查数组v中是否包含值为r的元素，如果有，返回true,否则返回false
    public final boolean containsInt(int[] v, int r) {
        int i = 0;
        for (i = 0; i < v.length; i++) {
            if (v[i] == r) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flags cover word ids 0 to 2500; at most 60 words can be requested.
     */
    private static final int WORDARRAYCAPACITY = 2501;
    private static final int WORDCOUNTCAPACITY = 60;

    //返回按单词id标记是否被选中的字节数组
    public  byte[] getSelectedFlags() {
        // The live array is returned, so later confirms change what holders of it see.
        return selectedFlags;
    }

    public Integer getWordCount() {
        return wordCountValue;
    }

    //读取book表，按课程数更新课程下拉列表的选项；有无效记录或记录为空时返回false
    public final boolean loadBookData() {
        // Reads every book row, sets bookLockFlag and rebuilds the lesson arrays; returns false on
        // an empty result, any invalid row or an exception, and true otherwise.
        Boolean flag = true;
        try {
            bookDao = BookDao.getInstance(getContext(), 1);
            bookDao.openReadable();
            ArrayList<BookRecord> bookDataList = bookDao.queryBooks("1=1");
            bookDao.closeDatabase();
            // This runs before the null test below. A null list therefore throws here, is caught,
            // and the method returns false.
            Log.d("EntermoxieTabFragment", String.format("数据库BookTable查询到%d条记录", bookDataList.size()));
            if (bookDataList != null && bookDataList.size() > 0) {
                for (int i = 0; i < bookDataList.size(); i++) {
                    BookRecord Book = bookDataList.get(i);
                    // Set before the row is checked, so even an invalid last row decides the flag.
                    bookLockFlag = Book.lockStatus;
                    if (Book.unitCount <= 15) {
                        int j, l;
                        // Example: unitCount 3 and unitLessonNums 5, 5, 6 sum to 16, which must
                        // equal lessonNum for the row to count.
                        for (j = 0, l = 0; j < Book.unitCount; j++)
                            l += Book.unitLessonNums[j];
                        if (l == Book.lessonNum) {
                            // Each valid row replaces both arrays, so the last valid row decides
                            // the spinner range.
                            lessonNoFromArray = new String[Book.lessonNum];
                            lessonNoToArray = new String[Book.lessonNum];
                            for (j = 0; j < Book.lessonNum; j++) {
                                lessonNoFromArray[j] = Integer.toString(j + 1);
                                lessonNoToArray[j] = Integer.toString(j + 1);
                            }
                            // Skips the flag reset below; only invalid rows reach it.
                            continue;
                        } else {
                            Log.d("EntermoxieTabFragment", "\n数据库BookTable中各单元的课程数unitN_lesson_num累加之和与单元课程数lesson_num不一致错误");
                        }
                    } else {
                        Log.d("EntermoxieTabFragment", "数据库BookTable中unit_count超过最大值15错误");
                    }
                    // An invalid row makes the result false but does not stop the remaining rows.
                    flag = false;
                }
            } else {
                Log.d("EntermoxieTabFragment", "数据库BookTable中查询到的记录为空");
                return false;
            }
        } catch (Exception e) {
            Log.d("EntermoxieTabFragment", "data base access exception");
            flag = false;
        }
        return flag;
    }

    /**
     * Replaces the fragments field with the manager's list and hides every entry in one
     * transaction.
     */
    public void hideAllFragments(FragmentManager mFragmentManager) {
        fragments = mFragmentManager.getFragments();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            //获取管理器所有的Fragment并遍历隐藏
            Fragment mFragment = fragments.get(i);
            mFragmentTransaction.hide(mFragment);
        }
        // One commit applies all the hides together.
        mFragmentTransaction.commit();
    }

    /**
     * Loads the Logininfo preferences and hides every child fragment; it needs an attached
     * activity and runs from both onCreateView and onResume.
     */
    public final void refreshFragments() {
        //用户信息存储
        loginPrefs = getActivity().getSharedPreferences("Logininfo", Context.MODE_PRIVATE);
        childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = childFragmentManager.beginTransaction();
        fragments = childFragmentManager.getFragments();
        // No list from the manager means nothing to hide.
        if (fragments == null) {
            return;
        }
        hideAllFragments(childFragmentManager);
        int FragmentListSize = fragments.size();
        Boolean isLogin = loginPrefs.getBoolean("mLogin", true);
        String userId = loginPrefs.getString("data", "");
    }
}
