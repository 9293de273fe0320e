/*
 * One wrong-word row: its id, the word's id, its error count and the dictation time.
 */
package app.model;

public class Progress {

	public int id = 0;
	public int wordId = 0;
	public int errorCount = 0;
	public String dictationTime = "";
}
