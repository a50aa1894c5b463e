/*
 * Binds menu rows into a RecyclerView and turns row taps into callbacks. Each Menu is identified
 * by its title resource id. bind shows either an arrow or a checkbox, dims disabled rows, and adds
 * a help link only on the fullscreen row. A tap on a checkbox row flips the Menu's own checked
 * flag before the listener hears about it, so model and view agree without a rebind.
 */
package com.valnoria.app.ui.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.R;
import com.valnoria.app.adapter.BaseRecyclerAdapter;
import com.valnoria.app.databinding.ItemMenuBinding;
import com.valnoria.app.model.Menu;

import java.util.Collections;

public class MenuAdapter extends BaseRecyclerAdapter<Menu, RecyclerView.ViewHolder> {

    public interface OnMenuClickListener {

        void onMenuClick(Menu menu);

        void onMenuGuideFullscreen();
    }

    private OnMenuClickListener onMenuClickListener;

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public MenuAdapter(@NonNull Context context) {
        // Starts with an empty list, so the adapter shows no rows until data is supplied.
        super(context, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMenuBinding binding = ItemMenuBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemMenuBinding binding;

        public ViewHolder(@NonNull ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Menu menu) {
            binding.ivIcon.setImageResource(menu.icon);
            binding.tvTitle.setText(menu.title);
            binding.tvDescription.setText(menu.description);

            // The description is a string resource id. It is resolved here so that a row whose
            // description text is empty collapses that view instead of leaving a blank gap.
            if (TextUtils.isEmpty(context.getResources().getString(menu.description)))
                binding.tvDescription.setVisibility(View.GONE);
            else
                binding.tvDescription.setVisibility(View.VISIBLE);

            if (menu.checkbox) {
                binding.ivNext.setVisibility(View.GONE);
                binding.cbChecked.setVisibility(View.VISIBLE);
                binding.cbChecked.setChecked(menu.checked);
            } else {
                binding.ivNext.setVisibility(View.VISIBLE);
                binding.cbChecked.setVisibility(View.GONE);
                // Cleared because row views are reused, so a non-checkbox row must not keep a
                // checked state from an earlier row.
                binding.cbChecked.setChecked(false);
            }

            if (menu.disabled)
                binding.container.setAlpha(0.5f);
            else
                binding.container.setAlpha(1f);

            if (menu.title == R.string.MenuFragment_fullscreen_title) {
                binding.llQuestion.setVisibility(View.VISIBLE);
                binding.llQuestion.setOnClickListener(v -> {
                    if (onMenuClickListener != null)
                        onMenuClickListener.onMenuGuideFullscreen();
                });
            } else {
                binding.llQuestion.setVisibility(View.GONE);
                // Clearing the listener keeps a recycled row from still opening the fullscreen
                // guide.
                binding.llQuestion.setOnClickListener(null);
            }

            binding.container.setOnClickListener(v -> {
                // Disabled rows swallow taps. With no listener set, taps do nothing and the
                // checked flag is left as it is.
                if (menu.disabled)
                    return;

                if (onMenuClickListener != null) {
                    if (menu.checkbox) {
                        menu.checked = !menu.checked;
                        binding.cbChecked.setChecked(menu.checked);
                    }
                    onMenuClickListener.onMenuClick(menu);
                }
            });
        }
    }
}
