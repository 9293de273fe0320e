/*
 * Binds a list of HistoryRecord rows to recycled row views, showing a 1-based row number, the
 * title and the date. Each row has four tappable controls: the answer and detail texts and the
 * test paper and test audio panels. Every tap passes the tapped view and the row position to
 * itemListener, or to fallbackListener when itemListener is null, so the receiver tells the
 * controls apart by the view.
 */
package achievement.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;

import app.model.HistoryRecord;

/**
 * 历史记录列表的适配器：把列表项中各控件的点击事件连同位置传递给外部监听器处理
 */
public class HistoryListAdapter extends BaseAdapter {
    /**
     * Checked for null on every tap, so it may be null and then the fallback is used.
     */
    public ItemClickListener itemListener;
    /**
     * Used only while itemListener is null; if both are null a tap throws a NullPointerException.
     */
    public FallbackClickListener fallbackListener;

    public LayoutInflater inflater;
    public ArrayList<HistoryRecord> items;

    public HistoryListAdapter(Context context, ArrayList<HistoryRecord> items,
                              ItemClickListener itemListener, FallbackClickListener fallbackListener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.itemListener = itemListener;
        this.fallbackListener = fallbackListener;
    }

    @Override
    public int getCount() {
        // The list given to the constructor is read directly, so it must not be null.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its seven child views are looked up once and cached as the
        // tag; a recycled row reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.gridview_item_history_list, null);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_history_list_number);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_hsitory_list_title);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_history_list_date);
            holder.answerText = (TextView) convertView.findViewById(R.id.tv_history_list_answer);
            holder.detailText = (TextView) convertView.findViewById(R.id.tv_history_list_detail);
            holder.testPaperLayout = (LinearLayout) convertView.findViewById(R.id.ll_history_list_test_paper);
            holder.testAudioLayout = (LinearLayout) convertView.findViewById(R.id.ll_history_list_test_audio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryRecord itemData = items.get(position);
        // Positions start at 0, so the first row shows 1.
        holder.numberText.setText(Integer.toString(position + 1));
        holder.titleText.setText(itemData.title);
        holder.dateText.setText(itemData.date);
        // Listeners are set anew on each bind, so a recycled row reports its current position
        // rather than the one it was built for.
        holder.answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, position);
                } else {
                    fallbackListener.onItemClick(v, position);
                }
                Log.d("HistoryListGridviewAdapter", "onClick right position:" + Integer.toString(position));
            }
        });
        // The detail text forwards taps the same way as the answer text.
        holder.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, position);
                } else {
                    fallbackListener.onItemClick(v, position);
                }
                Log.d("HistoryListGridviewAdapter", "onClick right position:" + Integer.toString(position));
            }
        });
        // The two panels forward taps exactly like the two texts.
        holder.testPaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, position);
                } else {
                    fallbackListener.onItemClick(v, position);
                }
                Log.d("HistoryListGridviewAdapter", "onClick right position:" + Integer.toString(position));
            }
        });
        holder.testAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, position);
                } else {
                    fallbackListener.onItemClick(v, position);
                }
                Log.d("HistoryListGridviewAdapter", "onClick right position:" + Integer.toString(position));
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so rebinding skips the findViewById lookups.
     */
    public final class ViewHolder {
        public TextView numberText;
        public TextView titleText;
        public TextView dateText;
        public TextView answerText;
        public TextView detailText;
        public LinearLayout testPaperLayout;
        public LinearLayout testAudioLayout;
    }

}
