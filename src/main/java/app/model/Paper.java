/*
 * Holds one dictation paper's fields, with room for 60 word ids matching maxWords.
 */
package app.model;

public class Paper {
	public int	id = 0;
	public String paperType = "默写卷";
	public String note = "";
	public int maxWords = 60;
	public double weight = 1;
	public int[] wordIds = new int[60];
	public int position = 0;
	public String remark = "";

}
