/*
 * Marker of the achievement chart: shows the selected bar's date label (from the x-axis
 * formatter) and its accuracy in percent, e.g. "03/15  85%".
 */
package app.chart.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.wellarix.co.tech.zcxy.moxiepai.R;

public class ChartMarkerView extends MarkerView {
    public final DateAxisFormatter xAxisFormatter;
    public final TextView markerText;

    public ChartMarkerView(Context context, DateAxisFormatter xAxisFormatter) {
        super(context, R.layout.chart_marker_view);
        this.xAxisFormatter = xAxisFormatter;
        markerText = (TextView) findViewById(R.id.marker_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerText.setText(xAxisFormatter.getFormattedValue(e.getX()) + "  " + Math.round(e.getY()) + "%");
        super.refreshContent(e, highlight);
    }
}
