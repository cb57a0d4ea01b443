/*
 * Shows watch face entries as preview thumbnails, each with a selection mark, and lets the user
 * select at most one of them. The adapter keeps the list it is given and reads each row's preview
 * and select flag from it on bind. A tap rewrites the select flags across the whole list and then
 * rebinds every row. notifyData drops the current entries and shows a new set in their place.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class WatchFaceUpperLimitRecyclerAdapter extends RecyclerView.Adapter<WatchFaceUpperLimitRecyclerAdapter.MyViewHolder> {

    /**
     * The constructor stores the caller's list reference itself, so select flags changed by taps
     * are visible to the caller through that same list.
     */
    private List<WatchFaceInfoDao> mWatchFaceInfoDaoList;

    public WatchFaceUpperLimitRecyclerAdapter(List<WatchFaceInfoDao> watchFaceInfoDaoList) {
        mWatchFaceInfoDaoList = watchFaceInfoDaoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout's own size parameters take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_watchface_upperlimit_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The preview is loaded only while the network is available. Otherwise no load is started
        // for this row and the preview of the item it showed before is cleared.
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            BitmapUtil.loadBitmap(MyApplication.getMyApp(), mWatchFaceInfoDaoList.get(position).getPreview(), holder.iv_watch_face_pre);
        } else {
            holder.iv_watch_face_pre.setImageDrawable(null);
        }

        // Both branches set a background, so a recycled view never keeps the mark of the row it
        // showed before.
        if (mWatchFaceInfoDaoList.get(position).getSelect()){
            holder.ivDel.setBackgroundResource(R.drawable.watch_select);
        }else {
            holder.ivDel.setBackgroundResource(R.drawable.bg_notselect);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tapped entry and clears every other, so at most one entry is
                // selected afterwards, and tapping a selected row leaves none selected. Example:
                // flags [true, false, false] and a tap on index 2 give [false, false, true].
                for (int i = 0;i<mWatchFaceInfoDaoList.size();i++){
                    WatchFaceInfoDao dao = mWatchFaceInfoDaoList.get(i);
                    if (i == position ){
                        dao.setSelect(!dao.getSelect());

                    }else {
                        dao.setSelect(false);
                    }
                }
                // Any row's flag may have changed, so all rows are rebound rather than only the
                // tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWatchFaceInfoDaoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        public RoundedImageView iv_watch_face_pre;

        public ImageView ivDel;

        /**
         * Looks up the preview and mark views once per created row, so each bind reuses them.
         */
        public MyViewHolder(View v) {
            super(v);
            myView = v;
            iv_watch_face_pre = myView.findViewById(R.id.iv_watch_face_pre);
            ivDel = myView.findViewById(R.id.ivDel);

        }
    }

    public void notifyData(List<WatchFaceInfoDao> newWatchList) {
        if (mWatchFaceInfoDaoList != null) {
            // The old entries are dropped, not appended to: a non-null list is replaced by a new
            // empty one before the new entries are added.
            mWatchFaceInfoDaoList = new ArrayList<>();

        }
        mWatchFaceInfoDaoList.addAll(newWatchList);
        notifyDataSetChanged();
    }
}
