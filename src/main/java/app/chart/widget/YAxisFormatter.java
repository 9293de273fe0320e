/*
 * Y-axis formatter of the achievement chart: the bars are accuracy in percent, so 85 shows "85%".
 */
package app.chart.widget;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return Math.round(value) + "%";
    }
}
