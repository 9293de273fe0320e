/*
 * Shows every saved dictation record, newest first, as a grid of papers built from the database.
 * setupList reloads the records into paperItems and builds a fresh adapter over them, both when
 * the view is created and on every resume. A button press on an item arrives at onItemButtonClick
 * with a position into paperItems. That button opens the result dialog, the answer screen, the
 * pinyin paper screen or the audio player. The back button asks the hosting SecondActivity to
 * switch to the mode_all tab.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.core.DialogUtil;
import app.model.DictationRecord;
import app.model.Paper;
import app.db.DictationTableHelper;
import app.ui.listadapter.HistoryGridAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class HistoryListShowAllTabFragment extends BaseFragmentZCXY implements View.OnClickListener {
    public final String logTag = "HisListShowAllTabFrag";

    public View rootView;
    public PubGridViewZCXY gridView;
    public DictationTableHelper dbHelper;
    /**
     * Raw rows from the last query; paperItems holds the converted entries shown in the grid.
     */
    public ArrayList<DictationRecord> records;
    public ArrayList<Paper> paperItems;
    public HistoryGridAdapter adapter;

    public ImageView backButton;

    public HistoryListShowAllTabFragment() {
        super();
    }

    /**
     * Requires rootView to be inflated already. loadHistory runs first so the adapter gets the new
     * paperItems list rather than a stale one. This fragment goes to the adapter as its fourth
     * argument, with null third, the reverse of the latest-records fragment.
     */
    public final void setupList() {
        this.loadHistory(true);
        gridView = (PubGridViewZCXY)rootView.findViewById(R.id.paper_gridview);
        adapter = new HistoryGridAdapter(getContext().getApplicationContext(),
                paperItems, null, this);
        gridView.setAdapter(adapter);

        backButton = (ImageView)rootView.findViewById(R.id.id_history_back);
        backButton.setOnClickListener(this);
    }

    /**
     * pos indexes paperItems as handed to the adapter. paper.dictationTime is
     * sent as the exam time.
     */
    public void onItemButtonClick(View view, int pos) {
        Paper paper = paperItems.get(pos);
        switch (view.getId()) {
            case R.id.hisgvitem_right:
                // This fragment is the dialog's listener, so the dialog's btn_ok click
                // returns to onClick and dismisses it.
                DialogUtil.showResultDialog(this.getContext(),
                        paper.name, paper.dictationTime,
                        paper.wordsCount, paper.correctRate, paper.errorFeedback,
                        this);
                break;
            case R.id.hisgvitem_wrong:
                this.openAnswer(paper.id, paper.wordsCount, paper.wordIds, paper.dictationTime);
                break;
            case R.id.hisgvitem_rightlayout:
                this.openPinyinPaper(paper.id);
                break;
            case R.id.hisgvitem_wronglayout:
                this.openMusicPlayer(paper.id);
                break;
            default:
                break;
        }
    }

    /**
     * The word count travels as a string, and the word ids as Arrays.toString text: ids {3, 17,
     * 42} become "[3, 17, 42]".
     */
    public void openAnswer(int id, int maxWords, int[] wordIds, String examTime) {
        Intent intent = new Intent(getActivity(), AnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("m_wordCnt", Integer.toString(maxWords));
        bundle.putString("ma_wordID", Arrays.toString(wordIds));
        bundle.putString("mStr_dictation_time", examTime);
        bundle.putInt("mI_paperId", id);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    public void openMusicPlayer(int id) {
        Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
        intent.putExtra("BeNotifyOnClick", false);
        intent.putExtra("mI_paperId", id);

        startActivity(intent);
    }

    /**
     * Starts another SecondActivity tagged with fragmentName "PinyinpaperTabFragment" and the
     * paper id.
     */
    public void openPinyinPaper(int id) {
        Intent intent = new Intent(getActivity(), SecondActivity.class);
        Bundle bundle = new Bundle(); 
        bundle.putString("fragmentName", "PinyinpaperTabFragment");
        bundle.putInt("mI_paperId", id);

        // 放入bundle
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * A new list is built on each call. The "where" text is only an ORDER BY clause: true returns
     * all rows by dictation_time descending, false adds "limit 8". It returns true when rows were
     * mapped and also when any exception was caught, leaving paperItems empty or partly filled. It
     * returns false, after a toast, only when the query yields no rows.
     */
    public final boolean loadHistory(boolean all) {
        try {
            paperItems = new ArrayList<Paper>();
            paperItems.clear();

            dbHelper = DictationTableHelper.getInstance(this.getContext(), 1);
            dbHelper.openReadableDatabase();
            String where;
            if (all)
                where = "order by dictation_time desc ";
            else
                where = "order by dictation_time desc limit 8 ";
            records = dbHelper.queryWhere(where);
            dbHelper.closeDatabase();
            if (records.size() > 0) {
                for (int i = 0; i < records.size(); i++) {
                    DictationRecord rcd = records.get(i);
                    Paper paper = new Paper();
                    paper.id = rcd.id;
                    // Generated label: record id 12 gives "默写卷【12】".
                    paper.defaultName = "默写卷【" + Integer.toString(rcd.id) + "】";
                    paper.correctRate = rcd.correctRate;
                    int correctCount = rcd.dictationCount;
                    int errorCount = rcd.errorWord;
                    paper.wordsCount = rcd.wordsCount;
                    paper.dictationTime = rcd.dictationTime;
                    // Copies element by element into the Paper's own array. paper.wordIds must be
                    // at least as long as rcd.wordIds; otherwise the exception is caught below and
                    // the papers added so far are kept.
                    for (int j = 0; j < rcd.wordIds.length; j++) {
                        paper.wordIds[j] = rcd.wordIds[j];
                    }
                    int readCount = rcd.readCount;
                    int readInterval = rcd.readInterval;
                    paper.errorFeedback = rcd.errorFeedback;
                    // A paper name of "###" falls back to the generated label.
                    if (rcd.paperName.equals("###"))
                        paper.name = paper.defaultName;
                    else
                        paper.name = rcd.paperName;

                    paperItems.add(paper);
                }
                return true;
            }
        }
        catch(Exception e) {
            // Any failure, including a closed or missing database, ends here and returns true.
            Log.d(logTag, "data base access exception");
            return true;
        }

        // 没有任何默写记录
        try {
            Log.d(logTag, "亲，您还未进行过任何默写！");
            // getActivity() is null once the fragment is detached; that exception is only logged.
            Toast.makeText(this.getActivity().getApplication(), R.string.failed_no_dictation, Toast.LENGTH_LONG).show();
        }
        catch(Exception e) {
            Log.d(logTag, "data base access exception");
        }

        return false;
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
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // With a null parent, the layout's root layout_* attributes are not applied.
        rootView = inflater.inflate(R.layout.view_history_paper_page, null);

        setupList();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_ok:
                DialogUtil.dismissDialog();
                break;
            case R.id.id_history_back:
                ((SecondActivity)this.getActivity()).setTabSwitch(R.id.second_activity_all_history_list_tab_ll);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the grid so records saved since the last display appear.
        setupList();
    }
}
