/*
 * Keeps dictation results in dictation_table, one row per session holding counts, correct rate,
 * read settings, time, 60 numbered word-id columns and a paper name. Callers obtain the helper
 * with getInstance, open the shared handle with getReadDatabase or getWriteDatabase, then query,
 * insert, delete or update through it. The update methods match rows on the autoincrement _id.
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
import app.model.DictationRecord;

import java.util.ArrayList;

public class DictationDao extends SQLiteOpenHelper {
    /**
     * Built exactly as in BookDao, so both helpers open one file; MainApplication must be ready
     * when the class loads.
     */
    public static String dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()
            + "/db_moxiepai/" + AppConfig.databaseFileName;
    /**
     * Holds the last helper from getInstance; getReadDatabase and getWriteDatabase open through
     * it.
     */
    public static DictationDao instance = null;

    /**
     * Null until getReadDatabase or getWriteDatabase runs; every query, insert, delete and update
     * uses it directly.
     */
    public SQLiteDatabase database = null;



    //版本大于0时为创建，正常模式传递一个0
    public static DictationDao getInstance(Context context, int version) {
        // A positive version builds a helper at that version only when none exists; all other
        // calls store a new version-1 helper.
        if (version > 0 && instance == null) {
            instance = new DictationDao(context, version);
        } else {
            instance = new DictationDao(context);
        }

        return instance;
    }

    public DictationDao(Context context, int version) {
        super(context, dbPath, null, version);
    }

    public DictationDao(Context context) {
        super(context, dbPath, null, 1);
    }

    //关闭数据库
    public void closeDatabase() {
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    //查询默写记录
    public ArrayList<DictationRecord> query(String filter) {
        // The filter follows the table name verbatim, so it carries its own keyword, e.g. "where
        // _id=3" or "order by _id desc"; an empty string selects every row.
        String sql = String.format("select * from %s %s", "dictation_table", filter);
        Log.d("DictationTableDBHelper", "query sql: " + sql);

        ArrayList<DictationRecord> dictationRecords = new ArrayList<DictationRecord>();

        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                DictationRecord dictationRecord = new DictationRecord();
                int colIndex = 0;

                // Columns are read by position in onCreate's order: _id, eight value columns,
                // word_id1 to word_id60, then paper_name at index 69.
                dictationRecord.id = cursor.getInt(colIndex++);
                dictationRecord.dictationCount = cursor.getInt(colIndex++);
                dictationRecord.errorFeedback = cursor.getInt(colIndex++);
                dictationRecord.errorWord = cursor.getInt(colIndex++);
                dictationRecord.correctRate = cursor.getDouble(colIndex++);
                dictationRecord.dictationTime = cursor.getString(colIndex++);
                dictationRecord.readCount = cursor.getInt(colIndex++);
                dictationRecord.readInterval = cursor.getInt(colIndex++);
                dictationRecord.wordsCount = cursor.getInt(colIndex++);
                // All 60 word columns are read regardless of words_count, so wordIds must hold at
                // least 60 entries.
                for (int i = 0; i < 60; i++) {
                    dictationRecord.wordIds[i] = cursor.getInt(colIndex++);
                }
                dictationRecord.paperName = cursor.getString(colIndex++);

                dictationRecords.add(dictationRecord);

            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return dictationRecords;
    }

    //删除默写记录
    public int delete(String filter) {
        // The filter is a WHERE expression without the keyword; SQLiteDatabase.delete removes
        // every row when it is null. Returns the number of rows deleted.
        return database.delete("dictation_table", filter, null);
    }

    /**
     * Returns insertAll's result for a one-element list: the new row id, or -1 on failure.
     */
    public long insert(DictationRecord dictationRecord) {
        ArrayList<DictationRecord> dictationRecords = new ArrayList<DictationRecord>();
        dictationRecords.add(dictationRecord);
        return insertAll(dictationRecords);
    }

    public long insertAll(ArrayList<DictationRecord> dictationRecords) {
        long res = -1;
        for (int i = 0; i < dictationRecords.size(); i++) {
            DictationRecord dictationRecord = dictationRecords.get(i);

            ArrayList<DictationRecord> dictationRecord_temps = new ArrayList<DictationRecord>();

            ContentValues values = new ContentValues();

            // _id is left out so SQLite assigns the next autoincrement value.
            values.put("dictation_count", dictationRecord.dictationCount);
            values.put("error_feedback", dictationRecord.errorFeedback);
            values.put("error_word", dictationRecord.errorWord);
            values.put("correct_rate", dictationRecord.correctRate);
            values.put("dictation_time", dictationRecord.dictationTime);
            values.put("read_count", dictationRecord.readCount);
            values.put("read_interval", dictationRecord.readInterval);
            values.put("words_count", dictationRecord.wordsCount);

            // Always writes all 60 word_id columns, so wordIds needs 60 entries even when
            // words_count is smaller.
            for (int j = 0; j < 60; j++) {
                values.put("word_id" + Integer.toString(j + 1), dictationRecord.wordIds[j]);
            }

            values.put("paper_name", dictationRecord.paperName);


            // The first failed insert returns -1 at once; earlier records stay written because the
            // loop has no transaction.
            if ((res = database.insert("dictation_table", "", values)) == -1) {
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

    public int updateRate(double correct_rate, int error_count, int id) {
        // For id 42 this gives _id='42'; the update returns the number of matching rows changed, 0
        // when none matches.
        String whereClause = String.format("_id='%d'", id);
        ContentValues values = new ContentValues();
        values.put("correct_rate", correct_rate);
        values.put("error_word", error_count);
        return database.update("dictation_table", values, whereClause, null);
    }

    /**
     * Same as updateRate but also stores the feedback count in error_feedback.
     */
    public int updateRateAndErrors(double correct_rate, int error_count, int feedback_count, int id) {
        String whereClause = String.format("_id='%d'", id);
        ContentValues values = new ContentValues();
        values.put("correct_rate", correct_rate);
        values.put("error_word", error_count);
        values.put("error_feedback", feedback_count);
        return database.update("dictation_table", values, whereClause, null);
    }

    /**
     * Changes only read_count and read_interval of the row with the given _id.
     */
    public int updateReadCount(int read_count, int read_interval, int id) {
        String whereClause = String.format("_id='%d'", id);
        ContentValues values = new ContentValues();
        values.put("read_count", read_count);
        values.put("read_interval", read_interval);
        return database.update("dictation_table", values, whereClause, null);
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is 0, as in a new file; IF NOT EXISTS
     * keeps it from failing when the table is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DictationTableDBHelper", "onCreate");
        String create_sql = "CREATE TABLE IF NOT EXISTS dictation_table("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,dictation_count INT,error_feedback INT,error_word INT,correct_rate DOUBLE,dictation_time STRING,"
                + "read_count INT,read_interval INT,words_count INT,"
                + "word_id1 INT,word_id2 INT,word_id3 INT,word_id4 INT,word_id5 INT,word_id6 INT,word_id7 INT,word_id8 INT,word_id9 INT,word_id10 INT,word_id11 INT,word_id12 INT,word_id13 INT,word_id14 INT,word_id15 INT,"
                + "word_id16 INT,word_id17 INT,word_id18 INT,word_id19 INT,word_id20 INT,"
                + "word_id21 INT,word_id22 INT,word_id23 INT,word_id24 INT,word_id25 INT,word_id26 INT,word_id27 INT,word_id28 INT,word_id29 INT,word_id30 INT,word_id31 INT,word_id32 INT,word_id33 INT,word_id34 INT,word_id35 INT,"
                + "word_id36 INT,word_id37 INT,word_id38 INT,word_id39 INT,word_id40 INT,"
                + "word_id41 INT,word_id42 INT,word_id43 INT,word_id44 INT,word_id45 INT,word_id46 INT,word_id47 INT,word_id48 INT,word_id49 INT,word_id50 INT,word_id51 INT,word_id52 INT,word_id53 INT,word_id54 INT,word_id55 INT,"
                + "word_id56 INT,word_id57 INT,word_id58 INT,word_id59 INT,word_id60 INT,paper_name STRING"
                + ");";
        Log.d("DictationTableDBHelper", "create_sql:" + create_sql);

        db.execSQL(create_sql);
    }

    /**
     * Logs the version change; no migration runs, so the schema stays as created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DictationTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }
}
