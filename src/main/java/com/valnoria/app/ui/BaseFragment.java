/*
 * Base for fragments that inflate a data binding. Once the view exists, they push their toolbar
 * title, status bar mode, toolbar background and toolbar visibility to the hosting BaseActivity,
 * then let subclasses set up views and listeners. Back handling and navigation go through the
 * activity or the Navigation component, and subscriptions collected in compositeDisposable end
 * with the fragment.
 */
package com.valnoria.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valnoria.app.util.Toolbox;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public static final String ARG_BACK = "back";

    protected B binding;
    /**
     * Disposed in onDestroy, after which RxJava disposes anything added to it immediately.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Adapts the fragment's listener to the activity's interface. The activity keeps it until
     * removeOnBackListener or another call replaces it, so without that it outlives this fragment.
     */
    protected void setOnBackListener(OnBackListener onBackListener) {
        getBaseActivity().setOnBackListener(onBackListener::onBack);
    }

    protected void removeOnBackListener() {
        getBaseActivity().setOnBackListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keyboard is hidden on each view creation so it does not carry over from the previous
        // screen.
        binding = getViewBinding(inflater, container);
        Toolbox.hideSoftKeyboard(requireActivity());
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Activity-level toolbar and status bar settings are applied before initView, so
        // subclasses can still change them there.
        super.onViewCreated(view, savedInstanceState);
        setScreenMode(isLightStatusBar());
        setTitleFragment(getTitleFragment());
        setActionBarBackground(getStatusbarBackground(), getToolbarBackground());
        setHiddenToolbar(isHiddenToolbar());
        initView();
        initControl();
    }

    protected abstract B getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected void setTitleFragment(String title) {
        if (getBaseActivity() != null) {
            getBaseActivity().setToolbarTitle(title);
        }
    }

    protected boolean isHiddenToolbar() {
        return false;
    }

    protected void setHiddenToolbar(boolean isHidden) {
        if (getBaseActivity() != null) {
            getBaseActivity().setHiddenToolbar(isHidden);
        }
    }

    protected boolean isLightStatusBar() {
        return true;
    }

    protected void setScreenMode(boolean isLightStatusBar) {
        if (getBaseActivity() != null) {
            getBaseActivity().setScreenMode(isLightStatusBar);
        }
    }

    protected abstract int getStatusbarBackground();

    protected abstract int getToolbarBackground();

    protected TextView getViewTitle() {
        if (getBaseActivity() != null) {
            return getBaseActivity().getToolbarTitle();
        }
        return null;
    }

    /**
     * Returns null while the fragment is not attached, which is why callers check it. The cast
     * fails if the host is not a BaseActivity.
     */
    public BaseActivity<?> getBaseActivity() {
        return (BaseActivity<?>) getActivity();
    }

    protected abstract String getTitleFragment();

    protected abstract void initView();

    protected abstract void initControl();

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        Toolbox.hideSoftKeyboard(getActivity());
    }

    public void toast(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().toast(message);
        }
    }

    public void navigate(@IdRes int resId) {
        navigate(resId, null);
    }

    /**
     * Going through the activity lets any listener set by setOnBackListener intercept the press.
     */
    public void backPress() {
        if (getBaseActivity() != null) {
            getBaseActivity().onBackPressed();
        }
    }

    /**
     * requireView throws if called before the view is created or after it is destroyed.
     */
    public void navigate(@IdRes int resId, Bundle args) {
        NavController navHostController = Navigation.findNavController(requireView());
        navHostController.navigate(resId, args, null, null);
    }

    public void navigateUp() {
        NavController navController = Navigation.findNavController(requireView());
        navController.navigateUp();
    }

    public void setTitleToolbar(String title) {
        if (getBaseActivity() != null) {
            getBaseActivity().setToolbarTitle(title);
        }
    }

    public void setActionBarBackground(int statusbarBackground, int toolbarBackground) {
        if (getBaseActivity() != null) {
            getBaseActivity().setActionBarBackground(statusbarBackground, toolbarBackground);
        }
    }

    public interface OnBackListener {
        void onBack();
    }
}
