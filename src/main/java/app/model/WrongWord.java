/*
 * Holds a misspelled word with its id and counts; errorCount starts at Java's default 0.
 */
package app.model;

//错误词语实体类
public class WrongWord {
    public String word;
    public int count;
    public int id;
    public int errorCount;
    public WrongWord(){
        word = "错误词语";
        count = 0;
        id = 0;
    }
}
