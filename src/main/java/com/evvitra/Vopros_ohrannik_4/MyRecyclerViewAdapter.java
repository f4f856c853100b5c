/*
 * Plain list adapter: each position's string goes into the single text view of one inflated row,
 * with no click handling. The list is stored as given, not copied, so later changes to it show
 * only on rebinding.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each string of the list in one row of layout recyclerview_row.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
    private final List<String> mData;
    private final LayoutInflater mInflater;

    public MyRecyclerViewAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.myTextView.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Public and static, so MyRecyclerViewAdapter1 reuses this holder and its row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView myTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // The row's one text view is looked up once here rather than on every bind.
            myTextView = itemView.findViewById(R.id.tvAnimalName);
        }
    }
}
