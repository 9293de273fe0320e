/*
 * Holds a titled list of words, their pinyin and word ids, the dictation time and the PDF path; the arrays stay null until assigned.
 */
package app.model;

public class WordList {
	public WordList() {

	}
	
	public String[] words = null;
	public String[] pinyins = null;
	public int[] wordIds = null;
	public String title	= "";
	public String dictationTime = "";
	public String pdfPath = "";
	

}
