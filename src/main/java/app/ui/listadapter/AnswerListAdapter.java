/*
 * Binds a list of AnswerInfo entries to list rows that show a 1-based number, the word, its hint
 * and a pair of right/wrong markers coloured by the entry's correct flag. Rows are recycled
 * through a view holder kept in each row's tag. Taps on either marker are forwarded with the row
 * position to the AnswerActivity given at construction. Replacing the data through setAnswers
 * redraws the list.
 */
package app.ui.listadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.bean.AnswerInfo;
import com.wellarix.co.tech.zcxy.moxiepai.AnswerActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;

public class AnswerListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final String logTag = "AnswerListAdapter";
    private LayoutInflater inflater = null;
    /**
     * Must be non-null before the list asks for rows, since getCount and getView read it directly.
     */
    private ArrayList<AnswerInfo> answers;
    private AnswerActivity activity;
    private Context context;

    public AnswerListAdapter(Context context, ArrayList<AnswerInfo> answers, AnswerActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.answers = answers;
        this.activity = activity;
    }
    /**
     * Swaps the whole list reference rather than copying it, then notifies so visible rows rebind
     * against the new data.
     */
    public void setAnswers(ArrayList<AnswerInfo> ans) {
        answers = ans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.answers.size();
    }

    @Override
    public Object getItem(int position) {
        return this.answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable across data changes.
        return position;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    static class AnswerViewHolder {
        TextView indexView;
        TextView wordView;
        TextView hintView;
        LinearLayout rightLayout;
        LinearLayout wrongLayout;
        ImageView rightIcon;
        ImageView wrongIcon;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d(logTag, "getView:position: " + Integer.toString(position));
        AnswerViewHolder holder = null;
        // Only a fresh row is inflated and given a holder; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {
            Log.d(logTag, "convertView == null");
            holder = new AnswerViewHolder();
            convertView = inflater.inflate(R.layout.answerlist_listitem, null);
            holder.indexView = (TextView) convertView.findViewById(R.id.answerlist_index);
            holder.wordView = (TextView) convertView.findViewById(R.id.answerlist_word);
            holder.hintView = (TextView) convertView.findViewById(R.id.answerlist_hint);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.answerlist_rightlayout);
            holder.wrongLayout = (LinearLayout) convertView.findViewById(R.id.answerlist_wronglayout);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.answerlist_righticon);
            holder.wrongIcon = (ImageView) convertView.findViewById(R.id.answerlist_wrongicon);
            convertView.setTag(holder);
        } else {
            holder = (AnswerViewHolder)convertView.getTag();
        }

        // Position must be below getCount; otherwise get throws IndexOutOfBoundsException.
        AnswerInfo ans = this.answers.get(position);

        // Shown numbering starts at 1, so position 0 displays "1".
        holder.indexView.setText(Integer.toString(position + 1));
        holder.wordView.setText(ans.text);
        holder.hintView.setText(ans.explanation);
        // Both branches set the index background and both icons, so a recycled row never keeps the
        // previous entry's colours; correct shows a green right icon and gray wrong icon,
        // otherwise the icons are swapped and the index turns yellow.
        if (ans.correct) {
            holder.indexView.setBackground(context.getDrawable(R.drawable.answerlist_index_text_view_green_background));
            holder.rightIcon.setImageResource(R.drawable.answerlist_green);
            holder.wrongIcon.setImageResource(R.drawable.answerlist_gray);
        } else {
            holder.indexView.setBackground(context.getDrawable(R.drawable.answerlist_index_text_view_yellow_background));
            holder.rightIcon.setImageResource(R.drawable.answerlist_gray);
            holder.wrongIcon.setImageResource(R.drawable.answerlist_green);
        }

        // Listeners are set again on every bind so the captured position matches the entry now
        // shown; both markers call the same activity method, which can tell them apart by the view
        // passed in.
        holder.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.ListViewItemRightWrongOnClick(v, position);
                Log.d(logTag, "onClick right position:" + Integer.toString(position));
            }
        });
        holder.wrongLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.ListViewItemRightWrongOnClick(v, position);
                Log.d(logTag, "onClick wrong position:" + Integer.toString(position));
            }
        });
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    }
}
