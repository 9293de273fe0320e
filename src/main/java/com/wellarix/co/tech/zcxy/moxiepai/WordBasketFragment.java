/*
 * Keeps a basket of chosen words for a dictation paper. It parses a flag string into a per-word-id
 * flag array, rebuilds a display list from the vocabulary table, and lets the user tick, untick,
 * select all or delete entries in a grid. Three structures must stay aligned: wordSelectFlags is
 * indexed by word id, while selectedWordIds and wordList are indexed by list position;
 * selectedCount and selectedWordCount drive the summary text and the select-all button. Both
 * setters must run before onCreateView, which parses the string and fills the selection.
 * Confirming generation stores a DictationRecord and switches the host tab, and other clicks gate
 * the logo and paper-name options on stored quotas.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import app.core.DialogUtil;
import app.model.DictationRecord;
import app.model.VocabularyWord;
import app.db.DictationTableHelper;
import app.db.VocabularyTableHelper;
import app.ui.listadapter.WordBasketAdapter;
import app.ui.listadapter.WrongWordsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * Also serves as the click listener for buttons inside dialogs opened through DialogUtil, reaching
 * their views through DialogUtil.getCurrentView(), so onClick mixes fragment and dialog ids in one
 * switch.
 */
public class WordBasketFragment extends BaseFragmentZCXY implements View.OnClickListener  {

    public View rootView;
    public Button generateButton;
    public ImageView backButton;
    public ImageView selectAllButton;
    public TextView summaryText;
    public WordBasketAdapter wordAdapter;
    /**
     * Each entry maps "word_id", "dictation", "errorCount" and "word" to strings. Position i here
     * matches slot i of selectedWordIds, and deletions remove from both at the same index.
     */
    public ArrayList<HashMap<String, String>> wordList;
    public PubGridViewZCXY wordGrid;
    /**
     * Reassigned from VocabularyTableHelper.getInstance in setupViews and updateDictationCounts,
     * and closed after each use, so it holds no open connection between calls.
     */
    public VocabularyTableHelper vocabularyDb;
    /**
     * Loaded in setupViews ordered by word_id ascending. rebuildWordList and the generate branches
     * scan it, and the rebuild depends on that ascending order.
     */
    public ArrayList<VocabularyWord> vocabularyRows;

    /**
     * Used only while inserting a new paper record in the generate branches, opened and closed
     * around that single insert.
     */
    public DictationTableHelper paperDb;

    //已从选词篮选过的词字符串
    public String selectedWordsStr;
    //已从选词篮选过的词总个数
    public Integer selectedWordCount;
    //标志已从选词篮选过的词标记flag
    public byte[] wordSelectFlags;
    //当前被用户选中的词个数
    public Integer selectedCount;
    //保存已从选词篮选中的wordID数组
    public int[] selectedWordIds;
    //生成试卷时选中的wordID快照
    public int[] selectedIdsSnapshot;

    /**
     * True when onCreate got no saved state, until the first setupViews call ticks all flagged
     * words and clears it; when false, the current counts and id slots are kept.
     */
    public boolean freshStart = true;

    /**
     * Created anew in each setupViews call with this fragment passed in, and shown by the option
     * button case in onClick.
     */
    public WrongWordsDialog optionMenu;
    public final String emptyHint = "亲，您还未选词！"; //空词篮提示语

    //待删除词语在列表中的位置
    public int pendingPosition = 0;

    /**
     * Default name written to a record by the plain confirm button, which resets it each time. The
     * advanced confirm replaces it with the typed name.
     */
    public String examName = "###";
    /**
     * Static and assigned in onCreate, so every click branch that reads quotas, use counts or
     * "UID" depends on onCreate having run. All instances share it.
     */
    public static SharedPreferences prefs;

    /**
     * Holds the stored paper-name use count, read from "setPDFNameUseTimes" at the start of the
     * advanced confirm branch, before the quota check.
     */
    public int pdfNameUseCount = 0; //保存试卷名称使用次数

    public int userId = 0; //保存用户ID
    public int pdfNameQuota = 0; //保存试卷名称总配额次数
    /**
     * Set by the logo and paper-name gating branches just before they open the payment screen. The
     * other payment case in onClick sends whatever values were last set, which are null until one
     * of those branches has run.
     */
    public String productId;
    public String productName;

    /**
     * Both flags are static, set by the checkbox cases and read by the confirm branches to decide
     * which use counters to bump. The constructor, each opening of the generate dialog and hiding
     * its advanced section set them false, so an option applies only while its box is ticked.
     */
    public static boolean customLogoEnabled; //启用自定义logo
    public static boolean deleteLogoEnabled; //删除logo

    /**
     * Kept across dialog openings so the custom logo checkbox can prefill the text fields. The top
     * text keeps the two trailing newlines added when it was read.
     */
    public String topLogoText = "";
    public String bottomLogoText = "";

    public CheckBox customLogoCheck;
    public CheckBox deleteLogoCheck;

    public LinearLayout topLogoLayout;
    public LinearLayout bottomLogoLayout;
    public LinearLayout logoAdvancedLayout;
    /**
     * Read from and written back to the "setPDFLogoUseTimes" preference, so the stored value, not
     * this field, is the lasting count.
     */
    public int logoUseCount = 0; //自定义Logo使用次数
    public int logoQuota = 0; //Logo服务使用配额

    public int pdfUseCount = 0; //删除logo使用次数
    public AlertDialog dialog;

    /**
     * Allocates 2501 flag slots so any word id from 0 to 2500 indexes wordSelectFlags directly.
     * selectedWordIds stays null so that setSelectWordCount allocates it on its first call.
     */
    public WordBasketFragment() {
        Log.d("WordBasketFragment","WordBasketFragment()");
        selectedWordsStr = "";
        selectedWordCount = 0;
        wordSelectFlags = new byte[2501];
        for (int i = 0; i < wordSelectFlags.length; i++)
            wordSelectFlags[i] = 0x00;
        selectedCount = 0;
        selectedWordIds = null;
        selectedIdsSnapshot = null;
        wordAdapter = null;
        // These are static, so creating a new basket also clears the logo choices seen by any
        // other instance.
        customLogoEnabled = false;
        deleteLogoEnabled = false;
    }

    //设置已从选词篮选过的词字符串
    public void setSelectedWordsStr(String selectedWordsStr) {
        Log.d("WordBasketFragment","setMstr_SelectToWordBasket()");
        this.selectedWordsStr = selectedWordsStr;
    }

    //设置已从选词篮选过的词总个数
    public void setSelectWordCount(Integer selectWordCount) {
        Log.d("WordBasketFragment","setmSelectWordCnt()");
        if (selectedWordIds == null) {
            Log.d("WordBasketFragment","setmSelectWordCnt():mia_selectWordIdFromWordBasket == null");
            this.selectedWordCount = selectWordCount;
            this.selectedWordIds = new int[this.selectedWordCount + 10]; //预留空间10个
            for (int i = 0; i < this.selectedWordCount + 10; i++)
                this.selectedWordIds[i] = -1; //初始化
        }
    }

    //由字符串还原已选词标记数组
    public Boolean restoreSelectFlags(String wordStr, byte[] wordSelectFlags) {
        Boolean hasSelected = false;

        String inner = "";
        if (wordStr.length() > 0) {
            inner = wordStr.substring(1, wordStr.length()-1);
            if (inner.length() > 0) {
                String[] flagTexts = inner.split(", ");
                for (int i = 0; i < flagTexts.length; i++) {
                    wordSelectFlags[i] = Byte.parseByte(flagTexts[i]);
                }
               hasSelected = true; //已从选词篮选过的词
            } else {
                hasSelected = false;
            }
        } else {
            hasSelected = false;
        }

        return  hasSelected;
    }

    /**
     * Matches itemMap against the basket by "word_id". A word already in the basket is ticked or
     * unticked at its own position; a new word is appended and counted as both present and ticked.
     * Example: a basket of 3 ticked words receiving id 42 puts it at wordList position 3, sets
     * selectedWordIds[3] = 42, makes both counts 4 and sets wordSelectFlags[42] = 1. Each append
     * uses a spare slot, and the array grows by ten slots when none remain.
     */
    public void updateWordSelection(HashMap<String, String>itemMap, boolean isSelect) {
        boolean exist = false;
        int currCount = wordList.size();
        int currWordId = Integer.parseInt(itemMap.get("word_id"));
        for (int i = 0; i < currCount; i++) {
            if (Integer.parseInt(wordList.get(i).get("word_id")) == currWordId) {
                exist = true;
                if (isSelect) {
                    // Slot i is used because a wordList position and its selectedWordIds slot
                    // share an index.
                    this.selectedWordIds[i] =  currWordId;
                    this.selectedCount++;
                } else {
                    this.selectedWordIds[i] =  -1;
                    if (this.selectedCount > 0)
                        this.selectedCount--;
                    else
                        Log.d("WordBasketFragment", "高频错词列表元素取消时选词篮被选中的总计数更新异常！");
                }

                //对全选选择框的操作
                if (this.selectedCount > 0) {
                    // The Integer values are compared through intValue because == on two Integer
                    // objects compares references, which fails outside the small cached range.
                    // Select-all shows ticked only when every basket word is ticked: 5 of 5 gives
                    // "yes", 4 of 5 gives "no".
                    if (this.selectedCount.intValue() == this.selectedWordCount.intValue()) {
                        this.selectAllButton.setTag("yes"); //全选
                        this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_selected));
                    }  else {
                        this.selectAllButton.setTag("no");
                        this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_check));
                    }
                    summaryText.setText("合计 " + this.selectedCount.toString() + " 个词语（上限60）");
                } else {
                    this.selectAllButton.setTag("no");
                    this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_check));
                    summaryText.setText(emptyHint); //空词篮提示语
                }
                wordAdapter.notifyDataSetChanged();
                // A null snapshot tells the confirm branches to build a fresh record from the
                // current selection; an old snapshot left in place would make them skip the
                // insert.
                if (this.selectedIdsSnapshot != null)
                    this.selectedIdsSnapshot = null;
                break;
            }
        }

        if (!exist) {
            // currCount is the old size, so the entry lands at the end, at the same position as
            // slot selectedWordCount below.
            this.wordList.add(currCount, itemMap);
            if (this.selectedWordCount >= this.selectedWordIds.length) {
                int oldLength = this.selectedWordIds.length;
                this.selectedWordIds = Arrays.copyOf(this.selectedWordIds, oldLength + 10);
                Arrays.fill(this.selectedWordIds, oldLength, this.selectedWordIds.length, -1);
            }
            this.selectedWordIds[this.selectedWordCount] = currWordId;
            this.selectedCount++;
            this.selectedWordCount++;
            this.wordSelectFlags[currWordId] = 1;
            wordAdapter.setData(this.wordList);
            summaryText.setText("合计 " + this.selectedCount.toString() + " 个词语（上限60）");
            if (this.selectedIdsSnapshot != null)
                this.selectedIdsSnapshot = null;
        }
    }

    /**
     * Handles taps on a grid item's tick box or delete control. position indexes both wordList and
     * selectedWordIds, and the view's tag, "yes" or "no", carries its tick state.
     */
    public void onItemAction(View view, int position, int wordId) {
        switch (view.getId()) {
            case R.id.WordBasket_Part_Word_Listview_Item_BG_ImageView:
                // A "yes" tag means the item is ticked now, so this tap unticks it: the count
                // drops and the slot goes back to -1.
                if (view.getTag().toString().equals("yes")) {
                    this.selectedCount--; //被选中的最新计数
                    this.selectedWordIds[position] = -1;
                    view.setTag("no");
                    view.setBackground(getResources().getDrawable(R.drawable.button_check));
                    if (this.selectedIdsSnapshot != null)
                        this.selectedIdsSnapshot = null;
                } else {
                    this.selectedCount++; //被选中的最新计数
                    this.selectedWordIds[position] = wordId;
                    view.setTag("yes");
                    view.setBackground(getResources().getDrawable(R.drawable.button_selected));
                    if (this.selectedIdsSnapshot != null)
                        this.selectedIdsSnapshot = null;
                }

                //对全选选择框的操作
                if (this.selectedCount > 0) {
                    if (this.selectedCount.intValue() == this.selectedWordCount.intValue()) {
                        this.selectAllButton.setTag("yes"); //全选
                        this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_selected));
                    }  else {
                        this.selectAllButton.setTag("no");
                        this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_check));
                    }

                    summaryText.setText("合计 " + this.selectedCount.toString() + " 个词语（上限60）");
                } else {
                    this.selectAllButton.setTag("no");
                    this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_check));
                    summaryText.setText(emptyHint); //空词篮提示语
                }
                break;
            case R.id.WordBasket_Part_Phonetic_Play_TextView:
                // The position is held until the user answers the dialog. The confirm case in
                // onClick reads it, so it must not change while the dialog is open.
                pendingPosition = position;
                DialogUtil.showTitledDialog(getContext(),"温馨提示","请确认是否删除该词？",this,this);
                break;
            default:
                break;
        }
    }

    /*-----------------------------------------------------------------
    函数功能：枚举数据库更新结果
    -----------------------------------------------------------------*/
    public enum UpdateResult {
        /**
         * Returned by updateDictationCounts; the generate branches react only to UPDATE_ERROR,
         * with a toast.
         */
        UPDATE_OK,
        NO_ERROR_WORD,
        UPDATE_ERROR
    };

    /*-----------------------------------------------------------------
    函数功能：根据ID选词标记标志数组和已选中的词总数量重新创建选词列表
    参    数：flags-选词标记标志数组
            total-已选中的词总数量
    返 回 值：无
    -----------------------------------------------------------------*/
    public final void rebuildWordList(byte[] flags, int total) {
        // Clearing first keeps repeated setupViews calls from stacking duplicate entries.
        wordList.clear(); //每次先清空
        int flaggedIds[] = new int[total];
        int k = 0;
        // Collects flagged ids in ascending id order, at most total of them. With flags set at 4,
        // 9 and 15 and total 2, flaggedIds becomes [4, 9] and 15 is dropped.
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] == 1) {
                if (k < total)
                    flaggedIds[k++] = i;
            }
        }

        if (vocabularyRows == null || vocabularyRows.size() <= 0)
            Log.d("WordBasketFragment", "数据库VocabularyTable查询到的记录为空");
        else {
            Log.d("WordBasketFragment", String.format("数据库VocabularyTable查询到%d条记录：",
                    vocabularyRows.size()));
            k = 0;
            // One merged pass over rows sorted by word_id. k advances only on a match, so both
            // sequences must be ascending. With ids [4, 9], the rows for 4 and 9 land at positions
            // 0 and 1; if no row has id 4, k stays at 0 and id 9 is never matched either.
            for (int i = 0; i < vocabularyRows.size(); i++) {
                VocabularyWord vocabularyWord = vocabularyRows.get(i);
                if (k < total && vocabularyWord.wordId == flaggedIds[k]) {
                    HashMap<String, String> itemMap = new HashMap<String, String>();
                    itemMap.put("word_id", Integer.valueOf(vocabularyWord.wordId).toString());
                    itemMap.put("dictation", Integer.valueOf(vocabularyWord.dictationCount).toString());
                    itemMap.put("errorCount", Integer.valueOf(vocabularyWord.errorCount).toString());
                    itemMap.put("word", vocabularyWord.wordCn);
                    // k equals the current list size here, so this appends and keeps list position
                    // k aligned with the slot that setupViews filled from the same flag order.
                    wordList.add(k, itemMap);
                    k++;
                }
            }
        }
    }

    /*-----------------------------------------------------------------
    函数功能：在基础表中更新本次试卷所选词语的听写次数
    参    数：paperRecord-当前试卷记录
    返 回 值：更新结果
    -----------------------------------------------------------------*/
    public final UpdateResult updateDictationCounts(DictationRecord paperRecord) {
        // Opens the table for writing and bumps each word's dictation count in record order. It
        // stops at the first update that reports no changed rows and returns UPDATE_ERROR. An
        // exception is logged and also returns UPDATE_ERROR.
        UpdateResult result = UpdateResult.UPDATE_OK;
        try {
            this.vocabularyDb = VocabularyTableHelper.getInstance(getContext(), 1);
            this.vocabularyDb.openWritable();
            for (int i = 0; i < paperRecord.wordsCount; i++) {
                if (this.vocabularyDb.incrementDictationCount(paperRecord.wordIds[i]) <= 0) {
                    result = UpdateResult.UPDATE_ERROR;
                    Log.d("WordBasketFragment", "基础表中dictation_count更新异常！");
                    break;
                }
            }
            this.vocabularyDb.closeDatabase();
            return result;
        } catch (Exception e) {
            result = UpdateResult.UPDATE_ERROR;
            Log.d("WordBasketFragment", "data base access exception");
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flags are parsed before setupViews because setupViews fills the selection and the
        // list from them.
        rootView = inflater.inflate(R.layout.fragment_word_basket, container, false);
        // A false result also covers an empty or "[]" string, not only a parse problem, so this
        // log can appear for an empty basket.
        if (!restoreSelectFlags(selectedWordsStr, wordSelectFlags))
            Log.d("WordBasketFragment", "已选词字符串转换为字节数组异常!");

        setupViews();

        this.generateButton = (Button) rootView.findViewById(R.id.generatePaperId);
        this.generateButton.setOnClickListener(this);

        this.backButton = (ImageView) rootView.findViewById(R.id.mBack);
        backButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        // Rebuilds the whole view state and adapter on every resume, then closes any dialog that
        // DialogUtil left open.
        super.onResume();
        Log.d("WordBasketFragment","onResume()");
        setupViews();
        DialogUtil.dismissDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("WordBasketFragment","onSaveInstanceState");
        outState.putInt("mI_tvSelectCntFromWordBasket", this.selectedCount);
        outState.putIntArray("mia_selectWordIdFromWordBasket", this.selectedWordIds);
        outState.putInt("mSelectWordCntFromOptionlFrag", this.selectedWordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Log.d("WordBasketFragment","onCreate:savedInstanceState != null");
            this.freshStart = false;
            this.selectedCount = savedInstanceState.getInt("mI_tvSelectCntFromWordBasket");
            this.selectedWordIds = savedInstanceState.getIntArray("mia_selectWordIdFromWordBasket");
            this.selectedWordCount = savedInstanceState.getInt("mSelectWordCntFromOptionlFrag");

        } else {
            Log.d("WordBasketFragment","onCreate:savedInstanceState == null");
            this.freshStart = true;
        }

        // The "Tabinfo" file holds all the quota and count keys used by onClick.
        prefs = getActivity().getSharedPreferences("Tabinfo",Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("UserDefine", 0);
        ed.commit();
    }

    /**
     * Runs from onCreateView and again from every onResume. It rebinds the header views,
     * recomputes the selection on a fresh start, reloads the vocabulary table, rebuilds wordList,
     * and installs a new adapter and option dialog.
     */
    public final void setupViews() {
        ImageView optionButton = (ImageView) rootView.findViewById(R.id.optoinId);
        optionButton.setOnClickListener(this);
        // Ticks every flagged word. With flags at 4, 9 and 15 and a count of 3, selectedCount
        // becomes 3 and the slots read 4, 9, 15, then -1. freshStart is then cleared, so a later
        // resume keeps the user's ticks.
        if (freshStart) {
            this.selectedCount = this.selectedWordCount;
            int k = 0;
            for (int i = 0; i < wordSelectFlags.length; i++) {
                if ( wordSelectFlags[i] == 1 && k < this.selectedWordCount) {
                    this.selectedWordIds[k++] = i;
                }
            }
            freshStart = false;
        }

        this.summaryText = (TextView) rootView.findViewById(R.id.tvSelectSumId);
        this.selectAllButton = (ImageView) rootView.findViewById(R.id.selectAllBtnId);
        this.selectAllButton.setOnClickListener(this);
        // Same header rule as the item handlers: select-all is ticked only when every basket word
        // is ticked, and the empty hint shows when none is.
        if (this.selectedCount > 0) {
            if (this.selectedCount.intValue() == this.selectedWordCount.intValue()) {
                this.selectAllButton.setTag("yes"); //全选
                this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_selected));
            }  else {
                this.selectAllButton.setTag("no");
                this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_check));
            }

            summaryText.setText("合计 " + this.selectedCount.toString() + " 个词语（上限60）");
        } else {
            this.selectAllButton.setTag("no");
            this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_check));
            summaryText.setText(emptyHint); //空词篮提示语
        }

        this.wordGrid = (PubGridViewZCXY) rootView.findViewById(R.id.worldGridId);
        // A new list each time, so the adapter built below never shares entries with the previous
        // one.
        wordList = new ArrayList<HashMap<String, String>>();
        //第一步：打开数据库并查询表记录
        this.vocabularyDb = VocabularyTableHelper.getInstance(getContext(), 1);
        // Read access is enough here. The table is closed right after loading, and the ascending
        // order is what rebuildWordList needs.
        this.vocabularyDb.openReadable();
        this.vocabularyRows = vocabularyDb.queryAllOrdered("word_id asc");
        this.vocabularyDb.closeDatabase();

        //第二步：再根据已选词标记数组中为1的wordID重建已选词列表
        rebuildWordList(wordSelectFlags, this.selectedWordCount);
        // The list is rebuilt in id order, so each tick moves to its word's new position.
        int[] tickedIds = this.selectedWordIds.clone();
        Arrays.sort(tickedIds);
        for (int p = 0; p < this.selectedWordIds.length; p++) {
            int wordId = p < wordList.size() ? Integer.parseInt(wordList.get(p).get("word_id")) : -1;
            this.selectedWordIds[p] = wordId >= 0 && Arrays.binarySearch(tickedIds, wordId) >= 0 ? wordId : -1;
        }

        //第三步：设置适配器显示列表
        this.wordAdapter = new WordBasketAdapter(getContext().getApplicationContext(), this.wordList, this);
        this.wordGrid.setAdapter(this.wordAdapter);
        optionMenu = new WrongWordsDialog(this);
    }

    @Override
    public void onClick(View v) {
        int index;

        // The cases cover the fragment's own views and buttons inside dialogs opened through
        // DialogUtil. The dialog views are looked up through DialogUtil.getCurrentView(), so those
        // cases assume that dialog is still the current one.
        switch (v.getId()) {
             case R.id.mBack:
                 getActivity().finish();
                 break;
            case R.id.generatePaperId:
                // Generation needs between 1 and 60 ticked words, the limit shown in the summary
                // text. Outside that range only a toast appears; otherwise a two-button dialog
                // opens with this fragment as its listener.
                if (this.selectedCount <= 0) {
                    Toast.makeText(getActivity().getApplication(), R.string.hint_no_word_in_basket, Toast.LENGTH_LONG).show();
                } else if (this.selectedCount > 60) {
                    Toast.makeText(getActivity().getApplication(), R.string.hint_too_much_word_in_basket, Toast.LENGTH_LONG).show();
                } else {
                    customLogoEnabled = false;
                    deleteLogoEnabled = false;
                    DialogUtil.showTwoButtonDialog(getContext(), this, this);
                }
                break;
             case R.id.selectAllBtnId:
                  // Without a "yes" tag this ticks every flagged word, refilling the slots from
                  // the flags in ascending id order. With the tag, slots 0 to selectedWordCount -
                  // 1 go back to -1 and the count goes to 0.
                  if (!this.selectAllButton.getTag().toString().equals("yes")) {
                    //未全选时，这里的操作是全部选中
                      this.selectedCount = this.selectedWordCount;
                      int k = 0;
                      for (int i = 0; i < wordSelectFlags.length; i++) {
                          if ( wordSelectFlags[i] == 1 && k < this.selectedWordCount) {
                              this.selectedWordIds[k++] = i;
                          }
                      }
                      wordAdapter.notifyDataSetChanged();
                      this.selectAllButton.setTag("yes"); //全选
                      this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_selected));
                 } else {
                      this.selectedCount = 0;
                      for (index = 0; index < this.selectedWordCount; index++)
                          this.selectedWordIds[index] = -1;
                      wordAdapter.notifyDataSetChanged();
                      this.selectAllButton.setTag("no");
                      this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_check));
                      if (this.selectedIdsSnapshot != null)
                          this.selectedIdsSnapshot = null;
                 }

                  if (this.selectedCount > 0)
                      this.summaryText.setText("合计 " + this.selectedCount.toString() + " 个词语（上限60）");
                  else
                    this.summaryText.setText(emptyHint);

                  if (this.selectedIdsSnapshot != null)
                      this.selectedIdsSnapshot = null;
                  break;

            case R.id.btn_left_three:
            case R.id.btn_left1:
                DialogUtil.dismissDialog();
                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                DialogUtil.dismissDialog();
                break;
            case R.id.btn_right1:
            case R.id.btn_confirm: {
                //确认删除待删除位置上的词语
                DialogUtil.dismissDialog();
                // If the deleted slot was ticked, the count drops. The later slots then shift left
                // one place so selectedWordIds stays aligned with wordList after the removal.
                // Example: slots [4, -1, 15] with 2 ticked, deleting position 0, give a count of
                // 1, slots [-1, 15, -1] and a selectedWordCount of 2.
                if (this.selectedWordIds[this.pendingPosition] != -1)
                    this.selectedCount--;
                for (index = this.pendingPosition; index < this.selectedWordCount - 1; index++)
                    this.selectedWordIds[index] = this.selectedWordIds[index + 1];
                this.selectedWordCount--;
                this.selectedWordIds[this.selectedWordCount] = -1;
                // The word id is read before the list entry is removed, and its flag is cleared so
                // later rebuilds from the flags leave it out.
                int removedWordId = Integer.parseInt(wordList.get(this.pendingPosition).get("word_id"));
                wordSelectFlags[removedWordId] = 0;
                wordList.remove(this.pendingPosition);
                wordAdapter.setData(this.wordList);
                if (this.selectedCount > 0)
                    summaryText.setText("合计 " + this.selectedCount.toString() + " 个词语（上限60）");
                else
                    summaryText.setText(emptyHint);

                // Deleting the only unticked word leaves every remaining word ticked, so
                // select-all turns on: 3 words with 2 ticked, minus the unticked one, gives 2 of
                // 2.
                if (this.selectAllButton.getTag().toString().equals("no")
                        && this.selectedCount.intValue() == this.selectedWordCount.intValue()) {
                    wordAdapter.notifyDataSetChanged();
                    this.selectAllButton.setTag("yes"); //全选
                    this.selectAllButton.setBackground(getResources().getDrawable(R.drawable.button_selected));
                }
                if (this.selectedIdsSnapshot != null)
                    this.selectedIdsSnapshot = null;
                break;
            }
            // A stored "UID" of "0", which is also the default, sends the user to MemberActivity.
            // Any other id opens PayDemoActivity with the product fields and the price strings
            // stored in preferences. A non-numeric "UID" makes parseInt throw.
            case R.id.btn_confirm_pay: {
                dialog.dismiss();
                DialogUtil.dismissDialog();
                int uid = Integer.parseInt(prefs.getString("UID", "0"));
                String productNumber = prefs.getString("ProductNumber0", "5");
                String productPrice = prefs.getString("ProductPrice0", "1.01");
                String productDiscountPrice = prefs.getString("ProductDiscountPrice0", "1.00");
                if (uid == 0) {
                    Toast.makeText(getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), MemberActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", "https://www.vendor.example/member.php");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
                Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), PayDemoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ProductId", productId);
                bundle.putString("ProductName", productName);
                bundle.putString("ProductNumber", productNumber);
                bundle.putString("ProductPrice", productPrice);
                bundle.putString("ProductDiscountPrice", productDiscountPrice);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btn_pinyin_set_name_return:
                DialogUtil.dismissDialog();
                break;
            // Confirms generation with the default name. The dialog is dismissed first, so a
            // rejected logo text below ends with a toast and no record.
            case R.id.btn_right_three: {
                examName = "###";
                DialogUtil.dismissDialog();

                // The delete-logo counter is read and written back on every confirm while that
                // option is on, but it increases only when custom logo is off.
                if (deleteLogoEnabled) {
                    pdfUseCount = prefs.getInt("setPDFUseTimes", 0);
                    if(!customLogoEnabled)
                        pdfUseCount = pdfUseCount + 1;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("setPDFUseTimes", pdfUseCount);
                    editor.commit();
                }

                if (customLogoEnabled) {
                    // Two newlines are appended to the top text before the length check, so they
                    // count toward the limit: 100 typed characters give a length of 102 and pass.
                    topLogoText = ((TextInputEditText)DialogUtil.getCurrentView().findViewById(R.id.edit_logo_top)).getText().toString() + "\n\n";
                    bottomLogoText = ((TextInputEditText)DialogUtil.getCurrentView().findViewById(R.id.edit_logo_bottom)).getText().toString();

                    // Each break leaves the switch before any logo counter or record is written.
                    if (topLogoText.length() > 102) {
                        Toast toast = Toast.makeText(getActivity(), "您输入的顶部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    } else if (bottomLogoText.length() > 100) {
                        Toast toast = Toast.makeText(getActivity(), "您输入的底部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    }

                    // Each confirmed generation with custom logo adds one use and stores both
                    // texts under "StrTopLogo" and "StrBottomLogo".
                    logoUseCount = prefs.getInt("setPDFLogoUseTimes", 0);
                    logoUseCount = logoUseCount + 1;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("setPDFLogoUseTimes", logoUseCount);
                    editor.commit();

                    SharedPreferences.Editor logoTextEditor = prefs.edit();
                    logoTextEditor.putString("StrTopLogo", topLogoText);
                    logoTextEditor.putString("StrBottomLogo", bottomLogoText);
                    logoTextEditor.commit();
                }

                // Every selection change clears the snapshot, so a null one means a new paper: the
                // ticked ids are copied in slot order, a record is inserted and the dictation
                // counts are bumped. Confirming again with no change skips straight to the tab
                // switch.
                if (selectedIdsSnapshot == null) {
                    selectedIdsSnapshot = new int[this.selectedCount];
                    int k = 0;
                    for (int i = 0; i < selectedWordIds.length; i++) {
                        if (this.selectedWordIds[i] != -1)
                            this.selectedIdsSnapshot[k++] = selectedWordIds[i];
                    }
                    if (k != this.selectedCount) { //再度确认k值和选中计数的一致性
                        // A mismatch only logs and shows a toast; the record below still uses
                        // selectedCount as its word count.
                        Log.d("WordBasketFragment", "从mia_selectWordIdFromWordBasket筛选用户选中的WordID个数与统计值mI_tvSelectCntFromWordBasket不符！");
                        Toast.makeText(getActivity().getApplication(), R.string.error_wrong_select_symbol_value,
                                Toast.LENGTH_LONG).show(); //出现异常啊
                    }

                    //将选中的记录存入数据库表
                    DictationRecord paperRecord = new DictationRecord();
                    paperRecord.wordsCount = this.selectedCount;
                    //将用户选中的词语id数组存入记录
                    for (int i = 0; i < selectedIdsSnapshot.length; i++) {
                        // Looks up each chosen id in the loaded rows. If any chosen word has a
                        // non-zero userDefine, the "UserDefine" preference becomes 1. The id is
                        // stored in the record whether or not a row matched.
                        for (int j = 0; j < vocabularyRows.size(); j++) {
                            VocabularyWord vocabularyWord = vocabularyRows.get(j);
                            if (vocabularyWord.wordId == selectedIdsSnapshot[i]) {
                                if (vocabularyWord.userDefined != 0) {
                                    SharedPreferences.Editor ed = prefs.edit();
                                    ed.putInt("UserDefine", 1);
                                    ed.commit();
                                }

                                break;
                            }
                        }
                        paperRecord.wordIds[i] = selectedIdsSnapshot[i];
                    }

                    // dictationTime is the device's local time in the form "yyyy-MM-dd HH:mm:ss", and
                    // the name is "###" on this path.
                    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    final Date curDate = new Date();
                    paperRecord.dictationTime = formatter.format(curDate);
                    paperRecord.paperName = examName;

                    paperDb = DictationTableHelper.getInstance(getContext(), 1);
                    paperDb.openWritableDatabase();
                    paperDb.insert(paperRecord);
                    paperDb.closeDatabase();

                    // Counts are bumped only after the insert, so a failed update leaves the
                    // record in place and only shows a toast.
                    UpdateResult result = updateDictationCounts(paperRecord);
                    if (UpdateResult.UPDATE_ERROR == result) {
                        Toast.makeText(this.getActivity().getApplication(), R.string.error_xmation_update_failure, Toast.LENGTH_LONG).show();
                     }
                }

                // The cast requires the host to be SecondActivity; any other host throws
                // ClassCastException here.
                SecondActivity activity = (SecondActivity) this.getActivity();
                activity.hideAllFragments(activity.mFragmentManager);
                activity.setTabSwitch(R.id.tab_img_audio);
            break;
            }

        // Confirms generation with a typed paper name. The name quota is the stored total, 100 by
        // default, plus the "UnUpdateSetPdfNameTimes" extra. A user with no id whose count is
        // above it goes to MemberActivity, and a member whose quota is exactly 0 goes to payment
        // for product "3".
        case R.id.btn_nethand: {
            pdfNameUseCount = prefs.getInt("setPDFNameUseTimes", 0);
            pdfNameQuota = prefs.getInt("setPdfNameTotalTimes", 100) + prefs.getInt("UnUpdateSetPdfNameTimes", 0);
            userId = Integer.parseInt(prefs.getString("UID", "0"));
            if (userId == 0 && pdfNameUseCount > pdfNameQuota) {
                Toast.makeText(getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://www.vendor.example/member.php");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            } else if (userId > 0 && pdfNameQuota == 0) {
                DialogUtil.dismissDialog();
                productId = "3";
                productName = "拼音卷名称";

                Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), PayDemoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ProductId", productId);
                bundle.putString("ProductName", productName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }

            // The stored name count goes up before the name is checked, so a rejected name still
            // uses one.
            pdfNameUseCount = prefs.getInt("setPDFNameUseTimes", 0);
            pdfNameUseCount = pdfNameUseCount + 1;
            SharedPreferences.Editor nameEditor = prefs.edit();
            nameEditor.putInt("setPDFNameUseTimes", pdfNameUseCount);
            nameEditor.commit();

            examName = ((TextInputEditText)DialogUtil.getCurrentView().findViewById(R.id.edit_pdf_name)).getText().toString();
            // Rejects an empty name and any name containing #, ., ~, !, $, %, & or the
            // two-character "……". The dialog stays open so the name can be retyped.
            if (examName == null || examName.equals("") || examName.contains("#") || examName.contains(".") ||  examName.contains("~")||  examName.contains("!") || examName.contains("$")
            ||  examName.contains("%") ||  examName.contains("……")||  examName.contains("&")) {
                Toast toast = Toast.makeText(getActivity(), "您输入的试卷名称不能为空或者包含#.~！%等特殊符号，请重新输入", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            } else {
                // Unlike the plain confirm, this path increases the delete-logo counter even when
                // custom logo is also on.
                if (deleteLogoEnabled) {
                    pdfUseCount = prefs.getInt("setPDFUseTimes", 0);
                    pdfUseCount = pdfUseCount + 1;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("setPDFUseTimes", pdfUseCount);
                    editor.commit();
                }

                if (customLogoEnabled) {
                    topLogoText = ((TextInputEditText) DialogUtil.getCurrentView().findViewById(R.id.edit_logo_top)).getText().toString() + "\n\n";
                    bottomLogoText = ((TextInputEditText) DialogUtil.getCurrentView().findViewById(R.id.edit_logo_bottom)).getText().toString();

                    // The top text's limit of 100 typed characters counts the two appended newlines.
                    if (topLogoText.length() > 102) {
                        Toast toast = Toast.makeText(getActivity(), "您输入的顶部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    } else if (bottomLogoText.length() > 100) {
                        Toast toast = Toast.makeText(getActivity(), "您输入的底部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    }

                    logoUseCount = prefs.getInt("setPDFLogoUseTimes", 0);
                    logoUseCount = logoUseCount + 1;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("setPDFLogoUseTimes", logoUseCount);
                    editor.commit();

                    SharedPreferences.Editor logoTextEditor = prefs.edit();
                    logoTextEditor.putString("StrTopLogo", topLogoText);
                    logoTextEditor.putString("StrBottomLogo", bottomLogoText);
                    logoTextEditor.commit();
                }

                // The dialog closes only after the name and logo texts pass, so a rejected entry
                // leaves it open for another try.
                DialogUtil.dismissDialog();

                // Same snapshot, record and count steps as the plain confirm, except that the
                // record takes the typed name.
                if (selectedIdsSnapshot == null) {
                    selectedIdsSnapshot = new int[this.selectedCount];
                    int k = 0;
                    for (int i = 0; i < selectedWordIds.length; i++) {
                        if (this.selectedWordIds[i] != -1)
                            this.selectedIdsSnapshot[k++] = selectedWordIds[i];
                    }
                    if (k != this.selectedCount) { //再度确认k值和选中计数的一致性
                        Log.d("WordBasketFragment", "从mia_selectWordIdFromWordBasket筛选用户选中的WordID个数与统计值mI_tvSelectCntFromWordBasket不符！");
                        Toast.makeText(getActivity().getApplication(), R.string.error_wrong_select_symbol_value,
                                Toast.LENGTH_LONG).show(); //出现异常啊
                    }

                    //将选中的记录存入数据库表
                    DictationRecord paperRecord = new DictationRecord();
                    paperRecord.wordsCount = this.selectedCount;
                    //将用户选中的词语id数组存入记录
                    for (int i = 0; i < selectedIdsSnapshot.length; i++) {
                        for (int j = 0; j < vocabularyRows.size(); j++) {
                            VocabularyWord vocabularyWord = vocabularyRows.get(j);
                            if (vocabularyWord.wordId == selectedIdsSnapshot[i]) {
                                if (vocabularyWord.userDefined != 0) {
                                    SharedPreferences.Editor ed = prefs.edit();
                                    ed.putInt("UserDefine", 1);
                                    ed.commit();
                                }

                                break;
                            }
                        }
                        paperRecord.wordIds[i] = selectedIdsSnapshot[i];
                    }

                    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    final Date curDate = new Date();
                    paperRecord.dictationTime = formatter.format(curDate);
                    paperRecord.paperName = examName;


                    paperDb = DictationTableHelper.getInstance(getContext(), 1);
                    paperDb.openWritableDatabase();
                    paperDb.insert(paperRecord);
                    paperDb.closeDatabase();

                    UpdateResult result = updateDictationCounts(paperRecord);
                    if (UpdateResult.UPDATE_ERROR == result) {
                        Toast.makeText(this.getActivity().getApplication(), R.string.error_xmation_update_failure, Toast.LENGTH_LONG).show();
                    }
                }

                // Same tab switch as the plain confirm, which also requires a SecondActivity host.
                SecondActivity activity = (SecondActivity) this.getActivity();
                activity.hideAllFragments(activity.mFragmentManager);
                activity.setTabSwitch(R.id.tab_img_audio);
            }
            break;
        }
            case R.id.optoinId:
                 // Shows the dialog built in setupViews, so this works only after setupViews has
                 // run.
                 optionMenu.showDialog(getContext());
            break;
            // Toggles the advanced section of the current dialog. Hiding it also hides the logo
            // fields and unchecks both boxes. setChecked does not deliver a click, so the checkbox
            // cases below do not run and the static flags are cleared here.
            case R.id.layout_zhuye:
                LinearLayout pdfAdvancedLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.pdfAdvancedId);
                LinearLayout optionLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.optionLayoutId);
                TextView textView = (TextView)DialogUtil.getCurrentView().findViewById(R.id.optionList);

                if (pdfAdvancedLayout.getVisibility() == View.GONE) {
                    pdfAdvancedLayout.setVisibility(View.VISIBLE);  //显示
                    textView.setText("隐藏高级");
                } else {
                    pdfAdvancedLayout.setVisibility(View.GONE);  //影藏
                    textView.setText("高级设置");

                    LinearLayout topLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.logo_top_layout);
                    LinearLayout bottomLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.logo_bottom_layout);
                    LinearLayout defineLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.defineLogoLayout);
                    topLayout.setVisibility(View.GONE);  //影藏
                    bottomLayout.setVisibility(View.GONE);  //影藏
                    defineLayout.setVisibility(View.GONE);  //影藏

                    customLogoCheck = (CheckBox)DialogUtil.getCurrentView().findViewById(R.id.cbx_china);
                    customLogoCheck.setChecked(false);
                    customLogoEnabled = false;
                    deleteLogoCheck = (CheckBox)DialogUtil.getCurrentView().findViewById(R.id.cbx_thirdparty);
                    deleteLogoCheck.setChecked(false);
                    deleteLogoEnabled = false;
                }
                // The option layout toggles on its own each time, regardless of the advanced
                // section's new state.
                if (optionLayout.getVisibility() == View.GONE)
                    optionLayout.setVisibility(View.VISIBLE);  //显示
                else
                    optionLayout.setVisibility(View.GONE);  //影藏
                break;
            // Checking shows the logo fields prefilled with the texts last read, then applies the
            // logo quota: the stored total, 100 by default, plus "UnUpdateSetPdfLogoTimes". With
            // no user id, 101 uses against a quota of 100 turn the option off and open
            // MemberActivity, while 100 uses still pass. For a member whose quota is exactly 0,
            // the option and texts are cleared, the dialog is closed and payment opens for product
            // "2".
            case R.id.cbx_china:
                customLogoCheck = (CheckBox)DialogUtil.getCurrentView().findViewById(R.id.cbx_china);
                topLogoLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.logo_top_layout);
                bottomLogoLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.logo_bottom_layout);
                logoAdvancedLayout = ( LinearLayout )DialogUtil.getCurrentView().findViewById(R.id.defineLogoLayout);
                if (customLogoCheck.isChecked()) {
                    customLogoEnabled = true;
                    topLogoLayout.setVisibility(View.VISIBLE);
                    bottomLogoLayout.setVisibility(View.VISIBLE);
                    logoAdvancedLayout.setVisibility(View.VISIBLE);

                    EditText topLogo = (TextInputEditText)DialogUtil.getCurrentView().findViewById(R.id.edit_logo_top);
                    EditText bottomLogo = (TextInputEditText)DialogUtil.getCurrentView().findViewById(R.id.edit_logo_bottom);
                    topLogo.setText(topLogoText);
                    bottomLogo.setText(bottomLogoText);

                    logoUseCount = prefs.getInt("setPDFLogoUseTimes", 0);
                    logoQuota = prefs.getInt("setPdfLogoTotalTimes", 100) + prefs.getInt("UnUpdateSetPdfLogoTimes", 0);
                    userId = Integer.parseInt(prefs.getString("UID", "0"));
                    if (userId == 0 && logoUseCount > logoQuota) {
                        customLogoEnabled = false;
                        Toast.makeText(getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", "https://www.vendor.example/member.php");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    } else if (userId > 0 && logoQuota == 0) {
                        customLogoEnabled = false;
                        topLogoText = "";
                        bottomLogoText = "";

                        DialogUtil.dismissDialog();
                        productId = "2";
                        productName = "自定义logo";

                        Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), PayDemoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("ProductName", productName);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    }
                } else {
                    customLogoEnabled = false;
                    topLogoLayout.setVisibility(View.GONE);  //影藏
                    bottomLogoLayout.setVisibility(View.GONE);  //影藏
                    logoAdvancedLayout.setVisibility(View.GONE);  //影藏
                }
                break;
            // Applies the same gate to deleting the logo, using "setPdfTotalTimes",
            // "UnUpdateSetPdfTimes" and product "1". The flag is set before the checks, and
            // neither redirect clears it. Unchecking only clears the flag.
            case R.id.cbx_thirdparty:
                deleteLogoCheck = (CheckBox)DialogUtil.getCurrentView().findViewById(R.id.cbx_thirdparty);
                if (deleteLogoCheck.isChecked()) {
                    deleteLogoEnabled = true;
                    pdfUseCount = prefs.getInt("setPDFUseTimes", 0);
                    int quota = prefs.getInt("setPdfTotalTimes", 100);
                    int unQuota = prefs.getInt("UnUpdateSetPdfTimes", 0);
                    int uid = Integer.parseInt(prefs.getString("UID", "0"));
                    if (uid == 0 && pdfUseCount > (quota +  unQuota) ) {//如果没有登录，使用次数就超过设定次数时，跳转的注册登录界面
                        Toast.makeText(getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", "https://www.vendor.example/member.php");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    } else if (uid > 0 && quota + unQuota == 0) {
                        productId = "1";
                        productName = "删除logo";

                        Toast.makeText(getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), PayDemoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("ProductName", productName);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    }
                } else {
                    deleteLogoEnabled = false;
                }
                break;
            // Any other id is ignored.
            default: {

            }
            break;
        }
    }
}
