/*
 * Base for list adapters: subclasses bind rows from the shared list field, getItemCount reports
 * its size, and setData swaps in a whole new list and redraws every row. One item-click listener
 * is stored here for subclasses to call with the clicked item.
 */
package com.valnoria.app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list that is replaced as a whole by setData.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    /**
     * Held by reference, not copied, and must be non-null, since getItemCount calls size() on it.
     */
    protected List<T> list;
    protected OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<T> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected int getColor(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
