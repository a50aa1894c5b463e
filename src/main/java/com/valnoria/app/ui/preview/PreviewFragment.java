/*
 * Builds the preview screen from four activity-scoped view models filled on earlier screens:
 * themes, gallery, buttons and contacts. getTheme combines their current selections into a new
 * Theme on every call, so initView and onClickNext each build their own instance from the same
 * state. Saving first goes through the base activity's default-dialer request, and only inside its
 * callback is the theme stored, all four view models cleared and the flow sent back to the themes
 * screen.
 */
package com.valnoria.app.ui.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentPreviewBinding;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Theme;
import com.valnoria.app.ui.BaseFragment;
import com.valnoria.app.ui.buttons.ButtonsViewModel;
import com.valnoria.app.ui.contacts.ContactsViewModel;
import com.valnoria.app.ui.gallery.GalleryViewModel;
import com.valnoria.app.ui.themes.ThemesViewModel;
import com.valnoria.app.ui.themes_saved.ThemesSavedAdapter;

/**
 * Shows the theme being made: the preset chosen on the themes screen, or else the gallery image,
 * with the chosen button and the preview contact. Next saves it as a new theme.
 */
public class PreviewFragment extends BaseFragment<FragmentPreviewBinding> implements PreviewHandler {

    private ThemesViewModel themesViewModel;
    private GalleryViewModel galleryViewModel;
    private ButtonsViewModel buttonsViewModel;
    private ContactsViewModel contactsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four come from the activity, so this fragment reads the selections made on earlier
        // screens rather than fresh, empty view models.
        themesViewModel = new ViewModelProvider(requireActivity()).get(ThemesViewModel.class);
        galleryViewModel = new ViewModelProvider(requireActivity()).get(GalleryViewModel.class);
        buttonsViewModel = new ViewModelProvider(requireActivity()).get(ButtonsViewModel.class);
        contactsViewModel = new ViewModelProvider(requireActivity()).get(ContactsViewModel.class);
    }

    @Override
    protected FragmentPreviewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentPreviewBinding binding = FragmentPreviewBinding.inflate(inflater, container, false);
        binding.setHandler(this);
        binding.setLifecycleOwner(requireActivity());
        return binding;
    }

    private Theme getTheme() {
        Theme selected = themesViewModel.getSelected();
        // THEME_NO_SELECTED is compared by reference, so only that exact object means no preset;
        // any other selection builds a preset theme carrying its light flag.
        if (selected != ThemesViewModel.THEME_NO_SELECTED) {
            return new Theme(selected.themeId, selected.light, buttonsViewModel.getSelected(), contactsViewModel.getContacts().getValue());
        }
        // Without a preset, the gallery's chosen image is used, its stored uri string parsed back
        // into a Uri.
        return new Theme(Uri.parse(galleryViewModel.getTheme().getValue().uri), buttonsViewModel.getSelected(), contactsViewModel.getContacts().getValue());
    }

    /**
     * The theme is drawn as the saved-themes carousel draws its items.
     */
    @Override
    protected void initView() {
        // The adapter is created only to construct its inner ViewHolder around binding.preview; it
        // is never attached to a list.
        new ThemesSavedAdapter(requireContext()).new ViewHolder(binding.preview).bind(getTheme());
    }

    @Override
    protected void initControl() {

    }

    @Override
    public void onClickNext() {
        // Nothing is saved until the activity's default-dialer request calls back; the callback
        // returns null because it yields no value.
        getBaseActivity().askChangeDefaultDialer(() -> {
            // getTheme runs again here and must read the selections before the clears below; doing
            // the clears first would save a theme built from emptied state.
            ApplicationDependencies.getThemesSavedRepository().addTheme(getTheme());
            themesViewModel.clearTheme();
            galleryViewModel.clearTheme();
            buttonsViewModel.clearButton();
            contactsViewModel.clearContacts();
            navigate(R.id.action_nav_preview_to_nav_themes);
            return null;
        });
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.PreviewFragment_title);
    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.PreviewFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_preview;
    }
}
