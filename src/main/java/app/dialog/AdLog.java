/*
 * Forwards callback messages to logEvent under the fixed event name callbackLog.
 */
package app.dialog;

public class AdLog {
    public static void logCallback(String method, String message) {
        logEvent("callbackLog", method + message);
    }

    public static void logEvent(String event, String message) {
    }
}
