/*
 * Binds the word-basket list: each row is a map of string fields that are parsed into numbers and
 * shown as the word, its error count and its dictation count. Whether a row is drawn as selected
 * comes from the fragment's selectedWordIds array, indexed by row position, where -1 means
 * unselected. Taps on the row marker or the phonetic label are not handled here but passed to the
 * fragment's onItemAction with the tapped view, the position and the word id.
 */
package app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.R;
import com.wellarix.co.tech.zcxy.moxiepai.WordBasketFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单词篮子页面ListView结果适配器
 */
public class WordBasketAdapter extends BaseAdapter {
    public ArrayList<HashMap<String, String>> data;
    public LayoutInflater inflater;

    public WordBasketFragment fragment;

    /**
     * Scratch fields overwritten on every getView call and click, so they only hold the values of
     * the last row bound or clicked.
     */
    public Integer wordId = 0;
    public String word = "";
    public Integer errorCount = 0;
    public Integer dictation = 0;

    public WordBasketAdapter(Context context, ArrayList<HashMap<String, String>> list, WordBasketFragment fragment)
    {
        this.data = list;
        this.inflater=LayoutInflater.from(context);
        this.fragment = fragment;
    }

    public void setData(ArrayList<HashMap<String, String>> list){
        this.data = list;
        notifyDataSetChanged();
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
        final HashMap<String, String> dataItem = data.get(position);
        // Each map must hold numeric strings under word_id, errorCount and dictation, or parseInt
        // throws.
        wordId = Integer.parseInt(dataItem.get("word_id"));
        word = dataItem.get("word");
        errorCount = Integer.parseInt(dataItem.get("errorCount"));
        dictation = Integer.parseInt(dataItem.get("dictation"));
        // A new row is inflated on every call and convertView is ignored, so no state survives
        // from a recycled view.
        convertView = inflater.inflate(R.layout.word_basket_word_listview_item,null);
        TextView word_word=(TextView) convertView.findViewById(R.id.WordBasket_Part_Word_Listview_Item_Word_TextView);
        TextView word_errorcount=(TextView) convertView.findViewById(R.id.WordBasket_Part_Word_Listview_Item_Errorcount_TextView);
        TextView word_dictation=(TextView) convertView.findViewById(R.id.WordBasket_Part_Word_Listview_Item_Dictation_TextView);

        word_word.setText(this.word);
        word_word.setTag(wordId.toString());
        word_errorcount.setText("已错  【 " + errorCount.toString() + " 】次");
        word_dictation.setText("已默  【 " + dictation.toString() + " 】次");

        final ImageView mark = (ImageView) convertView.findViewById(R.id.WordBasket_Part_Word_Listview_Item_BG_ImageView);
        // selectedWordIds must be at least as long as data; the tag records the drawn state as
        // "yes" or "no" for whoever reads the marker later.
        if(fragment.selectedWordIds[position] != -1)
        {
            mark.setBackground(fragment.getResources().getDrawable( R.drawable.wordbasket_part_selectedword));
            mark.setTag("yes");
        }
        else
        {
            mark.setBackground(fragment.getResources().getDrawable( R.drawable.wordbasket_part_word));
            mark.setTag("no");
        }

        mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is looked up again at click time from the captured position, so the id
                // comes from whatever list setData last installed.
                HashMap<String, String> dataItem = data.get(position);
                wordId = Integer.parseInt(dataItem.get("word_id"));
                fragment.onItemAction(view, position, wordId);
            }
        });

        TextView phonetic=(TextView) convertView.findViewById(R.id.WordBasket_Part_Phonetic_Play_TextView);
        phonetic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> dataItem = data.get(position);
                wordId = Integer.parseInt(dataItem.get("word_id"));
                fragment.onItemAction(view, position, wordId);
            }
        });

        return convertView;
    }

}
