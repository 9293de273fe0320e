/*
 * Keeps the per-word error log in errors_table of the app database file. Callers get the shared
 * helper from getInstance and open a connection with openWritable or openReadable, which caches it
 * in the database field. Every insert, update, delete and query method works on that cached
 * connection until closeDatabase releases it. insertOrUpdateErrors either adds a row or raises the
 * stored error count of a word already present, which it finds through queryErrors. Reads map
 * select * columns by position into ErrorRecord objects.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.config.AppConfig;
import app.model.ErrorRecord;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import java.util.ArrayList;

/**
 * Table 错词本 errors_table
 * 错词记录，通过word_id关联Vocabulary
 * @see VocabularyTableDBHelper
 */
public class ErrorTableDBHelper extends SQLiteOpenHelper {
    /**
     * Evaluated once when the class loads, so MainApplication must already have its instance by
     * then. The other table helpers build the same path, so all their tables live in one database
     * file.
     */
    public static String dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.DB_NAME;
    /**
     * Shared helper that openReadable and openWritable open through; only getInstance sets it.
     */
    public static ErrorTableDBHelper instance = null;
    /**
     * Cached connection used by every data method; null until an open method runs and again after
     * closeDatabase.
     */
    public SQLiteDatabase database = null;

    public ErrorTableDBHelper(Context context) {
        super(context, dbPath, null, 1);
    }

    public ErrorTableDBHelper(Context context, int version) {
        super(context, dbPath, null, version);
    }

    /**
     * A positive version is used only when no helper exists yet; any later call, or a version of
     * zero or less, replaces instance with a new version-1 helper. Example: calling
     * getInstance(ctx, 2) twice leaves a version-1 helper in instance.
     */
    public static ErrorTableDBHelper getInstance(Context context, int version) {
        if (version > 0 && instance == null) {
            instance = new ErrorTableDBHelper(context, version);
        } else {
            instance = new ErrorTableDBHelper(context);
        }
        return instance;
    }


    /**
     * Reuses the cached connection while it is open, whichever open method created it; otherwise
     * it opens through the static instance, so getInstance must have run first.
     */
    public SQLiteDatabase openReadable() {
        if (database == null || database.isOpen() == false) {
            database = instance.getReadableDatabase();
        }
        return database;
    }

    public SQLiteDatabase openWritable() {
        if (database == null || database.isOpen() == false) {
            database = instance.getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("ErrorTableDBHelper", "onCreate");
        // Declares every column that insert and update write and that queries read (dictation_time
        // is column 3); _id is assigned by SQLite on insert.
        String create_table_sql = "CREATE TABLE IF NOT EXISTS errors_table(_id INTEGER PRIMARY KEY AUTOINCREMENT,word_id INT NOT NULL,error_count INT NOT NULL,dictation_time TEXT);";
        Log.d("ErrorTableDBHelper", "create_sql:" + create_table_sql);
        db.execSQL(create_table_sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("ErrorTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }

    /**
     * Nulling the field makes the next open call reconnect instead of returning a closed database.
     */
    public void closeDatabase() {
        if (database != null && database.isOpen() == true) {
            database.close();
            database = null;
        }
    }

    /**
     * Returns the id of the last updated row or the row id of the last insert, and -1 for an empty
     * list. It also returns -1 as soon as an insert fails, leaving later records unprocessed while
     * earlier ones stay written.
     */
    public long insertOrUpdateErrors(ArrayList<ErrorRecord> records) {
        long ret = -1;

        for (int i = 0; i < records.size(); i++) {

            ErrorRecord record = records.get(i);
            ArrayList<ErrorRecord> repeats = new ArrayList<ErrorRecord>();
            // A wordId of zero skips the lookup and always inserts, so several such records give
            // several rows.
            if (record.wordId == 0) {
                // insert a new line
            } else {
                // The quoted number still matches the INT word_id column because SQLite applies
                // the column's numeric affinity to the text operand.
                String select_repeat = String.format("word_id='%d'", record.wordId);
                repeats = queryErrors(select_repeat);
                if (repeats.size() > 0) {
                    // The word already exist,update instead of inserting a new one.
                    record.errorCount = repeats.get(0).errorCount + 1;
                    updateError(record, select_repeat);
                    ret = repeats.get(0).id;
                    continue;
                }
            }
            // insert a new line
            ContentValues contentValues = new ContentValues();
            contentValues.put("word_id", record.wordId);
            contentValues.put("error_count", record.errorCount);
            contentValues.put("dictation_time", record.dictationTime);
            // insert returns the new row id, or -1 on failure, which ends the loop.
            ret = database.insert("errors_table", "", contentValues);
            if (ret == -1) {
                break;
            }
        }
        return ret;

    }

    /**
     * The where text is used as given, and a null where deletes every row, as
     * SQLiteDatabase.delete defines. Returns the number of rows removed.
     */
    public int deleteErrors(String where) {
        int ret = database.delete("errors_table", where, null);
        return ret;
    }

    /**
     * Overwrites word_id, error_count and dictation_time of every row matching where, and returns
     * how many rows changed.
     */
    public int updateError(ErrorRecord record, String where) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("word_id", record.wordId);
        contentValues.put("error_count", record.errorCount);
        contentValues.put("dictation_time", record.dictationTime);

        int ret = database.update("errors_table", contentValues, where, null);
        return ret;
    }

    /**
     * Returns the first row stored for the word, or null when none exists.
     */
    public ErrorRecord findErrorByWordId(int wordId) {
        String select_sentence = String.format("word_id='%d'", wordId);
        ArrayList<ErrorRecord> findResult = queryErrors(select_sentence);
        if (findResult.size() > 0) {
            return findResult.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns up to ten rows ordered by error_count from highest down.
     */
    public ArrayList<ErrorRecord> queryTopErrors(String selection) {


        String sql = String.format("select * from %s order by %s desc limit 10 ", "errors_table",
                "error_count");
        Log.d("ErrorTableDBHelper", "query sql: " + sql);
        ArrayList<ErrorRecord> searchResults = new ArrayList<ErrorRecord>();
        Cursor cursor = database.rawQuery(sql, null);
        // The outer loop runs at most once. An empty result fails moveToFirst and yields an empty
        // list; otherwise rows are read until isLast, and the outer break exits.
        while (cursor.moveToFirst()) {
            while (true) {
                ErrorRecord aErrorRecord = new ErrorRecord();
                aErrorRecord.id = cursor.getInt(0);
                aErrorRecord.wordId = cursor.getInt(1);
                aErrorRecord.errorCount = cursor.getInt(2);
                aErrorRecord.dictationTime = cursor.getString(3);
                searchResults.add(aErrorRecord);
                if (cursor.isLast())
                    break;
                cursor.moveToNext();
            }
            break;
        }
        cursor.close();

        return searchResults;
    }

    /**
     * selection is placed after where unchanged, so it must be a complete SQLite condition such as
     * word_id='5'. Columns are read by position in the order onCreate declares them.
     */
    public ArrayList<ErrorRecord> queryErrors(String selection) {


        String sql = String.format("select * from %s where %s ", "errors_table", selection);
        Log.d("ErrorTableDBHelper", "query sql: " + sql);
        ArrayList<ErrorRecord> searchResults = new ArrayList<ErrorRecord>();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToFirst()) {
            while (true) {
                ErrorRecord aErrorRecord = new ErrorRecord();
                aErrorRecord.id = cursor.getInt(0);
                aErrorRecord.wordId = cursor.getInt(1);
                aErrorRecord.errorCount = cursor.getInt(2);
                aErrorRecord.dictationTime = cursor.getString(3);
                searchResults.add(aErrorRecord);
                if (cursor.isLast())
                    break;
                cursor.moveToNext();
            }
            break;
        }
        cursor.close();

        return searchResults;
    }
}
