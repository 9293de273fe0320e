/*
 * Stand-in for the guide-view library's DensityUtil: dp to pixels.
 */
package guide.support;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
