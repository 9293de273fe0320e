/*
 * Fills a grid with word cells built from maps of string fields. Each cell shows the word's id,
 * text and dictation count, and highlights one of two borders depending on whether the user
 * entered the word. A mark indicator appears when markFlags holds a non-zero byte at the word's
 * id.
 */
package achievement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WordGridAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<HashMap<String, String>> words;


    /**
     * Indexed by word id, not by position, so it must be longer than the largest id in words.
     */
    public byte[] markFlags;


    /*词汇信息*/
    public Integer wordId = 0; // 词汇唯一ID号
    public String word = ""; // 汉语词汇
    public int userDefined = 1; // 标识词汇是否由用户自行输入
    public Integer dictation = 0; // 词汇已默数次数

    public WordGridAdapter(Context context, ArrayList<HashMap<String, String>> words,byte[] markFlags) {

        this.words = words;
        inflater = LayoutInflater.from(context);
        this.markFlags = markFlags;
    }

    public void setWords(ArrayList<HashMap<String, String>> words) {
        this.words= words;
        notifyDataSetChanged();
    }

    /**
     * Unlike setWords this does not call notifyDataSetChanged, so new flags appear only on the
     * next redraw.
     */
    public void setMarkFlags(byte[] markFlags){
        this.markFlags = markFlags;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> map = words.get(position);
        // Each map needs numeric id, userdefined and dictation entries; a missing or non-numeric
        // entry makes parseInt throw NumberFormatException.
        wordId = Integer.parseInt(map.get("id")); // 词汇唯一ID号
        word = map.get("word"); // 汉语词汇
        userDefined = Integer.parseInt(map.get("userdefined")); // 标识词汇是否由用户自行输入
        dictation = Integer.parseInt(map.get("dictation"));; // 词汇已默数次数

        // A new cell is inflated on every call and convertView is ignored, so no recycled view
        // state carries over.
        convertView = inflater.inflate(R.layout.gridview_item_words, null);
        TextView tv_dictation_number = (TextView) convertView.findViewById(R.id.tv_dictation_number);
        TextView tv_words = (TextView) convertView.findViewById(R.id.tv_words);
        TextView tv_word_mark_number = (TextView) convertView.findViewById(R.id.tv_word_mark_number);
        TextView tv_words_id = (TextView) convertView.findViewById(R.id.tv_words_id);
        LinearLayout ll_word_bank = (LinearLayout) convertView.findViewById(R.id.ll_word_bank);
        LinearLayout ll_word_optional = (LinearLayout) convertView.findViewById(R.id.ll_word_optional);
        tv_words_id.setText(String.valueOf(wordId));
        tv_words.setText(word);
        tv_dictation_number.setText("已默  【 "+"" +String.valueOf(dictation)+ " 】次");

        // A userdefined value of 0 draws the green border on the word-bank box; any other value
        // moves the green border to the optional box.
        if (userDefined ==0){
            ll_word_bank.setBackgroundResource(R.drawable.shape_border_green_r0);
            ll_word_optional.setBackgroundResource(R.drawable.shape_border_gray_r0);
        }else {
            ll_word_bank.setBackgroundResource(R.drawable.shape_border_gray_r0);
            ll_word_optional.setBackgroundResource(R.drawable.shape_border_green_r0);
        }

        if (markFlags[wordId] == 0){
            tv_word_mark_number.setVisibility(View.INVISIBLE);
        } else {
            tv_word_mark_number.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
