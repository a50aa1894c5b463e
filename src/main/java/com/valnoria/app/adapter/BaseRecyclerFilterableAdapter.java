/*
 * Adds case-insensitive search to the base adapter: fullList keeps every item while the inherited
 * list holds only what is shown. getFilter builds a Filter that matches against fullList and then
 * replaces the shown list with the matches, so setData has to update both lists.
 */
package com.valnoria.app.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the full list and shows the items whose text (toString) contains the query, ignoring case.
 */
public abstract class BaseRecyclerFilterableAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> implements Filterable {
    private List<T> fullList;

    public BaseRecyclerFilterableAdapter(Context context, List<T> list) {
        super(context, list);
        fullList = list;
    }

    @Override
    public void setData(List<T> data) {
        // fullList is set first so later filters search the new data; super.setData then shows all
        // of it, dropping any earlier filter result.
        fullList = data;
        super.setData(data);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<T> filtered = new ArrayList<>();
                for (T item : fullList) {
                    // Example: query "An" becomes "an" and keeps "Anna" and "Dan" but not "Bob"; a
                    // null or empty query matches every item, giving a new copy of the full list.
                    if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(query)) {
                        filtered.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                list = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
