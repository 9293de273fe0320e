/*
 * Shows a popup grid of frequently misspelled words and lets the user add or remove each one from
 * the selection kept by a WordBasketFragment. showDialog builds the content view, which reads
 * error records from the database and passes them to loadWrongWords. loadWrongWords matches each
 * record's word id against the fragment's vocabulary words and adds one string map per match to
 * the grid's list. Tapping an unmarked cell marks it and reports it to the fragment; tapping a
 * marked cell opens a confirm dialog whose buttons come back to onClick. mContext is only set by
 * showDialog, so that must run before any cell is tapped.
 */
package achievement.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.database.ErrorTableDBHelper;
import app.dialog.DialogHelper;
import app.model.ErrorRecord;
import app.model.VocabularyWord;

import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One listener serves the close icon here and the confirm dialog's two buttons, told apart by view
 * id in onClick.
 */
public class WrongWordsDialog implements View.OnClickListener {
    public Context mContext;
    public Dialog mDialog;
    public View mContentView;
    public WordBasketFragment mWordBasketFragment;
    public WrongWordAdapter mAdapter;
    public PubGridViewZCXY mGridView;
    /**
     * Together with the next three fields, this holds the last tapped cell so the confirm button
     * can unmark it later.
     */
    public TextView mWrongWordIdView;
    public TextView mMarkNumberView;
    public ArrayList<HashMap<String, String>> mWrongWordList;
    public HashMap<String, String> mSelectedWrongWord;
    public ArrayList<ErrorRecord> mErrorTableInfoArray;
    public ErrorTableDBHelper mErrorTableDbHelper;

    public WrongWordsDialog(WordBasketFragment wordBasketFragment){
        this.mWordBasketFragment = wordBasketFragment;
    }

    /**
     * An existing dialog is reused and only gets the new content view; showDialog passes false, so
     * the back key does not close it.
     */
    public final Dialog createDialog(Context context,View view,boolean bCancelButtonUsed){
        if(mDialog == null){
            mDialog = new Dialog(context,R.style.MyDialogStyle);
        }
        mDialog.setContentView(view);
        mDialog.setCancelable(bCancelButtonUsed);
        return mDialog;
    }

    public void dismissDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            // Clearing the reference makes the next createDialog build a new Dialog instead of
            // reusing the dismissed one.
            this.mDialog = null;
        }
    }

    public final View createContentView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.high_frequency_wrong_words_tab,null);

        ImageView cancelButton = (ImageView)view.findViewById(R.id.iv_wrong_words_cancel);
        cancelButton.setOnClickListener(this);

        mGridView = (PubGridViewZCXY)view.findViewById(R.id.gv_wrong_words);
        mWrongWordList = new ArrayList<HashMap<String,String>>();

        //连接数据库错误表
        mErrorTableDbHelper = ErrorTableDBHelper.getInstance(context,1);
        // The helper is opened, queried and closed before loadWrongWords runs, so loading reads
        // only the cached mErrorTableInfoArray.
        mErrorTableDbHelper.openReadable();
        mErrorTableInfoArray = mErrorTableDbHelper.queryTopErrors("1=1");
        mErrorTableDbHelper.closeDatabase();

        // Without the fragment or its word list no adapter is set, and the grid stays empty.
        if(mWordBasketFragment!=null && mWordBasketFragment.vocabularyWords!=null) {
            loadWrongWords(mWordBasketFragment.vocabularyWords, mWordBasketFragment.selectedWordIds);
            mAdapter = new WrongWordAdapter(context, mWrongWordList, null);
            mGridView.setAdapter(mAdapter);

        }else{
            Log.d("WrongWordsDialog","mWordBasketFragment or mWordBasketFragment.mVocabularyTableInfoArray为空");
        }

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell view is taken from the grid by position so its mark and id views can be
                // changed in place.
                View selectedElementView = parent.getChildAt(position);
                mWrongWordIdView = (TextView) selectedElementView.findViewById(R.id.tv_wrong_words_id);
                mSelectedWrongWord = mWrongWordList.get(position);
                mMarkNumberView = (TextView) selectedElementView.findViewById(R.id.tv_wrong_word_mark_number);
                // The visibility of the mark number acts as the selection state: INVISIBLE means
                // the word is not yet selected.
                if (mMarkNumberView.getVisibility() == View.INVISIBLE) {
                    markWordAsInList(mMarkNumberView, mWrongWordIdView, mSelectedWrongWord);
                }else{
                    // This object is passed as both button listeners, so confirm and cancel both
                    // arrive in onClick.
                    DialogHelper.showConfirmDialog(mContext, "温馨提示","该词已存在，您要在“已选词语”中取消该词吗？",WrongWordsDialog.this,WrongWordsDialog.this);
                }
            }
        });

        return view;
    }

    public void showDialog(Context context){
        mContext = context;
        mContentView = createContentView(context);
        mDialog = createDialog(context,mContentView,false);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        // With TOP|LEFT gravity, x and y are offsets from the top-left of the screen: 420 across
        // and 170 down.
        wmlp.x = 420;
        wmlp.y = 170;
        window.setAttributes(wmlp);

        mDialog.show();
    }

    public final void markWordAsInList(TextView markNumberView,TextView wrongWordIdView,HashMap<String,String> wrongWordMap){
        markNumberView.setVisibility(View.VISIBLE);
        // The tag mirrors the map's "bWrongWordInList" value, "yes" when selected and "no" when
        // not.
        wrongWordIdView.setTag("yes");
        if(mWordBasketFragment!=null){
            mWordBasketFragment.updateWrongWordSelection(wrongWordMap,true);
        }
    }

    public final void unmarkWordFromList(TextView markNumberView,TextView wrongWordIdView,HashMap<String,String> wrongWordMap){
        markNumberView.setVisibility(View.INVISIBLE);
        wrongWordIdView.setTag("no");
        if(mWordBasketFragment!=null) {
            mWordBasketFragment.updateWrongWordSelection(wrongWordMap,false);
        }
    }

    /**
     * Each error record is paired with at most one word, the first with the same id, so the list
     * follows the record order. A record whose id matches no vocabulary word adds nothing to the
     * list.
     */
    public final void loadWrongWords(ArrayList<VocabularyWord> vocabularyWords,int[] existingWrongWordIds){
        boolean bWrongWordInList;
        try{

            mWrongWordList.clear();

            if(mErrorTableInfoArray != null && mErrorTableInfoArray.size() > 0){
                Log.d("WrongWordsDialog",String.format("数据库ErrorTableInfo查询到%d条记录：",mErrorTableInfoArray.size()));
                for(int i=0;i<mErrorTableInfoArray.size();i++) {
                    int wrongWordId = mErrorTableInfoArray.get(i).wordId;
                    for(int j=0;j<vocabularyWords.size();j++){
                        VocabularyWord vocabularyWord = vocabularyWords.get(j);
                        if(wrongWordId==vocabularyWord.wordId) {
                            HashMap<String, String> wordMap = new HashMap<String, String>();
                            wordMap.put("word_id",((Integer) vocabularyWord.wordId).toString());
                            wordMap.put("dictation",((Integer) vocabularyWord.dictationCount).toString());
                            wordMap.put("errorCount",((Integer) vocabularyWord.errorCount).toString());
                            wordMap.put("word",vocabularyWord.word);
                            //循环查询wordId对应的单词是否已在“已选词语”的读单词列表中
                            bWrongWordInList = false;
                            // Linear scan of the ids already selected; for example, with ids {3,
                            // 7} and a word id of 7, the map gets "yes".
                            for(int k=0;k<existingWrongWordIds.length;k++) {
                                if(existingWrongWordIds[k] == wrongWordId){
                                    bWrongWordInList = true;
                                    break;
                                }
                            }
                            if(bWrongWordInList){
                                wordMap.put("bWrongWordInList","yes");
                            }else{
                                wordMap.put("bWrongWordInList","no");
                            }
                            // Appends in error record order, so the list keeps the order of
                            // the query result.
                            mWrongWordList.add(wordMap);
                            break;
                        }
                    }
                }
            }
            else{
                Log.d("WrongWordsDialog","数据库ErrorTable查询到的记录为空");
                // This runs only when the query gave null or no rows; the toast uses the
                // fragment's activity.
                Toast.makeText(mWordBasketFragment.getActivity().getApplication(), R.string.WrongwordsetHighfrequencyFrgQueryWarning1,Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            // An exception here leaves mWrongWordList holding whatever maps were added before the
            // failure.
            e.printStackTrace();
            Log.d("WrongWordsDialog", "data base access exception");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_wrong_words_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                DialogHelper.dismissConfirmDialog();
                // The cell views and word come from the item tap that opened the confirm dialog.
                unmarkWordFromList(mMarkNumberView,mWrongWordIdView,mSelectedWrongWord);
                break;
            case R.id.btn_cancel:
                DialogHelper.dismissConfirmDialog();
                break;
            default:
                break;
        }
    }
}
