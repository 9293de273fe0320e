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
        GradeConfig.gradeName = "四年级下册";
        assertEquals(0, DatabaseInitializer.prepareDatabases(context()));
        assertTrue(new File(DatabaseInitializer.dbDirectory, "yjxs1.png").exists());

        BookTableHelper helper = BookTableHelper.getInstance(context(), 1);
        helper.openReadableDatabase();
        ArrayList<Book> books = helper.query("1=1");
        assertEquals(1, books.size());
        Book book = books.get(0);
        assertEquals("四年级下册", book.bookName);
        int lessons = 0;
        for (int i = 0; i < book.unitCount; i++) {
            lessons += book.unitLessonNums[i];
        }
        assertEquals(book.lessonCount, lessons);
        assertTrue(book.lessonCount > 15);
        assertTrue(book.lessonWordNums[0] > 0);
    }
}
