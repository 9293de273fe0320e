/*
 * Shows the result sheet after a dictation. It rebuilds the tested words from the launching Intent
 * and the vocabulary table, lets the user mark each one right or wrong, and on submit writes the
 * paper score and the wrong words to the database. answerInfos and records are parallel lists by
 * position: answerInfos drives the adapter's display, and records carries one Progress per word
 * whose errorCount is 1 for wrong and 0 for right. errorCount follows those marks and decides both the
 * button label and the submit path. A broadcast with the registered action closes the screen from
 * outside.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.Util.MyScrollView;
import com.wellarix.co.tech.zcxy.bean.AnswerInfo;
import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;

import app.db.DictationTableHelper;
import app.db.ErrorTableHelper;
import app.db.VocabularyTableHelper;
import app.model.Progress;
import app.model.VocabularyWord;
import app.ui.listadapter.AnswerListAdapter;

import java.util.ArrayList;

public class AnswerActivity extends BaseActivityZCXYWithStatusBar implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Outcome of the database writes. onClick finishes only on UPDATE_OK; NO_ERROR_WORD shows no
     * toast and leaves the screen open.
     */
    public enum SaveResult {
        UPDATE_OK,
        NO_ERROR_WORD,
        UPDATE_ERROR;
    }

    /**
     * Parallel to records by index; buildAnswerLists creates both lists and
     * ListViewItemRightWrongOnClick edits them together.
     */
    public ArrayList<AnswerInfo> answerInfos;
    /**
     * Progress is reused as a row: wordId, errorCount 1 for wrong and 0 for right, and the
     * dictation time.
     */
    public ArrayList<Progress> records;
    public ListView listView;
    public AnswerListAdapter adapter;
    public TextView wrongCountText;
    public Button submitButton;
    public ImageView backButton;

    public Button actionButton;//讓“再聽一遍”和“知道了”共用按鈕

    /**
     * Number of words currently marked wrong: the click handler changes it only when a row's mark
     * flips.
     */
    public Integer errorCount = 0;
    public int m_wordCnt;
    public int[] wordIds;
    public int paperId;

    /**
     * Filled by loadVocabularyWords at the same index as wordIds; an id with no vocabulary row
     * leaves its slot null.
     */
    public String[] wordPinyins, wordTexts;
    public VocabularyTableHelper vocabularyDb;
    public ErrorTableHelper errorTableDb;
    public DictationTableHelper dbHelper;
    public ArrayList<VocabularyWord> mVocabularyTableInfoArray;

    public MsgReceiver msgReceiver;
    public MyScrollView scrollView;

    public String dictationTime;

    public AnswerActivity() {
        // 创建一个不保存引用的Intent
        new Intent("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; any broadcast matching that filter
     * simply finishes the activity.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }

    }

    @Override
    public void onClick(View v) {

        // submitButton and actionButton both refer to this view, so this one handler serves both
        // labels.
        if (v.getId() == R.id.btn_testpaper_scoring) {

            try {
                if (errorCount > 0) {
                    // The score is the share of words right: 2 errors among 10 words gives 1.0 -
                    // 2/10 = 0.8. The last argument, 1, selects the update overload that also
                    // stores the corrected flag.
                    double paperScore = 1.0 - (errorCount * 1.0 / m_wordCnt);
                    // Picks the wrong words from the errorCount field in records, not from this errorCount.
                    SaveResult result = SaveResult.UPDATE_ERROR == updatePaperScore(paperId, paperScore, errorCount, 1)
                            ? SaveResult.UPDATE_ERROR : saveErrorWords(records);

                    if (SaveResult.UPDATE_ERROR == result) {
                        Toast.makeText(getApplication(), R.string.toast_error_word_update_err, Toast.LENGTH_LONG).show();
                    } else if (SaveResult.UPDATE_OK == result) {
                        Toast.makeText(getApplication(), R.string.toast_error_word_update_ok, Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    double paperScore = 1.0;
                    // -1 makes updatePaperScore use the update without the corrected flag.
                    if (SaveResult.UPDATE_ERROR == updatePaperScore(paperId, paperScore, errorCount, -1)) {
                        Toast.makeText(getApplication(), R.string.toast_logical_exception, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplication(), R.string.toast_dictation_has_finished, Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            } catch (Exception e) {
                Log.d("AnswerActivity", "data base access exception");
            }

        } else if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * Called by the adapter with the tapped row. It marks the word right or wrong in both parallel
     * lists and keeps errorCount and the labels in step.
     */
    public void ListViewItemRightWrongOnClick(View v, int position) {

        AnswerInfo info = answerInfos.get(position);
        Progress pg = records.get(position);
        switch (v.getId()) {
            case R.id.answerlist_rightlayout:
                info.correct = true;
                // Removing and reinserting puts the same object back at the same index; the
                // adapter is then handed the list again so it redraws.
                answerInfos.remove(position);
                answerInfos.add(position, info);

                adapter.setAnswers(answerInfos);

                // Counted only when the row was marked wrong, so errorCount stays the number of
                // wrong rows; reaching zero switches the button to the i-see label.
                if (pg.errorCount != 0) {
                    errorCount--;

                    String strErrors = "本次默写共有" + errorCount.toString() + "个错词";
                    wrongCountText.setText(strErrors);
                    if (errorCount == 0) {
                        actionButton.setText(R.string.text_i_see);

                    }

                }

                // The record's errorCount is reset only when it was set, so the record matches the row's latest
                // mark.
                if (pg.errorCount != 0) {
                    pg.errorCount = 0;

                    records.remove(position);
                    records.add(position, pg);

                }

                break;
            case R.id.answerlist_wronglayout:

                info.correct = false;
                answerInfos.remove(position);
                answerInfos.add(position, info);

                adapter.setAnswers(answerInfos);

                // Counted only when the row was marked right; a wrong mark switches the button to
                // the listen-again label.
                if (pg.errorCount == 0) {
                    errorCount++;

                    String strErrors = "本次默写共有" + errorCount.toString() + "个错词";
                    wrongCountText.setText(strErrors);
                    actionButton.setText(R.string.text_listen_for_wrong_words);

                }

                if (pg.errorCount == 0) {
                    pg.errorCount = 1;

                    records.remove(position);
                    records.add(position, pg);

                }

                break;
            default:
                break;
        }

    }

    /**
     * Reads the word count, the bracketed id list, the dictation time and the paper id from the
     * extras. It returns true only when the count is positive and the id list parses. The count
     * arrives as a string, so a non-numeric value throws from parseInt.
     */
    public final boolean loadIntentExtras() {

        boolean ret = false;

        Bundle extras = getIntent().getExtras();
        String m_wordCntStr = extras.getString("m_wordCnt");
        String ma_wordIDStr = extras.getString("ma_wordID");
        dictationTime = extras.getString("mStr_dictation_time");
        paperId = extras.getInt("mI_paperId");

        m_wordCnt = Integer.parseInt(m_wordCntStr);
        if (m_wordCnt > 0) {
            // All three arrays are sized by m_wordCnt, so they line up by index.
            wordIds = new int[m_wordCnt];
            wordTexts = new String[m_wordCnt];
            wordPinyins = new String[m_wordCnt];
            if ( Boolean.TRUE == parseWordIds(ma_wordIDStr, m_wordCnt, wordIds)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Expects the ids wrapped in one leading and one trailing character and separated by a comma
     * and a space; "[3, 7, 12]" with count 3 fills 3, 7 and 12. Only the first m_wordCnt tokens
     * are read. An empty string or empty brackets return FALSE and leave wordIds untouched.
     */
    public final Boolean parseWordIds(String ma_wordIDStr, int m_wordCnt, int[] wordIds) {
        Boolean ret = Boolean.FALSE;
        if (ma_wordIDStr.length() > 0) {
            // 去掉首尾的括号后按", "拆分
            String idList = ma_wordIDStr.substring(1, ma_wordIDStr.length() - 1);
            if (idList.length() > 0) {
                String wordid[] = idList.split(", ");
                for (int i = 0; i < m_wordCnt; i++) {
                    wordIds[i] = Integer.parseInt(wordid[i]);
                }
                ret = Boolean.TRUE;
            }
        }
        return ret;
    }

    /**
     * Loads the whole vocabulary table, then scans it for the matching row of each tested id. The
     * database is closed before the scan, so only the in-memory list is used.
     */
    public final void loadVocabularyWords() {
        vocabularyDb = VocabularyTableHelper.getInstance(this, 1);
        vocabularyDb.openReadable();
        mVocabularyTableInfoArray = vocabularyDb.queryAllOrdered("word_id asc");
        vocabularyDb.closeDatabase();

        if (mVocabularyTableInfoArray != null && mVocabularyTableInfoArray.size() > 0) {
            Log.d("AnswerActivity", String.format("数据库VocabularyTable查询到%d条记录：", mVocabularyTableInfoArray.size()));
            for (int i = 0; i < m_wordCnt; ++i) {
                for (int j = 0; j < mVocabularyTableInfoArray.size(); ++j) {
                    VocabularyWord item = mVocabularyTableInfoArray.get(j);
                    if (item.wordId == wordIds[i]) {
                        wordPinyins[i] = item.pinyin;
                        wordTexts[i] = item.wordCn;
                        break;
                    }
                }
            }
        } else {
            Log.d("AnswerActivity", "数据库VocabularyTable查询到的记录为空");
        }
    }

    /**
     * Always creates both lists first, so onCreate can call answerInfos.size() even when the
     * extras fail.
     */
    public final void buildAnswerLists() {
        answerInfos = new ArrayList<AnswerInfo>();
        records = new ArrayList<Progress>();

        boolean ret = loadIntentExtras();
        if (ret) {
            if (null != wordIds) {
                loadVocabularyWords();
                for (int i = 0; i < m_wordCnt; i++) {
                    AnswerInfo info = new AnswerInfo();
                    info.index = wordIds[i];
                    info.text = wordTexts[i];
                    info.explanation = wordPinyins[i];
                    answerInfos.add(info);

                    // Every word starts as right (errorCount 0), matching the initial errorCount of 0.
                    Progress pg = new Progress();
                    pg.wordId = wordIds[i];
                    pg.errorCount = 0;
                    pg.dictationTime = dictationTime;

                    records.add(pg);
                }
            }
        } else {
            Log.d("AnswerActivity", "通过Intent更新wordid 、wordcnt异常");
            Toast.makeText(getApplication(), R.string.toast_logical_exception, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("AnswerActivity", "onCreate");
        setContentView(R.layout.activity_answer);

        listView = (ListView) findViewById(R.id.lv_wrong_word_list);
        buildAnswerLists();

        // With no words the adapter is never set, and the list stays empty.
        if (answerInfos.size() > 0) {


            adapter = new AnswerListAdapter(this, answerInfos, this);
            listView.setAdapter(adapter);
        }


        wrongCountText = (TextView) findViewById(R.id.wrongCount);

        submitButton = (Button) findViewById(R.id.btn_testpaper_scoring);
        submitButton.setOnClickListener(this);

        // No row has been marked yet when onCreate gets here, so errorCount is 0 and the button
        // starts with the i-see label.
        actionButton = (Button) findViewById(R.id.btn_testpaper_scoring);
        if (errorCount > 0) {
            actionButton.setText(R.string.text_listen_for_wrong_words);
        } else {
            actionButton.setText(R.string.text_i_see);
        }

        msgReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
        registerReceiver(msgReceiver, filter);

        backButton = (ImageView) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        scrollView = (MyScrollView) findViewById(R.id.MyScrollView);
        scrollView.setMyListView(listView);
    }

    @Override
    public void onRestart() {

        super.onRestart();
        Log.d("AnswerActivity", "onRestart");
    }

    @Override
    public void onStart() {

        super.onStart();
        Log.d("AnswerActivity", "onStart");
    }

    @Override
    public void onResume() {

        super.onResume();
        Log.d("AnswerActivity", "onResume");
    }

    @Override
    public void onPause() {

        super.onPause();
        Log.d("AnswerActivity", "onPause");
    }

    @Override
    public void onStop() {

        super.onStop();
        Log.d("AnswerActivity", "onStop");
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(msgReceiver);
        Log.d("AnswerActivity", "onDestroy");
    }

    /* 保存当前Activity状态的方法。
     * **/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("AnswerActivity", "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Finishes on back but returns false, so the event is not reported as consumed; other keys
        // are not handled here.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /***
     * Description: 更新试卷的得分与错词数
     * @param paper_ID: 试卷ID
     * @param score: 得分
     * @param error_count: 错词数
     * @param is_answer_corrected: 小于0时调用不带该参数的update
     * @return SaveResult：更新行数不大于0时为UPDATE_ERROR。
     */
    public final SaveResult updatePaperScore(int paper_ID, double score, int error_count, int is_answer_corrected) {
        // Starts as UPDATE_OK; an exception or an update count of zero or less gives
        // UPDATE_ERROR.
        SaveResult result = SaveResult.UPDATE_OK;

        try {
            int count;
            dbHelper = DictationTableHelper.getInstance(this, 1);
            dbHelper.openWritableDatabase();
            // A non-negative value passes the corrected flag through; a negative one picks the
            // overload without it.
            if (is_answer_corrected >= 0) {
                count = dbHelper.update(score, error_count, is_answer_corrected, paper_ID);
            } else {
                count = dbHelper.update(score, error_count, paper_ID);
            }
            dbHelper.closeDatabase();
            if (count <= 0) {
                result = SaveResult.UPDATE_ERROR;
            }

        } catch (Exception e) {
            result = SaveResult.UPDATE_ERROR;
            Log.d("AnswerActivity", "data base access exception");
        }

        return result;
    }

    /**
     * Description: 保存错词到ErrorTable。涉及到访问数据库。
     *
     * @param records：进度记录。score不为0的记录视为错词。
     * @return SaveResult：没有错词时为NO_ERROR_WORD，插入失败时为UPDATE_ERROR。
     */
    public final SaveResult saveErrorWords(ArrayList<Progress> records) {
        SaveResult result = SaveResult.UPDATE_OK;

        try {
            // 创建一个Progress的数组，用来保存错词记录。
            ArrayList<Progress> errorrecords = new ArrayList<Progress>();
            // Any non-zero errorCount counts as wrong; the click handler only ever sets it to 1.
            for (int i = 0; i < records.size(); i++) {
                Progress pg = records.get(i);
                if (pg.errorCount != 0) {
                    errorrecords.add(pg);
                }
            }

            if (errorrecords.size() > 0) {
                errorTableDb = ErrorTableHelper.getInstance(this, 1);
                errorTableDb.openWritable();
                long row_num = errorTableDb.insert(errorrecords);
                errorTableDb.closeDatabase();
                // A negative row number from insert means failure; otherwise the vocabulary counts
                // are updated from ErrorTable.
                if (row_num < 0) {
                    result = SaveResult.UPDATE_ERROR;
                    Log.d("AnswerActivity", "ErrorTable插入异常");
                } else {
                    Log.d("AnswerActivity", "ErrorTable插入行号：" + Integer.toString((int) row_num));
                    updateVocabularyStatus(errorrecords);
                }
            } else {
                result = SaveResult.NO_ERROR_WORD;
            }


        } catch (Exception e) {
            result = SaveResult.UPDATE_ERROR;
            Log.d("AnswerActivity", "data base access exception");
        }

        return result;
    }

    /**
     * Runs only after a successful insert. For each wrong word it reads that word's ErrorTable row
     * by id and copies that row's errorCount into the vocabulary error count, keeping both databases
     * open for the whole loop.
     */
    public final void updateVocabularyStatus(ArrayList<Progress> errorRecords) {
        try {
            // 按ErrorTable中每个错词的错误计数更新VocabularyTable
            vocabularyDb = VocabularyTableHelper.getInstance(this, 1);
            vocabularyDb.openWritable();
            errorTableDb = ErrorTableHelper.getInstance(this, 1);
            errorTableDb.openReadable();
            for (int i = 0; i < errorRecords.size(); i++) {
                Progress pg = errorRecords.get(i);
                Progress errorRow = errorTableDb.findByWordId(pg.wordId);
                vocabularyDb.updateErrorCount(errorRow.errorCount, pg.wordId);
            }
            errorTableDb.closeDatabase();
            vocabularyDb.closeDatabase();
        } catch (Exception e) {
            Log.d("AnswerActivity", "data base access exception");
        }
    }
}
