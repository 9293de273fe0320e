/*
 * Feeds WrongWord entries to a grid with one cell per entry. Each cell shows its 1-based number,
 * the word, a lesson line built from the entry's count field, and how many times the word was
 * missed. Views are recycled through a holder kept in each cell's tag.
 */
package achievement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellarix.co.tech.zcxy.moxiepai.R;

import app.model.WrongWord;

import java.util.ArrayList;

public class WrongWordSetAdapter extends BaseAdapter {
	
	/**
	 * This list is held by reference and is never replaced after construction.
	 */
	public ArrayList<WrongWord> items;
	public LayoutInflater inflater;

	public WrongWordSetAdapter(Context context, ArrayList<WrongWord> wrongWords) {
		items = wrongWords;
		inflater = LayoutInflater.from(context);
	}
	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public final class WrongWordSetViewHolder
	{
		public TextView numberText;
		public TextView wordText;
		public TextView coursesText;
		public TextView errorCountText;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
    	WrongWordSetViewHolder holder;   
		// Only a newly inflated cell looks up its four text views; a recycled cell takes them from
		// the tag.
		if (convertView==null) { 
			holder=new WrongWordSetViewHolder();    
			convertView = inflater.inflate(R.layout.gridview_item_wrongwordset, null);
			
			holder.numberText=(TextView) convertView.findViewById(R.id.tv_wrongwordset_number);
			holder.wordText=(TextView) convertView.findViewById(R.id.tv_wrongwordset_word);
			holder.coursesText=(TextView) convertView.findViewById(R.id.tv_wrongwordset_courses);
			holder.errorCountText=(TextView) convertView.findViewById(R.id.tv_wrongwordset_error_count);
			
			convertView.setTag(holder);
		}else {
			holder=(WrongWordSetViewHolder) convertView.getTag();
		}
		WrongWord vocabularyInfo = items.get(position);
		holder.numberText.setText(Integer.toString(position + 1));
		holder.wordText.setText(vocabularyInfo.word);

		// All four texts are set on each bind, so recycled cells never keep old values. A count of
		// 5 gives 第【5】课, and an errorCount of 2 gives 已错【2】次.
		String corSertStr = String.format("第【%d】课", vocabularyInfo.count);
		holder.coursesText.setText(corSertStr);
		String wrongStr = String.format("已错【%d】次", vocabularyInfo.errorCount);
		holder.errorCountText.setText(wrongStr);
		return convertView;
	}

}
