/*
 * Robolectric tests of the achievement tab: the bar chart of recent papers' correct rates, the
 * clock-in button with its eight-hour rule and streak, and the links to the full history. The
 * helpers open the tab through the main screen's navigation and tap clock-in, running the main
 * looper after each step. They also read or overwrite the single stored clock-in row directly
 * through StatisticTableHelper, so a test can age the last clock-in without waiting.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.chart.widget.DateAxisFormatter;
import app.db.StatisticTableHelper;
import app.model.Note;

import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AchievementTest extends AppTestBase {

    /**
     * Idling lets the fragment transaction run, so achievementFragment is set before it is
     * returned.
     */
    static AchievementTabFragment achievementTab(MainActivity main) {
        main.findViewById(R.id.frame_layout_shaixuan).performClick();
        idle();
        return main.achievementFragment;
    }

    static void clockIn(AchievementTabFragment tab) {
        // The looper must run afterwards, so the toast and the new button and streak texts are in
        // place before the test checks them.
        tab.rootView.findViewById(R.id.clock_but).performClick();
        idle();
    }

    static Note storedClock() {
        StatisticTableHelper db = StatisticTableHelper.getInstance(context(), 1);
        db.openReadable();
        ArrayList<Note> rows = db.query();
        db.closeDatabase();
        // Clocking in rewrites one row rather than adding rows, so exactly one row is expected.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** Moves the stored last clock-in back by the given hours, as the clock-in button stores it. */
    static void setClockBack(int streak, int hours) {
        Note note = new Note();
        note.persistenceDays = streak;
        // hours * 3600_000L is computed as a long; for example, 40 hours is 144,000,000 ms before
        // now, in the same text format the button stores.
        note.clockInTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L));
        StatisticTableHelper db = StatisticTableHelper.getInstance(context(), 1);
        db.openWritable();
        db.update(note, null);
        db.closeDatabase();
    }

    static String text(AchievementTabFragment tab, int id) {
        return ((android.widget.TextView) tab.rootView.findViewById(id)).getText().toString();
    }

    /**
     * The achievement tab charts the last ten papers' correct rates (newest first) with their dates, clocks in
     * once (streak 1 stored), and its history picture and link open all history.
     */
    @Test
    public void chartClockInAndHistoryLinks() throws Exception {
        MainActivity main = startMain();
        // Eleven papers dated 1 to 11 April with correct rate i / 20, so the 11 April paper is at
        // 0.55 and the 2 April paper at 0.10.
        for (int i = 1; i <= 11; i++) {
            HistoryTest.insertPaper(String.format("2026-04-%02d 09:00:00", i), "###", 5, i / 20.0, 0);
        }
        AchievementTabFragment tab = achievementTab(main);
        BarDataSet bars = (BarDataSet) tab.chart.getData().d(0);
        // Only the newest ten are charted, so the 1 April paper is dropped.
        assertEquals(10, bars.getEntryCount());
        // Entry 0 is the newest paper: 0.55 shown as 55. Entry 9 is the 2 April paper: 0.10 shown
        // as 10.
        assertEquals(55f, bars.getEntryForIndex(0).getY(), 0.01f);
        assertEquals(10f, bars.getEntryForIndex(9).getY(), 0.01f);
        // X value 1 gets the newest paper's date, and labels[9] holds the oldest charted date.
        assertEquals("04/11", tab.chart.getXAxis().getValueFormatter().getFormattedValue(1f));
        assertEquals("04/02", DateAxisFormatter.labels[9]);

        assertEquals("打卡", text(tab, R.id.clock_but));
        clockIn(tab);
        assertEquals(context().getString(R.string.mStatisticTableUpdateOK), ShadowToast.getTextOfLatestToast());
        assertEquals("已打卡", text(tab, R.id.clock_but));
        assertEquals("已坚持默写打卡 1 天", text(tab, R.id.streak_text));
        assertEquals(1, storedClock().persistenceDays);

        // The history picture and the link both open SecondActivity with the same fragment name.
        tab.rootView.findViewById(R.id.history_frame_layout).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("history_list_all_frament", history.getStringExtra("fragmentName"));
        tab.rootView.findViewById(R.id.ttm_img).performClick();
        assertEquals("history_list_all_frament", shadowOf(main).getNextStartedActivity().getStringExtra("fragmentName"));
    }

    /**
     * Clock-in rule: a second tap within 8 hours is refused and keeps the streak; after a missed day the tab offers
     * 打卡 again and the streak goes on; a clock-in stored meanwhile (under 8 hours) is refused with its own message.
     */
    @Test
    public void clockInAtMostOncePerEightHours() throws Exception {
        MainActivity main = startMain();
        AchievementTabFragment tab = achievementTab(main);
        clockIn(tab);
        // The stamp is kept to prove the refused second tap leaves the stored time unchanged.
        String stamp = storedClock().clockInTime;
        clockIn(tab);
        assertEquals(context().getString(R.string.mStatisticTableDakaWarning), ShadowToast.getTextOfLatestToast());
        assertEquals(1, storedClock().persistenceDays);
        assertEquals(stamp, storedClock().clockInTime);

        // A last clock-in 40 hours ago with streak 1 is over the eight-hour limit, so the button
        // offers 打卡 again.
        setClockBack(1, 40);
        // Leaving for the home tab and coming back makes the tab read the stored row again.
        main.findViewById(R.id.frame_layout_shouye).performClick();
        achievementTab(main);
        assertEquals("打卡", text(tab, R.id.clock_but));
        clockIn(tab);
        assertEquals(context().getString(R.string.mStatisticTableUpdateOK), ShadowToast.getTextOfLatestToast());
        assertEquals("已坚持默写打卡 2 天", text(tab, R.id.streak_text));
        assertEquals(2, storedClock().persistenceDays);

        // Nine hours ago is past the limit, so the refreshed tab offers 打卡.
        setClockBack(2, 9);
        main.findViewById(R.id.frame_layout_shouye).performClick();
        achievementTab(main);
        assertEquals("打卡", text(tab, R.id.clock_but));
        // The stored time is moved to one hour ago without refreshing the tab. The button still
        // offers 打卡, but the tap checks the stored row, is refused with its own message, and the
        // streak stays 2.
        setClockBack(2, 1);
        clockIn(tab);
        assertEquals(context().getString(R.string.mStatisticTableUpdateWarning), ShadowToast.getTextOfLatestToast());
        assertEquals(2, storedClock().persistenceDays);
    }
}
