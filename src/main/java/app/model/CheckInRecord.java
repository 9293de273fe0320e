/*
 * Holds a check-in entry: numeric id and text label, initially 0 and empty.
 */
package app.model;

//签到记录实体类
public class CheckInRecord {
    public int id;     //记录ID
    public String label;        //签到记录标签

    public CheckInRecord() {
        id = 0;
        label = "";
    }
}
