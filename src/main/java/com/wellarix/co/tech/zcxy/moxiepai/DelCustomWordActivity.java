/*
 * Shows the user-defined vocabulary words in a grid and lets the user delete one after confirming
 * in a dialog. On create, the rows flagged user_defined are read from the vocabulary table into
 * customWordList, which backs the grid adapter. A delete tap records the item's index in
 * selectedPosition and opens a confirmation dialog whose buttons call back into onClick.
 * Confirming removes the entry from the list and adapter, deletes the word from the vocabulary,
 * error and dictation tables, and lowers its lesson's word count in the book table. Each table
 * helper is opened, used and closed within a single step, and a registered broadcast receiver
 * closes the screen when its action arrives.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.bean.CustomWordInfo;
import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.core.DialogUtil;
import app.db.BookTableHelper;
import app.db.DictationTableHelper;
import app.db.ErrorTableHelper;
import app.db.VocabularyTableHelper;
import app.model.Book;
import app.model.VocabularyWord;
import app.ui.listadapter.CustomWordAdapter;

import java.util.ArrayList;

public class DelCustomWordActivity extends BaseActivityZCXYWithStatusBar implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Grid showing one cell per entry of customWordList, in the same order.
     */
    public PubGridViewZCXY wordGridView;
    //自定义一个通知消息接收器
    public MsgReceiver msgReceiver;
    public ImageView closeButton;
    public VocabularyTableHelper vocabularyTableDb;
    public ArrayList<VocabularyWord> mVocabularyTableInfoArray;
    /**
     * Index into customWordList of the word awaiting confirmation; written by
     * GridViewItemDelOnClick and read later when the confirm button fires.
     */
    public int selectedPosition = 1;
    public CustomWordAdapter customWordAdapter;
    /**
     * Shared by the adapter and the delete path, so its indices must match grid positions; any
     * removal here has to be pushed to the adapter in the same step.
     */
    public ArrayList<CustomWordInfo> customWordList;
    public Book bookRecord;
    public BookTableHelper bookTableDb;
    public DictationTableHelper dictationTableDb;
    public ErrorTableHelper errorTableDb;

    public DelCustomWordActivity() {
        new Intent("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
    }

    /**
     * Only a click on a grid cell (gvitem_layout, the view CustomWordAdapter hands on) acts.
     * The position is stored first
     * because the dialog's confirm callback later reaches onClick with no position of its own;
     * this activity is passed as both button listeners, so cancel and confirm both land in
     * onClick.
     */
    public void GridViewItemDelOnClick(View view, int position) {
        if (view.getId() == R.id.gvitem_layout) {
            selectedPosition = position;
            DialogUtil.showTitledDialog(this, "温馨提示", "请确认是否删除该词？", this, this);
        }
    }

    /**
     * Rebuilds customWordList from scratch on every call, ordered by word_id ascending so the grid
     * order stays stable between loads. With no matching rows it shows a toast and returns false,
     * leaving an empty but non-null list, so callers can test its size safely.
     */
    public final boolean loadCustomWords() {
        boolean resultFlag = true;
        int i;
        //get vocabulary records from db
        customWordList = new ArrayList<CustomWordInfo>();
        vocabularyTableDb = VocabularyTableHelper.getInstance(this, 1);
        vocabularyTableDb.openReadable();
        String selection = "user_defined='1'";
        String sOrderBy = "word_id asc";
        mVocabularyTableInfoArray = vocabularyTableDb.queryOrdered(selection, sOrderBy);
        // The database is closed as soon as the query returns; only the returned list is used
        // after this.
        vocabularyTableDb.closeDatabase();

        // A null result and an empty result are handled alike.
        if (mVocabularyTableInfoArray != null && mVocabularyTableInfoArray.size() > 0) {
            Log.d("DelCustomWordActivity", String.format("数据库VocabularyTable查询到%d条自定义词语记录：", mVocabularyTableInfoArray.size()));
            for (i = 0; i < mVocabularyTableInfoArray.size(); i++) {
                VocabularyWord vocabularyInfo = mVocabularyTableInfoArray.get(i);
                CustomWordInfo customWordInfo = new CustomWordInfo();
                customWordInfo.index = vocabularyInfo.wordId;
                customWordInfo.word = vocabularyInfo.pinyin;
                customWordInfo.lesson = vocabularyInfo.lessonNo;
                customWordList.add(customWordInfo);
            }
        } else {
            Log.d("DelCustomWordActivity", "数据库VocabularyTable查询自定义词语的记录为空");
            Toast.makeText(getApplication(), R.string.customwords_none, Toast.LENGTH_LONG).show();
            resultFlag = false;
        }
        return resultFlag;
    }

    /**
     * Refresh entry used by onCreate; the result flag is dropped because the caller checks
     * customWordList's size instead.
     */
    public final void reloadCustomWords(){
        loadCustomWords();
    }

    @Override
    public void onClick(View view) {
        // Handles the dialog's cancel and confirm buttons and the close icon, all routed here by
        // id.
        int viewId = view.getId();
        switch (viewId){
            case R.id.btn_left1:
                DialogUtil.dismissDialog();
                break;
            case R.id.btn_right1: {
                DialogUtil.dismissDialog();
                // The word's id and lesson number are read before the entry is removed, since
                // remove shifts later entries down. For example, with list [A, B, C] and
                // selectedPosition 1, B's values are captured, the list becomes [A, C] and the
                // adapter receives it.
                CustomWordInfo customWordInfo = customWordList.get(selectedPosition);
                int wordId = customWordInfo.index;
                int wordLessonNumber = customWordInfo.lesson;
                customWordList.remove(selectedPosition);
                customWordAdapter.setWords(customWordList);
                //更新vocubulary表，删除这一条信息
                vocabularyTableDb = VocabularyTableHelper.getInstance(this, 1);
                vocabularyTableDb.openWritable();
                // Rows are matched on word_id. A zero or negative count from delete only shows an
                // error toast; the remaining table updates still run.
                String selection = String.format("word_id='%d'", wordId);
                int response = vocabularyTableDb.delete(selection);
                vocabularyTableDb.closeDatabase();
                if(response <= 0) {
                    Toast.makeText(getApplication(), R.string.customwords_delvocabularytable_err, Toast.LENGTH_LONG).show();
                }
                //更新错题表，删除这一条信息
                errorTableDb = ErrorTableHelper.getInstance(this, 1);
                errorTableDb.openWritable();
                selection = String.format("word_id='%d'", wordId);
                errorTableDb.delete(selection);
                errorTableDb.closeDatabase();

                //查询book表，关联本课词数-1
                bookTableDb = BookTableHelper.getInstance(this, 1);
                bookTableDb.openReadableDatabase();
                selection = "1=1";
                ArrayList<Book> bookRecords = bookTableDb.query(selection);
                bookTableDb.closeDatabase();
                Log.d("DelCustomWordActivity", String.format("数据库BookTable查询到%d条记录", bookRecords.size()));
                if ((bookRecords != null) && (bookRecords.size() > 0)) {
                    for(int i_bookRecords=0; i_bookRecords<bookRecords.size(); i_bookRecords++){
                        bookRecord = bookRecords.get(i_bookRecords);
                    }
                    // Lesson numbers start at 1 while lessonWordNums starts at 0, so lesson 3
                    // lowers index 2. A lesson number below 1 skips the decrement, and a count
                    // already at 0 stays at 0, so it never goes negative; the record is written
                    // back either way.
                    if(wordLessonNumber >= 1){
                        if(bookRecord.lessonWordNums[wordLessonNumber-1] >= 1) {
                            bookRecord.lessonWordNums[wordLessonNumber-1]--;
                        }
                    }
                    bookTableDb = BookTableHelper.getInstance(this, 1);
                    bookTableDb.openWritableDatabase();
                    selection = "1=1";
                    response = bookTableDb.update(bookRecord, selection);
                    bookTableDb.closeDatabase();
                    // Only a non-positive update count is reported; the dictation cleanup below
                    // runs regardless.
                    if (response <= 0) {
                        Toast.makeText(getApplication(), R.string.customwords_delbooktable_err, Toast.LENGTH_LONG).show();
                    }
                }else {
                    Log.d("DelCustomWordActivity", "数据库BookTable中查询到的记录为空");
                    Toast.makeText(getApplication(), R.string.customwords_delbooktable_null, Toast.LENGTH_LONG).show();
                }
                //去听写表中，查此ID是否存在词参数上，对于存在词参数上的需要删除
                dictationTableDb = DictationTableHelper.getInstance(this, 1);
                dictationTableDb.openWritableDatabase();
                selection = String.format("word_id1='%d' or word_id2='%d' or word_id3='%d' or word_id4='%d' or word_id5='%d' or word_id6='%d' or word_id7='%d' or word_id8='%d' or word_id9='%d' or word_id10='%d' or word_id11='%d' or word_id12='%d' or word_id13='%d' or word_id14='%d' or word_id15='%d' or word_id16='%d' or word_id17='%d' or word_id18='%d' or word_id19='%d' or word_id20='%d' or word_id21='%d' or word_id22='%d' or word_id23='%d' or word_id24='%d' or word_id25='%d' or word_id26='%d' or word_id27='%d' or word_id28='%d' or word_id29='%d' or word_id30='%d' or word_id31='%d' or word_id32='%d' or word_id33='%d' or word_id34='%d' or word_id35='%d' or word_id36='%d' or word_id37='%d' or word_id38='%d' or word_id39='%d' or word_id40='%d' or word_id41='%d' or word_id42='%d' or word_id43='%d' or word_id44='%d' or word_id45='%d' or word_id46='%d' or word_id47='%d' or word_id48='%d' or word_id49='%d' or word_id50='%d' or word_id51='%d' or word_id52='%d' or word_id53='%d' or word_id54='%d' or word_id55='%d' or word_id56='%d' or word_id57='%d' or word_id58='%d' or word_id59='%d' or word_id60='%d' ", wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId,
                        wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId,
                        wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId,
                        wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId,
                        wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId,
                        wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId,
                        wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId,
                        wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId, wordId);
                dictationTableDb.delete(selection);
                dictationTableDb.closeDatabase();
            }
            break;
            // The close icon ends the activity directly, without a confirmation.
            case R.id.activity_close:
                finish();
                break;
        }
    }

    /**
     * 　　* 　　*通知消息接收器(嵌套类)
     * 　　
     */
    public class MsgReceiver extends BroadcastReceiver {
        /**
         * Finishes the hosting activity regardless of the intent's extras, since the filter
         * registered in onCreate admits only one action.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * 　　* 启动Activity后，此方法被调用
     * 　　
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DelCustomWordActivity", "onCreate");
        // The layout must be set before any findViewById call below, or the lookups would return
        // null.
        setContentView(R.layout.activity_delcustomwords);

        wordGridView = (PubGridViewZCXY) findViewById(R.id.gridview_words);

        // Words must be loaded before the size check, because customWordList is created inside
        // loadCustomWords.
        reloadCustomWords();

        // With no words, no adapter is attached and customWordAdapter stays null, so the grid
        // shows nothing.
        if(customWordList.size() > 0) {
            customWordAdapter = new CustomWordAdapter(this, customWordList, this);
            wordGridView.setAdapter(customWordAdapter);
        }

        /**
         * 　　* 　　*广播接收器
         * 　　
         */
        //实例化广播接收器
        msgReceiver = new MsgReceiver();
        // 实例化过滤器
        IntentFilter intentFilter = new IntentFilter();
        // 设置接收广播的类型
        intentFilter.addAction("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
        // 动态注册广播接收器
        registerReceiver(msgReceiver, intentFilter);

        // The close icon is routed to onClick's activity_close case.
        closeButton = (ImageView) findViewById(R.id.activity_close);
        closeButton.setOnClickListener(this);
    }

    /**
     * 　　* 　　activity结束前调用
     * 　　
     */
    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is unregistered here, so each create pairs with
        // exactly one unregister.
        super.onDestroy();
        //取消注册广播接收器
        unregisterReceiver(msgReceiver);
        Log.d("DelCustomWordActivity", "onDestroy");
    }

    /**
     * 　　* 键盘事件响应,参数2为用户所按的键码
     * 　　
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity like the close icon does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 　　* activity暂停前调用
     * 　　
     */
    @Override
    public void onPause() {
        // Only the base handling runs, followed by a log entry; no state is saved or refreshed on
        // pause.
        super.onPause();
        Log.d("DelCustomWordActivity", "onPause");
    }

    /**
     * 　　* activity重新启动前调用
     * 　　
     */
    @Override
    public void onRestart() {
        // Restarting does not reload the word list; it still holds what was loaded in onCreate
        // minus any deletions.
        super.onRestart();
        Log.d("DelCustomWordActivity", "onRestart");
    }

    /**
     * 　　* activity重新获得焦点后调用
     * 　　
     */
    @Override
    public void onResume() {
        // Nothing is re-queried on resume, so the grid reflects only changes made from this
        // screen.
        super.onResume();
        Log.d("DelCustomWordActivity", "onResume");
    }

    /**
     * 　　* activity停止时调用
     * 　　
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is added to the bundle, so the selected position is not kept across recreation.
        Log.d("DelCustomWordActivity", "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
    }

    /**
     * 　　* activity被显示给用户时调用
     * 　　
     */
    @Override
    public void onStart() {
        // Logs the step after the base class has started the activity.
        super.onStart();
        Log.d("DelCustomWordActivity", "onStart");
    }

    /*
     * 　　* activity完全停止时调用
     * 　　
     */
    @Override
    public void onStop() {
        // No cleanup happens on stop; the receiver stays registered until onDestroy.
        super.onStop();
        Log.d("DelCustomWordActivity", "onStop");
    }

    /**
     * Plain item clicks do nothing; deletion goes only through GridViewItemDelOnClick.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
