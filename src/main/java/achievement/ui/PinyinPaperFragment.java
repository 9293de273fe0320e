/*
 * Loads one dictation record, lays its words out as a printable sheet and shows the sheet as a
 * one-item list with an entry to the answer page. On view creation and on every resume, initViews
 * rebinds the views and calls loadPaperData, which reads the record, fills paperInfo with the
 * matching vocabulary and calls buildPdfText to put the sheet text into pdfTempView. savePdfFile
 * draws that same TextView onto a single A4 PDF page, so buildPdfText must have run first. The top
 * and bottom logo lines are cleared or replaced using counters and strings from the "Tabinfo"
 * preferences read in onCreateView.
 */
package achievement.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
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

import com.wellarix.co.tech.zcxy.moxiepai.AnswerActivity;
import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.moxiepai.SecondActivity;

import app.dictation.core.common.main.base.BaseFragment;
import app.database.DictationDao;
import app.database.VocabularyTableDBHelper;
import app.model.DictationRecord;
import app.model.LessonPack;
import app.model.VocabularyWord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class PinyinPaperFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = "PinyinpaperTabFragment";

    public TextView answerEntranceView;
    public ImageView titleLeftView;
    /**
     * Holds the sheet being built: grade gets the dictation time, subject the PDF file name,
     * publisher the full PDF path, and unitNames, lessonNames and lessonCounts the word, meaning
     * and count for each word slot.
     */
    public LessonPack paperInfo = new LessonPack();
    public View rootView;

    /*** 拼音卷列表变量 ***/
    public ListView listView;
    public PaperListAdapter listAdapter = null;
    public ArrayList<LessonPack> paperItems;

    /**
     * Once a record is loaded, its id is stored here, so later reloads fetch that same record
     * rather than the newest one.
     */
    public Integer paperId = -1;/*拼音卷ID*/
    public DictationDao paperDatabase;/*拼音卷数据库*/
    public ArrayList<DictationRecord> paperRecords;/*从数据库中查询到的拼音卷记录*/
    public String dictationTime;/*听写时间=书写拼音卷的时间*/
    /**
     * Allocated on the first successful load only; later loads copy the record's ids into this
     * same array.
     */
    public int[] wordIds = null;

    public VocabularyTableDBHelper vocabularyTable;
    public ArrayList<VocabularyWord> vocabularyRecords;

    /*PDF文件:保存路径*/
    public final String pdfDirectory = MainApplication.getInstance().
            getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/";
    public String pdfText;
    public TextView pdfTempView;
    /**
     * Renders pdfTempView as it is currently laid out onto one page; text that does not fit is not
     * continued onto a second page.
     */
    public void savePdfFile(String file) {
        Log.d(TAG, "PrintToPDF_File()");
        PdfDocument pdfDoc = new PdfDocument();
        View content = pdfTempView;

        // 595 by 842 PDF points is an A4 page at 72 points per inch.
        int pageWidth = 595;
        int pageHeight = 842;
        int pageNum = 0;

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, ++pageNum)
                .create();
        PdfDocument.Page page = pdfDoc.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        content.draw(canvas);
        pdfDoc.finishPage(page);
        // An existing file of the same name is deleted first; otherwise the parent directories are
        // created so the stream can open.
        File filePath = new File(file);
        if (!filePath.exists()) {
            filePath.getParentFile().mkdirs();
        } else {
            filePath.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            pdfDoc.writeTo(out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        pdfDoc.close();
    }

    /* key-value*/
    public SharedPreferences tabInfoPrefs;
    public int pdfUseTimes = 0;/*已经使用的PDF文件打印份数*/
    public int uid = 0;
    public int pdfTotalTimes = 0; /*可用的PDF文件打印份数*/
    /**
     * True only for the load done from onCreateView; onResume clears it so the logo toasts are not
     * shown again on resume.
     */
    public boolean firstLoad = true;
    /*设置PDF中的上、下Logo文字*/
    public final void setLogoTexts(String[] strings, String topVal, String bottonVal) {
        strings[0] = topVal;
        strings[1] = bottonVal;
    }
    /*根据使用次数决定是否去除PDF中的Logo*/
    public final boolean applyTrialLogo(String[] strings, int local, int uid, int nTotal) {
        /*根据UID是否为0分别对两个Logo进行处理*/
        if (local == 0) {
            // buildPdfText passes the uid field as local, pdfUseTimes as uid and pdfTotalTimes as
            // nTotal. With local 0, the logos are cleared while uses do not exceed the total: 5
            // used of 100 clears them, 101 of 100 keeps them.
            if (uid > nTotal) {
                /*超过可用次数时不可以删除Logo*/
                if (firstLoad)
                    Toast.makeText(getActivity().getApplication(), R.string.PDF_DelLogoForFree, Toast.LENGTH_LONG).show();

                return false;
            } else {
                strings[0] = "";
                strings[1] = "";
            }
        } else {
            // With a nonzero local only the total matters: any positive total clears both logos
            // and, on first load, shows that total as remaining.
            if (nTotal <= 0) {
                /*可用次数已用完时不可以删除Logo*/
                if (firstLoad)
                    Toast.makeText(getActivity().getApplication(), R.string.PDF_DelLogoForFree, Toast.LENGTH_LONG).show();

                return false;
            }

            /*去除Logo*/
            strings[0] = "";
            strings[1] = "";
            if(firstLoad)
                Toast.makeText(getActivity().getApplication(), "去除试卷默写派Logo剩余" + Integer.toString(nTotal) + "次", Toast.LENGTH_LONG).show();

        }

        // The caller ignores this result; the effect comes only through the cleared array slots.
        return true;
    }
    /*跳转到答案界面*/
    public void openAnswerPage() {
            /*跳转到答案界面*/
            Intent intent = new Intent(getActivity(), AnswerActivity.class);
            /*存放日志数据*/
            Bundle bundle = new Bundle();
            // AnswerActivity receives the count and ids as strings, e.g. ids 3 and 7 arrive as "2"
            // and "[3, 7]".
            bundle.putString("m_wordCnt", Integer.toString(wordIds.length));
            bundle.putString("ma_wordID", Arrays.toString(wordIds));
            bundle.putString("mStr_dictation_time", dictationTime);
            /*paperId数据库中的接口 */
            bundle.putInt("mI_paperId", paperId);
            intent.putExtras(bundle);
            startActivity(intent);
    }
    /*组建要保存到PDF中的文本*/
    public final boolean buildPdfText() {
        // Needs paperInfo and wordIds filled by loadPaperData. Always returns true; anything that
        // throws here is caught by loadPaperData.
        String[] logoStr = new String[2];
        final String const_mStr_pdfLogo_up = "       [默写派]-专为学生设计的默写工具\n\n";
       final String const_mStr_pdfLogo_bottom ="       默写派官网地址：https://www.dictation-tool.example ";

        Log.d(TAG, "printToPDF_TextView()");

        /*标题为套卷名称，同时作为PDF文件名*/
        {
            // A record name of "###" gives a numbered default name from paperId; any other name
            // gets ".pdf" appended. publisher then gets the full path under pdfDirectory.
            if (paperInfo.subject.equals("###")) {
                paperInfo.subject = String.format("默写卷-第%d份.pdf", paperId);/*拼装文件名*/
            }
            else
                paperInfo.subject =paperInfo.subject + ".pdf";
            paperInfo.publisher = pdfDirectory + paperInfo.subject;
        }
        /*设置Logo */
        logoStr[0] = const_mStr_pdfLogo_up;
        logoStr[1] = const_mStr_pdfLogo_bottom;

        {
            /*去除Logo广告优惠*/
            if (WordBasketFragment.deleteLogoEnabled) {
                // Order matters: the trial rule may clear both logos first, then custom logos from
                // preferences replace them. The preference defaults are the current slots, so with
                // no stored custom text a cleared logo stays cleared.
                applyTrialLogo(logoStr, uid, pdfUseTimes, pdfTotalTimes);
            }
            if (WordBasketFragment.logoEnabled) {
                setLogoTexts(logoStr,
                        tabInfoPrefs.getString("StrTopLogo", logoStr[0]),
                        tabInfoPrefs.getString("StrBottomLogo", logoStr[1]));
            }
        }
        /*以下是拼装要保存到PDF中的词语*/

        /*拼接到pdfText 里面*/
        pdfText = "";
        pdfText += logoStr[0];
        // The title line is the subject without its file suffix, pushed right by a fixed run of
        // spaces.
        pdfText += "                                                                                 " + paperInfo.subject.replaceAll(".pdf", "") + "\n";
        /*一张A4纸可容纳的行数*/
        int linMaxNumer = 49;
        // zhexianxu is true when the next word starts a new row; wenzi collects a row's words and
        // kongge the matching underscore blanks.
        boolean zhexianxu = true;
        String wenzi = "", kongge = "";
        int ncompress = 1;
        for (int i = 0; i < wordIds.length; i++) {

            if(zhexianxu)
            {

                // First word of a row: both lines start with ten spaces. Each word gets length*6/7
                // underscores, rounded down, so a 4-character word gets 3 and a 1-character word
                // none.
                wenzi = "          " + paperInfo.unitNames[i];
                kongge = "          ";
                //算下划线的个数
                for (int b = 0; b < (paperInfo.unitNames[i].length() * 6 / 7); b++) {
                    kongge +="_";
                }
                // A row is written out when the last word is reached or when the next word would
                // overflow. Each written row is a blank line, the words, a blank line and the
                // blanks, and takes ncompress+3 = 4 lines from the 49-line budget while more than
                // 4 remain.
                if (i == wordIds.length - 1) {

                    pdfText += "\n\n";
                    pdfText +=wenzi;
                    pdfText += "\n\n";
                    pdfText +=kongge;
                    if(linMaxNumer > ncompress +3)
                      linMaxNumer-=(ncompress +3);
                }
                zhexianxu=false;

            }
            else {
            //先拼词语
                String wenzi1 = wenzi + "    " + paperInfo.unitNames[i];
                // Rows are capped at 110 characters, counting the spaces between words.
                if(wenzi1.length() <= 110)
                {
                    wenzi = wenzi1;

                    kongge += "    ";
                    for (int b = 0; b < (paperInfo.unitNames[i].length() * 6 / 7); b++) {
                        kongge += "_";
                    }


                    if (i == wordIds.length - 1) {
                        pdfText += "\n\n";
                        pdfText +=wenzi;
                        pdfText += "\n\n";
                        pdfText +=kongge;
                        if(linMaxNumer > ncompress+3)
                            linMaxNumer-=(ncompress+3);
                    }

                }
                else
                {
                    // On overflow the current row is written without the new word, and i is
                    // stepped back so that word opens the next row on the following pass.
                    if (i>0) {
                        Log.d(TAG, "Before:" + wenzi1 + String.format(":%d", (wenzi1.length())));
                        Log.d(TAG, "After:" + wenzi + String.format(":%d", (wenzi.length())));

                        i--;//本行已满，下一轮重新处理该词语
                    }
                    else
                        wenzi = wenzi1;

                    pdfText += "\n\n";
                    pdfText +=wenzi;
                    pdfText += "\n\n";
                    pdfText +=kongge;
                    if(linMaxNumer > ncompress+3)
                        linMaxNumer-=(ncompress+3);
                    zhexianxu = true;
                    wenzi = ""; kongge = "";
                }
            }


        }
        /*填充空行至刚好占满一页以下的行数*/
        for (int i=0;i < linMaxNumer -1;i++) {
            // Pads out the remaining budget so the bottom logo sits near the foot of the page:
            // three rows leave 49-12 = 37, so 36 newlines are added.
            pdfText += "\n";
        }
        pdfText += logoStr[1];

        /*  字体为PlayFair */
        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "font/playfairdisplayregular.ttf");
        // savePdfFile draws this view, so the text set here is what ends up in the PDF.
        pdfTempView.setTypeface(myFont);
        pdfTempView.setText(pdfText);
        return true;
    }
    /**
     * 作用：设置属性paperId的值
     * @param id
     */
    public void setPaperId(int id){

        paperId = id;
    }

    /*读取拼音卷记录及其中的词语*/
    public final boolean loadPaperData() {
        // Returns false when no record is found, no vocabulary is found, the text build fails or
        // an exception is thrown.
        boolean openReadSuccess = true;
        try {
            {
                // The record database is closed right after the query; only the first row's fields
                // are copied out.
                paperDatabase = DictationDao.getInstance(getContext(), 1);
                paperDatabase.getReadDatabase();

                // For ids of zero or less, the id filter is replaced by taking the newest record
                // by dictation time.
                String order = String.format("where _id='%d' ", paperId);

                if (paperId <=0 )
                    order = "order by dictation_time desc limit 1 ";
                paperRecords = paperDatabase.query(order);

                paperDatabase.closeDatabase();

                if (paperRecords.size() > 0) {
                    DictationRecord dr = paperRecords.get(0);
                    dictationTime = dr.dictationTime;/*听写时间=书写拼音卷的时间*/
                    paperInfo.grade = dr.dictationTime;
                    paperInfo.subject = dr.paperName;
                    paperId = dr.id;
                    if (wordIds ==null) {
                        wordIds = new int[dr.wordsCount];
                    }
                    for (int i=0;i<dr.wordsCount;i++) {
                        wordIds[i] = dr.wordIds[i];
                    }
                } else {
                    openReadSuccess = false;
                    Log.d(TAG, "亲，您还未进行过任何默写！");
                    // This toast is not gated by firstLoad, so it shows on each reload.
                    Toast.makeText(getActivity().getApplication(), R.string.PinyinpaperTabFragment, Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // The three word arrays are sized to wordIds so that buildPdfText can index them by
            // the same position.
            paperItems.clear();
            paperInfo.unitNames = new String[wordIds.length];
            paperInfo.lessonNames = new String[wordIds.length];
            paperInfo.lessonCounts = new int[wordIds.length];
            /*得到词语*/
            vocabularyTable = VocabularyTableDBHelper.getInstance(getContext(), 1);
            vocabularyTable.openReadable();
            // All vocabulary rows are read and matched against wordIds in memory, one scan of
            // wordIds per row.
            vocabularyRecords = vocabularyTable.queryWordsExact("1=1");
            vocabularyTable.closeDatabase();

            if (null != vocabularyRecords && vocabularyRecords.size() > 0) {
                Log.d(TAG, String.format("数据库VocabularyTable查询到%d条记录：", vocabularyRecords.size()));
                int ndx = 0;
                // Words fill unitNames in vocabulary-table order, not wordIds order. Ids with no
                // match leave trailing slots, which are set to empty text below.
                for (int i = 0; i < vocabularyRecords.size(); i++) {
                    VocabularyWord wd = vocabularyRecords.get(i);
                    if ( null != wordIds) {
                        for (int j=0;j<wordIds.length;j++) {
                            if (wordIds[j] == wd.wordId) {
                                paperInfo.unitNames[ndx] = wd.word;
                                paperInfo.lessonNames[ndx] = wd.meaning;
                                paperInfo.lessonCounts[ndx] = wd.count;
                                ndx++;
                                break;
                            }
                        }
                    } else {
                        Log.d(TAG, "mia_selectWordIdFromWordBasket or mI_tvSelectCntFromWordBasket为空！");
                        openReadSuccess = false;
                    }
                }
                for (int k = ndx; k < wordIds.length; k++) {
                    paperInfo.unitNames[k] = "";
                    paperInfo.lessonNames[k] = "";
                }
            } else {
                openReadSuccess = false;
                Log.d(TAG, "数据库VocabularyTable查询到的记录为空");
            }

            // Only a full read builds the text and adds paperInfo to the list; a build failure
            // gets its own toast.
            if (openReadSuccess) {
                openReadSuccess = buildPdfText();
                if (openReadSuccess) {
                    paperItems.add(paperInfo);
                } else {
                    Toast.makeText(getActivity().getApplication(), R.string.PDF_Exception, Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex) {
            // Any exception, including one from buildPdfText, becomes a false result after the
            // stack trace is printed.
            ex.printStackTrace();
            openReadSuccess = false;
            Log.d(TAG, "data base access exception");
        }
        return openReadSuccess;
    }

    public final void initViews()
    {
        // Runs on each view creation and each resume, so the data is reloaded and a new list and
        // adapter are bound every time.
        pdfTempView = (TextView) rootView.findViewById(R.id.tvPdfTemp);
        titleLeftView = (ImageView) rootView.findViewById(R.id.ivPaperTitleLeft); /*返回键*/
        titleLeftView.setOnClickListener(this);
        listView = (ListView)rootView.findViewById(R.id.lv_pinyinpaper);/*拼音卷列表*/
        paperItems = new ArrayList<LessonPack>();
        // The list adapter and the answer entrance are wired only when loading succeeds, so
        // openAnswerPage never runs without wordIds.
        if(loadPaperData()) {
            listAdapter = new PaperListAdapter(getContext().getApplicationContext(), paperItems, this);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(listAdapter);
            answerEntranceView = (TextView) rootView.findViewById(R.id.tvAnswerEntrancePinyinpaper);/*查看默写答案的入口*/
            answerEntranceView.setOnClickListener(this);
        }
    }
    public PinyinPaperFragment() {
        String pdfFile = MainApplication.getInstance().
                getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/1.pdf";
    }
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
        rootView = inflater.inflate(R.layout.fragment_pinyinpaper_tab, null);
        //TabInfo配置
        firstLoad = true;
        tabInfoPrefs = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
        pdfUseTimes = tabInfoPrefs.getInt("setPDFUseTimes", 0);/*删除PDF文件logo次数*/
        /*可用次数=赠送的免费次数+已购买次数*/
        pdfTotalTimes = tabInfoPrefs.getInt("setPdfTotalTimes", 100) + tabInfoPrefs.getInt("UnUpdateSetPdfTimes", 0);
        // UID is stored as a string; parseInt throws if it is not a decimal integer.
        uid = Integer.parseInt(tabInfoPrefs.getString("UID", "0"));

        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before the reload keeps the logo toasts from repeating, since
        // onCreateView has already loaded the view once.
        firstLoad = false;
        initViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /*使用接口OnClickListener,对控件的各种操作进行区分*/
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tvAnswerEntrancePinyinpaper:
                openAnswerPage();
                break;
            case R.id.ivPaperTitleLeft:
                // The back control needs the host activity to be a SecondActivity; it hides all
                // fragments before switching tabs.
                SecondActivity host = (SecondActivity) getActivity();
                host.hideAllFragments(host.mFragmentManager);/*先隐藏其余fragment*/
                host.setTabSwitch(R.id.ivPaperTitleLeft);
                break;
            default:
                break;
        }
    }
}
