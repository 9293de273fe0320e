/*
 * Concatenates tag and message and passes the result to write with type callbackLog.
 */
package app.core;

public class Logger2 {

    public static void log(String tag, String msg) {
        Logger2.write("callbackLog", tag + msg);
    }
	
    public static void write(String type, String msg) {
    }    

}
