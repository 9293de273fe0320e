/*
 * Converts pixels to dp, dividing by the display density and rounding, or by 2 with truncation
 * when no Context is given.
 */
package achievement.ui;

import android.content.Context;

public class DensityUtils {

    public static int pxToDp(Context context, float pxValue) {
        float scale = 2;
        if(context != null){
            scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }
        /*没有Context时按密度2换算，不做四舍五入*/
        return (int) (pxValue / scale);
    }
}
