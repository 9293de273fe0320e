package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import app.core.DialogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PaperAudioHubTest extends AppTestBase {

    /**
     * From the app's start (a paper made, then the history tab's "latest" tile): the audio settings start
     * playback with the chosen read count and delay, cancel and the about dialog close, the paper tile lays out the
     * newest paper, its close returns to the hub and the hub's back ends the screen.
     */
    @Test
    public void hubTilesOpenAudioSettingsAboutAndPaper() throws Exception {
        MainActivity main = startMain();
        SecondActivity basket = WordBasketTest.basketByClicks(main, 2);
        String first = basket.mWordBasketFragment.wordList.get(0).get("word");
        String second = basket.mWordBasketFragment.wordList.get(1).get("word");
        WordBasketTest.generate(basket);
        main.findViewById(R.id.frame_layout_shouye).performClick();
        idle();
        main.historyFragment.rootView.findViewById(R.id.mode_last).performClick();
        // the hub is used after the device was turned, which rebuilds it from its saved state
        ActivityController<SecondActivity> turned =
                Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SecondActivity hub = turned.recreate().get();
        idle();
        assertEquals("history_latest_frament", hub.getIntent().getStringExtra("fragmentName"));

        hub.findViewById(R.id.m_pinyinpaperAudioSettings).performClick();
        ((Spinner) WordBasketTest.dialogView(R.id.spinner_audiofile1)).setSelection(1);
        ((Spinner) WordBasketTest.dialogView(R.id.spinner_audiofile2)).setSelection(1);
        idle();
        WordBasketTest.dialogView(R.id.btn_confirm).performClick();
        Intent play = shadowOf(hub).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("mSetReadCnt", 0));
        assertEquals(5000, play.getIntExtra("mSetDelayMillis", 0));
        assertNull(DialogUtil.getDialog());

        hub.findViewById(R.id.m_pinyinpaperAudioSettings).performClick();
        WordBasketTest.dialogView(R.id.btn_cancel).performClick();
        assertNull(DialogUtil.getDialog());
        assertNull(shadowOf(hub).getNextStartedActivity());

        hub.findViewById(R.id.m_aboutPinyinpaper).performClick();
        assertTrue(DialogUtil.getDialog().isShowing());
        WordBasketTest.dialogView(R.id.btn_agree).performClick();
        assertNull(DialogUtil.getDialog());

        hub.findViewById(R.id.m_pinyinpaperAudioFiles).performClick();
        idle();
        String text = hub.mPinyinpaperFragment.paperView.getText().toString();
        assertTrue(text.contains(first) && text.contains(second));
        assertFalse(hub.mPinyinpaperAudioFragment.isVisible());
        hub.findViewById(R.id.m_closeAnswerSheet).performClick();
        idle();
        assertTrue(hub.mPinyinpaperAudioFragment.isVisible());
        hub.findViewById(R.id.m_endPinyinpaperAudioFunc).performClick();
        assertTrue(hub.isFinishing());
    }
}
