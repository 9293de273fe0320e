/*
 * Stores DictationRecord objects in dictation_table, one row each, with the 60 word ids spread
 * over columns word_id1 to word_id60. The static instance from getInstance and the cached database
 * field tie the methods together: an open method must run before any update, insert, delete or
 * query, and closeDatabase drops the handle. onCreate fixes the column order that both query
 * methods read back by position, so the two must change together.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.config.GradeConfig;
import app.model.DictationRecord;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import java.util.ArrayList;

public class DictationTableHelper extends SQLiteOpenHelper {
	public static DictationTableHelper instance =null;
	public SQLiteDatabase database = null;
	/**
	 * Resolves to the same file as BookTableHelper's path, so both helpers share one database.
	 */
	public static String databasePath= MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()+"/db_moxiepai/"+GradeConfig.dbFileName;
	
	/**
	 * A positive version applies only on the first call; any later call, or a version of 0 or
	 * less, builds a version-1 helper and replaces the stored one.
	 */
	public static DictationTableHelper getInstance(Context context, int version) {	
		if(version>0 && instance==null) {
			instance = new DictationTableHelper(context, version);
		}else{
			instance = new DictationTableHelper(context);
		}
		return instance;
	}
	  
	public DictationTableHelper(Context context)  {
		super(context, databasePath, null, 1);
	}
	  
	public DictationTableHelper(Context context, int version)  {
		 super(context, databasePath, null, version);
	}
	  
	/**
	 * Opens through the static instance only when the cached handle is missing or closed.
	 */
	public SQLiteDatabase openReadableDatabase() {
		if (null == database || !database.isOpen()) {
			database = instance.getReadableDatabase();
		}
		return database;
	}

	public SQLiteDatabase openWritableDatabase() {
		if (null == database || !database.isOpen()) {
			 database = instance.getWritableDatabase();	  
		 }		  
		return database;
	}
	  
	/**
	 * Nulling the field makes the next open call fetch a fresh handle.
	 */
	public void closeDatabase() {	
		if (null != database && database.isOpen()) {
			database.close();
			database = null;
		}  
	}
	
	
	/**
	 * Runs only when SQLiteOpenHelper finds the file at version 0, so if the book helper opens the
	 * shared file first, this table is not created here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("DictationTableDBHelper", "onCreate");
		
		String dictationTable="dictation_table";
			// Column order defines the read positions: _id at 0, eight scalar columns at 1 to 8,
			// word_id1 to word_id60 at 9 to 68, paper_name at 69.
			String sql = "CREATE TABLE IF NOT EXISTS " +dictationTable+"("
						 	+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						 	+ "dictation_count INT,"
						 	+ "error_feedback INT,"
						 	+ "error_word INT,"
						 	+ "correct_rate DOUBLE,"
						 	+ "dictation_time STRING,"
						 	+ "read_count INT,"
						 	+ "read_interval INT,"
						 	+ "words_count INT,"
						 	+ "word_id1 INT,"
						 	+ "word_id2 INT,"
						 	+ "word_id3 INT,"
						 	+ "word_id4 INT,"
						 	+ "word_id5 INT,"
						 	+ "word_id6 INT,"
				    		+ "word_id7 INT,"
						 	+ "word_id8 INT,"
						 	+ "word_id9 INT,"
						 	+ "word_id10 INT,"
						 	+ "word_id11 INT,"
				    		+ "word_id12 INT,"
				    		+ "word_id13 INT,"
				    		+ "word_id14 INT,"
				    		+ "word_id15 INT,"
				    		+ "word_id16 INT,"
				    		+ "word_id17 INT,"
				    		+ "word_id18 INT,"
				    		+ "word_id19 INT,"
				    		+ "word_id20 INT,"
				    		  
				    		+ "word_id21 INT,"
						 	+ "word_id22 INT,"
						 	+ "word_id23 INT,"
						 	+ "word_id24 INT,"
						 	+ "word_id25 INT,"
						 	+ "word_id26 INT,"
				    		+ "word_id27 INT,"
						 	+ "word_id28 INT,"
						 	+ "word_id29 INT,"
						 	+ "word_id30 INT,"
						 	+ "word_id31 INT,"
				    		+ "word_id32 INT,"
				    		+ "word_id33 INT,"
				    		+ "word_id34 INT,"
				    		+ "word_id35 INT,"
				    		+ "word_id36 INT,"
				    		+ "word_id37 INT,"
				    		+ "word_id38 INT,"
				    		+ "word_id39 INT,"
				    		+ "word_id40 INT,"
				    		
				    		+ "word_id41 INT,"
						 	+ "word_id42 INT,"
						 	+ "word_id43 INT,"
						 	+ "word_id44 INT,"
						 	+ "word_id45 INT,"
						 	+ "word_id46 INT,"
				    		+ "word_id47 INT,"
						 	+ "word_id48 INT,"
						 	+ "word_id49 INT,"
						 	+ "word_id50 INT,"
						 	+ "word_id51 INT,"
				    		+ "word_id52 INT,"
				    		+ "word_id53 INT,"
				    		+ "word_id54 INT,"
				    		+ "word_id55 INT,"
				    		+ "word_id56 INT,"
				    		+ "word_id57 INT,"
				    		+ "word_id58 INT,"
				    		+ "word_id59 INT,"
				    		+ "word_id60 INT,"
				    		+ "paper_name STRING"
					 +");";	
			Log.d("DictationTableDBHelper", "create_sql:"+sql);				 		
			db.execSQL(sql);
	}
  
	/**
	 * Only logs, so raising the version changes no schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		Log.d("DictationTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
	}

	/**
	 * Overwrites all 70 columns, _id included, in the rows matching where; wordIds must hold at
	 * least 60 entries.
	 */
	public int update(DictationRecord newRecord, String where) {
		// 定义ContentValues对象
		ContentValues newValues = new ContentValues();
		// 输入待插入的字段信息
		newValues.put("_id", newRecord.id);
		newValues.put("dictation_count", newRecord.dictationCount);
		newValues.put("error_feedback", newRecord.errorFeedback);
		newValues.put("error_word", newRecord.errorWord);
		newValues.put("correct_rate", newRecord.correctRate);
		newValues.put("dictation_time", newRecord.dictationTime);
		newValues.put("read_count", newRecord.readCount);
		newValues.put("read_interval", newRecord.readInterval);
		newValues.put("words_count", newRecord.wordsCount);
	    // Writes a fixed 60 ids regardless of wordsCount; index 0 goes to word_id1.
	    for(int i=0 ; i<60; i++){
			newValues.put("word_id"+Integer.toString(i+1), newRecord.wordIds[i]);
		}
	    newValues.put("paper_name", newRecord.paperName);

	  	return database.update("dictation_table", newValues, where, null);
	}
	
    /**
     * Matches on _id, e.g. id 12 gives the clause _id=12.
     */
    public int update(DictationRecord newRecord) {
    	return this.update(newRecord, "_id="+newRecord.id);
    }
    /**
     * Changes only read_count and read_interval of the row whose _id equals rowID, returning the
     * number of rows changed.
     */
    public int update(int readCount, int readInterval, int rowID) {
		// The id is quoted, e.g. rowID 5 gives _id='5'; SQLite converts the text to a number
		// before comparing it with the INT column.
		String whereClause = String.format("_id='%d'", rowID) ;
		ContentValues newValues = new ContentValues();
		newValues.put("read_count",    readCount);
		newValues.put("read_interval", readInterval);
		return database.update("dictation_table", newValues, whereClause, null);
    	
    }
    

	/**
	 * Sets the three result columns of the row with this _id.
	 */
	public int update(double correctRate, int errorWord, int errorFeedback, int rowID) {
		String whereClause = String.format("_id='%d'", rowID) ;
		ContentValues newValues = new ContentValues();
		newValues.put("correct_rate",  correctRate);
		newValues.put("error_word",    errorWord);
		newValues.put("error_feedback",errorFeedback);
		return database.update("dictation_table", newValues, whereClause, null);
	}
	
	/**
	 * Same as the four-argument form but leaves error_feedback untouched.
	 */
	public int update(double correctRate, int errorWord, int rowID) {
		String whereClause = String.format("_id='%d'", rowID) ;
		ContentValues newValues = new ContentValues();
		newValues.put("correct_rate",  correctRate);
		newValues.put("error_word",    errorWord);
		return database.update("dictation_table", newValues, whereClause, null);
	}	

	/**
	 * Wraps one record so it goes through the list insert.
	 */
	public long insert(DictationRecord newRecord) {
		ArrayList<DictationRecord> recordList = new ArrayList<DictationRecord>();
		recordList.add(newRecord);
		return insert(recordList);
	}
		
	/**
	 * Returns -1 for an empty list or at the first failed insert, otherwise the rowid of the last
	 * inserted row; rows already inserted stay.
	 */
	public long insert(ArrayList<DictationRecord> recordList) {
		long rowId = -1;
		for(int i=0; i<recordList.size();i++){
			// 定义ContentValues对象
			DictationRecord newRecord = recordList.get(i);

			// _id is not written: as INTEGER PRIMARY KEY AUTOINCREMENT SQLite assigns each paper
			// its own, and the returned rowId is that new _id.
			ContentValues newValues = new ContentValues();
			// 输入待插入的字段信息
				newValues.put("dictation_count", newRecord.dictationCount);
				newValues.put("error_feedback", newRecord.errorFeedback);
				newValues.put("error_word", newRecord.errorWord);
				newValues.put("correct_rate", newRecord.correctRate);
				newValues.put("dictation_time", newRecord.dictationTime);
				newValues.put("read_count", newRecord.readCount);
				newValues.put("read_interval", newRecord.readInterval);
				newValues.put("words_count", newRecord.wordsCount);
			    for(int j=0 ; j<60; j++){
					newValues.put("word_id"+Integer.toString(j+1), newRecord.wordIds[j]);
				}
			    newValues.put("paper_name", newRecord.paperName);
			rowId = database.insert("dictation_table", "", newValues);
			if (rowId== -1) {
				return rowId;
			}
		}
		return rowId;
		
	}
	
	public int delete(String where) {
		// 参数whereClause是删除的条件
		// 返回删除的记录数目
		return database.delete("dictation_table", where, null);
	}

	// 查询整张表，条件参数未使用
	public ArrayList<DictationRecord> query(String whereClause) {
		String sql = String.format("select * from %s "
										, "dictation_table"); 
		Log.d("DictationTableDBHelper", "query sql: " + sql);
		
		// 创建DictationRecord列表
		ArrayList<DictationRecord> resultList = new ArrayList<DictationRecord>(); 
		// Every row comes back in SQLite's order; an empty table skips the loop and returns an
		// empty list.
		Cursor cursor = database.rawQuery(sql, null);  
		if(cursor.moveToFirst()) {
			while(true) {
				DictationRecord  queryRecord = new DictationRecord();
				// Positions follow the onCreate layout; a table with another column order would
				// shift every field.
				queryRecord.id 			 = cursor.getInt(0);
			    queryRecord.dictationCount		 = cursor.getInt(1);
			    queryRecord.errorFeedback = cursor.getInt(2);
			    queryRecord.errorWord	 = cursor.getInt(3);
			    queryRecord.correctRate		 = cursor.getDouble(4);
			    queryRecord.dictationTime     = cursor.getString(5);
			    queryRecord.readCount     = cursor.getInt(6);
			    queryRecord.readInterval     = cursor.getInt(7);
			    queryRecord.wordsCount     = cursor.getInt(8);
			    
			    // word_id1 to word_id60 sit at positions 9 to 68, so wordIds[i] reads position
			    // 9+i.
			    for(int i=0 ; i<60; i++){
			    	queryRecord.wordIds[i] = cursor.getInt((9+i));
				}
			    queryRecord.paperName = cursor.getString(69);

				// 将DictationRecord对象放入泛型中
				resultList.add(queryRecord); 
				// Breaks on the last row rather than relying on moveToNext's result, so each row
				// is read once.
				if(cursor.isLast()) {
					break;
				}
				cursor.moveToNext();
			}
		}
		cursor.close();
		return resultList;
	}

	// whereClause 原样拼接在表名之后，需自带 where 等关键字
	public ArrayList<DictationRecord> queryWhere(String whereClause) {
		// The clause goes into the SQL text unchanged, so quoting values is the caller's job, e.g.
		// where error_word>0 order by _id.
		String sql = String.format("select * from %s %s"
										, "dictation_table",whereClause ); 
		Log.d("DictationTableDBHelper", "query sql: " + sql);
		ArrayList<DictationRecord> recordList = new ArrayList<DictationRecord>();
		Cursor cursor = database.rawQuery(sql, null);
		// Maps rows with the same positional layout as query.
		if(cursor.moveToFirst()) {
			while(true) {
				DictationRecord  queryRecord = new DictationRecord();
				queryRecord.id 			 = cursor.getInt(0);
			    queryRecord.dictationCount		 = cursor.getInt(1);
			    queryRecord.errorFeedback = cursor.getInt(2);
			    queryRecord.errorWord	 = cursor.getInt(3);
			    queryRecord.correctRate		 = cursor.getDouble(4);
			    queryRecord.dictationTime     = cursor.getString(5);
			    queryRecord.readCount     = cursor.getInt(6);
			    queryRecord.readInterval     = cursor.getInt(7);
			    queryRecord.wordsCount     = cursor.getInt(8);
			    
			    for(int i=0 ; i<60; i++){
			    	queryRecord.wordIds[i] = cursor.getInt((9+i));
				}
			    queryRecord.paperName = cursor.getString(69);

				recordList.add(queryRecord);
				if(cursor.isLast()) {
					break;
				}
				cursor.moveToNext();
			}
		}
		cursor.close();
		return recordList;
	}



	
}
