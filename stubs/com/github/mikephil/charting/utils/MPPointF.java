/*
 * Stand-in for MPAndroidChart's MPPointF, a point on the chart (the stand-in chart gives value
 * coordinates). e() is the obfuscated recycleInstance; the stand-in keeps no pool, so there is
 * nothing to give back.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static void e(MPPointF point) {
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
