/*
 * Adapter for the saved themes list. Each row shows the background, the preview contact's photo
 * and name, and the button image. The background is a preset resource loaded by themeId or a
 * gallery image loaded by uri. Selection is kept as in ThemesAdapter, with a -1 sentinel and a
 * full rebind on change. A tap here, however, only notifies the listener and does not change the
 * selection itself. The selection arrives from outside through setSelected.
 */
package com.valnoria.app.ui.themes_saved;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnoria.app.R;
import com.valnoria.app.adapter.BaseRecyclerAdapter;
import com.valnoria.app.databinding.ItemThemeSavedBinding;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Theme;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public class ThemesSavedAdapter extends BaseRecyclerAdapter<Theme, RecyclerView.ViewHolder> {
    private Theme selected = new Theme(-1, true);
    private OnThemeClickListener onThemeClickListener;

    public interface OnThemeClickListener {
        void onThemeClick(Theme theme);
    }

    public void setOnThemeClickListener(OnThemeClickListener onThemeClickListener) {
        this.onThemeClickListener = onThemeClickListener;
    }

    public ThemesSavedAdapter(Context context) {
        super(context, Collections.emptyList());
    }

    public Theme getSelected() {
        return selected;
    }

    public void setSelected(Theme selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_theme_saved, parent, false);
        ItemThemeSavedBinding itemThemeSavedBinding = ItemThemeSavedBinding.bind(view);
        return new ViewHolder(itemThemeSavedBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemThemeSavedBinding binding;

        public ViewHolder(@NonNull ItemThemeSavedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Theme theme) {
            // Only preset and gallery types load a background, both decoded at 450x800.
            if (theme.type == Theme.Type.preset) {
                Glide.with(context)
                        .load(theme.themeId)
                        .apply(new RequestOptions().override(450, 800))
                        .into(binding.rivTheme);
            } else if (theme.type == Theme.Type.gallery) {
                Glide.with(context)
                        .load(theme.uri)
                        .apply(new RequestOptions().override(450, 800))
                        .into(binding.rivTheme);
            }

            // The repository picks the contact to preview from the theme's contacts. Its id is
            // parsed as a long to build the contact URI, and Long.parseLong throws
            // NumberFormatException if the id is not numeric.
            Contact contact = ApplicationDependencies.getContactsRepository().getContactForPreview(theme.contacts);
            // With preferHighres true, the high-resolution photo is returned when one exists,
            // otherwise the thumbnail. The stream is null when the contact has no photo.
            InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contact.id)), true);
            if (inputStream != null) {
                // The photo is decoded on the bind thread before the stream is closed. A failure
                // while closing is ignored because the Drawable already holds the data.
                Drawable avatar = Drawable.createFromStream(inputStream, null);
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                Glide.with(context)
                        .load(avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivAvatar);
            } else {
                // A recycled row may still show another contact's photo, so the default avatar is
                // set explicitly.
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default);
            }

            Glide.with(context)
                    .load(theme.buttonId)
                    .into(binding.ivButton);

            binding.tvName.setText(contact.title);

            // Unlike ThemesAdapter, the selection is not changed here; the tap only notifies the
            // listener.
            binding.container.setOnClickListener(v -> {
                if (onThemeClickListener != null) {
                    onThemeClickListener.onThemeClick(theme);
                }
            });
        }
    }
}
