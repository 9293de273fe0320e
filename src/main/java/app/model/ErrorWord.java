/*
 * Tracks one word's error count and the lesson it belongs to.
 */
package app.model;

public class ErrorWord {
	public ErrorWord() {
	
	}
	public String word	= "错误词语";
	public int errorCount = 0;
	public int lessonNo = 0;
}
