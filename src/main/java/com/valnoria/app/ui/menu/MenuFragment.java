/*
 * Runs the settings menu screen: it fills the menu list from MenuViewModel and acts on row taps.
 * All three ViewModels come from the activity scope, so choosing an image here writes a Theme that
 * the gallery screen reads, after the themes screen's selection is cleared. Flash and fullscreen
 * taps change stored preferences, and other rows open links, sharing, feedback or other screens. A
 * change in saved themes rebuilds the list, so the saved-themes row's disabled state follows it.
 */
package com.valnoria.app.ui.menu;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.Config;
import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentMenuBinding;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Menu;
import com.valnoria.app.model.Theme;
import com.valnoria.app.ui.BaseFragment;
import com.valnoria.app.ui.gallery.GalleryViewModel;
import com.valnoria.app.ui.themes.ThemesViewModel;
import com.valnoria.app.util.Callback;
import com.valnoria.app.util.Toolbox;

import java.util.List;

public class MenuFragment extends BaseFragment<FragmentMenuBinding> implements MenuHandler {

    private GalleryViewModel galleryViewModel;
    private ThemesViewModel themesViewModel;
    private MenuViewModel menuViewModel;
    private MenuAdapter menuAdapter;

    @BindingAdapter("bind:menu_list")
    public static void setMenuList(RecyclerView recyclerView, List<Menu> menus) {
        // Called by the layout whenever the bound list changes. It needs the adapter already
        // attached or the list is dropped, which is why getViewBinding sets the adapter right
        // after inflating.
        MenuAdapter adapter = (MenuAdapter) recyclerView.getAdapter();
        if (adapter != null && menus != null)
            adapter.setData(menus);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryViewModel = new ViewModelProvider(requireActivity()).get(GalleryViewModel.class);
        themesViewModel = new ViewModelProvider(requireActivity()).get(ThemesViewModel.class);
        menuViewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
        menuAdapter = new MenuAdapter(requireContext());
    }

    @Override
    protected void initControl() {
        menuAdapter.setOnMenuClickListener(new MenuAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(Menu menu) {
                // Rows are matched by title resource id, and a title not listed here is ignored.
                // For flash and fullscreen, the adapter has already flipped the row's checked
                // flag; these calls are what change the stored setting.
                switch (menu.title) {
                    case R.string.MenuFragment_flash_title: {
                        ApplicationDependencies.getPreferences().toggleFlash();
                        break;
                    }
                    case R.string.MenuFragment_fullscreen_title: {
                        ApplicationDependencies.getPreferences().toggleFullscreen();
                        break;
                    }
                    case R.string.MenuFragment_gallery_title: {
                        onSelectImageInGallery();
                        break;
                    }
                    case R.string.MenuFragment_privacy_title: {
                        Toolbox.openURL(requireContext(), Config.PRIVACY);
                        break;
                    }
                    case R.string.MenuFragment_share_title: {
                        Toolbox.shareApp(requireContext());
                        break;
                    }
                    case R.string.MenuFragment_support_title: {
                        Toolbox.feedback(requireContext());
                        break;
                    }
                    case R.string.MenuFragment_terms_title: {
                        Toolbox.openURL(requireContext(), Config.TERMS);
                        break;
                    }
                    case R.string.MenuFragment_themes_saved_title: {
                        navigate(R.id.action_nav_menu_to_nav_themes_saved);
                        break;
                    }
                    case R.string.MenuFragment_themes_title: {
                        // Goes back up rather than opening a new themes destination.
                        navigateUp();
                        break;
                    }
                }
            }

            @Override
            public void onMenuGuideFullscreen() {
                MenuGuideFullscreenActivity.openActivityMenuGuideFullscreen(requireContext());
            }
        });

        // Saved themes decide whether the saved-themes row is disabled, so every change in that
        // repository rebuilds the menu list. The observer is tied to the view and stops with it.
        ApplicationDependencies.getThemesSavedRepository().getThemes().observe(getViewLifecycleOwner(), themes -> menuViewModel.refresh());
    }

    @Override
    protected FragmentMenuBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        final FragmentMenuBinding binding = FragmentMenuBinding.inflate(inflater, container, false);
        binding.setViewModel(menuViewModel);
        binding.setHandler(this);
        binding.rvMenu.setAdapter(menuAdapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding;
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.MenuFragment_title);
    }

    private void onSelectImageInGallery() {
        // Storage permission is requested first; the gallery picker opens only from that callback.
        getBaseActivity().askPermissionStorage(() -> {
            getBaseActivity().askImagesFromGallery(new Callback<Uri>() {
                @Override
                public Void call() {
                    // A null result changes nothing and stays on this screen.
                    if (result != null) {
                        // Clears the themes screen's selected theme, then posts the picked Uri as
                        // the gallery Theme and opens the gallery screen, which reads it from the
                        // shared ViewModel.
                        themesViewModel.clearTheme();
                        galleryViewModel.setTheme(new Theme(result));
                        navigate(R.id.action_nav_menu_to_nav_gallery);
                    }
                    return null;
                }
            });
            return null;
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.MenuFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_menu;
    }

}
