/*
 * Stand-in for MPAndroidChart's BarData: keeps its data sets, bar width and value text size, and
 * the value range the chart scales to. The app calls the obfuscated names e (getDataSetCount),
 * d (getDataSetByIndex), s (notifyDataChanged), t (setValueTextSize) and v (setBarWidth).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 10f;
    private float xMin, xMax, yMin, yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        s();
    }

    public int e() {
        return dataSets.size();
    }

    public IBarDataSet d(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the value range after the data sets changed. */
    public void s() {
        boolean first = true;
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (first) {
                    xMin = xMax = entry.getX();
                    yMin = yMax = entry.getY();
                    first = false;
                }
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
    }

    public void t(float size) {
        valueTextSize = size;
    }

    public void v(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
