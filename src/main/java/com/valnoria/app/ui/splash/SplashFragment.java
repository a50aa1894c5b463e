/*
 * Shows the splash screen with the toolbar hidden. On every resume it waits one second and then
 * navigates: to the themes screen if the activity reports that all permissions are granted,
 * otherwise to the permissions screen. The SplashViewModel comes from the activity scope, so any
 * fragment of the same activity that requests it gets the same instance. The binding receives that
 * view model and this fragment as its handler.
 */
package com.valnoria.app.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentSplashBinding;
import com.valnoria.app.ui.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment<FragmentSplashBinding> implements SplashHandler {

    private SplashViewModel splashViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.SplashFragment_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on each onResume, so coming back to this screen navigates again after
        // another second. observeOn runs the permission check and navigation on the main thread.
        // The subscription goes into the base fragment's compositeDisposable rather than being
        // held here.
        Disposable disposable = Single.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            if (getBaseActivity().hasAllPermissions()) {
                                navigate(R.id.action_nav_splash_to_nav_themes);
                            } else {
                                navigate(R.id.action_nav_splash_to_nav_permissions);
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    @Override
    protected void initView() {
        
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected boolean isHiddenToolbar() {
        return true;
    }

    @Override
    protected FragmentSplashBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentSplashBinding splashBinding = FragmentSplashBinding.inflate(inflater, container, false);
        splashBinding.setViewModel(splashViewModel);
        splashBinding.setHandler(this);
        // Here the binding's lifecycle owner is the activity, not the fragment's view lifecycle as
        // in the themes screens.
        splashBinding.setLifecycleOwner(requireActivity());
        return splashBinding;
    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.SplashFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_splash;
    }

    @Override
    protected boolean isLightStatusBar() {
        return false;
    }
}
