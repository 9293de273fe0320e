/*
 * Stand-in for MPAndroidChart's IBarDataSet: what the chart reads of a bar data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import d.h.a.a.j.c_2;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    List<c_2> getGradientColors();
}
