/*
 * X-axis formatter of the achievement chart: bar x runs from 1, and bar x shows the label x-1 of
 * the static labels set by setLabels (the dates of the last dictations); other x values show
 * nothing.
 */
package app.chart.widget;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DateAxisFormatter extends ValueFormatter {
    public static String[] labels = new String[0];

    public DateAxisFormatter(BarChart chart) {
    }

    public static void setLabels(String[] newLabels) {
        labels = newLabels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value) - 1;
        if (index < 0 || index >= labels.length || labels[index] == null) {
            return "";
        }
        return labels[index];
    }
}
