/*
 * Runs the achievement tab. It shows a check-in label with a running day count, a bar chart of the
 * correct rate of the last ten dictations, a sliding entrance image that opens the full history
 * screen, and a feed ad that reloads on a timer. Check-in rows come from StatisticTableDBHelper
 * and dictation rows from DictationDao, and each load opens the database, queries and closes it
 * again. initViews loads todayCheckIn before updateClockInLabel reads it. setupChart fills
 * correctRates through loadCorrectRates before buildXLabels and updateChartData read it.
 * FeedAdRefreshTask reposts itself on the fragment's Handler for as long as adVisible is true.
 */
package achievement.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.chart.custom.ChartMarkerView;
import app.chart.custom.DateAxisValueFormatter;
import app.chart.custom.YAxisValueFormatter;
import app.dictation.client.main.module.ad.AdLog;
import app.dictation.client.main.module.ad.AdManager;
import app.dictation.client.main.module.base.BaseFragment;
import app.database.DictationDao;
import app.database.StatisticTableDBHelper;
import app.dictation.client.main.module.model.CheckInRecord;
import app.dictation.client.main.module.model.DictationRecord;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.wellarix.co.tech.zcxy.moxiepai.AgreementPolicyActivity;
import com.wellarix.co.tech.zcxy.moxiepai.MainActivity;
import com.wellarix.co.tech.zcxy.moxiepai.R;
import com.wellarix.co.tech.zcxy.moxiepai.SecondActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fragment is the click listener for its own entrance and check-in views and the selection
 * listener for its chart, so onClick and onValueSelected receive both kinds of event.
 */
public class AchievementTabFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {

    private static final String TAG = "AchievementTabFragment";

    public LinearLayout answerEntranceLayout;
    public ImageView answerEntranceImage;

    public TextView dakaLabel;
    public TextView dakaTimesText;


    public StatisticTableDBHelper checkInDao;
    /**
     * Holds the last row that queryStatistics returned in loadTodayCheckIn, and stays null until a
     * load finds at least one row. clockIn changes it in place before writing it back.
     */
    public CheckInRecord todayCheckIn;
    public ArrayList<CheckInRecord> checkInRecords;

    public DictationDao dictationDao;


    public ArrayList<DictationRecord> dictationRecords;

    /**
     * Pixel widths read in initViews. animateEntrance uses their difference as the slide distance,
     * so both must be set before it runs.
     */
    public int screenWidth;
    public int entranceWidth;

    public BarChart barChart;
    /**
     * Checked and cleared in onHiddenChanged. If it is true when the fragment is shown, initViews
     * runs once more.
     */
    public boolean needsRefresh = false;
    /**
     * One bar of the chart: a rate from 0 to 1, multiplied by 100 when drawn, and a timestamp
     * string whose month and day become the x label. loadCorrectRates replaces both defaults, and
     * padding entries use 0.0 and "空".
     */
    public class DayCorrectRate
    {
        public double correctRate = 1;
        public String dateLabel = "";
    }


    /**
     * After loadCorrectRates it holds at least ten entries, newest dictation first.
     */
    public ArrayList<DayCorrectRate> correctRates;

    public Handler handler = new Handler();

    public View rootView;

    public RelativeLayout adContainer;
    /**
     * FeedAdRefreshTask reposts itself only while this is true. Hiding the fragment clears it, so
     * the chain ends after its next run.
     */
    public Boolean adVisible = false;
    public SharedPreferences prefs;
    /**
     * Read from shared preferences in onCreateView and used in the gate that decides whether the
     * chart and ad refresh start there.
     */
    public boolean agreementAccepted = false;
    /**
     * First posted 30 s after onCreateView, and posted again 5 s after each time the fragment is
     * shown.
     */
    public Runnable adRefresher;
    /**
     * One rectangle is reused for every selection, so getBarBounds writes into it instead of a new
     * object per tap.
     */
    public final RectF onValueSelectedRectF = new RectF();
    /**
     * Ten slots, one per bar. setupChart replaces them with buildXLabels output and keeps the old
     * array if that call throws.
     */
    public String[] xLabels = new String[10];

    /**
     * Only logs the selected bar's bounds, its on-screen position and the visible x range. It
     * changes no field of the fragment.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        Log.d(TAG,"onValueSelected");
        if (e == null)
            return;

        RectF bounds = onValueSelectedRectF ;

        // The cast holds because the only entries this chart receives are the BarEntry values
        // built in updateChartData.
        barChart.getBarBounds((BarEntry) e, bounds);

        // position of the centered highlighted value of the chart
        MPPointF position = barChart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + barChart.getLowestVisibleX() + ", high: "
                        + barChart.getHighestVisibleX());

        MPPointF.e(position);


    }

    /**
     * Builds one BarEntry per correct rate, reading correctRates from index 0 while placing bars
     * at x = 1..count, so the newest dictation is bar 1. Example: count 10 and a rate of 0.85 at
     * index 0 give the entry (1, 85). count must not exceed correctRates.size(), or get(j) throws.
     */
    public final void updateChartData(int count, float range) {
        ArrayList<BarEntry> values = new ArrayList<>();

        for(int i=1,j=0; i < (count + 1); i++,j++){
            float correctPercent = (float)correctRates.get(j).correctRate * 100;
            values.add(new BarEntry(i, correctPercent));
        }

        // The branch depends on whether the chart already carries data. A fresh chart, where
        // getData() is null, takes the else branch and receives a newly built BarDataSet through
        // setData.
        if (barChart.getData() != null && barChart.getData().e() > 0) {

            BarDataSet set = (BarDataSet) barChart.getData().d(0);
            set.b1(values);

            barChart.getData().s();
            barChart.s();
        }
        else{

            // The set's label is the text the chart legend shows for it.
            BarDataSet set = new BarDataSet(values, "最近10次默写正确率");

            set.V0(false);

            // 设置渐变色
            int orange1 = ContextCompat.getColor(getContext(), android.R.color.holo_orange_light);
            int blue1 = ContextCompat.getColor(getContext(), android.R.color.holo_blue_light);
            int orange2 = ContextCompat.getColor(getContext(), android.R.color.holo_orange_light);
            int green1 = ContextCompat.getColor(getContext(), android.R.color.holo_green_light);
            int red1 = ContextCompat.getColor(getContext(), android.R.color.holo_red_light);

            int blue2 = ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark);
            int purple = ContextCompat.getColor(getContext(), android.R.color.holo_purple);
            int green2 = ContextCompat.getColor(getContext(), android.R.color.holo_green_dark);
            int red2 = ContextCompat.getColor(getContext(), android.R.color.holo_red_dark);
            int orange3 = ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark);


            // Five color pairs are collected, each joining a light holo color with a dark one, and
            // the list is handed to the set.
            List<c.e.a.a.j.c_2> gradientColors = new ArrayList<>();
            gradientColors.add(new c.e.a.a.j.c_2(orange1, blue2));
            gradientColors.add(new c.e.a.a.j.c_2(blue1, purple));
            gradientColors.add(new c.e.a.a.j.c_2(orange2, green2));
            gradientColors.add(new c.e.a.a.j.c_2(green1, red2));
            gradientColors.add(new c.e.a.a.j.c_2(red1, orange3));
            // 具体柱子的颜色
            set.g1(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.t(8f);
            data.v(0.9f);
            barChart.setData(data);
        }


    }

    /**
     * Turns each timestamp into an MM/dd label from characters 5-6 and 8-9 of a yyyy-MM-dd string,
     * while padding entries keep "空". The array is fixed at ten, which matches the exactly ten
     * entries that loadCorrectRates(false) yields. A timestamp shorter than ten characters throws,
     * and setupChart catches that.
     */
    public final String [] buildXLabels(){
        String [] labels = new String[10];

        for (int i = 0; i < correctRates.size(); i++) {
            DayCorrectRate dcr = correctRates.get(i);

            if (dcr.dateLabel.equals("空")){
                labels[i] = "空";
            }
            else {
                labels[i] = "" + dcr.dateLabel.substring(5, 7) + "/" + dcr.dateLabel.substring(8, 10);
            }
        }

        return labels;
    }



    /**
     * Reloads the last ten dictations and configures the chart from scratch on each call. It runs
     * from onCreateView when the ad gate passes and from every onResume.
     */
    public final void setupChart(){
        loadCorrectRates(false);

        barChart = (BarChart) rootView.findViewById(R.id.bc_chart_correct_rate);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);



        barChart.getDescription().g(false);
        barChart.setMaxVisibleValueCount(30);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);


        DateAxisValueFormatter xAxisFormatter = new DateAxisValueFormatter(barChart);

        try
        {
            // If label building throws, the previous xLabels array stays in use and the chart is
            // still built.
            xLabels = buildXLabels() ;
        }
        catch(Exception e)
        {
            Log.d(TAG,"data base access exception");
        }

        // Always 10 here, because loadCorrectRates(false) caps the result at ten and pads it up to
        // ten. The value becomes the bar count in updateChartData.
        int xIndex = correctRates.size();
        // setLabels is static, so every DateAxisValueFormatter shares these labels, including the
        // one handed to the marker view below.
        DateAxisValueFormatter.setLabels(xLabels);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.G(false);
        xAxis.H(1f);
        xAxis.setLabelCount(10,false);
        xAxis.M(xAxisFormatter);
        xAxis.h(6f);

        // Both y axes share one formatter instance.
        YAxisValueFormatter custom = new YAxisValueFormatter();

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(10,false);
        leftAxis.f0(15);
        leftAxis.M(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.F(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.G(false);
        rightAxis.setLabelCount(10,false);
        rightAxis.f0(15);
        rightAxis.M(custom);
        rightAxis.F(0f);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.F(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.I(9f);
        l.h(9f);
        l.N(4f);
        l.J(8f);

        // The marker gets the same x formatter as the axis, so it reads the same shared labels.
        MarkerView mv = new ChartMarkerView(this.getContext(), xAxisFormatter);
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart

        // Runs after the axes are configured and uses the correctRates loaded at the start of this
        // method.
        updateChartData( xIndex,100);

        // Forces a redraw so the new data and settings appear at once.
        barChart.invalidate();
    }




    /**
     * A zero count shows "打卡". Otherwise the label depends on the time since the last check-in: 8
     * h is 3600*8*1000 = 28,800,000 ms, so a check-in 7 h ago (25,200,000 ms) shows "已打卡" and one
     * 9 h ago shows "打卡". todayCheckIn must be non-null, which initViews checks before calling
     * this.
     */
    public final void updateClockInLabel(){
        Date date =new Date();
        SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(todayCheckIn.checkInCount == 0){
            dakaLabel.setText("打卡" );
        }
        else{
            Date lastDate = null;
            try {
                // A non-zero count with no stored time leaves the label as it was.
                if(todayCheckIn.lastCheckInTime != null)
                    lastDate = simpleDateFormat.parse(todayCheckIn.lastCheckInTime);
                else
                    return;
                System.out.println("两个日期的差距："+ timeDifference(lastDate,date));
                if(timeDifference(lastDate,date) >= 3600*8*1000)
                {
                    dakaLabel.setText("打卡");
                }
                else
                {
                    dakaLabel.setText("已打卡");

                }
            }
            catch (ParseException e){
                // An unparsable stored time falls back to the check-in label and shows a date
                // error toast.
                dakaLabel.setText("打卡");
                Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateDateError, Toast.LENGTH_LONG).show();

                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only while the label reads "打卡". A first check-in sets the count to 1, and a later one
     * adds 1 if at least eight hours have passed. Each writes todayCheckIn through updateStatistic
     * and returns true only when that call reports more than zero rows. Any other label returns
     * true without writing. An update failure, a too-early tap or an unparsable time returns
     * false.
     */
    public final boolean clockIn(){
        String tvDakaLabel = dakaLabel.getText().toString();
        // result when an exception is caught; false once a failure message is being shown
        boolean resultOnException = true;
        try{
            if(tvDakaLabel.equals("打卡")){

                Date date =new Date();
                SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A zero count needs no time comparison, so the first check-in is written at once.
                if(todayCheckIn.checkInCount == 0){
                    todayCheckIn.checkInCount = 1;
                    resultOnException = false;
                    todayCheckIn.lastCheckInTime = simpleDateFormat.format(date);
                    checkInDao = StatisticTableDBHelper.getInstance(this.getContext(), 1);
                    // Open, update and close run in this order on the helper instance that
                    // getInstance returned just before.
                    checkInDao.openWritable();
                    int n = checkInDao.updateStatistic(todayCheckIn,null);
                    checkInDao.closeDatabase();
                    // Only a positive row count counts as success. The label then flips to "已打卡",
                    // so a second tap takes the warning branch further down.
                    if (n > 0) {
                        Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateOK, Toast.LENGTH_LONG).show();
                        dakaLabel.setText("已打卡" );
                        return true;
                    }else{
                        resultOnException = false;
                        Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateError, Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Date lastDate = null;
                    try {
                        lastDate = simpleDateFormat.parse(todayCheckIn.lastCheckInTime);
                        System.out.println("两个日期的差距："+ timeDifference(lastDate,date));
                        // Exactly 8 h (28,800,000 ms) already qualifies, because the test is >=.
                        if(timeDifference(lastDate,date) >= 3600*8*1000)
                        {
                            todayCheckIn.checkInCount += 1;
                            resultOnException = false;
                            todayCheckIn.lastCheckInTime = simpleDateFormat.format(date);
                            checkInDao = StatisticTableDBHelper.getInstance(this.getContext(), 1);
                            checkInDao.openWritable();
                            int n = checkInDao.updateStatistic(todayCheckIn,null);
                            checkInDao.closeDatabase();

                            if (n > 0) {
                                Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateOK, Toast.LENGTH_LONG).show();
                                dakaLabel.setText("已打卡" );
                                return true;
                            }else{
                                resultOnException = false;
                                Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateError, Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            resultOnException = false;
                            Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateWarning, Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (ParseException e){
                        resultOnException = false;
                        Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateDateError, Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }
            else {
                // Nothing is written here, yet returning true still lets onClick refresh the
                // day-count text.
                Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableDakaWarning, Toast.LENGTH_LONG).show();
                return true;
            }
        }catch (Exception e){
            Log.d(TAG,"data base access exception");
            return resultOnException;
        }

        // Reached after each path that showed a failure or warning message.
        return false;
    }

    /**
     * Milliseconds from date1 to date2, negative when date2 is earlier. An int holds at most
     * 2,147,483,647 ms, about 24.8 days, so a 30-day gap (2,592,000,000 ms) returns
     * Integer.MAX_VALUE, which still passes the eight-hour test.
     */
    public final int timeDifference(Date date1, Date date2) {
        long diff = date2.getTime() - date1.getTime();
        // clamp so that long gaps do not wrap around when narrowed to int
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, diff));
    }

    /**
     * Reads every statistic row and keeps only the last one in query order. With no rows it shows
     * a toast, returns false and leaves todayCheckIn as it was, which is null if no earlier load
     * found a row.
     */
    public final boolean loadTodayCheckIn(){
        boolean bOK = true;
        checkInDao = StatisticTableDBHelper.getInstance(this.getContext(), 1);
        checkInDao.openReadable();
        checkInRecords = checkInDao.queryStatistics();
        checkInDao.closeDatabase();

        if (checkInRecords.size() > 0) {
            // Each pass overwrites todayCheckIn, so only the final row survives the loop.
            for (int i = 0; i < checkInRecords.size(); i++) {
                todayCheckIn = checkInRecords.get(i);
            }
        }
        else{
            Log.d(TAG,"亲，打卡信息为空！");
            Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableQueryNull, Toast.LENGTH_LONG).show();
            bOK = false;
        }

        return bOK;
    }

    /**
     * Rebuilds correctRates from dictation records ordered newest first, at most ten unless all is
     * true. It then pads with placeholder entries (rate 0.0, label "空") until there are ten.
     * Example: three records give three real entries followed by seven placeholders. With no
     * records it shows a toast and returns false, but the list is still padded.
     */
    public final boolean loadCorrectRates(boolean all){
        correctRates = new ArrayList<>();

        boolean bOK = true;
        dictationDao = DictationDao.getInstance(this.getContext(), 1);
        dictationDao.openDatabase();

        // strCond goes to queryRecords unchanged, and the two modes differ only in the limit
        // clause.
        String strCond = "";
        if (all){
            strCond = "order by dictation_time desc ";
        }else{
            strCond = "order by dictation_time desc limit 10 ";
        }
        dictationRecords = dictationDao.queryRecords(strCond);
        dictationDao.closeDatabase();

        if (dictationRecords.size() > 0) {
            for (int i = 0; i < dictationRecords.size(); i++) {
                DictationRecord record = dictationRecords.get(i);
                DayCorrectRate dcr = new DayCorrectRate();
                dcr.correctRate = record.correctRate ;
                dcr.dateLabel = record.dictationTime;
                correctRates.add(dcr);
            }
        }
        else{
            Log.d(TAG,"亲，您还未进行过任何默写！");
            Toast.makeText(getActivity().getApplication(), R.string.PinyinpaperTabFragment, Toast.LENGTH_LONG).show();
            bOK = false;
        }

        // Padding keeps the chart and label array at ten slots even with few or no records. It
        // never trims, so all=true can leave more than ten.
        while(correctRates.size() < 10){
            DayCorrectRate dcr = new DayCorrectRate();
            dcr.correctRate = 0.0;
            dcr.dateLabel = "空";
            correctRates.add(dcr);
        }

        return bOK;
    }


    /**
     * Runs from onCreateView, from every onResume and, when needsRefresh is set, from
     * onHiddenChanged, so views, listeners and the check-in labels are looked up and set again
     * each time.
     */
    public final void initViews(){
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;

        answerEntranceImage = (ImageView) rootView.findViewById(R.id.ivAnswerEntrance);
        answerEntranceImage.setOnClickListener(this);

        ViewGroup.LayoutParams lp1 = answerEntranceImage.getLayoutParams();
        int entranceHeight = lp1.height;
        // This is the layout parameter width, not a measured one, and the slide distance subtracts
        // exactly this value.
        entranceWidth = lp1.width;

        animateEntrance();

        answerEntranceLayout = (LinearLayout) rootView.findViewById(R.id.llAnswerEntrance);
        answerEntranceLayout.setOnClickListener(this);

        dakaLabel = (TextView)rootView.findViewById(R.id.tvDakaLable);
        dakaLabel.setOnClickListener(this);
        dakaTimesText = (TextView)rootView.findViewById(R.id.tvDakatimes);

        loadTodayCheckIn();
        // With no check-in row loaded, the label and day-count text are left untouched.
        if (todayCheckIn == null) return;
        updateClockInLabel();

        // Builds the same day-count text that onClick builds after a successful check-in.
        String strDakaTimes = "已坚持默写打卡 " + todayCheckIn.checkInCount + " 天";
        dakaTimesText.setText(strDakaTimes);

    }

    /**
     * Slides the entrance image from x offset 0 to screenWidth - entranceWidth over 10 s, then
     * back, reversing on each of up to 1,000,000 repeats. Example: a 1080 px screen and a 200 px
     * image give an 880 px slide.
     */
    public final void animateEntrance(){
        AnimationSet mAnimationSet = new AnimationSet(true);

        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, screenWidth - entranceWidth,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);

        mTranslateAnimation.setDuration(10000);
        mTranslateAnimation.setRepeatCount(1000000);
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        mAnimationSet.addAnimation(mTranslateAnimation);
        answerEntranceImage.setAnimation(mAnimationSet);
    }



    @Override
    public void onAttach(Context context) {
        Log.i(TAG,"onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // With a null parent, layout parameters that would come from a container are not applied
        // at inflate time.
        rootView = inflater.inflate(R.layout.fragment_achievement_tab,null);

        initViews();
        // The preference file and the key share the same name, and a missing key reads as not
        // accepted.
        prefs = getActivity().getSharedPreferences( "isAgreement",  0);
        agreementAccepted = prefs.getBoolean("isAgreement",  false);

        // chart and feed ad only when the agreement is accepted or ads are enabled, and the feed ad flag is set
        if ( (agreementAccepted  || (AgreementPolicyActivity.m_isOpenAD & 0x000F) != 0) &&
                ((AgreementPolicyActivity.m_isOpenAD & 0x1000) == 0x1000) )
         {
            adVisible = true;
            setupChart();

            adContainer = (RelativeLayout) rootView.findViewById(R.id.ks_ad_container);
            adRefresher = new FeedAdRefreshTask();
            // The first ad load waits 30 s. Later loads are scheduled by the task itself.
            handler.postDelayed(adRefresher,30000);
        }

        return rootView;

    }

    @Override
    public void onDetach() {
        Log.i(TAG,"onDetach");
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        // Removes pending refresh runs so none fires after the view is torn down.
        handler.removeCallbacks(adRefresher);
        super.onDestroyView();
    }

    /**
     * Re-reads check-in and dictation data and rebuilds the chart on each resume, whether or not
     * the ad gate in onCreateView passed.
     */
    @Override
    public void onResume(){

        Log.i(TAG,"onResume");
        super.onResume();
        initViews();
        setupChart();
    }

    /**
     * Hiding only clears adVisible, so a pending refresh still runs once and then does not repost.
     * Showing sets adVisible again and restarts the chain after 5 s.
     */
    public void onHiddenChanged(boolean isHidden){
        super.onHiddenChanged(isHidden);
        if(!isHidden){
            if (needsRefresh){
                initViews();
                needsRefresh = false;
            }
            Log.d(TAG,"可见@@@@@@@@@@@SS");
        }
        if (isHidden){
            adVisible = false;
        }else{
            adVisible = true;
            // adRefresher is only created inside the gate in onCreateView. Every time the fragment
            // is shown, any pending run is removed before a new delayed run is posted, so only one
            // refresh chain runs.
            handler.removeCallbacks(adRefresher);
            handler.postDelayed(adRefresher,5000);

        }
    }

    @Override
    public void onNothingSelected(){

    }


    @Override
    public void onClick(View v) {
         switch(v.getId()){
             case R.id.ivAnswerEntrance:
             case R.id.llAnswerEntrance:
                 // Both entrance views share this case, so a tap on either opens SecondActivity
                 // with the same extra.
                 Intent intent = new Intent((MainActivity) getActivity(), SecondActivity.class);
                 Bundle bundle = new Bundle();
                 bundle.putString("fragmentName", "history_list_all_frament");
                 intent.putExtras(bundle);
                 startActivity(intent);
                 break;
             case R.id.tvDakaLable:
                 // Check-in data is reloaded from the database first, so clockIn works on the
                 // stored row. If no row exists, the tap does nothing more.
                 if(loadTodayCheckIn()) {
                     if(clockIn()){
                         String strDakaTimes = "已坚持默写打卡 " + todayCheckIn.checkInCount + " 天";
                         dakaTimesText.setText(strDakaTimes);
                     }
                 }
                 break;

         }
    }


    /**
     * Requests one feed ad of the given width for the given position id. Each non-null ad gets a
     * listener that only logs, a video play config, and a render whose view replaces the
     * container's contents. A null or empty list, a render failure or a load error leaves the
     * current ad in place.
     */
    public final void loadFeedAd(long posId, final int width ){
        KsScene scene = AdManager.sceneBuilder(posId).width(width).adNum(1).build();
        AdManager.loadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                AdLog.log("feedAd_","onFeedAdLoad");
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                for (KsFeedAd ad : adList) {
                    if (null == ad)
                        continue;
                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.log("feedAd_","onAdClicked");
                        }

                        @Override
                        public void onAdShow() {
                            AdLog.log("feedAd_","onAdShow");
                        }

                        @Override
                        public void onDislikeClicked() {
                            AdLog.log("feedAd_","onDislikeClicked");
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            AdLog.log("feedAd_","onDownloadTipsDialogDismiss");
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            AdLog.log("feedAd_","onDownloadTipsDialogShow");
                        }
                    });
                    ad.setVideoPlayConfig(
                            new KsAdVideoPlayConfig.Builder()
                                    .dataFlowAutoStart(false)//4G状态下，是否自动播放
                                    .videoAutoPlayType(1)
                                    .build()
                    );
                    ad.render(new KsFeedAd.AdRenderListener() {
                        @Override
                        public void onAdRenderSuccess(View view) {
                              // Clearing the container first keeps a single ad view in it across
                              // refreshes.
                              adContainer.removeAllViews();
                              adContainer.addView(view);
                        }

                        @Override
                        public void onAdRenderFailed(int i, String s) {
                        }
                    });

                }
            }

            @Override
            public void onError(int code, String msg) {
                AdLog.log("feedAd_","loadConfigFeedAd_onError");
                // 请求广告失败
            }
        });

    }

    /**
     * Each run loads an ad at the container's current width and posts itself again 30 s later, but
     * only while adVisible is true. Clearing adVisible therefore ends the chain after the next
     * run.
     */
    private class FeedAdRefreshTask implements Runnable{
        public void run() {
            loadFeedAd(9970000004L,adContainer.getWidth());
            if (adVisible){
                handler.postDelayed(this,30000);
            }
        }
    }


}
