/*
 * Shows a floating grid of words the user got wrong, so they can be added to or removed from the
 * fragment's selection. showDialog builds the content first: it reads the top error records from
 * the error table, matches each record's wordId against the fragment's vocabulary rows, and
 * flags rows already in selectedWordIds before handing the list to the grid adapter. Tapping an
 * unmarked cell selects the word at once; tapping a marked one opens a prompt whose buttons come
 * back to this class's onClick, which also handles the close icon. Every selection change is
 * reported to the fragment through updateWordSelection.
 */
package app.ui.listadapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.core.DialogUtil;
import app.db.ErrorTableHelper;
import app.model.Progress;
import app.model.VocabularyWord;

import com.wellarix.co.tech.zcxy.R;
import com.wellarix.co.tech.zcxy.moxiepai.WordBasketFragment;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import java.util.ArrayList;
import java.util.HashMap;

public class WrongWordsDialog implements View.OnClickListener {
    public final String tag = "WrongWordsDialog";

    public Context context;
    public WordBasketFragment fragment;

    /**
     * Kept across createDialog calls until dismissDialog clears it, so a later showDialog either
     * reuses this instance with new content or builds a fresh one.
     */
    public Dialog dialog;
    public View dialogView;

    public PubGridViewZCXY gridView;
    public WrongWordsAdapter adapter;
    /**
     * indexLabel, selectedMark and selectedWord hold the cell last tapped, so the prompt's cancel
     * button knows which word to deselect.
     */
    public TextView indexLabel;
    public TextView selectedMark;
    public HashMap<String, String> selectedWord;
    public ArrayList<Progress> errorRecords;
    public ErrorTableHelper database;

    public ArrayList<HashMap<String, String>> wrongWords;

    public WrongWordsDialog(WordBasketFragment fragment) {
        this.fragment = fragment;
    }

    public final Dialog createDialog(Context context, View view, boolean cancelable) {
        // An existing dialog is kept and only its content replaced; the flag goes to
        // setCancelable, so false stops the back key from closing it.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.Translucent_NoTitle);
        }
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final View createContentView(Context context){

        View view = LayoutInflater.from(context).inflate(R.layout.wordbasket_part_wrongwords_dialog, null);

        ImageView closeButton = (ImageView) view.findViewById(R.id.WordBasket_Part_ErrorWord_Cancel_ImageView);
        closeButton.setOnClickListener(this);

        gridView = (PubGridViewZCXY) view.findViewById(R.id.WordBasket_Part_ErrorWord_List_GridView);
        wrongWords = new ArrayList<HashMap<String, String>>();

        // The table is opened, queried and closed before loadWrongWords runs, because that method
        // reads errorRecords rather than querying itself.
        database = ErrorTableHelper.getInstance(context,1);
        database.openReadable();
        errorRecords = database.queryTopErrors("1=1");
        database.closeDatabase();

        // Without the fragment or its vocabulary rows the grid gets no adapter and stays empty,
        // though the click listener is still installed.
        if (null != fragment && null != fragment.vocabularyRows) {
            loadWrongWords(fragment.vocabularyRows, fragment.selectedWordIds);

            adapter = new WrongWordsAdapter(context, wrongWords, null);
            gridView.setAdapter(adapter);
        } else {
            Log.d(tag, "mWordBasketFragment or mWordBasketFragment.mVocabularyTableInfoArray为空");
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                View dataItem = parent.getChildAt(position);
                indexLabel = (TextView) dataItem.findViewById(R.id.ErrorWord_Word_Textview_Index);
                selectedWord = wrongWords.get(position);
                selectedMark = (TextView) dataItem.findViewById(R.id.ErrorWord_Word_Textview_Word_Selected);

                // The selected mark's visibility is the selection state: hidden means not yet
                // chosen.
                if(selectedMark.getVisibility() == GridView.INVISIBLE)
                {
                    selectWord(selectedMark, indexLabel, selectedWord);
                }
                else
                {
                    // Passing this as both listeners routes the prompt's confirm and cancel
                    // buttons to onClick below.
                    DialogUtil.showTitledDialog(WrongWordsDialog.this.context, "温馨提示", "该词已存在，您要在“已选词语”中取消该词吗？",
                            WrongWordsDialog.this, WrongWordsDialog.this);
                }
            }
        });

        return view;
    }

    public void showDialog(Context context) {
            // context must be stored before createContentView, since the item click handler uses
            // this field to open the prompt.
            this.context = context;
            dialogView = createContentView(context);
            dialog = createDialog(context, dialogView, false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // With top-left gravity, x and y act as offsets from the top and left edges.
            window.setGravity(Gravity.TOP|Gravity.LEFT);
            lp.x = 420;
            lp.y = 170;
            window.setAttributes(lp);
            dialog.show();
    }

    public final void selectWord(TextView mark, TextView indexLabel, final HashMap<String, String> word)
    {
        mark.setVisibility(GridView.VISIBLE);
        // The index label's tag mirrors the mark as "yes" or "no"; the fragment is told after the
        // view changes.
        indexLabel.setTag("yes");
        if(fragment != null) {
            fragment.updateWordSelection(word, true);
        }
    }

    public final void markUnselected(TextView mark, TextView indexLabel, final HashMap<String, String> word)
    {
        mark.setVisibility(GridView.INVISIBLE);
        indexLabel.setTag("no");
        if(fragment != null) {
            fragment.updateWordSelection(word, false);
        }
    }

    public final void loadWrongWords(ArrayList<VocabularyWord> vocabularyInfoArray, int[] selectedWordIds)
    {
        try
        {
            // Cleared first so a repeated call does not stack entries.
            wrongWords.clear();
            if(errorRecords != null && errorRecords.size() > 0)
            {
                Log.d(tag, String.format("数据库ErrorTableInfo查询到%d条记录：", errorRecords.size()));

                for(int i = 0; i < errorRecords.size(); i++)
                {
                    // A record's wordId is compared with vocabulary word ids; only the first
                    // matching vocabulary row is used.
                    int wrongWordId = errorRecords.get(i).wordId;
                    for(int j = 0; j < vocabularyInfoArray.size(); j++)
                    {
                        VocabularyWord vItem = vocabularyInfoArray.get(j);
                        if( wrongWordId == vItem.wordId)
                        {
                            HashMap<String, String> dataItem = new HashMap<String, String>();
                            dataItem.put("word_id", Integer.valueOf(vItem.wordId).toString());
                            dataItem.put("dictation", Integer.valueOf(vItem.dictationCount).toString());
                            dataItem.put("errorCount", Integer.valueOf(vItem.errorCount).toString());
                            dataItem.put("word", vItem.wordCn);

                            boolean bInList = false;
                            // If selectedWordIds holds 12 and the record's id is 12, the cell gets
                            // "yes" and is drawn as already selected.
                            for(int k = 0; k < selectedWordIds.length; k++)
                            {
                                if(selectedWordIds[k] == wrongWordId)
                                {
                                    dataItem.put("bWrongWordInList", "yes");
                                    bInList = true;
                                    break;
                                }
                            }
                            if(!bInList)
                            {
                                dataItem.put("bWrongWordInList", "no");
                            }

                            wrongWords.add(dataItem);
                            break;
                        }
                    }
                }
            }
            else
            {
                Log.d(tag, "数据库ErrorTable查询到的记录为空");
                // An empty or missing query result only shows a toast, leaving the list empty.
                Toast.makeText(fragment.getActivity().getApplication(), R.string.wordbook_part_wrongwordset_null, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e)
        {
            // Any failure, including a parse or index error, is logged and swallowed, so the grid
            // shows whatever was added before it.
            e.printStackTrace();
            Log.d(tag, "data base access exception");
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id) {
            // The prompt's left button (取消) only closes it and leaves the word selected.
            case R.id.btn_left1:
                DialogUtil.dismissDialog();
                break;

            case R.id.WordBasket_Part_ErrorWord_Cancel_ImageView:
                dismissDialog();
                break;

            // The right button (确定) answers yes to "remove it from the chosen words?": it closes
            // the prompt and deselects the cell remembered from the last tap.
            case R.id.btn_right1:
                DialogUtil.dismissDialog();
                markUnselected(selectedMark, indexLabel, selectedWord);
                break;
        }
    }
}
