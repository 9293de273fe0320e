/*
 * Stand-in for MPAndroidChart's BarChart: a View that keeps the data, marker, listener and axis
 * settings it is given and draws plain bars (gradient-filled when the data set has gradient
 * colours), their values and the x labels from the x axis' formatter. A tap on a bar selects it:
 * the listener is told and the marker is drawn above the bar. The whole data is always in view
 * (no zoom or scroll). s() is the obfuscated notifyDataSetChanged.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import d.h.a.a.j.c_2;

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
    private Entry selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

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
        selected = null;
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

    private String xLabel(float x) {
        if (xAxis.getValueFormatter() != null) {
            return xAxis.getValueFormatter().getFormattedValue(x);
        }
        return String.valueOf((int) x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.e(); s++) {
            IBarDataSet set = data.d(s);
            List<c_2> gradients = set.getGradientColors();
            boolean drawValues = set.getEntryCount() <= maxVisibleValueCount;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                getBarBounds(entry, bar);
                if (gradients != null && !gradients.isEmpty()) {
                    c_2 colors = gradients.get(i % gradients.size());
                    paint.setShader(new LinearGradient(0, bar.bottom, 0, bar.top,
                            colors.getStartColor(), colors.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    paint.setShader(null);
                    paint.setColor(Color.rgb(140, 234, 255));
                }
                canvas.drawRect(bar, paint);
                paint.setShader(null);
                paint.setColor(Color.DKGRAY);
                if (drawValues) {
                    paint.setTextSize(valueTextPx());
                    float y = drawValueAboveBar ? bar.top - valueTextPx() / 3f : bar.top + valueTextPx();
                    canvas.drawText(String.valueOf(Math.round(entry.getY())), bar.centerX(), y, paint);
                }
                if (xAxis.isEnabled()) {
                    paint.setTextSize(dp(xAxis.getTextSize()));
                    canvas.drawText(xLabel(entry.getX()), bar.centerX(),
                            getHeight() - getPaddingBottom() - dp(xAxis.getTextSize()) * 0.5f, paint);
                }
            }
        }
        if (selected != null && marker != null) {
            MPPointF position = getPosition(selected, YAxis.AxisDependency.LEFT);
            marker.draw(canvas, position.x, position.y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        Entry hit = null;
        int hitSet = -1;
        for (int s = 0; data != null && s < data.e() && hit == null; s++) {
            IBarDataSet set = data.d(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                getBarBounds(set.getEntryForIndex(i), bar);
                if (event.getX() >= bar.left && event.getX() <= bar.right) {
                    hit = set.getEntryForIndex(i);
                    hitSet = s;
                    break;
                }
            }
        }
        selected = hit;
        if (hit != null) {
            Highlight highlight = new Highlight(hit.getX(), hit.getY(), hitSet);
            if (marker != null) {
                marker.refreshContent(hit, highlight);
            }
            if (listener != null) {
                listener.onValueSelected(hit, highlight);
            }
        } else if (listener != null) {
            listener.onNothingSelected();
        }
        invalidate();
        performClick();
        return true;
    }
}
