/*
 * Stand-in for MPAndroidChart's YAxis. f0 is the obfuscated setSpaceTop (percent of the highest
 * value left free above it); the chart draws nothing, so it is not kept.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void f0(float percent) {
    }
}
