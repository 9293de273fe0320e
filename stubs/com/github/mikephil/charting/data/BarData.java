/*
 * Stand-in for MPAndroidChart's BarData: keeps its data sets, bar width and the x range of its
 * bars. The app calls the obfuscated names e (getDataSetCount), d (getDataSetByIndex), s
 * (notifyDataChanged), t (setValueTextSize; the chart draws nothing, so it is not kept) and v
 * (setBarWidth).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float xMin, xMax;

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

    /** Recomputes the x range after the data sets changed. */
    public void s() {
        boolean first = true;
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (first) {
                    xMin = xMax = entry.getX();
                    first = false;
                }
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
            }
        }
    }

    public void t(float size) {
    }

    public void v(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }
}
