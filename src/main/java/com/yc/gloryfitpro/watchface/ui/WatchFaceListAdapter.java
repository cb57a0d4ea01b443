/*
 * Fills a grid from a list of WatchFaceInfoDao, showing each title and a preview loaded over the
 * network, and forwarding taps on the preview to OnClickWatchFaceListener. The list is held by
 * reference and swapped as a whole through setWatchFaceInfoList, which refreshes the grid.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表盘列表适配器
 */

public class WatchFaceListAdapter extends BaseAdapter {
    private Context mContext;
    private List<WatchFaceInfoDao> watchListType = new ArrayList<>();
    private OnClickWatchFaceListener mOnClickWatchFaceListener;

    public WatchFaceListAdapter(Context context, List<WatchFaceInfoDao> watchFaceInfoDaos, OnClickWatchFaceListener onClickWatchFaceListener) {
        this.mContext = context;
        // Keeps the caller's list object itself, so later changes to that list appear after the
        // next notifyDataSetChanged.
        watchListType = watchFaceInfoDaos;
        mOnClickWatchFaceListener =onClickWatchFaceListener;
    }

    public void setWatchFaceInfoList(List<WatchFaceInfoDao> watchFaceInfoDaos){
        watchListType = watchFaceInfoDaos;
        //刷新列表
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return watchListType.size();
    }

    @Override
    public Object getItem(int position) {
        return watchListType.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final WatchFaceInfoDao watchFaceInfo = watchListType.get(position);
        // Rows are inflated once and then reused, and the ViewHolder stored in the tag saves
        // repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.more_dial_item_watch, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The parent must be a PullableGridView or this cast throws; during its measure pass the
        // row is returned without binding its text, image or listener.
        PullableGridView gridView = (PullableGridView) parent;
        if (gridView.isOnMeasure) {
            return convertView;
        }

        holder.tv_dial_name.setText(watchFaceInfo.getTitle());

        //预览图
        // 有网络连接时才加载
        if(NetworkUtils.getInstance().isNetworkAvailable()) {
            BitmapUtil.loadBitmap(mContext, watchFaceInfo.getPreview(),
                    holder.ivBiaoPan);
        } else {
            holder.ivBiaoPan.setImageDrawable(null);
        }

        // The listener is set on every bind, so a reused row reports the face at its current
        // position.
        holder.ivBiaoPan.setOnClickListener(v -> {
            mOnClickWatchFaceListener.onClickWatchFace(watchFaceInfo);
        });
        return convertView;
    }

    public interface OnClickWatchFaceListener{
        void onClickWatchFace(WatchFaceInfoDao watchFaceInfoDao);
    }

    class ViewHolder{
        RoundedImageView ivBiaoPan;//表盘图片
        TextView tv_dial_name;//表盘名字


        ViewHolder(View view) {
            ivBiaoPan =  view.findViewById(R.id.ivBiaoPan);//表盘图片
            tv_dial_name =  view.findViewById(R.id.tv_dial_name);//表盘名字
        }
    }

}
