/*
 * Shows the eight most recent dictation records as a grid of papers and routes each item's buttons
 * to the result dialog, answer screen, pinyin paper screen or audio player. setupList queries the
 * database with a limit of 8 and rebuilds the adapter and button bindings, both when the view is
 * created and on every resume. The "more" text asks SecondActivity to switch to the full list. The
 * back button finishes SecondActivity.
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
import android.widget.TextView;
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

public class HistoryListTabFragment extends BaseFragmentZCXY implements View.OnClickListener {
    public final String logTag = "HistoryListTabFragment";

    public View rootView;
    public PubGridViewZCXY gridView;
    public DictationTableHelper dbHelper;
    public ArrayList<DictationRecord> records;
    public ArrayList<Paper> paperItems;
    public HistoryGridAdapter adapter;
    /**
     * Link to the full history; made visible only after at least one record loads.
     */
    public TextView moreText;

    public ImageView backButton;

    public HistoryListTabFragment() {
        super();
    }

    /**
     * rootView must be inflated first. loadHistory(false) caps the list at 8 before the adapter is
     * built over it. This fragment goes to the adapter as its third argument, with null fourth,
     * the reverse of the show-all fragment.
     */
    public final void setupList() {
        this.loadHistory(false);
        gridView = (PubGridViewZCXY)rootView.findViewById(R.id.paper_gridview);

        adapter = new HistoryGridAdapter(getContext().getApplicationContext(),
                paperItems, this, null);
        gridView.setAdapter(adapter);

        moreText = (TextView)rootView.findViewById(R.id.ht_more_btn);
        moreText.setOnClickListener(this);
        // Only shown here, never hidden; an empty history keeps whatever visibility the layout
        // declares.
        if ( paperItems.size() > 0 )
            moreText.setVisibility(View.VISIBLE);

        backButton = (ImageView)rootView.findViewById(R.id.id_history_back);
        backButton.setOnClickListener(this);
    }

    /**
     * pos must index paperItems from the latest load. Each case reads the Paper's fields: note
     * carries the dictation time and position carries the error feedback.
     */
    public void onItemButtonClick(View view, int pos) {
        Paper paper = paperItems.get(pos);
        switch (view.getId()) {
            case R.id.hisgvitem_right:
                // Passing this fragment as the dialog listener routes its btn_ok click
                // to onClick, which dismisses the dialog.
                DialogUtil.showResultDialog(getContext(),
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
     * Extras are strings except the paper id. The ids are flattened with Arrays.toString, so {5,
     * 8} arrives as "[5, 8]".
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

    /**
     * BeNotifyOnClick is sent as false, and the player gets the paper id under "mI_paperId".
     */
    public void openMusicPlayer(int id) {
        Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
        intent.putExtra("BeNotifyOnClick", false);
        intent.putExtra("mI_paperId", id);

        startActivity(intent);
    }

    /**
     * Opens a new SecondActivity whose fragmentName extra is "PinyinpaperTabFragment", along with
     * the paper id.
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
     * The "where" string is only an ordering clause, newest dictation_time first; false appends
     * "limit 8". The result is true after mapping at least one row or after any caught exception.
     * It is false, with a no-dictation toast, only when zero rows come back.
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
                    // Label built from the id, e.g. id 7 gives "默写卷【7】", used as the name for
                    // unnamed papers.
                    paper.defaultName = "默写卷【" + Integer.toString(rcd.id) + "】";
                    paper.correctRate = rcd.correctRate;
                    int correctCount = rcd.dictationCount;
                    int errorCount = rcd.errorWord;
                    paper.wordsCount = rcd.wordsCount;
                    paper.dictationTime = rcd.dictationTime;
                    // The target array must be at least rcd.wordIds.length long; a shorter one
                    // throws into the catch below, keeping the earlier papers.
                    for (int j = 0; j < rcd.wordIds.length; j++) {
                        paper.wordIds[j] = rcd.wordIds[j];
                    }
                    int readCount = rcd.readCount;
                    int readInterval = rcd.readInterval;
                    paper.errorFeedback = rcd.errorFeedback;
                    // "###" is the stored marker for a paper without a name.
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
            // Database errors and mapping errors both land here and still report true.
            Log.d(logTag, "data base access exception");
            return true;
        }

        // 没有任何默写记录
        try {
            Log.d(logTag, "亲，您还未进行过任何默写！");
            // A detached fragment has no activity; the resulting exception is caught and logged.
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
        // The layout is inflated without a parent, so its root layout_* attributes are ignored.
        rootView = inflater.inflate(R.layout.view_history_tab_page, null);

        setupList();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_ok:
                DialogUtil.dismissDialog();
                break;
            case R.id.ht_more_btn:
                ((SecondActivity)this.getActivity()).setTabSwitch(R.id.first_activity_all_history_read_more_tv);
                break;
            case R.id.id_history_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the latest eight records each time the fragment returns to the foreground.
        setupList();
    }
}
