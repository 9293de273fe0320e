/*
 * Drives the word basket screen, SecondActivity hosting WordBasketFragment. Helpers either open it
 * directly with the extras a basket intent carries, or reach it by tapping through MainActivity.
 * The tests then tick, untick, delete and generate papers, and check the results in
 * dictation_table and vocabulary_table rows and in the preference counters read through tab().
 * Dialog buttons are found through the view DialogUtil last showed, so a dialog must be open
 * before dialogView is used. Paper counts are compared before and after, not as absolute numbers.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import app.core.DialogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class WordBasketTest extends AppTestBase {

    /** Opens SecondActivity on the word basket with the extras MainActivity's basket branches build. */
    static SecondActivity openBasket(MainActivity main, int... wordIds) {
        // The flag array is indexed by word id, so ids must be below 2501. Each chosen id gets 1
        // and the rest stay 0, and Arrays.toString gives the bracketed list the extra carries; for
        // example, ids 1 and 2 give "[0, 1, 1, 0, ...]".
        byte[] flags = new byte[2501];
        for (int id : wordIds) {
            flags[id] = 1;
        }
        Intent intent = new Intent(main, SecondActivity.class);
        Bundle data = new Bundle();
        data.putString("fragmentName", "word_basket_fragment");
        data.putString("selectToWordBasket", Arrays.toString(flags));
        data.putString("selectWordCnt", Integer.toString(wordIds.length));
        data.putString("history", "false");
        intent.putExtras(data);
        // Robolectric's setup() takes the activity through create, start and resume before its
        // fragment is read.
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        idle();
        return second;
    }

    /**
     * From the main screen as a user goes: the 进入默写 tab, the optional (选词筛) tile, taps on the first words of
     * lesson 1, then the bottom tab that hands them to the basket; returns the basket screen it starts.
     */
    static SecondActivity basketByClicks(MainActivity main, int words) {
        // Taps go to positions 0 through words-1, so the words chosen are the first ones in grid
        // order.
        GridView grid = SelectWordsTest.openOptional(main).wordGrid;
        for (int i = 0; i < words; i++) {
            SelectWordsTest.tap(grid, i);
        }
        // This bottom tab sends the tapped words on; open(main) then hands back the activity that
        // was started.
        main.findViewById(R.id.frame_layout_shaixuan).performClick();
        idle();
        return open(main);
    }

    static View dialogView(int id) {
        // The lookup goes through the current dialog's view, so callers must have opened a dialog
        // first.
        return DialogUtil.getCurrentView().findViewById(id);
    }

    static int count(String sql) {
        // row returns text, so only queries with one value, such as count(*), fit here.
        return Integer.parseInt(row(sql));
    }

    /** The words of these word ids, in id order. */
    static String[] words(int... wordIds) {
        String[] words = new String[wordIds.length];
        // The in list is made by stripping the brackets from Arrays.toString; for example, {3, 1}
        // becomes "3, 1". Because of order by word_id, results come back in id order, not argument
        // order. Ids not in the table leave null entries at the end.
        try (SQLiteDatabase db = book(); Cursor c = db.rawQuery("select word_CN from vocabulary_table where word_id in ("
                + Arrays.toString(wordIds).replaceAll("[\\[\\]]", "") + ") order by word_id", null)) {
            for (int i = 0; c.moveToNext(); i++) {
                words[i] = c.getString(0);
            }
        }
        return words;
    }

    /** Generates the paper of the basket's ticked words with the plain OK button. */
    static void generate(SecondActivity second) {
        second.findViewById(R.id.generatePaperId).performClick();
        dialogView(R.id.btn_right_three).performClick();
        idle();
    }

    /**
     * From the app's start: words chosen by taps reach the basket; untick, delete, select-all; generate saves
     * the paper and raises the words' dictation counts, then the paper/audio hub shows.
     */
    @Test
    public void basketTicksDeletesAndGeneratesPaper() throws Exception {
        MainActivity main = startMain();
        // Ids are captured before anything is removed, so rows written later can be matched to
        // positions 0, 1 and 2.
        SecondActivity second = basketByClicks(main, 3);
        WordBasketFragment basket = second.mWordBasketFragment;
        int[] ids = new int[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = Integer.parseInt(basket.wordList.get(i).get("word_id"));
        }
        GridView grid = second.findViewById(R.id.worldGridId);
        assertEquals(3, grid.getAdapter().getCount());
        TextView sum = second.findViewById(R.id.tvSelectSumId);
        assertTrue(sum.getText().toString().contains("3 个词语"));

        // getView builds a fresh cell for position 1. Clicking its background image unticks that
        // word: the sum drops from 3 to 2 and select-all shows "no".
        View cell1 = grid.getAdapter().getView(1, null, grid);
        cell1.findViewById(R.id.WordBasket_Part_Word_Listview_Item_BG_ImageView).performClick();
        assertTrue(sum.getText().toString().contains("2 个词语"));
        assertEquals("no", second.findViewById(R.id.selectAllBtnId).getTag());
        // coming back to the basket keeps the untick
        pauseAndResume(second);
        sum = second.findViewById(R.id.tvSelectSumId);
        assertTrue(sum.getText().toString().contains("2 个词语"));
        // An unticked position is kept as -1 in selectedWordIds.
        assertEquals(-1, basket.selectedWordIds[1]);

        View cell2 = grid.getAdapter().getView(2, null, grid);
        // Clicking cell 2's phonetic view brings up a prompt, and btn_right1 confirms it. The word
        // leaves both the grid (3 to 2) and the tick count (2 to 1).
        cell2.findViewById(R.id.WordBasket_Part_Phonetic_Play_TextView).performClick();
        dialogView(R.id.btn_right1).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(sum.getText().toString().contains("1 个词语"));

        // Select-all reticks both remaining words, so the sum goes back to 2.
        second.findViewById(R.id.selectAllBtnId).performClick();
        assertTrue(sum.getText().toString().contains("2 个词语"));

        int papers = count("select count(*) from dictation_table");
        generate(second);
        assertEquals(papers + 1, count("select count(*) from dictation_table"));
        // The newest paper, taken by _id desc, holds 2 words: the first two ids in basket order,
        // since the third was deleted. Its name is "###" when none is typed.
        try (SQLiteDatabase db = book(); Cursor c = db.rawQuery(
                "select words_count, word_id1, word_id2, paper_name from dictation_table order by _id desc", null)) {
            c.moveToFirst();
            assertEquals(2, c.getInt(0));
            assertEquals(ids[0], c.getInt(1));
            assertEquals(ids[1], c.getInt(2));
            assertEquals("###", c.getString(3));
        }
        // Only the two generated words have their dictation_count raised, to 1; the deleted word
        // stays at 0.
        assertEquals(2, count("select count(*) from vocabulary_table where word_id in (" + ids[0] + ", " + ids[1]
                + ") and dictation_count = 1"));
        assertEquals(0, count("select dictation_count from vocabulary_table where word_id = " + ids[2]));
        assertNotNull(second.mPinyinpaperAudioFragment);
        assertTrue(second.mPinyinpaperAudioFragment.isVisible());
    }

    /** The high-frequency wrong words popup adds a wrong word to the basket and its prompt removes one. */
    @Test
    public void wrongWordPopupAddsAndRemovesWords() throws Exception {
        MainActivity main = startMain();
        try (SQLiteDatabase db = book()) {
            // Two error rows: word 5 with 3 errors and word 1 with 2. The basket opens with word 1
            // only.
            db.execSQL("insert into errors_table(word_id, error_count, dictation_time) values (5, 3, '2026-01-01 10:00:00')");
            db.execSQL("insert into errors_table(word_id, error_count, dictation_time) values (1, 2, '2026-01-01 10:00:00')");
        }
        SecondActivity second = openBasket(main, 1);
        WordBasketFragment basket = second.mWordBasketFragment;
        second.findViewById(R.id.optoinId).performClick();
        idle();
        GridView wrong = basket.optionMenu.gridView;
        assertEquals(2, wrong.getAdapter().getCount());
        // Item 0 adds a word, so the list and the tick count both grow to 2.
        wrong.performItemClick(wrong.getChildAt(0), 0, 0);
        assertEquals(2, basket.wordList.size());
        assertEquals(2, basket.selectedCount.intValue());

        // Item 1 raises a prompt instead. Confirming it unticks basket index 0, leaving 1 tick and
        // -1 at that index.
        wrong.performItemClick(wrong.getChildAt(1), 1, 1);
        dialogView(R.id.btn_right1).performClick();
        assertEquals(1, basket.selectedCount.intValue());
        assertEquals(-1, basket.selectedWordIds[0]);
    }

    /** Generating needs 1 to 60 ticked words: none and 61 only toast, no dialog and no paper. */
    @Test
    public void generateNeedsOneToSixtyWords() throws Exception {
        MainActivity main = startMain();
        int papers = count("select count(*) from dictation_table");
        SecondActivity empty = openBasket(main);
        // The current view is cleared first, so the null check below proves this click opened no
        // dialog.
        DialogUtil.currentView = null;
        empty.findViewById(R.id.generatePaperId).performClick();
        assertEquals(context().getString(R.string.hint_no_word_in_basket), ShadowToast.getTextOfLatestToast());
        assertNull(DialogUtil.getCurrentView());

        // Ids 1 to 61 are one over the 60-word limit.
        int[] ids = new int[61];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i + 1;
        }
        SecondActivity many = openBasket(main, ids);
        many.findViewById(R.id.generatePaperId).performClick();
        assertEquals(context().getString(R.string.hint_too_much_word_in_basket), ShadowToast.getTextOfLatestToast());
        assertNull(DialogUtil.getCurrentView());
        // Neither rejected click wrote a paper.
        assertEquals(papers, count("select count(*) from dictation_table"));
    }

    /**
     * Paper name, custom logo and logo removal stay behind their quotas: within quota the typed name and logo are
     * stored, counted and printed on the paper; over quota an anonymous user goes to the register page, a member
     * with no quota to payment.
     */
    @Test
    public void paperOptionsStayBehindTheirQuotas() throws Exception {
        MainActivity main = startSynced();
        // Each quota is read with a -1 default. Further down, the use counters are set to quota +
        // 1 to push every option over its quota.
        int nameQuota = tab().getInt("setPdfNameTotalTimes", -1);
        int logoQuota = tab().getInt("setPdfLogoTotalTimes", -1);
        int pdfQuota = tab().getInt("setPdfTotalTimes", -1);

        SecondActivity second = openBasket(main, 1, 2);
        second.findViewById(R.id.generatePaperId).performClick();
        // layout_zhuye shows the advanced section, and cbx_china then shows the custom-logo
        // fields.
        dialogView(R.id.layout_zhuye).performClick();
        assertEquals(View.VISIBLE, dialogView(R.id.pdfAdvancedId).getVisibility());
        ((EditText) dialogView(R.id.edit_pdf_name)).setText("第一单元");
        dialogView(R.id.cbx_china).performClick();
        assertEquals(View.VISIBLE, dialogView(R.id.defineLogoLayout).getVisibility());
        ((EditText) dialogView(R.id.edit_logo_top)).setText("阳光小学");
        ((EditText) dialogView(R.id.edit_logo_bottom)).setText("二年级一班");
        // btn_nethand generates with the typed name and logo. The paper is stored under that name,
        // and each option's use counter becomes 1.
        dialogView(R.id.btn_nethand).performClick();
        idle();
        assertEquals(1, count("select count(*) from dictation_table where paper_name = '第一单元'"));
        assertEquals(1, tab().getInt("setPDFNameUseTimes", 0));
        assertEquals(1, tab().getInt("setPDFLogoUseTimes", 0));
        second.findViewById(R.id.m_pinyinpaperAudioFiles).performClick();
        idle();
        // The printed paper has the top logo line, a blank line, the name somewhere in the text,
        // and the bottom logo text at the end.
        String paper = second.mPinyinpaperFragment.paperView.getText().toString();
        assertTrue(paper.startsWith("阳光小学\n\n") && paper.contains("第一单元") && paper.endsWith("二年级一班"));
        // back on the basket, an option applies only while ticked in the dialog: not ticked, or ticked then hidden
        second.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        second.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        idle();
        // A plain generate comes first. Then the logo box is ticked and its section hidden again
        // before OK, and the logo counter stays at 1.
        generate(second);
        second.findViewById(R.id.generatePaperId).performClick();
        dialogView(R.id.layout_zhuye).performClick();
        dialogView(R.id.cbx_china).performClick();
        dialogView(R.id.layout_zhuye).performClick();
        dialogView(R.id.btn_right_three).performClick();
        assertEquals(1, tab().getInt("setPDFLogoUseTimes", 0));

        tab().edit().putInt("setPDFNameUseTimes", nameQuota + 1).putInt("setPDFLogoUseTimes", logoQuota + 1)
                .putInt("setPDFUseTimes", pdfQuota + 1).commit();
        second = openBasket(main, 3);
        second.findViewById(R.id.generatePaperId).performClick();
        dialogView(R.id.layout_zhuye).performClick();
        ((EditText) dialogView(R.id.edit_pdf_name)).setText("第二单元");
        dialogView(R.id.btn_nethand).performClick();
        // Over quota, the name, logo and third-party options each start MemberActivity,
        // customLogoEnabled stays false, and no paper is saved.
        assertEquals(MemberActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        dialogView(R.id.cbx_china).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!WordBasketFragment.customLogoEnabled);
        dialogView(R.id.cbx_thirdparty).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count("select count(*) from dictation_table where paper_name = '第二单元'"));

        // With a UID stored and no name quota left, the same button starts PayDemoActivity for the
        // paper-name product instead, still without saving.
        tab().edit().putString("UID", "7").putInt("setPdfNameTotalTimes", 0).putInt("UnUpdateSetPdfNameTimes", 0).commit();
        dialogView(R.id.btn_nethand).performClick();
        Intent pay = shadowOf(second).getNextStartedActivity();
        assertEquals(PayDemoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("拼音卷名称", pay.getStringExtra("ProductName"));
        assertEquals(0, count("select count(*) from dictation_table where paper_name = '第二单元'"));
    }
}
