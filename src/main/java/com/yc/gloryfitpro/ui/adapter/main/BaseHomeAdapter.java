package com.yc.gloryfitpro.ui.adapter.main;

import androidx.recyclerview.widget.RecyclerView;

/* A Home tab card list whose cards open their detail: a tap on a card hands its view type (the
 * card id) to the listener */
public abstract class BaseHomeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(int cardId);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected void setItemListener(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getItemViewType());
            }
        });
    }
}
