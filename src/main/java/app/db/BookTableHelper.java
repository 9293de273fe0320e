/*
 * Saves and loads Book objects in book_table, spreading unit lesson counts and lesson titles over
 * numbered columns. Every data method uses the cached database field, so openWritableDatabase or
 * openReadableDatabase must run after getInstance and before them. insert calls query first to
 * choose between update and insert, and query maps rows back to Book by column position.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.config.GradeConfig;
import app.model.Book;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

import java.util.ArrayList;

public class BookTableHelper extends SQLiteOpenHelper {
	public static BookTableHelper instance =null;
	public SQLiteDatabase database = null;
	/**
	 * Evaluated when the class loads, so MainApplication must exist by then; DictationTableHelper
	 * builds the same path.
	 */
	public static String databasePath= MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()+"/db_moxiepai/"+GradeConfig.dbFileName;
	
	/**
	 * Only a first call with a positive version keeps it; later calls, or versions of 0 or less,
	 * build a new helper at version 1 and replace the stored one.
	 */
	public static BookTableHelper getInstance(Context context, int version) {	
		if(version>0 && instance==null) {
			instance = new BookTableHelper(context, version);
		}else{
			instance = new BookTableHelper(context);
		}
		return instance;
	}
	  
	public BookTableHelper(Context context)  {
		super(context, databasePath, null, 1);
	}
	  
	public BookTableHelper(Context context, int version)  {
		 super(context, databasePath, null, version);
	}
	  
	/**
	 * Reopens through the static instance, not this object, and only when the cached handle is
	 * missing or closed.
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
	  
	public void closeDatabase() {	
		if (null != database && database.isOpen()) {
			database.close();
			database = null;
		}  
	}
	
	
	/**
	 * Creates no table, so book_table must already exist in the file for the data methods to work.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("BookTableDBHelper", "onCreate");
	}
  
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		Log.d("BookTableDBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
	}

	public int update(Book newBook) {
		return update(newBook, "check_code="+newBook.checkCode);
	}

	/**
	 * Writes every Book field into the rows matching where and returns how many rows changed.
	 */
	public int update(Book newBook, String where) {
		// 定义ContentValues对象
		ContentValues newValues = new ContentValues();
		// 输入待插入的字段信息
		newValues.put("check_code", newBook.checkCode);
		newValues.put("locked", newBook.locked);
		newValues.put("subject_category", newBook.subjectCategory);
		newValues.put("book_name", newBook.bookName);
		newValues.put("unit_count", newBook.unitCount);
		
		// Column names are 1-based: unitCount 3 fills unit1_lesson_num to unit3_lesson_num from
		// array slots 0 to 2.
		for(int i=0; i<newBook.unitCount; i++) {
			newValues.put("unit"+(i+1)+"_lesson_num", newBook.unitLessonNums[i]);
		}

		newValues.put("lesson_num", newBook.lessonCount);
		for(int i=0; i<newBook.lessonCount; i++) {
			newValues.put("lesson"+(i+1)+"_title", 		newBook.lessonTitles[i]);
			newValues.put("lesson"+(i+1)+"_word_num", 	newBook.lessonWordNums[i]);
		}
	  	return database.update("book_table", newValues, where, null);
	}

	public long insert(Book newBook) {
		ArrayList<Book> bookList = new ArrayList<Book>();
		bookList.add(newBook);
		return insert(bookList);
	}
		
	/**
	 * Returns -1 for an empty list or a failed insert, else the last insert's row id or, for a
	 * book that took the update path, a checkCode from query.
	 */
	public long insert(ArrayList<Book> bookList) {
		long result = -1;
		for(int i=0; i<bookList.size(); i++) {
			// 定义ContentValues对象
			Book newBook = bookList.get(i);;
			ArrayList<Book> queryResult = new ArrayList<Book>();
			
			// A checkCode of 0 always inserts; a nonzero code takes the update path whenever query
			// returns any row, and result becomes that first row's checkCode.
			if(newBook.checkCode!=0){
				String whereClause = String.format("check_code='%d'", newBook.checkCode);
				queryResult = query(whereClause);
				if(queryResult.size()>0) {
					update(newBook, whereClause);
					result = queryResult.get(0).checkCode;
					continue;
				}
			}

			ContentValues newValues = new ContentValues();
			// 输入待插入的字段信息
			newValues.put("check_code", newBook.checkCode);
			newValues.put("locked", newBook.locked);
			newValues.put("subject_category", newBook.subjectCategory);
			newValues.put("book_name", newBook.bookName);
			newValues.put("unit_count", newBook.unitCount);
			
			for(int j=0; j<newBook.unitCount; j++) {
				newValues.put("unit"+(j+1)+"_lesson_num", newBook.unitLessonNums[j]);
			}
			newValues.put("lesson_num", newBook.lessonCount);
			for(int j=0; j<newBook.lessonCount; j++) {
				newValues.put("lesson"+(j+1)+"_title", 		newBook.lessonTitles[j]);
				newValues.put("lesson"+(j+1)+"_word_num", 	newBook.lessonWordNums[j]);
			}
			
			result = database.insert("book_table", "", newValues);
			// Stops at the first failed insert; books earlier in the list stay written because no
			// transaction wraps the loop.
			if (result== -1) {
				return result;
			}
		}
		return result;
	}
	
	public int delete(String whereClause) {
		// 参数whereClause是删除的条件
		// 返回删除的记录数目
		return database.delete("book_table", whereClause, null);
	}
	
	// 查询满足条件的记录，"1=1" 查询整张表
	public ArrayList<Book> query(String whereClause) {
		String sql = String.format("select * from %s where %s"
										, "book_table", whereClause); 
		Log.d("BookTableDBHelper", "query sql: " + sql);
		
		// 创建Book列表
		ArrayList<Book> resultList = new ArrayList<Book>(); 
		Cursor cursor = database.rawQuery(sql, null);  
		if(cursor.moveToFirst()) {
			while(true) {
				Book  queryBook = new Book();
				// Read by position: the table must start with check_code, locked,
				// subject_category, book_name and unit_count in that order.
				queryBook.checkCode 		= cursor.getInt(0);
				queryBook.locked 		 	= cursor.getInt(1);
				queryBook.subjectCategory 	= cursor.getString(2);
				queryBook.bookName 	 		= cursor.getString(3);
				queryBook.unitCount 	 	= cursor.getInt(4);
				for(int i=0; i<queryBook.unitCount; i++) {
					queryBook.unitLessonNums[i] 	= cursor.getInt(5+i);
				}
				
				// lesson_num follows all the table's unit columns, however many of them this book
				// fills; the lesson titles and word counts follow it in pairs.
				int index = cursor.getColumnIndex("lesson_num");
				queryBook.lessonCount = cursor.getInt(index);
				index++;
				for(int j=0; j<queryBook.lessonCount; j++) {
					queryBook.lessonTitles[j] 		= cursor.getString(index);
					index++;
					queryBook.lessonWordNums[j] 	= cursor.getInt(index);
					index++;
				}
				// 将Book对象放入泛型中
				resultList.add(queryBook); 
				if(cursor.isLast()) {
					break;
				}
				cursor.moveToNext();
			}
		}
		cursor.close();
		return resultList;
	}
}
