/*
 * Holds one dictation row; DictationTableHelper reads and writes exactly 60 entries of wordIds, so
 * the array must keep at least that length.
 */
package app.model;

public class DictationRecord {
	public int id = 0;
	public int dictationCount = 0;
	public int errorFeedback = 0;
	public int errorWord = 0;
	public double correctRate = 1;
	public String dictationTime = "";
	public int readCount = 0;
	public int readInterval = 1;
	public int wordsCount = 60;
	public int[] wordIds = new int[60];
	public String paperName = "";

}
