/*
 * Stand-in for MPAndroidChart's BarChart: a plain View that keeps the data and the axes it is
 * given (no renderer: it draws nothing, so the other settings, the marker and the listener are
 * not kept). Bar bounds and positions are given in value coordinates, with the whole data in view.
 * s() is the obfuscated notifyDataSetChanged.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;



public class BarChart extends View {
    private BarData data;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void s() {
        if (data != null) {
            data.s();
        }
        invalidate();
    }

    public float getLowestVisibleX() {
        return data == null ? 0f : data.getXMin();
    }

    public float getHighestVisibleX() {
        return data == null ? 0f : data.getXMax();
    }

    /** Half the bar width either side of x, between 0 and the value. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = (data == null ? 0.85f : data.getBarWidth()) / 2f;
        outputRect.set(e.getX() - half, Math.min(e.getY(), 0f), e.getX() + half, Math.max(e.getY(), 0f));
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return new MPPointF(e.getX(), e.getY());
    }
}
