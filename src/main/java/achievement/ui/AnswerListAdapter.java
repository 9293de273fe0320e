/*
 * Binds a list of AnswerInfo records to answer rows and passes taps on each row's two selector
 * areas to the owning AnswerActivity. The constructor or setAnswers supplies the list, which the
 * adapter keeps by reference and reads by position. getView inflates or reuses a row, fills it
 * from the record at that position, and sets the number badge and both check images from the
 * record's d flag. Both click listeners call ListViewItemRightWrongOnClick with the tapped view
 * and the position, so the activity acts on the choice.
 */
package achievement.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.bean.AnswerInfo;
import com.wellarix.co.tech.zcxy.moxiepai.AnswerActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;

import java.util.ArrayList;

public class AnswerListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final static String TAG = "AnswerListAdapter";

    public AnswerListAdapter(Context context, ArrayList<AnswerInfo> data, AnswerActivity act) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mData = data;
        mActivity = act;
    }

    /**
     * Replaces the backing list and tells the attached view to redraw. The list is kept by
     * reference, so later changes to it also show after the next notify.
     */
    public void setAnswers(ArrayList<AnswerInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getView:position: " + Integer.toString(position));
        AnswerViewHolder holder;
        // A null convertView means there is no row to recycle. One is inflated and its child views
        // are cached in a holder stored as the tag, so later binds skip findViewById.
        if (convertView == null) {
            Log.d(TAG, "convertView == null");
            holder = new AnswerViewHolder();
            convertView = mInflater.inflate(R.layout.item_answer, null);
            holder.number = (TextView) convertView.findViewById(R.id.tv_answer_item_number);
            holder.word = (TextView) convertView.findViewById(R.id.tv_item_answer_word);
            holder.pinyin = (TextView) convertView.findViewById(R.id.tv_item_answer_pinyin);
            holder.right_ll = convertView.findViewById(R.id.ll_item_answer_right_select);
            holder.wrong_ll = convertView.findViewById(R.id.ll_item_answer_wrong_select);
            holder.right_iv = convertView.findViewById(R.id.iv_item_answer_right_select);
            holder.wrong_iv = convertView.findViewById(R.id.iv_item_answer_wrong_select);
            convertView.setTag(holder);
        } else {
            holder = (AnswerViewHolder) convertView.getTag();
        }
        AnswerInfo info = mData.get(position);
        // The badge shows a 1-based number, so position 0 shows 1.
        holder.number.setText(Integer.toString(position + 1));
        holder.word.setText(info.b);
        holder.pinyin.setText(info.c);
        // Both branches set the badge and both images, because a recycled row still carries the
        // state of the record it showed before.
        if (info.d) {
            holder.number.setBackground(mContext.getDrawable(R.drawable.shape_tv_greencircle_bg));
            holder.right_iv.setImageResource(R.drawable.ckb_true);
            holder.wrong_iv.setImageResource(R.drawable.ckb_false);
        } else {
            holder.number.setBackground(mContext.getDrawable(R.drawable.shape_tv_redcircle_bg));
            holder.right_iv.setImageResource(R.drawable.ckb_false);
            holder.wrong_iv.setImageResource(R.drawable.ckb_true);
        }
        // Listeners are replaced on each bind so the captured position matches the record now
        // shown in this row.
        holder.right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerListAdapter.this.getActivity().ListViewItemRightWrongOnClick(v,position);
                Log.d(TAG, "onClick right position:" + Integer.toString(position));
            }
        });

        holder.wrong_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerListAdapter.this.getActivity().ListViewItemRightWrongOnClick(v,position);
                Log.d(TAG, "onClick wrong position:" + Integer.toString(position));
            }
        });

        return convertView;
    }

    /**
     * The click listeners use this to reach the activity passed to the constructor.
     */
    private AnswerActivity getActivity()
    {
        return mActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public LayoutInflater mInflater;
    public Context mContext;
    public ArrayList<AnswerInfo> mData;
    public AnswerActivity mActivity;

    public final class AnswerViewHolder {
        public TextView number;
        public TextView word;
        public TextView pinyin;
        public LinearLayout right_ll;
        public LinearLayout wrong_ll;
        public ImageView right_iv;
        public ImageView wrong_iv;
    }
}
