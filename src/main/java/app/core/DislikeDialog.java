/*
 * Supplies a custom dislike dialog for the SDK base class TTDislikeDialogAbstract. The constructor
 * flattens the DislikeInfo filter words into one list, and onCreate shows them in the
 * TTDislikeListView through FilterWordAdapter. A tap dismisses the dialog and passes the chosen
 * word to the optional DislikeCallback. getLayoutId and getTTDislikeListViewIds tell the base
 * class which layout to use and which list view it contains.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    public final List<FilterWord> filterWords;

    /**
     * May be null; a tap then only dismisses the dialog.
     */
    public DislikeCallback callback;

    public interface DislikeCallback {
        void onWordSelected(FilterWord word);
    }

    public DislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);

        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
    }

    public void setCallback(DislikeCallback callback) {
        this.callback = callback;
    }

    /**
     * Recurses into second-level options and keeps only leaf words. For example [A, B{B1, B2}, C]
     * becomes [A, B1, B2, C], with B itself dropped. A null list gives an empty list.
     */
    public final List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> list = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord word : filterWords) {
                // 如果有二级选项，需要把二级的铺平到一级
                if (word.hasSecondOptions()) {
                    list.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    list.add(word);
                }
            }
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = findViewById(R.id.dislike_listview);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before notifying. If the item lookup throws, the callback still runs,
                // with a null word.
                DislikeDialog.this.dismiss();
                if (callback != null){
                    FilterWord word = null;
                    try {
                       word = (FilterWord) parent.getAdapter().getItem(position);
                    }catch (Throwable ignored){}
                    callback.onWordSelected(word);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_templete;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // view中包含TTDislikeListView的Id
        return new int[]{R.id.dislike_listview};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * Reads the dialog's flattened filterWords list. Each row builds a fresh centred TextView
     * showing the word's name, and convertView is not reused.
     */
    public class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);

            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());

            return textView;
        }
    }
}
