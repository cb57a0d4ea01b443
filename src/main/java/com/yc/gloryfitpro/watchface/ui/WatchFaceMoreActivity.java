/*
 * Pages through the watch faces of one class, chosen by the class name and id in the launch
 * intent, and lets a tapped face be applied or transferred to the device much as
 * WatchCenterFragment does. Pages of 15 are requested on open and on each pull-up load-more; class
 * id "0" uses the off-screen request and any other id the online one. dialSec counts the pages
 * requested and dialCount holds the total from the last result, and together they decide when
 * fetching stops. Each result replaces or extends watchList, which the adapter then shows.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.ActivityWatchFaceMoreBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.model.WatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.WatchFacePresenter;
import com.yc.gloryfitpro.watchface.view.WatchFaceView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;

import java.util.ArrayList;
import java.util.List;

public class WatchFaceMoreActivity extends BaseActivity<ActivityWatchFaceMoreBinding, WatchFacePresenter> implements WatchFaceView {

    @Override
    public void init() {
        binding.refreshView.setOnRefreshListener(new MyListener());
        mWatchFaceListAdapter = new WatchFaceListAdapter(this, watchList,mOnClickWatchFaceListener);
        binding.xxListView.setAdapter(mWatchFaceListAdapter);
        Intent intent = getIntent();
        String className = intent.getStringExtra(WatchCenterFragment.CLASS_NAME_KEY);
        // classId must be read before getWatchFacePreview, which sends it with the first page
        // request.
        this.classId = intent.getStringExtra(WatchCenterFragment.CLASS_ID_KEY);

        binding.tvTitle.setText(className);
        addClickListener(new int[]{R.id.back});
        getWatchFacePreview();
    }

    private void getWatchFacePreview(){
        // The first page (dialSec 0) is always requested; later pages stop once dialSec*15 reaches
        // the total. With 32 faces, pages 0, 1 and 2 ask for 0-14, 15-29 and 30-44; then 3*15=45 ≥
        // 32 shows the no-more toast.
        if (dialSec!=0&&dialSec* dialSecCount>=dialCount){
            Utils.showToast(this, StringUtil.getInstance().getStringResources(R.string.no_more));
            return;
        }
        RequestWatchFace requestWatchFace = new RequestWatchFace();
        requestWatchFace.setStart(dialSec* dialSecCount);
        requestWatchFace.setEnd((dialSec+1)* dialSecCount-1);
        requestWatchFace.setClassId(classId);
        // Class "0" is the off-screen group built by WatchCenterFragment, so it uses the
        // off-screen request, whose result arrives in getWatchFaceExtinguishResult.
        if("0".equals(classId)){
            mPresenter.getWatchFaceExtinguish(requestWatchFace);
        }else{
            mPresenter.getWatchFace(requestWatchFace);
        }
        // Advanced right after sending, before any result, so the next load-more asks for the
        // next page; a failed page steps it back, so the next load-more asks for that page again.
        dialSec++;
    }

    /**
     * Empty until init reads it from the intent.
     */
    private String classId = ""; // 当前分类id
    /**
     * Total face count from the latest result; it stays 0 until a page arrives.
     */
    private int dialCount = 0;//数量
    /**
     * Index of the next page to request.
     */
    private int dialSec = 0;
    private final int dialSecCount = 15;//一次性获取的表盘数量
    private WatchFaceListAdapter mWatchFaceListAdapter;

    private List<WatchFaceInfoDao> watchList = new ArrayList<>();

    @Override
    public WatchFacePresenter getPresenter() {
        return new WatchFacePresenter(new WatchFaceModelImpl(),this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Pull-down only closes the indicator and does not reload anything.
            pullToRefreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // The indicator is closed before the request is sent, so it does not wait for the
            // result.
            pullToRefreshLayout.loadmoreFinish(0);
            getWatchFacePreview();
        }
    }

    @Override
    public void getWatchFaceResult(WatchFaceAll watchFaceAll) {
        if (watchFaceAll == null) { // the page failed
            dialSec--;
            return;
        }
        UteLog.i("getWatchFaceResult 获取到了更多表盘 size ="+watchFaceAll.getList().size());
        dialCount = watchFaceAll.getCount();
        // A total of at most 15 fits in one page, so the page replaces the list; larger totals
        // append each page, so 32 faces grow the list to 15, then 30, then 32.
        if(watchFaceAll.getCount()<=dialSecCount){
            watchList =  watchFaceAll.getList();
        }else {
            watchList.addAll(watchFaceAll.getList());
        }
        UteLog.i("getWatchFaceResult 获取到了更多表盘 watchList ="+watchList.size());
        mWatchFaceListAdapter.setWatchFaceInfoList(watchList);
    }

    @Override
    public void getWatchFaceExtinguishResult(boolean isSuccess, WatchFaceAll watchFaceAll) {
        if(isSuccess && watchFaceAll!=null) {
            dialCount = watchFaceAll.getCount();
            // Mirrors getWatchFaceResult, with a false flag or null result also stepping dialSec
            // back so the same page is requested again.
            if (watchFaceAll.getCount() <= dialSecCount) {
                watchList = watchFaceAll.getList();
            } else {
                watchList.addAll(watchFaceAll.getList());
            }
            UteLog.i("getWatchFaceExtinguishResult 获取到了更多表盘 watchList =" + watchList.size());
            mWatchFaceListAdapter.setWatchFaceInfoList(watchList);
        } else {
            dialSec--;
        }
    }

    @Override
    public void getWatchFaceByIdsResult(boolean isSuccess,WatchFaceAll watchFaceAll,boolean isClick) {
        UteLog.e("更多 界面 getWatchFaceByIds = " + new Gson().toJson(watchFaceAll));
        if(isSuccess){
            if(mWatchTransferDialog!= null && mWatchTransferDialog.isShowing()){
                mWatchTransferDialog.dismissThisDialog(0);
            }

            if(mWatchFaceInfoDao!=null) {
                mWatchTransferDialog = new WatchTransferWatchFaceDialog(this, mWatchFaceInfoDao, true, watchFaceAll.getList(), new WatchTransferWatchFaceDialog.OnSyncFinishListener() {
                    @Override
                    public void onSyncFinish() {
                        mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao); // 保存选中的表盘信息到本地
                        mPresenter.getWatchFaceInfo(0);
                    }
                });
                mWatchTransferDialog.show();
            }

        }else{
            // 获取失败，直接同步选中的表盘
            if(mWatchFaceInfoDao!=null) {
                if(mWatchTransferDialog!= null && mWatchTransferDialog.isShowing()){
                    mWatchTransferDialog.dismissThisDialog(0);
                }

                mWatchTransferDialog = new WatchTransferWatchFaceDialog(this,mWatchFaceInfoDao, new WatchTransferWatchFaceDialog.OnSyncFinishListener() {
                    @Override
                    public void onSyncFinish() {
                        mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao); // 保存选中的表盘信息到本地
                        mPresenter.getWatchFaceInfo(0);
                    }
                });
                mWatchTransferDialog.show();

            }

        }
    }

    @Override
    public void applyWatchFaceResult(Response<?> watchFaceSettingResponse) {
        UteLog.e("更多表盘界面 applyWatchFaceResult = " + new Gson().toJson(watchFaceSettingResponse));
        // A failed reply does nothing; on success, getNeedReceiveFile chooses between the transfer
        // checks and a success toast.
        if(watchFaceSettingResponse.isSuccess()) {
            ApplyWatchFace applyWatchFace = (ApplyWatchFace) watchFaceSettingResponse.getData();
            UteLog.e("更多表盘界面 applyWatchFaceResult ApplyWatchFace = " + new Gson().toJson(applyWatchFace));
            // 设置表盘结果-成功,判断是否需要传输表盘文件
            if (applyWatchFace.getNeedReceiveFile()) {
                // 需要传输，弹出同步弹框
                showSyncDialog();
            } else {
                // 不需要传输
                ToastUtils.showShort(WatchFaceMoreActivity.this,getString(R.string.setting_success));
            }
        }
    }

    /**
     * Only one transfer dialog is kept; each path that opens a new one first dismisses a showing
     * one.
     */
    private WatchTransferWatchFaceDialog mWatchTransferDialog;
    private WatchFaceInfoDao mWatchFaceInfoDao;

    /**
     * Unlike WatchCenterFragment, every RK platform, JX included, goes straight to showSyncDialog;
     * other platforms apply the face by BLE id first and then wait for applyWatchFaceResult.
     */
    private WatchFaceListAdapter.OnClickWatchFaceListener mOnClickWatchFaceListener = new WatchFaceListAdapter.OnClickWatchFaceListener(){
        @Override
        public void onClickWatchFace(WatchFaceInfoDao watchFaceInfoDao) {
            UteLog.i("点击了1 "+watchFaceInfoDao.getTitle()+","+watchFaceInfoDao.getClassId());
            mWatchFaceInfoDao = watchFaceInfoDao;
            // 如果是瑞昱平台
            if(DevicePlatform.getInstance().isRKPlatform()){
                showSyncDialog();
            }else {
                // 是非瑞昱平台,
                ApplyWatchFace applyWatchFace = new ApplyWatchFace();
                applyWatchFace.setId(watchFaceInfoDao.getBleID());
                applyWatchFace.setOperate(1);
                mPresenter.applyWatchFace(applyWatchFace);
            }
        }
    };

    /**
     * Needs mWatchFaceInfoDao, set by the click listener. With no stored face records for its
     * use-of value, the transfer dialog opens at once; otherwise their ids are collected and
     * getWatchFaceByIds hands off to getWatchFaceByIdsResult.
     */
    private void showSyncDialog() {
        // 同步表盘，查看表盘个数是否超过上限，若没有超过上限，直接同步绑定，若超过了，提示用户弹框选择传那几张表盘
        List<DeviceWatchFaceDao> deviceWatchFaceDaos = mPresenter.getDeviceUpperLimitWatchFaceDao(mWatchFaceInfoDao.getUseOf());
        if(deviceWatchFaceDaos.size() == 0){
            if(mWatchTransferDialog!= null && mWatchTransferDialog.isShowing()){
                mWatchTransferDialog.dismissThisDialog(0);
            }

            mWatchTransferDialog = new WatchTransferWatchFaceDialog(this,mWatchFaceInfoDao, new WatchTransferWatchFaceDialog.OnSyncFinishListener() {
                @Override
                public void onSyncFinish() {
                    mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao); // 保存选中的表盘信息到本地
                    mPresenter.getWatchFaceInfo(0);
                }
            });
            mWatchTransferDialog.show();
        }else {
            // 超过上限，按id获取设备上已有表盘的信息
            List<String> ids = new ArrayList<>();
            for(DeviceWatchFaceDao deviceWatchFaceDao:deviceWatchFaceDaos){
                ids.add(deviceWatchFaceDao.getId());
            }
            mPresenter.getWatchFaceByIds(ids,mWatchFaceInfoDao.getUseOf(),false);
        }
    }
}
