/*
 * Checks the textbook data path: the grade in GradeConfig decides which book
 * DatabaseInitializer.prepareDatabases prepares, and BookTableHelper then reads and writes that
 * book's table. The first test sets the grade before preparing, so the order of those two steps
 * matters. The second expects insert to return 2 and the table to then hold two books, so it
 * depends on the prepared table starting with exactly one.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.GradeConfig;
import app.core.DatabaseInitializer;
import app.db.BookTableHelper;
import app.model.Book;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

public class TextbookDataTest extends AppTestBase {

    @Test
    public void copiesTheChosenBookAndReadsItsLessons() {
        // Set before prepareDatabases so the preparation sees this grade; the book read back below
        // must carry the same name.
        GradeConfig.gradeName = "四年级下册";
        assertEquals(0, DatabaseInitializer.prepareDatabases(context()));
        assertTrue(new File(DatabaseInitializer.dbDirectory, "yjxs1.png").exists());

        BookTableHelper helper = BookTableHelper.getInstance(context(), 1);
        helper.openReadableDatabase();
        // 1=1 is a where clause that matches every row, so the size check proves the table holds a
        // single book.
        ArrayList<Book> books = helper.query("1=1");
        assertEquals(1, books.size());
        Book book = books.get(0);
        assertEquals("四年级下册", book.bookName);
        int lessons = 0;
        // Only the first unitCount entries are summed and must equal lessonCount; for example,
        // units of 5, 6 and 7 lessons give 18.
        for (int i = 0; i < book.unitCount; i++) {
            lessons += book.unitLessonNums[i];
        }
        assertEquals(book.lessonCount, lessons);
        assertTrue(book.lessonCount > 15);
        assertTrue(book.lessonWordNums[0] > 0);
    }

    /** A second book with its own check code is added beside the first, with fewer units than the table holds. */
    @Test
    public void insertsASecondBookAndReadsItBack() {
        assertEquals(0, DatabaseInitializer.prepareDatabases(context()));
        BookTableHelper helper = BookTableHelper.getInstance(context(), 1);
        helper.openWritableDatabase();
        Book added = new Book();
        added.checkCode = 7;
        added.unitCount = 1;
        // With unitCount 1, only entry 0 of the per-unit array is read, and it carries both
        // lessons.
        added.unitLessonNums[0] = 2;
        added.lessonCount = 2;
        added.lessonTitles[0] = "第一课";
        added.lessonTitles[1] = "第二课";
        added.lessonWordNums[0] = added.lessonWordNums[1] = 3;
        assertEquals(2, helper.insert(added));

        ArrayList<Book> books = helper.query("check_code=7");
        assertEquals(1, books.size());
        assertEquals(2, books.get(0).lessonCount);
        assertEquals("第二课", books.get(0).lessonTitles[1]);
        assertEquals(2, helper.query("1=1").size());
    }
}
