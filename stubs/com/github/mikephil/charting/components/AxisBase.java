/*
 * Stand-in for MPAndroidChart's AxisBase: keeps the value formatter it is given; the chart draws
 * nothing, so the other settings are not kept. The app calls the obfuscated names G
 * (setDrawGridLines), H (setGranularity) and F (setAxisMinimum).
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;

    public void setLabelCount(int count, boolean force) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void G(boolean enabled) {
    }

    public void H(float granularity) {
    }

    public void F(float min) {
    }
}
