/*
 * Renders word maps as list rows showing the word id, the word, how many times it has been
 * dictated, and a key marker. The marker is driven by a separate flags array indexed by word id.
 * Row colours depend on the userdefined value. setItems redraws, while setFlags only stores the
 * array, so a redraw must follow it for changes to show.
 */
package app.ui.listadapter;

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

public class WordListAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, String>> items;
    /**
     * Indexed by word id, not position, so its length must exceed the largest id or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    private byte[] flags;
    private LayoutInflater inflater;
    /**
     * These public fields are rewritten by every getView call and hold the last bound row's
     * values.
     */
    public Integer wordId = 0;
    public String word = "";
    public int userDefined = 1;
    public Integer dictation = 0;
    public WordListAdapter(Context context, ArrayList<HashMap<String, String>> items, byte[] flags) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.flags = flags;
    }
    public void setItems(ArrayList<HashMap<String,String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * Stores the array without notifying the list, so rows already drawn keep their old markers.
     */
    public void setFlags(byte[] flags) {
        this.flags = flags;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> item = items.get(position);
        // parseInt throws NumberFormatException when "id", "userdefined" or "dictation" is missing
        // or not numeric, so every map needs all three as integers.
        wordId = Integer.parseInt(item.get("id"));
        word = item.get("word");
        userDefined = Integer.parseInt(item.get("userdefined"));
        dictation = Integer.parseInt(item.get("dictation"));
        // A new row is inflated on every call and convertView is ignored.
        View view = inflater.inflate(R.layout.mywordlist_listitem, null);
        TextView dictationView = (TextView) view.findViewById(R.id.mywordlist_listitem_dictation);
        TextView wordView = (TextView) view.findViewById(R.id.mywordlist_listitem_word);
        TextView keyView = (TextView) view.findViewById(R.id.mywordlist_listitem_key);
        TextView idView = (TextView) view.findViewById(R.id.mywordlist_listitem_id);
        LinearLayout lleft = (LinearLayout) view.findViewById(R.id.mywordlist_listitem_lleft);
        LinearLayout lright = (LinearLayout) view.findViewById(R.id.mywordlist_listitem_lright);
        idView.setText(wordId.toString());
        wordView.setText(word);
        // With a dictation count of 3 the text reads "已默  【 3 】次".
        dictationView.setText("已默  " + "【 " + dictation.toString() + " 】" + "次");
        // Only 0 gives cyan on the left and white on the right; any other value, including the
        // default 1, gives the reverse.
        if (userDefined == 0) {
            lleft.setBackgroundResource(R.drawable.mywordlist_listitem_word_textview_cyan);
            lright.setBackgroundResource(R.drawable.mywordlist_listitem_word_textview_white);
        } else {
            lleft.setBackgroundResource(R.drawable.mywordlist_listitem_word_textview_white);
            lright.setBackgroundResource(R.drawable.mywordlist_listitem_word_textview_cyan);
        }

        // the key marker shows for words whose flag, indexed by word id, is set
        if (flags[wordId] == 0) {
            keyView.setVisibility(View.INVISIBLE);
        } else {
            keyView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
