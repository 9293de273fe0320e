/*
 * Manages vocabulary words in the vocabulary_table of a SQLite file on external storage, and maps
 * each row onto a VocabularyWord. Callers get a helper from getInstance, open the database field
 * with openReadable or openWritable, and release it with closeDatabase. In between they use the
 * insert, update, query and counter methods. Every read builds its SQL from clause text the caller
 * supplies and fills objects by column position, so the reads depend on the table's columns
 * following the order that update and insert use. Inserting a word whose nonzero _id already
 * exists rewrites that row instead of adding another.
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
import app.model.VocabularyWord;

import java.util.ArrayList;

public class VocabularyTableHelper extends SQLiteOpenHelper {
    /**
     * Built at class load exactly like the other table helpers' paths.
     */
    public static String dbPath =
            MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() +
                    "/db_moxiepai/" + GradeConfig.dbFileName;

    public static VocabularyTableHelper instance = null;
    /**
     * Null until an open call; every query and write method dereferences it, so openReadable or
     * openWritable must come first.
     */
    public SQLiteDatabase database = null;

    public VocabularyTableHelper(Context context) {
        // Schema version 1; the other constructor takes an explicit version, and one higher than
        // the file's stored version triggers onUpgrade.
        super(context, dbPath, null, 1);
    }

    // Replaces the shared instance on every call; only the first call with a positive version uses that version
    public static VocabularyTableHelper getInstance(Context context, int version ) {
        if( version > 0 && instance == null )
            instance = new VocabularyTableHelper( context, version );
        else
            instance = new VocabularyTableHelper(context);

        return instance;
    }

    public VocabularyTableHelper(Context context, int version) {
        super(context, dbPath, null, version);
    }

    public SQLiteDatabase openReadable() {
        if ((database == null) || (!database.isOpen())) {
            // Comes from the static instance, so getInstance must have been called; an open
            // connection is kept and returned again.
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
            // Clearing the field makes the next open call fetch a new connection.
            database = null;
        }
    }

    public int delete( String where_clause ) {
        // A null clause removes all rows; returns how many were deleted.
        return database.delete("vocabulary_table", where_clause, null);
    }

    public int update(VocabularyWord word, String where_clause) {
        // Content values consist of (column_name,value) pairs
        ContentValues newValues = new ContentValues();
        // All eleven columns are written, including _id, so a where clause that matches several
        // rows gives them all the same _id.
        newValues.put("_id", word.id);
        newValues.put("word_id", word.wordId);
        newValues.put( "word_CN", word.wordCn);
        newValues.put("pinyin", word.pinyin);
        newValues.put("audio_path", word.audioPath);
        newValues.put("unit_No", word.unitNo);
        newValues.put("lesson_No", word.lessonNo);
        newValues.put("word_length", word.wordLength);
        newValues.put("dictation_count", word.dictationCount);
        newValues.put("error_count", word.errorCount);
        newValues.put("user_defined", word.userDefined);
        return database.update("vocabulary_table", newValues, where_clause, null);
    }

    public int update(VocabularyWord word){

        // Matches on _id, which is also the key insert uses to detect an existing row.
        return update(word, "_id=" + word.id);
    }
    public long insert(VocabularyWord word) {
        ArrayList<VocabularyWord> words = new ArrayList<>();
        words.add(word);
        return insert(words);
    }

    public long insert(ArrayList<VocabularyWord> words)  {
        long ret = -1;
        // Each word is either upserted by _id or inserted; an empty list returns -1.
        for( int index = 0; index < words.size(); ++index ) {
            // Content values consist of (column_name,value) pairs
            VocabularyWord word = words.get(index);
            ArrayList<VocabularyWord> word_list = new ArrayList<>();
            // An id of 0 skips the lookup, so such words are always inserted as new rows with _id
            // 0.
            if (word.id != 0) {
                String where = String.format("_id=%d", word.id);
                word_list = query(where);
                if (word_list.size() > 0) {
                    update(word, where);
                    // Since the row was found by _id, this equals word.id; for example, an
                    // existing id 12 is rewritten and 12 is reported.
                    ret = word_list.get(0).id;
                    continue;
                }
            }

            ContentValues newValues = new ContentValues();
            newValues.put("_id", word.id);
            newValues.put("word_id", word.wordId);
            newValues.put( "word_CN", word.wordCn);
            newValues.put("pinyin", word.pinyin);
            newValues.put("audio_path", word.audioPath);
            newValues.put("unit_No", word.unitNo);
            newValues.put("lesson_No", word.lessonNo);
            newValues.put("word_length", word.wordLength);
            newValues.put("dictation_count", word.dictationCount);
            newValues.put("error_count", word.errorCount);
            newValues.put("user_defined", word.userDefined);

            // Insert the row
            ret = database.insert("vocabulary_table", "", newValues);
            // The first failure ends the loop and leaves later words unwritten; on success ret
            // holds the last word's id or row ID.
            if( ret == -1)
                return ret;
        }
        return ret;
    }
    public ArrayList<VocabularyWord> query(String where) {

        // where is inserted verbatim, for example "unit_No=3 and lesson_No=2".
        String sql = String.format("select * from %s where %s", "vocabulary_table", where);

        Log.d("VocabularyTableDBHelper", "query sql: " + sql);

        ArrayList<VocabularyWord> vocabulary_words = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                VocabularyWord word = new VocabularyWord();
                // Positional reads: 0 _id, 1 word_id, 2 word_CN, 3 pinyin, 4 audio_path, 5
                // unit_No, 6 lesson_No, 7 word_length, 8 dictation_count, 9 error_count and 10
                // user_defined, the last read as an int.
                word.id = cursor.getInt(0);
                word.wordId = cursor.getInt(1);
                word.wordCn = cursor.getString(2);;
                word.pinyin = cursor.getString(3);
                word.audioPath = cursor.getString(4);
                word.unitNo = cursor.getInt(5);
                word.lessonNo = cursor.getInt(6);
                word.wordLength = cursor.getInt(7);
                word.dictationCount = cursor.getInt(8);;
                word.errorCount = cursor.getInt(9);;
                word.userDefined = cursor.getInt(10);;
                vocabulary_words.add(word);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return vocabulary_words;
    }

    public ArrayList<VocabularyWord> queryOrdered(String where, String order) {

        // order is an SQL ordering clause such as "lesson_No asc"; rows are mapped exactly as in
        // query.
        String sql = String.format("select * from %s where %s order by %s ", "vocabulary_table", where, order);

        Log.d("VocabularyTableDBHelper", "query sql: " + sql);

        ArrayList<VocabularyWord> vocabulary_words = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                VocabularyWord word = new VocabularyWord();
                word.id = cursor.getInt(0);
                word.wordId = cursor.getInt(1);
                word.wordCn = cursor.getString(2);;
                word.pinyin = cursor.getString(3);
                word.audioPath = cursor.getString(4);
                word.unitNo = cursor.getInt(5);
                word.lessonNo = cursor.getInt(6);
                word.wordLength = cursor.getInt(7);
                word.dictationCount = cursor.getInt(8);;
                word.errorCount = cursor.getInt(9);;
                word.userDefined = cursor.getInt(10);;
                vocabulary_words.add(word);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return vocabulary_words;
    }

    public ArrayList<VocabularyWord> queryColumnWhere(String column_where, String arg_where) {

        // column_where is a select list, but only its first column is read, as an int into id, so
        // that column must hold an integer such as _id.
        String sql = String.format("select %s from %s where %s ", column_where, "vocabulary_table", arg_where);

        Log.d("VocabularyTableDBHelper", "query sql: " + sql);

        ArrayList<VocabularyWord> vocabulary_words = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                VocabularyWord word = new VocabularyWord();
                word.id = cursor.getInt(0);
                // The other fields of each returned word keep their defaults.
                vocabulary_words.add(word);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return vocabulary_words;
    }
    public ArrayList<VocabularyWord> queryWhere(String arg_where) {

        // Same mapping as query; the where text is again used verbatim.
        String sql = String.format("select * from %s where %s ", "vocabulary_table", arg_where);

        Log.d("VocabularyTableDBHelper", "query sql: " + sql);

        ArrayList<VocabularyWord> vocabulary_words = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                VocabularyWord word = new VocabularyWord();
                word.id = cursor.getInt(0);
                word.wordId = cursor.getInt(1);
                word.wordCn = cursor.getString(2);;
                word.pinyin = cursor.getString(3);
                word.audioPath = cursor.getString(4);
                word.unitNo = cursor.getInt(5);
                word.lessonNo = cursor.getInt(6);
                word.wordLength = cursor.getInt(7);
                word.dictationCount = cursor.getInt(8);;
                word.errorCount = cursor.getInt(9);;
                word.userDefined = cursor.getInt(10);;
                vocabulary_words.add(word);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return vocabulary_words;
    }
    public ArrayList<VocabularyWord> queryAllOrdered(String order) {

        // Reads every row, sorted by the given ordering clause, with no filter.
        String sql = String.format("select * from %s order by %s ", "vocabulary_table", order);

        Log.d("VocabularyTableDBHelper", "query sql: " + sql);

        ArrayList<VocabularyWord> vocabulary_words = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                VocabularyWord word = new VocabularyWord();
                word.id = cursor.getInt(0);
                word.wordId = cursor.getInt(1);
                word.wordCn = cursor.getString(2);;
                word.pinyin = cursor.getString(3);
                word.audioPath = cursor.getString(4);
                word.unitNo = cursor.getInt(5);
                word.lessonNo = cursor.getInt(6);
                word.wordLength = cursor.getInt(7);
                word.dictationCount = cursor.getInt(8);;
                word.errorCount = cursor.getInt(9);;
                word.userDefined = cursor.getInt(10);;
                vocabulary_words.add(word);
            } while (!cursor.isLast() && cursor.moveToNext());
        }
        cursor.close();

        return vocabulary_words;
    }
    public int updateErrorCount( int anErrorCount, int word_id ) {
        // Sets error_count on every row with that word_id, not just one; returns the number of
        // rows changed.
        String where = String.format("word_id='%d'", word_id);
        ContentValues newValues = new ContentValues();
        newValues.put( "error_count", anErrorCount);
        return database.update("vocabulary_table", newValues, where, null);
    }

    public int incrementDictationCount( int word_id ) {

        // word_id may match several rows; the count is taken from the first and written to all of
        // them.
        String where = String.format("word_id='%d'", word_id);
        ArrayList<VocabularyWord> words = new ArrayList<VocabularyWord>();
        words = queryWhere(where);

        if (words.size() > 0) {
            // For example, a stored dictation_count of 4 becomes 5.
            int nDictationCount = words.get(0).dictationCount + 1;


            ContentValues newValues = new ContentValues();
            newValues.put("dictation_count", nDictationCount);
            return database.update("vocabulary_table", newValues, where, null);
        }
        // Returns 0 without writing when no row has that word_id.
        return 0;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("VocabularyTableDBHelper", "onCreate");
        // Runs only when the database file has no schema version; IF NOT EXISTS avoids failing on
        // an existing table.
        String create_sql = "CREATE TABLE IF NOT EXISTS vocabulary_table(_id INT NOT NULL,word_id INT NOT NULL,word_CN STRINGT NOT NULL,pinyin STRINGT,audio_path STRINGT NOT NULL,unit_No INT NOT NULL,lesson_No INT NOT NULL,word_length INT NOT NULL,dictation_count INT NOT NULL,error_count INT NOT NULL,user_defined BOOLEAN NOT NULL);";
        Log.d("VocabularyTableDBHelper", "create_sql:" + create_sql);
        db.execSQL(create_sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs, so raising the version leaves the table as it is.
        Log.d("VocabularyTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }
}
