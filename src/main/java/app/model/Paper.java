/*
 * Holds one dictation paper's fields, with room for 60 word ids matching wordsCount.
 */
package app.model;

public class Paper {
	public int	id = 0;
	public String defaultName = "默写卷";
	public String dictationTime = "";
	public int wordsCount = 60;
	public double correctRate = 1;
	public int[] wordIds = new int[60];
	public int errorFeedback = 0;
	public String name = "";

}
