/*
 * Builds grid cells for CustomWordInfo entries, each showing a 1-based number, the word, and the
 * grade name followed by the lesson number. Tapping a cell hands the view and position to the
 * DelCustomWordActivity given at construction. setWords swaps in a new list and redraws.
 */
package app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.GradeConfig;
import com.wellarix.co.tech.zcxy.bean.CustomWordInfo;
import com.wellarix.co.tech.zcxy.moxiepai.DelCustomWordActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;

public class CustomWordAdapter extends BaseAdapter {
    private ArrayList<CustomWordInfo> words;
    private LayoutInflater inflater;
    private DelCustomWordActivity activity;
    private Integer selectedId = 0;
    public CustomWordAdapter(Context context, ArrayList<CustomWordInfo> words, DelCustomWordActivity activity) {
        this.words = words;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    public void setWords(ArrayList<CustomWordInfo> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CustomWordInfo customWord = words.get(position);
        // A new cell is inflated on every call and convertView is ignored, so no view holder is
        // kept.
        convertView = inflater.inflate(R.layout.delcustomword_gvitem, null);
        TextView indexView = (TextView)convertView.findViewById(R.id.gvitem_index);
        TextView wordView = (TextView)convertView.findViewById(R.id.gvitem_word);
        TextView hintView = (TextView)convertView.findViewById(R.id.gvitem_hint);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.gvitem_layout);

        indexView.setText(Integer.toString(position + 1));
        wordView.setText(customWord.word);
        // The lesson is formatted into the suffix and appended to GradeConfig.gradeName; lesson 3
        // gives the name followed by "第3课".
        hintView.setText(GradeConfig.gradeName + String.format("第%d课", customWord.lesson));

        // The whole cell layout is the tap target, and the listener captures this call's position.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.GridViewItemDelOnClick(v, position);
            }
        });

        return convertView;
    }
}
