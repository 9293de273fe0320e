/*
 * Shows every word with a positive error count in a grid, most-missed first, under a title giving
 * the total. initViews runs from both onCreateView and onResume, so each return to the screen
 * queries the database again and installs a new adapter over a new list. The back arrow finishes
 * the host activity.
 */
package achievement.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.base.BaseFragment;
import app.database.VocabularyTableDBHelper;
import app.model.VocabularyWord;
import app.model.WrongWord;

import java.util.ArrayList;

public class WrongWordSetAllFragment extends BaseFragment implements View.OnClickListener {

	public View rootView;
	public PubGridViewZCXY gridView;
	public WrongWordSetAdapter adapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_wrongwordset_all_list, null);
		initViews();
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here picks up error counts that changed while the fragment was hidden.
		// onCreateView has already set rootView by this point.
		initViews();
	}

	public final void initViews() {
		// This runs first because the adapter and the title both read wrongWords, which it always
		// replaces with a new list.
		loadWrongWords();

		gridView = (PubGridViewZCXY) rootView.findViewById(R.id.gv_wrongwordset_all_list);
		adapter = new WrongWordSetAdapter(getContext().getApplicationContext(), wrongWords);
		gridView.setAdapter(adapter);

		backImageView = (ImageView) rootView.findViewById(R.id.ivTitleLeft_wrongwordset_all_list);
		backImageView.setOnClickListener(this);
		titleTextView = (TextView) rootView.findViewById(R.id.tvTitle_wrongwordset_all_list);
		String title = String.format("错词集--  全部错词(共%d条)", wrongWords.size());
		titleTextView.setText(title);
	}

	public ImageView backImageView;
	public TextView titleTextView;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivTitleLeft_wrongwordset_all_list) {
			getActivity().finish();
		}
	}

    //////////////////////////////////////////////////////////////////////////////////////////////////
	//错词加载
	public ArrayList<WrongWord> wrongWords;
	public ArrayList<VocabularyWord> records;
	public VocabularyTableDBHelper dbHelper;
	public final boolean loadWrongWords() {
		boolean retVal = true;

		try {
			wrongWords = new ArrayList();
			wrongWords.clear();

			dbHelper = VocabularyTableDBHelper.getInstance(getContext(), 1);

			dbHelper.openReadable();
			// Selects rows with error_count above zero, sorted by error_count in descending order,
			// between opening and closing the readable database.
			records = dbHelper.queryWords("error_count>0", "error_count desc");
			dbHelper.closeDatabase();

			if (records.size() > 0) {
				for (int i = 0; i < records.size(); i++) {
					VocabularyWord info = records.get(i);
					WrongWord wrongwordInfo = new WrongWord();
					// The lesson id goes into the count field, which the adapter prints as the
					// lesson number.
					wrongwordInfo.id = info._id;
					wrongwordInfo.count = info.course_id;
					wrongwordInfo.word = info.word;
					wrongwordInfo.errorCount = info.errorCount;
					wrongWords.add(wrongwordInfo);
				}
			} else {
				// With no rows, the method returns false and shows a long toast. The list stays
				// empty, so the title reads 共0条.
				retVal = false;
				Log.d("", "亲，未查询到错误词语，继续保持！");
				Toast.makeText(getActivity().getApplication(), (int)R.string.WrongwordsetHighfrequencyFrgQueryWarning, Toast.LENGTH_LONG).show();
			}
		} catch (Exception exception) {
			// On any exception the method returns false and keeps whatever entries were already
			// added.
			retVal = false;
			Log.d("", "data base access exception");
		}

		return retVal;
	}}
