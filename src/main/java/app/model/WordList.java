/*
 * Holds a titled list of words, meanings and word ids; the arrays stay null until assigned.
 */
package app.model;

public class WordList {
	public WordList() {

	}
	
	public String[] words = null;
	public String[] meanings = null;
	public int[] wordIds = null;
	public String title	= "";
	public String source = "";
	public String category = "";
	

}
