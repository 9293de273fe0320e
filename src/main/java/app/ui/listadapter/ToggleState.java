/*
 * Holds one process-wide boolean flag, false until a caller sets it.
 */
package app.ui.listadapter;

public class ToggleState {
    public static boolean enabled = false;
    public static boolean getEnabled() {
        return enabled;
    }
    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
