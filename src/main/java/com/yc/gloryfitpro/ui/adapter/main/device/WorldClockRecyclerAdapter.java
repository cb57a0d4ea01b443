package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One row per world clock: the city and the time there now. The list is the screen's own (kept by
 * reference); the screen rebinds every 2 s so the times move on.
 */
public class WorldClockRecyclerAdapter extends RecyclerView.Adapter<WorldClockRecyclerAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<WorldClockInfo> mList;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public WorldClockRecyclerAdapter(Context context, List<WorldClockInfo> list) {
        mContext = context;
        mList = list;
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.world_clock_recycle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorldClockInfo info = mList.get(position);
        holder.tvCityName.setText(info.getCityName());
        // UTC now moved by the clock's offset, shown as UTC
        long there = System.currentTimeMillis() + (long) (info.getTimeZone() * 3600000L);
        holder.tvClockTime.setText(timeFormat.format(new Date(there)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCityName;
        TextView tvClockTime;

        MyViewHolder(View v) {
            super(v);
            tvCityName = v.findViewById(R.id.tv_city_name);
            tvClockTime = v.findViewById(R.id.tv_clock_time);
        }
    }
}
