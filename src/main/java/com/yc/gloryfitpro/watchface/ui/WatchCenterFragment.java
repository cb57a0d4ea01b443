/*
 * Shows watch faces grouped by class and drives applying or transferring a tapped face to the
 * connected device through WatchFacePresenter and its WatchFaceView callbacks. Loading runs as a
 * chain. On JL devices whose watch face auth has not passed, auth runs first. Then parameters are
 * requested, and when the stored off-screen count is above zero the off-screen group is fetched
 * and placed first, with the online classes appended after it. A tap either applies the face by
 * its BLE id or goes straight to showSyncDialog, which checks the stored device face records and
 * opens WatchTransferWatchFaceDialog. When a sync finishes, the choice is saved and the current
 * face is read back, ending in an EventBus post.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.FragmentWatchCenterBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.gloryfitpro.watchface.model.WatchFaceModelImpl;
import com.yc.gloryfitpro.watchface.presenter.WatchFacePresenter;
import com.yc.gloryfitpro.watchface.view.WatchFaceView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 表盘的中心
 */
public class WatchCenterFragment extends BaseFragment<FragmentWatchCenterBinding, WatchFacePresenter> implements WatchFaceView {

    /**
     * Holds one shared fragment: getInstance creates it on the first call and returns the same
     * object on every later call, so all callers share its fields.
     */
    private static WatchCenterFragment instance = null;
    public static WatchCenterFragment getInstance() {
        if (instance == null) {
            instance = new WatchCenterFragment();
        }
        return instance;
    }

    DialTypeListAdapter mDialTypeListAdapter;
    /**
     * Backing list handed to the adapter; init replaces it with a new empty list before building
     * the adapter.
     */
    List<WatchFaceByClass.WatchFaceClass> watchListType = new ArrayList<>();
    /**
     * The single transfer dialog this fragment keeps; every path that opens a new one first
     * dismisses it if it is still showing, so two never stack.
     */
    private WatchTransferWatchFaceDialog mWatchTransferDialog;
    /**
     * Face last tapped; showSyncDialog and the sync-finish callbacks read it, so the click
     * listener must set it before any of them run.
     */
    private WatchFaceInfoDao mWatchFaceInfoDao;

    @Override
    public WatchFacePresenter getPresenter() {
        // Each call builds a new presenter, with this fragment as the WatchFaceView that receives
        // its results.
        return new WatchFacePresenter(new WatchFaceModelImpl(), this);
    }

    @Override
    public void init() {
        watchListType = new ArrayList<>();
        mDialTypeListAdapter = new DialTypeListAdapter(getContext(), watchListType,mOnClickWatchFaceListener);
        binding.xxListView.setAdapter(mDialTypeListAdapter);

        // 杰理平台未通过表盘认证时先进行认证
        if (DevicePlatform.getInstance().isJLPlatform() && !SPDao.getInstance().getJlWatchFaceConnectedPass()) {
            // The loading chain resumes from startWatchFaceRcspAuthResult, and only when that
            // reports error code 0.
            mPresenter.startWatchFaceRcspAuth(); // watchFace 认证
        } else {
            mPresenter.getWatchFaceParams(); // 先设置参数
            // The stored off-screen count picks the path: above zero, the off-screen faces are
            // fetched first and their result then starts the online class request; otherwise the
            // online classes are requested directly.
            if(mPresenter.queryWatchFaceParamsDao().getWatchFaceExtinguishCount()>0) {
                getWatchFaceExtinguish(); // 获取熄屏时钟
            }else {
                getWatchFaceByClass(); // 1, 获取在线时钟
            }
        }
    }

    @Override
    public void getWatchFaceByClassResult(WatchFaceByClass watchFaceByClass) {
        // Same count test as in init: when the off-screen group was requested, online classes are
        // appended after whatever the adapter already holds (the off-screen group at index 0 if
        // that fetch succeeded); otherwise they replace the list.
        if(mPresenter.queryWatchFaceParamsDao().getWatchFaceExtinguishCount()>0) {
            List<WatchFaceByClass.WatchFaceClass> oldWatchFaceList  = mDialTypeListAdapter.getWatchFaceList();
            oldWatchFaceList.addAll(watchFaceByClass.getList());
            mDialTypeListAdapter.setWatchFaceClassList(oldWatchFaceList);
        }else {
            mDialTypeListAdapter.setWatchFaceClassList(watchFaceByClass.getList()); // 获取在线时钟
        }
    }

    /**
     * Shared by every row of DialTypeListAdapter: a face tap records the face and starts the apply
     * or transfer path, and a more tap opens WatchFaceMoreActivity for one class.
     */
    DialTypeListAdapter.OnClickWatchFaceListener mOnClickWatchFaceListener = new DialTypeListAdapter.OnClickWatchFaceListener(){
        @Override
        public void onClickWatchFace(WatchFaceInfoDao watchFaceInfoDao) {
            UteLog.i("点击了1 "+watchFaceInfoDao.getTitle()+","+watchFaceInfoDao.getClassId());
            mWatchFaceInfoDao = watchFaceInfoDao;
            // 如果是瑞昱平台,且不是JX瑞昱平台
            if(DevicePlatform.getInstance().isRKPlatform() && !DevicePlatform.getInstance().isJXRkPlatform()){
                showSyncDialog();
            }else {
                // 其他平台,先应用表盘
                ApplyWatchFace applyWatchFace = new ApplyWatchFace();
                applyWatchFace.setId(watchFaceInfoDao.getBleID());
                applyWatchFace.setOperate(1);
                mPresenter.applyWatchFace(applyWatchFace);
            }
        }

        @Override
        public void onClickWatchMore(WatchFaceByClass.WatchFaceClass watchFaceClasss) {
            UteLog.i("点击了更多1 "+watchFaceClasss.getClassId()+","+watchFaceClasss.getClassName());
            // 打开 更多界面
            Intent intent = new Intent(mContext, WatchFaceMoreActivity.class);
            // WatchFaceMoreActivity reads both extras back with these same keys, using them to set
            // its title and to choose which list it pages through.
            intent.putExtra(CLASS_NAME_KEY,watchFaceClasss.getClassName()); // 传递分类名字
            intent.putExtra(CLASS_ID_KEY,watchFaceClasss.getClassId()); // 传递分类id
            startActivity(intent);
        }
    };

    public static final String CLASS_NAME_KEY = "class_name_key";
    public static final String CLASS_ID_KEY = "class_id_key";

    @Override
    public void getWatchFaceExtinguishResult(boolean isSuccess, WatchFaceAll watchFaceAll) {
        // A failed or null result leaves the adapter untouched; either way the online classes are
        // requested next, so the loading chain continues past this point.
        if(isSuccess && watchFaceAll!=null) {

            List<WatchFaceInfoDao> watchList = watchFaceAll.getList();
            List<WatchFaceByClass.WatchFaceClass> watchFaceClassList = new ArrayList<>();
            WatchFaceByClass.WatchFaceClass watchFaceClass = new WatchFaceByClass.WatchFaceClass();
            watchFaceClass.setWatchList(watchList);
            watchFaceClass.setClassName(StringUtil.getInstance().getStringResources(R.string.watch_face_extinguish));
            // Id "0" marks this built-in group; WatchFaceMoreActivity sends the off-screen request
            // instead of the online one when it receives this id.
            watchFaceClass.setClassId("0");
            watchFaceClassList.add(0,watchFaceClass); // 放在首个
            mDialTypeListAdapter.setWatchFaceClassList(watchFaceClassList);
        }
        getWatchFaceByClass(); // 接着获取在线时钟
    }

    @Override
    public void getWatchFaceByIdsResult(boolean isSuccess,WatchFaceAll watchFaceAll,boolean isClick) {
        UteLog.e("表盘中心 界面 getWatchFaceByIds = " + new Gson().toJson(watchFaceAll));
        // Reached from showSyncDialog when stored face records exist. On success the dialog also
        // gets the faces looked up by those ids, with the true flag; on failure it opens with only
        // the tapped face.
        if(isSuccess){
            if(mWatchTransferDialog!= null && mWatchTransferDialog.isShowing()){
                mWatchTransferDialog.dismissThisDialog(0);
            }

            // With no tapped face no new dialog opens, although a showing one has already been
            // dismissed.
            if(mWatchFaceInfoDao!=null) {
                mWatchTransferDialog = new WatchTransferWatchFaceDialog(getActivity(), mWatchFaceInfoDao, true, watchFaceAll.getList(), new WatchTransferWatchFaceDialog.OnSyncFinishListener() {
                    @Override
                    public void onSyncFinish() {
                        // Once the dialog reports the sync finished, the tapped face is stored
                        // locally and the current face is read back; that result posts the
                        // EventBus update.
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

                mWatchTransferDialog = new WatchTransferWatchFaceDialog(getActivity(),mWatchFaceInfoDao, new WatchTransferWatchFaceDialog.OnSyncFinishListener() {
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
    public void getWatchFaceParamsResult(Response<?> watchFaceSettingResponse) {
        UteLog.e("表盘中心 界面 getWatchFaceParamsResult = " + new Gson().toJson(watchFaceSettingResponse));

        // Only a successful response with data moves on to reading the current face with
        // getWatchFaceInfo(0); any other response ends the chain here.
        if(watchFaceSettingResponse.isSuccess() && watchFaceSettingResponse.getData() !=null) {
            if (!watchFaceSettingResponse.isSuccess()) {
                mPresenter.getWatchFaceParams();
            } else {
                // 设置时钟结果 - 成功,开始获取当前表盘信息
                mPresenter.getWatchFaceInfo(0);
            }
        }
    }

    @Override
    public void getWatchFaceInfoResult(Response<?> watchFaceInfoResponse) {
        UteLog.e("表盘中心 界面 getWatchFaceInfoResult = " + new Gson().toJson(watchFaceInfoResponse));
        // Only a successful reply with data posts EventBusWatchFace(3), which ends both the load
        // chain and every sync-finish path.
        if(watchFaceInfoResponse.isSuccess() && watchFaceInfoResponse.getData() !=null) {
            // 获取当前时钟结果 - 成功,发送通知
            EventBus.getDefault().post(new EventBusWatchFace(3));
        }
    }

    @Override
    public void startWatchFaceRcspAuthResult(int errCode) {
        // Any nonzero code stops here, so nothing loads until auth succeeds; code 0 runs the same
        // sequence as the non-auth branch of init.
        if(errCode==0)
        {
            mPresenter.getWatchFaceParams(); // 先设置参数
            if(mPresenter.queryWatchFaceParamsDao().getWatchFaceExtinguishCount()>0) {
                getWatchFaceExtinguish(); // 获取熄屏时钟
            }else {
                getWatchFaceByClass(); // 1, 获取在线时钟
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    private void getWatchFaceByClass(){
        UteLog.i("开始获取在线表盘");
        // Sent as a freshly built request with no fields set.
        RequestWatchFaceByClass requestWatchFaceByClass = new RequestWatchFaceByClass();
        mPresenter.getWatchFaceByClass(requestWatchFaceByClass);
    }

    private void getWatchFaceExtinguish(){
        UteLog.i("开始获取熄屏表盘");
        RequestWatchFace requestWatchFace = new RequestWatchFace();
        // Asks only for entries 0 to 2 of the off-screen faces for the front group; the full set
        // is paged in WatchFaceMoreActivity.
        requestWatchFace.setStart(0);
        requestWatchFace.setEnd(2);
        mPresenter.getWatchFaceExtinguish(requestWatchFace);
    }

    @Override
    public void applyWatchFaceResult(Response<?> watchFaceSettingResponse) {
        UteLog.e("表盘中心界面 applyWatchFaceResult = " + new Gson().toJson(watchFaceSettingResponse));
        // A failed reply does nothing further. On success, a true getNeedReceiveFile means the
        // face file still has to be sent, so showSyncDialog runs; false ends with a success toast.
        if(watchFaceSettingResponse.isSuccess()) {
            ApplyWatchFace applyWatchFace = (ApplyWatchFace) watchFaceSettingResponse.getData();
            UteLog.e("表盘中心界面 applyWatchFaceResult ApplyWatchFace = " + new Gson().toJson(applyWatchFace));
            // 设置表盘结果-成功,判断是否需要传输表盘文件
            if (applyWatchFace.getNeedReceiveFile()) {
                // 需要传输，弹出同步弹框
                showSyncDialog();
            } else {
                // 不需要传输
                ToastUtils.showShort(getActivity(),getString(R.string.setting_success));
            }
        }
    }

    /**
     * Requires mWatchFaceInfoDao to be set, because its use-of value selects which stored device
     * face records are checked.
     */
    private void showSyncDialog() {

        // 同步表盘，查看表盘个数是否超过上限，若没有超过上限，直接同步绑定，若超过了，提示用户弹框选择传那几张表盘
        List<DeviceWatchFaceDao> deviceWatchFaceDaos = mPresenter.getDeviceUpperLimitWatchFaceDao(mWatchFaceInfoDao.getUseOf());
        // An empty list sends the tapped face straight to the transfer dialog. Otherwise the ids
        // of the stored records are collected (two records give two ids) and looked up, and
        // getWatchFaceByIdsResult opens the dialog.
        if(deviceWatchFaceDaos.size() == 0){
            if(mWatchTransferDialog!= null && mWatchTransferDialog.isShowing()){
                mWatchTransferDialog.dismissThisDialog(0);
            }

            mWatchTransferDialog = new WatchTransferWatchFaceDialog(getActivity(),mWatchFaceInfoDao, new WatchTransferWatchFaceDialog.OnSyncFinishListener() {
                @Override
                public void onSyncFinish() {
                    mPresenter.saveWatchFaceInfoDao(mWatchFaceInfoDao); // 保存选中的表盘信息到本地
                    mPresenter.getWatchFaceInfo(0);
                }
            });
            mWatchTransferDialog.show();
        }else {
            UteLog.i("点击了1 deviceWatchFaceDaos "+new Gson().toJson(deviceWatchFaceDaos));
            // 超过上限，按id获取设备上已有表盘的信息
            List<String> ids = new ArrayList<>();
            for(DeviceWatchFaceDao deviceWatchFaceDao:deviceWatchFaceDaos){
                ids.add(deviceWatchFaceDao.getId());
            }
            mPresenter.getWatchFaceByIds(ids,mWatchFaceInfoDao.getUseOf(),false);
        }
    }
}
