/*
 * Writes error-level messages to the Android log under a changeable TAG.
 */
package app.dialog;

import android.util.Log;

public class AppLog {
    public static String TAG = "AppLog";
    public static void logError(String msg){
        Log.e(TAG, msg);
    }
}
