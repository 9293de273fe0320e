/*
 * Converts a pixel length to dp by dividing by screen density and rounding; 300 px at density 2.0
 * gives 150.
 */
package app.ui.listadapter;

import android.content.Context;

public class DensityUtil {

    /**
     *  根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context,float pxValue)
    {
        if (context == null) {
            return (int) (pxValue / 2);
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
