/*
 * Stores per-word error records in the errors_table of a SQLite file on the app's external
 * storage, and maps each row onto a Progress object. A caller gets a helper from getInstance and
 * opens the connection with openReadable or openWritable. It then calls insert, update, query or
 * delete, which all use the shared database field, and finally calls closeDatabase. Insert looks a
 * word up first, so a repeated word raises its stored error count instead of adding a second row.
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
import app.model.Progress;

import java.util.ArrayList;

public class ErrorTableHelper extends SQLiteOpenHelper {
    /**
     * Built once when the class loads, from the app's external files directory, a db_moxiepai
     * folder and the configured file name; the other table helpers build their paths the same way.
     */
    public static String dbPath =
            MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() +
                    "/db_moxiepai/" + GradeConfig.dbFileName;//数据库路径

    public static ErrorTableHelper instance = null;
    /**
     * Stays null until openReadable or openWritable runs; delete, update, insert and query
     * dereference it directly, so one of those must be called first.
     */
    public SQLiteDatabase database = null;

    public ErrorTableHelper(Context context) {
        // Opens at schema version 1; with the other constructor's version argument, the platform
        // calls onUpgrade when the file's stored version is lower.
        super(context, dbPath, null, 1);
    }

    // Replaces the shared instance on every call; only the first call with a positive version uses that version
    public static ErrorTableHelper getInstance(Context context, int version ) {
        if( version > 0 && instance == null )
            instance = new ErrorTableHelper( context, version );
        else
            instance = new ErrorTableHelper(context);

        return instance;
    }

    public ErrorTableHelper(Context context, int version) {
        super(context, dbPath, null, version);
    }

    public SQLiteDatabase openReadable() {
        if ((database == null) || (!database.isOpen())) {
            // The connection comes from the static instance rather than from this object, so
            // getInstance must have run; an already open connection is reused.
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
            // Nulling the field after close lets the next open call fetch a fresh connection.
            database.close();
            database = null;
        }
    }

    public int delete( String where_clause ) {
        // A null where clause deletes every row; the return value is the number of rows removed.
        return database.delete("errors_table", where_clause, null);
    }

    public int update(Progress progress, String where_clause) {
        // Content values consist of (column_name,value) pairs
        ContentValues newValues = new ContentValues();
        // Progress fields carry the row: wordId, errorCount and dictationTime.
        newValues.put("word_id", progress.wordId);
        newValues.put("error_count", progress.errorCount);
        newValues.put("dictation_time", progress.dictationTime);
        return database.update("errors_table", newValues, where_clause, null);
    }

    public int update(Progress progress){
        // Matches rows whose word_id equals progress.wordId, so every row for that word is
        // rewritten.
        return update(progress, "word_id=" + progress.wordId);
    }
    public long insert(Progress progress) {
        ArrayList<Progress> progresses = new ArrayList<>();
        progresses.add(progress);
        return insert(progresses);
    }

    public long insert(ArrayList<Progress> progresses)  {
        long ret = -1;
        // For each item, a nonzero wordId is looked up first; a match is updated in place and
        // anything else is inserted. An empty list returns -1.
        for( int index = 0; index < progresses.size(); ++index ) {
            // Content values consist of (column_name,value) pairs
            Progress progress = progresses.get(index);
            ArrayList<Progress> progress_list = new ArrayList<>();
            if (progress.wordId != 0) {
                String where = String.format("word_id='%d'", progress.wordId);
                progress_list = query(where);
                if (progress_list.size() > 0) {
                    // progress is the caller's own object, so its errorCount is overwritten;
                    // for example, a stored error_count of 2 makes both the row and the object's
                    // errorCount 3.
                    progress.errorCount = progress_list.get(0).errorCount + 1;
                    update(progress, where);
                    // Reports the existing row's first column, which query reads into id.
                    ret = progress_list.get(0).id;
                    continue;
                }
            }

            ContentValues newValues = new ContentValues();
            newValues.put("word_id", progress.wordId);
            newValues.put("error_count", progress.errorCount);
            newValues.put("dictation_time", progress.dictationTime);

            // Insert the row
            ret = database.insert("errors_table", "", newValues);
            // Stops at the first failed insert and leaves later items unprocessed; otherwise ret
            // ends as the row ID of the last item inserted or the id of the last item updated.
            if( ret == -1)
                return ret;
        }
        return ret;
    }

    public ArrayList<Progress> query(String where) {

        // The where text goes into the statement as given, so callers must pass a valid SQL
        // condition such as word_id='5'.
        String sql = String.format("select * from %s where %s ", "errors_table", where);

        Log.d("ErrorTableDBHelper", "query sql: " + sql);

        ArrayList<Progress> progresses = new ArrayList<Progress>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                Progress progress = new Progress();
                // Columns are read by position: column 0 into id, 1 into wordId, 2 into errorCount
                // and 3, as text, into dictationTime.
                progress.id = cursor.getInt(0);
                progress.wordId = cursor.getInt(1);
                progress.errorCount = cursor.getInt(2);
                progress.dictationTime = cursor.getString(3);
                progresses.add(progress);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return progresses;
    }
    public Progress findByWordId(final int anWordId){
        String where = String.format("word_id='%d'", anWordId);
        ArrayList<Progress> progress_arr = query(where);
        // Returns null when no row matches; with several matches only the first is returned.
        return progress_arr.size() > 0? progress_arr.get(0):null;
    }
    public ArrayList<Progress> queryTopErrors(String where) {

        // Returns at most ten rows, highest error_count first.
        String sql = String.format("select * from %s order by error_count desc limit 10 ", "errors_table");

        Log.d("ErrorTableDBHelper", "query sql: " + sql);

        ArrayList<Progress> progresses = new ArrayList<Progress>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                Progress progress = new Progress();
                progress.id = cursor.getInt(0);
                progress.wordId = cursor.getInt(1);
                progress.errorCount = cursor.getInt(2);
                progress.dictationTime = cursor.getString(3);
                progresses.add(progress);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return progresses;
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs, so a version bump leaves existing tables unchanged.
        Log.d("ErrorTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("ErrorTableDBHelper", "onCreate");
        // Runs only when the database file has no schema version yet; IF NOT EXISTS keeps it from
        // failing if the table is already there.
        String create_sql = "CREATE TABLE IF NOT EXISTS errors_table(_id INTEGER PRIMARY KEY AUTOINCREMENT,word_id INT NOT NULL,error_count INT NOT NULL,dictation_time TEXT);";
        Log.d("ErrorTableDBHelper", "create_sql:" + create_sql);
        db.execSQL(create_sql);
    }
}
