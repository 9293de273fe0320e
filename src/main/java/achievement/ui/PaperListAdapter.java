/*
 * Lists lesson packs, showing each pack's subject and grade in a row. On a tap it passes the
 * pack's publisher string to the owning PinyinPaperFragment's savePdfFile, then opens that same
 * string as a local PDF path in an external viewer.
 */
package achievement.ui;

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

import app.model.LessonPack;

import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.io.File;
import java.util.ArrayList;

public class PaperListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public LayoutInflater inflater;
    public ArrayList<LessonPack> papers;
    public PinyinPaperFragment listener;
    public Context context;

    public PaperListAdapter(Context context, ArrayList<LessonPack> papers, PinyinPaperFragment listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.papers = papers;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    @Override
    public Object getItem(int position) {
        return papers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its TextViews looked up; a recycled row takes the
        // holder stored in its view tag instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_item_pinyinpaper, null);
            //通过view的findviewbyid找到每个对象
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_paper_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_paper_date);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        LessonPack paper = papers.get(position);
        holder.nameView.setText(paper.subject);
        holder.dateView.setText(paper.grade);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LessonPack paper = papers.get(position);
        /* 文档预览 */
        listener.savePdfFile(paper.publisher);
        openPdf(context, paper.publisher);
    }

    public void openPdf(Context context, String file){
        // A null context or path fails at once with NullPointerException rather than later inside
        // File or the URI calls.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        File pdfFile = new File(file);
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0及以上使用此方法
            uri = FileProvider.getUriForFile(context, "com.wellarix.co.tech.zcxy.moxiepai.fileProvider", pdfFile);
        } else {
            uri = Uri.fromFile(pdfFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The read grant lets the viewer open the content URI, and NEW_TASK allows starting from a
        // context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置intent的data和Type属性。
        intent.setDataAndType(uri, "application/pdf");
        try {
            // If no app handles PDFs the exception is only logged, so the tap has no visible
            // effect.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("URLSpan", "Activity was not found for intent, " + intent.toString());
        }
    }

    public final class ViewHolder {

        public TextView nameView;
        public TextView dateView;

    }
}
