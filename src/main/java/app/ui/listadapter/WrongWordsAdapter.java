/*
 * Fills the wrong-words grid from maps built by the dialog, showing each word's id, text,
 * dictation count and error count. The bWrongWordInList value decides whether the selected mark
 * starts visible: only "no" hides it. Later taps change that mark directly in the dialog, not
 * through this adapter's data.
 */
package app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.R;
import com.wellarix.co.tech.zcxy.moxiepai.WordBasketFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 错词对话框网格结果适配器
 */
public class WrongWordsAdapter extends BaseAdapter {
    public ArrayList<HashMap<String, String>> data;
    public LayoutInflater inflater;

    /**
     * Scratch values overwritten by each getView call; they reflect only the row bound last.
     */
    public Integer wordId = 0;
    public String word = "";
    public Integer errorCount = 0;
    public Integer dictation = 0;
    public String inList = "";

    /**
     * The fragment argument is accepted but not kept.
     */
    public WrongWordsAdapter(Context context, ArrayList<HashMap<String, String>> list, WordBasketFragment fragment)
    {
        this.data = list;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HashMap<String, String> dataItem = data.get(position);
        // Each map must carry numeric word_id, errorCount and dictation strings and a
        // bWrongWordInList entry.
        wordId = Integer.parseInt(dataItem.get("word_id"));
        word = dataItem.get("word");
        errorCount = Integer.parseInt(dataItem.get("errorCount"));
        dictation = Integer.parseInt(dataItem.get("dictation"));
        inList = dataItem.get("bWrongWordInList");
        // Every call inflates a new cell instead of reusing convertView, so a cell's mark is set
        // again from the map each time it is bound.
        convertView = inflater.inflate(R.layout.word_book_wrong_words_gridview_item,null);
        TextView indexView=(TextView) convertView.findViewById(R.id.ErrorWord_Word_Textview_Index);
        TextView word_word=(TextView) convertView.findViewById(R.id.ErrorWord_Word_Textview_Word);
        TextView word_dictation=(TextView) convertView.findViewById(R.id.ErrorWord_Word_Textview_WriteError_Dictation);
        TextView word_errorcount=(TextView) convertView.findViewById(R.id.ErrorWord_Word_Textview_WriteError_ErrorCount);

        TextView word_selected=(TextView) convertView.findViewById(R.id.ErrorWord_Word_Textview_Word_Selected);

        // The index label shows the word id, not the position; the dialog later uses this label's
        // tag to record selection.
        indexView.setText(wordId.toString());
        word_word.setText(word);
        word_dictation.setText("已默  【 " + dictation.toString() + " 】次");
        word_errorcount.setText("已错  【 " + errorCount.toString() + " 】次");

        if(inList.equals("no"))
            word_selected.setVisibility(GridView.INVISIBLE);
        else
            word_selected.setVisibility(GridView.VISIBLE);

        // 读取索引标记，结果未使用
        if(indexView.getTag().toString().equals("no"))
        {
        }
        else
        {
        }

        return convertView;
    }

}
