/*
 * Lists error words in a grid, one ErrorWord per cell, using a view holder so recycled cells skip
 * the findViewById lookups. Each cell shows a running number and the word, plus two labels
 * formatted from the ErrorWord's number fields.
 */
package app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model.ErrorWord;

import com.wellarix.co.tech.zcxy.R;

import java.util.ArrayList;

/**
 * 单词篮子错词本页面ListView结果适配器
 */
public class WrongWordSetAdapter extends BaseAdapter
{

    /**
     * Cached label references for one cell, stored as the inflated view's tag.
     */
    public final class ViewHolder
    {
        public TextView indexText;
        public TextView wordText;
        public TextView lessonText;
        public TextView errorText;
    }

    /*************************************
     * Private member section
     * ********************************* */
    public ArrayList<ErrorWord>  items;//成员变量，文字
    public LayoutInflater inflater;
    public final String TAG = "WrongwordsetGridviewAdapter";

    /*************************************
     * Public method section
     * ********************************* */
    public WrongWordSetAdapter(Context context, ArrayList<ErrorWord> list)
    {
        this.items = list;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        //使用View对象
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.wordbook_misskeywords_gridview_item, null);

            holder.indexText = (TextView) convertView.findViewById(R.id.Wrongword_Word_Textview_Index);
            holder.wordText = (TextView) convertView.findViewById(R.id.Wrongword_Word_Textview_Word);
            holder.lessonText = (TextView) convertView.findViewById(R.id.Wrongword_Word_Textview_MissKeyWord_Lesson);
            holder.errorText = (TextView) convertView.findViewById(R.id.Wrongword_Word_Textview_MissKeyWord_ErrorCount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取view数据
        ErrorWord errorWord = this.items.get(position);
        // Cells are numbered from one, so position 0 shows 1.
        holder.indexText.setText(Integer.toString(position + 1));
        holder.wordText.setText(errorWord.word);
        // %d writes the integer field as decimal digits inside the bracket text, so a value of 3
        // gives 第【3】课.
        String lessonText = String.format("第【%d】课", errorWord.lessonNo);
        holder.lessonText.setText(lessonText);
        // Both labels are rebuilt on every bind, so a recycled cell never keeps text from its
        // earlier row.
        String errorCountText = String.format("已错【%d】次", errorWord.errorCount);
        holder.errorText.setText(errorCountText);
        return convertView;
    }
}
