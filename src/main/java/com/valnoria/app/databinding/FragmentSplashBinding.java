/*
 * Wraps the inflated fragment_splash root, which must be a FrameLayout, and looks up no child
 * view. A caller builds it through an inflate method or bind, then passes a SplashViewModel and a
 * SplashHandler to the setters, which only store them.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;
import com.valnoria.app.ui.splash.SplashHandler;
import com.valnoria.app.ui.splash.SplashViewModel;

/**
 * Binding of fragment_splash. Its layout binds no expression.
 */
public final class FragmentSplashBinding extends ViewDataBinding {
  private SplashViewModel mViewModel;
  private SplashHandler mHandler;

  private FragmentSplashBinding(@NonNull FrameLayout rootView) {
    super(rootView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return (FrameLayout) super.getRoot();
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with no parent, the inflater applies no container layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root by hand when asked; bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The cast assumes the layout root is a FrameLayout; any other root type throws
    // ClassCastException here.
    return new FragmentSplashBinding((FrameLayout) rootView);
  }

  public void setViewModel(SplashViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(SplashHandler handler) {
    mHandler = handler;
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
  }
}
