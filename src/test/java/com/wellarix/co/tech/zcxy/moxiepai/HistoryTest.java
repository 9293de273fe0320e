/*
 * Drives the history screens from start to end in Robolectric. insertPaper writes dictation papers
 * straight to the table. The test then opens the history tab, reads the newest-first grid in
 * SecondActivity's list fragment and clicks each action of one cell. The list and show-all
 * fragments live in the same SecondActivity, so after "more" and after back their visibility is
 * checked against each other. Grid positions match the indices of each fragment's paperItems,
 * which is how the test finds a paper's row id.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.core.DialogUtil;
import app.db.DictationTableHelper;
import app.model.DictationRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HistoryTest extends AppTestBase {

    /**
     * Stores a paper as the word basket does (through DictationTableHelper), marked as AnswerActivity marks it;
     * returns its id.
     */
    static long insertPaper(String time, String name, int words, double rate, int feedback) {
        // The word-id array is indexed here without being allocated, so DictationRecord must come
        // with it already sized. Only the first `words` slots get ids 1..words; the rest stay 0,
        // as the answer intent's id list later shows.
        DictationRecord paper = new DictationRecord();
        paper.wordsCount = words;
        for (int i = 0; i < words; i++) {
            paper.wordIds[i] = i + 1;
        }
        paper.dictationTime = time;
        paper.paperName = name;
        paper.correctRate = rate;
        paper.errorFeedback = feedback;
        DictationTableHelper db = DictationTableHelper.getInstance(context(), 1);
        // The helper is opened right before the insert and closed right after, so the row is
        // written before any screen reads it.
        db.openWritableDatabase();
        long id = db.insert(paper);
        db.closeDatabase();
        return id;
    }

    static View cell(GridView grid, int position) {
        // Passing no convertView makes the adapter build a new cell for that position, carrying
        // the click listeners the adapter attaches.
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * History tab -> all history (latest 8, newest first) -> a paper's 详情/答案/试卷/音频 open the result
     * dialog, AnswerActivity, the paper and the player for that paper; "more" shows all, its back returns.
     */
    @Test
    public void historyListsPapersAndOpensEach() throws Exception {
        MainActivity main = startMain();
        for (int i = 1; i <= 9; i++) {
            // Nine papers are stored with times that rise with i, so paper nine is the newest.
            // Paper i has i words, rate 0.5 + i/20 and feedback i % 2. For paper eight that gives
            // 8 words, 0.5 + 0.4 = 0.9 and feedback 0, which the result dialog later shows as
            // "8个", "90%" and "否".
            insertPaper("2026-03-0" + i + " 10:00:00", i == 9 ? "第九单元" : "###", i, 0.5 + i / 20.0, i % 2);
        }
        main.findViewById(R.id.frame_layout_shouye).performClick();
        idle();
        assertTrue(main.historyFragment.isVisible());
        main.historyFragment.rootView.findViewById(R.id.mode_all).performClick();
        SecondActivity second = open(main);
        HistoryListTabFragment list = second.historyListFragment;
        GridView grid = list.rootView.findViewById(R.id.paper_gridview);
        // Nine papers are stored but eight are listed: the list keeps only the latest eight, so
        // paper one is left out here.
        assertEquals(8, grid.getAdapter().getCount());
        View newest = cell(grid, 0);
        assertEquals("第九单元", ((TextView) newest.findViewById(R.id.hisgvitem_word)).getText().toString());
        assertEquals("2026-03-09 10:00:00", ((TextView) newest.findViewById(R.id.hisgvitem_hint)).getText().toString());
        View paper8Cell = cell(grid, 1);
        int paper8Id = list.paperItems.get(1).id;
        // Paper eight was stored with the name "###", and its cell shows "默写卷【id】" built from its
        // row id instead.
        assertEquals("默写卷【" + paper8Id + "】", ((TextView) paper8Cell.findViewById(R.id.hisgvitem_word)).getText().toString());

        paper8Cell.findViewById(R.id.hisgvitem_right).performClick();
        assertEquals("8个", ((TextView) DialogUtil.getCurrentView().findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("90%", ((TextView) DialogUtil.getCurrentView().findViewById(R.id.tv_correct_percent)).getText().toString());
        assertEquals("否", ((TextView) DialogUtil.getCurrentView().findViewById(R.id.tv_yesno)).getText().toString());
        DialogUtil.getCurrentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        paper8Cell.findViewById(R.id.hisgvitem_wrong).performClick();
        Intent answer = shadowOf(second).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("8", answer.getStringExtra("m_wordCnt"));
        // The extra holds the text of the whole id array, so the unused slots after the eight ids
        // show as 0.
        assertTrue(answer.getStringExtra("ma_wordID").startsWith("[1, 2, 3, 4, 5, 6, 7, 8, 0"));
        assertEquals(paper8Id, answer.getIntExtra("mI_paperId", -1));

        paper8Cell.findViewById(R.id.hisgvitem_rightlayout).performClick();
        SecondActivity paper = open(second);
        assertEquals(paper8Id, (int) paper.mPinyinpaperFragment.paperId);

        paper8Cell.findViewById(R.id.hisgvitem_wronglayout).performClick();
        Intent audio = shadowOf(second).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(paper8Id, audio.getIntExtra("mI_paperId", -1));

        list.rootView.findViewById(R.id.ht_more_btn).performClick();
        idle();
        HistoryListShowAllTabFragment all = second.historyListShowAllTabFragment;
        assertTrue(all.isVisible());
        GridView allGrid = all.rootView.findViewById(R.id.paper_gridview);
        // Show-all lists all nine, still newest first, so position 8 is paper one, the oldest.
        assertEquals(9, allGrid.getAdapter().getCount());
        cell(allGrid, 8).findViewById(R.id.hisgvitem_wronglayout).performClick();
        assertEquals(all.paperItems.get(8).id,
                shadowOf(second).getNextStartedActivity().getIntExtra("mI_paperId", -1));
        // Back hides the show-all fragment and shows the list again inside the same
        // SecondActivity.
        all.rootView.findViewById(R.id.id_history_back).performClick();
        idle();
        assertTrue(list.isVisible());
        assertFalse(all.isVisible());
    }
}
