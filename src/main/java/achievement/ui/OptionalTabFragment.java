/*
 * Shows a grid of lessons built from the book table and, below it, a grid of the chosen lesson's
 * words that the user can mark singly or all at once. Marks live in MarkedWords, indexed by word
 * id, with per-lesson counts in lessonMarkedCount and a running total in selectedCourseNumber
 * shown on the activity's basket badge. onCreate sets the shared prefs, then onCreateView inflates
 * the root and reloadPage builds both grids and wires their clicks. Picking a lesson past the
 * fifteenth can open a pay dialog, and setting time_add makes the next show or resume rebuild
 * everything and clear the marks.
 */
package achievement.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.database.BookDao;
import app.database.VocabularyTableDBHelper;
import com.vocabulary.app.main.module.model.BookRecord;
import com.vocabulary.app.main.module.model.VocabularyWord;
import com.vocabulary.app.main.module.base.BaseFragment;

import com.wellarix.co.tech.zcxy.moxiepai.PayDemoActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionalTabFragment extends BaseFragment implements View.OnClickListener{
    private LayoutInflater inflater;
    private ArrayList<HashMap<String, String>> wordItems;
    private ArrayList<HashMap<String, String>> courseItems;
    private WordGridAdapter wordAdapter;
    private CourseGridAdapter courseAdapter;
    /**
     * Index of the lesson whose words are shown; it is also the slot in lessonMarkedCount that
     * marking updates.
     */
    private int selectedCourseItem = 0;
    /**
     * Total of marked words across lessons, shown on the basket badge; it is boxed, so toString
     * can feed setText.
     */
    private Integer selectedCourseNumber = 0;
    private TextView tv_lesson_title;
    private TextView tv_word_basket_number;

    View rootView = null;
    private AlertDialog dialog;
    private Button btn_confirm_pay,btn_cancel_pay;
    public PubGridViewZCXY gv_courese;
    private PubGridViewZCXY gv_word;

    /**
     * One byte per word id, 1 for marked and 0 otherwise; ids read from the word grid index it
     * directly, so they must stay within 0 to 2500.
     */
    private byte[] MarkedWords = new byte[2501];//暂定最大单词号2500
    /**
     * Count of marked words per lesson index, so lesson indices must stay below 50.
     */
    private int[] lessonMarkedCount = new int[50];//暂定最大课文数50

    /**
     * Book rows from the last loadBooks; the pay check reads the paid field of the first one.
     */
    private ArrayList<BookRecord> books = null;

    //为true时，页面重新可见时重新加载数据
    public boolean time_add = false;

    private BookDao data;
    private VocabularyTableDBHelper data1;
    private ArrayList<VocabularyWord> words = null;
    /**
     * Static and assigned in onCreate, so every instance shares it and it is null until some
     * instance has been created.
     */
    public static SharedPreferences prefs;

    public OptionalTabFragment() {
        int i;
        // A new fragment starts with no word marked and every lesson count at zero.
        for(i=0;i<2501;i++)MarkedWords[i]=0; //标识为未被选中，未被标记
        for(i=0;i<50;i++)lessonMarkedCount[i]=0; //设置数组初值为0

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept because the course click handler later passes it to showPayDialog.
        this.inflater = inflater;
        rootView = inflater.inflate(
                R.layout.fragment_optional_tab, null);
        // Runs after rootView is assigned, since reloadPage finds its grids and title inside
        // rootView.
        reloadPage();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // A rebuild clears all marks, so it runs only when time_add asks for it; resetting the
        // flag makes one request cause one rebuild.
        if(!hidden) {
            if (time_add) {
                reloadPage();
                time_add = false;
            }
            Log.d("OptionalTabFragment", "可见@@@@@@@@@@@SS");
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds only when a refresh was requested, so the marks survive a pause and resume.
        if (time_add) {
            reloadPage();
            time_add = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onCreateView, because loadWordItems and the course click handler read
        // these preferences.
        prefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    //得到用户标识的MarkedWords数组
    public byte[] getMarkedWords()
    {
        // Returns the array itself, so callers see later marks and any change they make is seen
        // here.
        return MarkedWords;
    }
    //得到用户标识的selectedCourseNumber总数
    public Integer getSelectedCourseNumber()
    {
        return selectedCourseNumber;
    }

    //刷新整个页面数据
    private void reloadPage(){
        // Starts from the first lesson with a zero total and all word marks cleared. The basket
        // badge lives in the host activity's layout, so that view must exist there.
        selectedCourseItem = 0;
        tv_word_basket_number = getActivity().findViewById(R.id.tv_word_basket_number);

        selectedCourseNumber = 0;
        for(int i=0;i<2501;i++)MarkedWords[i]=0; //标识为未被选中，未被标记
        tv_word_basket_number.setVisibility(View.INVISIBLE);
        tv_lesson_title= rootView.findViewById(R.id.tv_lesson_title);

        gv_courese =  rootView.findViewById(R.id.gv_courese);
        courseItems = new ArrayList<>();
        courseItems.clear();
        // loadBooks fills courseItems; reading item 0 just below needs at least one lesson, or it
        // throws.
        loadBooks();
        courseAdapter = new CourseGridAdapter(getContext().getApplicationContext(), courseItems, selectedCourseItem, this);
        gv_courese.setAdapter(courseAdapter);

        HashMap<String, String> item = courseItems.get(selectedCourseItem);
        tv_lesson_title.setText(item.get("lessonTitle"));

        gv_word =  rootView.findViewById(R.id.gv_word);
        wordItems = new ArrayList<>();
        loadWordItems(selectedCourseItem);
        // The adapter receives the same MarkedWords array, so words already marked show as marked.
        wordAdapter = new WordGridAdapter(getContext().getApplicationContext(), wordItems, MarkedWords);
        gv_word.setAdapter(wordAdapter);

        gv_courese.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // applyCourseHighlight sets selectedCourseItem to the clicked position before the
                // pay check, so the earlier index is saved here in case the lesson is blocked.
                int previousCourseItem = selectedCourseItem;
                applyCourseHighlight(parent,position);

                courseAdapter.setSelectedPosition(position);

                HashMap<String, String> item = courseItems.get(position);
                tv_lesson_title.setText(item.get("lessonTitle"));

                String unit = item.get("unit");
                Boolean Lock = prefs.getBoolean("Lock", false);
                // The lesson is blocked when three things all hold. Its one-based number must
                // exceed 15, Lock must be false or the first book's paid field 0, and
                // CurrentFreeStatus must be 0; the default of 1 never blocks. For example,
                // lessonNum "15" is lesson 16, blocked when CurrentFreeStatus is 0 and Lock is
                // unset.
                int currentFreeStatus = prefs.getInt("CurrentFreeStatus", 1);
                //CurrentFreeStatus=1 免费阶段(前15课免费)

                if ((Integer.parseInt(item.get("lessonNum")) +1) > 15 && (!Lock || books.get(0).paid == 0) && currentFreeStatus == 0) {
                    // When blocked, the earlier lesson index is restored and the pay dialog opens;
                    // the words shown stay those of the earlier lesson.
                    selectedCourseItem = previousCourseItem;
                    showPayDialog(inflater);
                } else {
                    courseAdapter.setSelectedPosition(position);

                    // Otherwise the clicked lesson's words replace wordItems, then both the marks
                    // and the items are handed to the word adapter before the index is committed.
                    loadWordItems(position);
                    wordAdapter.setMarkedWords(MarkedWords);
                    wordAdapter.setWordItems(wordItems);
                    selectedCourseItem = position;
                } }
        });

        gv_word.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The word id comes from the clicked row's id text, and the visibility of its mark
                // number view serves as the current marked state.
                View gridview_item = parent.getChildAt(position);

                TextView tv_t = gridview_item.findViewById(R.id.tv_words_id);
                int id_t = Integer.parseInt(tv_t.getText().toString());
                TextView tv2 = gridview_item.findViewById(R.id.tv_word_mark_number);

                if(tv2.getVisibility()==View.INVISIBLE)
                {
                    tv2.setVisibility(View.VISIBLE);
                    // Marking sets the byte, raises the lesson's count and the total, then shows
                    // the total on the basket badge.
                    MarkedWords[id_t] = 1;//置“被标识”标记

                    lessonMarkedCount[selectedCourseItem]++;//本课程单词标识的个数+1
                    selectedCourseNumber++;

                    tv_word_basket_number =  getActivity().findViewById(R.id.tv_word_basket_number);
                    tv_word_basket_number.setText(selectedCourseNumber.toString());
                    tv_word_basket_number.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Unmarking lowers the lesson count no further than zero and the total by one;
                    // the badge hides once the total is zero.
                    tv2.setVisibility(View.INVISIBLE);
                    MarkedWords[id_t] = 0;//清除“被标识”标记
                    if(lessonMarkedCount[selectedCourseItem]>0)lessonMarkedCount[selectedCourseItem]--;//本课程单词标识的个数-1
                    selectedCourseNumber--;

                    tv_word_basket_number =  getActivity().findViewById(R.id.tv_word_basket_number);
                    if(selectedCourseNumber>0) {
                        tv_word_basket_number.setText(selectedCourseNumber.toString());
                        tv_word_basket_number.setVisibility(View.VISIBLE);
                    }
                    else  tv_word_basket_number.setVisibility(View.INVISIBLE);

                    // When the lesson has no marks left, its course row's select-all label returns
                    // to the select-all text, so the next press selects all again.
                    if(lessonMarkedCount[selectedCourseItem]==0)
                    {
                        gridview_item = gv_courese.getChildAt(selectedCourseItem);
                        TextView tv_selectall = gridview_item.findViewById(R.id.tv_selectall);
                        tv_selectall.setText("全选");
                    }
                } }
        });

    }
    //注册购买弹窗
    private void showPayDialog(LayoutInflater inflater) {
        // A new dialog is built on each blocked click; both buttons route to this fragment's
        // onClick.
        dialog = new AlertDialog.Builder(getContext()).create();
        View view1 = inflater.inflate(R.layout.dialog_pay_to_unlock, null);
        btn_confirm_pay = view1.findViewById(R.id.btn_confirm_pay);
        btn_cancel_pay = view1.findViewById(R.id.btn_cancel_pay);
        btn_confirm_pay.setOnClickListener(this);
        btn_cancel_pay.setOnClickListener(this);
        dialog.setView(view1);
        dialog.show();
    }
    //从数据库读取向gv_courese重新装入新课程标识数据
    private void loadBooks() {

        try {
            // The where clause "1=1" matches every book row; the database is closed before any
            // items are built.
            data = BookDao.getInstance(getContext(), 1);
            data.openDatabase();
            books = data.queryBooksWhere("1=1");
            data.closeDatabase();
            Log.d("OptionalTabFragment", String.format("数据库BookTable查询到%d条记录", books.size()));
            if (null != books && books.size() > 0) {
                for (int d0 = 0; d0 < books.size(); d0++) {
                    BookRecord book = books.get(d0);
                    // Books with more units than MAX_UNIT_NUM, or whose per-unit lesson counts do
                    // not add up to lessonCount, are logged and skipped.
                    if (book.unitCount > book.MAX_UNIT_NUM)
                    {
                        Log.d("OptionalTabFragment", "数据库BookTable中unit_count超过最大值15错误");
                        continue;
                    }
                    int lesson_sum = 0;
                    int[] lesson_sum_of_unit = new int[book.unitCount];
                    // lesson_sum_of_unit holds running totals: unit lesson counts {3, 4} give {3,
                    // 7}, and the last total must equal lessonCount.
                    for (int d1 = 0; d1 < book.unitCount; d1++) {
                        lesson_sum += book.unitLessonCounts[d1];
                        lesson_sum_of_unit[d1] = lesson_sum;
                    } //用于计算单元各课时总和
                    if (lesson_sum != book.lessonCount) {
                        Log.d("OptionalTabFragment", "数据库BookTable中各单元的课程数unitN_lesson_num累加之和与单元课程数lesson_num不一致错误");
                        continue;
                    }
                    String assignedUnitName;
                    for (int lessonIndex = 0; lessonIndex < book.lessonCount; lessonIndex++) //从课程0开始逐课循环
                    {
                        // Each lesson takes the first unit whose running total reaches its
                        // one-based number. With totals {3, 7}, lesson index 4 is lesson 5, which
                        // is above 3 and at most 7, so it gets the second unit's name.
                        assignedUnitName = "第一单元"; //课程既定单元名称初始值
                        if ((lessonIndex + 1) <= lesson_sum_of_unit[0])
                            assignedUnitName = "第一单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[1]) assignedUnitName = "第二单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[2]) assignedUnitName = "第三单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[3]) assignedUnitName = "第四单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[4]) assignedUnitName = "第五单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[5]) assignedUnitName = "第六单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[6]) assignedUnitName = "第七单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[7]) assignedUnitName = "第八单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[8]) assignedUnitName = "第九单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[9]) assignedUnitName = "第十单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[10]) assignedUnitName = "第十一单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[11]) assignedUnitName = "第十二单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[12]) assignedUnitName = "第十三单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[13]) assignedUnitName = "第十四单元";
                        else if ((lessonIndex + 1) <= lesson_sum_of_unit[14]) assignedUnitName = "第十五单元";
                        HashMap<String, String> map = new HashMap<>();
                        // Each row carries the display texts "course" and "unit", the zero-based
                        // "lessonNum" read by the pay check, and the title shown above the word
                        // grid.
                        map.put("course", "第 " + (lessonIndex + 1) + " 课"); //课程名称初值"第 n 课"
                        map.put("unit", assignedUnitName);
                        map.put("lessonNum", String.valueOf(lessonIndex));
                        map.put("lessonTitle", book.lessonTitles[lessonIndex]);
                        // Inserted at lessonIndex, so a single book's lessons end up in lesson
                        // order.
                        courseItems.add(lessonIndex, map);
                    }
                }
            } else {
                Log.d("OptionalTabFragment", "数据库BookTable中查询到的记录为空");
            } } catch (Exception e) {
            // Any failure is only logged, leaving courseItems with whatever rows were added before
            // it.
            Log.d("OptionalTabFragment", "data base access exception");
        } }
    //从数据库读取向gv_word重新装入新单词标识数据
    private void loadWordItems(int position_line)//针对定课号position的数据加载
    {
        try {
            data1 = VocabularyTableDBHelper.getInstance(getContext(), 1);
            data1.openReadable();
            // Lessons in the table are numbered from 1 while grid positions start at 0, hence
            // position_line + 1.
            words = data1.queryWordsWhere((String.format("lesson_NO='%d'", position_line + 1)));
            data1.closeDatabase();
            wordItems.clear(); //先清除旧有数据
            if (null != words && words.size() > 0) {
                int wordIndex = 0;
                Log.d("OptionalTabFragment", String.format("数据库VocabularyTable查询到%d条记录：", words.size()));
                // In "interactive" mode, user-defined words (userDefined not 0) are listed first.
                // In every mode, words with userDefined 0 follow, so outside that mode only those
                // appear.
                String qq = prefs.getString("moxieMode", "");
                if (qq.equals("interactive")) {
                    for (int i = 0; i < words.size(); i++) {
                        VocabularyWord word = words.get(i);
                        if (word.userDefined != 0) {
                            HashMap<String,String> map=new HashMap<>();
                            // Values are stored as strings under the keys id, dictation, word and
                            // userdefined, in the form the word grid reads them.
                            map.put("id",Integer.valueOf(word.id).toString());
                            map.put("dictation",Integer.valueOf(word.dictation).toString());
                            map.put("word",word.spelling);
                            map.put("userdefined",Integer.valueOf(word.userDefined).toString());
                            wordItems.add(wordIndex,map);
                            wordIndex++;
                        } }
                } for (int i = 0; i < words.size(); i++) {
                VocabularyWord word = words.get(i);
                if (word.userDefined == 0) {
                    HashMap<String,String> map=new HashMap<>();
                    map.put("id",Integer.valueOf(word.id).toString());
                    map.put("dictation",Integer.valueOf(word.dictation).toString());
                    map.put("word",word.spelling);
                    map.put("userdefined",Integer.valueOf(word.userDefined).toString());
                    wordItems.add(wordIndex,map);
                    wordIndex++;
                }
            } } else {
                Log.d("OptionalTabFragment", "数据库VocabularyTable查询到的记录为空");
            } } catch (Exception e) {
            // Failures are only logged; wordItems then holds whatever was cleared or added before
            // the error.
            Log.d("OptionalTabFragment", "data base access exception");
        } }

    @Override
    public void onClick(View v) {
        // Handles the two pay-dialog buttons. Cancel only dismisses the dialog; confirm dismisses
        // it, shows a toast and starts PayDemoActivity with a "ProductId" extra.
        switch (v.getId()) {
            case R.id.btn_cancel_pay: //取消
                dialog.dismiss();
                break;
            case R.id.btn_confirm_pay: //支付
                dialog.dismiss();
                Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), PayDemoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ProductId", "6");
                //将Bundle添加至Intent
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
    /**
     * Called by CourseGridAdapter when a lesson row's select-all label is clicked. The label's own
     * text is the state: each press switches it between the select-all and cancel texts, then
     * applies the matching action to the word grid's child rows.
     */
    public void toggleSelectAll(View v, int position) {
        if(v.getId()==R.id.tv_selectall){
            TextView tv_t = (TextView) v;
            if ("全选".contentEquals(tv_t.getText())) {
                tv_t.setText("取消");
                for (int i = 0;
                     i < wordItems.size(); i++) {
                    View gridview_item = gv_word.getChildAt(i);
                    TextView tv1_t = gridview_item.findViewById(R.id.tv_words_id);
                    int tv1_id = Integer.parseInt(tv1_t.getText().toString());
                    TextView tv2_t = gridview_item.findViewById(R.id.tv_word_mark_number);
                    {
                        // Only unmarked words raise the total, so words already marked one by one
                        // are not counted twice. Afterwards the lesson count is set to the full
                        // number of words.
                        if( MarkedWords[tv1_id]==0) {
                            tv2_t.setVisibility(View.VISIBLE);//向下执行象征性标识词被选中
                            MarkedWords[tv1_id] = 1;//置“被标识”标记
                            selectedCourseNumber++;
                        }
                        tv_word_basket_number =  getActivity().findViewById(R.id.tv_word_basket_number);
                        tv_word_basket_number.setText(selectedCourseNumber.toString());
                        tv_word_basket_number.setVisibility(View.VISIBLE);
                    } } lessonMarkedCount[selectedCourseItem] = wordItems.size();//本课程单词全部被标识
            }
            else {
                tv_t.setText("全选");
                for (int i = 0;
                     i < wordItems.size(); i++) {
                    View gridview_item = gv_word.getChildAt(i);
                    TextView tv1_t = gridview_item.findViewById(R.id.tv_words_id);
                    int tv1_id = Integer.parseInt(tv1_t.getText().toString());
                    TextView tv2_t = gridview_item.findViewById(R.id.tv_word_mark_number);
                    {
                        // Every mark view is hidden, but counts drop only for words that were
                        // marked, and each count is held at zero or more.
                        tv2_t.setVisibility(View.INVISIBLE);
                        if( MarkedWords[tv1_id]==1) {
                            MarkedWords[tv1_id] = 0;//清除“被标识”标记
                            if (lessonMarkedCount[selectedCourseItem] > 0)
                                lessonMarkedCount[selectedCourseItem]--;//本课程单词标识的个数-1
                            if(selectedCourseNumber > 0)selectedCourseNumber--;
                        }
                        tv_word_basket_number =  getActivity().findViewById(R.id.tv_word_basket_number);
                        if(selectedCourseNumber>0) {
                            tv_word_basket_number.setText(selectedCourseNumber.toString());
                            tv_word_basket_number.setVisibility(View.VISIBLE);
                        }
                        else  tv_word_basket_number.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
    /**
     * Applies the same highlighted and gray styling as CourseGridAdapter.getView directly to the
     * grid's current child views, because changing the adapter's stored position does not redraw
     * them.
     */
    private void applyCourseHighlight(AdapterView<?> parent,int position)
    {
        {
            try {
                // Set here, before the pay check; onItemClick restores the earlier lesson when the
                // chosen one is locked.
                selectedCourseItem = position;

                for (int i = 0;
                     i < parent.getCount(); i++) {
                    View gridview_item = parent.getChildAt(i);
                    final TextView tv_course = gridview_item.findViewById(R.id.tv_courses);
                    final TextView tv_unit = gridview_item.findViewById(R.id.tv_unit);
                    final TextView tv_selectall = gridview_item.findViewById(R.id.tv_selectall);

                    final LinearLayout view_line = gridview_item.findViewById(R.id.ll_courese_green_line);
                    final LinearLayout view_unit_line = gridview_item.findViewById(R.id.ll_courese_unit_bg);
                    final LinearLayout view_course_line = gridview_item.findViewById(R.id.ll_courese_bg);

                    if(position == i){
                        view_line.setVisibility(View.VISIBLE);
                        tv_selectall.setVisibility(View.VISIBLE);

                        view_course_line.setBackground(getContext().getDrawable(R.color.colorWhite));
                        tv_course.setTextColor(getContext().getColor(R.color.colorgreen_009900));
                        view_unit_line.setBackground(getContext().getDrawable(R.color.colorgreen_009900));
                        tv_unit.setTextColor(getContext().getColor(R.color.colorWhite));

                    }else{
                        view_line.setVisibility(View.INVISIBLE);
                        tv_selectall.setVisibility(View.INVISIBLE);
                        view_course_line.setBackground(getContext().getDrawable(R.color.colorgray_F2));
                        tv_course.setTextColor(getContext().getColor(R.color.colorgray_BC));
                        view_unit_line.setBackground(getContext().getDrawable(R.color.colorWhite));
                        tv_unit.setTextColor(getContext().getColor(R.color.colorgray_BC));

                    }


                } } catch (Exception e) {
                // A failure while restyling is only logged, which can leave the rows partly
                // styled.
                Log.d("OptionalTabFragment", "data base access exception");
            } }
    }
}
