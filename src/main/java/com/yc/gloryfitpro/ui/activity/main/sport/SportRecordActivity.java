/*
 * Records a phone-tracked workout through the bound GoogleLocationService, whose listener keeps
 * the running distance. Buttons work only once the service is bound, and every button except start
 * works only after start; the start date doubles as the started flag. Pauses are cut out of the
 * elapsed time by shifting startClock. With the watch connected, a main-thread loop sends the
 * elapsed seconds and distance each second until save or destroy. Save passes the joined track to
 * the presenter, whose onWorkoutSaved callback posts an EventBusWorkout and closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.databinding.ActivitySportRecordBinding;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.SportRecordPresenter;
import com.yc.gloryfitpro.services.sport.GoogleLocationService;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.sport.SportRecordView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A workout recorded by the phone: the location service keeps the filtered track while it runs;
 * pause stops taking points, continue takes them again, save stores the workout with its track.
 * With the watch connected, the watch runs the workout too and gets the live figures each second.
 */
public class SportRecordActivity extends BaseActivity<ActivitySportRecordBinding, SportRecordPresenter> implements SportRecordView {
    public static final String KEY_SPORT_TYPE = "key_sport_type";
    private int sportType;
    private GoogleLocationService locationService;
    private String startDate;
    /* the clock at the start, moved on by each pause when it ends; the clock at the pause while paused, else 0 */
    private long startClock;
    private long pauseClock;
    private float distance;
    /**
     * A main-looper handler, so the live figures run on the UI thread alongside the click handlers
     * that change the clocks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable liveFigures = new Runnable() {
        @Override
        public void run() {
            mPresenter.sendRealTimeData(seconds(), distance);
            // Reposting itself keeps a one-second cycle until removeCallbacks runs at save or in
            // onDestroy.
            handler.postDelayed(this, 1000);
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            locationService = ((GoogleLocationService.LocaticeServiceBinder) service).getService();
            // total is the service's running distance; it replaces distance rather than adding to
            // it.
            locationService.setLocateUpdateListen((location, gpsData, total) -> {
                distance = total;
                binding.tvDistance.setText(SportUtil.formatDistance(total));
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
        }
    };

    @Override
    public SportRecordPresenter getPresenter() {
        return new SportRecordPresenter(new SportModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.btStart, R.id.btPause, R.id.btContinue, R.id.btSave);
        // Without the extra, the screen records a run.
        sportType = getIntent().getIntExtra(KEY_SPORT_TYPE, SportUtil.RUNNING);
        binding.tvTitle.setText(SportUtil.getInstance().getSportTypeName(sportType));
        binding.tvDistanceUnit.setText(SportUtil.getDistanceUnit());
        bindService(new Intent(this, GoogleLocationService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (locationService == null) {
            return;
        } else if (id == R.id.btStart && startDate == null) {
            startDate = CalendarUtil.getCalendarAndTime();
            startClock = SystemClock.elapsedRealtime();
            distance = 0;
            locationService.setExerciseInfo(startDate, 1, 0);
            locationService.startRecord();
            if (isConnected()) {
                // The start time reaches the watch as the start date converted with the
                // yyyyMMddHHmmss pattern.
                mPresenter.startOnWatch(sportType, CalendarUtil.getSecond(startDate, "yyyyMMddHHmmss"));
                handler.postDelayed(liveFigures, 1000);
            }
        } else if (id == R.id.btPause && startDate != null) {
            locationService.pauseRecord();
            // A second pause keeps the first pause time, so the paused span is measured from the
            // first tap.
            if (pauseClock == 0) {
                pauseClock = SystemClock.elapsedRealtime();
            }
            mPresenter.operateOnWatch(DeviceOperatorConfig.OPERATOR_PAUSE);
        } else if (id == R.id.btContinue && startDate != null) {
            locationService.continueRecord();
            if (pauseClock != 0) {
                // Example: start at clock 10,000 ms, pause at 70,000 and continue at 100,000, so
                // startClock becomes 40,000. At 130,000, seconds() then gives 90, the 60 s before
                // the pause plus the 30 s after it.
                startClock += SystemClock.elapsedRealtime() - pauseClock;
                pauseClock = 0;
            }
            mPresenter.operateOnWatch(DeviceOperatorConfig.OPERATOR_CONTINUE);
        } else if (id == R.id.btSave && startDate != null) {
            locationService.saveRecord();
            handler.removeCallbacks(liveFigures);
            mPresenter.saveWorkout(sportType, startDate, CalendarUtil.getCalendarAndTime(), track(), distance, seconds());
        }
    }

    private int seconds() {
        // While paused the end point is pauseClock, so the count stands still: with start at
        // 10,000 ms and pause at 70,000, it stays at 60.
        return (int) (((pauseClock != 0 ? pauseClock : SystemClock.elapsedRealtime()) - startClock) / 1000);
    }

    /* the committed segments, and the current one unless it is already among them */
    private List<GPSData> track() {
        List<GPSData> points = new ArrayList<>();
        boolean currentCommitted = false;
        for (List<GPSData> segment : locationService.getGpsListData()) {
            points.addAll(segment);
            // The comparison is by reference: only the very list object held as current counts as
            // committed, so that list is not added a second time.
            currentCommitted |= segment == locationService.getTmpGpsData();
        }
        if (!currentCommitted) {
            points.addAll(locationService.getTmpGpsData());
        }
        return points;
    }

    @Override
    public void onWorkoutSaved() {
        EventBus.getDefault().post(new EventBusWorkout(1));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks on destroy keeps the loop from calling the presenter after the
        // screen is gone.
        handler.removeCallbacks(liveFigures);
        unbindService(connection);
    }
}
