/*
 * Shows MusicInfo entries as list rows with a cover image, title and artist. Rows are recycled
 * through a holder kept in each row's tag. The list is fixed at construction and no method
 * replaces it.
 */
package app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.bean.MusicInfo;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;

public class MusicListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private ArrayList<MusicInfo> items = null;
    /**
     * Created from the context passed to the constructor and reused for every row.
     */
    private LayoutInflater inflater = null;

    public MusicListAdapter(Context context, ArrayList<MusicInfo> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it has no link to the track itself.
        return position;
    }

    /**
     * Holds the three child views that getView fills, so recycled rows skip the lookups.
     */
    static class MusicViewHolder {
        ImageView coverView;
        TextView titleView;
        TextView artistView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MusicViewHolder holder = null;
        // A row is inflated and its views looked up only when no recycled row is supplied.
        if (convertView == null) {
            holder = new MusicViewHolder();
            convertView = inflater.inflate(R.layout.musiclist_listview_item, null);
            holder.coverView = (ImageView) convertView.findViewById(R.id.musicplayer_listview_item_cover);
            holder.titleView = (TextView) convertView.findViewById(R.id.musicplayer_listview_item_title);
            holder.artistView = (TextView) convertView.findViewById(R.id.musicplayer_listview_item_artist);
            convertView.setTag(holder);
        } else {
            // Recycled rows come from this adapter and therefore carry a MusicViewHolder in their
            // tag.
            holder = (MusicViewHolder)convertView.getTag();
        }

        // Position must be below items.size(), or get throws IndexOutOfBoundsException.
        MusicInfo music = items.get(position);

        // Every row gets the same cover drawable whatever the track, so the image never depends on
        // the entry.
        holder.coverView.setImageResource(R.drawable.musicplayer_listview_item_cover);
        holder.titleView.setText(music.text);
        holder.artistView.setText(music.meaning);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    }
}
