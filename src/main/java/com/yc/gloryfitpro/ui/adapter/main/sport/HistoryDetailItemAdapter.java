/*
 * Binds one grid cell per detail item, putting the value and its unit together in one text and the
 * name in a second text. The item list is kept by reference and sets the cell count.
 */
package com.yc.gloryfitpro.ui.adapter.main.sport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;

import java.util.List;

/* The cells of a workout's detail grid */
public class HistoryDetailItemAdapter extends RecyclerView.Adapter<HistoryDetailItemAdapter.Holder> {
    private final List<SportHistoryDetailItemData> items;

    public HistoryDetailItemAdapter(List<SportHistoryDetailItemData> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SportHistoryDetailItemData item = items.get(position);
        // The value and unit are joined by a single space. For example, value 5.2 with unit km
        // shows as "5.2 km".
        holder.tvValue.setText(item.getValue() + " " + item.getUnit());
        holder.tvName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvValue;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            // The two text views are looked up once per holder and reused on every bind.
            tvValue = itemView.findViewById(R.id.tvItemValue);
            tvName = itemView.findViewById(R.id.tvItemName);
        }
    }
}
