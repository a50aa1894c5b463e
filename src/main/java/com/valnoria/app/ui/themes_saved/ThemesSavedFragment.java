/*
 * Lets the user page through saved themes. A snap helper settles scrolling on one item; that item
 * becomes the ThemesSavedViewModel selection, and the title shows its 1-based position. onCreate
 * gets four other activity-scoped view models and passes them, with this fragment, to the view
 * model's init. The fragment forwards the repository's saved themes and the selection to view
 * model callbacks. The themes, buttons and contacts actions open those screens with ARG_BACK true
 * so they return here. Gallery asks for storage permission and then for an image. Next first asks
 * to become the default dialer.
 */
package com.valnoria.app.ui.themes_saved;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentThemesSavedBinding;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Theme;
import com.valnoria.app.ui.BaseFragment;
import com.valnoria.app.ui.buttons.ButtonsViewModel;
import com.valnoria.app.ui.contacts.ContactsViewModel;
import com.valnoria.app.ui.gallery.GalleryViewModel;
import com.valnoria.app.ui.themes.ThemesViewModel;
import com.valnoria.app.util.Callback;
import com.valnoria.app.util.SnapOnScrollListener;

import java.util.List;

public class ThemesSavedFragment extends BaseFragment<FragmentThemesSavedBinding> implements ThemesSavedHandler {

    private ThemesSavedRepository themesSavedRepository;
    private ThemesSavedViewModel themesSavedViewModel;
    private ThemesSavedAdapter themesSavedAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository comes from ApplicationDependencies; its saved themes LiveData is observed
        // in initControl.
        themesSavedRepository = ApplicationDependencies.getThemesSavedRepository();

        // Created once per fragment instance and attached to each new view in getViewBinding.
        themesSavedAdapter = new ThemesSavedAdapter(requireContext());

        ThemesViewModel themesViewModel = new ViewModelProvider(requireActivity()).get(ThemesViewModel.class);
        GalleryViewModel galleryViewModel = new ViewModelProvider(requireActivity()).get(GalleryViewModel.class);
        ButtonsViewModel buttonsViewModel = new ViewModelProvider(requireActivity()).get(ButtonsViewModel.class);
        ContactsViewModel contactsViewModel = new ViewModelProvider(requireActivity()).get(ContactsViewModel.class);

        themesSavedViewModel = new ViewModelProvider(requireActivity()).get(ThemesSavedViewModel.class);
        // init runs before clearAll and before the binding receives the view model.
        themesSavedViewModel.init(themesViewModel, galleryViewModel, buttonsViewModel, contactsViewModel, this);

        // clearAll runs on each creation of the fragment. It also runs on back press and after
        // Next, so entry and both exits go through it.
        themesSavedViewModel.clearAll();
    }

    @Override
    protected void initView() {
        // Tells RecyclerView that its own size does not depend on the adapter contents, so content
        // changes skip a full relayout of the list.
        binding.rvThemesSaved.setHasFixedSize(true);
        // LinearSnapHelper finishes each scroll with one item aligned, which the scroll listener
        // below then reports.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvThemesSaved);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Registered in onResume and removed in onPause, so it handles back only while this screen
        // is in front. It removes itself first, then clears state, then performs the back press.
        setOnBackListener(() -> {
            removeOnBackListener();

            themesSavedViewModel.clearAll();

            backPress();
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        removeOnBackListener();
    }

    @Override
    protected void initControl() {
        // Negative positions are clamped to 0. Equal positions are ignored, including two
        // negatives clamped to 0. Example: positions -1 and 2 become 0 and 2, the title shows "3"
        // and item 2 is selected. The size check prevents get from throwing when lastPosition is
        // past the end of the list.
        binding.rvThemesSaved.addOnScrollListener(new SnapOnScrollListener((firstPosition, lastPosition) -> {
            if (firstPosition < 0) firstPosition = 0;
            if (lastPosition < 0) lastPosition = 0;

            if (lastPosition != firstPosition) {
                setTitleFragment(getString(R.string.ThemesSavedFragment_title, String.valueOf(lastPosition + 1)));
                if (lastPosition < themesSavedAdapter.getList().size()) {
                    themesSavedViewModel.setSelected(themesSavedAdapter.getList().get(lastPosition));
                }
            }
        }, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL));

        // Both observers are tied to the view lifecycle, so a rebuilt view does not add a second
        // pair.
        themesSavedRepository.getThemes().observe(getViewLifecycleOwner(), themesSavedViewModel::onUpdateThemes);
        themesSavedViewModel.selected.observe(getViewLifecycleOwner(), themesSavedViewModel::onSelectedTheme);
    }

    @BindingAdapter("list_theme")
    public static void setThemesSavedList(RecyclerView recyclerView, List<Theme> list) {
        ThemesSavedAdapter themesAdapter = (ThemesSavedAdapter) recyclerView.getAdapter();
        if (themesAdapter != null && list != null) {
            themesAdapter.setData(list);
        }
    }

    @BindingAdapter("selected_theme")
    public static void setThemeSavedSelected(RecyclerView recyclerView, Theme theme) {
        ThemesSavedAdapter themesAdapter = (ThemesSavedAdapter) recyclerView.getAdapter();
        // Same identity check as in ThemesFragment, so writing back the same instance does not
        // rebind every row.
        if (themesAdapter != null && themesAdapter.getSelected() != theme) {
            themesAdapter.setSelected(theme);
        }
    }

    @InverseBindingAdapter(attribute = "selected_theme", event = "selected_theme")
    public static Theme getThemeSavedSelected(RecyclerView recyclerView) {
        ThemesSavedAdapter themesAdapter = (ThemesSavedAdapter) recyclerView.getAdapter();
        if (themesAdapter != null) {
            return themesAdapter.getSelected();
        }
        // Without an adapter, the ThemesSavedViewModel no-selection sentinel is returned.
        return ThemesSavedViewModel.THEME_NO_SELECTED;
    }

    @BindingAdapter("selected_theme")
    public static void setOnThemeSavedSelectedListener(RecyclerView recyclerView, InverseBindingListener inverseBindingListener) {
        ThemesSavedAdapter themesAdapter = (ThemesSavedAdapter) recyclerView.getAdapter();
        if (themesAdapter != null) {
            // The clicked theme is ignored; the binding framework reads the value through
            // getThemeSavedSelected.
            themesAdapter.setOnThemeClickListener(theme -> inverseBindingListener.onChange());
        }
    }

    @Override
    protected FragmentThemesSavedBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentThemesSavedBinding themesSavedBinding = FragmentThemesSavedBinding.inflate(inflater, container, false);
        themesSavedBinding.setViewModel(themesSavedViewModel);
        themesSavedBinding.setHandler(this);
        themesSavedBinding.rvThemesSaved.setAdapter(themesSavedAdapter);
        // The binding observes with the view lifecycle, as the observers in initControl do.
        themesSavedBinding.setLifecycleOwner(getViewLifecycleOwner());
        return themesSavedBinding;
    }

    @Override
    protected String getTitleFragment() {
        // Title before any scroll reports the first position as "1"; initControl updates it after
        // scrolling.
        return getString(R.string.ThemesSavedFragment_title, "1");
    }

    private void onSelectImageInGallery() {
        // Storage permission is requested before the picker opens. A null result from the picker
        // is ignored.
        getBaseActivity().askPermissionStorage(() -> {
            getBaseActivity().askImagesFromGallery(new Callback<Uri>() {

                @Override
                public Void call() {
                    if (result != null) {
                        themesSavedViewModel.onSelectedImageFromGallery(result);
                    }
                    return null;
                }
            });
            return null;
        });
    }

    @Override
    public void onClickNext() {
        // The work runs only inside the default-dialer callback. The view model's onClickNext runs
        // before navigation and before clearAll.
        getBaseActivity().askChangeDefaultDialer(() -> {
            themesSavedViewModel.onClickNext();
            navigate(R.id.action_nav_themes_saved_to_nav_themes_main);
            themesSavedViewModel.clearAll();
            return null;
        });
    }

    @Override
    public void onClickThemes() {
        Bundle bundle = new Bundle();
        // ARG_BACK true makes ThemesFragment's Next call navigateUp, so the user returns here
        // instead of moving on to the buttons screen.
        bundle.putBoolean(ARG_BACK, true);
        navigate(R.id.action_nav_themes_saved_to_nav_themes, bundle);
    }

    @Override
    public void onClickGallery() {
        onSelectImageInGallery();
    }

    @Override
    public void onClickButtons() {
        Bundle bundle = new Bundle();
        // ARG_BACK true, as for the themes screen.
        bundle.putBoolean(ARG_BACK, true);
        navigate(R.id.action_nav_themes_saved_to_nav_buttons, bundle);
    }

    @Override
    public void onClickContacts() {
        Bundle bundle = new Bundle();
        // ARG_BACK true, as for the themes screen.
        bundle.putBoolean(ARG_BACK, true);
        navigate(R.id.action_nav_themes_saved_to_nav_contacts, bundle);
    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.ThemesSavedFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_themes_saved;
    }
}
