/*
 * Custom version of the ad SDK's dislike dialog: it flattens the dislike reasons into one list,
 * shows each as a centered text row, and on a tap dismisses itself and hands the chosen reason to
 * a listener. The constructor flattens the reasons once, onCreate wires the list to the inner
 * adapter, and the adapter reads the same final list.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

public class FilterWordDialog extends TTDislikeDialogAbstract {

    /**
     * Optional; when it is null a tap still dismisses the dialog but reports nothing.
     */
    public FilterWordListener callback;

    public final List<FilterWord> filterWords;

    public FilterWordDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        // Flattened once here, so later changes to dislikeInfo do not reach the list.
        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
    }

    /**
     * Depth-first flattening that keeps only leaf reasons in their original order; a null input
     * gives an empty list. For example [A, B with options B1 and B2, C] becomes [A, B1, B2, C],
     * and B itself is not selectable.
     */
    public final List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> topLevelFilterWords = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord word : filterWords) {
                if (word.hasSecondOptions()){
                    topLevelFilterWords.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    topLevelFilterWords.add(word);
                }
            }
        }
        return topLevelFilterWords;
    }

    public void setCallback(FilterWordListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This id matches the one returned by getTTDislikeListViewIds, so the SDK base class knows
        // which list it is.
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is closed before the callback runs.
                dismiss();
                if (callback != null) {
                    FilterWord filterWord = null;
                    // If the item cannot be read or cast, the error is swallowed and the callback
                    // receives null, so listeners must accept a null reason.
                    try {
                        filterWord =  (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }
                    callback.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    /**
     * Returning null leaves the window's layout parameters to the base class.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The null check is defensive, since the constructor always stores a list.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int pos) {
            return filterWords == null ? null : filterWords.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord item = (FilterWord) getItem(position);
            // A new TextView is built for every row and convertView is ignored; the 40 padding is
            // in pixels, not dp.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getName());
            return textView;
        }
    }


    public interface FilterWordListener {

        void onFilterWordSelected(FilterWord filterWord);

    }

}
