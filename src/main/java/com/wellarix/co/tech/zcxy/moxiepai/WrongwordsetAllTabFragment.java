/*
 * Shows every word the learner has missed at least once in a grid, highest error count first,
 * under a title that gives the total. Whenever the view is built or the fragment resumes,
 * initViews calls loadWords. loadWords reads VocabularyWord rows from the database and copies them
 * into a new list of ErrorWord items. initViews then hands that list to a new WrongWordSetAdapter
 * on the grid. The back image finishes the whole host activity.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.db.VocabularyTableHelper;
import app.model.ErrorWord;
import app.model.VocabularyWord;
import app.ui.listadapter.WrongWordSetAdapter;

import java.util.ArrayList;

public class WrongwordsetAllTabFragment extends BaseFragmentZCXY implements View.OnClickListener {
	public PubGridViewZCXY gridView;
	public View rootView;
	public VocabularyTableHelper database;
	public ArrayList<VocabularyWord> errorRecords;          // 获取错误暑假列表;
	public ArrayList<ErrorWord> wordItems;
	public WrongWordSetAdapter adapter;
	public TextView titleView;
	public ImageView backButton;
	public final String logTag = "WrongwordsetAllTabFragment";

	public WrongwordsetAllTabFragment() {
	}

	/** 初始化页面视图 */
	public final void initViews() {
		// loadWords must run first because it replaces wordItems, and both the adapter and the
		// count in the title read that new list; with five words the title reads 错词集--  全部错词(共5条).
		this.loadWords();
		gridView = (PubGridViewZCXY) rootView.findViewById(R.id.grid_view);
		adapter = new WrongWordSetAdapter(this.getContext().getApplicationContext(), wordItems);
		gridView.setAdapter(adapter);

		backButton = (ImageView) rootView.findViewById(R.id.backImageView);
		backButton.setOnClickListener(this);

		titleView = (TextView) rootView.findViewById(R.id.wordset_item_text);
		String msg = String.format("错词集--  全部错词(共%d条)", wordItems.size());
		titleView.setText(msg);
	}

	/** 加载数据列表 */
	public final boolean loadWords() {
		boolean result;
		try {
			result = true;
			// A new list is made on every call, so a reload never keeps items from an earlier
			// pass.
			wordItems = new ArrayList<>();
			wordItems.clear();

			// The database is opened for this one query and closed right after, before any rows
			// are copied.
			database = VocabularyTableHelper.getInstance(this.getContext(), 1);
			database.openReadable();
			errorRecords = database.queryOrdered("error_count>0", "error_count desc");    // 从降序获取错误词语列表
			database.closeDatabase();

			if (errorRecords.size() > 0) // 查询到了错词列表;
			{
				// Only lesson number, error count and word carry over into each ErrorWord, and the
				// items keep the query's order, highest count first.
				for (int i = 0; i < errorRecords.size(); i++) {
					VocabularyWord errorRecord = errorRecords.get(i);
					ErrorWord errorWordItem = new ErrorWord();

					int errorCount = errorRecord.errorCount;
					String wordString = errorRecord.wordCn;

					errorWordItem.lessonNo = errorRecord.lessonNo;
					errorWordItem.errorCount = errorCount;
					errorWordItem.word = wordString;
					wordItems.add(errorWordItem);
				}

				result = true;
			} else {
				try {
					// The toast has its own try because getActivity() returns null when the
					// fragment is not attached; then only a log line is written, and false is
					// still returned.
					Log.d("", "亲，未查询到错误词语，继续保持！");
					Toast.makeText(getActivity().getApplication(), R.string.showDlgMsg_NoMistake, Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Log.d("", "data base access exception");
				}
				result = false;
			}
		} catch (Exception e) {
			// If the query or the copy fails, wordItems is emptied so no partial list is shown,
			// and false is returned.
			Log.d("", "data base access exception", e);
			wordItems.clear();
			result = false;
		}
		return result;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with no parent means layout parameters from the container are not applied to
		// rootView.
		rootView = inflater.inflate(R.layout.fragment_wrongwordset_all_tab, null);
		initViews();
		return rootView;
	}

	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();
		if(viewId == R.id.backImageView)
		{
			// Back closes the host activity itself rather than returning to another tab.
			getActivity().finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreateView has already loaded the list, so this reload rebuilds the grid and the count
		// each time the fragment comes back to the front.
		initViews();
	}
}
