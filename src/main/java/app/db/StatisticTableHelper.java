/*
 * Reads and writes the statistic_table of a SQLite file on external storage, and maps each row
 * onto a Note whose code is persistence_days and whose text is clock_in. As with the other
 * helpers, getInstance supplies the helper and openReadable or openWritable fills the shared
 * database field. Update, delete and query then run against that field until closeDatabase.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import app.config.GradeConfig;
import app.model.Note;

import java.util.ArrayList;

public class StatisticTableHelper extends SQLiteOpenHelper {
    /**
     * Built at class load the same way as in the other table helpers, under the db_moxiepai
     * folder.
     */
    public static String dbPath =
            MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() +
                    "/db_moxiepai/" + GradeConfig.dbFileName;//数据库路径

    public static StatisticTableHelper instance = null;
    public SQLiteDatabase database = null;

    public StatisticTableHelper(Context context) {
        super(context, dbPath, null, 1);
    }

    // Replaces the shared instance on every call; only the first call with a positive version uses that version
    public static StatisticTableHelper getInstance(Context context, int version ) {
        if( version > 0 && instance == null )
            instance = new StatisticTableHelper( context, version );
        else
            instance = new StatisticTableHelper(context);

        return instance;
    }

    public StatisticTableHelper(Context context, int version) {
        super(context, dbPath, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("StatisticTableDBHelper", "onCreate");
        // Runs only when the file has no schema version yet; IF NOT EXISTS avoids an error if the
        // table already exists.
        String create_sql = "CREATE TABLE IF NOT EXISTS statistic_table(persistence_days INT NOT NULL,clock_in STRING NOT NULL);";
        Log.d("StatisticTableDBHelper", "create_sql:" + create_sql);
        db.execSQL(create_sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs; no schema change is made on upgrade.
        Log.d("StatisticTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }

    public SQLiteDatabase openReadable() {
        if ((database == null) || (!database.isOpen())) {
            // Uses the static instance, so getInstance must have run first; an already open
            // connection is reused.
            database = instance.getReadableDatabase();
        }
        return database;
    }

    public SQLiteDatabase openWritable() {
        if ((database == null) || (!database.isOpen())) {
            database = instance.getWritableDatabase();
        }
        return database;
    }

    public void closeDatabase() {
        if (database != null && database.isOpen() ) {
            database.close();
            // Cleared so the next open call requests a new connection.
            database = null;
        }
    }

    public int delete( String where_clause ) {
        // The where clause is passed through unchanged and null removes every row; returns the
        // number of rows removed.
        return database.delete("statistic_table", where_clause, null);
    }

    public int update(Note note, String where_clause) {
        // Content values consist of (column_name,value) pairs
        ContentValues newValues = new ContentValues();
        // Every row matching where_clause gets the same persistence_days and clock_in values.
        newValues.put("persistence_days", note.persistenceDays);
        newValues.put("clock_in", note.clockInTime);
        return database.update("statistic_table", newValues, where_clause, null);
    }

    public long insert(Note note) {
        ArrayList<Note> notes = new ArrayList<>();
        notes.add(note);
        // Wraps the note in a one-item list and returns whatever the list overload returns.
        return insert(notes);
    }

    // Inserts nothing; always reports failure
    public long insert(ArrayList<Note> notes)  {
        return -1;
    }

    public ArrayList<Note> query() {

        // Reads every row with no filter or ordering.
        String sql = String.format("select * from %s ", "statistic_table");

        Log.d("StatisticTableDBHelper", "query sql: " + sql);

        ArrayList<Note> records = new ArrayList<Note>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                Note record = new Note();
                // Column 0 is read as an int into persistenceDays and column 1 as text into clockInTime, so the
                // table's column order must stay persistence_days, clock_in.
                record.persistenceDays = cursor.getInt(0);
                record.clockInTime = cursor.getString(1);
                records.add(record);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return records;
    }
}
