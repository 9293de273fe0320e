/*
 * Binds Paper records to grid cells showing a 1-based number, the paper name and its dictation
 * time, recycling cells through a holder kept in each cell's tag. Each cell has four tap targets,
 * two text views and two layouts, and all of them forward the tapped view and position to a
 * fragment. The fragment is chosen per tap: tabFragment when it was given, otherwise
 * showAllFragment. Which one receives the event is fixed at construction.
 */
package app.ui.listadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.Paper;
import com.wellarix.co.tech.zcxy.moxiepai.HistoryListShowAllTabFragment;
import com.wellarix.co.tech.zcxy.moxiepai.HistoryListTabFragment;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;

public class HistoryGridAdapter extends BaseAdapter {
    private final String logTag = "HistoryListGridviewAdapter";
    private ArrayList<Paper> records;
    private LayoutInflater inflater;
    /**
     * When this is null, showAllFragment must be non-null, or any tap in a cell throws
     * NullPointerException.
     */
    private HistoryListTabFragment tabFragment;
    private HistoryListShowAllTabFragment showAllFragment;

    public HistoryGridAdapter(Context context, ArrayList<Paper> papers, HistoryListTabFragment tabFragment, HistoryListShowAllTabFragment showAllFragment) {
        records = papers;
        inflater = LayoutInflater.from(context);
        this.tabFragment = tabFragment;
        this.showAllFragment = showAllFragment;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever records are reordered.
        return position;
    }

    static class HistoryViewHolder {
        TextView indexView;
        TextView nameView;
        TextView timeView;
        TextView detailView;
        TextView answerView;
        LinearLayout paperLayout;
        LinearLayout audioLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder = null;
        // Inflation and view lookups happen only for a fresh cell; a recycled cell reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new HistoryViewHolder();
            convertView = inflater.inflate(R.layout.historylist_gvitem, null);
            holder.indexView = (TextView)convertView.findViewById(R.id.hisgvitem_index);
            holder.nameView = (TextView)convertView.findViewById(R.id.hisgvitem_word);
            holder.timeView = (TextView)convertView.findViewById(R.id.hisgvitem_hint);
            holder.detailView = (TextView)convertView.findViewById(R.id.hisgvitem_right);
            holder.answerView = (TextView)convertView.findViewById(R.id.hisgvitem_wrong);
            holder.paperLayout = (LinearLayout)convertView.findViewById(R.id.hisgvitem_rightlayout);
            holder.audioLayout = (LinearLayout)convertView.findViewById(R.id.hisgvitem_wronglayout);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder)convertView.getTag();
        }

        // Position must be below records.size(), or get throws IndexOutOfBoundsException.
        Paper record = records.get(position);

        // Numbering starts at 1, so position 0 shows "1".
        holder.indexView.setText(Integer.toString(position + 1));
        holder.nameView.setText(record.name);
        holder.timeView.setText(record.dictationTime);

        // All four listeners are replaced on every bind so a recycled cell reports its current
        // position; the receiving fragment can tell the targets apart only by the view argument.
        holder.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabFragment != null) {
                    tabFragment.onItemButtonClick(v, position);
                } else {
                    showAllFragment.onItemButtonClick(v, position);
                }
                Log.d(logTag, "onClick right position:" + Integer.toString(position));
            }
        });
        // Same routing as the text view above: tabFragment first, otherwise showAllFragment.
        holder.answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabFragment != null) {
                    tabFragment.onItemButtonClick(v, position);
                } else {
                    showAllFragment.onItemButtonClick(v, position);
                }
                Log.d(logTag, "onClick right position:" + Integer.toString(position));
            }
        });
        // The layouts forward taps just like the text views, so the whole area around each label
        // is clickable.
        holder.paperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabFragment != null) {
                    tabFragment.onItemButtonClick(v, position);
                } else {
                    showAllFragment.onItemButtonClick(v, position);
                }
                Log.d(logTag, "onClick right position:" + Integer.toString(position));
            }
        });
        holder.audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabFragment != null) {
                    tabFragment.onItemButtonClick(v, position);
                } else {
                    showAllFragment.onItemButtonClick(v, position);
                }
                Log.d(logTag, "onClick right position:" + Integer.toString(position));
            }
        });
        return convertView;
    }
}
