/*
 * One clock-in record: the days in a row clocked in and the time of the last clock-in.
 */
package app.model;

public class Note {
	public int persistenceDays	= 0;
	public String clockInTime = "";
}
