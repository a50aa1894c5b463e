/*
 * Screen for choosing a preset theme. It shares the activity-scoped ThemesViewModel with other
 * screens, binds it to the layout and attaches a ThemesAdapter to rvThemes. The static binding
 * adapters give two-way binding for selected_theme. The setter pushes the view model's selection
 * into the adapter. A click in the adapter fires the InverseBindingListener, and getThemeSelected
 * then reads the adapter's selection back into the view model. The ARG_BACK argument decides
 * whether Next goes back to the previous screen or continues to the buttons screen.
 */
package com.valnoria.app.ui.themes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentThemesBinding;
import com.valnoria.app.model.Theme;
import com.valnoria.app.ui.BaseFragment;

import java.util.List;

public class ThemesFragment extends BaseFragment<FragmentThemesBinding> implements ThemesHandler {

    private ThemesViewModel themesViewModel;

    private ThemesAdapter themesAdapter;

    /**
     * True when this screen was opened to edit a choice, as ThemesSavedFragment does. Next then
     * returns instead of moving forward.
     */
    private boolean back;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, back stays false and Next continues forward.
        if (getArguments() != null) {
            back = getArguments().getBoolean(ARG_BACK);
        }
        themesViewModel = new ViewModelProvider(requireActivity()).get(ThemesViewModel.class);
        // The adapter lives as long as the fragment instance and is attached to each newly built
        // view in getViewBinding.
        themesAdapter = new ThemesAdapter(requireContext());
    }

    @Override
    protected void initView() {
        
    }

    @Override
    protected void initControl() {

    }

    @BindingAdapter("list_theme")
    public static void setThemesList(RecyclerView recyclerView, List<Theme> list) {
        // Does nothing when the RecyclerView has no adapter yet or when the list is null.
        ThemesAdapter themesAdapter = (ThemesAdapter) recyclerView.getAdapter();
        if (themesAdapter != null && list != null) {
            themesAdapter.setData(list);
        }
    }

    @BindingAdapter("selected_theme")
    public static void setThemeSelected(RecyclerView recyclerView, Theme theme) {
        ThemesAdapter themesAdapter = (ThemesAdapter) recyclerView.getAdapter();
        // The identity check skips re-setting the same instance. Without it, the value written
        // back by the inverse binding would call notifyDataSetChanged again and repaint every row.
        if (themesAdapter != null && themesAdapter.getSelected() != theme) {
            themesAdapter.setSelected(theme);
        }
    }

    @InverseBindingAdapter(attribute = "selected_theme", event = "selected_theme")
    public static Theme getThemeSelected(RecyclerView recyclerView) {
        ThemesAdapter themesAdapter = (ThemesAdapter) recyclerView.getAdapter();
        if (themesAdapter != null) {
            return themesAdapter.getSelected();
        }
        // Without an adapter, the view model's no-selection sentinel is returned.
        return ThemesViewModel.THEME_NO_SELECTED;
    }

    @BindingAdapter("selected_theme")
    public static void setOnThemeSelectedListener(RecyclerView recyclerView, InverseBindingListener inverseBindingListener) {
        ThemesAdapter themesAdapter = (ThemesAdapter) recyclerView.getAdapter();
        if (themesAdapter != null) {
            // The clicked theme is ignored here. The binding framework calls getThemeSelected to
            // read the value.
            themesAdapter.setOnThemeClickListener(theme -> inverseBindingListener.onChange());
        }
    }

    @Override
    protected FragmentThemesBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentThemesBinding themesBinding = FragmentThemesBinding.inflate(inflater, container, false);
        themesBinding.setViewModel(themesViewModel);
        themesBinding.setHandler(this);
        themesBinding.rvThemes.setAdapter(themesAdapter);
        // Observers in the binding end with the view, so a rebuilt view does not keep old ones.
        themesBinding.setLifecycleOwner(getViewLifecycleOwner());
        return themesBinding;
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.ThemesFragment_title);
    }

    @Override
    public void onClickNext() {
        // Set from ARG_BACK in onCreate.
        if (back) {
            navigateUp();
        } else {
            navigate(R.id.action_nav_themes_to_nav_buttons);
        }
    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.ThemesFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_themes;
    }
}
