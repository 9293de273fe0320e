/*
 * Drives the home tab's textbook spinner under Robolectric through its ten positions. After each
 * selection and idle() it checks three things: the count of .db files in
 * DatabaseInitializer.dbDirectory, whether all five table helpers point at the file named by
 * GradeConfig.dbFileName, and whether that file's book_table, recording folder and the shown cover
 * match the chosen entry. It then resets GradeConfig's static fields to the first book and starts
 * the main screen again, so the restored selection can only come from the stored choice.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

import app.config.GradeConfig;
import app.core.DatabaseInitializer;
import app.db.BookTableHelper;
import app.db.DictationTableHelper;
import app.db.ErrorTableHelper;
import app.db.StatisticTableHelper;
import app.db.VocabularyTableHelper;

import org.junit.Test;

import java.io.File;

/** The home tab's textbook spinner. */
public class BookChoiceTest extends AppTestBase {
    /**
     * Cover ids in spinner order: index i must be the drawable shown after choosing position i,
     * and index 9 is also the one expected after the restart.
     */
    static final int[] COVERS = {R.drawable.grade_63_2_1, R.drawable.grade_63_3_1, R.drawable.grade_63_4_1,
            R.drawable.grade_63_5_1, R.drawable.grade_63_6_1, R.drawable.grade_63_2_2, R.drawable.grade_63_3_2,
            R.drawable.grade_63_4_2, R.drawable.grade_63_5_2, R.drawable.grade_63_6_2};

    /**
     * Counts only names ending in .db, so the recording folders beside the databases never change
     * the count.
     */
    static int databases() {
        return new File(DatabaseInitializer.dbDirectory).list((dir, name) -> name.endsWith(".db")).length;
    }

    @Test
    public void eachBookIsCopiedOnFirstChoiceUsedShownAndKeptAcrossStarts() throws Exception {
        HomeTabFragment home = startMain().homeFragment;
        Spinner spinner = (Spinner) home.getView().findViewById(R.id.spinner_course);
        for (int i = 0; i < 10; i++) {
            String entry = (String) spinner.getItemAtPosition(i);
            // Taken before the selection, so the difference after idle() is the copy made by this
            // one choice.
            int copies = databases();
            spinner.setSelection(i);
            idle();
            // the first book was copied at the start; each other one is copied when first chosen
            assertEquals(entry, i == 0 ? copies : copies + 1, databases());
            File db = new File(DatabaseInitializer.dbDirectory, GradeConfig.dbFileName);
            assertTrue(entry, db.exists());
            for (String path : new String[] {BookTableHelper.databasePath, DictationTableHelper.databasePath,
                    ErrorTableHelper.dbPath, StatisticTableHelper.dbPath, VocabularyTableHelper.dbPath}) {
                // All five paths must equal the same absolute file, so switching books has to
                // repoint every helper together.
                assertEquals(db.getAbsolutePath(), path);
            }
            // the copied file is the book the spinner entry names; each of its words' recordings is in its folder
            try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = sql.rawQuery("SELECT book_name, (SELECT count(*) FROM vocabulary_table) FROM book_table", null)) {
                assertTrue(c.moveToFirst());
                assertEquals(entry, c.getString(0));
                // Compares the row count with the folder's entries, so the folder must hold
                // exactly one file per word and nothing else.
                assertEquals(entry, c.getInt(1), new File(DatabaseInitializer.dbDirectory, GradeConfig.gradeKey).list().length);
            }
            assertEquals(COVERS[i], shadowOf(home.bookImage.getDrawable()).getCreatedFromResId());
        }
        // next start: the stored choice is read back before the spinner is filled
        GradeConfig.dbFileName = "tb63_yuwen_g2_1.db";
        GradeConfig.gradeName = "二年级上册";
        GradeConfig.bookPosition = 0;
        HomeTabFragment again = startMain().homeFragment;
        // Position 9 is the last one chosen in the loop; it comes back although GradeConfig was
        // just reset to position 0.
        assertEquals(9, again.bookSpinner.getSelectedItemPosition());
        assertEquals("六年级下册", GradeConfig.gradeName);
        assertEquals(COVERS[9], shadowOf(again.bookImage.getDrawable()).getCreatedFromResId());
    }
}
