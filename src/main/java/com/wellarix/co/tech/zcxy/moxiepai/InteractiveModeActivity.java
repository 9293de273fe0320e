/*
 * Runs the screen where a user adds a custom dictation word to a chosen lesson, or opens dictation
 * in interactive mode. Adding a word moves through up to four dialogs that are built on demand and
 * then reused: the word-and-lesson dialog, a polyphone reading picker, a pinyin confirmation, and
 * a continue-or-exit prompt. All of their buttons are routed through the single onClick switch.
 * The typed word is posted to a lookup endpoint, and the first returned row fills the per-position
 * reading options. Confirming writes the word to VocabularyTable, bumps the lesson's word count in
 * BookTable and the add counter in preferences, then posts again for audio; that audio arrives as
 * hex and is saved as an mp3 named after the new word id. Fields such as str_chinese, the four
 * Multi indexes, chosenPinyins and bookRecord carry state between these steps, so each must be set
 * by the earlier step before the later one runs.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.wellarix.co.tech.zcxy.pub.BaseActivityZCXYWithStatusBar;
import com.qq.e.comm.managers.GDTAdSdk;

import app.net.RequestParams;
import app.net.ResponseCallback;
import app.net.ResponseData;
import app.config.GradeConfig;
import app.core.LoadingDialog;
import app.db.BookTableHelper;
import app.db.VocabularyTableHelper;
import app.model.Book;
import app.model.VocabularyWord;
import app.ui.listadapter.StringSpinnerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity registers itself as the click listener of every button it wires, so each id handled
 * in onClick must belong to a view inflated by the layout or by one of the dialog builders.
 */
public class InteractiveModeActivity extends BaseActivityZCXYWithStatusBar implements  View.OnClickListener{

    public ImageView ivBack, iv_add_word,ivDelWords;
    public AlertDialog addWordDialog,confirmPinyinDialog,selectPinyinDialog, continueDialog,buyDialog;
    public Button btn_add_word_last,btn_add_word_next;
    public Button btnAddWordEnterMoxie;
    public Button btn_confirm_pinyin_last,btn_confirm_pinyin_next;
    public Button btn_add_word_exit, btn_add_word_goon;
    public Spinner spinner_add_word_lesson_num;
    /**
     * Number of lessons offered in the lesson spinner. initViews turns it into the labels "1" to
     * "27", and the selected label is parsed back into a 1-based lesson number.
     */
    public int len_spinner_add_word_lesson_num = 27;
    public Spinner spinner_select_pinyin1, spinner_select_pinyin2, spinner_select_pinyin3, spinner_select_pinyin4;
    public int len_spinner_select_pinyin1=0,len_spinner_select_pinyin2=0,len_spinner_select_pinyin3=0,len_spinner_select_pinyin4=0;
    /**
     * Both arrays are indexed by character position in the typed word, which is 0 to 3 in practice
     * because words over four characters are rejected. parseMultiIndex only accepts indexes below
     * their length of 8. chosenPinyins holds each character's reading; chosenPinyinCodes holds the
     * code of the reading picked at a polyphone position.
     */
    public String[] chosenPinyins=new String[8], chosenPinyinCodes=new String[8];
    public TextView confirm_pinyin_hint,tv_confirm_pinyin_word;
    /**
     * str_chinese is the word being added. str_chinese_audio is the same word with a bracketed
     * reading code after each polyphone character, and it is the text the audio request sends.
     */
    public String str_chinese, str_chinese_audio="";
    /**
     * Option lists for the four polyphone pickers. The pinyinCodes arrays run parallel to them, so
     * a spinner's selected row id also indexes the matching code.
     */
    public String[] lessonNumbers,pinyinOptions1,pinyinOptions2,pinyinOptions3,pinyinOptions4;
    public String[] pinyinCodes1,pinyinCodes2,pinyinCodes3,pinyinCodes4;
    public Button btn_select_duoyinzi_last,btn_select_duoyinzi_next;
    public LinearLayout ll_select_duoyinzi_34;
    public TextInputEditText tiet_add_word_word,tiet_confirm_pinyin_pinyin;
    /**
     * Rows of the latest server response. The word lookup and the audio fetch both clear and
     * refill it.
     */
    public ArrayList<HashMap<String,String>> wordMaps;
    /**
     * Character positions of up to four polyphones reported by the lookup, or -1 when absent.
     * oneMulti also acts as the flag for whether the word has any polyphone, and it decides
     * whether the picker dialog is shown.
     */
    public int oneMulti = -1, twoMulti = -1, threeMulti = -1, fourMulti = -1;
    public String TAG = "InteractiveModeActivity";
    /**
     * Last BookTable row visited by getUnitForLesson. The save step increments its lesson count
     * and writes it back.
     */
    public Book bookRecord;
    public BookTableHelper bookDb;
    public ArrayList<VocabularyWord> vocabRecords;
    public VocabularyTableHelper vocabDb;

    /**
     * Preferences file holding the dictation mode, the user id, and the word add counters that
     * gate adding.
     */
    public SharedPreferences mTabInfo;

    public MsgReceiver msgReceiver;

    /**
     * Static so the static saveAudio can show a toast; requestWordInfo sets it to the application
     * context.
     */
    public static Context mcontext;
    /**
     * View that started the current lookup, kept for the network callback and cleared in
     * onDestroy.
     */
    public static View requestView;

    /**
     * Endpoint that receives the typed word and answers with per-character pinyin, polyphone
     * positions and reading options.
     */
    public String designerInfoUrl = "http://203.0.113.10:8080/AppWebService/DesignerInfoServlet";
    /**
     * Endpoint that receives the word with its reading codes plus the confirmed pinyin, and
     * answers with hex-encoded audio.
     */
    public String audioInfoUrl = "http://203.0.113.10:8080/AppWebService/AudioInfoServlet";

    public static final int VERTICAL_VIDEO_STYLE = 41;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    //通过自定义的广播接收者作为内部类来实现接收广播
    public class MsgReceiver extends BroadcastReceiver {
        /**
         * Any broadcast matching the filter registered in onCreate closes this screen, so another
         * part of the app can dismiss it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();  // 收到广播后关闭当前页面
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 继承了Activity的onKeyDown方法
        // Back finishes the activity directly. false is returned for every key, Back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  // 表示按返回键时的操作
            finish();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive_module);
        initViews();

        // Opened before any click can arrive, because onClick reads and writes these preferences.
        mTabInfo = this.getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);

        //动态注册广播接收器
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wellarix.co.tech.zcxy.zhongbaolong.RECEIVER");
        // Registered for the lifetime of the activity and unregistered in onDestroy, so the two
        // calls must stay paired.
        registerReceiver(msgReceiver, intentFilter);

        // Both ad SDKs are initialised only when the phone-state permission is already granted;
        // nothing here requests that permission.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            GDTAdSdk.init(getApplicationContext(), "YOUR_GDT_APP_ID");

            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppName("默写派") // 在百度注册的应用名称
                    .setAppsid("YOUR_BAIDU_APP_SID")
                    .setWXAppid("YOUR_WX_APP_ID")
                    .setDialogParams(new BDDialogParams.Builder()
                            .setDlDialogType(0)
                            .setDlDialogAnimStyle(0)
                            .build())
                    .build(this);
            // init runs on the built config before the permission flags below are set.
            config.init();
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        View firstSwitchView = getLayoutInflater().inflate(R.layout.first_switch, null);

        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(getApplicationContext(), "YOUR_BAIDU_AD_PLACE_ID");
        ViewGroup viewGroup = findViewById(R.id.sdk_ads);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads BookTable each time the screen resumes, which refreshes bookRecord as a side
        // effect; the unit number is kept only in a local.
        int unit = getUnitForLesson(1);
        Log.d(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgReceiver);
        // Drops the static view reference so it does not outlive this activity.
        requestView = null;
        Log.d("msgReceiver", "onDestroy");
    }

    /**
     * Wires the header buttons and prepares the lesson labels and the option arrays. Dialog views
     * are not touched here because the dialogs are built later, in onClick.
     */
    public final void initViews() {
        iv_add_word = (ImageView) findViewById(R.id.iv_add_word);
        iv_add_word.setOnClickListener(this);
        btnAddWordEnterMoxie = (Button) findViewById(R.id.btnAddWordEnterMoxie);
        btnAddWordEnterMoxie.setOnClickListener(this);

        int i;

        lessonNumbers = new String[len_spinner_add_word_lesson_num];
        for (i = 0; i < len_spinner_add_word_lesson_num; i++) {
            // Labels are 1-based: index 0 holds "1" and index 26 holds "27".
            lessonNumbers[i] = i + 1 + "";
        }

        wordMaps = new ArrayList<HashMap<String, String>>();
        pinyinOptions1 = new String[16];
        pinyinOptions2 = new String[16];
        pinyinOptions3 = new String[16];
        pinyinOptions4 = new String[16];
        pinyinCodes1 = new String[16];
        pinyinCodes2 = new String[16];
        pinyinCodes3 = new String[16];
        pinyinCodes4 = new String[16];

        // Loads bookRecord once at start-up through the lookup's side effect.
        int unit = getUnitForLesson(1);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        ivDelWords=findViewById(R.id.iv_del_words);
        ivDelWords.setOnClickListener(this);
    }

    /**
     * 功能：根据指定lesson number 确定 unit number
     * 输入：int lessonNum
     * 输出：lesson 所在的 unit 序号，查不到时为 1
     **/
    public final int getUnitForLesson(int lessonNum){
        // Falls back to unit 1 when no record covers the lesson or the table is empty.
        int ret=1;
        //    获取对应BookTable的句柄 bookDB
        bookDb = BookTableHelper.getInstance(this, 1);
        bookDb.openReadableDatabase();
        //    查询BookTable并获取其返回结果值 bookrecords
        ArrayList<Book> bookrecords = bookDb.query("1=1");
        bookDb.closeDatabase();

        //    记录查询到的记录数
        Log.d(TAG, String.format("数据库BookTable查询到%d条记录", bookrecords.size()));

        // Every record is walked, so when several rows match, the last one decides both ret and
        // bookRecord.
        if (bookrecords != null && bookrecords.size() > 0) {
            for(int j=0;j< bookrecords.size();j++) {
                bookRecord = bookrecords.get(j);
                // Rows claiming more than 15 units are skipped and leave ret unchanged.
                if (bookRecord.unitCount > 15) {
                    Log.d(TAG, "数据库BookTable中unit_count超过最大值15错误");
                    continue;
                }
                int unitRange[] = new int[bookRecord.unitCount];
                int lessonTotal = 0;
                // Keeps a running total of lessons per unit; the first unit whose cumulative end
                // reaches the lesson number is that lesson's unit. Example: with unitLessonNums
                // {4, 5, 3} and lesson 7, unit 1 ends at 4 and 7 > 4, then unit 2 ends at 9 and 7
                // <= 9, so ret becomes 2. A lesson beyond the last total leaves ret at its
                // previous value.
                for (int i = 0; i < bookRecord.unitCount; i++) {
                    lessonTotal += bookRecord.unitLessonNums[i];
                    unitRange[i] = lessonTotal;
                    if (lessonNum <= unitRange[i]) {
                        ret = i + 1;
                        break;
                    }
                }

            }
        } else {
            Log.d(TAG, "数据库BookTable中查询到的记录为空");
        }

        return ret;
    }

    /**
     * 功能：点this对象里控件会调用的方法，实现接口 OnClickListener
     * 输入： 触发点击事件的this对象里控件对象
     * 调用： 没有手动调用 由系统触发
     **/
    @Override
    public void onClick(View v) {
        //    for循环辅助
        int i = 0;
        VocabularyWord newWord;
        // One switch handles the header buttons and every dialog button, because each dialog
        // builder registers this activity as the listener.
        switch (v.getId()) {
            case R.id.iv_add_word:
                // The first open builds all four dialogs at once, so later steps can hide any of
                // them; later opens reuse the same dialogs.
                if(addWordDialog == null){
                    buildAddWordDialog(v);
                    addWordDialog.show();
                    buildSelectPinyinDialog(v);
                    buildConfirmPinyinDialog(v);
                    buildContinueDialog(v);
                }else{
                    addWordDialog.show();
                }
                // Clearing the field and setting a fresh lesson adapter on each open discards the
                // previous entry, and the spinner's selection returns to the first lesson.
                tiet_add_word_word.setText("");   //清除dialog中的自定义后单词输入框内容
                StringSpinnerAdapter lessonNumAdapter = new StringSpinnerAdapter(this, lessonNumbers, "AudioSet");
                spinner_add_word_lesson_num.setAdapter(lessonNumAdapter);
                break;
            case R.id.btnAddWordEnterMoxie:
                // Stores the dictation mode before starting MainActivity, which the fragmentName
                // extra asks to open the enter_moxie fragment.
                SharedPreferences.Editor mTabInfoEdit = mTabInfo.edit();
                mTabInfoEdit.putString("moxieMode", "interactive");  //默写模式
                mTabInfoEdit.commit();
                Intent intent = new Intent(InteractiveModeActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fragmentName", "enter_moxie");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_add_word_exit:
                // Exit hides every dialog instead of dismissing it, so their views and field
                // references stay valid for the next add.
                addWordDialog.hide();
                confirmPinyinDialog.hide();
                selectPinyinDialog.hide();
                continueDialog.hide();
                break;
            case R.id.btn_add_word_goon:
                // Continue returns to the word dialog, hides the others and clears the input for
                // the next word.
                if(addWordDialog == null){
                    buildAddWordDialog(v);
                    addWordDialog.show();
                }else{
                    addWordDialog.show();
                }
                continueDialog.hide();
                confirmPinyinDialog.hide();
                selectPinyinDialog.hide();
                tiet_add_word_word.setText("");   //清除dialog中的自定义后单词输入框内容
                break;
            case R.id.btn_add_word_last:
                addWordDialog.hide();
                break;
            case R.id.btn_add_word_next:
                // 检查已添加词语次数是否超过可用次数
                int vocabAddTimes = mTabInfo.getInt("vocabularyAddTimes",0);
                int vocabTotalTimes = mTabInfo.getInt("vocabularyTotalTimes",100);
                int userBuyVocabTimes = mTabInfo.getInt("UnUpdateVocabularyTimes",0);
                String UIDStr = mTabInfo.getString("UID","0");
                // The id is stored as a string; "0", which is also the default, means no account.
                int UID = Integer.parseInt(UIDStr);
                // Only a user with no account who has gone strictly past the allowance is sent to
                // the member page. With 100 free and none bought, a counter of 100 still passes
                // and a counter of 101 blocks, because 101 > 100 + 0.
                if((UID==0) && (vocabAddTimes>(vocabTotalTimes+userBuyVocabTimes))){
                    Toast.makeText(InteractiveModeActivity.this, "跳转到注册页面", Toast.LENGTH_SHORT).show();
                    Intent enterMemberInfo = new Intent(this, MemberActivity.class);
                    bundle = new Bundle();
                    bundle.putString("URL", "https://www.app.example/member.php");
                    enterMemberInfo.putExtras(bundle);
                    startActivity(enterMemberInfo);
                    break;
                }
                // A signed-in user whose free plus bought total is zero is sent to payment
                // instead; any other total lets them continue.
                if((UID>0) && (userBuyVocabTimes+vocabTotalTimes == 0)){
                    Toast.makeText(InteractiveModeActivity.this, "启动支付接口", Toast.LENGTH_SHORT).show();
                    Intent enterPayInfo = new Intent(this, PayDemoActivity.class);
                    bundle = new Bundle();
                    bundle.putString("ProductId", "0");
                    enterPayInfo.putExtras(bundle);
                    startActivity(enterPayInfo);
                    break;
                }
                str_chinese = tiet_add_word_word.getText().toString();
                // An empty entry shows a centred toast and keeps the word dialog open.
                if ((str_chinese == null) || (str_chinese.equals(""))) {
                    Toast toastNoHanZi = Toast.makeText(InteractiveModeActivity.this, "您还未输入词语，请输入后继续", Toast.LENGTH_SHORT);
                    toastNoHanZi.setGravity(Gravity.CENTER, 0, 0);
                    toastNoHanZi.show();
                    break;
                }
                // Length is counted in UTF-16 chars, so up to four ordinary Chinese characters
                // pass. This bound also keeps every character position below the size of
                // chosenPinyins.
                if (str_chinese.toCharArray().length > 4) {
                    Toast toastTooLongHanZi = Toast.makeText(InteractiveModeActivity.this, "词语最长只能输入4个喔，请您重新输入", Toast.LENGTH_SHORT);
                    toastTooLongHanZi.setGravity(Gravity.CENTER, 0, 0);
                    toastTooLongHanZi.show();
                    break;
                }

                String lessonText = spinner_add_word_lesson_num.getSelectedItem().toString();
                int lessonNo;
                lessonNo = 1;
                // Labels come from lessonNumbers, so parsing normally succeeds; on a failure the
                // lesson stays 1.
                try {
                    lessonNo = Integer.parseInt(lessonText);//把字符串转换成整型
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A word that already exists in the same lesson is refused, while the same word in
                // another lesson is allowed.
                if (isWordInLesson(str_chinese, lessonNo)) {
                    Toast toastWordInLesson = Toast.makeText(InteractiveModeActivity.this, "您输入词语在本课已存在，请重新输入！", Toast.LENGTH_SHORT);
                    toastWordInLesson.setGravity(Gravity.CENTER, 0, 0);
                    toastWordInLesson.show();
                    break;
                }

                // Resets the polyphone state left from any previous word before the lookup refills
                // it.
                oneMulti = -1;
                twoMulti = -1;
                threeMulti = -1;
                fourMulti = -1;
                for (i = 0; i < 4; i++)
                    chosenPinyins[i] = null;
                // Continues asynchronously: the callback decides which dialog comes next and hides
                // the word dialog.
                requestWordInfo(str_chinese, v);

                break;
            case R.id.btn_confirm_pinyin_last:
                // Back from confirmation returns to the picker only when the word had a polyphone;
                // otherwise it returns to the word dialog.
                if(oneMulti != -1){
                    if(selectPinyinDialog == null){
                        buildSelectPinyinDialog(v);
                        selectPinyinDialog.show();
                    }else{
                        selectPinyinDialog.show();
                    }
                }else{
                    if(addWordDialog == null){
                        buildAddWordDialog(v);
                        addWordDialog.show();
                    }else{
                        addWordDialog.show();
                    }
                }
                confirmPinyinDialog.hide();
                break;
            case R.id.btn_confirm_pinyin_next:
                // The continue prompt opens before saving, so it appears even if saving fails
                // below.
                if (continueDialog == null) {
                    buildContinueDialog(v);
                    continueDialog.show();
                } else {
                    continueDialog.show();
                }
                String savedLessonText = spinner_add_word_lesson_num.getSelectedItem().toString();
                int savedLessonNo;
                savedLessonNo = 1;
                try {
                    savedLessonNo = Integer.parseInt(savedLessonText);//把字符串转换成整型
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // 新词的 word_id，数据库写入失败前未确定时为 0
                int audioWordID = 0;
                try {  // 更新数据库 BookTable、VocabularyTable
                    // Also called for its side effect, which reloads bookRecord. That record is
                    // then modified and written back, so this call must come before the increment.
                    int unitNum = getUnitForLesson(savedLessonNo);
                    // lessonWordNums is 0-based, so lesson n is stored in slot n - 1.
                    bookRecord.lessonWordNums[savedLessonNo - 1] += 1;
                    // 更新数据库
                    bookDb  = BookTableHelper.getInstance(this, 1);
                    bookDb.openWritableDatabase();
                    bookDb.update(bookRecord, "1=1");
                    bookDb.closeDatabase();

                    // The new id is one more than the current maximum word_id. Both id and wordId
                    // take it, and it also names the audio file.
                    int wordID = getMaxWordId() + 1;
                    newWord = new VocabularyWord();
                    newWord.errorCount = 0;
                    newWord.audioPath = "";
                    newWord.dictationCount = 0;
                    newWord.lessonNo = savedLessonNo;
                    // The saved pinyin is whatever the confirmation field holds, including any
                    // edits the user made.
                    newWord.pinyin = tiet_confirm_pinyin_pinyin.getText().toString();
                    newWord.wordCn = str_chinese;
                    newWord.unitNo = unitNum;
                    newWord.userDefined = 1;
                    newWord.id = wordID;
                    newWord.wordId = wordID;
                    newWord.wordLength = str_chinese.length();
                    audioWordID = wordID;
                    vocabDb = VocabularyTableHelper.getInstance(this, 1);
                    vocabDb.openWritable();
                    vocabDb.insert(newWord);
                    vocabDb.closeDatabase();

                    // The add counter is bumped only after both table writes succeed, because any
                    // exception jumps to the catch and skips this step.
                    int VocabularyAddedTimes = mTabInfo.getInt("vocabularyAddTimes", 0);
                    SharedPreferences.Editor mTabInfoEdit2 = mTabInfo.edit();
                    mTabInfoEdit2.putInt("vocabularyAddTimes",VocabularyAddedTimes+1);
                    mTabInfoEdit2.commit();
                    confirmPinyinDialog.hide();
                } catch (Exception e) {
                    Log.d(TAG, "data base access exception");
                    Toast.makeText(InteractiveModeActivity.this, "词语保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Without polyphones the audio text is just the word; with polyphones,
                // str_chinese_audio was already built by the picker step.
                if (oneMulti == -1)
                    str_chinese_audio = str_chinese;
                fetchAudioForWord(str_chinese_audio, tiet_confirm_pinyin_pinyin.getText().toString(), audioWordID);
                break;
            case R.id.btn_select_duoyinzi_last:
                if(addWordDialog == null){
                    buildAddWordDialog(v);
                    addWordDialog.show();
                }else{
                    addWordDialog.show();
                }
                selectPinyinDialog.hide();
                break;
            case R.id.btn_select_duoyinzi_next:
                if (confirmPinyinDialog == null) {
                    buildConfirmPinyinDialog(v);
                    confirmPinyinDialog.show();
                } else {
                    confirmPinyinDialog.show();
                }

                // For each polyphone, the chosen reading and its code are stored at that
                // character's position, and the spinner's row id indexes the parallel code array.
                if (oneMulti != -1) {
                    chosenPinyins[oneMulti] = spinner_select_pinyin1.getSelectedItem().toString();
                    chosenPinyinCodes[oneMulti] = pinyinCodes1[(int)spinner_select_pinyin1.getSelectedItemId()];
                }
                if (twoMulti != -1) {
                    chosenPinyins[twoMulti] = spinner_select_pinyin2.getSelectedItem().toString();
                    chosenPinyinCodes[twoMulti] = pinyinCodes2[(int)spinner_select_pinyin2.getSelectedItemId()];
                }
                if (threeMulti != -1) {
                    chosenPinyins[threeMulti] = spinner_select_pinyin3.getSelectedItem().toString();
                    chosenPinyinCodes[threeMulti]=pinyinCodes3[(int)spinner_select_pinyin3.getSelectedItemId()];
                }
                if (fourMulti != -1) {
                    chosenPinyins[fourMulti] = spinner_select_pinyin4.getSelectedItem().toString();
                    chosenPinyinCodes[fourMulti]=pinyinCodes4[(int)spinner_select_pinyin4.getSelectedItemId()];
                }

                // 构造str_chinese_audio，多音字后加上所选读音的编码
                for(i=0, str_chinese_audio="";i < str_chinese.length();i++){
                    if((oneMulti == i) || (twoMulti == i) || (threeMulti == i) || (fourMulti == i)) {
                        str_chinese_audio += str_chinese.charAt(i) + "(" + chosenPinyinCodes[i] + ")";
                    }else{
                        str_chinese_audio += str_chinese.charAt(i);
                    }
                }

                String pinyinText;
                // Joins the non-null readings in position order with a space after each, so
                // readings p0 and p1 give "p0 p1 ".
                for (i = 0, pinyinText = ""; i < str_chinese.length(); i++) {
                    if (chosenPinyins[i] != null)
                        pinyinText += chosenPinyins[i] + " ";
                }
                tiet_confirm_pinyin_pinyin.setText(pinyinText);
                tv_confirm_pinyin_word.setText(str_chinese);
                selectPinyinDialog.hide();
                break;
            // No break here, so execution continues into the ivBack case; both buttons end by
            // closing the screen.
            case R.id.btn_back:
                buyDialog.dismiss();
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_pay:  // 从购买界面点击购买首先要判断有无账号，再确定启动方式
                buyDialog.dismiss();
                UIDStr = mTabInfo.getString("UID", "0");
                UID = Integer.parseInt(UIDStr);
                String userProductNumStr = mTabInfo.getString("ProductNumber0", "5");
                String userVocabProductPriceStr = mTabInfo.getString("ProductPrice0", "1.01");
                String userVocabProductPriceDiscStr = mTabInfo.getString("ProductDiscountPrice0", "1.00");
                // Without an account the user is sent to the member page; with an account,
                // straight to payment for product 0.
                if(UID == 0){
                    Toast.makeText(InteractiveModeActivity.this, "跳转到注册页面", Toast.LENGTH_SHORT).show();
                    Intent enterMemberInfo = new Intent(this, MemberActivity.class);
                    bundle = new Bundle();
                    bundle.putString("URL", "https://www.app.example/member.php");
                    enterMemberInfo.putExtras(bundle);
                    startActivity(enterMemberInfo);
                    break;
                }else{
                    Toast.makeText(InteractiveModeActivity.this, "启动支付接口", Toast.LENGTH_SHORT).show();
                    Intent enterPayInfoPage = new Intent(this, PayDemoActivity.class);
                    bundle = new Bundle();
                    bundle.putString("ProductId", "0");
                    enterPayInfoPage.putExtras(bundle);
                    startActivity(enterPayInfoPage);
                    break;
                }
            // Custom words are removed on a separate screen.
            case R.id.iv_del_words:
                Intent enterDelWordsActivity = new Intent(this, DelCustomWordActivity.class);
                startActivity(enterDelWordsActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Reads every VocabularyTable row of the lesson and compares wordCn exactly; a null or empty
     * result counts as the word not being present.
     */
    public final boolean isWordInLesson(String word, int lessonNumber) {
        int i;
        vocabDb = VocabularyTableHelper.getInstance(this, 1);
        vocabDb.openReadable();
        // The lesson number is written into the where clause as a quoted integer.
        vocabRecords = vocabDb.queryWhere(String.format("lesson_NO='%d'", lessonNumber));
        vocabDb.closeDatabase();
        if (vocabRecords != null && vocabRecords.size() > 0) {
            for (i = 0; i < vocabRecords.size(); i++) {
                if (vocabRecords.get(i).wordCn.equals(word))
                    return true;
            }
        } else {
            Log.d(TAG, "数据库VocabularyTable查询到的记录为空");
        }

        return false;
    }

    /**
     * Returns true only when the path names an existing regular file and the delete succeeds;
     * directories and missing paths return false.
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.i("AdvertItemFrament", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                Log.i("AdvertItemFrament", "删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            Log.i("AdvertItemFrament", "删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    /**
     * Returns 1 when the query yields no rows, so the next id then becomes 2. The max(word_id)
     * value is read from the id field of the first returned row.
     */
    public final int getMaxWordId() {
        int maxWordID = 1;
        vocabDb = VocabularyTableHelper.getInstance(this, 1);
        vocabDb.openReadable();
        vocabRecords = vocabDb.queryColumnWhere("max(word_id)", "1=1");
        vocabDb.closeDatabase();
        if (vocabRecords != null && vocabRecords.size() > 0) {
            maxWordID = vocabRecords.get(0).id;
        }else{
            Log.d(TAG, "数据库VocabularyTable查询到的记录为空");
        }
        return maxWordID;
    }

    /**
     * Posts the word and returns at once. The success callback fills the options, readings and
     * Multi indexes from the first response row, then opens the next dialog; both callbacks
     * dismiss the loading dialog.
     */
    public final void requestWordInfo(String word, final View v) {
        RequestParams queryParams = new RequestParams();
        mcontext = getApplicationContext();
        requestView = v;
        try {
            // getBytes encodes with the platform default charset and the bytes are decoded as
            // UTF-8. The declared encoding exception is caught as IOException and ends the method
            // without sending anything.
            queryParams.put("hanyu",new String(word.getBytes(),"UTF-8"));
            queryParams.setTag("hanyu");
        } catch (IOException e) {
            return;
        }

        sendHttpPostRequest(designerInfoUrl, queryParams, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseData response) {
                // 关闭等待提示框
                LoadingDialog.dismissLoading();

                int i = 0;
                String pinyinText;
                // An empty response keeps the previous wordMaps, shows a toast and leaves the word
                // dialog open.
                if (response.getList().size() > 0) {
                    wordMaps.clear();
                    for (i = 0; i < response.getList().size(); i++) {
                        wordMaps.add(response.getList().get(i));
                    }
                } else {
                    Toast.makeText(InteractiveModeActivity.this, "未查询到该词语信息，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Missing or out-of-range indexes become -1 through parseMultiIndex.
                oneMulti = parseMultiIndex(wordMaps.get(0).get("oneMulti"));
                twoMulti = parseMultiIndex(wordMaps.get(0).get("twoMulti"));
                threeMulti = parseMultiIndex(wordMaps.get(0).get("threeMulti"));
                fourMulti = parseMultiIndex(wordMaps.get(0).get("fourMulti"));
                // Only slots 0 to 5 of each option and code array are filled here; slots 6 to 15
                // stay null from initViews.
                pinyinOptions1[0] = wordMaps.get(0).get("mStr_spinner_select_pinyin10");
                pinyinOptions1[1] = wordMaps.get(0).get("mStr_spinner_select_pinyin11");
                pinyinOptions1[2] = wordMaps.get(0).get("mStr_spinner_select_pinyin12");
                pinyinOptions1[3] = wordMaps.get(0).get("mStr_spinner_select_pinyin13");
                pinyinOptions1[4] = wordMaps.get(0).get("mStr_spinner_select_pinyin14");
                pinyinOptions1[5] = wordMaps.get(0).get("mStr_spinner_select_pinyin15");
                pinyinOptions2[0] = wordMaps.get(0).get("mStr_spinner_select_pinyin20");
                pinyinOptions2[1] = wordMaps.get(0).get("mStr_spinner_select_pinyin21");
                pinyinOptions2[2] = wordMaps.get(0).get("mStr_spinner_select_pinyin22");
                pinyinOptions2[3] = wordMaps.get(0).get("mStr_spinner_select_pinyin23");
                pinyinOptions2[4] = wordMaps.get(0).get("mStr_spinner_select_pinyin24");
                pinyinOptions2[5] = wordMaps.get(0).get("mStr_spinner_select_pinyin25");
                pinyinOptions3[0] = wordMaps.get(0).get("mStr_spinner_select_pinyin30");
                pinyinOptions3[1] = wordMaps.get(0).get("mStr_spinner_select_pinyin31");
                pinyinOptions3[2] = wordMaps.get(0).get("mStr_spinner_select_pinyin32");
                pinyinOptions3[3] = wordMaps.get(0).get("mStr_spinner_select_pinyin33");
                pinyinOptions3[4] = wordMaps.get(0).get("mStr_spinner_select_pinyin34");
                pinyinOptions3[5] = wordMaps.get(0).get("mStr_spinner_select_pinyin35");
                pinyinOptions4[0] = wordMaps.get(0).get("mStr_spinner_select_pinyin40");
                pinyinOptions4[1] = wordMaps.get(0).get("mStr_spinner_select_pinyin41");
                pinyinOptions4[2] = wordMaps.get(0).get("mStr_spinner_select_pinyin42");
                pinyinOptions4[3] = wordMaps.get(0).get("mStr_spinner_select_pinyin43");
                pinyinOptions4[4] = wordMaps.get(0).get("mStr_spinner_select_pinyin44");
                pinyinOptions4[5] = wordMaps.get(0).get("mStr_spinner_select_pinyin45");

                pinyinCodes1[0] =wordMaps.get(0).get("mStr_spinner_select_pinyin10_1");
                pinyinCodes1[1] =wordMaps.get(0).get("mStr_spinner_select_pinyin11_1");
                pinyinCodes1[2] =wordMaps.get(0).get("mStr_spinner_select_pinyin12_1");
                pinyinCodes1[3] =wordMaps.get(0).get("mStr_spinner_select_pinyin13_1");
                pinyinCodes1[4] =wordMaps.get(0).get("mStr_spinner_select_pinyin14_1");
                pinyinCodes1[5] =wordMaps.get(0).get("mStr_spinner_select_pinyin15_1");
                pinyinCodes2[0] =wordMaps.get(0).get("mStr_spinner_select_pinyin20_1");
                pinyinCodes2[1] =wordMaps.get(0).get("mStr_spinner_select_pinyin21_1");
                pinyinCodes2[2] =wordMaps.get(0).get("mStr_spinner_select_pinyin22_1");
                pinyinCodes2[3] =wordMaps.get(0).get("mStr_spinner_select_pinyin23_1");
                pinyinCodes2[4] =wordMaps.get(0).get("mStr_spinner_select_pinyin24_1");
                pinyinCodes2[5] =wordMaps.get(0).get("mStr_spinner_select_pinyin25_1");
                pinyinCodes3[0] =wordMaps.get(0).get("mStr_spinner_select_pinyin30_1");
                pinyinCodes3[1] =wordMaps.get(0).get("mStr_spinner_select_pinyin31_1");
                pinyinCodes3[2] =wordMaps.get(0).get("mStr_spinner_select_pinyin32_1");
                pinyinCodes3[3] =wordMaps.get(0).get("mStr_spinner_select_pinyin33_1");
                pinyinCodes3[4] =wordMaps.get(0).get("mStr_spinner_select_pinyin34_1");
                pinyinCodes3[5] =wordMaps.get(0).get("mStr_spinner_select_pinyin35_1");
                pinyinCodes4[0] =wordMaps.get(0).get("mStr_spinner_select_pinyin40_1");
                pinyinCodes4[1] =wordMaps.get(0).get("mStr_spinner_select_pinyin41_1");
                pinyinCodes4[2] =wordMaps.get(0).get("mStr_spinner_select_pinyin42_1");
                pinyinCodes4[3] =wordMaps.get(0).get("mStr_spinner_select_pinyin43_1");
                pinyinCodes4[4] =wordMaps.get(0).get("mStr_spinner_select_pinyin44_1");
                pinyinCodes4[5] =wordMaps.get(0).get("mStr_spinner_select_pinyin45_1");

                // Default reading for each character position from 0 to 3; polyphone positions are
                // overwritten later by the picker.
                chosenPinyins[0] = wordMaps.get(0).get("mStr_pinyin0");
                chosenPinyins[1] = wordMaps.get(0).get("mStr_pinyin1");
                chosenPinyins[2] = wordMaps.get(0).get("mStr_pinyin2");
                chosenPinyins[3] = wordMaps.get(0).get("mStr_pinyin3");

                // Each picker is shown only if its polyphone exists, and its adapter is rebuilt
                // with the new options.
                if (oneMulti != -1) {
                    StringSpinnerAdapter spinner_select_pinyin1_adapter = new StringSpinnerAdapter(mcontext, pinyinOptions1, "AudioSet");
                    spinner_select_pinyin1.setAdapter(spinner_select_pinyin1_adapter);
                    spinner_select_pinyin1.setVisibility(View.VISIBLE);
                } else
                    spinner_select_pinyin1.setVisibility(View.GONE);
                if (twoMulti != -1) {
                    StringSpinnerAdapter spinner_select_pinyin2_adapter = new StringSpinnerAdapter(mcontext, pinyinOptions2, "AudioSet");
                    spinner_select_pinyin2.setAdapter(spinner_select_pinyin2_adapter);
                    spinner_select_pinyin2.setVisibility(View.VISIBLE);
                } else
                    spinner_select_pinyin2.setVisibility(View.GONE);
                if (threeMulti != -1) {
                    StringSpinnerAdapter spinner_select_pinyin3_adapter = new StringSpinnerAdapter(mcontext, pinyinOptions3, "AudioSet");
                    spinner_select_pinyin3.setAdapter(spinner_select_pinyin3_adapter);
                    spinner_select_pinyin3.setVisibility(View.VISIBLE);
                } else
                    spinner_select_pinyin3.setVisibility(View.GONE);
                if (fourMulti != -1) {
                    StringSpinnerAdapter spinner_select_pinyin4_adapter = new StringSpinnerAdapter(mcontext, pinyinOptions4, "AudioSet");
                    spinner_select_pinyin4.setAdapter(spinner_select_pinyin4_adapter);
                    spinner_select_pinyin4.setVisibility(View.VISIBLE);
                } else
                    spinner_select_pinyin4.setVisibility(View.GONE);

                confirm_pinyin_hint.setText(str_chinese);

                // With a polyphone the picker comes next. Without one, the confirmation opens
                // prefilled with the readings, joined the same way as in the picker step.
                if (oneMulti != -1) {
                    if (selectPinyinDialog == null) {
                        buildSelectPinyinDialog(requestView);
                        selectPinyinDialog.show();
                    } else {
                        selectPinyinDialog.show();
                    }
                } else {
                    if (confirmPinyinDialog == null) {
                        buildConfirmPinyinDialog(requestView);
                        confirmPinyinDialog.show();
                    } else {
                        confirmPinyinDialog.show();
                    }
                    for (i = 0, pinyinText = ""; i < str_chinese.length(); i++) {
                        if (chosenPinyins[i] != null)
                            pinyinText += chosenPinyins[i] + " ";
                    }
                    tiet_confirm_pinyin_pinyin.setText(pinyinText);
                    tv_confirm_pinyin_word.setText(str_chinese);
                }
                // The word dialog is hidden only after a non-empty response.
                addWordDialog.hide();
            }

            @Override
            public void onFailure(String code, String des) {
                // 关闭等待提示框
                LoadingDialog.dismissLoading();
            }
        }, true);
    }

    /**
     * Returns the parsed position when it lies in 0 to 7, else -1; a null value also makes
     * parseInt throw NumberFormatException, so it too gives -1. Example: "2" gives 2, while "8"
     * and "x" give -1.
     */
    private int parseMultiIndex(String value) {
        try {
            int index = Integer.parseInt(value);
            if (index >= 0 && index < chosenPinyins.length) {
                return index;
            }
        } catch (NumberFormatException e) {
            Log.d(TAG, "invalid multi index: " + value);
        }
        return -1;
    }

    /**
     * Posts the marked-up word and the pinyin. On success, each response row's hex audio is
     * written to w<wordID>.mp3 under the grade folder, so with several rows the file left on disk
     * is the last one written.
     */
    public final void fetchAudioForWord(String chinese, String pinyin, final int wordID) {
        RequestParams params = new RequestParams();
        try {
            String tmpChinese = new String(chinese.getBytes(), "UTF-8");
            params.put("hanyu", tmpChinese);
            params.put("pinyin", pinyin);
            // The request tag is the re-decoded word itself.
            params.setTag(tmpChinese);
        } catch (IOException e) {
            return;
        }

        sendHttpPostRequest(audioInfoUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseData response) {
                // 关闭等待提示框
                LoadingDialog.dismissLoading();

                String audio, chinese;
                audio = "";
                chinese = "";
                if (response.getList().size() > 0) {
                    wordMaps.clear();
                    for (int i = 0; i < response.getList().size(); i++) {
                        wordMaps.add(response.getList().get(i));
                        chinese = wordMaps.get(i).get("chinese");
                        audio = wordMaps.get(i).get("audio");

                        // Example: wordID 57 gives "/w57.mp3". The leading slash lets saveAudio
                        // join it to the folder path by plain concatenation.
                        String fileName = "/w" + Integer.toString(wordID) + ".mp3"; //用于设置文件名
                        saveAudio(audio,
                                MainApplication.getInstance().getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/db_moxiepai/" + GradeConfig.gradeKey,
                                fileName);
                    }
                }
            }

            @Override
            public void onFailure(String code, String des) {
                // 关闭等待提示框
                LoadingDialog.dismissLoading();
                Toast.makeText(InteractiveModeActivity.this, "音频获取失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Creates the folder if absent, deletes any old file of the same name, then writes the decoded
     * bytes. A null or empty hex string writes nothing and shows a toast through the static
     * mcontext, so requestWordInfo must have set that context first.
     */
    public static void saveAudio(String audio, String path, String filename){
        File folder = new File(path, "");
        if (!folder.exists()) {   //判断文件夹是否存在，不存在则创建
            // mkdir creates only the last directory level, so the parent folders must already
            // exist.
            folder.mkdir();
        }
        File audioFile = new File(path + filename);
        if (!audioFile.exists()) {
            Log.i("InteractiveModeActivity", "file not exist:" + filename);
        } else {
            deleteSingleFile(path + filename);
        }

        if((audio != null) && (!audio.equals(""))) {
            // hexTobyte returns null for odd-length input or any pair that is not hex.
            byte[] audioBytes = hexTobyte(audio);
            File file = new File(path, filename);    //获取文件的路径
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(audioBytes);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            Toast toast = Toast.makeText(mcontext, "自定义词语音频文件未生成，请联系客服！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Converts pairs of hex digits to bytes after trimming. It returns null for null, empty or
     * odd-length input, or for any pair that does not parse. Example: "4f1a" gives {0x4F, 0x1A},
     * and "ff" decodes to 255, which the cast turns into -1.
     */
    public static byte[] hexTobyte(String hexString){
        if (hexString == null) return null;
        hexString = hexString.trim();
        final int length = hexString.length();
        if (length == 0 || (length % 2) == 1) return null;
        final byte[] bytes = new byte[length / 2];
        try{
            for (int i = 0; i < hexString.length(); i += 2){
                // Integer.decode with the "0X" prefix reads the pair as hex, and the narrowing
                // cast keeps the low 8 bits.
                bytes[i / 2] = (byte)Integer.decode("0X" + hexString.substring(i, i + 2)).intValue();
            }
        }catch (Exception e){
            return null;
        }
        return  bytes;
    }

    /**
     * 功能：创建添加词语的alertdialog对象addWordDialog
     * 调用：在onClick中按需调用
     **/
    public final void buildAddWordDialog(View view){
        //创建AlertDialog对象对话框
        addWordDialog = new AlertDialog.Builder(InteractiveModeActivity.this).create();
        //加载自定义view模板文件
        View addwordview = View.inflate(this, R.layout.dialog_add_word,null);
        //在加载的模版中找到控件，并进行操作
        btn_add_word_last = (Button) addwordview.findViewById(R.id.btn_add_word_last);
        // Each builder inflates a fresh layout and overwrites the stored control fields, so a
        // rebuild points those fields at the new dialog's views.
        btn_add_word_last.setOnClickListener(this);
        btn_add_word_next = (Button) addwordview.findViewById(R.id.btn_add_word_next);
        btn_add_word_next.setOnClickListener(this);
        tiet_add_word_word = (TextInputEditText) addwordview.findViewById(R.id.tiet_add_word_word);
        // The lesson spinner gets its adapter in onClick, not here.
        spinner_add_word_lesson_num = (Spinner) addwordview.findViewById(R.id.spinner_add_word_lesson_num);
        //把模板view添加到AlertDialog对象中
        addWordDialog.setView(addwordview);
    }

    /**
     * 功能：创建询问是否继续添加词语的alertdialog对象continueDialog
     * 调用：在onClick中按需调用
     **/
    public final void buildContinueDialog(View view){
        //创建AlertDialog对象对话框
        continueDialog = new AlertDialog.Builder(InteractiveModeActivity.this).create();
        //加载自定义view模板文件
        View continueView = View.inflate(this, R.layout.dialog_continue,null);
        //在加载的模版中找到控件，并进行操作
        btn_add_word_goon = (Button) continueView.findViewById(R.id.btn_add_word_goon);
        // Both buttons of the continue prompt are handled in onClick, which reuses the
        // already-built word dialog.
        btn_add_word_goon.setOnClickListener(this);
        btn_add_word_exit = (Button) continueView.findViewById(R.id.btn_add_word_exit);
        btn_add_word_exit.setOnClickListener(this);
        //把模板view添加到AlertDialog对象中
        continueDialog.setView(continueView);
    }

    /**
     * 功能：创建确认拼音的alertdialog对象confirmPinyinDialog
     * 调用：在onClick及网络回调中按需调用
     **/
    public final void buildConfirmPinyinDialog(View view){
        //创建AlertDialog对象对话框
        confirmPinyinDialog = new AlertDialog.Builder(InteractiveModeActivity.this).create();
        //加载自定义view模板文件
        View confirmpinyinview = View.inflate(this, R.layout.dialog_apply_confirm_pinyin,null);
        //在加载的模版中找到控件，并进行操作
        btn_confirm_pinyin_last = (Button) confirmpinyinview.findViewById(R.id.btn_confirm_pinyin_last);
        // Previous and next on the confirmation dialog route back through onClick; next performs
        // the save.
        btn_confirm_pinyin_last.setOnClickListener(this);
        btn_confirm_pinyin_next = (Button) confirmpinyinview.findViewById(R.id.btn_confirm_pinyin_next);
        btn_confirm_pinyin_next.setOnClickListener(this);
        // The pinyin field is editable, and its text is exactly what gets saved.
        tiet_confirm_pinyin_pinyin = (TextInputEditText) confirmpinyinview.findViewById(R.id.tiet_confirm_pinyin_pinyin);
        tv_confirm_pinyin_word = (TextView) confirmpinyinview.findViewById(R.id.tv_confirm_pinyin_word);
        //把模板view添加到AlertDialog对象中
        confirmPinyinDialog.setView(confirmpinyinview);
    }

    /**
     * 功能：创建选择多音字读音的alertdialog对象selectPinyinDialog
     * 调用：在onClick及网络回调中按需调用
     **/
    public final void buildSelectPinyinDialog(View view){
        //创建AlertDialog对象对话框
        selectPinyinDialog = new AlertDialog.Builder(InteractiveModeActivity.this).create();
        //加载自定义view模板文件
        View selectpinyinview = View.inflate(this, R.layout.dialog_select_dysz_pinyin,null);
        //在加载的模版中找到控件，并进行操作
        btn_select_duoyinzi_last = (Button) selectpinyinview.findViewById(R.id.btn_select_duoyinzi_last);
        btn_select_duoyinzi_last.setOnClickListener(this);
        btn_select_duoyinzi_next = (Button) selectpinyinview.findViewById(R.id.btn_select_duoyinzi_next);
        btn_select_duoyinzi_next.setOnClickListener(this);
        // Spinner visibility and adapters are set per word by the lookup callback, not here.
        spinner_select_pinyin1 = (Spinner) selectpinyinview.findViewById(R.id.spinner_select_pinyin1);
        spinner_select_pinyin2 = (Spinner) selectpinyinview.findViewById(R.id.spinner_select_pinyin2);
        spinner_select_pinyin3 = (Spinner) selectpinyinview.findViewById(R.id.spinner_select_pinyin3);
        spinner_select_pinyin4 = (Spinner) selectpinyinview.findViewById(R.id.spinner_select_pinyin4);
        confirm_pinyin_hint = (TextView) selectpinyinview.findViewById(R.id.confirm_pinyin_hint);
        ll_select_duoyinzi_34 = (LinearLayout) selectpinyinview.findViewById(R.id.ll_select_duoyinzi_34);
        //把模板view添加到AlertDialog对象中
        selectPinyinDialog.setView(selectpinyinview);
    }


}
