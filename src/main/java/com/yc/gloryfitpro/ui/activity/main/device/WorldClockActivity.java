/*
 * Shows the world clocks stored on the device and lets the user add or remove them. On open, if
 * connected, it asks the presenter for the supported clock count; that callback then requests the
 * clock list, which replaces mWorldClockList. To add a clock it opens WorldClockSelectActivity
 * through resultLauncher, turns the returned region time into a float offset, puts the entry at
 * the head of the list and sends the whole list to the device. Swipe-deleting an entry sends the
 * list again. A main-looper handler redraws the rows every two seconds until onDestroy.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.databinding.ActivityWorldClockAlarmBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.WorldClockModelImpl;
import com.yc.gloryfitpro.presenter.main.device.WorldClockPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.WorldClockRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockView;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;
import com.yc.gloryfitpro.utils.remind.SpaceItemDecoration;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 世界时钟
 */
@SuppressLint("NonConstantResourceId")
public class WorldClockActivity extends BaseActivity<ActivityWorldClockAlarmBinding, WorldClockPresenter> implements WorldClockView {
    private final String TAG = "WorldClockActivity" ;
    private WorldClockRecyclerAdapter mWorldClockAdapter;
    /**
     * The adapter is given this same list instance, so the list must be changed in place (add,
     * remove, clear, addAll) and then followed by notifyDataSetChanged, never replaced with a new
     * list.
     */
    private List<WorldClockInfo> mWorldClockList = new ArrayList<>();
    /**
     * Defaults to 3 until the device reports a count. It decides whether the add icon is shown and
     * whether a returned selection is accepted.
     */
    private int maxCount = 3 ;
    private ActivityResultLauncher<Intent> resultLauncher = null ;
    /**
     * Read once in init and used here only for logging.
     */
    private float currentTimeZone ;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.iv_clock_add, R.id.bt_clock_add});
        currentTimeZone = TimeFormatUtils.getTimeZone();
        UteLog.i(TAG , "当前时区 = response.isSuccess() getTimeZone = " + currentTimeZone);
        initView();
        initRecycleView();
        initActivityResult() ;
        // When disconnected, neither query is sent, so the list stays empty and the empty-state
        // view is shown.
        if (isConnected()) {
            showLoading();
            mPresenter.querySupportWorldClockCount();
        }
        // The refresh loop starts whether or not a device is connected.
        handler.sendEmptyMessageDelayed(REFRESH_LIST, REFRESH_LIST_TIME);
    }

    private void initView() {
        // Called after every list change to recompute both views from the list size. Example: with
        // maxCount 3 and three clocks, the add icon is hidden; with zero clocks, rlNoClock is
        // shown.
        if (mWorldClockList.size() == 0) {
            binding.rlNoClock.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoClock.setVisibility(View.GONE);
        }
        if (mWorldClockList.size() >= maxCount) {
            binding.ivClockAdd.setVisibility(View.GONE);
        } else {
            binding.ivClockAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycleView() {
        // Sets 15dp spacing on the left, right and bottom of each row; the top gets no spacing.
        Rect rect = new Rect();
        rect.left = DensityUtil.dip2px(15);
        rect.right = DensityUtil.dip2px(15);
        rect.bottom = DensityUtil.dip2px(15);
        binding.mRecyclerView.addItemDecoration(new SpaceItemDecoration(rect));
        mWorldClockAdapter = new WorldClockRecyclerAdapter(this, mWorldClockList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        // Dragging is turned off; the swipe menu built by swipeMenuCreator provides the delete
        // action.
        binding.mRecyclerView.setLongPressDragEnabled(false);
        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        binding.mRecyclerView.setAdapter(mWorldClockAdapter);
    }

    private void initActivityResult() {
        // If the list is already full when the picker returns, the selection is dropped and only
        // the views are refreshed. Otherwise the chosen region is read from the
        // "select_result_region" serializable extra.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (mWorldClockList.size() >= maxCount) {
                initView();
                return;
            }
            if (result != null && result.getData() != null) {
                WorldClockInfoBean selectWorldClockInfoBean = (WorldClockInfoBean) result.getData().getSerializableExtra("select_result_region");
                if (selectWorldClockInfoBean != null) {
                    validationWorldClock(selectWorldClockInfoBean);
                }
            }
        }) ;
    }

    /**
     * 将 WorldClockInfoBean RegionTime ("GMT +08:00"、"GMT -05:30" ...)格式的字符串，转换为 float 数据返回
     * @param regionTime 城市区域时间
     * @return float 时区
     */
    private float transformToTimeFloat(String regionTime){
        // Removes the exact prefixes "GMT +" or "GMT -", splits on ":" and returns hours plus
        // minutes divided by 60. A "-" anywhere in the original string negates the result.
        // Example: "GMT +08:00" gives 8 + 0/60 = 8.0, and "GMT -05:30" gives "05:30", then 5.5,
        // then -5.5. Text without exactly one colon, or with parts that are not numbers, returns
        // 0.
        String region = regionTime.replace("GMT +", "").replace("GMT -", "");
        if (!TextUtils.isEmpty(region)){
            String[] regionString = region.split(":");
            if (regionString.length == 2){
                try {
                    float hour = Float.parseFloat(regionString[0]);
                    float minute = Float.parseFloat(regionString[1]);
                    float timeZone = hour + minute / 60;
                    if (regionTime.contains("-"))
                        timeZone = timeZone * -1;
                    return timeZone;
                }catch (Exception e){
                    // 这里防止如果将其他字符串(非数字类型数据)转换为 float 时，报错闪退
                    return 0 ;
                }
            }
        }
        return 0 ;
    }

    /**
     * 添加选中的世界时钟
     * @param selectWorldClockInfoBean 当前选中的时区信息
     */
    private void validationWorldClock(WorldClockInfoBean selectWorldClockInfoBean){
        WorldClockInfo worldClockInfo = new WorldClockInfo() ;
        worldClockInfo.setCityName(selectWorldClockInfoBean.getRegionName());
        float timeZone = transformToTimeFloat(selectWorldClockInfoBean.getRegionTime()) ;
        worldClockInfo.setTimeZone(timeZone);
        UteLog.e(TAG , "选择的时区 = " + new Gson().toJson(worldClockInfo));
        // The new clock goes to index 0 so it appears first. The list is updated before the
        // connection check, so when disconnected the clock stays in the list without being sent,
        // and the type 1 dialog is shown.
        mWorldClockList.add(0 , worldClockInfo) ;
        mWorldClockAdapter.notifyDataSetChanged();
        initView();
        if (!isConnected()) {
            showAlphaDismissDialog(1);
            return ;
        }
        setWorldClockListToBle();
    }

    @Override
    public void showLoading() {
        // Loading is an overlay inside the layout, not a dialog, so it is shown and hidden without
        // checking whether the activity is resumed.
        binding.flLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭loading弹窗
     */
    @Override
    public void dismissLoading() {
        binding.flLoading.setVisibility(View.GONE);
    }

    @Override
    public WorldClockPresenter getPresenter() {
        return new WorldClockPresenter(new WorldClockModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_clock_add:
            case R.id.iv_clock_add:
                // The picker opens only while connected; otherwise the type 1 dialog is shown.
                if (!isConnected()) {
                    showAlphaDismissDialog(1);
                    return;
                }
                //添加世界时钟
                resultLauncher.launch(new Intent(mContext, WorldClockSelectActivity.class));
                break;
        }
    }

    /**
     * Shows the dialog first and then sets its message or image according to the type; unknown
     * types get no message. This class only passes type 1.
     */
    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(WorldClockActivity.this);
        if (type == 28) builder.setAnimDuration(500);
        builder.create().show();
        switch (type) {
            case 1://未连接设备
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) : StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 4://后台在同步
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 21://正在检测中，请稍后操作
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 5://设置成功
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28://无操作，则设置为成功
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    /**
     * REFRESH_LIST is the message id that onDestroy removes; REFRESH_LIST_TIME is the repeat
     * interval, 2000 ms.
     */
    private static final int REFRESH_LIST = 1001;
    private static final int REFRESH_LIST_TIME = 2 * 1000;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mWorldClockList != null && mWorldClockList.size() > 0)
                mWorldClockAdapter.notifyDataSetChanged();
            sendEmptyMessageDelayed(REFRESH_LIST, REFRESH_LIST_TIME);
        }
    };


    /**
     * The delete item is as wide as the titleHeight dimension and matches the row height. It sits
     * on the left menu for right-to-left languages and on the right menu otherwise.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如80;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        SwipeMenuItem deleteItem = new SwipeMenuItem(WorldClockActivity.this)
                .setBackgroundColorResource(R.color.transparent)
                .setImage(R.drawable.icon_sos_call_delete)
                .setWidth(width)
                .setHeight(height);
        if (LanguageUtils.getInstance().isRtl(getApplicationContext())) {
            leftMenu.addMenuItem(deleteItem);
        } else {
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu();
        // 左侧还是右侧菜单。
        int direction = menuBridge.getDirection();

        // Either direction value deletes. When disconnected, nothing is removed and the type 1
        // dialog is shown; otherwise the row at position is removed and the whole remaining list
        // is sent.
        if (direction == -1 || direction == 1) {
            if (!isConnected()) {
                showAlphaDismissDialog(1);
                return;
            }
            mWorldClockList.remove(position);
            mWorldClockAdapter.notifyDataSetChanged();
            setWorldClockListToBle();
        }
    };
    /**
     * Tapping a row does nothing.
     */
    private OnItemClickListener mOnItemClickListener = (view, adapterPosition) -> {

    };

    /**
     * 设置所有的世界时钟到设备端
     */
    private void setWorldClockListToBle() {
        // Sends the full list, so the device receives every remaining clock, not only the one that
        // changed.
        if (!isConnected()) return;
        mPresenter.setWorldClock(mWorldClockList);
    }

    /**
     * Does not check isSuccess or use the returned list. It only hides loading and refreshes the
     * empty-state and add-icon views, so the local list stays as edited whatever the outcome.
     */
    @Override
    public void setWorldClockResult(boolean isSuccess, List<WorldClockInfo> worldClockInfoList) {
        dismissLoading();
        initView();
    }

    @Override
    public void queryWorldClockResult(List<WorldClockInfo> worldClockInfoList) {
        // Replaces the local list with the device's list; a null result leaves the list empty.
        UteLog.e(TAG , "queryWorldClockResult = " + new Gson().toJson(worldClockInfoList));
        dismissLoading();
        mWorldClockList.clear();
        if (worldClockInfoList != null) {
            mWorldClockList.addAll(worldClockInfoList);
        }
        initView();
        mWorldClockAdapter.notifyDataSetChanged();
    }

    @Override
    public void querySupportWorldClockCountResult(Response<Integer> integerResponse) {
        // A failed response keeps the current maxCount. The clock list is queried either way, and
        // that result is what hides the loading overlay shown in init.
        if (integerResponse.isSuccess())
            maxCount = integerResponse.getData();
        mPresenter.queryWorldClock();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message ends the self-rescheduling refresh loop so it stops after
        // the activity is destroyed.
        handler.removeMessages(REFRESH_LIST);
    }
}
