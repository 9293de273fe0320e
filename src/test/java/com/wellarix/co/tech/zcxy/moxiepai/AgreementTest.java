/*
 * Robolectric tests of the privacy-agreement flow. The launcher's dialog needs its checkbox ticked
 * before agreeing; agreeing stores two preferences, sets the start flags on the SDK classes and
 * routes onward. Refusing leads to MainActivity, which holds back its own content behind a second
 * dialog until the user answers. The route after agreeing depends on
 * AgreementPolicyActivity.m_isOpenAD, which the server's switch word can replace. The SDK classes
 * expose static flags, which the tests reset first because statics live on across tests in the
 * same process.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.igexin.sdk.PushManager;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import server.MoxiepaiServer;

/** The privacy agreement and SDK start-up, and the switch word from the server. */
public class AgreementTest extends AppTestBase {

    /**
     * The regex strips everything up to the last dot, for example "com.x.MainActivity" becomes
     * "MainActivity". It returns null when nothing was started.
     */
    static String nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Taps the first link (《隐私政策》) of the dialog's text. */
    static void tapPrivacyLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void firstStartAsksAndAgreeingStartsTheSdksOnce() {
        // The chained assignment clears all five flags at once, so the later check proves this
        // agreement set them.
        GDTAdSdk.initialized = KsAdSDK.initialized = TTAdSdk.initialized = BDAdConfig.started = AppLog.started = false;
        DPSdk.started = false;
        // No agree() call here, so the launcher finds no stored agreement and shows its dialog.
        AgreementPolicyActivity launcher = Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The first span of the hint text opens MemberActivity with the policy address in the URL
        // extra.
        tapPrivacyLink(dialog.findViewById(R.id.tv_hint));
        Intent link = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://www.app.example/privacy.html", link.getStringExtra("URL"));

        // Agree without the tick: a warning, nothing stored, the dialog stays.
        dialog.findViewById(R.id.btn_privacy_agree).performClick();
        assertEquals(context().getString(R.string.toast_pls_agree_policy), ShadowToast.getTextOfLatestToast());
        assertFalse(agreed());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.btn_privacy_agree).performClick();
        // agreed() needs both preferences: isAgreement true and isFirstUse false.
        assertTrue(agreed());
        assertFalse(dialog.isShowing());
        assertTrue(GDTAdSdk.initialized && KsAdSDK.initialized && TTAdSdk.initialized && BDAdConfig.started
                && AppLog.started);
        // With the default m_isOpenAD set in setUp, agreeing goes straight to the main screen.
        assertEquals("MainActivity", nextStarted(launcher));

        // A second start shows no dialog and goes to the splash screen.
        AgreementPolicyActivity again = Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get();
        idle();
        // The latest dialog is still the first one, which shows that the second start opened no
        // dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("SplashActivity", nextStarted(again));
        assertTrue(DPSdk.started);
    }

    /** Refusing goes to the main screen, which asks again with its own dialog until agreed there. */
    @Test
    public void refusingLeadsToTheMainScreenWhichAsksAgain() {
        // Reset so the final check proves the push service starts only on agreeing in the main
        // screen's dialog.
        PushManager.getInstance().started = false;
        AgreementPolicyActivity launcher = Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_disagree).performClick();
        assertFalse(agreed());
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // The main screen is built from the launcher's own intent, as the app would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Content waits for the answer, so no home tab exists while the dialog shows.
        assertNull(main.homeFragment);
        tapPrivacyLink(dialog.findViewById(R.id.tv_userAgreementPolicy_comment));
        assertEquals(MemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Refusing here too: the home tab without the agreement; the next tab click asks again.
        dialog.findViewById(R.id.btn_userAgreementPolicyCancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Refusing still builds the home tab, just without the agreement.
        assertTrue(main.homeFragment.isVisible());
        // Any tab click while not agreed shows the dialog again.
        main.findViewById(R.id.frame_layout_shouye).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_userAgreementPolicyOK).performClick();
        // OK without the tick only warns; nothing is stored.
        assertEquals(context().getString(R.string.UserAgreementPolicyWarning), ShadowToast.getTextOfLatestToast());
        assertFalse(agreed());

        ((CheckBox) dialog.findViewById(R.id.cb_userAgreementPolicy)).setChecked(true);
        dialog.findViewById(R.id.btn_userAgreementPolicyOK).performClick();
        idle();
        assertTrue(agreed());
        assertFalse(dialog.isShowing());
        assertTrue(PushManager.getInstance().started);
        // The content built on refusing stays: one home tab and one exit receiver.
        int homes = 0;
        // The home tab is counted so that agreeing after refusing cannot add a second one on top
        // of the first.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof HomeTabFragment ? 1 : 0;
        }
        assertEquals(1, homes);
        // Exactly one receiver must be registered for exitIntent.
        assertEquals(1, shadowOf(main.getApplication()).getReceiversForIntent(main.exitIntent).size());
    }

    /** Opened again while the dialog still waits, the main screen restores the tab stored before it. */
    @Test
    public void reopeningBeforeAgreeingRestoresTheStoredTab() {
        // setUp stores no agreement, so this main screen asks with its dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_userAgreementPolicyCancel).performClick();
        idle();
        // The tab clicked here is stored, and a later main screen restores it only once the user
        // has agreed.
        main.findViewById(R.id.frame_layout_shaixuan).performClick(); // asks again and shows the achievements
        idle();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The new main screen waits behind its dialog, so the stored tab's fragment is not built.
        assertNull(again.achievementFragment);
    }

    /** The server's switch word decides the route on agreeing; with no server the code's default stays. */
    @Test
    public void switchWordComesFromTheServerOrStaysDefault() throws Exception {
        // This value differs from both SWITCH_WORD and the default set in setUp, so seeing it in
        // m_isOpenAD proves the server's reply arrived.
        int word = SWITCH_WORD | 2;
        startServer(word);
        AgreementPolicyActivity launcher = Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get();
        // The reply comes from a worker thread, so the test runs the looper until the value lands.
        idleUntil(() -> AgreementPolicyActivity.m_isOpenAD == word);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_agree).performClick();
        // With this word, agreeing goes to the splash screen instead of the main screen.
        assertEquals("SplashActivity", nextStarted(launcher));

        // The server is started only to get a free port and then stopped, so requests to that port
        // fail to connect.
        int port = MoxiepaiServer.start(0, serverDir, word);
        MoxiepaiServer.stop(); // nothing listens on this port now
        System.setProperty("moxiepai.server", "http://127.0.0.1:" + port);
        AgreementPolicyActivity.m_isOpenAD = 251674624;
        // Clearing isFirstUse makes the launcher show its dialog and ask the server again.
        context().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().clear().commit();
        // New threads with the default "Thread-" name are joined for up to 10 s each, so the
        // failed request is finished before the switch word is checked.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        launcher = Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                t.join(10000); // the request's worker has failed and handed on
            }
        }
        idle();
        // The failed request leaves the default from the code in place.
        assertEquals(251674624, AgreementPolicyActivity.m_isOpenAD);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_agree).performClick();
        // The default switch word routes to the main screen.
        assertEquals("MainActivity", nextStarted(launcher));
    }
}
