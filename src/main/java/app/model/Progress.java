/*
 * Holds counts of total and done items with a score and status text.
 */
package app.model;

public class Progress {

	public int total = 0;
	public int done = 0;
	public int score = 0;
	public String status = "";
}
