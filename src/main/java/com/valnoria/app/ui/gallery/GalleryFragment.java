/*
 * Shows a gallery image chosen elsewhere as the current theme and offers a next step to the
 * buttons screen. GalleryViewModel comes from the activity scope, so the Theme another screen
 * posts there is the one this layout observes. The layout's image attribute routes that Theme
 * through setThemeGallery, which loads its Uri with Glide.
 */
package com.valnoria.app.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentGalleryBinding;
import com.valnoria.app.model.Theme;
import com.valnoria.app.ui.BaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;

public class GalleryFragment extends BaseFragment<FragmentGalleryBinding> implements GalleryHandler {

    private GalleryViewModel galleryViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so this is the same instance the menu
        // screen writes the picked image into.
        galleryViewModel = new ViewModelProvider(requireActivity()).get(GalleryViewModel.class);
    }

    @BindingAdapter("bind:image_theme_gallery")
    public static void setThemeGallery(RoundedImageView imageView, Theme theme) {
        if (theme != null && theme.uri != null)
            Glide.with(imageView).load(theme.uri).into(imageView);
    }

    @Override
    protected FragmentGalleryBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        final FragmentGalleryBinding binding = FragmentGalleryBinding.inflate(inflater, container, false);
        binding.setViewModel(galleryViewModel);
        binding.setHandler(this);
        // Observers in the layout follow the fragment view's lifecycle, so they end with the view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding;
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.GalleryFragment_title);
    }

    @Override
    protected void initControl() {

    }

    @Override
    public void onClickNext() {
        navigate(R.id.action_nav_gallery_to_nav_buttons);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.GalleryFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_gallery;
    }
}
