/*
 * Lists the workouts of one sport type and refreshes that list when workouts change. newInstance
 * puts the sport type into the fragment's arguments, and init reads it back and asks the presenter
 * for that type's history. The answer comes back through showSportList, which swaps in a new
 * adapter. The start button opens SportRecordActivity for the same type. A workout event of type
 * 1, delivered on the main thread, repeats the history request with the stored sportType.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.FragmentSportPageBinding;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.PagePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.HistoryDetailActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportRecordActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.SportHistoryAdapter;
import com.yc.gloryfitpro.ui.view.main.sport.PageView;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/* One sport's workouts, newest first; a tap opens the workout's detail */
public class PageFragment extends BaseFragment<FragmentSportPageBinding, PagePresenter> implements PageView {
    private static final String KEY_SPORT_TYPE = "key_sport_type";
    private int sportType;

    /**
     * Storing the type in the arguments bundle lets Android restore it when it recreates the
     * fragment.
     */
    public static PageFragment newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SPORT_TYPE, sportType);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PagePresenter getPresenter() {
        // The presenter gets a fresh SportModelImpl and this fragment as its PageView.
        return new PagePresenter(new SportModelImpl(), this);
    }

    @Override
    public void init() {
        // This needs the fragment to be built through newInstance, or getArguments() is null here.
        sportType = getArguments().getInt(KEY_SPORT_TYPE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // a sport tracked by GPS can be recorded by the phone
        binding.btStartSport.setVisibility(SportUtil.isGpsSport(sportType) ? View.VISIBLE : View.GONE);
        addClickListener(R.id.btStartSport);
        // Nothing is shown yet; the list arrives later through showSportList.
        mPresenter.getSportHistoryList(sportType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btStartSport) {
            startActivity(new Intent(mContext, SportRecordActivity.class).putExtra(SportRecordActivity.KEY_SPORT_TYPE, sportType));
        }
    }

    @Override
    public void showSportList(List<SportDataDao> list) {
        // An empty list still gets an adapter below, so stale rows from an earlier load are
        // cleared.
        binding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new SportHistoryAdapter(list, sport -> {
            Intent intent = new Intent(mContext, HistoryDetailActivity.class);
            // The detail screen finds the workout by its type plus its start date.
            intent.putExtra(HistoryDetailActivity.KEY_SPORT_TYPE, sport.getSportsType());
            intent.putExtra(HistoryDetailActivity.KEY_SPORT_DATE, sport.getStartDate());
            startActivity(intent);
        }));
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /* type 1: the workouts changed */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout event) {
        // Any other event type is ignored.
        if (event.getEventType() == 1) {
            mPresenter.getSportHistoryList(sportType);
        }
    }
}
