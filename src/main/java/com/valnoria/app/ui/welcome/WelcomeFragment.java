/*
 * Shows the welcome screen, with its toolbar hidden and a dark status bar style. It binds the
 * activity-scoped WelcomeViewModel and itself as click handler to the layout, and its Next action
 * navigates to the permissions screen.
 */
package com.valnoria.app.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentWelcomeBinding;
import com.valnoria.app.ui.BaseFragment;

public class WelcomeFragment extends BaseFragment<FragmentWelcomeBinding> implements WelcomeHandler {
    private WelcomeViewModel welcomeViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same instance is shared with anything else in that
        // activity that requests it.
        welcomeViewModel = new ViewModelProvider(requireActivity()).get(WelcomeViewModel.class);
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.WelcomeFragment_title);
    }

    @Override
    protected FragmentWelcomeBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        FragmentWelcomeBinding binding = FragmentWelcomeBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(welcomeViewModel);
        binding.setHandler(this);
        // The binding observes the activity's lifecycle rather than the fragment's view lifecycle.
        binding.setLifecycleOwner(requireActivity());
        return binding;
    }

    @Override
    protected boolean isHiddenToolbar() {
        return true;
    }

    /**
     * Empty, because all of the screen's behaviour comes from the data binding.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initControl() {

    }

    @Override
    public void onClickNext() {
        // Runs the navigation action from welcome to permissions.
        navigate(R.id.action_nav_welcome_to_nav_permissions);
    }

    @Override
    protected boolean isLightStatusBar() {
        return false;
    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.WelcomeFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_welcome;
    }
}
