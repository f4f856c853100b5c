/*
 * Adapter for the question list, built from ListItem rows. Each bind builds a spannable copy of
 * the row's text, marks every case-insensitive occurrence of the current query, colours the whole
 * row when it is bookmarked, and sets a long-press handler. That handler reports the item found at
 * press time. setHighlightedQuery refreshes all rows, while setData only swaps the list and
 * notifies nothing, so a refresh has to come from the caller.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the question list. A bookmarked row gets a coloured background, the highlighted query is
 * marked wherever it occurs in a row's text, ignoring case, and a long press on a row is handed to
 * the listener with that row's item and position.
 */
public class MyRecyclerViewAdapter1 extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    public interface ItemInteractionListener {
        void onItemLongClicked(ListItem item, int position);
    }

    /**
     * Not final, because setData replaces the whole list.
     */
    private List<ListItem> mData;
    private final LayoutInflater mInflater;
    private final ItemInteractionListener mListener;
    private final int bookmarkColor;
    private final int highlightColor;
    /**
     * Starts empty, so rows bind with no marks until a query is set. setHighlightedQuery keeps it
     * trimmed.
     */
    private String highlightedQuery = "";

    public MyRecyclerViewAdapter1(Context context, List<ListItem> data, ItemInteractionListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mListener = listener;
        this.bookmarkColor = ContextCompat.getColor(context, R.color.bookmarkHighlightColor);
        this.highlightColor = ContextCompat.getColor(context, R.color.searchTextHighlightColor);
    }

    public void setData(List<ListItem> data) {
        this.mData = data;
    }

    // Пустая строка снимает подсветку
    public void setHighlightedQuery(String query) {
        // Trimming means a query of spaces only clears the marks. The query must not be null,
        // since trim is called on it.
        highlightedQuery = query.trim();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_row, parent, false);
        return new MyRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, int position) {
        ListItem item = mData.get(position);
        String content = item.getContent();
        SpannableString text = new SpannableString(content);
        int length = highlightedQuery.length();
        if (length > 0) {
            // Every start index is tried, so overlapping matches each get a span. With query "aa"
            // and text "aaa", spans cover 0–2 and 1–3. The bound i + length <= length keeps each
            // span inside the text.
            for (int i = 0; i + length <= content.length(); i++) {
                // regionMatches with ignoreCase true compares char by char, so "ВОПРОС" matches
                // "вопрос" without copying the text in lower case.
                if (content.regionMatches(true, i, highlightedQuery, 0, length)) {
                    text.setSpan(new BackgroundColorSpan(highlightColor), i, i + length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        holder.myTextView.setText(text);
        // The background is set on every bind, transparent included, because a recycled holder
        // keeps the colour of the row it showed last.
        holder.itemView.setBackgroundColor(item.isBookmarked() ? bookmarkColor : Color.TRANSPARENT);
        holder.itemView.setOnLongClickListener(v -> {
            // The position is read at press time, not captured at bind, because rows may have
            // moved since. NO_POSITION returns false, so the press is not consumed.
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return false;
            }
            mListener.onItemLongClicked(mData.get(current), current);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
