/*
 * Shows paragraphs as text rows and highlights one by opacity. The row at currentIndex is drawn
 * fully opaque and every other row at 0.35.
 */
package com.ixtedor.dingyyy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtedor.dingyyy.R;
import com.ixtedor.dingyyy.model.Paragraph;

import java.util.List;

public class ParagraphAdapter extends RecyclerView.Adapter<ParagraphAdapter.VH> {

    /**
     * Holds the caller's list itself, not a copy, so any change to that list must be followed by a
     * notify call on this adapter.
     */
    private final List<Paragraph> list;
    public int currentIndex = -1;          // 当前高亮行，供外部设置

    public ParagraphAdapter(List<Paragraph> data) {
        list = data;
    }

    @NonNull @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_paragraph, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.tv.setText(list.get(position).text);
        // currentIndex is read only while binding, so a new value shows only on rows that are
        // rebound. The default -1 matches no position, which leaves every row dimmed.
        holder.tv.setAlpha(position == currentIndex ? 1f : 0.35f);
    }

    @Override public int getItemCount() { return list.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView tv;
        VH(@NonNull View itemView) { super(itemView);
            tv = itemView.findViewById(R.id.tvText); }
    }
}
