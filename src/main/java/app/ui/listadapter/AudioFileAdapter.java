/*
 * Lists WordList entries as rows showing a title and subtitle, recycled through a holder in each
 * row's tag. A row tap first asks the PinyinpaperTabFragment to write the entry's PDF to its
 * filePath, then launches an external viewer on that file. openFile builds the file URI to suit
 * the running Android version and grants the viewer read access.
 */
package app.ui.listadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model.WordList;
import com.wellarix.co.tech.zcxy.moxiepai.PinyinpaperTabFragment;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.io.File;
import java.util.ArrayList;

public class AudioFileAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private ArrayList<WordList> items;
    private LayoutInflater inflater;
    private PinyinpaperTabFragment fragment;
    private Context context;

    public AudioFileAdapter(Context context, ArrayList<WordList> audioFiles, PinyinpaperTabFragment fragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = audioFiles;
        this.fragment = fragment;
    }

    public void openFile(Context context, String filePath) {
        if (context == null || filePath == null) {
            throw new NullPointerException();
        }
        File file = new File(filePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared with that name, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context,
                    "com.wellarix.co.tech.zcxy.moxiepai.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The read grant lets the receiving viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");
        // Failures are logged and swallowed, so a device without a PDF viewer does not crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("URLSpan", "Activity was not found for intent, " + intent.toString());
        }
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
        return position;
    }

    /**
     * Holds the two text views so recycled rows skip the lookups.
     */
    private final class FileViewHolder {
        TextView titleView;
        TextView subtitleView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileViewHolder holder = null;
        if (convertView == null) {
            holder = new FileViewHolder();
            convertView = inflater.inflate(R.layout.pinyinpapergv_listrv_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.pinyinpapergv_item_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.pinyinpapergv_item_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (FileViewHolder)convertView.getTag();
        }

        WordList file = items.get(position);

        holder.titleView.setText(file.title);
        holder.subtitleView.setText(file.dictationTime);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The file is written before it is opened, so the viewer finds it at filePath; reversing
        // the two calls would open a missing or stale file.
        WordList file = items.get(position);
        fragment.writePdfFile(file.pdfPath);
        openFile(this.context, file.pdfPath);
    }
}
