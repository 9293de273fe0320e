/*
 * Holds one past dictation paper: name, note, correct rate, read count, time and its word ids.
 */
package app.model;

// 历史记录实体类
public class HistoryRecord {
    public int id;     //记录ID
    public String name;         //记录名称
    public String note;         //记录备注
    public int wordCount;        //字词数量
    public double correctRate;      //正确率
    public int[] wordIds;   //字词ID
    public int readCount;        //朗读遍数
    public String dictationTime;      //默写时间

    public HistoryRecord() {
        id = 0;
        name = "默写卷";
        note = "";
        wordCount = 60;
        correctRate = 1.0;
        // Sized from wordCount at construction, so 60 slots; later wordCount changes do not resize
        // it.
        wordIds = new int[wordCount];
        readCount = 0;
        dictationTime = "";
    }

}
