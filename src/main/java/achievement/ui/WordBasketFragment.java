/*
 * Shows the words the user has put in the basket as a grid, lets the user tick, untick, delete or
 * add them, and on submit stores the ticked word ids as a dictation record. Selection state lives
 * in three places that every handler keeps in step: a byte flag per word id, one slot per grid row
 * holding the row's word id or -1, and a ticked-row counter shown on screen. Submitting caches the
 * ticked ids; any selection change clears that cache so the next submit rebuilds it. Naming the
 * paper and the logo options are gated by usage counters in SharedPreferences, which send users
 * either to a registration page or to a payment screen. setSelectedWordBakset and
 * setmSelectWordCnt must run before the view is created, because onCreateView parses the flag
 * string and ini_WordBasket fills the row slots.
 */
package achievement.ui;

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

import com.wellarix.co.tech.zcxy.moxiepai.MemberActivity;
import com.wellarix.co.tech.zcxy.moxiepai.PayDemoActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.moxiepai.SecondActivity;
import com.wellarix.co.tech.zcxy.pub.PubGridViewZCXY;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import achievement.base.BaseFragment;
import app.database.DictationDao;
import app.database.VocabularyTableDBHelper;
import achievement.dialog.DialogHelper;
import achievement.model.DictationRecord;
import achievement.model.VocabularyWord;

/**
 * Handles every click from its own views and from the dialogs that DialogHelper opens with this
 * fragment as listener, choosing the action by view id in onClick.
 */
public class WordBasketFragment extends BaseFragment implements View.OnClickListener{
    public Button btnWordBasket;
    public View rootView;
    public ImageView ivTitleLeft;

    /**
     * Holds the flags in bracketed, comma-and-space separated form, the form Arrays.toString
     * produces. readSelectedFalse parses it in onCreateView.
     */
    public String  mstr_SelectToWordBasket ="";//1表示被选中,0表示未被选中
    /**
     * Indexed by word id, so ids must lie in 0..2500. The list of rows is rebuilt from these
     * flags, and deleting or adding a word clears or sets the word's flag.
     */
    public byte[] mia_WordOfSelectToWordBasketText = new byte[2501];//1表示选中，0表示未被选中
    public TextView tvSelectCntFromWordBasket;
    /**
     * Counts ticked rows only, which can be fewer than mSelectWordCnt rows. The submit button
     * accepts values from 1 to 60 inclusive.
     */
    public Integer mI_tvSelectCntFromWordBasket= 0;   //统计 已经存入pdf中的词语 总数 ,也包含 从高频错词中选择的词语 数量
    /**
     * One slot per grid row: the row's word id when ticked, -1 when not. Created with 10 spare
     * slots past the row count, and grown by updateWrongWordSelection when those run out.
     */
    public int[]mia_selectWordIdFromWordBasket=null;//用户在我的词库 &高频错词表中选中的词语的wordID
    public PubGridViewZCXY gv_wordBank;
    public VocabularyTableDBHelper vocabularyDB = null;
    public ArrayList<VocabularyWord> vocabularyRecordsResult;  //VocabularyTable 表查询到的记录
    public WrongWordsDialog mWrongWordAPI;
    public ImageView ivAllSelect;
    /**
     * Set from onCreate: true with no saved state, false when restoring. ini_WordBasket tests it
     * to decide whether to tick every row.
     */
    public boolean bl_isFreshStart=true;                  //是否新启动
    /**
     * Row index stored when the delete button is tapped. It is read again in the btn_confirm case
     * once the user confirms.
     */
    public int position_UserChoice;  //用户在 我的词库&高频错词 中选择的项中
    /**
     * Static, so every instance shares the one "Tabinfo" preferences file that onCreate opens.
     */
    public static SharedPreferences preferences;
    /**
     * The default name. The cancel button of the naming dialog puts it back, so a paper submitted
     * without a name is stored with this value.
     */
    public String paperName = "###";
    public AlertDialog AD_mps;
    public int setPDFNameUseTimes = 0;         //设置PDF文件名次数
    public String StrTopLogo = ""; //顶部试卷Logo内容
    public String StrBottomLogo = "";//底部试卷Logo内容
    public int uid = 0;       //用户id
    public int setPDFLogoUseTimes;    //设置PDFlogo已经使用次数
    public int setPDFLogoTotalTimes; //设置PDFlogo总共能使用的次数
    public int setPDFUseTimes; //删除PDFlogo已经使用次数
    public String productId;//产品id
    public String productName; //产品名称
    /**
     * Static and reset to false by the constructor. Both submit paths read it to decide whether to
     * validate and save the logo texts.
     */
    public static boolean logoDisplaySwitch; //是否添加自定义logo
    /**
     * Static and reset by the constructor. When true, each submission adds one to the
     * "setPDFUseTimes" counter.
     */
    public static boolean deleteLogoSwitch;  //是否删除logo
    public CheckBox checkBoxAddLogo;
    public CheckBox checkBoxDeleteLogo;
    public LinearLayout ll_logo_hint;
    public LinearLayout ll_top_logo;
    public LinearLayout ll_bottom_logo;
    public DictationDao dictationDB = null;
    /**
     * checkDictationCounts returns only UPDATE_OK or UPDATE_ERROR.
     */
    public enum UpdateResult
    {
        UPDATE_OK,          //更新完成，所有被选中的词语dictation_count全部更新
        NO_ERROR_WORD,
        UPDATE_ERROR        //更新出现异常
    }
    /**
     * Starts each new instance with no selection, no row slots, no cached submit list and both
     * static logo switches off.
     */
    public WordBasketFragment() {
        super();
        Log.d("WordBasketFragment", "WordBasketFragment()");
        mstr_SelectToWordBasket ="";
        mI_tvSelectCntFromWordBasket=0;
        for(int i=0;i<2501;i++)//50*50
        {
            mia_WordOfSelectToWordBasketText[i]=0;
        }
        mI_tvSelectCntFromWordBasket = 0;
        mia_selectWordIdFromWordBasket =null;//预设
        mia_TmpselectWordAllFromWordBasket = null;
        adapter = null;
        logoDisplaySwitch = false;
        deleteLogoSwitch = false;
    }

    /**
     *
     * 已选词语 通过gridviewbasic 显示在 WordBakset类中
     *
     */
    public ArrayList<HashMap<String,String>> words;
    /**
     * Number of rows in the basket. Deleting a row lowers it by one and adding a wrong word raises
     * it by one.
     */
    public Integer mSelectWordCnt=0;//用户已选词语的总数
    public int nameTotalTimes = 0; // 起名总次数
    public WordBasketAdapter adapter=null;  //已选词语的适配器
    /**
     * Ticked ids in row order, built by the first submit. Every tick, delete, add or select-all
     * sets it back to null so the next submit rebuilds it.
     */
    public int[] mia_TmpselectWordAllFromWordBasket=null;//提交时用户选中词语的wordID
    //*******************************************************************************************************
//初始化该界面上的控件  并给他们添加 相应的监听器提供外部函数 调用的引用
    public final void ini_WordBasket()
    {
        //高频错词按钮

        ImageView ivMemberBack = (ImageView) rootView.findViewById(R.id.iv_high_frequency_wrong_words);
        ivMemberBack.setOnClickListener(this);
        // On a fresh start every basket word begins ticked: the counter is set to the row count
        // and the slots receive the flagged ids in ascending id order. With flags at ids 3 and 7
        // and a count of 2, the slots become [3, 7, -1, ...].
        if(bl_isFreshStart)
        {
            mI_tvSelectCntFromWordBasket=mSelectWordCnt;
            //根据选中标识数组记录已选词语的wordID
            int index_WordsSelected=0;
            for (int i1 = 0; i1 < mia_WordOfSelectToWordBasketText.length; i1++)
            {
                if (mia_WordOfSelectToWordBasketText[i1] == (byte) 1 ) {
                    //获得此word的选中状态 已选中 1表示选中 0表示未选中
                    if(index_WordsSelected<mSelectWordCnt)
                    {
                        mia_selectWordIdFromWordBasket[index_WordsSelected]=i1;//保存选中的词语
                        index_WordsSelected++;
                    }
                }
            }
            // Cleared so a later resume keeps the user's ticks.
            bl_isFreshStart=false;
        }

        tvSelectCntFromWordBasket=(TextView)rootView.findViewById(R.id.tv_select_word_cnt);

        /***
         *记录全选标识
         */
        ivAllSelect = (ImageView) rootView.findViewById(R.id.iv_word_basket_all_select);
        ivAllSelect.setOnClickListener(this);

        // The select-all icon shows "yes" only when the ticked count equals the row count, and
        // "no" when nothing is ticked.
        if(mI_tvSelectCntFromWordBasket>0)
        {
            if(mI_tvSelectCntFromWordBasket.intValue()==mSelectWordCnt.intValue())
            {
                ivAllSelect.setTag("yes");
                ivAllSelect.setBackground(getResources().getDrawable(R.drawable.ckb_true));
            }
            else
            {
                ivAllSelect.setTag("no");
                ivAllSelect.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
            }

            tvSelectCntFromWordBasket.setText("合计 " + mI_tvSelectCntFromWordBasket.toString() + " 个词语（上限60）");
        }
        else
        {
            ivAllSelect.setTag("no");
            ivAllSelect.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
            tvSelectCntFromWordBasket.setText("亲，您还未选词！");
        }

        gv_wordBank = (PubGridViewZCXY) rootView.findViewById(R.id.gv_word_bank);
        //连接数据库  根据用户选中的 WordID   获取到 word 来显示
        words = new ArrayList<HashMap<String,String>>();
        //查询词语基础表，并获取相应的条目
        vocabularyDB=VocabularyTableDBHelper.getInstance(getContext(),1);
        vocabularyDB.openReadable();

        // Ascending id order matters: loadWords walks these records in the same order as the flag
        // scan, and submit looks words up here.
        final String orderString="word_id asc";    //查询 VocabularyTable 表排序方式
        vocabularyRecordsResult=vocabularyDB.queryWordsOrdered(orderString);

        // The full result stays in vocabularyRecordsResult after the database is closed.
        vocabularyDB.closeDatabase();        //关闭基础词语表

        //make a key-value-pair set
        loadWords(mia_WordOfSelectToWordBasketText,mSelectWordCnt);
        // The list is rebuilt in id order, so each tick moves to its word's new position.
        int[] tickedIds = mia_selectWordIdFromWordBasket.clone();
        Arrays.sort(tickedIds);
        // For example, with rows for ids [3, 7, 9] and slots [7, -1, 3, -1], the sorted ticked ids
        // are [-1, -1, 3, 7]. Row 0 (id 3) and row 1 (id 7) are found and kept, row 2 (id 9) gets
        // -1, and every spare slot past the rows gets -1.
        for (int p = 0; p < mia_selectWordIdFromWordBasket.length; p++) {
            int wordId = p < words.size() ? Integer.parseInt(words.get(p).get("word_id")) : -1;
            mia_selectWordIdFromWordBasket[p] = wordId >= 0 && Arrays.binarySearch(tickedIds, wordId) >= 0 ? wordId : -1;
        }
        // The adapter receives this fragment together with the shared words list, which the delete
        // and add paths later pass to updateWords.
        adapter = new WordBasketAdapter(getContext().getApplicationContext()
                , words,this) ;
        gv_wordBank.setAdapter(adapter);
        // Opened by the wrong-words icon. Created again on each call, like the adapter.
        mWrongWordAPI = new WrongWordsDialog(this);
    }

    // 获得Fragment传过来的数据 已选词语 的boolean 数组
    public void setSelectedWordBakset(String sf)
    {
        Log.d("WordBasketFragment","setMstr_SelectToWordBasket()");
        mstr_SelectToWordBasket =sf;
    }

    // 获得用户已选词语总数
    public void setmSelectWordCnt(Integer SelectWordCnt)
    {
        Log.d("WordBasketFragment","setmSelectWordCnt()");
        if(mia_selectWordIdFromWordBasket==null)
        {
            Log.d("WordBasketFragment","setmSelectWordCnt():mia_selectWordIdFromWordBasket == null");
            mSelectWordCnt = SelectWordCnt;
            mia_selectWordIdFromWordBasket=new int[mSelectWordCnt+10];//多预留10个格子
            for(int i=0;i<mSelectWordCnt+10;i++)
            {
                mia_selectWordIdFromWordBasket[i]=-1;
            }
        }
    }
    /**
     * 处理已选词语项中选中按钮和删除按钮的点击
     */

    public  void onWordItemClick(View v,int position,int wordID)
    {
        switch (v.getId())
        {
            case R.id.iv_item_words_basket_select:
                int wordID_selectByUser = wordID;     //用户选中词语的原先wordID
                if(v.getTag().toString().equals("yes")) //已经选中，需要取消
                {
                    mI_tvSelectCntFromWordBasket--;
                   mia_selectWordIdFromWordBasket[position]=-1;//取消当前pos
                    v.setTag("no");
                    v.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg ));
                    // Any change to the selection makes the cached submit list stale.
                    if(mia_TmpselectWordAllFromWordBasket != null )
                        mia_TmpselectWordAllFromWordBasket=null;
                }
                else                                      //没有被选中  需要选中
                {
                    mI_tvSelectCntFromWordBasket++;
                    mia_selectWordIdFromWordBasket[position]=wordID_selectByUser;
                    v.setTag("yes");
                    v.setBackground(getResources().getDrawable(R.drawable.ckb_true));
                    if(mia_TmpselectWordAllFromWordBasket != null )
                        mia_TmpselectWordAllFromWordBasket=null;
                }
                // Same status refresh used after every selection change: "yes" on the select-all
                // icon only when all rows are ticked, and an empty-state message at zero.
                if(mI_tvSelectCntFromWordBasket>0)
                {
                    if(mI_tvSelectCntFromWordBasket.intValue()==mSelectWordCnt.intValue())
                    {
                        ivAllSelect.setTag("yes");
                        ivAllSelect.setBackground(getResources().getDrawable(R.drawable.ckb_true));
                    }
                    else
                    {
                        ivAllSelect.setTag("no");
                        ivAllSelect.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
                    }
                    tvSelectCntFromWordBasket.setText("合计 " + mI_tvSelectCntFromWordBasket.toString() + " 个词语（上限60）");
                }
                else
                {
                    ivAllSelect.setTag("no");
                    ivAllSelect.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
                    tvSelectCntFromWordBasket.setText("亲，您还未选词！");
                }

                break;
            case R.id.tv_del_item_from_basket:
                    // Deletion finishes later, in the btn_confirm case of onClick, once the user
                    // confirms. That case reads the row from here.
                    position_UserChoice=position;//记录lv_userChoice中用户点击删除按键的当前位置
                    DialogHelper.showConfirmDialog(getContext(),"温馨提示","请确认是否删除该词？",WordBasketFragment.this,WordBasketFragment.this);
                break;
        }
    }

    /**
     * 方法： 把选中标识字符串转换成byte数组，转换成功时返回true
     * **/
    public Boolean readSelectedFalse(String sf,byte []ffl){
        Boolean bl1=false;
        int len = sf.length();
        if(len > 0)
        {
            //去掉首尾字符后按", "拆分
            String str= sf.substring(1, sf.length()-1);
            if(str.length()<=0)
            {
                return bl1;
            }
            String[] arr=str.split(", ");
            for(int i=0;i<arr.length;i++){
                ffl[i]=Byte.parseByte(arr[i]);
            }
            bl1=true;
        }
        return bl1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            Log.d("WordBasketFragment","onCreate:savedInstanceState != null");
            bl_isFreshStart = false;
            mI_tvSelectCntFromWordBasket=savedInstanceState.getInt("mI_tvSelectCntFromWordBasket");
            mia_selectWordIdFromWordBasket = savedInstanceState.getIntArray("mia_selectWordIdFromWordBasket");
            mSelectWordCnt = savedInstanceState.getInt("mSelectWordCntFromOptionlFrag");
        }else{
            Log.d("WordBasketFragment","onCreate:savedInstanceState == null");
            bl_isFreshStart = true;
        }
        preferences = getActivity().getSharedPreferences("Tabinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("UserDefine",0);//首先记录当前为不需要刷新基础词语表界面
        editor.commit();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flags must be parsed before ini_WordBasket runs, because loadWords builds the rows
        // from them. A failed parse is only logged, and the rows then come from whatever flags are
        // already set.
        rootView = inflater.inflate(R.layout.fragment_word_basket, container, false);
       Boolean bl= readSelectedFalse(mstr_SelectToWordBasket,mia_WordOfSelectToWordBasketText);
        if(!bl)
        {
            Log.d("WordBasketFragment","已选词字符串转换为字节数组异常!");
        }
        //初始化该界面上的控件  并给他们添加 相应的监听器提供外部函数 调用的引用
        ini_WordBasket();

        btnWordBasket = (Button)rootView.findViewById(R.id.btnWordbasket);
        btnWordBasket.setOnClickListener(this);
        //返回上一页面
        ivTitleLeft = (ImageView) rootView.findViewById(R.id.ivTitleLeft);
        ivTitleLeft.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int i;
        int j;
        switch (v.getId()) {
            // Confirms the delete stored in position_UserChoice. The row's slot is removed by
            // shifting later slots left, and the row count drops. For example, slots [3, -1, 9,
            // 12] with 4 rows and row 1 deleted become [3, 9, 12, -1] with 3 rows, and the ticked
            // count stays the same because row 1 held -1.
            case R.id.btn_confirm: {
                /**
                 *实现删除选中item条目
                 *
                 */
                DialogHelper.dismissDialog();
                        //被删除项已选中时更新已选词语数量统计值
                        if(mia_selectWordIdFromWordBasket[position_UserChoice]!=-1)
                                mI_tvSelectCntFromWordBasket--;
                        //更新已选WordID对应的数组
                for (int k = position_UserChoice; k < mSelectWordCnt-1; k++)//将删除item 后面的item信息 整体前移，
                {
                    mia_selectWordIdFromWordBasket[k] = mia_selectWordIdFromWordBasket[k + 1];
                }
                //最后一个word 重新赋值
                mSelectWordCnt--;
                mia_selectWordIdFromWordBasket[mSelectWordCnt] = -1;//将删除 的item条目wordID更新为-1

        //获得需要删除的WordBasket 数据源中的词语的wordID
        int id = Integer.parseInt(words.get(position_UserChoice).get("word_id"));
        mia_WordOfSelectToWordBasketText[id] = 0;
        //从数据源中删除该词语
        words.remove(position_UserChoice);
        adapter.updateWords(words);
        //更新界面上的 tvSelectCntFromWordBasket数值统计
        if (mI_tvSelectCntFromWordBasket > 0)
            tvSelectCntFromWordBasket.setText("合计 " + mI_tvSelectCntFromWordBasket.toString() + " 个词语（上限" + 60 + "）");
        else
            tvSelectCntFromWordBasket.setText("亲，您还未选词！");
        // Deleting the only unticked row leaves every remaining row ticked, so the icon switches
        // to "yes". For example, 3 rows with 2 ticked, and the unticked one deleted, gives 2 of 2.
        if (ivAllSelect.getTag().toString().equals("no")) {
                    if (ivAllSelect.getTag().toString().equals("no") && mI_tvSelectCntFromWordBasket.intValue() == mSelectWordCnt.intValue()) {
                        adapter.notifyDataSetChanged();
                        ivAllSelect.setTag("yes");
                        ivAllSelect.setBackground(getResources().getDrawable(R.drawable.ckb_true));
                    }
                }
        if (mia_TmpselectWordAllFromWordBasket != null)//需要删除用户最近一次的进入PDF转换选中的选择中项
        {
            mia_TmpselectWordAllFromWordBasket = null;
        }
            }
        break;

            case R.id.btn_cancel: {
                DialogHelper.dismissDialog();
            }
            break;
            // Opens the naming dialog only when between 1 and 60 rows are ticked; otherwise it
            // shows a toast.
            case R.id.btnWordbasket: {  //检查选词数量后弹出试卷起名对话框
                if (mI_tvSelectCntFromWordBasket <= 0)
                {
                    Toast.makeText(getActivity().getApplication(), R.string.mI_tvSelectCntFromWordBasketZero, Toast.LENGTH_LONG).show();
                } else if (mI_tvSelectCntFromWordBasket > 60) {
                    Toast.makeText(getActivity().getApplication(), R.string.mI_tvSelectCntFromWordBasketLimit, Toast.LENGTH_LONG).show();
                } else {
                    DialogHelper.showPaperNameDialog(WordBasketFragment.this.getContext(), this, this);
                }
            }
            break;

            case R.id.ivTitleLeft: {  //返回 结束当前activity界面
                getActivity().finish();
            }
            break;

            case R.id.iv_high_frequency_wrong_words: {
                mWrongWordAPI.showDialog(this.getContext());
            }
            break;

            // The allowance is the stored total (100 when absent) plus "UnUpdateSetPdfNameTimes".
            // An unregistered user (UID 0) whose use count exceeds it is sent to registration. A
            // registered user whose allowance is 0 is sent to payment with product "3". Either way
            // the case ends.
            case R.id.btn_Pinyinpaper_name_set_ok: {//确认起名，支付操作（支付页面用户选择）
                nameTotalTimes = preferences.getInt("setPdfNameTotalTimes", 100)+ preferences.getInt("UnUpdateSetPdfNameTimes", 0);
               // UID is stored as a string; a non-numeric value makes parseInt throw.
               uid = Integer.parseInt(preferences.getString("UID", "0"));
                // setPDFNameUseTimes here is the value this instance last stored, starting at 0.
                // It is reloaded from preferences only after these checks.
                if (uid == 0 && setPDFNameUseTimes > nameTotalTimes) {
                    Toast.makeText(WordBasketFragment.this.getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(WordBasketFragment.this.getActivity(), MemberActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", "https://www.vendor.example/member.php");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                } else if (uid > 0 && nameTotalTimes==0) {
                    DialogHelper.dismissDialog();
                    productId = "3";
                    productName = "拼音卷名称";
                    Toast.makeText(WordBasketFragment.this.getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(WordBasketFragment.this.getActivity(), PayDemoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ProductId", productId);
                    bundle.putString("ProductName", productName);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
                // The use is counted before the name is checked, so a rejected name still adds one
                // to "setPDFNameUseTimes".
                setPDFNameUseTimes = preferences.getInt("setPDFNameUseTimes", 0);
                setPDFNameUseTimes++;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("setPDFNameUseTimes", setPDFNameUseTimes);
                editor.commit();
                EditText mEt_pinyinpaper_name_input = (TextInputEditText) DialogHelper.getDialog().findViewById(R.id.tiet_input_paper_name);
                //获得TextInputEditText中的试卷名称
                paperName = mEt_pinyinpaper_name_input.getText().toString();
                //对输入的试卷名称进行过滤 防止出现#.~！%等特殊字符
                if (paperName==null||paperName.equals("")||paperName.contains("#") || paperName.contains(".") || paperName.contains("~") || paperName.contains("!") || paperName.contains("$")
                        || paperName.contains("%") || paperName.contains("……") || paperName.contains("&")) {
                    Toast toast = Toast.makeText(WordBasketFragment.this.getActivity(), "您输入的试卷名称不能为空或者包含#.~！%等特殊符号，请重新输入", Toast.LENGTH_SHORT);
                    // 设置Toast显示的位置setGravity
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    // 显示Toast
                    toast.show();
                    break;
                }

                //是否需要更新删除logo 使用次数
                if(deleteLogoSwitch){
                    setPDFUseTimes= preferences.getInt("setPDFUseTimes", 0);
                    setPDFUseTimes++;
                    SharedPreferences.Editor editor1 = preferences.edit();
                    editor1.putInt("setPDFUseTimes", setPDFUseTimes);
                    editor1.commit();
                }

                //是否在Logo界面 PDF文件顶部和底部Logo内容
                if(logoDisplaySwitch)
                {
                    EditText tiet_input_paper_top_logo = (TextInputEditText) DialogHelper.getDialog().findViewById(R.id.tiet_input_paper_top_logo);
                    // Two newlines are appended to the top logo before the length check, so its
                    // limit of 100 typed characters counts them.
                    StrTopLogo = tiet_input_paper_top_logo.getText().toString()+"\n"+"\n";
                    EditText tiet_input_paper_bottom_logo = (TextInputEditText) DialogHelper.getDialog().findViewById(R.id.tiet_input_paper_bottom_logo);
                    StrBottomLogo = tiet_input_paper_bottom_logo.getText().toString();
                    // A top logo of 100 typed characters becomes 102 and passes; 101 typed
                    // characters become 103 and are rejected.
                    if(StrTopLogo.length()>100+2){
                        Toast toast = Toast.makeText(getActivity(), "您输入的顶部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        // 设置Toast显示的位置setGravity
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // 显示Toast
                        toast.show();
                        break;
                    }
                    else
                    if(StrBottomLogo.length()>100){
                        Toast toast = Toast.makeText(getActivity(), "您输入的底部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        // 设置Toast显示的位置setGravity
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // 显示Toast
                        toast.show();
                        break;
                    }else
                    {
                        // When both texts fit, one logo use is counted and both texts are saved
                        // under "StrTopLogo" and "StrBottomLogo". The fields keep the same texts,
                        // which the add-logo checkbox later puts back into the dialog.
                        setPDFLogoUseTimes= preferences.getInt("setPDFLogoUseTimes", 0);
                        setPDFLogoUseTimes++;
                        SharedPreferences.Editor editor1 = preferences.edit();
                        editor1.putInt("setPDFLogoUseTimes", setPDFLogoUseTimes);
                        editor1.commit();
                        //保存用户自定义logo
                        editor1 = preferences.edit();
                        editor1.putString("StrTopLogo", StrTopLogo);
                        editor1.putString("StrBottomLogo", StrBottomLogo);
                        editor1.commit();
                    }
                }
                //关闭对话框
                DialogHelper.dismissDialog();

                // The record is built only when no cached list exists. A second submit with no
                // selection change in between skips the insert and the count update, and only
                // switches tabs.
                if (mia_TmpselectWordAllFromWordBasket == null)//用户还未选词，需要用户提交选词
                {
                    // Sized by the counter, so the number of non -1 slots must equal the counter.
                    // The check below only logs and shows a toast; submission carries on.
                    mia_TmpselectWordAllFromWordBasket = new int[mI_tvSelectCntFromWordBasket];
                    j = 0;
                    //首先从词库首页上，获得用户所选中词语的wordID
                    for (i = 0; i < mia_selectWordIdFromWordBasket.length; i++) {
                        if (mia_selectWordIdFromWordBasket[i] != -1) {
                            mia_TmpselectWordAllFromWordBasket[j] = mia_selectWordIdFromWordBasket[i];//保存选中的词语wordID
                            j++;
                        }

                    }
                    if (j != mI_tvSelectCntFromWordBasket) {
                        Log.d("WordBasketFragment", "从mia_selectWordIdFromWordBasket筛选用户选中的WordID个数与统计值mI_tvSelectCntFromWordBasket不符！");
                        Toast.makeText(getActivity().getApplication(), R.string.WordBasketFragmentError, Toast.LENGTH_LONG).show();
                    }
                    //将选中的词语添加到听写记录表中
                    DictationRecord dr = new DictationRecord();
                    dr.wordCount = mI_tvSelectCntFromWordBasket;
                    //从词库（基础词语表）中查询选中词语的具体信息  并将其添加到 DictationRecord 表格相应的字段中
                    for (i = 0; i < mia_TmpselectWordAllFromWordBasket.length; i++) {
                        // The search only decides whether any chosen word has a nonzero
                        // userDefine, which sets "UserDefine" to 1. The id is copied into the
                        // record whether or not a match was found.
                        for (j = 0; j < vocabularyRecordsResult.size(); j++) {
                            VocabularyWord currentWord = vocabularyRecordsResult.get(j);
                            if (currentWord.wordId == mia_TmpselectWordAllFromWordBasket[i])//找到用户选中的word，
                            {
                                if(currentWord.userDefine!=0){
                                    //需要刷新基础词语表
                                    SharedPreferences.Editor editor1 = preferences.edit();
                                    editor1.putInt("UserDefine",1);//首先记录当前需要刷新基础词语表界面
                                    editor1.commit();
                                }
                                break;
                            }
                        }
                            dr.wordIds[i] = mia_TmpselectWordAllFromWordBasket[i];
                }

                    Date currentTime_2 = new Date();
                // Time is formatted in the device's default time zone as year-month-day
                // hours:minutes:seconds.
                SimpleDateFormat formatter_generatePaper = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString_generatePaper = formatter_generatePaper.format(currentTime_2);
                dr.createTime = dateString_generatePaper;
                dr.recordType = 1; //只能新生成PDF文件
                dr.paperName = paperName;  //设置试卷名称
                // The DAO is opened for writing only around this single insert and closed right
                // after.
                dictationDB = DictationDao.getInstance(getContext(), 1);
                dictationDB.openWritable();
                dictationDB.insertRecord(dr);
                dictationDB.closeDatabase();

                //更新基础词语表中相应词语的dictation_count  只要是写卷子 就得给该字段加 1  包含错词也要加1

                if (UpdateResult.UPDATE_ERROR == checkDictationCounts(dr)) {
                    Toast.makeText(getActivity().getApplication(), R.string.WordBasketFragmentUpdateDictationCountError, Toast.LENGTH_LONG).show();
                }
                }
                   //切换到相应界面

                        SecondActivity activity = (SecondActivity) getActivity();
                        activity.hideAllFragments(activity.mFragmentManager);
                        activity.setTabSwitch(R.id.btnWordbasket);
                }
                break;

            // Toggles the selection of all rows. Clearing sets the first mSelectWordCnt slots to
            // -1. Ticking fills the slots with flagged ids in ascending id order, which matches
            // the row order because rows are built in ascending id order too. For example, flags
            // at 2, 5 and 8 with 3 rows give slots [2, 5, 8].
            case R.id.iv_word_basket_all_select: {
                if (ivAllSelect.getTag().toString().equals("yes")) {
                    mI_tvSelectCntFromWordBasket = 0;
                    j = 0;
                    for (i = 0; i < mSelectWordCnt; i++) {
                        mia_selectWordIdFromWordBasket[i] = -1;
                    }
                    adapter.notifyDataSetChanged();
                    ivAllSelect.setTag("no");
                    ivAllSelect.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
                    if (mia_TmpselectWordAllFromWordBasket != null) {
                        mia_TmpselectWordAllFromWordBasket = null;
                    }
                } else {
                    mI_tvSelectCntFromWordBasket = mSelectWordCnt;
                    j = 0;//作为已选中的word的下标索引 表示字典中wordId的位置
                    for (i = 0; i < mia_WordOfSelectToWordBasketText.length; i++) {
                        // Stops at mSelectWordCnt, so extra flags do not spill into the spare
                        // slots.
                        if (mia_WordOfSelectToWordBasketText[i] == (byte) 1 && j < mSelectWordCnt) {
                            //获得此word的选中状态 已选中 1表示选中 0表示未选中
                            mia_selectWordIdFromWordBasket[j] = i;
                            j++;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    ivAllSelect.setTag("yes");
                    ivAllSelect.setBackground(getResources().getDrawable(R.drawable.ckb_true));
                }
                if (mI_tvSelectCntFromWordBasket > 0) {
                    tvSelectCntFromWordBasket.setText("合计 " + mI_tvSelectCntFromWordBasket.toString() + " 个词语（上限"+60+"）");
                } else {
                    tvSelectCntFromWordBasket.setText("亲，您还未选词！");
                }
                if (mia_TmpselectWordAllFromWordBasket != null)//需要删除用户最近一次的进入PDF转换选中的选择中项
                {
                    mia_TmpselectWordAllFromWordBasket = null;
                }
            }
            break;
            // Shows or hides the advanced settings area and flips its label. Collapsing it also
            // hides the logo hint and both logo rows and unchecks both logo boxes. The cancel row
            // is shown or hidden on each click.
            case R.id.ll_Pinyinpaper_name_set: {
                LinearLayout ll_advanced_setting = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_advanced_setting);
                LinearLayout ll_paper_name_set_ok = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_Pinyinpaper_name_set_cancel);
                TextView tv_advancedSetting=(TextView) DialogHelper.getDialog().findViewById(R.id.tv_advancedSetting);
                if (ll_advanced_setting.getVisibility() == View.GONE) {
                    ll_advanced_setting.setVisibility(View.VISIBLE);
                    tv_advancedSetting.setText("隐藏高级");
                } else {
                    ll_advanced_setting.setVisibility(View.GONE);
                    tv_advancedSetting.setText("高级设置");
                    //在实现点击取消按钮，收回高级设置区域还需要实现 LogoSetting区域的  收回 以及logo设置的两个checkBox选项全部重置
                    LinearLayout ll_logo_hint = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_logo_hint);
                    LinearLayout ll_top_logo = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_top_logo);
                    LinearLayout ll_bottom_logo = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_bottom_logo);
                    ll_logo_hint.setVisibility(View.GONE);
                    ll_top_logo.setVisibility(View.GONE);
                    ll_bottom_logo.setVisibility(View.GONE);
                    checkBoxAddLogo = (CheckBox)DialogHelper.getDialog().findViewById(R.id.checkBox_add_logo);
                    checkBoxAddLogo.setChecked(false);
                    checkBoxDeleteLogo = (CheckBox)DialogHelper.getDialog().findViewById(R.id.checkBox_delete_logo);
                    checkBoxDeleteLogo.setChecked(false);
                }
                if(ll_paper_name_set_ok.getVisibility() == View.GONE){
                    ll_paper_name_set_ok.setVisibility(View.VISIBLE);
                }else
                {
                    ll_paper_name_set_ok.setVisibility(View.GONE);
                }

                break;
            }
            // Submits with the default name "###" after closing the dialog. Unlike the confirm
            // path, a delete-logo use is counted only when the custom logo switch is off. Logo
            // validation and saving work as on the confirm path.
            case R.id.btn_Pinyinpaper_name_set_cancel: {//取消起名，使用默认试卷名称生成PDF
                //不起名，试卷名称使用默认值
                paperName = "###";
                DialogHelper.dismissDialog();
                //是否需要更新删除logo 使用次数

                if(deleteLogoSwitch){
                    setPDFUseTimes = preferences.getInt("setPDFUseTimes", 0);
                     // With both switches on, the saved counter value is written back unchanged.
                     if(!logoDisplaySwitch){
                        ++setPDFUseTimes;
                     }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("setPDFUseTimes", setPDFUseTimes);
                    editor.commit();
                }

                if(logoDisplaySwitch)
                {
                    StrTopLogo = ((TextInputEditText) DialogHelper.getDialog().findViewById(R.id.tiet_input_paper_top_logo)).getText().toString() + "\n" + "\n";
                    StrBottomLogo = ((TextInputEditText) DialogHelper.getDialog().findViewById(R.id.tiet_input_paper_bottom_logo)).getText().toString();
                    // The limit is 100+2 characters, including the two appended newlines.
                    if(StrTopLogo.length()>100+2){
                        Toast toast = Toast.makeText(getActivity(), "您输入的顶部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        // 设置Toast显示的位置setGravity
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // 显示Toast
                        toast.show();
                        // The dialog was already closed above, so this break only skips the
                        // submission.
                        break;
                    }
                    else
                    if(StrBottomLogo.length()>100){
                        Toast toast = Toast.makeText(getActivity(), "您输入的底部Logo超过100字符，请重新输入", Toast.LENGTH_SHORT);
                        // 设置Toast显示的位置setGravity
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // 显示Toast
                        toast.show();
                        break;
                    }else
                    {
                        setPDFLogoUseTimes = preferences.getInt("setPDFLogoUseTimes", 0);
                        ++setPDFLogoUseTimes;
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("setPDFLogoUseTimes", setPDFLogoUseTimes);
                        editor.commit();

                        editor = preferences.edit();
                        editor.putString("StrTopLogo", StrTopLogo);
                        editor.putString("StrBottomLogo", StrBottomLogo);
                        editor.commit();
                    }
                }
                    // Builds and stores the record exactly as the confirm path does, and only when
                    // no cached list exists.
                    if (mia_TmpselectWordAllFromWordBasket == null)//用户还未选词，需要用户提交选词
                            {

                                mia_TmpselectWordAllFromWordBasket = new int[mI_tvSelectCntFromWordBasket];
                                j=0;
                                for (i = 0; i < mia_selectWordIdFromWordBasket.length; i++)
                                {
                                    if (mia_selectWordIdFromWordBasket[i] != -1)
                                    {
                                        mia_TmpselectWordAllFromWordBasket[j] = mia_selectWordIdFromWordBasket[i];//保存选中的词语wordID
                                        j++;
                                    }
                                }
                                if (j != mI_tvSelectCntFromWordBasket)
                                {
                                    Log.d("WordBasketFragment", "从mia_selectWordIdFromWordBasket筛选用户选中的WordID个数与统计值mI_tvSelectCntFromWordBasket不符！");
                                    Toast.makeText(getActivity().getApplication(), R.string.WordBasketFragmentError, Toast.LENGTH_LONG).show();
                                }



                                //将选中的词语添加到听写记录表中
                                DictationRecord dr = new DictationRecord();
                                dr.wordCount = mI_tvSelectCntFromWordBasket;
                                //从词库（基础词语表）中查询选中词语的具体信息  并将其添加到 DictationRecord 表格相应的字段中
                                for (i = 0; i < mia_TmpselectWordAllFromWordBasket.length; i++)
                                {
                                    for (j = 0; j < vocabularyRecordsResult.size(); j++)
                                    {
                                        VocabularyWord currentWord = vocabularyRecordsResult.get(j);
                                        if (currentWord.wordId == mia_TmpselectWordAllFromWordBasket[i])//找到用户选中的word，
                                        {
                                            if(currentWord.userDefine!=0){
                                                //需要刷新基础词语表
                                                SharedPreferences.Editor editor = preferences.edit();
                                                editor.putInt("UserDefine",1);//首先记录当前需要刷新基础词语表界面
                                                editor.commit();
                                            }
                                            break;
                                        }
                                    }
                                    dr.wordIds[i] = mia_TmpselectWordAllFromWordBasket[i];
                                }
                                Date currentTime_2 = new Date();
                                SimpleDateFormat formatter_generatePaper = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String dateString_generatePaper = formatter_generatePaper.format(currentTime_2);
                                dr.createTime = dateString_generatePaper;
                                dr.recordType = 1; //只能新生成PDF文件
                                dr.paperName=paperName;  //设置试卷名称
                                dictationDB = DictationDao.getInstance(getContext(), 1);
                                dictationDB.openWritable();
                                dictationDB.insertRecord(dr);
                                dictationDB.closeDatabase();

                                //更新基础词语表中相应词语的dictation_count  只要是写卷子 就得给该字段加 1  包含错词也要加1

                                if (UpdateResult.UPDATE_ERROR == checkDictationCounts(dr))
                                {
                                    Toast.makeText(getActivity().getApplication(), R.string.WordBasketFragmentUpdateDictationCountError, Toast.LENGTH_LONG).show();
                                }
                                }
                                //跳转到听写PDF预览页面
                                SecondActivity activity = (SecondActivity) getActivity();
                                activity.hideAllFragments(activity.mFragmentManager);
                                activity.setTabSwitch(R.id.btnWordbasket);
            }
            break;
            // Closes both dialogs, then reads the product count and prices from preferences, with
            // defaults. A user with UID 0 is sent to registration. Any other user goes to payment
            // with productId and productName as the last quota check left them; both are null
            // until some check has set them.
            case R.id.btn_confirm_pay: {//支付部分的操作
                AD_mps.dismiss();
                DialogHelper.dismissDialog();
                int uid = Integer.parseInt(preferences.getString("UID", "0"));
                String VocabularyProductNumber = preferences.getString("VocabularyProductNumber", "5");
                String VocabularyProductPrice = preferences.getString("VocabularyProductPrice", "1.01");
                String VocabularyProductPriceDisc = preferences.getString("VocabularyProductPriceDisc", "1.00");
                if (uid == 0) {
                    Toast.makeText(WordBasketFragment.this.getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(WordBasketFragment.this.getActivity(), MemberActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", "https://www.vendor.example/member.php");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(WordBasketFragment.this.getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(WordBasketFragment.this.getActivity(), PayDemoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ProductId", productId);
                    bundle.putString("ProductName", productName);
                    bundle.putString("ProductNumber", VocabularyProductNumber);
                    bundle.putString("ProductPrice", VocabularyProductPrice);
                    bundle.putString("ProductDiscountPrice", VocabularyProductPriceDisc);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            break;
            case R.id.btn_cancel_pay:
            {//关闭两个对话框
             AD_mps.dismiss();
             DialogHelper.dismissDialog();
            }
            break;

            case R.id.btn_pinyin_set_name_return: {
                DialogHelper.dismissDialog();
            }
            break;
            // Ticking shows the logo fields, fills them with the last saved texts and checks the
            // logo allowance: the stored total (100 when absent) plus "UnUpdateSetPdfLogoTimes".
            // Over the allowance while unregistered leads to registration. A zero allowance while
            // registered clears the texts, closes the dialog and leads to payment for product "2".
            // Both redirects turn the switch off.
            case R.id.checkBox_add_logo: {  //Logo添加情况说明

                checkBoxAddLogo=(CheckBox)DialogHelper.getDialog().findViewById(R.id.checkBox_add_logo);
                ll_logo_hint = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_logo_hint);
                ll_top_logo = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_top_logo);
                ll_bottom_logo = (LinearLayout) DialogHelper.getDialog().findViewById(R.id.ll_bottom_logo);
                if(checkBoxAddLogo.isChecked()){
                    logoDisplaySwitch = true;
                    ll_logo_hint.setVisibility(View.VISIBLE);
                    ll_top_logo.setVisibility(View.VISIBLE);
                    ll_bottom_logo.setVisibility(View.VISIBLE);
                    EditText etTopLogo = ((TextInputEditText) DialogHelper.getDialog().findViewById(R.id.tiet_input_paper_top_logo));
                    EditText etBottomLogo = ((TextInputEditText) DialogHelper.getDialog().findViewById(R.id.tiet_input_paper_bottom_logo));
                    etTopLogo.setText(StrTopLogo);
                    etBottomLogo.setText(StrBottomLogo);
                    setPDFLogoUseTimes = preferences.getInt("setPDFLogoUseTimes", 0);
                    setPDFLogoTotalTimes = preferences.getInt("setPdfLogoTotalTimes", 100)+ preferences.getInt("UnUpdateSetPdfLogoTimes", 0);
                    uid = Integer.parseInt(preferences.getString("UID", "0"));
                   if(uid == 0 && setPDFLogoUseTimes > setPDFLogoTotalTimes)
                    {
                        logoDisplaySwitch = false;
                        //未注册用户的自定义logo次数已用完，跳转到注册页面
                        Toast.makeText(getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", "https://www.vendor.example/member.php");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }else if(uid > 0 && setPDFLogoTotalTimes==0)
                    {
                        logoDisplaySwitch = false;
                        StrTopLogo = "";
                        StrBottomLogo = "";
                        DialogHelper.dismissDialog();
                        productId = "2";
                        productName = "自定义logo";
                        Toast.makeText(WordBasketFragment.this.getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WordBasketFragment.this.getActivity(), PayDemoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("ProductName", productName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }

                }else{
                    logoDisplaySwitch = false;
                    ll_logo_hint.setVisibility(View.GONE);
                    ll_top_logo.setVisibility(View.GONE);
                    ll_bottom_logo.setVisibility(View.GONE);
                }

            }
            break;
            // The switch is set before the allowance check, and neither redirect turns it off
            // again. The allowance is the stored total (100 when absent) plus
            // "UnUpdateSetPdfTimes". Payment for product "1" starts only for a registered user
            // whose allowance is 0.
            case R.id.checkBox_delete_logo: {//PDFLogo说明
                checkBoxDeleteLogo=(CheckBox)DialogHelper.getDialog().findViewById(R.id.checkBox_delete_logo);
                if(checkBoxDeleteLogo.isChecked()){
                    deleteLogoSwitch = true;
                    setPDFUseTimes = preferences.getInt("setPDFUseTimes", 0);
                    int setPDFTotalTimes = preferences.getInt("setPdfTotalTimes", 100);
                    int setUnPDFTotalTimes = preferences.getInt("UnUpdateSetPdfTimes", 0);
                    int uid = Integer.parseInt(preferences.getString("UID", "0"));
                    //判断是否需要注册或启动支付
                    if(uid == 0 && setPDFUseTimes > setPDFTotalTimes+setUnPDFTotalTimes)
                    {
                        Toast.makeText(getActivity(), "跳转到注册页面", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", "https://www.vendor.example/member.php");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }else if(uid > 0 && setPDFTotalTimes+setUnPDFTotalTimes==0)
                    {
                        productId = "1";
                        productName = "删除logo";
                        Toast.makeText(WordBasketFragment.this.getActivity(), "启动支付接口", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WordBasketFragment.this.getActivity(), PayDemoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("ProductName", productName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }else{
                    deleteLogoSwitch = false;
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("WordBasketFragment","onResume()");
        ini_WordBasket();
        DialogHelper.dismissDialog();
    }

    //根据选中标识数组，从查询结果中取出已选词语
    public final void loadWords(byte[]ffl,int select_cnt) {
        words.clear();//清理历史
        int []templ=new int [select_cnt];
        int index=0;
        for(int i=0;i<ffl.length;i++)
        {
            if(ffl[i]==1&&index<select_cnt)//表示获得当前选中项
            {
                templ[index]=i;
                index++;
            }
        }
        if(vocabularyRecordsResult!=null&&vocabularyRecordsResult.size()>0){
            Log.d("WordBasketFragment", String.format("数据库VocabularyTable查询到%d条记录：",vocabularyRecordsResult.size()));
            int pos=0;
            for (int idx = 0; idx< vocabularyRecordsResult.size(); idx++){
                VocabularyWord currentWord = vocabularyRecordsResult.get(idx);
                if(pos<select_cnt&&currentWord.wordId==templ[pos])//找到ffl==1时候的word
                {
                    // Every value in a row map is a string, under the keys "word_id", "dictation",
                    // "errorCount" and "word". Other methods read "word_id" back with parseInt.
                    HashMap<String,String> map = new HashMap<String,String>();
                    String abs_word_id=Integer.valueOf(currentWord.wordId).toString();  //将wordID转换为String
                    map.put("word_id",abs_word_id);
                    abs_word_id=Integer.valueOf(currentWord.dictationCount).toString();   //将dictation转换为String
                    map.put("dictation",abs_word_id);
                    abs_word_id=Integer.valueOf(currentWord.errorCount).toString();   //将error_cnt转换为String
                    map.put("errorCount",abs_word_id);
                    abs_word_id=currentWord.word;
                    map.put("word",abs_word_id);
                    words.add(pos, map);
                    pos++;
                }
            }
        }else{
            Log.d("WordBasketFragment", "数据库VocabularyTable查询到的记录为空");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("WordBasketFragment","onSaveInstanceState");
        //保存相关数据
        outState.putInt("mI_tvSelectCntFromWordBasket",mI_tvSelectCntFromWordBasket);
        outState.putIntArray("mia_selectWordIdFromWordBasket",mia_selectWordIdFromWordBasket);
        outState.putInt("mSelectWordCntFromOptionlFrag", mSelectWordCnt);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Looks for the row whose "word_id" matches the given word. When found, the row is ticked or
     * unticked, the counter is adjusted without going below zero, and the status and grid are
     * refreshed. When no row matches, the word is appended as a new ticked row whatever isSelected
     * says.
     */
    public void updateWrongWordSelection(HashMap<String,String> wordSelected,boolean isSelected){

        HashMap<String,String> abs_word=null;
        int found=0;
        int size=words.size();
        int wordIDFromWBasket;
        // The map must carry a numeric "word_id", just like the rows that loadWords builds.
        int wordID = Integer.parseInt(wordSelected.get("word_id"));//被修改的wordID
        for(int i1=0;i1<size;i1++){
            abs_word=words.get(i1);
            wordIDFromWBasket = Integer.parseInt(abs_word.get("word_id"));
            if(wordIDFromWBasket!=wordID)
                continue;
            else            //找到需要更新的item
            {
                //更新 选词词语ID 集合:mia_selectWordIdFromWordBasket
                if(isSelected)  //选中
                {
                    mia_selectWordIdFromWordBasket[i1]=wordID;
                    mI_tvSelectCntFromWordBasket++;
                }
                else//取消选中
                {
                    mia_selectWordIdFromWordBasket[i1]=-1;
                    if(mI_tvSelectCntFromWordBasket>0)
                        mI_tvSelectCntFromWordBasket--;
                    else
                        Log.d("WordBasketFragment","高频错词列表元素取消时选词筐被选中的总计数更新异常！");
                }
                if(mI_tvSelectCntFromWordBasket>0)
                {   //如果所有词语都被选中，则全选为Yes状态
                    if(mI_tvSelectCntFromWordBasket.intValue()==mSelectWordCnt.intValue())
                    {
                        ivAllSelect.setTag("yes");
                        ivAllSelect.setBackground(getResources().getDrawable(R.drawable.ckb_true));
                    }
                    else
                    {
                        ivAllSelect.setTag("no");
                        ivAllSelect.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
                    }
                    tvSelectCntFromWordBasket.setText("合计 " + mI_tvSelectCntFromWordBasket.toString() + " 个词语（上限60）");
                }
                else    //全部未选中，则全选为未选中状态
                {
                    ivAllSelect.setTag("no");
                    ivAllSelect.setBackground(getResources().getDrawable(R.drawable.shape_tv_graycircle_bg));
                    tvSelectCntFromWordBasket.setText("亲，您还未选词！");
                }
                //刷新当前控件
                adapter.notifyDataSetChanged();
                found=1;
                if(mia_TmpselectWordAllFromWordBasket != null )
                    mia_TmpselectWordAllFromWordBasket=null;//需要修改暂存中的已选词语
                break;
            }
        }
        if(found==0)    //新添加元素
        {
            // The new word takes slot mSelectWordCnt. When the spare slots run out, the array
            // grows by ten more slots, each set to -1.
            words.add(size,wordSelected);
            // For example, with 15 rows in 15 slots, the array grows to 25 slots and slots 15 to
            // 24 are set to -1 before slot 15 receives the id. With 5 rows in 15 slots, no growth
            // is needed.
            if (mSelectWordCnt >= mia_selectWordIdFromWordBasket.length) {
                int oldLen = mia_selectWordIdFromWordBasket.length;
                mia_selectWordIdFromWordBasket = Arrays.copyOf(mia_selectWordIdFromWordBasket, mSelectWordCnt + 10);
                Arrays.fill(mia_selectWordIdFromWordBasket, oldLen, mia_selectWordIdFromWordBasket.length, -1);
            }
            mia_selectWordIdFromWordBasket[mSelectWordCnt] = wordID;
            mI_tvSelectCntFromWordBasket++;
            mSelectWordCnt++;
            // The flag is set so that a later rebuild by loadWords includes this word. The row
            // count was already raised, so the word fits under the cap.
            mia_WordOfSelectToWordBasketText[wordID]=1;//选中
            adapter.updateWords(words);
            tvSelectCntFromWordBasket.setText("合计 " + mI_tvSelectCntFromWordBasket.toString() + " 个词语（上限60）");
            if(mia_TmpselectWordAllFromWordBasket != null )
                mia_TmpselectWordAllFromWordBasket=null;//需要修改暂存中的已选词语
        }
    }
    /**
     * Adds one to the dictation count of each of the first dr.wordCount ids. The first update that
     * returns 0 or less stops the loop with UPDATE_ERROR. Any exception also yields UPDATE_ERROR.
     * Ids updated before a failure keep their new counts.
     */
    public final UpdateResult checkDictationCounts(DictationRecord dr)
    {
        UpdateResult result=UpdateResult.UPDATE_OK;
        try
        {
            vocabularyDB=VocabularyTableDBHelper.getInstance(getContext(),1);
            vocabularyDB.openWritable();
            for(int i=0;i<dr.wordCount;i++)
            {
                int temp = vocabularyDB.incrementDictationCount(dr.wordIds[i]);
                if( temp<= 0){
                    result=UpdateResult.UPDATE_ERROR;
                    Log.d("WordBasketFragment","基础表中dictation_count更新异常！");
                    break;
                }
            }
            vocabularyDB.closeDatabase();
        }catch (Exception e){
            result=UpdateResult.UPDATE_ERROR;
            Log.d("WordBasketFragment", "data base access exception");
        }
        return result;
    }
}
