/*
 * Holds one wrong-word entry's id, dictation count, score and note, starting zeroed.
 */
package app.model;

// 错字本实体类
public class ErrorRecord {
    public int id;     //错字词ID
    public int count;           //默写次数
    public int score;           //分值
    public String note;         //备注

    public ErrorRecord() {
        id = 0;
        count = 0;
        score = 0;
        note = "";
    }

}
