package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.db.VocabularyTableHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import server.MoxiepaiServer;

/** The home "活动" button's lucky dictation, the participation code and the finished countdowns. */
public class LuckyDictationTest extends AppTestBase {

    /** The player screen polls the app's media player, which Robolectric answers only once it has a recording. */
    @Before
    public void preparedMediaPlayer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainApplication.getInstance().mMediaPlayer.setDataSource("word.mp3");
        MainApplication.getInstance().mMediaPlayer.prepare();
    }

    static MainActivity startWithCode() throws Exception {
        MainActivity main = startMain();
        idleUntil(() -> MoxiepaiServer.isIssued(tab().getString("LocalappCanYuCode", "0")));
        return main;
    }

    static Intent clickLucky(MainActivity main) {
        main.homeFragment.getView().findViewById(R.id.btnHuodong).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Word ids of the newest LuckPaper, and checks its words count. */
    static Set<Integer> luckPaperWords(SQLiteDatabase db, int count) {
        Set<Integer> ids = new HashSet<>();
        try (Cursor c = db.rawQuery("select * from dictation_table where paper_name = ? order by _id desc",
                new String[] {"LuckPaper"})) {
            assertTrue(c.moveToFirst());
            assertEquals(count, c.getInt(c.getColumnIndex("words_count")));
            for (int i = 1; i <= count; i++) {
                ids.add(c.getInt(c.getColumnIndex("word_id" + i)));
            }
        }
        assertEquals(count, ids.size());
        return ids;
    }

    @Test
    public void luckyDictationSavesARandomPaperAndPlaysIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        MainActivity main = startWithCode();
        String code = tab().getString("LocalappCanYuCode", "0");
        // the code's hint shows its one wired button, which closes it
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("参与码获取成功：" + code, ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, hint.findViewById(R.id.btn_hint_ok).getVisibility());
        hint.findViewById(R.id.btn_iknow).performClick();
        assertFalse(hint.isShowing());

        Intent play = clickLucky(main);
        assertEquals(MusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("mRandomRead", false));
        assertEquals(1, play.getIntExtra("mSetReadCnt", 0));
        int delay = play.getIntExtra("mSetDelayMillis", 0);
        assertTrue(delay >= 5000 && delay <= 15000);

        try (SQLiteDatabase db = book()) {
            for (int id : luckPaperWords(db, 60)) {
                try (Cursor c = db.rawQuery("select dictation_count, user_defined from vocabulary_table where word_id = ?",
                        new String[] {String.valueOf(id)})) {
                    assertTrue(c.moveToFirst());
                    assertEquals(1, c.getInt(0));
                    assertEquals(0, c.getInt(1));
                }
            }
        }
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, play).setup().get();
        assertTrue(player.completionView.getText().toString().startsWith("参与码：" + code));
    }

    @Test
    public void luckyDictationChecksAgreementDatabaseAndWordCount() throws Exception {
        // no agreement: the home tab asks for it first, and takes it only with the box ticked
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fresh.initMainContent(null); // what declining MainActivity's privacy dialog does: the home tab without agreement
        idle();
        assertNull(clickLucky(fresh));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_userAgreementPolicyOK).performClick();
        assertEquals(context().getString(R.string.UserAgreementPolicyWarning), ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.cb_userAgreementPolicy)).setChecked(true);
        dialog.findViewById(R.id.btn_userAgreementPolicyOK).performClick();
        assertTrue(agreed());

        // no database: a warning, the copy is made, and the next click plays
        MainActivity main = startWithCode();
        File book = new File(VocabularyTableHelper.dbPath);
        assertTrue(book.delete());
        assertNull(clickLucky(main));
        assertEquals(context().getString(R.string.HuodongWarning), ShadowToast.getTextOfLatestToast());
        assertTrue(book.exists());

        // too few words: a warning, and all of them are taken
        try (SQLiteDatabase db = book()) {
            db.execSQL("delete from vocabulary_table where lesson_NO > ?", new Object[] {2});
        }
        assertEquals(MusicPlayerActivity.class.getName(), clickLucky(main).getComponent().getClassName());
        assertEquals(context().getString(R.string.Random_Mode_WordCntNotEnough_Warning), ShadowToast.getTextOfLatestToast());
        try (SQLiteDatabase db = book()) {
            long left = DatabaseUtils.queryNumEntries(db, "vocabulary_table");
            luckPaperWords(db, (int) left);
        }
    }

    /** Runs one countdown of the player to its end (the first tick comes after a second). */
    static MusicPlayerActivity finishOneCountdown(Intent play) throws Exception {
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, play).setup().get();
        player.countdownMinutes = 1;
        idleUntil(() -> player.countdownMinutes == 0);
        return player;
    }

    @Test
    public void sixthFinishedCountdownCompletesTheTaskAndTheJoinCodeDialogResetsIt() throws Exception {
        MainActivity main = startWithCode();
        String code = tab().getString("LocalappCanYuCode", "0");
        Intent play = clickLucky(main);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // two earlier countdowns today: this one does not count
        tab().edit().putInt("LocalappFinishTimes", 4).putString("LocalappFinishDate2", today)
                .putString("LocalappFinishDate3", today).commit();
        finishOneCountdown(play);
        assertEquals(4, tab().getInt("LocalappFinishTimes", 0));
        // only the previous one today: it counts
        tab().edit().putString("LocalappFinishDate2", "2000-01-01").commit();
        finishOneCountdown(play);
        assertEquals(5, tab().getInt("LocalappFinishTimes", 0));
        // that one and the one before it today
        MusicPlayerActivity player = finishOneCountdown(play);
        assertEquals(5, tab().getInt("LocalappFinishTimes", 0));
        assertFalse(player.completionView.getText().toString().contains("恭喜任务完成"));

        tab().edit().putString("LocalappFinishDate4", "2000-01-01").commit();
        player = finishOneCountdown(play);
        assertEquals(6, tab().getInt("LocalappFinishTimes", 0));
        assertEquals(code + "恭喜任务完成，请截图保存", player.completionView.getText().toString());

        // the next start shows the join-code dialog; its confirm resets the count and fetches a new code
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_DialgContactCustomerServConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, tab().getInt("LocalappFinishTimes", -1));
        idleUntil(() -> MoxiepaiServer.isIssued(tab().getString("LocalappCanYuCode", "0")));
        assertNotEquals(code, tab().getString("LocalappCanYuCode", "0"));
    }
}
