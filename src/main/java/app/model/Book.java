/*
 * Holds one textbook's units and lessons, which BookTableHelper flattens into numbered columns.
 */
package app.model;

public class Book {
	
	public Book() {
		// The 15 and 50 slots cap unitCount and lessonCount, since BookTableHelper indexes these
		// arrays up to those counts.
		unitLessonNums = new int[15];
		lessonTitles = new String[50];
		lessonWordNums = new int[50];
	}
	
	public int checkCode = 0;
	public int locked = 0;       		//锁定
	public String subjectCategory = "语文";  //分类
	public String bookName = "五年级上册教材";
	public int unitCount = 15;
	public int[] unitLessonNums = null;	//每个单元的课数，数组长度和 unitCount的值定
	public int lessonCount = 50;
	public String[] lessonTitles = null;//课程标题数组，数组长度和lessonCount的值一致
	public int[] lessonWordNums = null;	//每课词语数，数组长度和lessonCount的值一致
}
