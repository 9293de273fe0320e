/*
 * Holds one process-wide boolean flag, which stays false until some code sets it.
 */
package achievement.ui;

public class FlagHolder {
    public static boolean enabled;

    public static boolean isEnabled(){
        return enabled;

    }
}
