package image.zoom;

import android.content.res.Resources;

/**
 * Converts the dp values ZoomMatrixState is given into pixels of the device screen.
 */
public class DisplayUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
