/*
 * Starts from an empty list and builds every row from ItemPermissionBinding, using the list and
 * context fields from BaseRecyclerAdapter. Each ViewHolder writes its Permission into the views
 * and toggles that Permission object on a tap, so the state is kept in the model rather than in
 * the view.
 */
package com.valnoria.app.ui.permissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.adapter.BaseRecyclerAdapter;
import com.valnoria.app.databinding.ItemPermissionBinding;
import com.valnoria.app.model.Permission;

import java.util.Collections;

/**
 * Rows of Config.PERMISSIONS(). A tap ticks or unticks an optional row that is not granted yet.
 */
public class PermissionsAdapter extends BaseRecyclerAdapter<Permission, RecyclerView.ViewHolder> {

    public PermissionsAdapter(@NonNull Context context) {
        super(context, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Does not attach to the parent, because RecyclerView adds each row itself.
        return new ViewHolder(ItemPermissionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemPermissionBinding binding;

        public ViewHolder(@NonNull ItemPermissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Permission permission) {
            binding.tvTitle.setText(permission.title);
            binding.tvDescription.setText(permission.description);
            binding.cbChecked.setChecked(permission.checked);
            // A granted row stays ticked and is shown greyed out.
            binding.cbChecked.setEnabled(!permission.enabled);

            // Set again on every bind, so a recycled holder's listener always refers to the
            // Permission now shown.
            binding.container.setOnClickListener(v -> {
                if (!permission.required && !permission.enabled) {
                    // The model changes first, then the checkbox is synced from it: for an
                    // optional, not yet enabled row with checked false, one tap makes it true and
                    // the next makes it false again.
                    permission.checked = !permission.checked;
                    binding.cbChecked.setChecked(permission.checked);
                }
            });
        }
    }
}
