/*
 * Shows the positions where a widget can sit on a photo watch face. Each item layers the shared
 * default background and that position's default widget in rounded, bordered images, and the item
 * whose widget position equals the current one gets a coloured border. notifyData loads the
 * positions, background URL, current position and corner radius. A tap on a background asks the
 * OnClickItemListener to switch, and the highlight moves and every item redraws only when it
 * returns true. Taps are throttled by isClickTooFast, whose counter and timestamp are shared by
 * all items.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;

import java.util.ArrayList;
import java.util.List;

public class ImageWatchFacePositionRecyclerAdapter extends RecyclerView.Adapter<ImageWatchFacePositionRecyclerAdapter.MyViewHolder> {
    private OnClickItemListener mOnClickItemListener;
    private List<GetImageWatchFaceDefaultBgResult.ListBean.PositionBean> mPositionBeanList = new ArrayList<>();
    private String mDefaultBgUrl = "";
    /**
     * Holds a widget position value, not a list index. It is compared with each item's
     * getWidgetPosition to choose the highlighted item.
     */
    private int mCurrentWidgetPosition;
    //防抖
    private long mLastClickTime = 0;
    /**
     * Taps counted while each gap since the last allowed tap stays under 2000 ms; reset to 1 after
     * a longer gap.
     */
    private int mClickCount = 0;
    /**
     * Corner radius given to both images of every item; 0 until notifyData sets it.
     */
    private int mScreenCorner = 0;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_watch_face_position_item_rv, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GetImageWatchFaceDefaultBgResult.ListBean.PositionBean positionBean = mPositionBeanList.get(position);
        //设置默认底图图片
        BitmapUtil.loadBitmap(MyApplication.getContext(), mDefaultBgUrl, holder.iv_watch_face_defaultBg);
        //设置默认组件图片
        BitmapUtil.loadBitmap(MyApplication.getContext(), positionBean.getDefaultWidget(), holder.iv_watch_face_defaultWidget);
        //设置圆角
        holder.iv_watch_face_defaultBg.setCornerRadius(mScreenCorner);
        holder.iv_watch_face_defaultWidget.setCornerRadius(mScreenCorner);
        //设置描边宽度
        holder.iv_watch_face_defaultBg.setBorderWidth(6.0F);
        holder.iv_watch_face_defaultWidget.setBorderWidth(6.0F);
        //设置描边颜色
        if (positionBean.getWidgetPosition() == mCurrentWidgetPosition) {
            //选中项的边框颜色
            holder.iv_watch_face_defaultBg.setBorderColor(MyApplication.getMyApp().getResources().getColor(R.color.color_00a2));
            holder.iv_watch_face_defaultWidget.setBorderColor(MyApplication.getMyApp().getResources().getColor(R.color.color_00a2));
        } else {
            // Other items keep the same 6.0 border width in a transparent colour, so only the
            // colour marks the selection.
            holder.iv_watch_face_defaultBg.setBorderColor(MyApplication.getMyApp().getResources().getColor(R.color.transparent));
            holder.iv_watch_face_defaultWidget.setBorderColor(MyApplication.getMyApp().getResources().getColor(R.color.transparent));
        }
        //item点击
        holder.iv_watch_face_defaultBg.setOnClickListener(v -> {
            // With no listener a tap does nothing. The throttle runs before the listener, so a
            // blocked tap never reaches it.
            if (mOnClickItemListener != null) {
                if (!isClickTooFast()) {
                    boolean isSuccess = mOnClickItemListener.onClickPositionItem(positionBean);
                    if (isSuccess) {
                        // The highlight moves only when the listener confirms the switch. A full
                        // rebind is needed because both the old and the new item must change their
                        // border colour.
                        mCurrentWidgetPosition = positionBean.getWidgetPosition();
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPositionBeanList != null ? mPositionBeanList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        public RoundedImageView iv_watch_face_defaultBg, iv_watch_face_defaultWidget;

        public MyViewHolder(View view) {
            super(view);
            myView = view;
            iv_watch_face_defaultBg = view.findViewById(R.id.iv_watch_face_defaultBg);
            iv_watch_face_defaultWidget = view.findViewById(R.id.iv_watch_face_defaultWidget);
        }
    }

    /**
     * Replaces the items with a fresh copy of positionBeanList, stores the display settings, then
     * rebinds everything. mPositionBeanList is never null here, so a new list is always created
     * and earlier items are dropped rather than appended to. positionBeanList must be non-null
     * because addAll reads it.
     */
    public void notifyData(List<GetImageWatchFaceDefaultBgResult.ListBean.PositionBean> positionBeanList, String defaultBgUrl, int currentWidgetPosition, int screenCorner) {
        if (mPositionBeanList != null) {
            mPositionBeanList = new ArrayList<>();
        }
        mPositionBeanList.addAll(positionBeanList);
        mDefaultBgUrl = defaultBgUrl;
        mCurrentWidgetPosition = currentWidgetPosition;
        mScreenCorner = screenCorner;
        notifyDataSetChanged();
    }

    public void setOnclickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        /**
         * 切换组件位置item
         */
        boolean onClickPositionItem(GetImageWatchFaceDefaultBgResult.ListBean.PositionBean positionBean);
    }

    /**
     * 判断2秒内是否点击3次及以上
     *
     * @return true - 过快点击
     */
    private boolean isClickTooFast() {
        // 获取系统当前时间的毫秒数
        long now = System.currentTimeMillis();
        // 判断与上次点击的时间间隔（2000毫秒）
        if (now - mLastClickTime < 2000) {
            // For example, allowed taps at 0 and 500 ms count 1 and 2, and a tap at 1000 ms counts
            // 3 and is blocked.
            mClickCount++;
        } else {
            mClickCount = 1;
        }
        // 点击次数达到3次时提示并拦截
        if (mClickCount >= 3) {
            ToastUtils.showShort(MyApplication.getContext(), StringUtil.getInstance().getStringResources(R.string.net_error_message_code_61));
            // mLastClickTime is not updated on a blocked tap, so later taps are still measured
            // from the last allowed one. A tap at 2400 ms (1900 ms after the 500 ms tap) counts 4
            // and is blocked, while one at 2600 ms resets the count to 1.
            return true;
        }
        // 更新上次点击时间
        mLastClickTime = now;
        return false;
    }
}
