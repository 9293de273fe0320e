package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J3: the splash screens the switch word's low bits choose, each handing on when its ad stand-in has no ad. */
public class SplashChainTest extends AppTestBase {

    /** Follows the screens started from the given one; returns their names, the given one first. */
    static List<String> follow(Activity current) throws Exception {
        List<String> names = new ArrayList<>();
        names.add(current.getClass().getSimpleName());
        for (Intent next; (next = nextAfterIdle(current)) != null; ) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            names.add(type.getSimpleName());
        }
        return names;
    }

    static Intent nextAfterIdle(Activity current) {
        idle();
        return current instanceof MainActivity ? null : shadowOf(current).getNextStartedActivity();
    }

    static List<String> chainFor(int lowBits) throws Exception {
        AgreementPolicyActivity.m_isOpenAD = SWITCH_WORD | lowBits;
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** From the launcher, with every splash bit on in the server's word: Baidu, Pangle, Kuaishou, GDT, main. */
    @Test
    public void everySplashHandsOnToTheMainScreen() throws Exception {
        int word = SWITCH_WORD | 0xF;
        startServer(word);
        agree();
        AgreementPolicyActivity launcher = Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get();
        idleUntil(() -> AgreementPolicyActivity.m_isOpenAD == word);
        assertEquals(Arrays.asList("AgreementPolicyActivity", "SplashActivity", "SplashCSJActivity",
                "KsSplashScreenViewActivity", "SplashylhActivity", "MainActivity"), follow(launcher));
    }

    /** Each bit alone routes to its own screen, whose failed ad goes straight on to the main screen. */
    @Test
    public void eachBitChoosesItsSplash() throws Exception {
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), chainFor(1));
        assertEquals(Arrays.asList("SplashActivity", "SplashCSJActivity", "MainActivity"), chainFor(2));
        assertEquals(Arrays.asList("SplashActivity", "KsSplashScreenViewActivity", "MainActivity"), chainFor(4));
        assertEquals(Arrays.asList("SplashActivity", "SplashylhActivity", "MainActivity"), chainFor(8));
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), chainFor(0));
    }

    /** The Baidu splash's load-only controls are bound: refresh shows the loading status. */
    @Test
    public void baiduSplashRefreshShowsLoading() {
        AgreementPolicyActivity.m_isOpenAD = SWITCH_WORD | 1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splash_load_ad_refresh).performClick();
        assertEquals("广告加载中。。。。", splash.statusText.getText().toString());
        assertFalse(splash.refreshButton.isEnabled());
    }
}
