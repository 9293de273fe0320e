/*
 * Holds one textbook's metadata plus per-unit and per-lesson arrays as BookDao reads and writes
 * them.
 */
package app.model;

public class BookRecord {
    public int checkCode;      //检验和用于判断记录是否存在
    public int locked;          //课本是否锁定
    public String subjectCategory;  //学科分类
    public String bookName;         //课本名称
    public int unitCount;          //单元数量
    public int[] unitLessonNums = null; //单元课号数，数组长度时unitCount，最大数量限定为15
    public int lessonCount;        //课本中课的数量
    public String[] lessonTitles = null;     //课本中课标题，数组长度是lessonCount，最大数量限定为50
    public int[] lessonWordNums = null;      //课本中课的字词数量，数组长度是lessonCount

    public BookRecord() {
        checkCode = 0;
        locked = 0;

        subjectCategory = "语文";
        bookName = "五年级上册教材";
        unitCount = 15;
        // Arrays are sized from the counts at construction and are not resized if unitCount or
        // lessonCount later changes.
        unitLessonNums = new int[unitCount];

        lessonCount = 50;
        lessonTitles = new String[lessonCount];
        lessonWordNums = new int[lessonCount];
    }

}
