/*
 * Adapter that shows preset theme previews from the list held by BaseRecyclerAdapter. It marks the
 * row whose themeId equals the current selection with a white border and gives every other row a
 * black_10 border. Tapping a row makes that theme the selection and then notifies the optional
 * listener. ThemesFragment uses that listener to fire the data-binding inverse listener, which
 * reads the new selection back through getSelected.
 */
package com.valnoria.app.ui.themes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnoria.app.R;
import com.valnoria.app.adapter.BaseRecyclerAdapter;
import com.valnoria.app.databinding.ItemThemeBinding;
import com.valnoria.app.model.Theme;

import java.util.Collections;

public class ThemesAdapter extends BaseRecyclerAdapter<Theme, RecyclerView.ViewHolder> {
    /**
     * Starting selection has themeId -1, and rows are compared by themeId alone.
     */
    private Theme selected = new Theme(-1, true);
    private OnThemeClickListener onThemeClickListener;

    public interface OnThemeClickListener {
        void onThemeClick(Theme theme);
    }

    public void setOnThemeClickListener(OnThemeClickListener onThemeClickListener) {
        this.onThemeClickListener = onThemeClickListener;
    }

    public ThemesAdapter(Context context) {
        super(context, Collections.emptyList());
    }

    public Theme getSelected() {
        return selected;
    }

    public void setSelected(Theme selected) {
        this.selected = selected;
        // notifyDataSetChanged rebinds every row, so both the old and the new selected row repaint
        // their border.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        ItemThemeBinding itemThemesBinding = ItemThemeBinding.bind(view);
        return new ViewHolder(itemThemesBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemThemeBinding binding;

        public ViewHolder(@NonNull ItemThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Theme theme) {
            // The preview is decoded at a fixed 450x800 size, whatever the size of the source
            // resource.
            Glide.with(context)
                    .load(theme.themeId)
                    .apply(new RequestOptions().override(450, 800))
                    .into(binding.rivTheme);

            // The comparison uses themeId, not identity, so a different Theme object with the same
            // id still counts as selected.
            if (theme.themeId == selected.themeId) {
                binding.rivTheme.setBorderColor(getColor(R.color.white));
            } else {
                binding.rivTheme.setBorderColor(getColor(R.color.black_10));
            }

            binding.container.setOnClickListener(v -> {
                // The selection is updated before the listener fires, so a listener that calls
                // getSelected already sees this theme.
                setSelected(theme);
                if (onThemeClickListener != null) {
                    onThemeClickListener.onThemeClick(theme);
                }
            });
        }
    }
}
