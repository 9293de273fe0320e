package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The splash screens the switch word's low bits choose, each handing on when its ad stand-in has no ad. */
public class SplashChainTest extends AppTestBase {

    /** The names of the screens AppTestBase.follow goes through from the given one, the given one first. */
    static List<String> screenNames(Activity first) throws Exception {
        return follow(first).stream().map(screen -> screen.getClass().getSimpleName()).collect(Collectors.toList());
    }

    static List<String> chainFor(int lowBits) throws Exception {
        AgreementPolicyActivity.m_isOpenAD = SWITCH_WORD | lowBits;
        return screenNames(Robolectric.buildActivity(SplashActivity.class).setup().get());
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
                "KsSplashScreenViewActivity", "SplashylhActivity", "MainActivity"), screenNames(launcher));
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
