/*
 * Backs a grid of watch face categories. Each row shows the category title, the first three faces
 * of that category as preview thumbnails with titles, and a "more" area. Taps on a thumbnail or on
 * the more area are forwarded to the OnClickWatchFaceListener given at construction, with either
 * the face record or the whole category. The list is replaced as a whole through
 * setWatchFaceClassList. getView assumes its parent is a PullableGridView, whose isOnMeasure flag
 * lets it skip binding while the grid measures.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass.WatchFaceClass;

import java.util.ArrayList;
import java.util.List;

public class DialTypeListAdapter extends BaseAdapter {
    private Context mContext;
    private OnClickWatchFaceListener mOnClickWatchFaceListener;
    /**
     * The constructor replaces this initial list with the one it receives, which must be non-null
     * because getCount calls size() on it.
     */
    private List<WatchFaceClass> watchListType = new ArrayList<>();

    public DialTypeListAdapter( Context mContext, List<WatchFaceClass> watchListType, OnClickWatchFaceListener mOnClickWatchFaceListener) {
        this.mContext = mContext;
        this.watchListType = watchListType;
        this.mOnClickWatchFaceListener = mOnClickWatchFaceListener;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list appear on the next redraw.
     */
    public void setWatchFaceClassList(List<WatchFaceClass> watchListType){
        this.watchListType=watchListType;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter renders from, so edits to it change the grid after the
     * next notifyDataSetChanged.
     */
    public List<WatchFaceClass> getWatchFaceList(){
        return watchListType;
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
        WatchFaceClass watchFaceClass = watchListType.get(position);
        ViewHolder mViewHolder;
        if (convertView == null) {
            // Inflated without a parent, so layout_* attributes on the item layout's root are not
            // applied from the XML.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dial_type, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // 列表测量阶段直接返回，不绑定数据
        if (((PullableGridView) parent).isOnMeasure) {
            return convertView;
        }

        if (!TextUtils.isEmpty(watchFaceClass.getClassName()))
            mViewHolder.tv_show_title_type.setText(watchFaceClass.getClassName());
        else {
            mViewHolder.tv_show_title_type.setText("");
        }

        // Slots 1 to 3 take indexes 0 to 2 of the category's face list. A category with two faces
        // fills slots 1 and 2 and hides slot 3, and a null or empty list hides all three. Faces
        // after the third never appear in the row.
        if(watchFaceClass.getWatchList()!=null&&watchFaceClass.getWatchList().size()>0){
            setIvBiaoPan(mViewHolder.ivBiaoPan1,mViewHolder.tvBiaoPan1,watchFaceClass.getWatchList().get(0));
        }else{
            setIvBiaoPanNull(mViewHolder.ivBiaoPan1,mViewHolder.tvBiaoPan1);
        }

        if(watchFaceClass.getWatchList()!=null&&watchFaceClass.getWatchList().size()>1){
            setIvBiaoPan(mViewHolder.ivBiaoPan2,mViewHolder.tvBiaoPan2,watchFaceClass.getWatchList().get(1));
        }else{
            setIvBiaoPanNull(mViewHolder.ivBiaoPan2,mViewHolder.tvBiaoPan2);
        }
        if(watchFaceClass.getWatchList()!=null&&watchFaceClass.getWatchList().size()>2){
            setIvBiaoPan(mViewHolder.ivBiaoPan3,mViewHolder.tvBiaoPan3,watchFaceClass.getWatchList().get(2));
        }else{
            setIvBiaoPanNull(mViewHolder.ivBiaoPan3,mViewHolder.tvBiaoPan3);
        }
        // Set on every bind so a recycled row's more area reports the category now at this
        // position, not the one it showed before.
        mViewHolder.ll_show_more_dial.setOnClickListener(v -> mOnClickWatchFaceListener.onClickWatchMore(watchFaceClass));

        return convertView;
    }
    /**
     * 设置表盘数据
     * @param ivBiaoPan             表盘预览图
     * @param tvBiaoPan             表盘名称
     * @param item                  表盘信息
     */
    private void setIvBiaoPan(RoundedImageView ivBiaoPan,TextView tvBiaoPan,WatchFaceInfoDao item){
        // Made visible again because setIvBiaoPanNull may have hidden this slot while the view was
        // bound to a category with fewer faces.
        ivBiaoPan.setVisibility(View.VISIBLE);
        // When offline the preview is not requested, and the drawable of the face the slot
        // showed before is cleared.
        if(NetworkUtils.getInstance().isNetworkAvailable()){
            BitmapUtil.loadBitmap(MyApplication.getMyApp(),item.getPreview(),ivBiaoPan);
        }else{
            ivBiaoPan.setImageDrawable(null);
        }
        ivBiaoPan.setOval(false);
        if(!TextUtils.isEmpty(item.getTitle())){
            tvBiaoPan.setText(item.getTitle());
        }else{
            tvBiaoPan.setText("");
        }
        // Reassigned on every bind so a recycled thumbnail reports the face it now shows.
        ivBiaoPan.setOnClickListener(v -> mOnClickWatchFaceListener.onClickWatchFace(item));
    }

    /**
     * 展示空的表盘数据
     */
    private void setIvBiaoPanNull(RoundedImageView ivBiaoPan,TextView tvBiaoPan){
        // INVISIBLE rather than GONE keeps the slot's space, so the remaining thumbnails stay in
        // their columns. Any earlier click listener stays attached, but a hidden view takes no
        // taps.
        ivBiaoPan.setVisibility(View.INVISIBLE);
        tvBiaoPan.setText("");
    }

    /**
     * Caches the row's view lookups so findViewById runs once per inflated row. It is stored in
     * the row's tag and read back when convertView is reused.
     */
    class ViewHolder {
        RoundedImageView ivBiaoPan1,ivBiaoPan2,ivBiaoPan3;
        TextView tvBiaoPan1,tvBiaoPan2,tvBiaoPan3;
        TextView tv_show_title_type;
        LinearLayout ll_show_more_dial;

        ViewHolder(View view) {
            ivBiaoPan1 = view.findViewById(R.id.ivBiaoPan1);
            ivBiaoPan2 = view.findViewById(R.id.ivBiaoPan2);
            ivBiaoPan3 = view.findViewById(R.id.ivBiaoPan3);
            tvBiaoPan1 = view.findViewById(R.id.tvBiaoPan1);
            tvBiaoPan2 = view.findViewById(R.id.tvBiaoPan2);
            tvBiaoPan3 = view.findViewById(R.id.tvBiaoPan3);
            tv_show_title_type = view.findViewById(R.id.tv_show_title_type);
            ll_show_more_dial = view.findViewById(R.id.ll_show_more_dial);
        }
    }

    public interface OnClickWatchFaceListener {
        /**
         * 点击表盘
         */
        void onClickWatchFace(WatchFaceInfoDao watchFaceInfoDao);

        /**
         * 点击更多表盘
         */
        void onClickWatchMore(WatchFaceClass watchFaceClass);
    }

}
