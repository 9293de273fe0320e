/*
 * Shows a two-part lesson picker: a grid of lessons built from the book table and a grid of that
 * lesson's words read from the vocabulary table. The user marks words one by one or a whole lesson
 * at a time. Selection state lives in fields shared by both grids' click handlers and the
 * select-all handler: a per-word flag array indexed by word ID, a per-lesson counter and a running
 * total. The total is shown in a counter view that belongs to the host activity. Lessons past the
 * fifteenth can open an upgrade dialog instead of loading words, depending on values in
 * SharedPreferences, and confirming that dialog starts PayDemoActivity.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.annotation.SuppressLint;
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

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.db.BookTableHelper;
import app.db.VocabularyTableHelper;
import app.model.Book;
import app.model.VocabularyWord;
import app.ui.listadapter.CourseUnitAdapter;
import app.ui.listadapter.WordListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lesson grid's adapter receives this instance and the word grid's adapter receives the
 * selectedFlags array itself. Both therefore see selection changes made here without a copy being
 * passed back.
 */
public class OptionalTabFragment extends BaseFragmentZCXY implements View.OnClickListener {
    /**
     * Each entry holds the keys course, unit, lessonNum (zero-based) and lessonTitle, which
     * loadBooks fills. The lesson click handler reads lessonNum and lessonTitle from it.
     */
    public ArrayList<HashMap<String, String>> lessonList;// 课程列表
    /**
     * Each entry holds the keys id, dictation, word and userdefined, all as strings, which
     * loadWords fills. Its order is the order the word grid shows.
     */
    public ArrayList<HashMap<String, String>> wordList;// 生词列表
    public ArrayList<Book> bookList;
    public ArrayList<VocabularyWord> vocabList;

    public TextView titleView;
    public PubGridViewZCXY lessonGrid;
    public PubGridViewZCXY wordGrid;
    public WordListAdapter wordAdapter;
    public CourseUnitAdapter lessonAdapter;
    /**
     * This is a position in lessonList and the word grid, not a unit number. It also indexes
     * unitSelectedCounts, so it must stay below 50.
     */
    public int currentUnit=0; //当前选中单元
    /**
     * Indexed directly by word ID, so IDs must fall in 0 to 2500. A value of 1 means the word is
     * selected. The same array object is handed to WordListAdapter.
     */
    public byte[] selectedFlags = new byte[2501];//选中标志
    /**
     * Holds one counter per lesson position. The select-all handler and the deselect path use it
     * to know when a lesson has no selected words left.
     */
    public int[] unitSelectedCounts = new int[50];//每个单元选中的单词数
    /**
     * Running total across all lessons, shown in the activity's counter view. Only setupViews
     * resets it.
     */
    public Integer selectedCount=0;//选中的单词总数
    public TextView counterView;//单词选择计数框
    public LayoutInflater inflater;
    public AlertDialog payDialog;
    public Button cancelButton;
    public Button payButton;
    /**
     * Set from outside this class. onHiddenChanged reads it and rebuilds the views once, the next
     * time the fragment becomes visible.
     */
    public boolean refreshPending=false;

    /**
     * Static and assigned in onCreate. Every handler that reads the lock, free-status or mode keys
     * depends on onCreate having run first.
     */
    public static SharedPreferences sharedPrefs;

    public View rootView;
    public VocabularyTableHelper vocabDb;
    public BookTableHelper bookDb;

    /**
     * Java already zero-fills new arrays, so these loops leave the arrays in the same state they
     * start in.
     */
    public OptionalTabFragment() {
        for(int i=0;i< 2501;++i) selectedFlags[i]=0;
        for(int i=0;i< 50;++i) unitSelectedCounts[i]=0;
    }
    public byte[] getSelectedFlags(){
        return selectedFlags;
    }
    public Integer getSelectedCount(){ return  selectedCount;}
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file opened here is where the lesson click handler reads Lock and CurrentFreeStatus
        // and where loadWords reads moxieMode.
        sharedPrefs= getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater=inflater;
        rootView = inflater.inflate(R.layout.fragment_optional_tab, null);
        // onResume rebuilds only when a refresh was requested, so the selection survives a
        // pause and resume.
        setupViews();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(refreshPending){
            setupViews();
            refreshPending=false;
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden)
            {
                // A fragment that is only hidden and shown does not get onResume, so this flag is
                // the path for a rebuild requested while the fragment was hidden.
                if(refreshPending){
                    setupViews();
                    refreshPending=false;
                }
                Log.d("OptionalTabFragment","可见@@@@@@@@@@@SS");
         }
    }

    public final void setupViews(){
        // Rebuilding always starts on the first lesson. Only the global flags and total are
        // cleared below; unitSelectedCounts keeps its values across calls.
        currentUnit =0;
        counterView=(TextView)getActivity().findViewById(R.id.wordSelectedCounter);
        //清空当前所有单元的选择结果
        selectedCount=0;
        // Clearing the flags before the adapters are created means the new word grid starts with
        // every tag hidden, matching the zero total.
        for(int i = 0; i< 2501; ++i) selectedFlags[i]=0;
        //隐藏选择计数器
        counterView.setVisibility(View.INVISIBLE);

        //上部：课程单元选择列表的初始化
        titleView= (TextView)rootView.findViewById(R.id.optional_tab_title);
        lessonGrid = (PubGridViewZCXY) rootView.findViewById(R.id.optional_tab_lessons);
        lessonList =new ArrayList<HashMap<String, String>>();
        lessonList.clear();
        // Fills lessonList and bookList as a side effect. The title lookup just below reads entry
        // currentUnit, which is 0, so at least one lesson must exist.
        loadBooks();
        lessonAdapter = new CourseUnitAdapter(getContext().getApplicationContext(),lessonList, currentUnit,this);
        lessonGrid.setAdapter(lessonAdapter);

        //获取当前选中的单元课程的标题
        String title=lessonList.get(currentUnit).get("lessonTitle");
        titleView.setText(title);

        //下部：该单元的词列表的初始化
        wordGrid = (PubGridViewZCXY) rootView.findViewById(R.id.optional_tab_words);
        wordList =new ArrayList<HashMap<String, String>>();
        loadWords(currentUnit); //加载生词数据，用户录入的在前面
        // The adapter is given the live flags array, so later flag changes in the click handlers
        // show up when it redraws.
        wordAdapter= new WordListAdapter(getContext().getApplicationContext(),wordList, selectedFlags);
        wordGrid.setAdapter(wordAdapter);

        //添加课程列表区域的事件处理程序
        lessonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Applies the selected colors to the tapped row and sets currentUnit to the
                // position before any lock check runs; a locked lesson gives the earlier one back.
                int previousUnit = currentUnit;
                highlightLesson(parent,position);
                lessonAdapter.setSelectedPosition(position);
                //设置显示标题
                HashMap<String,String> unitItem=lessonList.get(position);
                String textStr=unitItem.get("lessonTitle");
                titleView.setText(textStr);
                String unitStr=unitItem.get("unit");

                //第15课之后的课程根据锁定标识和当前免费状态决定是否需要升级
                Boolean locked = sharedPrefs.getBoolean("Lock",false);
                // A missing key defaults to 1, which keeps the upgrade dialog from ever opening
                // until a 0 is stored.
                int yet = sharedPrefs.getInt("CurrentFreeStatus",1);
                // lessonNum is zero-based, so adding one gives the lesson's printed number. For
                // example, the sixteenth row has lessonNum 15 and gives 16.
                int courseOrderNO=Integer.parseInt(unitItem.get("lessonNum"))+1;
                // The dialog opens only when all three hold: the lesson is past 15, the Lock flag
                // is false or the first book's locked field is 0, and CurrentFreeStatus is 0.
                // Otherwise the lesson's words load.
                if(courseOrderNO>15 && (!locked || bookList.get(0).locked == 0) && yet == 0){
                    currentUnit = previousUnit;
                    //弹出对话框让玩家决定是否升级
                    showPayDialog(inflater);
                } else {
                    // The word grid is refilled from the freshly loaded list and the shared flags.
                    // Words picked in other lessons stay flagged and show as selected if they
                    // appear again.
                    lessonAdapter.setSelectedPosition(position);
                    loadWords(position); //显示该课程的生词表
                    wordAdapter.setFlags(selectedFlags);
                    wordAdapter.setItems(wordList);
                    //将选择位置记下:第几单元
                    currentUnit =position;
                }
            }
        });

        //下部表格事件处理
        wordGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取选中单词的wordID
                View selectedView=parent.getChildAt(position);
                // The word's ID is taken from a text view inside the tapped row rather than from
                // wordList. The row's layout must therefore keep mywordlist_listitem_id holding a parseable
                // integer.
                TextView idView=(TextView) selectedView.findViewById(R.id.mywordlist_listitem_id);
                int wordID=Integer.parseInt(idView.getText().toString());
                //获取“选中”标志视图控件
                TextView tagView=(TextView)selectedView.findViewById(R.id.mywordlist_listitem_key);

                //设置选中标志:flags==0：未选中，flags=1：已选中
                if (tagView.getVisibility() == View.INVISIBLE) {//选中
                    //显示选中标志
                    tagView.setVisibility(View.VISIBLE);
                    // The tag's visibility is the source of truth for the toggle. The flag, unit
                    // count and total are brought into line with it on each branch.
                    selectedFlags[wordID]=1;
                    //设置当前单元选中数量，计数自增
                    unitSelectedCounts[currentUnit]++;

                    //更新选中的数目
                    selectedCount++;

                    //显示选中数目
                    counterView= (TextView)getActivity().findViewById(R.id.wordSelectedCounter);
                    counterView.setText(selectedCount.toString());
                    counterView.setVisibility(View.VISIBLE);

                } else {
                    //隐藏选中标志
                    tagView.setVisibility(View.INVISIBLE);
                    selectedFlags[wordID]=0;
                    // The unit count is floored at zero, but the total is decremented without a
                    // floor on this path.
                    if(unitSelectedCounts[currentUnit]>0)
                        unitSelectedCounts[currentUnit]--;
                    //更新选中的数目
                    selectedCount--;

                    //显示选中数目
                    counterView= (TextView)getActivity().findViewById(R.id.wordSelectedCounter);
                    if(selectedCount>0) {
                        counterView.setText(selectedCount.toString());
                        counterView.setVisibility(View.VISIBLE);
                    } else{//全部去掉选中标志
                        counterView.setVisibility(View.INVISIBLE);
                    }
                    //如果某课全不选则显示全选标志
                    if(unitSelectedCounts[currentUnit]==0){
                        // When the current lesson has no selected words left, its row's select-all
                        // label goes back to the select-all text. toggleSelectAll then treats the
                        // next press as select-all.
                        TextView selecAllView=(TextView)lessonGrid.getChildAt(currentUnit).findViewById(R.id.course_unit_modify);
                        selecAllView.setText("全选");
                    }
                }
            }
        });
    }
    //显示支付对话框
    public final void showPayDialog(LayoutInflater inflater) {
        // A new dialog is built on every call, and both of its buttons route to this fragment's
        // onClick by view ID.
        payDialog = new AlertDialog.Builder(this.getContext()).create();
        final View view = inflater.inflate(R.layout.dialog_upgrade, null);
        payButton = (Button) view.findViewById(R.id.buy_yes);
        cancelButton = (Button)view.findViewById(R.id.buy_no);
        payButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        payDialog.setView(view);
        payDialog.show();

    }
    @SuppressLint("NewApi")
    public final void highlightLesson(AdapterView<?> parent,int position) {
        // The SuppressLint covers Context.getDrawable and Context.getColor, which need API 21 and
        // 23. Any exception in the loop is only logged, leaving later rows with their old colors.
        try{
            TextView positionTag;
            TextView titleView;
            TextView selectAllView;
            LinearLayout bkgView;
            LinearLayout tagBkgView;
            LinearLayout unitStrip;

            //将选择位置记下:第几单元
            currentUnit =position;

            //选中的view与未选中的view的显示区别操作
            for(int i=0;i<parent.getCount();++i) {
                // Rows are fetched as child views of the grid by index. Each row layout must
                // contain all six IDs looked up here or findViewById yields null and the catch
                // below ends the pass.
                View v = parent.getChildAt(i);//取得gridview里的第i个视图
                positionTag = (TextView)v.findViewById(R.id.course_unit_unit);
                titleView=(TextView)v.findViewById(R.id.course_unit_course);
                selectAllView=(TextView)v.findViewById(R.id.course_unit_modify);
                unitStrip=(LinearLayout)v.findViewById(R.id.course_unit_select_layout);
                tagBkgView=(LinearLayout)v.findViewById(R.id.course_unit_unit_tv_layout);
                bkgView=(LinearLayout) v.findViewById(R.id.course_unit_course_tv_layout);

                //如果是选中的单元，就要把选中的标志选中
                if(position==i) {
                    //选择色调显示
                    unitStrip.setVisibility(View.VISIBLE);
                    selectAllView.setVisibility(View.VISIBLE);
                    bkgView.setBackground(this.getContext().getDrawable(R.color.colorUnitTagBkg));
                    positionTag.setTextColor(this.getContext().getColor(R.color.colorTabHighLight));
                    tagBkgView.setBackground(this.getContext().getDrawable(R.color.colorTabHighLight));
                    titleView.setTextColor(this.getContext().getColor(R.color.colorUnitTagBkg));
                   }  else
                   {
                    unitStrip.setVisibility(View.INVISIBLE);
                    selectAllView.setVisibility(View.INVISIBLE);
                    bkgView.setBackground(this.getContext().getDrawable(R.color.colorLessonTabLight));
                    positionTag.setTextColor(this.getContext().getColor(R.color.colorLessonTabDark));
                    tagBkgView.setBackground(this.getContext().getDrawable(R.color.colorUnitTagBkg));
                    titleView.setTextColor(this.getContext().getColor(R.color.colorLessonTabDark));
                   }
            }
        }
        catch (Exception ex){
            Log.d("OptionalTabFragment", "data base access exception");
            return;
        }
    }
    /**
     * Acts only when v is a lesson row's select-all button. The button's current label is the
     * state: the select-all text means select every word of the current lesson, and anything else
     * means clear them all.
     */
    public void toggleSelectAll(View v,int position) {//toggle select all buttons
        if(v.getId()==R.id.course_unit_modify){
            TextView txtView=(TextView)v; //转换为文本控件
            // The label is switched first, then every row of the word grid is walked, reading each
            // word's ID from its row view.
            if("全选".equals(txtView.getText().toString())){
                //如果文本是全选，则全选
                txtView.setText("取消");
                //同步全部选择表格和下方的单词选择列表框
                for(int i=0;i< wordList.size();++i) {
                    //1.选择表格

                    //获取选中的wordID
                    View row= wordGrid.getChildAt(i);
                    TextView idView=(TextView) row.findViewById(R.id.mywordlist_listitem_id);
                    int wordId=Integer.parseInt(idView.getText().toString());
                    //获取选中的标志视图
                    TextView selectedTag=(TextView)row.findViewById(R.id.mywordlist_listitem_key);
                    // Only words not yet flagged add to the total. For example, with 8 words of
                    // which 3 are already selected, the total rises by 5.
                    if(selectedFlags[wordId]==0) {
                        selectedTag.setVisibility(View.VISIBLE);
                        selectedFlags[wordId] = 1;
                        selectedCount++;
                    }
                    counterView= (TextView)getActivity().findViewById(R.id.wordSelectedCounter);
                    counterView.setText(selectedCount.toString());
                    counterView.setVisibility(View.VISIBLE);
                }
                // After select-all the current lesson's count equals the number of words listed.
                // In the example above it becomes 8, whatever it held before.
                unitSelectedCounts[currentUnit]= wordList.size();
            }
            else {
                txtView.setText("全选");
                //如果文本是取消，则取消所有
                for(int i=0;i< wordList.size();++i) {
                    //1.选择表格

                    //获取选中的wordID
                    View row= wordGrid.getChildAt(i);
                    TextView idView=(TextView) row.findViewById(R.id.mywordlist_listitem_id);
                    int wordId=Integer.parseInt(idView.getText().toString());
                    //获取选中的标志视图
                    TextView selectedTag=(TextView)row.findViewById(R.id.mywordlist_listitem_key);
                    selectedTag.setVisibility(View.INVISIBLE);
                    // Only flagged words lower the counts, and both counters are floored at zero.
                    // The counter view is hidden once the total reaches zero.
                    if(selectedFlags[wordId]==1) {
                        selectedFlags[wordId] = 0;
                        if(unitSelectedCounts[currentUnit]>0)  unitSelectedCounts[currentUnit]--;
                        if(selectedCount>0) selectedCount--;
                    }
                    counterView= (TextView)getActivity().findViewById(R.id.wordSelectedCounter);
                    if(selectedCount>0) {
                        counterView.setText(selectedCount.toString());
                        counterView.setVisibility(View.VISIBLE);
                    }
                    else{//全部去掉选中标志
                        counterView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @SuppressLint("Recycle")
    public final void loadWords(int position){//查询生词表
        //访问SQLite数据库，查询指定课程的生词，到wordList中
        try{
            // The database is opened and closed around a single query, so no handle stays open
            // between lesson clicks.
            vocabDb = VocabularyTableHelper.getInstance(this.getContext(), 1);
            vocabDb.openReadable();
            //lesson_NO从1开始
            vocabList=vocabDb.queryWhere(String.format("lesson_NO='%d'",position+1));
            vocabDb.closeDatabase();
            // The list is cleared only after the query succeeds. If the query throws, the catch
            // leaves wordList holding the previous lesson's words.
            wordList.clear();
            HashMap<String, String> item;
            if(vocabList!=null&&vocabList.size()>0) {
                Log.d("OptionalTabFragment", String.format("数据库VocabularyTable查询到%d条记录：",vocabList.size()));
               //过滤出 用户自己定义的 放在前面 在交互模式下
                int pos=0;
                // A missing key yields an empty string, which counts as not interactive. In that
                // mode user-defined words are left out of the list entirely.
                String moxieMode= sharedPrefs.getString("moxieMode","");
                if(moxieMode.equals("interactive")){
                   for (int i=0; i<vocabList.size();++i){
                        VocabularyWord voc=vocabList.get(i);
                        if(voc.userDefined!=0){
                            item = new HashMap<String, String>();
                            item.put("id", Integer.valueOf(voc.wordId).toString());
                            item.put("dictation", Integer.valueOf(voc.dictationCount).toString());
                            item.put("word", voc.wordCn);
                            item.put("userdefined", Integer.valueOf(voc.userDefined).toString());
                            wordList.add(pos++, item);
                        }
                    }
                }
                //过滤出 公共词汇 放在后面
                for (int i=0; i<vocabList.size();++i){
                    // pos carries on from the user-defined pass, so public words follow them in
                    // query order. For example, rows A(public), B(user), C(public) give B, A, C in
                    // interactive mode and A, C otherwise.
                    VocabularyWord voc=vocabList.get(i);
                    if(voc.userDefined==0) { //公共词汇
                        item = new HashMap<String, String>();
                        item.put("id", Integer.valueOf(voc.wordId).toString());
                        item.put("dictation", Integer.valueOf(voc.dictationCount).toString());
                        item.put("word", voc.wordCn);
                        item.put("userdefined", Integer.valueOf(voc.userDefined).toString());
                        wordList.add(pos++, item);
                    }
                }

            }
            else{
                Log.d("OptionalTabFragment", "数据库VocabularyTable查询到的记录为空");
            }
        }
        catch (Exception ex){
            Log.d("OptionalTabFragment", "data base access exception");
        }
    }

    @SuppressLint("Recycle")
    public final void loadBooks(){//查询单元
        try{
            // Every book row is read with a condition that always matches. Each valid book then
            // contributes its lessons to lessonList.
            bookDb = BookTableHelper.getInstance(this.getContext(), 1);
            bookDb.openReadableDatabase();
            bookList=bookDb.query("1=1");
            bookDb.closeDatabase();
            Log.d("OptionalTabFragment", String.format("数据库BookTable查询到%d条记录",bookList.size()));
            if(bookList==null||bookList.size()<=0){
                Log.d("OptionalTabFragment", "数据库BookTable中查询到的记录为空");
                return;
            }

            // A book is skipped, not rejected as a whole load, when it has more than 15 units or
            // when its unit lesson counts do not add up to its lesson total.
            for(int i=0;i<bookList.size();++i){
                //取出一条book记录
                Book book=bookList.get(i);
                //unit_count必须<=15
                if(book.unitCount>15){
                    Log.d("OptionalTabFragment", "数据库BookTable中unit_count超过最大值15错误");
                    continue;
                }

                //各unit_Nlesson_num总数等于本书总课程数
                int unitLessonEnds[]=new int[book.unitCount];
                // unitLessonEnds holds running totals. For example, unit sizes 4, 5 and 6 give 4,
                // 9 and 15, so lesson number n belongs to the first unit whose running total is at
                // least n.
                int sum=0;
                for(int j=0;j<book.unitCount;++j)
                {
                    sum+=book.unitLessonNums[j];
                    unitLessonEnds[j]=sum;
                }
                // Because the last running total must equal lessonCount, every lesson number
                // matches by index unitCount - 1. The if-chain below therefore never reads past
                // the array's end.
                if(sum!=book.lessonCount){
                    Log.d("OptionalTabFragment", "\n数据库BookTable中各单元的课程数unitN_lesson_num累加之和与单元课程数lesson_num不一致错误");
                    continue;
                }
                //各个课程为元素，生成课程名称，加到课程列表lessonList中
                for(int j=0;j<book.lessonCount;++ j)
                {
                    //课号
                    int lessonNum=j+1;
                    String numStr = "第 "+ lessonNum+ " 课";

                    //确定单元信息
                    String unitTitle="第一单元";
                    // Tracing the example above, lesson 5 fails the test against 4 and passes the
                    // test against 9, so it is labelled with the second-unit title.
                    if(lessonNum<=(unitLessonEnds[0]))
                    {
                        unitTitle="第一单元";
                    }
                    else if(lessonNum<=unitLessonEnds[1])
                    {
                        unitTitle="第二单元";
                    }
                    else if(lessonNum<=unitLessonEnds[2])
                    {
                        unitTitle="第三单元";
                    }
                    else
                    {
                        if (lessonNum <= unitLessonEnds[3]) {
                            unitTitle = "第四单元";
                        } else if (lessonNum <= unitLessonEnds[4]) {
                            unitTitle = "第五单元";
                        } else if (lessonNum <= unitLessonEnds[5]) {
                            unitTitle = "第六单元";
                        } else if (lessonNum <= unitLessonEnds[6]) {
                            unitTitle = "第七单元";
                        } else if (lessonNum <= unitLessonEnds[7]) {
                            unitTitle = "第八单元";
                        } else if (lessonNum <= unitLessonEnds[8]) {
                            unitTitle = "第九单元";
                        } else if (lessonNum <= unitLessonEnds[9]) {
                            unitTitle = "第十单元";
                        } else if (lessonNum <= unitLessonEnds[10]) {
                            unitTitle = "第十一单元";
                        } else if (lessonNum <= unitLessonEnds[11]) {
                            unitTitle = "第十二单元";
                        }else if (lessonNum <= unitLessonEnds[12]) {
                            unitTitle = "第十三单元";
                        }else if (lessonNum <= unitLessonEnds[13]) {
                            unitTitle = "第十四单元";
                        }else if (lessonNum <= unitLessonEnds[14]) {
                            unitTitle = "第十五单元";
                        }
                    }
                    // lessonNum is stored zero-based as a string. The click handler parses it back
                    // and adds one before the lesson-16 check.
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("course", numStr); //课号
                    item.put("unit", unitTitle); //所属第几单元
                    item.put("lessonNum", String.valueOf(j));//课程序号，从0开始
                    item.put("lessonTitle", book.lessonTitles[j]); //课程标题
                    // Inserting at index j puts each book's lessons at the front of the list. With
                    // more than one valid book, a later book's lessons come before an earlier
                    // book's.
                    lessonList.add(j, item);//插入依次排列好
                }
            }
        }
        catch (Exception ex){
            Log.d("OptionalTabFragment", "data base access exception");
        }
    }
    @Override
    public void onClick(View v) {
        // Only the two upgrade-dialog buttons are registered with this listener, so other IDs fall
        // through to the empty default.
        switch (v.getId())
        {
            case R.id.buy_no://点击取消
                payDialog.dismiss();
                break;
            case R.id.buy_yes://点击支付

                payDialog.dismiss();
                Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                //进入支付界面
                Intent intent = new Intent(getActivity(), PayDemoActivity.class);
                // The payment activity receives a fixed string under the ProductId key in its
                // extras bundle.
                Bundle bundle=new Bundle();
                bundle.putString("ProductId","6");  //传递参数
                intent.putExtras(bundle);
                // The upgrade dialog is dismissed before the payment activity starts, so returning
                // from it shows this fragment with no dialog open.
                startActivity(intent);
                break;
            default:

                break;
        }
    }
}
