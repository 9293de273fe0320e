/*
 * Checks home-tab features that depend on what a first start fetched. secondStart runs
 * MainActivity once, waits until the switch word and the server's lists are stored, then starts it
 * again so the home tab is built from them. click presses a home view, lets the main looper run,
 * and returns the activity that press started, or null if none. The forum test starts
 * MoxiepaiServer on its own catalog folder before the first start, since the lists are fetched
 * only then. Results are read from the views, from the stored settings through tab(), and from the
 * started intents.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.time.Duration;

import server.MoxiepaiServer;

/** The home tab's forum menu, profile, share, first-run guide, countdown, ad slots and advert carousel. */
public class HomeExtrasTest extends AppTestBase {

    /**
     * Starts the app twice: the first start fetches the switch word and the server's lists, the second one's home
     * tab is built from them.
     */
    static MainActivity secondStart(int switchWord) throws Exception {
        startMain();
        // Waiting on both the switch word and a stored ForumNumber makes sure the fetches have
        // finished before the second start builds the home tab.
        idleUntil(() -> AgreementPolicyActivity.m_isOpenAD == switchWord && tab().contains("ForumNumber"));
        return startMain();
    }

    static View home(MainActivity main, int id) {
        return main.homeFragment.getView().findViewById(id);
    }

    static Intent click(MainActivity main, int id) {
        home(main, id).performClick();
        idle();
        // This returns null when the click started nothing, as with the menu toggle below.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void forumMenuShowsTheServersForumsAndOpensThem() throws Exception {
        // a forum list of three, other than the app's defaults
        File dir = Files.createTempDirectory("forums").toFile();
        // The icons go into a forum subfolder next to catalog.properties, under the same names the
        // catalog lines give.
        new File(dir, "forum").mkdir();
        try (Writer catalog = new OutputStreamWriter(new FileOutputStream(new File(dir, "catalog.properties")), "UTF-8")) {
            for (int i = 0; i < 3; i++) {
                Files.copy(new File(serverDir, "forum/" + i + ".png").toPath(), new File(dir, "forum/" + i + ".png").toPath());
                // Each catalog line is key=name|link|icon, so forum i shows the name "Forum i"
                // with the icon i.png.
                catalog.write("Forum" + i + "=Forum " + i + "|https://forum.example/" + i + "|" + i + ".png\n");
            }
        }
        // Port 0 lets the server take any free port, and start returns that port. The
        // moxiepai.server property points the app at this server before its first start.
        System.setProperty("moxiepai.server", "http://127.0.0.1:" + MoxiepaiServer.start(0, dir, SWITCH_WORD));
        MainActivity main = secondStart(SWITCH_WORD);

        int[] entries = {R.id.ll_piaoliuping, R.id.ll_xiaoyuanzhuo, R.id.ll_quanzi, R.id.ll_faxian, R.id.ll_lingquan};
        int[] names = {R.id.tv_1, R.id.tv_2, R.id.tv_3};
        int[] icons = {R.id.iv_1, R.id.iv_2, R.id.iv_3};
        for (int i = 0; i < 3; i++) {
            assertEquals("Forum " + i, ((TextView) home(main, names[i])).getText().toString());
            assertTrue(((ImageView) home(main, icons[i])).getDrawable() instanceof BitmapDrawable);
        }
        // With only three forums, the fourth and fifth menu entries are hidden.
        assertEquals(View.GONE, home(main, entries[3]).getVisibility());
        assertEquals(View.GONE, home(main, entries[4]).getVisibility());

        // The publish button opens the menu in place and starts no activity. One second of looper
        // time lets the expansion finish, after which the entries are fully opaque.
        assertNull(click(main, R.id.img_publish2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.homeFragment.menuExpanded);
        assertEquals(1f, home(main, entries[0]).getAlpha(), 0.01f);

        // The third entry matches the third catalog line, so it opens MemberActivity with the link
        // ending in that forum's index, 2.
        Intent forum = click(main, entries[2]);
        assertEquals(MemberActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals("https://forum.example/2", forum.getStringExtra("URL"));

        // A second press collapses the menu and fades the entries back to alpha 0.
        click(main, R.id.img_publish2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.homeFragment.menuExpanded);
        assertEquals(0f, home(main, entries[0]).getAlpha(), 0.01f);
    }

    @Test
    public void guideOnceProfileShareCountdownAndAdSlots() throws Exception {
        MainActivity first = startMain();
        HomeTabFragment home = first.homeFragment;
        // On the very first start the guide is added and the isFirstShow flag is already written
        // as false, so later starts skip it.
        assertTrue(home.guideViewFragment.isAdded());
        assertFalse(context().getSharedPreferences("isFirstShow", Context.MODE_PRIVATE).getBoolean("isFirstShow", true));
        // Pressing the guide's left image dismisses the dialog fragment.
        home.guideViewFragment.getDialog().findViewById(R.id.imageView_left).performClick();
        idle();
        assertFalse(home.guideViewFragment.isAdded());

        int word = SWITCH_WORD | 0xF0000; // with the four home ad slots on
        startServer(word);
        MainActivity main = secondStart(word);
        // Because of the flag written on the first start, the second start has no guide fragment
        // at all.
        assertNull(main.homeFragment.guideViewFragment);

        // the ad slots load through the stand-ins, which answer "no ad": the slots stay empty
        HomeTabFragment home2 = main.homeFragment;
        assertTrue(home2.baiduNativeManager != null && home2.ttAdNative != null && home2.ksRunnable != null);
        // All three ad loaders exist, yet their containers have no children because no ad was
        // returned.
        assertEquals(0, home2.baiduAdContainer.getChildCount());
        assertEquals(0, home2.ttAdContainer.getChildCount());
        assertEquals(0, home2.ksAdContainer.getChildCount());
        ViewGroup gdt = (ViewGroup) home(main, R.id.home_bannerContainer8);
        // The banner view is placed in its container even without an ad, and stays empty.
        assertEquals(home2.bannerView, gdt.getChildAt(0));
        assertEquals(0, home2.bannerView.getChildCount());

        // the profile entry, shown by switch bit 0x2000, opens the member page
        assertEquals(View.VISIBLE, home(main, R.id.ll_top_guide_svr_bar).getVisibility());
        Intent member = click(main, R.id.ll_top_guide_svr_bar);
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("https://community.example/my.php", member.getStringExtra("URL"));

        // share: the download text goes to the system's chooser, and the shares are counted
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Registering a chooser activity with a filter for ACTION_CHOOSER lets the package manager
        // resolve the share's chooser intent, so the click is recorded as a started activity.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter chooses = new IntentFilter(Intent.ACTION_CHOOSER);
        chooses.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(chooser, chooses);
        Intent share = click(main, R.id.ll_top_guide_msg_bar);
        // The started intent is the chooser; the actual send intent travels in its EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("下载地址：http://203.0.113.12:8080/"));
        // Each share raises LocalAppShareCnt in the stored settings, so one click gives 1.
        assertEquals(1, tab().getInt("LocalAppShareCnt", 0));

        // the countdown starts from the switch word's top byte (15) and falls each second
        TextView countdown = (TextView) home(main, R.id.home_text_countdown);
        idleUntil(() -> countdown.getText().toString().startsWith("倒计时："));
        // substring(4) drops the four-character prefix; a value below 15 shows that at least one
        // tick has passed.
        assertTrue(Integer.parseInt(countdown.getText().toString().substring(4)) < 15);
    }

    @Test
    public void advertCarouselShowsSlidesAndItsTapDialogActs() throws Exception {
        // the first start shows the built-in images and saves the server's two over the copied yjxs<N>.png
        ViewPager first = (ViewPager) home(startMain(), R.id.vp_circulate);
        // Page 1 of the first start's adapter holds the first built-in image, because page 0 is
        // the wrap-around copy.
        assertEquals(R.drawable.named_yjxs01,
                shadowOf(((AdvertItemPagerAdapter) first.getAdapter()).pageViews.get(1).getDrawable()).getCreatedFromResId());
        // The server's two images are saved in the background. Once AdvertCnt reaches 2, both are
        // written, so the next start loads them from files.
        idleUntil(() -> tab().getInt("AdvertCnt", 0) == 2);
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) home(main, R.id.vp_circulate);
        assertTrue(pager.isShown());
        AdvertItemPagerAdapter pages = (AdvertItemPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount()); // two images and a copy of each at the far ends
        for (int i = 1; i <= 2; i++) {
            // Pages 1 and 2 are the real images, and their bitmaps come from yjxs1.png and
            // yjxs2.png under db_moxiepai.
            Bitmap image = ((BitmapDrawable) pages.pageViews.get(i).getDrawable()).getBitmap();
            assertTrue(shadowOf(image).getCreatedFromPath().endsWith("/db_moxiepai/yjxs" + i + ".png"));
        }

        // a short tap on the first image opens the dialog: one button opens the page, the other closes it
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_right_alternate).performClick();
        // The right button starts a view intent for the advert's page link.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("http://www.vendor.example", page.getDataString());
        dialog.findViewById(R.id.btn_left_alternate).performClick();
        assertFalse(dialog.isShowing());

        // The carousel starts at page 1, the first real image, and within four seconds of looper
        // time it moves on by one page by itself.
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, pager.getCurrentItem());
    }
}
