/*
 * Builds a printable dictation paper from one stored dictation record and shows it in a TextView,
 * which can also be drawn into a one-page PDF. loadPaperData reads the latest record, or the one
 * matching paperId, copies its word ids and looks the words up among all vocabulary rows. It then
 * calls renderPaperText, which lays the words out in lines, puts an underscore line under each,
 * and frames the paper with header and footer texts. applyTrialLogo may blank those texts based on
 * usage counters read in onCreateView. initViews runs on create, on every resume and whenever the
 * fragment is shown again, so the paper is rebuilt each time.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;

import app.model.DictationRecord;
import app.model.WordList;
import app.model.VocabularyWord;
import app.db.DictationTableHelper;
import app.db.VocabularyTableHelper;
import app.ui.listadapter.AudioFileAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PinyinpaperTabFragment extends BaseFragmentZCXY implements View.OnClickListener{
    /**
     * Both paths are in the app's external files directory; renderPaperText builds each paper's
     * own path from pdfDir.
     */
    public final String pdfDir =MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()+"/";
    public final String pdfPath =MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath()+"/1.pdf";
    public final String underscore = "_";
    public final String indent = "    ";
    public String dictationTime;
    public WordList paperData;
    public TextView answerButton;
    public String paperText;

    public TextView paperView;
    public ListView wordListView;

    public ArrayList<WordList> wordItems;
    public  AudioFileAdapter adapter;
    public VocabularyTableHelper vocabularyDb;
    public ImageView closeButton;
    public View rootView;

    public DictationTableHelper paperDb;
    public ArrayList<DictationRecord> paperRecords;
    public ArrayList<VocabularyWord> vocabularyRecords;

    public final String indent2 = "    ";
    public final String longPadding = "                                                                                 ";
    public final String padding = "          ";
    public final String padding2 = "          ";

    public Integer paperId = -1;
    /**
     * Filled from preferences in onCreateView before initViews runs, because renderPaperText
     * passes them to applyTrialLogo.
     */
    public int useTimes = 0, userId = 0, totalTimes = 0;
    public boolean showToast = true;

    public String unusedText1 = "", unusedText2 = "";

    /**
     * Allocated on every load with that record's word count.
     */
    public int []wordIds = null;

    public SharedPreferences tabPrefs;

    public PinyinpaperTabFragment() {
        paperData = new WordList();
    }

    /**
     * Draws paperView onto one 595 by 842 point page, which is A4 in PostScript points, so only
     * what the TextView draws inside that area reaches the file. An existing file is deleted first
     * and a missing parent directory is created. Write errors are printed, and the document is
     * closed either way.
     */
    public void writePdfFile(String destination) {
        Log.d("PinyinpaperTabFragment","PrintToPDF_File()");
        final PdfDocument document = new PdfDocument();

        //start page
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        //end page
        paperView.draw(page.getCanvas());
        document.finishPage(page);

        File file = new File(destination);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }else {
            file.delete();
        }

        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            document.writeTo(outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
    }

    // logos[0]: 顶部Logo, logos[1]: 底部Logo
    public final void setLogos(String [] logos, String _StrTopLogo, String _StrBottomLogo) {
        logos[0] = _StrTopLogo;
        logos[1] = _StrBottomLogo;
    }

    /**
     * Works on the passed counts, not the fields. Without a login (UserID 0) blanking is allowed
     * while _useTimes does not exceed _totalTimes, so 100 of 100 passes but 101 does not. A
     * logged-in user needs _totalTimes above zero and is shown the count that is left. On refusal
     * it returns false and leaves strAssign unchanged, and toasts appear only while showToast is
     * set.
     */
    public final boolean applyTrialLogo(String [] strAssign, int UserID, int _useTimes, int _totalTimes) {
        int useTimes = 0, totalTimes = 0;

        useTimes = _useTimes;
        totalTimes = _totalTimes;
        // 按试卷数
        if (UserID == 0) { // 未登录用户模式（免费版）
            if (useTimes > totalTimes) {
                if (showToast) Toast.makeText(getActivity().getApplication(), R.string.strNoMoreLogoTime, Toast.LENGTH_LONG).show();
                return false;
            }
            else {
                setLogos(strAssign, "", "");
            }
        }
        else { // 登录用户模式
            if (totalTimes <= 0){
                if (showToast) Toast.makeText(getActivity().getApplication(), R.string.strNoMoreLogoTime, Toast.LENGTH_LONG).show();
                return false;
            }
            else {
                setLogos(strAssign, "", "");
                if (showToast) Toast.makeText(getActivity().getApplication(), "去除试卷默写派Logo剩余" + Integer.toString(totalTimes) + "次", Toast.LENGTH_LONG).show();
            }
        }

        return true;
    }

    /**
     * The ids go out in Arrays.toString form, so ids 3 and 7 become "[3, 7]" and the receiver must
     * parse that text; wordIds must already be loaded.
     */
    public void openAnswer() {
        // 将所选的默写历史记录的 PaperID 传递给AnswerActivity

        Intent mIntent_Answer = new Intent(getActivity(), AnswerActivity.class);

        Bundle data = new Bundle();
        data.putString("m_wordCnt", Integer.toString(wordIds.length));
        data.putString("ma_wordID", Arrays.toString(wordIds));
        data.putString("mStr_dictation_time", dictationTime);
        data.putInt("mI_paperId", paperId);

        mIntent_Answer.putExtras(data);
        startActivity(mIntent_Answer);
    }

    /**
     * wordItems is recreated before loadPaperData fills it. The adapter and the answer button
     * listener are set up only when loading and rendering succeed.
     */
    public final void initViews() {
        paperView = (TextView) rootView.findViewById(R.id.m_paperDetailView);
        closeButton = (ImageView)rootView.findViewById(R.id.m_closeAnswerSheet);

        closeButton.setOnClickListener(this);

        wordListView = (ListView)rootView.findViewById(R.id.m_audioFileListView);
        wordItems = new ArrayList<WordList>();

        boolean success = loadPaperData();
        if (success) {
            adapter = new AudioFileAdapter(getContext().getApplicationContext(), wordItems, this);
            wordListView.setAdapter(adapter);
            wordListView.setOnItemClickListener(adapter);
            answerButton = (TextView)rootView.findViewById(R.id.m_answerButton);
            answerButton.setOnClickListener(this);
        }
    }

    public final boolean renderPaperText() {
        Log.d("PinyinpaperTabFragment","printToPDF_TextView()");

        // A stored title of "###" is replaced by a generated name containing paperId; any other
        // title gets ".pdf" appended, and pdfPath then holds the full path under pdfDir.
        if (paperData.title.equals("###")) {
            paperData.title = String.format("默写卷-第%d份.pdf", paperId);
        }
        else paperData.title += ".pdf";

        paperData.pdfPath = pdfDir + paperData.title;

        // strLogo[0]: 顶部Logo, strLogo[1]: 底部Logo
        String []strLogo = {"       [默写派]-专为学生设计的默写工具\n\n", "       默写派官网地址：https://www.app-site.example "};

        // The default texts may be blanked through applyTrialLogo; customLogoEnabled then reads
        // stored texts, which fall back to the current array values, so stored custom texts
        // replace even blanked ones.
        if (WordBasketFragment.deleteLogoEnabled == true) {
            // 按剩余次数去除Logo
            applyTrialLogo(strLogo, userId, useTimes, totalTimes);
        }

        if (WordBasketFragment.customLogoEnabled == true) {
            String StrTopLogo = tabPrefs.getString("StrTopLogo", strLogo[0]);
            String StrBottomLogo = tabPrefs.getString("StrBottomLogo", strLogo[1]);

            setLogos(strLogo, StrTopLogo, StrBottomLogo);
        }

        paperText = strLogo[0] + longPadding + paperData.title.replaceAll(".pdf", "") +"\n";

        // Lines hold at most lineCharNum characters, counting the 10-space padding and the 4-space
        // gap before each further word. Under each line of words comes an underscore line with
        // word length * 6/7 underscores per word, using integer division, so 7 letters give 6 and
        // 3 letters give 2. maxBlankLines starts at 49 and loses 4 per written pair, matching that
        // pair's four newlines, but never drops below 1.
        int lineCharNum = 110, maxBlankLines = 49;
        boolean newLine = true;
        String wordsLine = "", underlineLine="";

        for (int i=0; i<wordIds.length; i++) {
            // The first word of a line is taken without a length check, so a word longer than the
            // limit still gets a line of its own.
            if (newLine) {
                underlineLine = padding;
                wordsLine = padding + paperData.words[i];

                int cnt = paperData.words[i].length() * 6/7;
                for (int j=0; j<cnt; j++) {
                    underlineLine += underscore;
                }

                // When the last word opens a line, that line is written at once, since no later
                // pass would write it.
                if (i == wordIds.length-1) {
                    paperText += "\n\n";
                    paperText += wordsLine;
                    paperText += "\n\n";
                    paperText += underlineLine;

                    if (maxBlankLines > 4) maxBlankLines -= 4;
                }
                newLine = false;
            } //每行开头第一个单词
            else {
                String candidateLine = wordsLine + indent + paperData.words[i];

                if (candidateLine.length() <= lineCharNum) { //未填满，继续添加
                    wordsLine += indent + paperData.words[i];
                    int cnt = paperData.words[i].length() * 6/7;
                    String underline = "";
                    for (int j=0; j<cnt; j++) {
                        underline += underscore;
                    }
                    underlineLine += indent + underline;

                    if (i == wordIds.length-1) {
                        //最后一个单词，输出当前行
                        paperText += "\n\n";
                        paperText += wordsLine;
                        paperText += "\n\n";
                        paperText += underlineLine;

                        if (maxBlankLines > 4) maxBlankLines -= 4;
                    }
                }
                else {
                    // The word does not fit, so the line is written and i is stepped back to retry
                    // this word at the start of a fresh line. With a 104-character line, a 4-space
                    // gap and a 5-letter word make 113, which exceeds 110.
                    if (i > 0) {
                        Log.d("PinyinpaperTabFragment","Before:" +candidateLine + String.format(":%d", candidateLine.length()));
                        Log.d("PinyinpaperTabFragment","After:" +wordsLine + String.format(":%d", wordsLine.length()));
                        i--; //回溯，防止超过110个字符的单词被跳过
                        paperText += "\n\n";
                        paperText += wordsLine;
                        paperText += "\n\n";
                        paperText += underlineLine;

                        if (maxBlankLines > 4) maxBlankLines -= 4;
                        newLine = true;
                        underlineLine = "";
                    }
                    else {
                        paperText += "\n\n";
                        paperText += candidateLine;
                        paperText += "\n\n";
                        paperText += underlineLine;

                        if (maxBlankLines > 4) maxBlankLines -= 4;
                        newLine = true;
                        underlineLine = "";
                    }
                }
            }
        }

        // Adds maxBlankLines - 1 newlines to push the footer down the page; after three written
        // pairs maxBlankLines is 37, so 36 newlines are added.
        for (int i=0; i<maxBlankLines-1; i++) paperText = paperText + "\n";

        paperText = paperText + strLogo[1];

        String fontPath = "font/playfairdisplayregular.ttf";
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
        paperView.setTypeface(font);

        paperView.setText(paperText);

        return true;
    }

    public void setPaperId(int _paperID) {
        paperId = _paperID;
    }

    /**
     * Returns true only when a record is found and rendering succeeds; after an exception the flag
     * is returned as it stood at that point.
     */
    public final boolean loadPaperData() {
        boolean success = true;
        try {
            paperDb = DictationTableHelper.getInstance(getContext(), 1);
            paperDb.openReadableDatabase();
            String condition = "";
            // A paperId of zero or less picks the newest dictation by dictation_time; otherwise
            // the row with that _id is used.
            if (paperId <= 0) condition = "order by dictation_time desc limit 1 ";
            else condition = String.format("where _id='%d' ", paperId);
            paperRecords = paperDb.queryWhere(condition);
            paperDb.closeDatabase();
            if (paperRecords.size() >0) {
                DictationRecord record = paperRecords.get(0);
                dictationTime = record.dictationTime;
                paperData.dictationTime = record.dictationTime;
                paperData.title = record.paperName;
                // Keeping the record's real id makes later reloads and openAnswer use this same
                // paper rather than the newest one.
                paperId = record.id;

                wordIds = new int[record.wordsCount];
                for (int i=0; i<record.wordsCount; i++) wordIds[i] = record.wordIds[i];

                wordItems.clear();

                paperData.words = new String[wordIds.length];
                paperData.pinyins = new String[wordIds.length];
                paperData.wordIds = new int[wordIds.length];

                vocabularyDb = VocabularyTableHelper.getInstance(getContext(), 1);
                vocabularyDb.openReadable();
                // Every vocabulary row is checked against the paper's ids, so words, pinyins and
                // wordIds are filled in vocabulary-row order, not paper order. Each row fills at
                // most one slot because the inner loop breaks on its first match.
                vocabularyRecords = vocabularyDb.query("1=1");
                vocabularyDb.closeDatabase();

                if (vocabularyRecords != null && vocabularyRecords.size() >0) {
                    Log.d("PinyinpaperTabFragment", String.format("数据库VocabularyTable查询到%d条记录：", vocabularyRecords.size()));
                    int j = 0, filled = 0, len = vocabularyRecords.size();
                    for (int i = 0; i < len; i++) {
                        VocabularyWord word = vocabularyRecords.get(i);
                        if (wordIds != null) {
                            for (j = 0; j < wordIds.length; j++) {
                                if (wordIds[j] == word.id) {
                                    paperData.words[filled] = word.wordCn;
                                    paperData.pinyins[filled] = word.pinyin;
                                    paperData.wordIds[filled] = word.wordId;

                                    filled++;
                                    break;
                                }
                            }
                        }
                        else {
                            Log.d("PinyinpaperTabFragment", "mia_selectWordIdFromWordBasket or mI_tvSelectCntFromWordBasket为空！");
                            success = false;
                        }
                    }
                    for (int k = filled; k < wordIds.length; k++) {
                        paperData.words[k] = "";
                        paperData.pinyins[k] = "";
                    }
                } else {
                    success = false;
                    Log.d("PinyinpaperTabFragment", "数据库VocabularyTable查询到的记录为空");
                }

                if (success == true) {
                    success = renderPaperText();
                    if (success) wordItems.add(paperData);
                    else {
                        Toast.makeText(getActivity().getApplication(), R.string.strOpenFileFailure, Toast.LENGTH_LONG).show();
                    }
                }
            }
            else {
                success = false;
                Log.d("PinyinpaperTabFragment", "亲，您还未进行过任何默写！");
                Toast.makeText(getActivity().getApplication(), R.string.strPaperNotExist, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            Log.d("PinyinpaperTabFragment","data base access exception");
        }
        return success;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_answerButton:
                openAnswer();
                break;
            case R.id.m_closeAnswerSheet:
                SecondActivity secondActivity = (SecondActivity) getActivity();
                secondActivity.hideAllFragments(secondActivity.mFragmentManager);
                secondActivity.setTabSwitch(R.id.third_tab_img);
                break;
            default:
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
        rootView = inflater.inflate(R.layout.fragment_pinyinpaper_tab, null);
        showToast = true;

        // totalTimes is the stored total, which defaults to 100, plus UnUpdateSetPdfTimes; a UID
        // of "0" means not logged in. Both are read before initViews renders the paper.
        tabPrefs = getActivity().getSharedPreferences("Tabinfo", 0);
        useTimes = tabPrefs.getInt("setPDFUseTimes", 0);
        int setPdfTTimes = tabPrefs.getInt("setPdfTotalTimes", 100);
        totalTimes = setPdfTTimes + tabPrefs.getInt("UnUpdateSetPdfTimes", 0);
        userId = Integer.parseInt(tabPrefs.getString("UID", "0"));

        initViews();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again (e.g. after a new paper was generated): a hidden fragment gets no onResume.
        if (!hidden) initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume runs right after onCreateView on first display, so the toasts are silenced while
        // the paper is loaded and rendered a second time.
        showToast = false;
        initViews();
    }
}
