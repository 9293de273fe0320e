/*
 * Stand-in for MPAndroidChart's AxisBase: keeps the axis settings it is given. The app calls the
 * obfuscated names G (setDrawGridLines), H (setGranularity) and F (setAxisMinimum).
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private Float axisMinimum;

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void G(boolean enabled) {
        drawGridLines = enabled;
    }

    public void H(float granularity) {
        this.granularity = granularity;
    }

    public void F(float min) {
        axisMinimum = min;
    }

    /** The set minimum, or null when the axis starts from the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
