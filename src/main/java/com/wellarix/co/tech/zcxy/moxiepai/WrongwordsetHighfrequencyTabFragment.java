/*
 * Shows up to sixty of the most often missed words in a grid, highest error count first. The back
 * image finishes the host activity. initViews is called from onCreateView and again from onResume.
 * Each time, it runs loadWords, which rebuilds the ErrorWord list from a fresh database query, and
 * then sets a new WrongWordSetAdapter on the grid.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.db.VocabularyTableHelper;
import app.model.ErrorWord;
import app.model.VocabularyWord;
import app.ui.listadapter.WrongWordSetAdapter;

import java.util.ArrayList;

public class WrongwordsetHighfrequencyTabFragment extends BaseFragmentZCXY implements View.OnClickListener {
	public PubGridViewZCXY gridView;
	public View rootView;
	public VocabularyTableHelper database;
	public ArrayList<VocabularyWord> errorRecords;          // 获取错误暑假列表;
	public ArrayList<ErrorWord> wordItems;
	public WrongWordSetAdapter adapter;
	public ImageView backButton;
	public final String logTag = "WrongwordsetHighfrequencyTabFragment";

	public WrongwordsetHighfrequencyTabFragment() {
	}

	public final void initViews()
	{
		// wordItems must be rebuilt before the adapter is made, because the adapter is handed this
		// exact list.
		this.loadWords();
		gridView = (PubGridViewZCXY)rootView.findViewById(R.id.grid_view_highfrequency);
		adapter = new WrongWordSetAdapter(this.getContext().getApplicationContext(), wordItems);
		gridView.setAdapter(adapter);

		backButton = (ImageView)rootView.findViewById(R.id.backImageView_highfrequency);
		backButton.setOnClickListener(this);
	}

	public final boolean loadWords() {
		boolean result;
		try {
			result = true;
			// A new list on each call keeps earlier results from piling up across resumes.
			wordItems = new ArrayList<>();
			wordItems.clear();

			database = VocabularyTableHelper.getInstance(this.getContext(), 1);
			database.openReadable();
			// "limit 60" is carried in the ordering text, so at most the first 60 rows by error
			// count are expected, and the error_count>0 condition keeps words never missed out of
			// the list.
			errorRecords = database.queryOrdered("error_count>0", "error_count desc limit 60");
			database.closeDatabase();

			if (errorRecords.size() > 0) // 查询到了错词列表;
			{
				// Each row becomes an ErrorWord with its lesson number, error count and word; the order
				// stays that of the query.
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
					// The toast has its own try because getActivity() returns null once the
					// fragment is detached; either way the method returns false.
					Log.d(this.logTag, "亲，未查询到错误词语，继续保持！");
					Toast.makeText(getActivity().getApplication(), R.string.showDlgMsg_NoMistake, Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Log.d("", "data base access exception");
				}

				result = false;
			}

		} catch (Exception e) {
			// On a failed query, wordItems stays as built so far, possibly empty, and the grid
			// shows that.
			Log.d("", "data base access exception");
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
		// The layout is inflated without a parent, so the container's layout parameters are not
		// applied.
		rootView = inflater.inflate(R.layout.fragment_wrongwordset_highfrequency_tab, null);

		initViews();
		return rootView;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.backImageView_highfrequency) {
			getActivity().finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This repeats the load done in onCreateView, so the grid reflects the current error
		// counts every time the fragment resumes.
		initViews();
	}
}
