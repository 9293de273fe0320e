/*
 * Reads and rewrites the daily check-in statistics in statistic_table, a two-column table of
 * persistence days and clock-in text with no key column. It follows the same pattern as the other
 * table helpers. getInstance sets the static instance, and an open method caches the connection in
 * database. updateStatistic and queryStatistics then work on that cached connection until
 * closeDatabase clears it.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.config.AppConfig;
import app.model.CheckInRecord;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import java.util.ArrayList;

/**
 * Table 每日学习统计 statistic_table
 * 记录坚持天数和打卡信息
 * @see VocabularyTableDBHelper
 */
public class StatisticTableDBHelper extends SQLiteOpenHelper {
    /**
     * Evaluated when the class loads and identical to the other helpers' path, so this table
     * shares their database file.
     */
    public static String dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.DB_NAME;
    public static StatisticTableDBHelper instance = null;
    public SQLiteDatabase database = null;

    public StatisticTableDBHelper(Context context) {
        super(context, dbPath, null, 1);
    }

    public StatisticTableDBHelper(Context context, int version) {
        super(context, dbPath, null, version);
    }

    /**
     * Only the first call with a positive version uses that version; later calls, or a version of
     * zero or less, replace instance with a version-1 helper.
     */
    public static StatisticTableDBHelper getInstance(Context context, int version) {
        if (version > 0 && instance == null) {
            instance = new StatisticTableDBHelper(context, version);
        } else {
            instance = new StatisticTableDBHelper(context);
        }
        return instance;
    }


    /**
     * Returns the held connection while it is open, even one made by openWritable; otherwise it
     * opens through the static instance, which getInstance must have set.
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
        Log.d("StatisticTableDBHelper", "onCreate");
        // No column identifies a row, so updates can pick rows only by their stored values in
        // where.
        String create_table_sql = "CREATE TABLE IF NOT EXISTS statistic_table(persistence_days INT NOT NULL,clock_in STRING NOT NULL);";
        Log.d("StatisticTableDBHelper", "create_sql:" + create_table_sql);
        db.execSQL(create_table_sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("StatisticTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }

    /**
     * Clearing the field lets the next open call reconnect.
     */
    public void closeDatabase() {
        if (database != null && database.isOpen() == true) {
            database.close();
            database = null;
        }
    }

    /**
     * Writes both columns into every row matching where, and a null where changes all rows.
     * Returns the changed row count, 0 when none match.
     */
    public int updateStatistic(CheckInRecord record, String where) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("persistence_days", record.persistenceDays);
        contentValues.put("clock_in", record.clockIn);

        int ret = database.update("statistic_table", contentValues, where, null);
        return ret;
    }

    /**
     * Returns every row, reading columns 0 and 1 in the order of the create statement; an empty
     * table gives an empty list.
     */
    public ArrayList<CheckInRecord> queryStatistics() {
        String sql = String.format("select * from %s ", "statistic_table");
        Log.d("StatisticTableDBHelper", "query sql: " + sql);
        ArrayList<CheckInRecord> searchResults = new ArrayList<CheckInRecord>();
        Cursor cursor = database.rawQuery(sql, null);
        // Runs at most once: moveToFirst fails on an empty result, otherwise rows are read until
        // isLast and the outer break ends the loop.
        while (cursor.moveToFirst()) {
            while (true) {
                CheckInRecord aCheckIn = new CheckInRecord();
                aCheckIn.persistenceDays = cursor.getInt(0);
                aCheckIn.clockIn = cursor.getString(1);
                searchResults.add(aCheckIn);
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
