/*
 * Stores textbook records in book_table, mapping each BookRecord field to one column and its unit
 * and lesson arrays to numbered columns. A caller gets the helper from getInstance, opens the
 * shared handle with getReadDatabase or getWriteDatabase, then calls insert, insertAll, query or
 * update, which all use that handle; closeDatabase drops it. insertAll treats a non-zero checkCode
 * as a key and updates a row that already has it instead of adding another.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import app.config.AppConfig;
import app.model.BookRecord;

import java.util.ArrayList;

public class BookDao extends SQLiteOpenHelper {
    /**
     * Computed once when the class loads, so MainApplication must already have an instance;
     * DictationDao builds the same path, so both helpers open one file.
     */
    public static String dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()
            + "/db_moxiepai/" + AppConfig.databaseFileName;
    /**
     * Set by getInstance; getReadDatabase and getWriteDatabase open through this field, not
     * through the object they are called on.
     */
    public static BookDao instance = null;

    /**
     * Shared handle used directly by every read and write method; it is null until getReadDatabase
     * or getWriteDatabase runs.
     */
    public SQLiteDatabase database = null;

    //版本大于0时为创建，正常模式传递一个0
    public static BookDao getInstance(Context context, int version) {
        // Builds a helper at the given version only when version is positive and instance is still
        // null; otherwise it builds one at version 1, and the new helper replaces instance.
        if (version > 0 && instance == null) {
            instance = new BookDao(context, version);
        } else {
            instance = new BookDao(context);
        }

        return instance;
    }

    public BookDao(Context context) {
        super(context, dbPath, null, 1);
    }

    public BookDao(Context context, int version) {
        super(context, dbPath, null, version);
    }

    //关闭数据库
    public void closeDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * Wraps the record in a one-element list, so the result is insertAll's: a checkCode, a new row
     * id, or -1.
     */
    public long insert(BookRecord bookRecord) {
        ArrayList<BookRecord> bookRecords = new ArrayList<BookRecord>();
        bookRecords.add(bookRecord);
        return insertAll(bookRecords);
    }

    public long insertAll(ArrayList<BookRecord> bookRecords) {
        long res = -1;
        for (int i = 0; i < bookRecords.size(); i++) {
            BookRecord bookRecord = bookRecords.get(i);

            ArrayList<BookRecord> bookRecord_temps = new ArrayList<BookRecord>();

            //如果check-code存在，则是更新
            if (bookRecord.checkCode != 0) {
                // For checkCode 1234 this gives check_code='1234', used both for the lookup and as
                // the update's WHERE clause.
                String filter = String.format("check_code='%d'", bookRecord.checkCode);

                bookRecord_temps = query(filter);
                if (bookRecord_temps.size() > 0) {
                    update(bookRecord, filter);
                    // An update yields the matched checkCode rather than a row id; [new record,
                    // existing 7] returns 7, while [existing 7, new record] returns the new row
                    // id.
                    res = bookRecord_temps.get(0).checkCode;
                    continue;
                }
            }

            ContentValues values = new ContentValues();

            values.put("check_code", bookRecord.checkCode);
            values.put("locked", bookRecord.locked);
            values.put("subject_category", bookRecord.subjectCategory);
            values.put("book_name", bookRecord.bookName);
            values.put("unit_count", bookRecord.unitCount);

            // Writes unit1_lesson_num up to unit<unitCount>_lesson_num, so unitLessonNums needs at
            // least unitCount entries.
            for (int j = 0; j < bookRecord.unitCount; j++) {
                values.put("unit" + Integer.toString(j + 1) + "_lesson_num", bookRecord.unitLessonNums[j]);
            }

            values.put("lesson_num", bookRecord.lessonCount);

            for (int j = 0; j < bookRecord.lessonCount; j++) {
                values.put("lesson" + Integer.toString(j + 1) + "_title", bookRecord.lessonTitles[j]);
                values.put("lesson" + Integer.toString(j + 1) + "_word_num", bookRecord.lessonWordNums[j]);
            }

            // A failed insert returns -1 at once; earlier records stay written because no
            // transaction wraps the loop.
            if ((res = database.insert("book_table", "", values)) == -1) {
                return res;
            }
        }

        return res;
    }

    public SQLiteDatabase getReadDatabase() {
        if (database == null || !database.isOpen()) {
            database = instance.getReadableDatabase();
        }

        return database;
    }

    public SQLiteDatabase getWriteDatabase() {
        if (database == null || !database.isOpen()) {
            database = instance.getWritableDatabase();
        }

        return database;
    }

    // 注意：filter 为空时返回全部记录
    public ArrayList<BookRecord> query(String filter) {
        // The filter is a WHERE expression without the keyword, such as check_code='7'; it is
        // appended as text.
        String sql = String.format("select * from %s ", "book_table");
        if (filter != null && filter.length() > 0) {
            sql += "where " + filter;
        }
        Log.d("BookTableDBHelper", "query sql: " + sql);

        ArrayList<BookRecord> bookRecords = new ArrayList<BookRecord>();

        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                BookRecord bookRecord = new BookRecord();
                int colIndex = 0;

                // Columns are read by position, so check_code, locked, subject_category, book_name
                // and unit_count must come first, then the unit columns in order.
                bookRecord.checkCode = cursor.getInt(colIndex++);
                bookRecord.locked = cursor.getInt(colIndex++);
                bookRecord.subjectCategory = cursor.getString(colIndex++);
                bookRecord.bookName = cursor.getString(colIndex++);
                bookRecord.unitCount = cursor.getInt(colIndex++);

                // Stored counts must stay within the 15 units and 50 lessons that BookRecord's
                // constructor allocates.
                for (int i = 0; i < bookRecord.unitCount; i++) {
                    bookRecord.unitLessonNums[i] = cursor.getInt(colIndex++);
                }

                // lesson_num follows all the table's unit columns, however many this book fills.
                colIndex = cursor.getColumnIndex("lesson_num");
                bookRecord.lessonCount = cursor.getInt(colIndex++);

                for (int i = 0; i < bookRecord.lessonCount; i++) {
                    bookRecord.lessonTitles[i] = cursor.getString(colIndex++);
                    bookRecord.lessonWordNums[i] = cursor.getInt(colIndex++);
                }

                bookRecords.add(bookRecord);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return bookRecords;
    }

    /**
     * Overwrites every field of the rows matching filter and returns how many changed; unit and
     * lesson columns beyond the counts keep old values.
     */
    public int update(BookRecord bookRecord, String filter) {
        ContentValues values = new ContentValues();

        values.put("check_code", bookRecord.checkCode);
        values.put("locked", bookRecord.locked);
        values.put("subject_category", bookRecord.subjectCategory);
        values.put("book_name", bookRecord.bookName);
        values.put("unit_count", bookRecord.unitCount);

        for (int j = 0; j < bookRecord.unitCount; j++) {
            values.put("unit" + Integer.toString(j + 1) + "_lesson_num", bookRecord.unitLessonNums[j]);
        }

        values.put("lesson_num", bookRecord.lessonCount);

        for (int j = 0; j < bookRecord.lessonCount; j++) {
            values.put("lesson" + Integer.toString(j + 1) + "_title", bookRecord.lessonTitles[j]);
            values.put("lesson" + Integer.toString(j + 1) + "_word_num", bookRecord.lessonWordNums[j]);
        }

        return database.update("book_table", values, filter, null);
    }

    /**
     * Only logs and creates no table, so book_table must already exist in the file at dbPath.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("BookTableDBHelper", "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("BookTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }

}
