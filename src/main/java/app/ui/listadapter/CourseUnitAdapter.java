/*
 * Draws course/unit cells from maps keyed "course" and "unit", marking one position as selected
 * with a visible marker, a select-all (全选) button and swapped colours. Tapping the select-all
 * button passes the view and position to the OptionalTabFragment given at construction. The
 * selected position starts as the constructor argument and can be changed with
 * setSelectedPosition.
 */
package app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.OptionalTabFragment;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseUnitAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, String>> dataList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * setSelectedPosition only stores the value, so the caller must trigger a redraw, e.g.
     * notifyDataSetChanged, before the new highlight appears.
     */
    private int selectedPosition;
    /**
     * course and unit are overwritten by every getView call, so they hold whichever row was bound
     * last, not necessarily the selected one.
     */
    public String course = "", unit = "", subtitle = "", label = "", note = "";
    private OptionalTabFragment fragment;

    public CourseUnitAdapter (Context context, ArrayList<HashMap<String, String>> data, int position, OptionalTabFragment fragment) {
        this.dataList = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition = position;
        this.fragment = fragment;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HashMap<String, String> item = dataList.get(position);
        course = item.get("course");
        unit = item.get("unit");
        // A fresh cell is inflated on every call and convertView is ignored, so every cell's state
        // is rebuilt from scratch.
        View view = inflater.inflate(R.layout.coursepager_centerlayout_middlelayout_courseselectgv_item, null);
        TextView courseView = (TextView) view.findViewById(R.id.course_unit_course);
        TextView unitView = (TextView) view.findViewById(R.id.course_unit_unit);
        LinearLayout selectLayout = (LinearLayout) view.findViewById(R.id.course_unit_select_layout);
        LinearLayout unitLayout = (LinearLayout) view.findViewById(R.id.course_unit_unit_tv_layout);
        LinearLayout courseLayout = (LinearLayout) view.findViewById(R.id.course_unit_course_tv_layout);
        TextView selectAllView = (TextView) view.findViewById(R.id.course_unit_modify);
        // The listener captures this call's position, so the fragment learns which cell's
        // select-all button was tapped.
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.toggleSelectAll(v, position);
            }
        });
        // the selected item shows its marker and select-all button and swaps the colours
        if (position == selectedPosition) {
            selectLayout.setVisibility(View.VISIBLE);
            selectAllView.setVisibility(View.VISIBLE);
            // Colour resources loaded through getDrawable become solid colour drawables used as
            // backgrounds.
            courseLayout.setBackground(context.getDrawable(R.color.textColor));
            courseView.setTextColor(context.getColor(R.color.white));
            unitLayout.setBackground(context.getDrawable(R.color.white));
            unitView.setTextColor(context.getColor(R.color.textColor));
        } else {
            // INVISIBLE rather than GONE keeps the marker and button space, so cells keep the same
            // size whether selected or not.
            selectLayout.setVisibility(View.INVISIBLE);
            selectAllView.setVisibility(View.INVISIBLE);
            courseLayout.setBackground(context.getDrawable(R.color.lightgreen));
            courseView.setTextColor(context.getColor(R.color.orange));
            unitLayout.setBackground(context.getDrawable(R.color.textColor));
            unitView.setTextColor(context.getColor(R.color.orange));
        }
        courseView.setText(course);
        unitView.setText(unit);
        return view;
    }
}
