/*
 * Stand-in for MPAndroidChart's BarDataSet: keeps its bars; the chart draws nothing, so the label,
 * icons and gradient fills are not kept. The app calls the obfuscated names b1 (setValues), V0
 * (setDrawIcons) and g1 (setGradientColors).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import d.h.a.a.j.c_2;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
    }

    public void b1(List<BarEntry> values) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
    }

    public void V0(boolean drawIcons) {
    }

    public void g1(List<c_2> gradientColors) {
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }
}
