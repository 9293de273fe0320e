/*
 * Tests the enter-dictation hub reached from MainActivity's bottom tab. openHub taps the tab and
 * finds the fragment by type. chooseRange opens the lesson-range dialog, sets the from, to and
 * count spinners and confirms. basket decodes the resulting SecondActivity intent's flag list into
 * word ids, which wordIds checks against vocabulary_table. The tests cover a random range filling
 * the basket, the mode tiles storing moxieMode, refusals for reversed, short, empty and oversized
 * ranges, and the payment dialog shown for lessons above 15. Lesson spinner positions are 0-based,
 * so position p stands for lesson p+1.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The enter-dictation hub, its mode tiles and the random lesson-range dialog. */
public class EnterDictationTest extends AppTestBase {

    /**
     * Searches the fragments the support manager holds; the first instance of the type wins, and
     * finding none fails the test instead of returning null.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps MainActivity's bottom "进入默写" tab. */
    static EntermoxieTabFragment openHub(MainActivity main) {
        main.findViewById(R.id.moxiepai_shouye).performClick();
        idle();
        EntermoxieTabFragment hub = fragment(main, EntermoxieTabFragment.class);
        // Found alone is not enough: the hub must also be the visible tab.
        assertTrue(hub.isVisible());
        return hub;
    }

    /** Opens "start lesson", picks the three spinner positions and confirms; returns the dialog. */
    static Dialog chooseRange(EntermoxieTabFragment hub, int from, int to, int count) {
        hub.getView().findViewById(R.id.start_lesson).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_exam_fromLesson)).setSelection(from);
        ((Spinner) dialog.findViewById(R.id.spinner_exam_toLesson)).setSelection(to);
        ((Spinner) dialog.findViewById(R.id.spinner_exam_wordnum)).setSelection(count);
        // Lets the selection callbacks posted by setSelection run before the confirm button is
        // tapped.
        idle();
        dialog.findViewById(R.id.fct_lay_sel_query).performClick();
        idle();
        return dialog;
    }

    static Set<Integer> wordIds(String where) {
        Set<Integer> ids = new HashSet<>();
        try (SQLiteDatabase db = book(); Cursor c = db.rawQuery("SELECT word_id FROM vocabulary_table WHERE " + where, null)) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /** The ids flagged 1 in the word-basket extra (Arrays.toString of the flag table). */
    static Set<Integer> basket(Intent intent) {
        // Strips brackets and spaces from a text like [0, 1, 1] and splits on commas; index i is
        // word id i, so that example gives {1, 2}.
        String[] flags = intent.getStringExtra("selectToWordBasket").replaceAll("[\\[\\] ]", "").split(",");
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < flags.length; i++) {
            if (flags[i].equals("1")) {
                ids.add(i);
            }
        }
        return ids;
    }

    static String toast(int id) {
        return context().getString(id);
    }

    @Test
    public void randomLessonRangeFillsTheWordBasket() throws Exception {
        MainActivity main = startMain();
        EntermoxieTabFragment hub = openHub(main);
        Dialog dialog = chooseRange(hub, 0, 2, 0); // lessons 1..3, 10 words
        assertFalse(dialog.isShowing());
        Intent basket = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), basket.getComponent().getClassName());
        assertEquals("word_basket_fragment", basket.getStringExtra("fragmentName"));
        assertEquals("10", basket.getStringExtra("selectWordCnt"));
        Set<Integer> picked = basket(basket);
        assertEquals(10, picked.size());
        // The pick is random, so only membership is checked: every id must lie in lessons 1 to 3.
        assertTrue(wordIds("lesson_No BETWEEN 1 AND 3").containsAll(picked));
    }

    @Test
    public void modeTilesStoreTheModeAndOpenTheirTab() throws Exception {
        MainActivity main = startMain();
        EntermoxieTabFragment hub = openHub(main);
        hub.getView().findViewById(R.id.moxie_mode_interactive).performClick();
        idle();
        // Each tile stores its mode in the shared preferences before switching screens.
        assertEquals("interactive", tab().getString("moxieMode", ""));
        assertEquals(InteractiveModeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        hub.getView().findViewById(R.id.moxie_mode_optional).performClick();
        idle();
        assertEquals("optional", tab().getString("moxieMode", ""));
        // The optional tile switches MainActivity's own tab instead of starting an activity.
        assertTrue(fragment(main, OptionalTabFragment.class).isVisible());
        // the mode description dialog closes on its own button
        hub.getView().findViewById(R.id.ll01).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.btn_alone).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void rangeChecksShowTheirMessages() throws Exception {
        MainActivity main = startMain();
        EntermoxieTabFragment hub = openHub(main);
        // a reversed range: the titled hint, closed by its button
        chooseRange(hub, 4, 2, 0);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.btn_right1).performClick();
        assertFalse(hint.isShowing());
        // a range with fewer words than asked: all of them go
        chooseRange(hub, 0, 0, 1); // lesson 1, 20 words
        assertEquals(toast(R.string.fm_spa_word_number_less_or_equal), ShadowToast.getTextOfLatestToast());
        Intent basket = shadowOf(main).getNextStartedActivity();
        // Lesson 1 has fewer than 20 words, so the basket holds exactly all of its word ids.
        assertEquals(wordIds("lesson_No = 1"), basket(basket));
        // a range without words
        try (SQLiteDatabase db = book()) {
            // Emptying lesson 2 leaves the next range, positions 1 to 1, with no words at all.
            db.execSQL("DELETE FROM vocabulary_table WHERE lesson_No = ?", new Object[] {2});
        }
        chooseRange(hub, 1, 1, 0);
        assertEquals(toast(R.string.fm_spa_vocabulary_null_in_lesson_from_to), ShadowToast.getTextOfLatestToast());
        // more than 60 words (the count list offers at most 60, so the test lends it a larger entry)
        hub.countItems = new String[] {"61"};
        chooseRange(hub, 0, 0, 0);
        assertEquals(toast(R.string.fm_spa_word_number_limit), ShadowToast.getTextOfLatestToast());
        // The intent at 612 was already taken, so null shows that neither the empty range nor the
        // oversized one started a screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void lessonsAboveFifteenAskForPaymentWhileUnpaid() throws Exception {
        MainActivity main = startSynced();
        EntermoxieTabFragment hub = openHub(main);
        // Position 15 is lesson 16; the range then reaches past lesson 15, so the hub shows its
        // payment dialog and starts nothing until pay is tapped.
        chooseRange(hub, 0, 15, 0); // lessons 1..16
        Dialog pay = hub.dialog;
        assertTrue(pay.isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        pay.findViewById(R.id.online_pay).performClick();
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDemoActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("6", payment.getStringExtra("ProductId"));
    }
}
