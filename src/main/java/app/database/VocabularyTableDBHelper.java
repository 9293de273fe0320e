/*
 * Stores the dictation vocabulary in vocabulary_table. Each row holds a word's Chinese text,
 * pinyin, audio path, unit, lesson, length, dictation count, error count and user-defined flag.
 * Callers get the shared helper from getInstance and open a connection with openWritable or
 * openReadable, which caches it in database for all other methods. insertWords adds or overwrites
 * words keyed by _id, while incrementDictationCount and updateErrorCount change one counter for
 * rows matched by word_id. The query methods turn select * rows into VocabularyWord objects by
 * column position, and query and delete conditions are raw SQL fragments from the caller.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.config.AppConfig;
import app.model.VocabularyWord;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import java.util.ArrayList;

/**
 *Table 默写原词 vocabulary_table
 * 所有默写记录的原词信息，通过word_id关联Error
 * @see ErrorTableDBHelper
 */
public class VocabularyTableDBHelper extends SQLiteOpenHelper {
    /**
     * Same path as the other table helpers, so all three tables live in one file; evaluated when
     * the class loads.
     */
    public static String dbPath = MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + AppConfig.DB_NAME;
    /**
     * Shared helper that the open methods go through; only getInstance assigns it.
     */
    public static VocabularyTableDBHelper instance = null;
    /**
     * Cached connection used by every data method; null before an open call and after
     * closeDatabase.
     */
    public SQLiteDatabase database = null;

    public VocabularyTableDBHelper(Context context) {
        super(context, dbPath, null, 1);
    }


    public VocabularyTableDBHelper(Context context, int version) {
        super(context, dbPath, null, version);
    }

    public static VocabularyTableDBHelper getInstance(Context context, int version) {
        if (version > 0 && instance == null) {
            instance = new VocabularyTableDBHelper(context, version);
        } else {
            //版本号无效或已有实例时，按版本1重新创建
            instance = new VocabularyTableDBHelper(context);
        }
        return instance;
    }

    /**
     * Returns the cached connection while it is still open, even if openWritable created it;
     * otherwise it opens through the static instance, which getInstance must have set.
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
        Log.d("VocabularyTableDBHelper", "onCreate");
        // The pinyin column is declared at position 3, as inserts, updates and reads expect,
        // ahead of the later column indexes.
        String create_table_sql = "CREATE TABLE IF NOT EXISTS vocabulary_table(_id INT NOT NULL,word_id INT NOT NULL,word_CN STRINGT NOT NULL,pinyin STRINGT,audio_path STRINGT NOT NULL,unit_No"
                + " INT NOT NULL,lesson_No INT NOT NULL,word_length INT NOT NULL,dictation_count INT NOT NULL,error_count INT NOT NULL,user_defined BOOLEAN NOT NULL"
                + ");";
        Log.d("VocabularyTableDBHelper", "create_sql:" + create_table_sql);
        db.execSQL(create_table_sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("VocabularyTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
    }

    /**
     * Clearing the field lets the next open call reconnect instead of reusing a closed handle.
     */
    public void closeDatabase() {
        if (database != null && database.isOpen() == true) {
            database.close();
            database = null;
        }
    }

    /**
     * Wraps one word in a list so it follows the same add-or-overwrite rules and return value as
     * insertWords.
     */
    public long insertWord(VocabularyWord word) {
        ArrayList<VocabularyWord> words = new ArrayList<VocabularyWord>();
        words.add(word);
        return insertWords(words);
    }

    /**
     *
     * @param words update或insert，有则update，没有则insert
     */
    public long insertWords(ArrayList<VocabularyWord> words) {
        // Stays -1 for an empty list; otherwise the last word processed sets it.
        long ret = -1;

        for (int i = 0; i < words.size(); i++) {

            VocabularyWord word = words.get(i);
            ArrayList<VocabularyWord> repeats = new ArrayList<VocabularyWord>();
            // An id of zero skips the lookup and inserts a row whose _id is 0, so several such
            // words each add a row with _id 0.
            if (word.id == 0) {
                // insert a new line
            } else {
                // _id is a plain INT column, not SQLite's row key, so the match is on the value
                // the caller stored earlier.
                String select_repeat = String.format("_id=%d", word.id);
                repeats = queryWordsExact(select_repeat);
                if (repeats.size() > 0) {
                    // The word already exist,update instead of inserting a new one.
                    updateWord(word, select_repeat);
                    // On update the return is the stored _id. On insert below, it is the SQLite
                    // row id, which is tracked apart from _id.
                    ret = repeats.get(0).id;
                    continue;
                }
            }
            // insert a new line
            ContentValues contentValues = new ContentValues();
            // The caller's id is written into _id unchanged.
            contentValues.put("_id", word.id);
            contentValues.put("word_id", word.wordId);
            contentValues.put("word_CN", word.wordCn);
            contentValues.put("pinyin", word.pinyin);
            contentValues.put("audio_path", word.audioPath);
            contentValues.put("unit_No", word.unitNo);
            contentValues.put("lesson_No", word.lessonNo);
            contentValues.put("word_length", word.wordLength);
            contentValues.put("dictation_count", word.dictationCount);
            contentValues.put("error_count", word.errorCount);
            contentValues.put("user_defined", word.userDefined);

            // Returns -1 on failure, which stops the loop with later words unwritten while earlier
            // words stay stored.
            ret = database.insert("vocabulary_table", "", contentValues);
            if (ret == -1) {
                break;
            }
        }
        return ret;

    }

    /**
     * where is used raw, and null removes all rows. Returns the number of rows removed.
     */
    public int deleteWords(String where) {
        int ret = database.delete("vocabulary_table", where, null);
        return ret;
    }

    /**
     * Rewrites all eleven columns, _id included, of every row matching where: where chooses the
     * rows and word supplies every value. Returns the changed row count.
     */
    public int updateWord(VocabularyWord word, String where) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", word.id);
        contentValues.put("word_id", word.wordId);
        contentValues.put("word_CN", word.wordCn);
        contentValues.put("pinyin", word.pinyin);
        contentValues.put("audio_path", word.audioPath);
        contentValues.put("unit_No", word.unitNo);
        contentValues.put("lesson_No", word.lessonNo);
        contentValues.put("word_length", word.wordLength);
        contentValues.put("dictation_count", word.dictationCount);
        contentValues.put("error_count", word.errorCount);
        contentValues.put("user_defined", word.userDefined);

        int ret = database.update("vocabulary_table", contentValues, where, null);
        return ret;
    }

    /**
     * Reads the first row for wordId, adds one to its dictation_count and writes that value to
     * every row with that word_id; for example, a stored 4 becomes 5. Returns the rows updated, or
     * 0 without writing when the word is absent.
     */
    public int incrementDictationCount(int wordId) {
        String where = String.format("word_id='%d'", wordId);
        ArrayList<VocabularyWord> repeats = new ArrayList<VocabularyWord>();
        repeats = queryWordsWhere(where);
        if (repeats.size() > 0) {
            ContentValues contentValues = new ContentValues();
            int dictCount = repeats.get(0).dictationCount;
            dictCount++;

            contentValues.put("dictation_count", dictCount);

            int ret = database.update("vocabulary_table", contentValues, where, null);
            return ret;
        } else {
            return 0;
        }
    }

    /**
     * Sets error_count to the given value rather than adding to it, for all rows with wordId.
     * Returns the rows changed, 0 if none.
     */
    public int updateErrorCount(int errorCount, int wordId) {
        String where = String.format("word_id='%d'", wordId);
        ContentValues contentValues = new ContentValues();
        contentValues.put("error_count", errorCount);

        int ret = database.update("vocabulary_table", contentValues, where, null);
        return ret;
    }

    /**
     * orderby is inserted raw after order by, for example "unit_No asc, lesson_No asc", and all
     * rows are returned.
     */
    public ArrayList<VocabularyWord> queryWordsOrdered(String orderby) {


        String sql = String.format("select * from %s order by %s ", "vocabulary_table", orderby);
        Log.d("VocabularyTableDBHelper", "query sql: " + sql);
        ArrayList<VocabularyWord> searchResults = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        // Runs at most once: an empty result gives an empty list, otherwise rows are read until
        // isLast and the outer break ends the loop.
        while (cursor.moveToFirst()) {
            while (true) {
                VocabularyWord aWord = new VocabularyWord();
                // Indexes 0 to 10 follow the column order of the create statement because the
                // query uses select *.
                aWord.id = cursor.getInt(0);
                aWord.wordId = cursor.getInt(1);
                aWord.wordCn = cursor.getString(2);
                aWord.pinyin = cursor.getString(3);
                aWord.audioPath = cursor.getString(4);
                aWord.unitNo = cursor.getInt(5);
                aWord.lessonNo = cursor.getInt(6);
                aWord.wordLength = cursor.getInt(7);
                aWord.dictationCount = cursor.getInt(8);
                aWord.errorCount = cursor.getInt(9);
                aWord.userDefined = cursor.getInt(10);
                searchResults.add(aWord);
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
     *Search vocabulary words by using pass conditions，
     */
    public ArrayList<VocabularyWord> queryWordsWhere(String word_where) {


        // word_where must be a complete condition such as word_id='7'; rows are mapped the same
        // way as in queryWordsOrdered.
        String sql = String.format("select * from %s where %s ", "vocabulary_table", word_where);
        Log.d("VocabularyTableDBHelper", "query sql: " + sql);
        ArrayList<VocabularyWord> searchResults = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToFirst()) {
            while (true) {
                VocabularyWord aWord = new VocabularyWord();
                aWord.id = cursor.getInt(0);
                aWord.wordId = cursor.getInt(1);
                aWord.wordCn = cursor.getString(2);
                aWord.pinyin = cursor.getString(3);
                aWord.audioPath = cursor.getString(4);
                aWord.unitNo = cursor.getInt(5);
                aWord.lessonNo = cursor.getInt(6);
                aWord.wordLength = cursor.getInt(7);
                aWord.dictationCount = cursor.getInt(8);
                aWord.errorCount = cursor.getInt(9);
                aWord.userDefined = cursor.getInt(10);
                searchResults.add(aWord);
                if (cursor.isLast())
                    break;
                cursor.moveToNext();
            }
            break;
        }
        cursor.close();

        return searchResults;
    }

    public ArrayList<VocabularyWord> queryWordsExact(String word_where) {
        // Builds the same statement as queryWordsWhere apart from the trailing space, and maps
        // rows the same way; insertWords uses it to find an existing _id.
        String sql = String.format("select * from %s where %s", "vocabulary_table", word_where);
        Log.d("VocabularyTableDBHelper", "query sql: " + sql);
        ArrayList<VocabularyWord> searchResults = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToFirst()) {
            while (true) {
                VocabularyWord aWord = new VocabularyWord();
                aWord.id = cursor.getInt(0);
                aWord.wordId = cursor.getInt(1);
                aWord.wordCn = cursor.getString(2);
                aWord.pinyin = cursor.getString(3);
                aWord.audioPath = cursor.getString(4);
                aWord.unitNo = cursor.getInt(5);
                aWord.lessonNo = cursor.getInt(6);
                aWord.wordLength = cursor.getInt(7);
                aWord.dictationCount = cursor.getInt(8);
                aWord.errorCount = cursor.getInt(9);
                aWord.userDefined = cursor.getInt(10);
                searchResults.add(aWord);
                if (cursor.isLast())
                    break;
                cursor.moveToNext();
            }
            break;
        }
        cursor.close();

        return searchResults;
    }

    public ArrayList<VocabularyWord> queryWords(String word_where, String orderby) {


        // Joins a raw condition and a raw order clause into one select *. Example: word_where
        // unit_No=2 and orderby lesson_No return unit 2 sorted by lesson.
        String sql = String.format("select * from %s where %s order by %s ", "vocabulary_table", word_where,
                orderby);
        Log.d("VocabularyTableDBHelper", "query sql: " + sql);
        ArrayList<VocabularyWord> searchResults = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToFirst()) {
            while (true) {
                VocabularyWord aWord = new VocabularyWord();
                aWord.id = cursor.getInt(0);
                aWord.wordId = cursor.getInt(1);
                aWord.wordCn = cursor.getString(2);
                aWord.pinyin = cursor.getString(3);
                aWord.audioPath = cursor.getString(4);
                aWord.unitNo = cursor.getInt(5);
                aWord.lessonNo = cursor.getInt(6);
                aWord.wordLength = cursor.getInt(7);
                aWord.dictationCount = cursor.getInt(8);
                aWord.errorCount = cursor.getInt(9);
                aWord.userDefined = cursor.getInt(10);
                searchResults.add(aWord);
                if (cursor.isLast())
                    break;
                cursor.moveToNext();
            }
            break;
        }
        cursor.close();

        return searchResults;
    }

    public ArrayList<VocabularyWord> queryIds(String col_name, String word_where) {


        // Selects only the named column and stores its integer value in id, leaving the other
        // fields as a new VocabularyWord has them. Example: col_name word_id fills each id with a
        // word_id value.
        String sql = String.format("select %s from %s where %s ", col_name, "vocabulary_table", word_where);
        Log.d("VocabularyTableDBHelper", "query sql: " + sql);
        ArrayList<VocabularyWord> searchResults = new ArrayList<VocabularyWord>();
        Cursor cursor = database.rawQuery(sql, null);
        // An empty result gives an empty list; otherwise column 0 of each row is read until
        // isLast.
        while (cursor.moveToFirst()) {
            while (true) {
                VocabularyWord aWord = new VocabularyWord();
                aWord.id = cursor.getInt(0);
                searchResults.add(aWord);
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
