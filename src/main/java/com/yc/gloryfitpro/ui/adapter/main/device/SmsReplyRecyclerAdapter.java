/*
 * Shows one row per quick reply with its content text. The adapter holds whichever list it was
 * last given. notifyData swaps in a new list and rebinds all rows. getList returns that same list,
 * so a caller can reorder or edit it and have each change appear on the next bind.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.databinding.SmsReplyRecycleItemBinding;

import java.util.List;

/* The quick replies, one row each; it shows the very list it is given, so moves made in that list show at once */
public class SmsReplyRecyclerAdapter extends RecyclerView.Adapter<SmsReplyRecyclerAdapter.ViewHolder> {
    private List<SmsReplyInfoDao> mList;

    public SmsReplyRecyclerAdapter(List<SmsReplyInfoDao> list) {
        mList = list;
    }

    public void notifyData(List<SmsReplyInfoDao> list) {
        // Swaps the reference without copying and then rebinds everything, since no finer change
        // is known.
        mList = list;
        notifyDataSetChanged();
    }

    public List<SmsReplyInfoDao> getList() {
        // Returns the held list itself, so edits made through it change what the rows show.
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SmsReplyRecycleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the list held at bind time.
        holder.binding.tvSmsContent.setText(mList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SmsReplyRecycleItemBinding binding;

        ViewHolder(SmsReplyRecycleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
