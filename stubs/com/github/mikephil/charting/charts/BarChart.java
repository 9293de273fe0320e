/*
 * Stand-in for MPAndroidChart's BarChart: a plain View that keeps the data, marker, listener and
 * axis settings it is given (no renderer: it draws nothing). Bar bounds and positions are worked
 * out as if the whole data were in view. s() is the obfuscated notifyDataSetChanged.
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
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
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
        this.marker = marker;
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

    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = (data == null ? 0.85f : data.getBarWidth()) / 2f;
        float base = Math.max(yBottom(), 0f);
        outputRect.set(toPixelX(e.getX() - half), toPixelY(Math.max(e.getY(), base)),
                toPixelX(e.getX() + half), toPixelY(Math.min(e.getY(), base)));
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return new MPPointF(toPixelX(e.getX()), toPixelY(e.getY()));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float valueTextPx() {
        return dp(data == null ? 10f : data.getValueTextSize());
    }

    private float toPixelX(float x) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingRight() - left;
        float from = (data == null ? 0f : data.getXMin()) - 0.5f;
        float span = (data == null ? 0f : data.getXMax() - data.getXMin()) + 1f;
        return left + (x - from) / span * width;
    }

    private float yBottom() {
        Float min = axisLeft.getAxisMinimum();
        return min != null ? min : Math.min(0f, data == null ? 0f : data.getYMin());
    }

    private float toPixelY(float y) {
        float top = getPaddingTop() + valueTextPx() * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - dp(xAxis.getTextSize()) * 2f;
        float max = (data == null ? 1f : data.getYMax()) * (1f + axisLeft.getSpaceTop() / 100f);
        float min = yBottom();
        if (max <= min) {
            max = min + 1f;
        }
        return bottom - (y - min) / (max - min) * (bottom - top);
    }
}
