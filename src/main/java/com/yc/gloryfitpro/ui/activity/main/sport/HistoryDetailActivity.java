/*
 * Shows one stored workout, identified by sport type and date extras, as tabbed pages. init reads
 * the extras, sets the title from the sport type and asks HistoryDetailPresenter for the history.
 * The presenter answers through onQueryGpsDataResult, and the pager is built only then, so it has
 * no pages until that callback.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityHistoryDetailBinding;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.HistoryDetailPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.CommunityPageAdapter;
import com.yc.gloryfitpro.ui.fragment.sport.HistoryChartFragment;
import com.yc.gloryfitpro.ui.fragment.sport.HistoryTrackAMapFragment;
import com.yc.gloryfitpro.ui.fragment.sport.ShareDataFragment;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailView;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/* One workout: its route (only when it has GPS points), its charts and its share page */
public class HistoryDetailActivity extends BaseActivity<ActivityHistoryDetailBinding, HistoryDetailPresenter> implements HistoryDetailView {
    public static final String KEY_SPORT_TYPE = "key_sport_type";
    public static final String KEY_SPORT_DATE = "key_sport_date";
    private int sportType;
    private String sportDate;

    @Override
    public HistoryDetailPresenter getPresenter() {
        return new HistoryDetailPresenter(new SportModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back);
        // A missing type extra becomes 0, and a missing date extra leaves sportDate null; both are
        // passed on unchanged to the presenter and to every page.
        sportType = getIntent().getIntExtra(KEY_SPORT_TYPE, 0);
        sportDate = getIntent().getStringExtra(KEY_SPORT_DATE);
        binding.tvTitle.setText(SportUtil.getInstance().getSportTypeName(sportType));
        mPresenter.getSportHistoryData(sportType, sportDate);
    }

    @Override
    public void onQueryGpsDataResult(boolean isExistGpsData) {
        // pages and titles grow in step, so the title at each index names the page at the same
        // index. With GPS data there are three tabs with the route first; without it there are
        // two.
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (isExistGpsData) {
            pages.add(HistoryTrackAMapFragment.newInstance(sportType, sportDate));
            titles.add(getString(R.string.sport_page_route));
        }
        pages.add(HistoryChartFragment.newInstance(sportType, sportDate));
        titles.add(getString(R.string.sport_page_charts));
        pages.add(ShareDataFragment.newInstance(sportType, sportDate));
        titles.add(getString(R.string.sport_page_share));
        binding.viewPager.setAdapter(new CommunityPageAdapter(getSupportFragmentManager(), pages, titles));
        // Ties the tabs to the pager, so selecting a tab switches the page and swiping moves the
        // selected tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
