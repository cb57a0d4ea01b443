/*
 * Runs the Home tab on top of BaseFragment, with MainHomePresenter doing the sync and this
 * fragment acting as its view. init() lays out a fixed list of cards, draws today's three rings
 * from the step row in the database and ties the connect-help row to the shared connection state.
 * A pull starts a sync only when the watch is connected. The presenter's result and the EventBus
 * notice of a sync MainService ran both end in onSyncFinished, which stops the pull, redraws the
 * rings and cards and publishes the state to syncDataState. Live heart-rate events go straight to
 * the adapter's heart-rate card.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusSyncData;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.databinding.FragmentHomeBinding;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.gloryfitpro.presenter.main.MainHomePresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGptActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsRateActivity;
import com.yc.gloryfitpro.ui.activity.main.home.WeatherActivity;
import com.yc.gloryfitpro.ui.adapter.main.FragmentHomeItemAdapter;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.utesdk.bean.HeartRateInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The Home tab: today's steps, distance and calories rings, one card per health record kind read
 * from the database, pull to sync the watch's records, the live heart rate, and the ways to the
 * weather and the chat screens.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, MainHomePresenter> implements MainHomeView {
    /**
     * Log tag for the UteLog lines of this fragment.
     */
    private static final String TAG = "HomeFragment";
    /* the cards shown, in order: sleep, heart rate, oxygen, blood pressure, temperature, stress, fatigue, mood, menstrual cycle */
    private static final int[] CARDS = {2, 1, 4, 3, 6, 7, 8, 9, 10};
    /**
     * The three ring goals: each ring's progress is today's value divided by its goal, so 7500
     * steps fill 0.75 of the step ring.
     */
    private static final int STEP_GOAL = 10000;
    private static final int DISTANCE_GOAL_METRES = 8000;
    private static final int CALORIE_GOAL = 500;
    private FragmentHomeItemAdapter adapter;

    @Override
    public MainHomePresenter getPresenter() {
        // The presenter gets a fresh model and this fragment as the view it reports back to,
        // through syncHealthDataResult.
        return new MainHomePresenter(new MainHomeModelImpl(), this);
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true asks the base fragment for EventBus registration, which the two
        // @Subscribe methods below need in order to receive events.
        return true;
    }

    @Override
    public void init() {
        // The three ids are routed to onClick below.
        addClickListener(R.id.ivChatGpt, R.id.ll_weather, R.id.rl_connect_help);
        List<HomeItemInfo> cards = new ArrayList<>();
        for (int id : CARDS) {
            cards.add(new HomeItemInfo(id, 1));
        }
        // The adapter starts empty and is filled by notifyData only after the layout manager and
        // adapter are attached.
        adapter = new FragmentHomeItemAdapter(mContext, new ArrayList<>());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.mRecyclerView.setAdapter(adapter);
        // Only the heart-rate card (id 1) opens a detail screen; a tap on any other card does
        // nothing here.
        adapter.setOnItemClickListener(cardId -> {
            if (cardId == 1) {
                startActivity(new Intent(mContext, DetailsRateActivity.class));
            }
        });
        adapter.notifyData(cards);
        // The pull header view is passed with the callback; pullToSync then decides whether a sync
        // really starts.
        binding.srlMainLayout.setOnRefreshListener(binding.cclhMainCircle, this::pullToSync);
        updateTodayRings();
        updateConnectHelp();
        // Observed with the view's lifecycle owner, so the observer stops with the view. The
        // emitted value is ignored and updateConnectHelp reads the state again itself.
        appCommonViewModel.bleConnectState.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                updateConnectHelp();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivChatGpt) {
            startActivity(new Intent(mContext, ChatGptActivity.class));
        } else if (id == R.id.ll_weather) {
            startActivity(new Intent(mContext, WeatherActivity.class));
        } else if (id == R.id.rl_connect_help) {
            // the service connects the bound watch again when it is not connected
            ContextCompat.startForegroundService(mContext, new Intent(mContext, MainService.class));
        }
    }

    private void pullToSync() {
        // With no connection the pull is finished at once so the spinner does not wait for a sync
        // that never starts, and the help row is refreshed to show why.
        if (!isConnected()) {
            binding.srlMainLayout.finishRefresh();
            updateConnectHelp();
            return;
        }
        // The answer comes back through syncHealthDataResult.
        mPresenter.syncHealthData();
    }

    @Override
    public void syncHealthDataResult(boolean isSuccess) {
        UteLog.i(TAG, "sync " + isSuccess);
        // Maps the presenter's boolean to the same state values the EventBus path carries, so both
        // paths share one finish.
        onSyncFinished(isSuccess ? EventBusSyncData.SYNC_FINISHED : EventBusSyncData.SYNC_FAILED);
    }

    /* the sync MainService runs on connect */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncData(EventBusSyncData event) {
        onSyncFinished(event.getState());
    }

    private void onSyncFinished(int state) {
        // Skips all work when there is no binding, since every step below touches views or the
        // adapter.
        if (binding == null) {
            return;
        }
        // Stops the pull spinner, re-reads today's totals, redraws every card from the database
        // and publishes the state for other observers of the shared view model.
        binding.srlMainLayout.finishRefresh();
        updateTodayRings();
        adapter.notifyDataSetChanged();
        appCommonViewModel.syncDataState.setValue(state);
    }

    /* a heart rate the watch measures now */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHeartRate(HeartRateInfo info) {
        // Only the heart-rate card is refreshed, without re-reading the database.
        adapter.notifyHeartRateRealTimeItem(info);
    }

    private void updateTodayRings() {
        // Looks up the step row for the date CalendarUtil.getCalendar(0) returns; with no row,
        // steps, distance and calories all read 0.
        StepNormalDayDao today = GreenDaoHelper.getInstance().queryStepInfo(CalendarUtil.getCalendar(0));
        int steps = today == null ? 0 : today.getStep();
        int metres = today == null ? 0 : today.getDistance();
        int kcal = today == null ? 0 : today.getCalories();
        boolean km = SPDao.getInstance().isKmType();
        binding.topUi.tvSteps.setText(String.valueOf(steps));
        // Distance is stored in metres and shown with two decimals in km or miles: 8000 m shows
        // 8.00 km or 4.97 mi. Locale.US keeps the decimal point a dot.
        binding.topUi.tvDistance.setText(String.format(Locale.US, "%.2f", km ? metres / 1000f : metres / 1609.344f));
        binding.topUi.tvDistanceUnit.setText(km ? R.string.home_unit_km : R.string.home_unit_mile);
        binding.topUi.tvCalories.setText(String.valueOf(kcal));
        binding.topUi.tvCaloriesUnit.setText(R.string.home_unit_kcal);
        // The float cast avoids integer division, which would give 0 for anything under the goal.
        // For example 4000 m of 8000 gives 0.5, and 250 kcal of 500 gives 0.5.
        binding.topUi.circleMainSports.setProgress(steps / (float) STEP_GOAL, getResources().getColor(R.color.home_ring_steps));
        binding.topUi.circleMainDistance.setProgress(metres / (float) DISTANCE_GOAL_METRES, getResources().getColor(R.color.home_ring_distance));
        binding.topUi.circleMainCal.setProgress(kcal / (float) CALORIE_GOAL, getResources().getColor(R.color.main_step_cal_color));
    }

    /* the help row shows while the watch is not connected */
    private void updateConnectHelp() {
        if (binding == null) {
            return;
        }
        // State 2 hides the help row; with it showing, state 1 reads as connecting and every other
        // state as not connected.
        int state = getConnectState();
        binding.rlConnectHelp.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        binding.tvRefreshConnectStatus.setText(state == 1 ? R.string.ble_connecting : R.string.home_watch_not_connected);
    }
}
