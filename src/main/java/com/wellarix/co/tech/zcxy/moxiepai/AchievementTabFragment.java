/*
 * Shows a bar chart of recent dictation accuracy and a clock-in streak counter, and can keep
 * refreshing a feed ad. initViews measures the screen, starts a sliding image animation, reads the
 * latest clock row and sets the button text and the streak. initChart loads up to ten recent
 * dictations, pads them to ten, builds date labels and passes the accuracies to updateChart. A
 * click on the clock button reloads the clock row, then punchClock stores an incremented count
 * when at least eight hours have passed since the stored timestamp. When enabled, an ad runnable
 * reposts itself every 30 seconds while the visible flag is true, and onHiddenChanged flips that
 * flag.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.wellarix.co.tech.zcxy.pub.BaseFragmentZCXY;

import app.chart.widget.ChartMarkerView;
import app.chart.widget.DateAxisFormatter;
import app.chart.widget.YAxisFormatter;
import app.db.DictationTableHelper;
import app.db.StatisticTableHelper;
import app.model.DictationRecord;
import app.model.Note;
import app.core.KsAdHelper;
import app.core.Logger2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener and chart-selection listener, so onClick dispatches by view id
 * and onValueSelected receives bar taps from the chart registered in initChart.
 */
public class AchievementTabFragment extends BaseFragmentZCXY
        implements View.OnClickListener, OnChartValueSelectedListener {

    public final String logTag = "AchievementTabFragment";
    /**
     * When true, the next onHiddenChanged(false) reruns initViews and then resets it; within this
     * class it starts false and is only ever cleared.
     */
    public boolean needsReload = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * adRefreshTask's delayed posts run there.
     */
    public Handler handler = new Handler();
    /**
     * Assigned only in onCreateView when the agreement and ad-flag test passes; it stays null
     * otherwise.
     */
    public Runnable adRefreshTask;
    /**
     * Ten x-axis label strings, replaced by buildLabels in initChart and then handed to the static
     * DateAxisFormatter.setLabels.
     */
    public String[] labels = new String[10];
    public View rootView;
    public ImageView animatedImage;
    /**
     * Pixel widths whose difference sets how far startAnimation slides the image.
     */
    public int screenWidth;
    public int imageWidth;
    public BarChart chart;
    public RelativeLayout adContainer;
    /**
     * Gates the ad runnable: once false, the next run still loads an ad but does not repost
     * itself.
     */
    public Boolean visible = false;
    /**
     * Reused for every selection so that getBarBounds fills an existing rectangle instead of
     * allocating one per tap.
     */
    public final RectF barBounds = new RectF();

    /**
     * One bar of the chart: accuracy is a fraction that updateChart scales by 100, and padding
     * entries use 0.0 with date "空".
     */
    public class ChartRecord {
        public double accuracy = 1.0;
        public String date = "";
    }
    public ArrayList<DictationRecord> dictations; //从数据库查出的数据结构
    public ArrayList<ChartRecord> records; //包装为图表要显示的数据结构
    public TextView clockInButton;
    public TextView streakText;

    public StatisticTableHelper clockDb;
    public ArrayList<Note> clockRecords;
    /**
     * The last row returned by the clock query; code is the streak count, with 0 meaning never
     * clocked in, and text is the last clock-in time as "yyyy-MM-dd HH:mm:ss".
     */
    public Note currentRecord;

    public DictationTableHelper dictationDb;

    public SharedPreferences preferences;
    /**
     * Loaded from the "isAgreement" preference in onCreateView and used only in the ad test there.
     */
    public boolean agreed = false;

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.d(logTag, "onValueSelected");

        if (e == null) {
            return;
        }

        // The cast holds because the chart's only data set is built from BarEntry values in
        // updateChart.
        chart.getBarBounds((BarEntry) e, barBounds);

        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);
        Log.i("bounds", barBounds.toString());
        Log.i("position", position.toString());
        Log.i("x-index", "low: " + chart.getLowestVisibleX() + ", high: " + chart.getHighestVisibleX());

        MPPointF.e(position);
    }

    @Override
    public void onNothingSelected() {
    }
    
    /**
     * Slides the image back and forth horizontally, one way every 10 seconds; with a 1080 px
     * screen and a 200 px image it travels 880 px, and REVERSE repeat mode plays the return leg.
     */
    public final void startAnimation(){
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, screenWidth - imageWidth,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(10000);
        translateAnimation.setRepeatCount(1000000);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        animationSet.addAnimation(translateAnimation);

        animatedImage.setAnimation(animationSet);
    }


    /**
     * Acts only while the button reads "打卡"; any other text just shows a toast and returns true.
     * Returns false when the row update changes nothing, when fewer than eight hours have passed,
     * or when the stored timestamp fails to parse. currentRecord is changed in memory before the
     * write, so onClick reloads it from the database before every call.
     */
    public final boolean punchClock(){
        String clockString = clockInButton.getText().toString();
        boolean success = true;
        try{
            if(clockString.equals("打卡")){
                Date date = new Date();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A persistenceDays of 0 means no earlier clock-in, so there is no timestamp to compare and
                // the count goes straight to 1.
                if (currentRecord.persistenceDays == 0) { //第一次打卡
                    currentRecord.persistenceDays = 1;
                    currentRecord.clockInTime = df.format(date);
                    clockDb = StatisticTableHelper.getInstance(this.getContext(), 1);
                    // Each write opens and closes the database around a single update, and the
                    // returned row count decides success.
                    clockDb.openWritable();
                    int updated = clockDb.update(currentRecord, null);
                    clockDb.closeDatabase();
                    if (updated > 0) {
                        Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateOK, Toast.LENGTH_LONG).show();
                        // Changing the text blocks further punches through this method until
                        // updateClockText sets "打卡" again.
                        clockInButton.setText("已打卡");
                    } else {
                        success = false;
                        Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateError, Toast.LENGTH_LONG).show();
                    }
                } else { //之前有打卡
                    // Parses the stored timestamp with the same pattern it was written in, so a
                    // row written by this method always parses.
                    Date lastClockIn = df.parse(currentRecord.clockInTime);
                    System.out.println("两个日期的差距：" + timeDiff(lastClockIn, date));
                    // 8 * 3600 * 1000 is 28,800,000 ms and fits in an int. A last clock-in at
                    // 08:00 is rejected at 15:59 and accepted from 16:00 on.
                    if (timeDiff(lastClockIn, date) >= 8 * 3600 * 1000) { //必须相隔8小时
                        currentRecord.persistenceDays = currentRecord.persistenceDays + 1;
                        currentRecord.clockInTime = df.format(date);
                        clockDb = StatisticTableHelper.getInstance(this.getContext(), 1);
                        clockDb.openWritable();
                        int updated = clockDb.update(currentRecord, null);
                        clockDb.closeDatabase();
                        if (updated > 0) {
                            Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateOK, Toast.LENGTH_LONG).show();
                            clockInButton.setText("已打卡");
                        } else {
                            success = false;
                            Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateError, Toast.LENGTH_LONG).show();
                        }
                    }else{
                        success = false;
                        Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateWarning, Toast.LENGTH_LONG).show();
                    }
                }
            }else{
                Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableDakaWarning, Toast.LENGTH_LONG).show();
            }
        } catch (ParseException e) {
            success = false;
            // The toast sits in its own try because getActivity() returns null once the fragment
            // is detached.
            try {
                Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateDateError, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            } catch (Exception e1) {
                Log.d(logTag, "data base access exception");
            }
        }catch (Exception e) {
            // a failed database access means the new count was not stored
            success = false;
            Log.d(logTag, "data base access exception");
        }
        return success;
    }

    /**
     * Returns the milliseconds from dateFirst to dateSecond, positive when the second is later.
     * Past about 24.8 days (Integer.MAX_VALUE ms) the value stays at the cap, which is still far
     * above the eight-hour threshold. A second date earlier than the first gives a negative value,
     * which counts as too early.
     */
    public final int timeDiff(Date dateFirst, Date dateSecond) {
        long firstMillis = dateFirst.getTime();
        long secondMillis = dateSecond.getTime();

        // clamped so that long gaps do not wrap around to negative values
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, secondMillis - firstMillis));
    }

    public final void initChart(){ //更新图表
        // Must run first: buildLabels and updateChart both read records, which this call replaces
        // with at least ten entries.
        loadDictations(false);

        chart = (BarChart) rootView.findViewById(R.id.history_barchart);
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);

        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);

        // if more than 30 entries are displayed in the chart, no values will be drawn
        chart.setMaxVisibleValueCount(30);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        DateAxisFormatter xAxisFormatter = new DateAxisFormatter(chart);
        try {
            // A date shorter than ten characters makes substring throw; the catch then leaves
            // labels holding its previous array.
            labels = buildLabels();
        } catch (Exception e) {
            Log.d(logTag, "data base access exception");
        }
        // Always at least 10 because loadDictations pads records, and updateChart draws one bar
        // per record up to this count.
        int cnt = records.size();

        DateAxisFormatter.setLabels(labels);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.G(false);
        xAxis.H(1f); //x轴的间距
        // Ten labels on each axis match the ten bars drawn.
        xAxis.setLabelCount(10, false);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.h(6);//x轴的字体大小

        YAxisFormatter custom = new YAxisFormatter();

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(10, false);
        leftAxis.f0(15); //左侧距离
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.F(0f);//如果设置了最小值，不再自动从0开始 ---- Y轴是否从零开始

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.G(false);
        rightAxis.setLabelCount(10, false);
        rightAxis.f0(15); //右侧距离
        rightAxis.setValueFormatter(custom);
        rightAxis.F(0f);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.F(false);
        legend.setForm(Legend.LegendForm.SQUARE);//icon形状
        legend.I(9f); //x轴数据偏移量
        legend.h(9f); //数据点内容字体大小
        legend.N(4f); //icon大小
        legend.J(8f); //icon间距

        MarkerView mMarkerView = new ChartMarkerView(this.getContext(), xAxisFormatter);
        mMarkerView.setChartView(chart); // For bounds control
        chart.setMarker(mMarkerView); // Set the marker to the chart
        // Passed as updateChart's range, so it scales accuracy: 0.85 becomes a bar of height 85.
        float range = 100f;
        updateChart(cnt, range);
        chart.invalidate();
    }

    /**
     * Shows "打卡" when there has been no clock-in yet or eight hours have passed since the last,
     * and "已打卡" otherwise. A null timestamp leaves the text unchanged, and an unparseable one
     * resets it to "打卡" with an error toast.
     */
    public final void updateClockText(){
        Date now = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (currentRecord.persistenceDays == 0) {
            clockInButton.setText("打卡");
        }else{
            try{
                if(currentRecord.clockInTime != null) {
                    Date lastClockIn = df.parse(currentRecord.clockInTime);
                    System.out.println("两个日期的差距：" + timeDiff(lastClockIn, now));
                    if (timeDiff(lastClockIn, now) >= 8 * 3600 * 1000) {
                        clockInButton.setText("打卡");
                    } else {
                        clockInButton.setText("已打卡");
                    }
                }
            } catch (ParseException e) {
                clockInButton.setText("打卡");
                Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableUpdateDateError, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs rootView already inflated. Also called from onResume and onHiddenChanged, so each call
     * reattaches listeners, restarts the animation and rereads the clock row.
     */
    public final void initViews(){
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        animatedImage = rootView.findViewById(R.id.ttm_img);
        animatedImage.setOnClickListener(this); //按钮的监听
        ViewGroup.LayoutParams params = animatedImage.getLayoutParams();
        int imageHeight = params.height;
        imageWidth = params.width;
        startAnimation();
        historyLayout = rootView.findViewById(R.id.history_frame_layout);
        historyLayout.setOnClickListener(this);

        clockInButton = rootView.findViewById(R.id.clock_but);
        clockInButton.setOnClickListener(this);

        streakText = rootView.findViewById(R.id.streak_text);

        // Sets currentRecord, which updateClockText and the streak text below both read.
        loadClockRecords();
        if (currentRecord == null) return;
        updateClockText();
        String streakString = "已坚持默写打卡 " + currentRecord.persistenceDays + " 天";
        streakText.setText(streakString);
    }

    /**
     * Reads every clock row, and the loop leaves currentRecord on the last row in query order. An
     * empty table shows a toast and returns false, leaving currentRecord unchanged.
     */
    public final boolean loadClockRecords(){
        boolean success = true;
        clockDb = StatisticTableHelper.getInstance(this.getContext(), 1);
        clockDb.openReadable();
        clockRecords = clockDb.query();
        clockDb.closeDatabase();
        if(clockRecords.size() > 0) {
            for (int i = 0; i < clockRecords.size(); i++) {
                currentRecord = clockRecords.get(i);
            }
        }else { //没打过卡
            Log.d(logTag, "亲，打卡信息为空！");
            Toast.makeText(getActivity().getApplication(), R.string.mStatisticTableQueryNull, Toast.LENGTH_LONG).show();
            success = false;
        }
        return success;
    }

    /**
     * With needAll false the query keeps the ten newest dictations by dictation_time, newest
     * first, so record 0 becomes the leftmost bar at x = 1. records is always replaced by a new
     * list.
     */
    public final boolean loadDictations(boolean needAll) {
        records = new ArrayList<>();

        boolean success = true;
        dictationDb = DictationTableHelper.getInstance(this.getContext(), 1);
        dictationDb.openReadableDatabase();
        String orderBy;
        if (needAll) {
            orderBy = "order by dictation_time desc ";
        } else {
            orderBy = "order by dictation_time desc limit 10 ";
        }
        dictations = dictationDb.queryWhere(orderBy);
        dictationDb.closeDatabase();

        if(dictations.size()> 0) {
            for (int i = 0; i < dictations.size(); i++) {
                DictationRecord dr = dictations.get(i);
                ChartRecord r = new ChartRecord();
                r.accuracy = dr.correctRate;
                r.date =  dr.dictationTime;
                records.add(r);
            }
        } else { //没进行过任何默写
            Log.d(logTag, "亲，您还未进行过任何默写！");
            Toast.makeText(getActivity().getApplication(), R.string.PinyinpaperTabFragment, Toast.LENGTH_LONG).show();
            success = false;
        }

        //记录不足10次补空记录
        while (records.size() < 10) {
            ChartRecord r = new ChartRecord();
            r.accuracy = 0.0;
            r.date = "空";
            records.add(r);
        }
        return success;
    }

    /**
     * Turns each record date in yyyy-MM-dd form into "MM/dd" from characters 5–6 and 8–9; padding
     * entries keep "空". The result always has ten slots.
     */
    public final String[] buildLabels(){
        String[] dateLabels = new String[10];
        for(int i = 0; i < records.size(); i++) {
            ChartRecord rc = records.get(i);
            if(rc.date.equals("空")) {
                dateLabels[i] = "空";
            }else{
                dateLabels[i] = rc.date.substring(5,7) + "/" + rc.date.substring(8,10);
            }
        }
        return dateLabels;
    }

    /**
     * Builds entries with x from 1 to count and height accuracy × range; i and j advance together,
     * so i indexes records 0 to count−1. For count 10 and range 100 this gives ten bars at x =
     * 1..10.
     */
    public final void updateChart(int count, float range) {
        ArrayList<BarEntry> values = new ArrayList<>();
        int j = 1;
        for (int i = 0; j < (float) count + 1; i++) {
            float val = (float) records.get(i).accuracy * range;
            values.add(new BarEntry(j++, val));
        }

        // The first branch runs when the chart already holds data; the second builds a fresh data
        // set labelled "最近10次默写正确率".
        if (chart.getData() != null && chart.getData().e() > 0) {
            BarDataSet dataSet = (BarDataSet) chart.getData().d(0);
            dataSet.b1(values);
            chart.getData().s();
            chart.s();
        } else {
            BarDataSet dataSet = new BarDataSet(values, "最近10次默写正确率");
            dataSet.V0(false);

            int startColor1 = ContextCompat.getColor(getContext(), android.R.color.holo_orange_light);
            int startColor2 = ContextCompat.getColor(getContext(), android.R.color.holo_blue_light);
            int startColor3 = ContextCompat.getColor(getContext(), android.R.color.holo_orange_light);
            int startColor4 = ContextCompat.getColor(getContext(), android.R.color.holo_green_light);
            int startColor5 = ContextCompat.getColor(getContext(), android.R.color.holo_red_light);
            int endColor1 = ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark);
            int endColor2 = ContextCompat.getColor(getContext(), android.R.color.holo_purple);
            int endColor3 = ContextCompat.getColor(getContext(), android.R.color.holo_green_dark);
            int endColor4 = ContextCompat.getColor(getContext(), android.R.color.holo_red_dark);
            int endColor5 = ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark);

            // Five start/end colour pairs from Android's holo palette are collected and passed to
            // the data set as its fills.
            List<d.h.a.a.j.c_2> gradientFills = new ArrayList<>();
            gradientFills.add(new d.h.a.a.j.c_2(startColor1, endColor1));
            gradientFills.add(new d.h.a.a.j.c_2(startColor2, endColor2));
            gradientFills.add(new d.h.a.a.j.c_2(startColor3, endColor3));
            gradientFills.add(new d.h.a.a.j.c_2(startColor4, endColor4));
            gradientFills.add(new d.h.a.a.j.c_2(startColor5, endColor5));

            dataSet.g1(gradientFills);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data = new BarData(dataSets);
            data.t(8f);
            data.v(0.9f);
            chart.setData(data);
        }
    }

    @Override
    public void onAttach(Context c) {
        Log.i(logTag, "onAttach");
        super.onAttach(c);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, then runs initViews before anything else because the clock controls
     * live in rootView. The chart and ad block run only when (the agreement flag is set, or any of
     * the low four bits of m_isOpenAD is set) and bit 0x1000 is also set. For example, 0x1001
     * passes, while 0x1000 passes only if the user has agreed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.zcxy_chart, null);
        initViews();

        preferences = getActivity().getSharedPreferences("isAgreement", Context.MODE_PRIVATE);
        agreed = preferences.getBoolean("isAgreement", false);
        if ((agreed || (AgreementPolicyActivity.m_isOpenAD & 0xf) != 0)
                & ((AgreementPolicyActivity.m_isOpenAD & 0x1000) == 0x1000)
                ) {
            visible = true;

            initChart();
            adContainer = rootView.findViewById(R.id.chart_ad_container);
            // Loads an ad sized to the container's current width, then reposts itself 30 seconds
            // later only while visible is true. The first run is 30 seconds after view creation.
            adRefreshTask =
                    new Runnable() {
                        @Override
                        public void run() {
                            loadAd(
                                    9970000004L,
                                    adContainer.getWidth());
                            if (!visible) {
                                return;
                            }
                            handler.postDelayed(this, 30000);
                        }
                    };
            handler.postDelayed(adRefreshTask, 30 * 1000);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        Log.i(logTag, "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(adRefreshTask);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Log.i(logTag, "onResume");
        super.onResume();

        initViews();
        initChart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (needsReload) {
                initViews();
                needsReload = false;
            }
            Log.d(logTag, "\u53ef\u89c1@@@@@@@@@@@SS");
        }

        if (hidden) {
            visible = false;
        } else {
            visible = true;
            handler.removeCallbacks(adRefreshTask);
            handler.postDelayed(adRefreshTask, 5000);
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.clock_but:
                if(loadClockRecords()) {
                    if (punchClock()) {
                        String streakString = "已坚持默写打卡 " + currentRecord.persistenceDays + " 天";
                        streakText.setText(streakString);
                    }
                }
                break;
            case R.id.history_frame_layout://历史记录
                Intent historyIntent = new Intent(this.getActivity(), SecondActivity.class);
                Bundle historyExtras = new Bundle();
                historyExtras.putString("fragmentName", "history_list_all_frament");
                historyIntent.putExtras(historyExtras);
                startActivity(historyIntent);
                break;
            case R.id.ttm_img://图片:历史记录
                Intent imageIntent = new Intent(this.getActivity(), SecondActivity.class);
                Bundle imageExtras = new Bundle();
                imageExtras.putString("fragmentName", "history_list_all_frament");
                imageIntent.putExtras(imageExtras);
                startActivity(imageIntent);
                break;
        }
    }
    public LinearLayout historyLayout;
    /**
     * Requests one feed ad of the given width through KsAdHelper. Errors are only logged. Each
     * non-null ad gets logging listeners and a video config, then is rendered into adContainer.
     */
    public final void loadAd(long adPosId, int width) {
        KsScene scene = KsAdHelper.newSceneBuilder(adPosId).width(width).adNum(1).build();
        KsAdHelper.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int errCode, String msg) {
                Logger2.log("feedAd_", "loadConfigFeedAd_onError");
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ads) {
                Logger2.log("feedAd_", "onFeedAdLoad");

                // With no ads returned, the container keeps whatever ad it showed before.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                for (KsFeedAd ad : ads) {
                    if (ad == null) {
                        continue;
                    }

                    ad.setAdInteractionListener(
                            new KsFeedAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    Logger2.log("feedAd_", "onAdClicked");
                                }

                                @Override
                                public void onAdShow() {
                                    Logger2.log("feedAd_", "onAdShow");
                                }

                                @Override
                                public void onDislikeClicked() {
                                    Logger2.log("feedAd_", "onDislikeClicked");
                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {
                                    Logger2.log("feedAd_", "onDownloadTipsDialogDismiss");
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {
                                    Logger2.log("feedAd_", "onDownloadTipsDialogShow");
                                }
                            });
                    ad.setVideoPlayConfig(
                            new KsAdVideoPlayConfig.Builder()
                                    .dataFlowAutoStart(false)
                                    .videoAutoPlayType(1)
                                    .build());
                    ad.render(
                            new KsFeedAd.AdRenderListener() {
                                @Override
                                public void onAdRenderSuccess(View adView) {
                                    // Clearing first makes each refresh replace the earlier ad
                                    // instead of stacking views in the container.
                                    adContainer.removeAllViews();
                                    adContainer.addView(adView);
                                }
                                @Override
                                public void onAdRenderFailed(int code, String msg) {}
                            });
                }
            }
        });
    }
}
