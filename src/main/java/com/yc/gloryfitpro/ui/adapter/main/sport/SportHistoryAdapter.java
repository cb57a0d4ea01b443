/*
 * Binds one row per workout, showing its start date, its distance with a unit, its duration and
 * its rounded calories. All formatting goes through SportUtil. A tap on a row passes that row's
 * workout to the consumer given at construction, and the consumer decides what happens next.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.ItemSportHistoryBinding;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.List;
import java.util.function.Consumer;

/* A sport page's workouts; a tap hands the workout to the page */
public class SportHistoryAdapter extends RecyclerView.Adapter<SportHistoryAdapter.Holder> {
    private final List<SportDataDao> items;
    private final Consumer<SportDataDao> onItemClick;

    public SportHistoryAdapter(List<SportDataDao> items, Consumer<SportDataDao> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSportHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SportDataDao item = items.get(position);
        holder.binding.tvDate.setText(SportUtil.formatStartDate(item.getStartDate()));
        // The unit comes from SportUtil on every bind, not from the workout, so every row shows
        // the same unit.
        holder.binding.tvDistance.setText(SportUtil.formatDistance(item.getDistance()) + " " + SportUtil.getDistanceUnit());
        holder.binding.tvDuration.setText(SportUtil.formatDuration(item.getDuration()));
        // Calories are rounded to the nearest whole number. For example, 123.5 shows as "124
        // kcal".
        holder.binding.tvCalories.setText(Math.round(item.getCalories()) + " kcal");
        // The listener is set on each bind and captures the workout bound now, so a reused holder
        // hands on the workout it currently shows.
        holder.binding.getRoot().setOnClickListener(v -> onItemClick.accept(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSportHistoryBinding binding;

        Holder(ItemSportHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
