/*
 * Shows the charts of one workout, found by the sport type and date that newInstance puts into its
 * arguments. init() sets the pace and speed unit labels from the sport and the km or mile setting,
 * then asks HistoryChartFragmentPresenter for the data. The presenter answers through
 * showChartView, showMaxAndAvgValue, hideItemView and showHeartRatePieChart. Each data type is an
 * index into a fixed order of six cards, heart rate, pace, speed, frequency, swim frequency and
 * altitude, which chart() and hideItemView share.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentSportHistoryChartBinding;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.HistoryChartFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.customview.sport.ChartPaceYValueFormatter;
import com.yc.gloryfitpro.ui.customview.sport.ChartXValueFormatter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryChartFragmentView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/* The charts page of a workout: one curve per metric it has, and the heart-rate zone ring */
public class HistoryChartFragment extends BaseFragment<FragmentSportHistoryChartBinding, HistoryChartFragmentPresenter> implements HistoryChartFragmentView {

    public static HistoryChartFragment newInstance(int sportType, String sportDate) {
        // init reads these two keys back, so the fragment must be made through this method, or
        // getArguments() there has nothing to read.
        Bundle bundle = new Bundle();
        bundle.putInt("key_sport_type", sportType);
        bundle.putString("key_sport_date", sportDate);
        HistoryChartFragment fragment = new HistoryChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HistoryChartFragmentPresenter getPresenter() {
        return new HistoryChartFragmentPresenter(new SportModelImpl(), this);
    }

    @Override
    public void init() {
        int sportType = getArguments().getInt("key_sport_type");
        boolean km = SPDao.getInstance().isKmType();
        // A swim always gets the swim pace unit whatever the km setting; other sports get the pace
        // unit per km or per mile.
        binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(SportUtil.isSwimSport(sportType)
                ? R.string.swim_pace_unit : km ? R.string.pace_unit : R.string.pace_unit_mile));
        binding.includeSpeed.tvSpeedUnit.setText(StringUtil.getInstance().getStringResources(km ? R.string.speed_unit : R.string.speed_unit_mile));
        // The presenter calls back the show and hide methods below for each metric it finds.
        mPresenter.getSportHistoryData(sportType, getArguments().getString("key_sport_date"));
    }

    @Override
    public void showChartView(int dataType, ArrayList<Entry> yVals, int minX, int maxX, int maxY) {
        // dataType indexes the chart array directly, so the presenter's type values must run 0 to
        // 5 in the card order chart() uses.
        LineChart chart = chart(dataType);
        LineDataSet set = new LineDataSet(yVals, "");
        // Heart rate and frequency get their own colour; swim frequency and altitude share one;
        // pace, speed and any other type get the pace colour. The fill drawable below follows the
        // same split.
        int color = ContextCompat.getColor(mContext, dataType == HistoryChartFragmentPresenter.DATA_TYPE_HEART_RATE ? R.color.rate_bg_color
                : dataType == HistoryChartFragmentPresenter.DATA_TYPE_FREQUENCY ? R.color.sport_frequency_bg
                : dataType == HistoryChartFragmentPresenter.DATA_TYPE_SWIM_FREQUENCY || dataType == HistoryChartFragmentPresenter.DATA_TYPE_ALTITUDE
                ? R.color.sport_swim_frequency_bg : R.color.sport_pace_bg);
        Drawable fill = ContextCompat.getDrawable(mContext, dataType == HistoryChartFragmentPresenter.DATA_TYPE_HEART_RATE ? R.drawable.fade_red
                : dataType == HistoryChartFragmentPresenter.DATA_TYPE_FREQUENCY ? R.drawable.fade_frequency
                : dataType == HistoryChartFragmentPresenter.DATA_TYPE_SWIM_FREQUENCY || dataType == HistoryChartFragmentPresenter.DATA_TYPE_ALTITUDE
                ? R.drawable.fade_swim_frequency : R.drawable.fade_pace);
        set.setColor(color);
        set.setLineWidth(2.5f);
        set.setDrawFilled(true);
        set.setFillDrawable(fill);
        // No point values or circles are drawn; the smoothed filled line alone shows the curve.
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(set);
        chart.getDescription().setEnabled(false);
        // Touch is off, so the chart stays a fixed picture with no zoom, drag or highlight.
        chart.setTouchEnabled(false);
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x range is the given start and end in seconds. The forced count of 5 puts labels at
        // exact even steps including both ends: for 0 to 3600 they read 0:00:00, 0:15:00, 0:30:00,
        // 0:45:00 and 1:00:00.
        xAxis.setAxisMinimum(minX);
        xAxis.setAxisMaximum(maxX);
        xAxis.setLabelCount(5, true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ChartXValueFormatter(true));
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The y axis always starts at 0 and ends at the given maximum, with 5 evenly spaced
        // labels.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(maxY);
        yAxis.setLabelCount(5, true);
        // Only pace gets m'ss" labels with the 0 label left blank; the other metrics keep the
        // chart's default number labels.
        if (dataType == HistoryChartFragmentPresenter.DATA_TYPE_PACE) {
            yAxis.setValueFormatter(new ChartPaceYValueFormatter(true));
        }
        chart.setData(new LineData(sets));
        // The line is drawn in from left to right over one second.
        chart.animateX(1000);
    }

    @Override
    public void showMaxAndAvgValue(int dataType, String maxValue, String avgValue) {
        // Each metric writes its pair of values into its own card; any other type is ignored.
        switch (dataType) {
            case HistoryChartFragmentPresenter.DATA_TYPE_HEART_RATE:
                binding.includeHr.tvMaxHeartRateValue.setText(maxValue);
                binding.includeHr.tvAvgHeartRateValue.setText(avgValue);
                break;
            case HistoryChartFragmentPresenter.DATA_TYPE_PACE:
                binding.includePace.tvMaxPaceValue.setText(maxValue);
                binding.includePace.tvAvgPaceValue.setText(avgValue);
                break;
            case HistoryChartFragmentPresenter.DATA_TYPE_SPEED:
                binding.includeSpeed.tvMaxSpeedValue.setText(maxValue);
                binding.includeSpeed.tvAvgSpeedValue.setText(avgValue);
                break;
            case HistoryChartFragmentPresenter.DATA_TYPE_FREQUENCY:
                binding.includeFrequency.tvMaxFrequencyValue.setText(maxValue);
                binding.includeFrequency.tvAvgFrequencyValue.setText(avgValue);
                break;
            case HistoryChartFragmentPresenter.DATA_TYPE_SWIM_FREQUENCY:
                binding.includeSwimFrequency.tvMaxSwimFrequencyValue.setText(maxValue);
                binding.includeSwimFrequency.tvAvgSwimFrequencyValue.setText(avgValue);
                break;
            case HistoryChartFragmentPresenter.DATA_TYPE_ALTITUDE:
                // the second value of the altitude is its minimum
                binding.includeAltitude.tvMaxAltitude.setText(maxValue);
                binding.includeAltitude.tvMinAltitude.setText(avgValue);
                break;
            default:
        }
    }

    @Override
    public void hideItemView(int dataType) {
        // The same card order as chart(), so one dataType hides the whole card whose chart it
        // would draw.
        View[] items = {binding.includeHr.layoutHr, binding.includePace.layoutPace, binding.includeSpeed.layoutSpeed,
                binding.includeFrequency.layoutFrequency, binding.includeSwimFrequency.layoutSwimFrequency, binding.includeAltitude.layoutAltitude};
        items[dataType].setVisibility(View.GONE);
    }

    /* the zones warm-up first; the labels and the ring list them extreme first */
    @Override
    public void showHeartRatePieChart(List<Integer> percentList) {
        // percentList needs at least five entries. Each label shows the percentage with a space
        // and % appended, for example 25 %.
        binding.includeHr.tvValueExtremity.setText(percentList.get(4) + " %");
        binding.includeHr.tvValueAnaerobic.setText(percentList.get(3) + " %");
        binding.includeHr.tvValueCardiopulmonary.setText(percentList.get(2) + " %");
        binding.includeHr.tvValueFat.setText(percentList.get(1) + " %");
        binding.includeHr.tvValueDecompression.setText(percentList.get(0) + " %");
        int[] names = {R.string.heart_rate_status_1, R.string.heart_rate_status_2, R.string.heart_rate_status_3, R.string.heart_rate_status_4, R.string.heart_rate_status_5};
        int[] colors = {R.color.rate_jixian_text_color, R.color.rate_wuyang_text_color, R.color.rate_xinfei_text_color, R.color.rate_ranzhi_text_color, R.color.rate_jianya_text_color};
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        // Slice i takes percentList.get(4 - i) with name i and colour i. For [10, 20, 30, 25, 15]
        // the ring runs 15, 25, 30, 20, 10 from status_1 to status_5.
        for (int i = 0; i < 5; i++) {
            entries.add(new PieEntry(percentList.get(4 - i), StringUtil.getInstance().getStringResources(names[i])));
            colorList.add(StringUtil.getInstance().getColorRes(colors[i]));
        }
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(colorList);
        PieData data = new PieData(set);
        // Slice values are not drawn on the ring, since the text views above already show them;
        // the legend is off for the same reason.
        data.setDrawValues(false);
        binding.includeHr.mPieChart.getLegend().setEnabled(false);
        // The hole fills 75 percent of the radius, leaving a thin ring.
        binding.includeHr.mPieChart.setHoleRadius(75);
        binding.includeHr.mPieChart.setData(data);
    }

    private LineChart chart(int dataType) {
        LineChart[] charts = {binding.includeHr.mRateLineChar, binding.includePace.mPaceLineChar, binding.includeSpeed.mSpeedLineChar,
                binding.includeFrequency.mFrequencyLineChar, binding.includeSwimFrequency.mSwimFrequencyLineChar, binding.includeAltitude.mAltitudeLineChar};
        // Indexed by dataType with no range check; the order here is the one hideItemView also
        // uses.
        return charts[dataType];
    }
}
