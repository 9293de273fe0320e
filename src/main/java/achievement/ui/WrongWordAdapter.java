/*
 * Binds a list of string maps to grid cells that show a word's id, the word, how often it was
 * dictated and how often it was wrong, and shows or hides a mark view depending on the
 * bWrongWordInList value. Each getView call inflates a new cell instead of reusing convertView.
 * Row values pass through instance fields, so those fields hold the most recently bound row.
 */
package achievement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WrongWordAdapter extends BaseAdapter {
    /**
     * Each map needs the keys word_id, word, errorCount, dictation and bWrongWordInList. The
     * adapter reads the caller's list directly, not a copy.
     */
    public ArrayList<HashMap<String, String>> items;
    public Integer wordId = 0;
    public String word = "";
    public Integer errorCount = 0;
    public Integer dictationCount = 0;
    public String wrongWordFlag = "";
    public LayoutInflater inflater;

    public WrongWordAdapter(Context context, ArrayList<HashMap<String, String>> items,
                          WordBasketFragment init1) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position doubles as the id, so an item's id changes when the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> map = items.get(position);
        // word_id, errorCount and dictation must be decimal integer strings. Integer.parseInt
        // throws NumberFormatException otherwise, including when the key is missing.
        wordId = Integer.parseInt(map.get("word_id"));
        word = map.get("word");
        errorCount = Integer.parseInt(map.get("errorCount"));
        dictationCount = Integer.parseInt(map.get("dictation"));
        wrongWordFlag = map.get("bWrongWordInList");
        convertView = inflater.inflate(R.layout.gridview_item_wrong_words, null);
        TextView tv_wrong_words_id = (TextView) convertView.findViewById(R.id.tv_wrong_words_id);
        TextView tv_wrong_words = (TextView) convertView.findViewById(R.id.tv_wrong_words);
        TextView tv_wrong_words_dictation_number = (TextView) convertView.findViewById(R.id.tv_wrong_words_dictation_number);
        TextView tv_wrong_word_error_count = (TextView) convertView.findViewById(R.id.tv_wrong_word_error_count);
        TextView tv_wrong_word_mark_number = (TextView) convertView.findViewById(R.id.tv_wrong_word_mark_number);

        tv_wrong_words_id.setText(wordId.toString());
        tv_wrong_words.setText(word);
        tv_wrong_words_dictation_number.setText("已默  【 "+dictationCount.toString()+" 】次");
        tv_wrong_word_error_count.setText("已错  【 "+errorCount.toString()+" 】次");
        // Any value other than "no" shows the mark, so "yes" and unexpected values behave alike. A
        // missing key throws, because equals is then called on null.
        if(wrongWordFlag.equals("no")) {
            tv_wrong_word_mark_number.setVisibility(View.INVISIBLE);
            tv_wrong_words_id.getTag().toString().equals("no");
        }else {
            tv_wrong_word_mark_number.setVisibility(View.VISIBLE);
            tv_wrong_words_id.getTag().toString().equals("yes");
        }

        return convertView;

    }
}
