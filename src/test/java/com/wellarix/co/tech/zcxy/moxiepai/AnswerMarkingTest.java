package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The answers of a paper are marked right or wrong and scored into the paper, the wrong-word book and the words. */
public class AnswerMarkingTest extends AppTestBase {

    /** The answer screen the player's answer button opens for a paper of these words made from the app's start. */
    static Intent answerIntent(int... wordIds) throws Exception {
        Intent play = DictationPlaybackTest.playIntentFromHub(0, wordIds);
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, play).setup().get();
        player.answerButton.performClick();
        return shadowOf(player).getNextStartedActivity();
    }

    /** Taps the right or wrong mark of a row as laid out on the screen, as the user does. */
    static void mark(AnswerActivity answers, int row, int markId) {
        ListView list = answers.findViewById(R.id.lv_wrong_word_list);
        list.getChildAt(row).findViewById(markId).performClick();
    }

    @Test
    public void oneWrongOfThreeIsScoredIntoTheThreeTables() throws Exception {
        Intent intent = answerIntent(1, 2, 3);
        int paper = intent.getIntExtra("mI_paperId", 0);
        String time = intent.getStringExtra("mStr_dictation_time");
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        ListView list = answers.findViewById(R.id.lv_wrong_word_list);
        assertEquals(3, list.getChildCount());   // every row of the paper is laid out
        assertEquals("池塘", ((TextView) list.getChildAt(0).findViewById(R.id.answerlist_word)).getText().toString());

        // a tap counts only when it changes the row's mark: 错 twice, then 对 twice on a row leave one wrong word
        TextView wrongCount = answers.findViewById(R.id.wrongCount);
        mark(answers, 0, R.id.answerlist_wronglayout);
        mark(answers, 0, R.id.answerlist_wronglayout);
        assertEquals("本次默写共有1个错词", wrongCount.getText().toString());
        mark(answers, 2, R.id.answerlist_wronglayout);
        mark(answers, 2, R.id.answerlist_rightlayout);
        mark(answers, 2, R.id.answerlist_rightlayout);
        assertEquals("本次默写共有1个错词", wrongCount.getText().toString());
        Button score = answers.findViewById(R.id.btn_testpaper_scoring);
        assertEquals(answers.getString(R.string.text_listen_for_wrong_words), score.getText().toString());
        score.performClick();
        assertEquals(answers.getString(R.string.toast_error_word_update_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isFinishing());

        String[] scored = row("select correct_rate, error_word, error_feedback from dictation_table where _id = ?", paper)
                .split("\\|");
        assertEquals(2 / 3.0, Double.parseDouble(scored[0]), 1e-6);
        assertEquals("1", scored[1]);
        assertEquals("1", scored[2]);
        assertEquals("1", row("select count(*) from errors_table"));
        String[] wrong = row("select error_count, dictation_time from errors_table where word_id = 1").split("\\|");
        assertEquals("1", wrong[0]);
        assertEquals(time, wrong[1]);
        assertEquals("1", row("select error_count from vocabulary_table where word_id = 1"));
        assertEquals("0", row("select count(*) from vocabulary_table where word_id in (2, 3) and error_count > 0"));

        // the same word wrong again in a later marking: its one row and the word count 2
        AnswerActivity again = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        mark(again, 0, R.id.answerlist_wronglayout);
        again.findViewById(R.id.btn_testpaper_scoring).performClick();
        assertEquals("1", row("select count(*) from errors_table"));
        assertEquals("2", row("select error_count from errors_table where word_id = 1"));
        assertEquals("2", row("select error_count from vocabulary_table where word_id = 1"));
    }

    @Test
    public void nothingMarkedWrongScoresFullMarksAndRecordsNoWrongWord() throws Exception {
        Intent intent = answerIntent(1, 2);
        int paper = intent.getIntExtra("mI_paperId", 0);
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        mark(answers, 0, R.id.answerlist_rightlayout);   // a right mark on a row already right changes nothing
        Button score = answers.findViewById(R.id.btn_testpaper_scoring);
        assertEquals(answers.getString(R.string.text_i_see), score.getText().toString());
        score.performClick();
        assertEquals(answers.getString(R.string.toast_dictation_has_finished), ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isFinishing());

        String[] scored = row("select correct_rate, error_word from dictation_table where _id = ?", paper).split("\\|");
        assertEquals(1.0, Double.parseDouble(scored[0]), 1e-9);
        assertEquals("0", scored[1]);
        assertEquals("0", row("select count(*) from errors_table"));
        assertEquals("0", row("select count(*) from vocabulary_table where error_count > 0"));
    }
}
