/*
 * Binds one day cell per list entry, tinting its dot by state and showing a text label only where
 * the entry has one. The context is used only to resolve colour resources. The list is kept by
 * reference, so changes to it appear on the next bind.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.PhysioloBean;
import com.yc.gloryfitpro.databinding.ItemPhysiologicalBinding;

import java.util.List;

/* The menstrual card's month grid: one cell per day, coloured by its state (1 safe, 2 menstruation,
 * 3 ovulation); the cell with a label (today) shows it */
public class PhysiologicalAdapter extends RecyclerView.Adapter<PhysiologicalAdapter.DayHolder> {
    private final Context context;
    private final List<PhysioloBean> list;

    public PhysiologicalAdapter(Context context, List<PhysioloBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(ItemPhysiologicalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        PhysioloBean bean = list.get(position);
        // Any state other than 2 or 3 takes the safe colour. That covers 1 and also unexpected
        // values such as 0.
        int color = bean.getState() == 2 ? R.color.physiological_menstruation
                : bean.getState() == 3 ? R.color.physiological_ovulation : R.color.physiological_safe;
        // The tint is set on every bind because holders are reused across days.
        holder.binding.xiaoYuan.setColorFilter(ContextCompat.getColor(context, color));
        // Null and empty both count as no label. The text is set even while its layout is hidden,
        // so a reused cell never keeps an earlier day's label.
        boolean labelled = bean.getDateString() != null && !bean.getDateString().isEmpty();
        holder.binding.jinLayout.setVisibility(labelled ? View.VISIBLE : View.GONE);
        holder.binding.jinText.setText(bean.getDateString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final ItemPhysiologicalBinding binding;

        DayHolder(ItemPhysiologicalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
