/*
 * Opens the optional tab through EnterDictationTest's hub and works its two grids: tapping a
 * lesson fills the word grid, tapping words or a lesson's select-all control changes the
 * selection, and the badge on the main screen counts it. shownIds reads word ids back from the
 * grid so they can be compared with ids queried by lesson number. The first test follows the
 * selection through a pause and resume into the word basket intent; the second checks that lesson
 * 16 opens a pay dialog while unpaid and leaves the word grid as it was.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

/** Choosing words lesson by lesson in the optional (选词筛) tab. */
public class SelectWordsTest extends AppTestBase {

    /** Enters the hub from MainActivity and taps the optional-mode tile. */
    static OptionalTabFragment openOptional(MainActivity main) {
        EntermoxieTabFragment hub = EnterDictationTest.openHub(main);
        // The idle lets the fragment switch finish before the fragment is looked up.
        hub.getView().findViewById(R.id.moxie_mode_optional).performClick();
        idle();
        return EnterDictationTest.fragment(main, OptionalTabFragment.class);
    }

    static void tap(GridView grid, int position) {
        // Uses the laid-out child at that position as the clicked view and the position as its id,
        // so the position must be on screen.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Idling applies the grid and badge updates the click posts.
        idle();
    }

    static Set<Integer> shownIds(GridView words) {
        Set<Integer> ids = new HashSet<>();
        // Only laid-out children are read, and as a set, so order does not matter.
        for (int i = 0; i < words.getChildCount(); i++) {
            ids.add(Integer.parseInt(((TextView) words.getChildAt(i).findViewById(R.id.mywordlist_listitem_id)).getText().toString()));
        }
        return ids;
    }

    @Test
    public void wordsChosenByLessonGoToTheWordBasket() throws Exception {
        MainActivity main = startMain();
        OptionalTabFragment optional = openOptional(main);
        TextView badge = main.findViewById(R.id.wordSelectedCounter);
        assertEquals(EnterDictationTest.wordIds("lesson_No = 1"), shownIds(optional.wordGrid));
        // lesson 2: its words, one tapped, then the rest by "select all"
        tap(optional.lessonGrid, 1);
        Set<Integer> lesson2 = EnterDictationTest.wordIds("lesson_No = 2");
        assertEquals(lesson2, shownIds(optional.wordGrid));
        tap(optional.wordGrid, 0);
        // The key mark shows a tapped word is selected.
        assertEquals(View.VISIBLE, optional.wordGrid.getChildAt(0).findViewById(R.id.mywordlist_listitem_key).getVisibility());
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        TextView selectAll = optional.lessonGrid.getChildAt(1).findViewById(R.id.course_unit_modify);
        selectAll.performClick();
        // The badge equals the lesson size, so the word tapped before is not counted twice.
        assertEquals(String.valueOf(lesson2.size()), badge.getText().toString());
        // untapping one word lowers the badge
        tap(optional.wordGrid, 0);
        assertEquals(String.valueOf(lesson2.size() - 1), badge.getText().toString());
        // Tapping it again selects it back, so the full lesson is chosen before the pause.
        tap(optional.wordGrid, 0);
        // coming back to the app keeps the selection
        pauseAndResume(main);
        assertEquals(String.valueOf(lesson2.size()), badge.getText().toString());
        // the bottom tab (labelled 选词筛 now) hands the selection to the word basket
        main.findViewById(R.id.frame_layout_shaixuan).performClick();
        idle();
        Intent basket = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), basket.getComponent().getClassName());
        assertEquals("word_basket_fragment", basket.getStringExtra("fragmentName"));
        assertEquals(String.valueOf(lesson2.size()), basket.getStringExtra("selectWordCnt"));
        assertEquals(lesson2, EnterDictationTest.basket(basket));
    }

    @Test
    public void lessonSixteenAsksForPaymentWhileUnpaid() throws Exception {
        MainActivity main = startSynced();
        OptionalTabFragment optional = openOptional(main);
        Set<Integer> before = shownIds(optional.wordGrid);
        // Position 15 is lesson 16.
        tap(optional.lessonGrid, 15);
        Dialog upgrade = optional.payDialog;
        assertTrue(upgrade.isShowing());
        // The word grid still shows the previous lesson, so the unpaid lesson was not opened.
        assertEquals(before, shownIds(optional.wordGrid));
        upgrade.findViewById(R.id.buy_yes).performClick();
        assertFalse(upgrade.isShowing());
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDemoActivity.class.getName(), payment.getComponent().getClassName());
        // "6" is the product id the pay screen is asked for.
        assertEquals("6", payment.getStringExtra("ProductId"));
        // the pay screen asks the book price the server sent
        assertEquals("6", Robolectric.buildActivity(PayDemoActivity.class, payment).setup().get().productPrice);
        // lesson 15 stays free
        tap(optional.lessonGrid, 14);
        assertEquals(EnterDictationTest.wordIds("lesson_No = 15"), shownIds(optional.wordGrid));
    }
}
