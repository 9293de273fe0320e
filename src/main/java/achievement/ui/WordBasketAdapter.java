/*
 * Grid adapter for word-basket entries, each a map holding word_id, word, errorCount and dictation
 * as strings. getView inflates a fresh item view on each call, shows the word with its error and
 * dictation counts, and marks the selection icon from the owner fragment's selectedWordIds. Both
 * the select icon and the remove text report clicks to owner.onWordItemClick with the tapped view,
 * the position and the word id.
 */
package achievement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WordBasketAdapter extends BaseAdapter {

    public ArrayList<HashMap<String, String>> wordList;
    public LayoutInflater inflater;
    public WordBasketFragment owner;
    /**
     * wordId, word, errorCount and dictationCount are shared by all rows: each getView overwrites
     * them with the row just drawn, and each click sets wordId again.
     */
    public Integer wordId = 0;
    public String word= "";
    public Integer errorCount = 0;
    public Integer dictationCount = 0;

    /**
     * Swaps in the new list by reference and refreshes the grid.
     */
    public void setWordList(ArrayList<HashMap<String, String>> wordList) {
        this.wordList = wordList;
        notifyDataSetChanged();
    }

    public WordBasketAdapter(Context context, ArrayList<HashMap<String, String>> items,
                             WordBasketFragment owner) {
        this.wordList = items;
        inflater = LayoutInflater.from(context);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return wordList.size();
    }

    @Override
    public Object getItem(int position) {
        return wordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The three count fields must be decimal strings; parseInt throws on a missing or
        // non-numeric value.
        HashMap<String, String> hm = wordList.get(position);
        this.wordId = Integer.parseInt(hm.get("word_id"));
        this.word = hm.get("word");
        this.errorCount = Integer.parseInt(hm.get("errorCount"));
        this.dictationCount = Integer.parseInt(hm.get("dictation"));
        /*加载gridview_item的布局*/
        View convertView1 = inflater.inflate(R.layout.gridview_item_words_basket, null);
        /*词库箱中词语的标题*/
        TextView tvWordTitle = (TextView) convertView1.findViewById(R.id.tv_words_basket_word);
        TextView tvWordErrCount = (TextView) convertView1.findViewById(R.id.tv_words_basket_error_count);
        TextView tvWordTotalCount = (TextView) convertView1.findViewById(R.id.tv_words_basket_dictation_cnt);

        tvWordTitle.setText(this.word);
        // The title's tag carries the word id as a string, e.g. "42".
        tvWordTitle.setTag(this.wordId.toString());
        tvWordErrCount.setText("已错  【 " + this.errorCount.toString() + " 】次");
        tvWordTotalCount.setText("已默  【 " + this.dictationCount.toString()+ " 】次");

        ImageView iv_wordBasketItemSelect = (ImageView) convertView1.findViewById(R.id.iv_item_words_basket_select);

        /*如果被选中的话，有个特殊的Tag：yes*/
        if (owner.selectedWordIds[position] != -1) {
            // selectedWordIds is indexed by list position, so it must be at least as long as
            // wordList; -1 marks an unselected slot. The tag mirrors the state as "yes" or "no".
            iv_wordBasketItemSelect.setBackground(owner.getResources().getDrawable(R.drawable.ckb_true));
            iv_wordBasketItemSelect.setTag("yes");
        } else {
            iv_wordBasketItemSelect.setBackground(owner.getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
            iv_wordBasketItemSelect.setTag("no");
        }
        iv_wordBasketItemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is read again at click time, so the click reports the id stored at this
                // position when tapped.
                HashMap<String, String> hm = wordList.get(position);
                wordId = Integer.parseInt(hm.get("word_id"));

                owner.onWordItemClick(v, position, wordId);
            }
        });
        /*从词库箱中移出词语*/
        TextView tvDelWordFromBasket = (TextView) convertView1.findViewById(R.id.tv_del_item_from_basket);
        tvDelWordFromBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the same position and id as the select icon; only the view passed
                // differs.
                HashMap<String, String> hm = wordList.get(position);
                wordId = Integer.parseInt(hm.get("word_id"));
                owner.onWordItemClick(v, position, wordId);
            }
        });
        // A new view is returned on every call; convertView is never reused.
        return convertView1;
    }

}
