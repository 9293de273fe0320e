/*
 * Shows CustomWordInfo entries as numbered grid cells for DelCustomWordActivity and passes a tap
 * on a cell's delete area back to that activity with the cell position. setWords swaps the list
 * and refreshes the grid, and getView reads the entry at the given position on each call.
 */
package achievement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.bean.CustomWordInfo;
import com.wellarix.co.tech.zcxy.moxiepai.DelCustomWordActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import db.config.AppConfig;

import java.util.ArrayList;

public class DelCustomWordAdapter extends BaseAdapter {

    public DelCustomWordAdapter(Context context, ArrayList<CustomWordInfo> data, DelCustomWordActivity activity) {
        mWords = data;
        mInflater = LayoutInflater.from(context);
        mActivity = activity;
    }

    public void setWords(ArrayList<CustomWordInfo> words) {
        mWords = words;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWords.size();
    }

    @Override
    public Object getItem(int position) {
        return mWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CustomWordInfo word = mWords.get(position);
        // A new row is inflated on every call and convertView is not reused, so no holder is kept.
        convertView = mInflater.inflate(R.layout.gridview_item_del_custom_word, null);
        TextView num = convertView.findViewById(R.id.tv_custom_word_number);
        TextView wd = convertView.findViewById(R.id.tv_custom_word);
        TextView lesNo = convertView.findViewById(R.id.tv_custom_word_lesson_no);
        LinearLayout lin = convertView.findViewById(R.id.ll_del_custom_word);
        num.setText(Integer.toString(position + 1));
        wd.setText(word.b);
        // The lesson label joins the shared grade name with the entry's c value. For example, a c
        // of 3 gives the grade name followed by 第3课.
        lesNo.setText(AppConfig.gradeName+String.format("第%d课",word.c));
        // The final position is captured so the activity learns which entry's cell was tapped.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.GridViewItemDelOnClick(v, position);
            }
        });
        return convertView;
    }

    public DelCustomWordActivity mActivity;
    public ArrayList<CustomWordInfo> mWords;
    public LayoutInflater mInflater;
}
