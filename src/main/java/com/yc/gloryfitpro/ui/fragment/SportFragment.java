/*
 * Shows one tab and one page for each sport type in the stored selection, a dash-joined list of
 * type numbers, with each page a PageFragment for its type. loadData builds the tabs, pages and
 * ViewPager adapter from init, and runs again whenever the BLE connection state emits or a workout
 * event of type 2 arrives. Both triggers post a message to a main-looper Handler, which clears the
 * tabs, rebuilds and goes back to the first page. The add button opens the sport management
 * screen.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentSportBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainSportModelImpl;
import com.yc.gloryfitpro.presenter.main.MainSportPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.SportManageActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.CommunityPageAdapter;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;
import com.yc.gloryfitpro.ui.view.main.MainSportView;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportFragment extends BaseFragment<FragmentSportBinding, MainSportPresenter> implements MainSportView {
    private static final String TAG = "SportFragment--";
    /**
     * Replaced with a new list on every loadData, so it only ever holds the pages of the latest
     * build.
     */
    List<PageFragment> fragmentList = new ArrayList<>();

    @Override
    public MainSportPresenter getPresenter() {
        return new MainSportPresenter(new MainSportModelImpl(), this);
    }

    @Override
    public void init() {
        UteLog.i(TAG, "运动界面 init");
        addClickListener(R.id.txtAdd);
        loadData();
        initObserveBleConnectState();
    }




    /**
     * This screen shows no loading or error state, so these three callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    private void loadData() {
        fragmentList = new ArrayList<>();

        String selectedIndexStr = SPDao.getInstance().getSelectedSport();
        // For example, "1-5-9" gives ["1", "5", "9"]; an empty setting gives [""], which the loop
        // skips, and a part that is not a number makes parseInt throw.
        List<String> selectedIndex = Arrays.asList(selectedIndexStr.split("-"));//-拼接
        UteLog.i(TAG,"selectedIndex ="+selectedIndex);
        List<String> titleList = new ArrayList<>();
        // The minimum of 3 only adds loop passes: the i < size check stops them from adding
        // anything, so "1--5" yields two pages, types 1 and 5.
        int len = Math.max(selectedIndex.size(),3);
        for (int i = 0; i < len; i++) {
            if (i<selectedIndex.size() && (!TextUtils.isEmpty(selectedIndex.get(i)))) {
                int sportType = Integer.parseInt(selectedIndex.get(i));
                String sportName = SportUtil.getInstance().getSportTypeName(sportType);
                titleList.add(sportName);
                binding.tabCode.addTab(sportName, i);
                fragmentList.add(PageFragment.newInstance(Integer.parseInt(selectedIndex.get(i))));
            }
        }


        // Titles and pages were added in the same order, so page n gets title n.
        CommunityPageAdapter mAdapter = new CommunityPageAdapter(getChildFragmentManager(), fragmentList, titleList);
        binding.mViewPage.setAdapter(mAdapter);
        //页面联动
        // The page listeners of the last build are dropped first, so they do not pile up.
        binding.mViewPage.clearOnPageChangeListeners();
        // Makes the tab selection follow swipes between pages.
        binding.mViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabCode.getTabLayout()));

        // Links tab taps back to the pager, so the two stay in step in both directions.
        binding.tabCode.setupWithViewPager(binding.mViewPage);

        // This sets the pager's single legacy listener, separate from the list cleared above;
        // every callback of the listener is empty.
        binding.mViewPage.setOnPageChangeListener(mOnPageChangeListener);

    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pageIndex) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtAdd) {
            startActivity(new Intent(getContext(), SportManageActivity.class));
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    private static final int UPDATE_DATA_MSG = 1;
    /**
     * Bound to the main looper, so each rebuild runs on the UI thread in the order the messages
     * were posted.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_DATA_MSG) {
                // arg1 carries the page to show after the rebuild; both senders put 0.
                int currPos = msg.arg1;
                // loadData only adds tabs, so the old ones must be cleared first or the titles
                // would repeat.
                binding.tabCode.clearTab();
                loadData();
                //刷新后，跳转到指定的页面
                binding.mViewPage.setCurrentItem(currPos);

            }
        }
    };

    private void initObserveBleConnectState() {
        // Observed with this fragment as owner; LiveData also delivers any value already set once
        // the fragment becomes active, so a rebuild can follow init straight away.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer bleConnectState) {
                // The state value itself is not read, so any emitted state causes the same full
                // rebuild.
                Message message = new Message();
                message.what = UPDATE_DATA_MSG;
                message.arg1 = 0;//刷新后，回到第一个页面
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * EventBus刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout eventBusWorkout) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + eventBusWorkout.getEventType());
        // Only type 2 rebuilds the tabs; other types are logged and ignored.
        if (eventBusWorkout.getEventType() == 2) {//更新Tab
            UteLog.i("更新Tab");
            Message message = new Message();
            message.what = UPDATE_DATA_MSG;
            message.arg1 = 0;//刷新后，回到第一个页面
            mHandler.sendMessage(message);
        }
    }
}
