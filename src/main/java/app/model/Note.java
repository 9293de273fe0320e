/*
 * Pairs an integer code with a text string.
 */
package app.model;

public class Note {
	public int code	= 0;
	public String text = "";
}
