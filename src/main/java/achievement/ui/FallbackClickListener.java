/*
 * Shows every stored dictation record, newest first, as a grid, and routes taps on a row's buttons
 * to the audio player, the paper view, the answer screen or a detail dialog. loadHistory reads the
 * records through DictationDao and turns each one into a HistoryRecord in the shared items list,
 * and initViews binds that list to a new HistoryListAdapter. Both onCreateView and onResume call
 * initViews, so the list is read again from the database whenever the fragment becomes visible,
 * and twice when it is first shown. handleItemClick indexes into items, so it only works after
 * initViews has filled that list.
 */
package achievement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.moxiepai.AnswerActivity;
import com.wellarix.co.tech.zcxy.moxiepai.MusicPlayerActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.moxiepai.SecondActivity;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.base.BaseFragment;
import app.database.DictationDao;
import app.dialog.DialogHelper;
import app.model.DictationRecord;
import app.model.HistoryRecord;

import java.util.ArrayList;
import java.util.Arrays;

public class FallbackClickListener extends BaseFragment implements View.OnClickListener {
    public PubGridViewZCXY gridView;
    public DictationDao db;
    public ArrayList<DictationRecord> records;
    public ArrayList<HistoryRecord> items;
    public HistoryListAdapter adapter;
    public View rootView;
    public ImageView titleLeftIcon;


    public FallbackClickListener() {
    }

    /**
     * Row i must be a valid index into the list from the latest load. The id of the tapped child
     * view picks the action, and any other id does nothing. Because this fragment is passed as the
     * detail dialog's listener, that dialog's back button arrives in onClick below.
     */
    public void handleItemClick(View view, int i) {
        HistoryRecord item = items.get(i);
        switch (view.getId()) {
            case R.id.ll_history_list_test_audio:
                openMusicPlayer(item.id);
                break;
            case R.id.ll_history_list_test_paper:
                openPaper(item.id);
                break;
            case R.id.tv_history_list_answer:
                openAnswer(
                        item.id,
                        item.wordCount,
                        item.wordIds,
                        item.dictationTime);
                break;
            case R.id.tv_history_list_detail:
                DialogHelper.showDictationDetailDialog(
                        getContext(),
                        item.title,
                        item.dictationTime,
                        item.wordCount,
                        item.correctRate,
                        item.readCount,
                        this);
                break;
        }
    }

    /**
     * The count is sent as a decimal string and the word ids as their Arrays.toString text, so ids
     * {3, 17, 42} become "[3, 17, 42]" and a null array becomes "null".
     */
    public void openAnswer(int paperId, int wordCount, int wordIds[], String dictationTime) {
        Intent intent = new Intent(getActivity(), AnswerActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("m_wordCnt", Integer.toString(wordCount));
        bundle.putString("ma_wordID", Arrays.toString(wordIds));
        bundle.putString("mStr_dictation_time", dictationTime);
        bundle.putInt("mI_paperId", paperId);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void initViews() {
        loadHistory(true);
        // The grid gets a fresh adapter over the list just loaded, because loadHistory replaces
        // items with a new ArrayList on each call rather than refilling the old one.
        gridView = (PubGridViewZCXY) rootView.findViewById(R.id.gv_history_list);

        // 自定义adapter
        adapter = new HistoryListAdapter(getContext().getApplicationContext(), items, null, this); // 数据源
        // 设定adapter
        gridView.setAdapter(adapter);

        titleLeftIcon = (ImageView) rootView.findViewById(R.id.ivTitleLeft_history_list);
        titleLeftIcon.setOnClickListener(this);
    }

    public void openMusicPlayer(int paperId) {
        Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
        intent.putExtra("BeNotifyOnClick", false);
        intent.putExtra("mI_paperId", paperId);
        startActivity(intent);
    }

    public void openPaper(int paperId) {
        Intent intent = new Intent(getActivity(), SecondActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", "PinyinpaperTabFragment");
        bundle.putInt("mI_paperId", paperId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The flag picks the clause handed to db.query: true sorts by dictation_time descending with
     * no limit, and false adds "limit 8". The database is closed right after the query, before the
     * rows are converted. The method returns true when rows were converted and false after the
     * no-history toast when the query found none. A caught exception is logged and also returns
     * true.
     */
    public final boolean loadHistory(boolean history) {
        try {
            items = new ArrayList<HistoryRecord>();
            items.clear(); //刷新历史记录

            // 读取数据库
            db = DictationDao.getInstance(getContext(), 1);
            db.getReadDatabase();

            String limit = "";
            if (history) {
                limit = "order by dictation_time desc ";
            } else {
                limit = "order by dictation_time desc limit 8 ";
            }

            records = db.query(limit);
            db.closeDatabase();

            // 判断查询结果是否有历史记录
            if (records.size() > 0) {
                HistoryRecord item;
                DictationRecord tempDR;

                for (int i = 0; i < records.size(); i++) {
                    // 将查询到的历史记录生成列表
                    tempDR = records.get(i);
                    item = new HistoryRecord();
                    item.id = tempDR.id;
                    item.name = "默写卷【" + Integer.toString(tempDR.id) + "】";

                    item.correctRate = tempDR.correctRate;

                    int dictationCnt = tempDR.dictationCount;
                    int wrongRate = tempDR.errorWord;
                    item.wordCount = tempDR.wordsCount;

                    item.dictationTime = tempDR.dictationTime;
                    // The ids are copied into the item's existing wordIds array, so that array
                    // must already be at least as long as the record's.
                    for (int i1 = 0; i1 < tempDR.wordIds.length; i1++) {
                        item.wordIds[i1] = tempDR.wordIds[i1];
                    }

                    int wordCount = tempDR.readCount;
                    int firstReadTime = tempDR.readInterval;
                    item.readCount = tempDR.errorFeedback;

                    // "###" 表示没有试卷名，使用默认名称
                    if (tempDR.paperName.equals("###")) {
                        // For record 12 with the paper name "###", the title becomes 默写卷【12】.
                        item.title = item.name;
                    } else {
                        item.title = tempDR.paperName;
                    }
                    items.add(item);

                }
                return true;
            } else { // 结果中无历史记录

                // getActivity() is null once the fragment is detached, and this inner catch turns
                // that case into a log line instead of reaching the outer handler.
                try {
                    Log.d("HisListShowAllTabFrag", "亲，您还未进行过任何默写！");
                    Toast.makeText(getActivity().getApplication(),
                            R.string.PinyinpaperTabFragment,
                            Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    Log.d("HisListShowAllTabFrag", "data base access exception");
                }
            }
        } catch (Exception e) {
            Log.d("HisListShowAllTabFrag", "data base access exception");
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 历史记录返回按钮
            case R.id.ivTitleLeft_history_list:
                // The cast requires the host to be SecondActivity, and the back icon switches its
                // tab to the entry for the full history list.
                SecondActivity now = (SecondActivity) getActivity();
                now.setTabSwitch(R.id.ll_history_list_all);
                break;
            case R.id.btn_DialogDictationDetailBack: {
                DialogHelper.dismissDialog();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent, so layout params on its XML root are not
        // applied by a container.
        rootView = inflater.inflate(R.layout.fragment_history_list_all, null);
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
        // The records are read again on every resume, so new dictations appear without recreating
        // the view.
        initViews();
    }
}
