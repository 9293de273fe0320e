/*
 * Writes error messages to the Android log under the shared, mutable TAG.
 */
package app.core;

import android.util.Log;

public class Logger {
    public static String TAG = "APP";

    public static void logError(String logs) {
        Log.e(TAG, logs);
    }
}
