/*
 * A CommonDialog that shows one labelled text field for each (label, value) pair in its content
 * LinearLayout and returns the edited values as one comma-joined string. setItems must be called
 * before the first show, because the rows are added once in onCreate. Each created field is
 * recorded in inputViews in row order, and that order sets the order of the values in
 * getInputValues.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ValueEditDialog extends CommonDialog {


    public List<Pair<String, String>> items;
    /**
     * Filled by createInputRow in row order; getInputValues reads it in that same order.
     */
    public List<TextView> inputViews = new ArrayList<>();

    public ValueEditDialog(Context context) {
        super(context, LayoutRes.dialog_content_value_edit_layout);
    }


    private void addInputRows() {
        // Null or empty items, or a content view that is not a LinearLayout, add no rows, and
        // getInputValues then returns an empty string.
        if (items != null && !items.isEmpty()) {
            View v = getContentView();
            if (v instanceof LinearLayout) {
                LinearLayout container = ((LinearLayout) v);
                for (Pair<String, String> item : items) {
                    container.addView(createInputRow(item.first, item.second),
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    public final View createInputRow(String title, String value) {
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes.layout_input, null);
        TextView titleView = root.findViewById(ResourceIds.label);
        // A label of "IMEI" shows as "IMEI:"; a null value becomes an empty field.
        titleView.setText(title + ":");
        EditText valueView = root.findViewById(ResourceIds.value);
        valueView.setText(value == null ? "" : value);
        inputViews.add(valueView);
        return root;
    }

    public void setItems(List<Pair<String, String>> items) {
        this.items = items;
    }

    /**
     * Joins the trimmed field texts with commas, so ("1.5", " 2 ") gives "1.5,2". With no fields
     * it returns an empty string.
     */
    public String getInputValues() {
        StringBuilder sb = new StringBuilder();
        for (TextView view : inputViews) {
            sb.append(view.getText() != null ? view.getText().toString().trim() : "").append(",");
        }
        // Each value is followed by a comma, so dropping the last character removes only the
        // trailing one. For example, the two fields "" and "3" give ",3".
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addInputRows();
    }

    @Override
    public void show() {
        super.show();
    }
}
