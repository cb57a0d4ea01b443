/*
 * Shows one day's heart rate, chosen by dayOffset relative to today. showDay formats the date,
 * disables the next-day button on today and asks DetailsRatePresenter for that day's readings. The
 * readings come back in queryRateOfDayResult as a line chart with the maximum, minimum and
 * average. A static or dynamic test switches to the testing layout and asks the presenter to start
 * it. A failed start switches back; otherwise a heart-rate event from EventBus ends the test.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.databinding.ActivityDetailsRateBinding;
import com.yc.gloryfitpro.model.main.home.DetailsRateModelImpl;
import com.yc.gloryfitpro.presenter.main.home.DetailsRatePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.home.DetailsRateView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.utesdk.bean.HeartRateInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A day's heart rate, opened from the Home tab's heart-rate card: the readings' chart with the
 * highest, lowest and average, previous and next day, and a static or dynamic measurement started
 * on the watch, whose result shows as it comes.
 */
public class DetailsRateActivity extends BaseActivity<ActivityDetailsRateBinding, DetailsRatePresenter> implements DetailsRateView {
    /* 0 today, -1 yesterday, ... */
    private int dayOffset;

    @Override
    public DetailsRatePresenter getPresenter() {
        return new DetailsRatePresenter(new DetailsRateModelImpl(), this);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.calendar_back, R.id.calendar_ahead, R.id.static_test, R.id.dynamic_test);
        showDay();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.calendar_back) {
            // Going back has no lower limit; each tap moves one more day into the past.
            dayOffset--;
            showDay();
        } else if (id == R.id.calendar_ahead && dayOffset < 0) {
            dayOffset++;
            showDay();
        } else if (id == R.id.static_test || id == R.id.dynamic_test) {
            if (!isConnected()) {
                ToastUtils.showShort(mContext, getString(R.string.home_watch_not_connected));
                return;
            }
            showTesting(true);
            // Mode 1 is sent for the static test and 2 for the dynamic one.
            mPresenter.startHeartRateTest(id == R.id.static_test ? 1 : 2);
        }
    }

    private void showDay() {
        String calendar = CalendarUtil.getCalendar(dayOffset);
        // The eight-character day text is split after the fourth and sixth characters and shown
        // with slashes between the parts.
        binding.tvCalendar.setText(calendar.substring(0, 4) + "/" + calendar.substring(4, 6) + "/" + calendar.substring(6));
        // Next day is enabled only for past days.
        binding.calendarAhead.setEnabled(dayOffset < 0);
        // The same day text is the query key, so the chart follows the shown date.
        mPresenter.queryRateOfDay(calendar);
    }

    @Override
    public void queryRateOfDayResult(List<HeartRateInfoDao> list) {
        List<Entry> entries = new ArrayList<>();
        int max = 0;
        int min = 0;
        int sum = 0;
        for (HeartRateInfoDao info : list) {
            // Zero or negative readings are skipped, so they count neither in the chart nor in the
            // statistics.
            if (info.getRate() <= 0) {
                continue;
            }
            entries.add(new Entry(info.getTime(), info.getRate()));
            max = Math.max(max, info.getRate());
            // min starts at 0 meaning none yet, so the first valid reading takes it. Every reading
            // kept here is positive, so 0 cannot be a real minimum.
            min = min == 0 ? info.getRate() : Math.min(min, info.getRate());
            sum += info.getRate();
        }
        String none = getString(R.string.gang_gang);
        binding.include.tvRateMax.setText(entries.isEmpty() ? none : String.valueOf(max));
        binding.include.tvRateMin.setText(entries.isEmpty() ? none : String.valueOf(min));
        // The average is rounded, e.g. 70, 71 and 73 give 214 / 3 = 71.33, shown as 71. An empty
        // day shows the placeholder in all three fields.
        binding.include.tvRateAvg.setText(entries.isEmpty() ? none : String.valueOf(Math.round(sum / (float) entries.size())));
        List<ILineDataSet> sets = new ArrayList<>();
        // An empty entry list still builds a data set, so the chart is replaced instead of keeping
        // the previous day's line.
        sets.add(new LineDataSet(entries, ""));
        binding.include.mRateLineChar.setData(new LineData(sets));
        binding.include.mRateLineChar.invalidate();
    }

    @Override
    public void startHeartRateTestResult(boolean isSuccess) {
        // Success changes nothing here; the testing state ends only when a qualifying reading
        // arrives.
        if (!isSuccess) {
            showTesting(false);
            ToastUtils.showShort(mContext, getString(R.string.home_rate_test_failed));
        }
    }

    /* the measured heart rate the watch reports */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHeartRate(HeartRateInfo info) {
        // Readings count only while the testing layout is shown. Values under 10 are ignored and
        // do not end the test.
        if (binding.layoutTest.getVisibility() == View.VISIBLE && info.getHeartRate() >= 10) {
            binding.titleRate.setText(getString(R.string.home_rate_bpm, info.getHeartRate()));
            showTesting(false);
        }
    }

    /**
     * The testing and start layouts are toggled as opposites, so exactly one of them is visible.
     */
    private void showTesting(boolean testing) {
        binding.layoutTest.setVisibility(testing ? View.VISIBLE : View.GONE);
        binding.layoutStart.setVisibility(testing ? View.GONE : View.VISIBLE);
    }
}
