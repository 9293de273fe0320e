/*
 * Adapts a list of MusicInfo entries to rows of the item_audio layout, each showing a fixed MP3
 * icon, the title and the pinyin. getView reuses recycled row views through a ViewHolder stored as
 * the view's tag, so the view lookups run only when a row is first inflated.
 */
package achievement.ui;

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

public class MusicListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
    public ArrayList<MusicInfo> musics;
    public LayoutInflater inflater;

    public MusicListAdapter(Context context,ArrayList<MusicInfo> musics) {
        inflater = LayoutInflater.from(context);

        // The list is kept by reference, so the caller's later changes show up once the adapter is
        // told through notifyDataSetChanged.
        this.musics = musics;

    }

    @Override
    public int getCount() {
        return musics.size();
    }

    @Override
    public Object getItem(int position) {
        return musics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_audio, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_format);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.pinyinText = (TextView) convertView.findViewById(R.id.tv_audio_pinyin);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_duration);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MusicInfo musicInfo = musics.get(position);
        holder.icon.setImageResource(R.drawable.icon_mp3);
        holder.titleText.setText(musicInfo.title);
        holder.pinyinText.setText(musicInfo.pinyin);
        return convertView;
    }

    /**
     * 当ListView某一个Item被点击的时候执行；
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }


    public final class ViewHolder{
        public ImageView icon;
        public TextView titleText;
        public TextView pinyinText;
    }
}
