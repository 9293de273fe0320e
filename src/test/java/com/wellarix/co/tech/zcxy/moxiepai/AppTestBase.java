package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.config.GradeConfig;
import app.core.DatabaseInitializer;
import app.db.BookTableHelper;
import app.db.DictationTableHelper;
import app.db.ErrorTableHelper;
import app.db.StatisticTableHelper;
import app.db.VocabularyTableHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.MoxiepaiServer;

/**
 * Shared set-up of the app's tests: the server replacement on a free loopback port (the app's HTTP layer is pointed
 * at it by the moxiepai.server property), and the helpers' static database paths and FileProvider's roots, which are
 * built once per process, pointed at this test's folders.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The switch word the server hands out: no splash screen, every home feature on. */
    public static final int SWITCH_WORD = 0x0F00F000;
    public static File serverDir = new File("stubs/server/data");

    @Before
    public void setUpApp() throws Exception {
        startServer(SWITCH_WORD);
        GradeConfig.dbFileName = "tb63_yuwen_g2_1.db";
        GradeConfig.gradeName = "二年级上册";
        GradeConfig.gradeKey = "grade63_2_1";
        GradeConfig.bookPosition = 0;
        String dir = context().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai";
        DatabaseInitializer.dbDirectory = dir;
        BookTableHelper.databasePath = DictationTableHelper.databasePath = ErrorTableHelper.dbPath =
                StatisticTableHelper.dbPath = VocabularyTableHelper.dbPath = dir + "/" + GradeConfig.dbFileName;
        BookTableHelper.instance = null;
        DictationTableHelper.instance = null;
        ErrorTableHelper.instance = null;
        StatisticTableHelper.instance = null;
        VocabularyTableHelper.instance = null;
        AgreementPolicyActivity.m_isOpenAD = 251674624;
        // FileProvider keeps the roots it parsed once per process; each test has its own storage folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public static void startServer(int switchWord) throws Exception {
        int port = MoxiepaiServer.start(0, serverDir, switchWord);
        System.setProperty("moxiepai.server", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        MoxiepaiServer.stop();
        System.clearProperty("moxiepai.server");
    }

    public static Context context() {
        return MainApplication.getInstance();
    }

    /** The app's "Tabinfo" preferences: quotas, counters, login and the server's lists. */
    public static SharedPreferences tab() {
        return context().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
    }

    /** The chosen book's database, opened for reading and writing; the caller closes it. */
    public static SQLiteDatabase book() {
        return SQLiteDatabase.openDatabase(VocabularyTableHelper.dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The first row the query (its ? bound to args) finds in the chosen book, its fields joined by '|'. */
    public static String row(String sql, Object... args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        try (SQLiteDatabase db = book(); Cursor c = db.rawQuery(sql, strings)) {
            assertTrue(sql, c.moveToFirst());
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                s.append(i > 0 ? "|" : "").append(c.getString(i));
            }
            return s.toString();
        }
    }

    /** Stores the privacy agreement as the agree button does. */
    public static void agree() {
        context().getSharedPreferences("isAgreement", Context.MODE_PRIVATE).edit().putBoolean("isAgreement", true).commit();
        context().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", false).commit();
    }

    /** Whether the privacy agreement is stored as the agree button stores it. */
    public static boolean agreed() {
        return context().getSharedPreferences("isAgreement", Context.MODE_PRIVATE).getBoolean("isAgreement", false)
                && !context().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).getBoolean("isFirstUse", true);
    }

    /**
     * Follows the screens started from the given one, building and running each, until MainActivity or a screen
     * that starts none; returns them, the given one first.
     */
    public static List<Activity> follow(Activity current) throws Exception {
        List<Activity> screens = new ArrayList<>();
        screens.add(current);
        while (true) {
            idle();
            Intent next = current instanceof MainActivity ? null : shadowOf(current).getNextStartedActivity();
            if (next == null) {
                return screens;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
            screens.add(current);
        }
    }

    /**
     * Starts the app from its launcher with the agreement given and follows the screens it starts (splash chain)
     * until MainActivity is up; returns it.
     */
    public static MainActivity startMain() throws Exception {
        agree();
        List<Activity> screens = follow(Robolectric.buildActivity(AgreementPolicyActivity.class).setup().get());
        Activity last = screens.get(screens.size() - 1);
        if (!(last instanceof MainActivity)) {
            throw new AssertionError("the app stopped at " + last.getClass().getSimpleName());
        }
        return (MainActivity) last;
    }

    /** Builds the SecondActivity the given screen (MainActivity or SecondActivity) started last, checking it is one. */
    public static SecondActivity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
        idle();
        return second;
    }

    /** Appends the text of each visible, non-empty TextView under the view, one "  | " line each. */
    public static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  | ").append(((TextView) view).getText().toString().trim().replace("\n", " ")).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Starts the app and waits until the home tab has stored the quotas the server sends. */
    public static MainActivity startSynced() throws Exception {
        MainActivity main = startMain();
        idleUntil(() -> tab().contains("CurrentFreeStatus"));
        return main;
    }

    /** The screen goes to the background and comes back (another app, or a screen of this one, was on top). */
    public static void pauseAndResume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies of the server arrive from a worker thread). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
