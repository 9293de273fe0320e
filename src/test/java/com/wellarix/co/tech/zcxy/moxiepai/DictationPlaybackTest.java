package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.config.GradeConfig;
import app.core.DatabaseInitializer;

import com.wellarix.co.tech.zcxy.bean.MusicInfo;
import com.wellarix.co.tech.zcxy.service.MusicService;
import com.wellarix.co.tech.zcxy.widget.AudioController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The paper/audio hub's settings start the player, which reads the paper's words through MusicService. */
public class DictationPlaybackTest extends AppTestBase {

    /**
     * From the app's start: the word basket with these words ticked generates a paper, the hub's audio settings
     * (read count as chosen in the dialog's first spinner) start the player; returns the player's intent.
     */
    static Intent playIntentFromHub(int readCountPosition, int... wordIds) throws Exception {
        SecondActivity second = WordBasketTest.openBasket(startMain(), wordIds);
        WordBasketTest.generate(second);
        second.mPinyinpaperAudioFragment.getView().findViewById(R.id.m_pinyinpaperAudioSettings).performClick();
        Spinner readCount = (Spinner) WordBasketTest.dialogView(R.id.spinner_audiofile1);
        readCount.getOnItemSelectedListener().onItemSelected(readCount, null, readCountPosition, readCountPosition);
        WordBasketTest.dialogView(R.id.btn_confirm).performClick();
        Intent play = shadowOf(second).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        return play;
    }

    /**
     * The host's part: registers each clip the app copied to the book's folder with Robolectric's media player,
     * lasting as long as its WAV data (8000 one-byte samples a second after a 44-byte header).
     */
    static File[] registerClips() {
        File[] clips = new File(DatabaseInitializer.dbDirectory, GradeConfig.gradeKey).listFiles();
        for (File clip : clips) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo((int) (clip.length() - 44) / 8, 0));
        }
        return clips;
    }

    /** Hands the next intent the app started for MusicService to it, as the system does. */
    static void deliver(ServiceController<MusicService> service) {
        Intent next = shadowOf(MainApplication.getInstance()).getNextStartedService();
        assertEquals(MusicService.class.getName(), next.getComponent().getClassName());
        service.withIntent(next).startCommand(0, 1);
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    static String song() {
        return MainApplication.getInstance().mSong;
    }

    static boolean playing() {
        return MainApplication.getInstance().mMediaPlayer.isPlaying();
    }

    static boolean finished() {
        return MainApplication.getInstance().mAutoStartFinished;
    }

    /**
     * A two-word paper read twice per word with 3 s between reads, from the clips the app copied (chí táng 0.56 s,
     * nǎo dai 0.44 s), to its end; the player screen runs before anything is prepared; the answer button opens its answers.
     */
    @Test
    public void hubPlaysTheNewPaperToItsEndThenOpensTheAnswers() throws Exception {
        Intent play = playIntentFromHub(1, 1, 2);
        assertEquals(2, play.getIntExtra("mSetReadCnt", 0));
        assertEquals(3000, play.getIntExtra("mSetDelayMillis", 0));
        registerClips();
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, play).setup().get();
        advance(300);                                    // the screen polls before the service has prepared a word
        assertEquals("当前暂无歌曲播放", ((TextView) player.findViewById(R.id.songName)).getText().toString());
        ListView list = player.findViewById(R.id.musicListView);
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.musicplayer_listview_item_title);
        assertEquals("脑袋", title.getText().toString());

        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        deliver(service);
        assertEquals("池塘", song());
        advance(300);
        assertTrue(playing());
        assertEquals(View.INVISIBLE, player.answerButton.getVisibility());
        advance(2000);                                   // 2.3 s: between the two reads of the first word
        assertFalse(playing());
        advance(1500);                                   // 3.8 s: its second read (3.56-4.12 s)
        assertTrue(playing());
        assertEquals("池塘", song());
        advance(3500);                                   // 7.3 s: the second word (7.12-7.56 s)
        assertTrue(playing());
        assertEquals("脑袋", song());
        advance(3500);                                   // 10.8 s: its second read (10.56-11 s)
        assertTrue(playing());
        assertFalse(finished());
        advance(500);
        assertTrue(finished());
        assertEquals(View.VISIBLE, player.answerButton.getVisibility());

        try (SQLiteDatabase db = book();
             Cursor c = db.rawQuery("select _id, read_count, read_interval, dictation_time from dictation_table"
                     + " order by _id desc", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(player.paperId.intValue(), c.getInt(0));
            assertEquals(2, c.getInt(1));
            assertEquals(3000, c.getInt(2));
            player.answerButton.performClick();
            Intent answers = shadowOf(player).getNextStartedActivity();
            assertEquals(AnswerActivity.class.getName(), answers.getComponent().getClassName());
            assertEquals("2", answers.getStringExtra("m_wordCnt"));
            assertEquals("[1, 2]", answers.getStringExtra("ma_wordID"));
            assertEquals(c.getInt(0), answers.getIntExtra("mI_paperId", 0));
            assertEquals(c.getString(3), answers.getStringExtra("mStr_dictation_time"));
        }
    }

    /** A paper chosen by id (as the history opens it) is loaded, not the newest, with its own read count and delay. */
    @Test
    public void paperChosenByIdIsLoadedWithItsStoredSettings() throws Exception {
        Intent hub = playIntentFromHub(1, 1, 2);
        int chosen = Robolectric.buildActivity(MusicPlayerActivity.class, hub).setup().get().paperId;
        assertTrue(HistoryTest.insertPaper("2099-01-01 00:00:00", "", 1, 1, 0) > chosen);
        shadowOf(MainApplication.getInstance()).clearStartedServices();

        Intent history = new Intent(context(), MusicPlayerActivity.class);
        history.putExtra("BeNotifyOnClick", false);
        history.putExtra("mI_paperId", chosen);
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, history).setup().get();
        Intent start = shadowOf(MainApplication.getInstance()).getNextStartedService();
        assertEquals(2, start.getIntExtra("musicListSize", 0));
        assertEquals(2, start.<MusicInfo>getParcelableExtra("musicList1").wordId);
        assertEquals(2, start.getIntExtra("mSetReadCnt", 0));
        assertEquals(3000, start.getIntExtra("mSetDelayMillis", 0));
        assertEquals(chosen, player.paperId.intValue());
    }

    /** A word without its mp3 is skipped; pause holds the reading, resume goes on; a tapped row is read; volume keys. */
    @Test
    public void missingAudioSkippedPauseResumeTapAndVolume() throws Exception {
        Intent play = playIntentFromHub(0, 1, 2, 3);
        assertTrue(new File(registerClips()[0].getParentFile(), "w2.mp3").delete());
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, play).setup().get();
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        deliver(service);
        advance(300);
        AudioController controller = player.findViewById(R.id.audioController);
        controller.getChildAt(0).performClick();         // pause
        deliver(service);
        advance(10000);
        assertFalse(playing());
        assertEquals("池塘", song());
        controller.getChildAt(0).performClick();         // resume
        deliver(service);
        assertTrue(playing());
        advance(260 + 3000 + 100);                       // word 2 has no audio: word 3 follows at once
        assertEquals("灰色", song());
        assertTrue(playing());
        advance(560);
        assertTrue(finished());

        ListView list = player.findViewById(R.id.musicListView);
        list.performItemClick(null, 0, 0);
        deliver(service);
        assertEquals("池塘", song());
        assertTrue(playing());

        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
