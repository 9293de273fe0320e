/*
 * Binds lesson rows for the course grid: each row map supplies "course" and "unit" text. getView
 * styles the row at selectedPosition as highlighted, with a white background, green lesson text, a
 * green unit band, and a visible underline and select-all label. Every other row is styled in
 * gray. Clicking a row's select-all label forwards to OptionalTabFragment.toggleSelectAll, which
 * marks or clears that lesson's words.
 */
package achievement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseGridAdapter extends BaseAdapter
{
    private ArrayList<HashMap<String, String>> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each getView call overwrites these, so they hold the values of the most recently bound row,
     * not those of the selected one.
     */
    public String course = "", unit = "";
    /**
     * Index of the highlighted row; only rows built by later getView calls pick up a change.
     */
    private int selectedPosition;
    public OptionalTabFragment listener;
    public CourseGridAdapter(Context context, ArrayList<HashMap<String, String>> items, int selectedPosition, OptionalTabFragment listener) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    //修改选择的Position
    public void setSelectedPosition(int selectedPosition) {
        // No notifyDataSetChanged here; the fragment restyles the rows already on screen itself,
        // through applyCourseHighlight.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HashMap<String, String> item = items.get(position);
        course = item.get("course");
        unit = item.get("unit");
        // Each call inflates a fresh row and does not use convertView, so every row starts from
        // the layout defaults before being styled below.
        View view = inflater.inflate(R.layout.gridview_item_courses, null);
        final TextView tv = view.findViewById(R.id.tv_courses);
        final TextView tv_unit = view.findViewById(R.id.tv_unit);
        final LinearLayout view_line = view.findViewById(R.id.ll_courese_green_line);
        final LinearLayout view_unit_line = view.findViewById(R.id.ll_courese_unit_bg);
        final LinearLayout view_courses = view.findViewById(R.id.ll_courese_bg);
        final TextView tv_selectall = view.findViewById(R.id.tv_selectall);
        // The click passes this row's position and the clicked label to the fragment, which flips
        // the label text and the word marks.
        tv_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> st = items.get(position);
                listener.toggleSelectAll(v,position);

            }
        });
        // This styling matches applyCourseHighlight in the fragment, so rows built here and rows
        // restyled there look the same.
        if(position == selectedPosition){
            view_line.setVisibility(View.VISIBLE);
            tv_selectall.setVisibility(View.VISIBLE);

            view_courses.setBackground(context.getDrawable(R.color.colorWhite));
            tv.setTextColor(context.getColor(R.color.colorgreen_009900));
            view_unit_line.setBackground(context.getDrawable(R.color.colorgreen_009900));
            tv_unit.setTextColor(context.getColor(R.color.colorWhite));
        }else{
            view_line.setVisibility(View.INVISIBLE);
            tv_selectall.setVisibility(View.INVISIBLE);

            view_courses.setBackground(context.getDrawable(R.color.colorgray_F2));
            tv.setTextColor(context.getColor(R.color.colorgray_BC));

            view_unit_line.setBackground(context.getDrawable(R.color.colorWhite));
            tv_unit.setTextColor(context.getColor(R.color.colorgray_BC));

        }
        tv.setText(course);
        tv_unit.setText(unit);
        return view;
    }
}
