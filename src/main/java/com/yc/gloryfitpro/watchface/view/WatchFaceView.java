/*
 * Callback contract through which watch face operations report their results to a screen. Every
 * method has an empty default body, so an implementing view overrides only the results it needs
 * and the rest are silently ignored. Results arrive as a Response wrapper, as a success flag with
 * a payload, or as a plain value such as download progress or an error code.
 */
package com.yc.gloryfitpro.watchface.view;

import android.graphics.Bitmap;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import java.util.List;

/**
 * Extends BaseView, so an implementer must also meet that base's needs; the defaults below add no
 * further methods to implement.
 */
public interface WatchFaceView extends BaseView {

    //增加表盘结果
    default void applyWatchFaceResult(Response<?> response) {
    }

    //设置表盘结果
    default void setImageWatchFaceResult(Response<?> response) {
    }

    //下载表盘结果
    default void downLoadResult(int progress) {
    }

    //查询表盘信息结果
    default void getWatchFaceInfoResult(Response<?> response) {
    }

    //排序（置顶）表盘结果
    default void sortWatchFaceResult(boolean flag) {
    }

    //获取表盘结果
    // null when the request failed
    default void getWatchFaceResult(WatchFaceAll watchFaceAll) {
    }

    /**
     * Receives a flag together with a WatchFaceAll; like every callback here it does nothing
     * unless overridden.
     */
    default void getWatchFaceExtinguishResult(boolean flag, WatchFaceAll watchFaceAll) {
    }

    //分类表盘结果
    default void getWatchFaceByClassResult(WatchFaceByClass watchFaceByClass) {
    }

    //分类表盘结果
    default void getWatchFaceExtinguishByClassResult(WatchFaceByClass watchFaceByClass) {
    }

    //按ID获取表盘结果
    default void getWatchFaceByIdsResult(boolean flag, WatchFaceAll result, boolean isLocal) {
    }

    //查询表盘参数结果
    default void getWatchFaceParamsResult(Response<?> response) {
    }

    //获取自建表盘结果
    default void getImageWatchFaceResult(Response<?> response) {
    }
    //获取自建表盘默认背景结果
    default void getImageWatchFaceDefaultBgResult(boolean isSuccess,GetImageWatchFaceDefaultBgResult result) {
    }

    //设置自建表盘结果
    default void setImageWatchFaceRkResult(Response<Bitmap> response) {
    }

    //重置自建表盘结果
    default void resetImageWatchFaceRkResult(Response<Bitmap> response) {
    }

    //获取服务器自建表盘结果
    default void getServerImageWatchFaceRkResult(boolean isSuccess,List<WatchFaceCustomInfo> list) {
    }

    //推送表盘结果
    default void uploadImageWatchFaceStartResult(boolean isSuccess){}
    /**
     * Reports a plain int error code rather than a Response or flag; the default ignores it.
     */
    default void startWatchFaceRcspAuthResult(int errorCode){}


}
