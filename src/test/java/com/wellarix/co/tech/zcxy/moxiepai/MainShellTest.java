/*
 * Walks MainActivity's bottom tabs by clicking their frames and checking which fragment is
 * visible. It then sends back-key events to show that a second back finishes MainActivity together
 * with the other screens started in the test. The second test starts MainActivity with the
 * fragment_return extra and checks that the home tab shows.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main shell's tabs (and the history page's close), and the double back that closes every screen. */
public class MainShellTest extends AppTestBase {

    /**
     * Calls onKeyDown directly with a back key-down event, then idles so that any finish or
     * fragment change is done before the asserts.
     */
    static void back(android.app.Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void tabsSwitchAndDoubleBackClosesEveryScreen() throws Exception {
        // exitFlag is static, so it is reset here; a value left over from another test could
        // change what the first back does.
        MainActivity.exitFlag = false;
        MainActivity main = startMain();
        assertTrue(main.homeFragment.isVisible());

        main.findViewById(R.id.frame_layout_shouye).performClick();
        idle();
        assertTrue(main.historyFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        main.historyFragment.rootView.findViewById(R.id.hint_input_close).performClick(); // the history page's close
        idle();
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.historyFragment.isVisible());

        main.findViewById(R.id.frame_layout_shaixuan).performClick();
        idle();
        assertTrue(main.achievementFragment.isVisible());

        // The same button does two things: from another tab it returns home, and on home it opens
        // enter-dictation.
        main.findViewById(R.id.moxiepai_shouye).performClick(); // back to home, then on to enter-dictation
        idle();
        assertTrue(main.homeFragment.isVisible());
        main.findViewById(R.id.moxiepai_shouye).performClick();
        idle();
        assertTrue(main.entermoxieFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());

        main.findViewById(R.id.frame_layout_shouye).performClick();
        idle();
        main.historyFragment.rootView.findViewById(R.id.mode_all).performClick();
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // This screen is built directly so that a third screen is open when back is pressed.
        ShowMoreBooksActivity books = Robolectric.buildActivity(ShowMoreBooksActivity.class).setup().get();

        back(main);
        // One back only arms the exit; the second back finishes every open screen, not only
        // MainActivity.
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing() && second.isFinishing() && books.isFinishing());
    }

    /** Coming back from the member page (extra fragment_return) shows the home tab. */
    @Test
    public void returnFromMemberPageShowsHome() {
        // The agreement is recorded first, so the start goes as it would for a user who has
        // already agreed.
        agree();
        Intent back = new Intent(context(), MainActivity.class).putExtra("fragment_return", "return_main");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        assertTrue(main.homeFragment.isVisible());
    }
}
