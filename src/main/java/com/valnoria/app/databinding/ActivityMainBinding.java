/*
 * Typed references to the main screen's toolbar views and its fragment container. inflate builds
 * the layout and passes its root to bind, which finds the five children in order. A binding is
 * returned only when all of them exist; otherwise bind throws, naming the first missing id.
 * getRoot returns the LinearLayout that the cast in bind requires.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;

/**
 * Typed handles to the views of activity_main: the toolbar block and the navigation host.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at ll_toolbar must be a FrameLayout in the layout, since the lookup result in bind is
   * assigned to this type and any other widget fails the cast.
   */
  @NonNull
  public final FrameLayout llToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * This is the androidx Toolbar, not the platform one, so code that makes it the action bar must
   * go through the AppCompat API.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llToolbar,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBackground,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated view itself is returned; a requested attach
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves it holding
    // that view's id. Example: with ll_toolbar and nav_host_fragment present but toolbar absent,
    // the thrown message names the toolbar resource.
    missingId: {
      id = R.id.ll_toolbar;
      FrameLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, llToolbar, navHostFragment, toolbar, toolbarBackground, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
