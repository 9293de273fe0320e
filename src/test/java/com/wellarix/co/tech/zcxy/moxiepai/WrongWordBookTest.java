/*
 * Covers the wrong-word book and 错词练习 from the history tab. setErrors writes error counts through
 * VocabularyTableHelper, historyTab switches MainActivity to its history fragment, and practice
 * drives the spinner dialog that starts practice. The first test checks the listing in the
 * wrong-word set screen and the basket that practice fills. The second checks the case with no
 * wrong words, and that no more than N words are picked when there are more.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import app.core.DialogUtil;
import app.db.VocabularyTableHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WrongWordBookTest extends AppTestBase {

    /** Sets error_count of these word ids as AnswerActivity does after marking (count, word id pairs). */
    static void setErrors(int... countAndId) {
        VocabularyTableHelper db = VocabularyTableHelper.getInstance(context(), 1);
        db.openWritable();
        // Arguments must come in pairs: entry i is the count and entry i+1 the word id. For
        // example, (2, 1, 5, 3) gives word 1 two errors and word 3 five.
        for (int i = 0; i < countAndId.length; i += 2) {
            db.updateErrorCount(countAndId[i], countAndId[i + 1]);
        }
        // The helper is opened writable before the loop and closed after it, once for the whole
        // batch.
        db.closeDatabase();
    }

    static HistoryTabFragment historyTab(MainActivity main) {
        main.findViewById(R.id.frame_layout_shouye).performClick();
        idle();
        return main.historyFragment;
    }

    /** 错词练习 with the spinner's entry at the given position, then 开始练习. */
    static void practice(HistoryTabFragment history, int spinnerPosition) {
        history.rootView.findViewById(R.id.mode_practice).performClick();
        idle();
        // Both tests pass position 0, which they treat as N = 10.
        DialogUtil.historySpinner.setSelection(spinnerPosition);
        idle();
        // btn_history_delete acts as this dialog's start-practice button.
        DialogUtil.getCurrentView().findViewById(R.id.btn_history_delete).performClick();
        idle();
    }

    static String cellText(GridView grid, int position, int id) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    /**
     * The wrong-word book lists the words with errors, most frequent first; practice with N (10) at least the
     * number of wrong words puts all of them into the word basket.
     */
    @Test
    public void wrongWordBookAndPracticeFillTheBasket() throws Exception {
        MainActivity main = startMain();
        // Words 1, 3 and 7 get 2, 5 and 1 errors. Sorted by count, word 3 comes first with 5, then
        // word 1, then word 7.
        setErrors(2, 1, 5, 3, 1, 7);
        HistoryTabFragment history = historyTab(main);
        history.rootView.findViewById(R.id.mode_practice_error).performClick();
        SecondActivity second = open(main);
        WrongwordsetAllTabFragment all = second.wrongwordsetAllTabFragment;
        GridView grid = all.rootView.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("灰色", cellText(grid, 0, R.id.Wrongword_Word_Textview_Word));
        assertEquals("已错【5】次", cellText(grid, 0, R.id.Wrongword_Word_Textview_MissKeyWord_ErrorCount));
        assertEquals("池塘", cellText(grid, 1, R.id.Wrongword_Word_Textview_Word));
        assertEquals("天空", cellText(grid, 2, R.id.Wrongword_Word_Textview_Word));
        // The title counts every wrong word, here 3.
        assertEquals("错词集--  全部错词(共3条)", all.titleView.getText().toString());

        // N = 10 is at least the 3 wrong words, so all three reach the basket, and all are ticked.
        practice(history, 0);
        assertEquals(context().getString(R.string.practice_error_starts), ShadowToast.getTextOfLatestToast());
        SecondActivity basket = open(main);
        assertEquals("word_basket_fragment", basket.getIntent().getStringExtra("fragmentName"));
        assertEquals("3", basket.getIntent().getStringExtra("selectWordCnt"));
        assertEquals(3, basket.mWordBasketFragment.wordList.size());
        assertEquals(3, basket.mWordBasketFragment.selectedCount.intValue());
    }

    /**
     * Practice checks: no wrong words gives a toast and no basket; more wrong words than N
     * picks N distinct ones among them.
     */
    @Test
    public void practiceNeedsWrongWordsAndPicksN() throws Exception {
        MainActivity main = startMain();
        HistoryTabFragment history = historyTab(main);
        // No word has errors yet, so there is only a toast and no activity is started.
        practice(history, 0);
        assertEquals(context().getString(R.string.error_zero_words), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Twelve words, ids 20 to 31, get one error each, more than N.
        int[] pairs = new int[24];
        for (int i = 0; i < 12; i++) {
            pairs[2 * i] = 1;
            pairs[2 * i + 1] = 20 + i;
        }
        setErrors(pairs);
        practice(history, 0);
        Intent toBasket = shadowOf(main).getNextStartedActivity();
        assertEquals("10", toBasket.getStringExtra("selectWordCnt"));
        // The flags are indexed by word id. Exactly 10 are set, all within 20 to 31, so the picks
        // are distinct and drawn only from the wrong words.
        byte[] flags = history.getSelectedFlags();
        int set = 0;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] == 1) {
                set++;
                assertTrue(i >= 20 && i < 32);
            }
        }
        assertEquals(10, set);
    }
}
