/*
 * Stand-in for MPAndroidChart's MarkerView: a RelativeLayout holding the given layout. The chart
 * draws nothing and never shows the marker, so the chart it is given is not kept.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(BarChart chart) {
    }

    /** Subclasses fill their views for the selected value; the stand-in has nothing to add. */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
