/*
 * Tests custom-word editing reached from the enter-dictation hub's interactive tile.
 * openInteractiveMode builds InteractiveModeActivity from the intent MainActivity recorded and
 * opens its add dialog. enterWord fills and submits that dialog, and openDelete builds
 * DelCustomWordActivity and lays out its grid so cells exist. The tests follow the dialog sequence
 * (add, reading choice or confirmation, continue), the audio written to the book's folder, and the
 * vocabulary rows and per-lesson counts in book_table. They also check the add counter in the
 * shared preferences and that a deleted word leaves every table that references it.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import app.config.GradeConfig;
import app.core.DatabaseInitializer;
import app.core.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Adding custom words and deleting them, from the main screen's interactive-mode tile. */
public class CustomWordsTest extends AppTestBase {
    @Before
    public void noLoadingDialog() {
        // The static field outlives a test; clearing it keeps a dialog left by an earlier test
        // from failing the assertNull checks.
        LoadingDialog.loadingDialog = null;
    }

    @Test
    public void addOneReadingAndSeveralReadingWords() throws Exception {
        InteractiveModeActivity add = openInteractiveMode(startSynced());
        SharedPreferences tab = tab();
        // Read before adding, so the check below can expect exactly two more words in lesson 2.
        int lesson2Words = lessonWordNum(2);
        // every row of the lesson list holds its lesson number, none is empty
        int lessons = add.spinner_add_word_lesson_num.getCount();
        // The last row of an N-row list reads N, so lesson k sits at position k-1, which enterWord
        // relies on.
        assertEquals(String.valueOf(lessons), add.spinner_add_word_lesson_num.getItemAtPosition(lessons - 1));

        // This word goes straight to the confirmation dialog, while 长大 below first needs the
        // reading-choice dialog.
        enterWord(add, "白云", 2);
        idleUntil(() -> add.confirmPinyinDialog.isShowing());
        assertFalse(add.selectPinyinDialog.isShowing());
        assertEquals("bái yún ", add.tiet_confirm_pinyin_pinyin.getText().toString());
        add.btn_confirm_pinyin_next.performClick();
        // The new word takes id 126, as the row check below confirms, and its recording is named w
        // plus the id with .mp3 in the book's folder.
        File audio = new File(new File(DatabaseInitializer.dbDirectory, GradeConfig.gradeKey), "w126.mp3");
        idleUntil(audio::isFile);
        // The file carries a WAV body despite its .mp3 name, which the RIFF check below relies on.
        byte[] wav = Files.readAllBytes(audio.toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(44 + 1920 + 640 + 1920, wav.length);   // the server's tones: two syllables and the gap between
        assertTrue(add.continueDialog.isShowing());

        add.btn_add_word_goon.performClick();
        enterWord(add, "长大", 2);
        idleUntil(() -> add.selectPinyinDialog.isShowing());
        // One spinner per character: a two-character word shows the first two and hides the third.
        assertEquals(View.VISIBLE, add.spinner_select_pinyin1.getVisibility());
        assertEquals(View.VISIBLE, add.spinner_select_pinyin2.getVisibility());
        assertEquals(View.GONE, add.spinner_select_pinyin3.getVisibility());
        // Position 1 picks the first character's second reading, which yields the cháng confirmed
        // below.
        add.spinner_select_pinyin1.setSelection(1);
        add.btn_select_duoyinzi_next.performClick();
        idle();
        assertEquals("cháng dà ", add.tiet_confirm_pinyin_pinyin.getText().toString());
        add.btn_confirm_pinyin_next.performClick();
        // computed from its own reading (chang2 da4): as long, other tones
        File audio2 = new File(audio.getParentFile(), "w127.mp3");
        idleUntil(audio2::isFile);
        assertEquals(wav.length, audio2.length());
        assertFalse(Arrays.equals(wav, Files.readAllBytes(audio2.toPath())));

        // row joins the selected columns with |; the book's own word keeps user_defined 0, so only
        // added rows carry the flag.
        assertEquals("1|池塘|0", row("select word_id, word_CN, user_defined from vocabulary_table where _id=1"));
        assertEquals("126|白云|bái yún |2|1", row("select word_id, word_CN, pinyin, lesson_No, user_defined from vocabulary_table where _id=126"));
        assertEquals("127|长大|cháng dà |2|1", row("select word_id, word_CN, pinyin, lesson_No, user_defined from vocabulary_table where _id=127"));
        assertEquals(lesson2Words + 2, lessonWordNum(2));
        // The counter rises once per completed add; the quota test relies on comparing it with
        // vocabularyTotalTimes.
        assertEquals(2, tab.getInt("vocabularyAddTimes", 0));

        // Leaving through the continue dialog's exit and the enter-dictation button must reopen
        // MainActivity on the enter_moxie fragment and store the interactive mode.
        add.continueDialog.findViewById(R.id.btn_add_word_exit).performClick();
        add.btnAddWordEnterMoxie.performClick();
        Intent main = shadowOf(add).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("enter_moxie", main.getStringExtra("fragmentName"));
        assertEquals("interactive", tab.getString("moxieMode", null));
    }

    @Test
    public void deleteCustomWordFromAllTables() throws Exception {
        MainActivity mainActivity = startSynced();
        InteractiveModeActivity interactive = openInteractiveMode(mainActivity);
        // With no custom word yet, the screen opens with a toast and an empty grid.
        DelCustomWordActivity none = openDelete(interactive);
        assertEquals(context().getString(R.string.customwords_none), ShadowToast.getTextOfLatestToast());
        assertEquals(0, none.wordGridView.getChildCount());

        int lesson3Words = lessonWordNum(3);
        // Both words sit in lesson 3, so lesson3_word_num is raised by 2 to match. Word 126 is
        // also referenced from errors_table and from a paper shared with word 5, and word 127 has
        // a one-word paper, so deletion can be traced through each table.
        exec("insert into vocabulary_table values (126, 126, '白云', 'bái yún', '', 1, 3, 2, 1, 1, 1)",
                "insert into vocabulary_table values (127, 127, '长大', 'zhǎng dà', '', 1, 3, 2, 0, 0, 1)",
                "update book_table set lesson3_word_num = lesson3_word_num + 2",
                "insert into errors_table (word_id, error_count, dictation_time) values (126, 1, 't')",
                "insert into dictation_table (words_count, word_id1, word_id2) values (2, 5, 126)",
                "insert into dictation_table (words_count, word_id1) values (1, 127)");
        DelCustomWordActivity del = openDelete(interactive);
        assertEquals(2, del.wordGridView.getChildCount());
        View first = del.wordGridView.getChildAt(0);
        // the cell shows the pinyin: DelCustomWordActivity fills CustomWordInfo.word from VocabularyWord.pinyin
        assertEquals("bái yún", ((TextView) first.findViewById(R.id.gvitem_word)).getText().toString());
        assertEquals("二年级上册第3课", ((TextView) first.findViewById(R.id.gvitem_hint)).getText().toString());

        first.findViewById(R.id.gvitem_layout).performClick();
        // btn_left1 cancels and leaves both words listed; the second tap's btn_right1 confirms the
        // deletion.
        clickInLatestDialog(R.id.btn_left1);
        assertEquals(2, del.customWordList.size());
        first.findViewById(R.id.gvitem_layout).performClick();
        clickInLatestDialog(R.id.btn_right1);
        idle();

        assertEquals(1, del.wordGridView.getChildCount());
        assertEquals("0", row("select count(*) from vocabulary_table where word_id=126"));
        assertEquals("长大", row("select word_CN from vocabulary_table where user_defined=1"));
        assertEquals("0", row("select count(*) from errors_table where word_id=126"));
        // One of the two papers remains and holds 127, so the paper containing 126 was removed
        // whole, not only trimmed.
        assertEquals("1|127", row("select count(*), word_id1 from dictation_table"));
        // Only word 126 went, so lesson 3's count ends one above its value before the insert.
        assertEquals(lesson3Words + 1, lessonWordNum(3));
    }

    @Test
    public void emptyTooLongAndKnownWordsAreRefused() throws Exception {
        InteractiveModeActivity add = openInteractiveMode(startSynced());
        enterWord(add, "", 1);
        assertEquals("您还未输入词语，请输入后继续", ShadowToast.getTextOfLatestToast());
        enterWord(add, "白云蓝天长", 1);
        assertEquals("词语最长只能输入4个喔，请您重新输入", ShadowToast.getTextOfLatestToast());
        enterWord(add, "池塘", 1);
        assertEquals("您输入词语在本课已存在，请重新输入！", ShadowToast.getTextOfLatestToast());
        // After the three refusals nothing started loading, the add dialog stays open for another
        // try and no custom row exists.
        idle();
        assertNull(LoadingDialog.loadingDialog);
        assertTrue(add.addWordDialog.isShowing());
        assertFalse(add.confirmPinyinDialog.isShowing() || add.selectPinyinDialog.isShowing());
        assertEquals("0", row("select count(*) from vocabulary_table where user_defined=1"));
    }

    @Test
    public void overQuotaWithoutLoginOpensRegisterPage() throws Exception {
        InteractiveModeActivity add = openInteractiveMode(startSynced());
        SharedPreferences tab = tab();
        int total = tab.getInt("vocabularyTotalTimes", -1);
        // Setting the counter one past vocabularyTotalTimes puts the next add over quota, so a
        // valid word opens MemberActivity and writes no row.
        tab.edit().putInt("vocabularyAddTimes", total + 1).commit();
        enterWord(add, "白云", 1);
        Intent member = shadowOf(add).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        idle();
        assertNull(LoadingDialog.loadingDialog);
        assertEquals("0", row("select count(*) from vocabulary_table where user_defined=1"));
    }

    // --- helpers

    /** The bottom home tab shows the enter-dictation page; its interactive-mode tile opens the add screen. */
    static InteractiveModeActivity openInteractiveMode(MainActivity main) {
        EnterDictationTest.openHub(main).getView().findViewById(R.id.moxie_mode_interactive).performClick();
        idle();
        // Robolectric records started activities instead of launching them, so the test builds the
        // next screen itself from the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InteractiveModeActivity.class.getName(), next.getComponent().getClassName());
        InteractiveModeActivity add = Robolectric.buildActivity(InteractiveModeActivity.class, next).setup().get();
        // Opens the add dialog up front; enterWord reopens it only when it is no longer showing.
        add.iv_add_word.performClick();
        idle();
        return add;
    }

    private static DelCustomWordActivity openDelete(InteractiveModeActivity add) {
        add.ivDelWords.performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(DelCustomWordActivity.class.getName(), next.getComponent().getClassName());
        DelCustomWordActivity del = Robolectric.buildActivity(DelCustomWordActivity.class, next).setup().get();
        // A 1080 by 1920 measure and layout make the GridView create its cells, which
        // getChildCount and getChildAt need.
        del.wordGridView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        del.wordGridView.layout(0, 0, 1080, 1920);
        return del;
    }

    static void enterWord(InteractiveModeActivity add, String word, int lesson) {
        if (!add.addWordDialog.isShowing()) {
            add.iv_add_word.performClick();
        }
        add.tiet_add_word_word.setText(word);
        // Lessons are numbered from 1 and spinner positions from 0.
        add.spinner_add_word_lesson_num.setSelection(lesson - 1);
        add.btn_add_word_next.performClick();
        idle();
    }

    private static void clickInLatestDialog(int id) {
        // Takes the most recent dialog, so it must follow the click that showed the wanted one.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static void exec(String... sql) {
        // Each call opens and closes its own connection to the current book database.
        try (SQLiteDatabase db = book()) {
            for (String s : sql) {
                db.execSQL(s);
            }
        }
    }

    private static int lessonWordNum(int lesson) {
        // book_table keeps one lessonN_word_num column per lesson; for lesson 3 the query reads
        // lesson3_word_num.
        return Integer.parseInt(row("select lesson" + lesson + "_word_num from book_table"));
    }
}
