/*
 * Shows a list of drawable resource ids as image buttons and keeps one of them marked as selected.
 * Tapping an item stores its id as the selection, redraws the list so every border is recomputed,
 * and then calls the click listener held by the base adapter. The selected item gets a white
 * border and every other item a faint dark one.
 */
package com.valnoria.app.ui.buttons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnoria.app.R;
import com.valnoria.app.adapter.BaseRecyclerAdapter;
import com.valnoria.app.databinding.ItemButtonBinding;

import java.util.Collections;

public class ButtonsAdapter extends BaseRecyclerAdapter<Integer, RecyclerView.ViewHolder> {

    /**
     * Holds a resource id, or ButtonsViewModel.BUTTON_NO_SELECTED when nothing is chosen.
     */
    private int            selected   = ButtonsViewModel.BUTTON_NO_SELECTED;

    public ButtonsAdapter(@NonNull Context context) {
        // Starts empty; ButtonsFragment fills it later through setData once the view model's list
        // arrives.
        super(context, Collections.emptyList());
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // Rebinds every row, because both the previously selected row and the new one need their
        // border colour changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemButtonBinding binding = ItemButtonBinding.bind(
            LayoutInflater.from(context)
                          .inflate(R.layout.item_button, parent, false));

        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemButtonBinding binding;

        public ViewHolder(ItemButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int button) {
            Glide.with(context)
                 .load(button)
                 .apply(new RequestOptions().override(1216, 416))
                 .into(binding.rivButton);

            if (selected == button) {
                binding.rivButton.setBorderColor(getColor(R.color.white));
            } else {
                binding.rivButton.setBorderColor(getColor(R.color.black_10));
            }

            // The selection is stored before the listener runs, so a listener that reads
            // getSelected, as the inverse binding in ButtonsFragment does, already sees the tapped
            // id.
            binding.container.setOnClickListener(v -> {
                setSelected(button);

                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(button);
            });
        }
    }
}
