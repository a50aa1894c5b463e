/*
 * Holds typed references to the item_theme layout: its ConstraintLayout root, which also serves as
 * container, and one rounded image view. inflate builds the view tree, adds it to the parent only
 * when asked, and always hands the root to bind. bind fails with a NullPointerException naming the
 * resource if the image view is missing.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundedImageView rivTheme;

  private ItemThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundedImageView rivTheme) {
    this.rootView = rootView;
    this.container = container;
    this.rivTheme = rivTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root even when a parent is given;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as container, so the layout root must be a ConstraintLayout or this
      // cast throws.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rivTheme;
      RoundedImageView rivTheme = ViewBindings.findChildViewById(rootView, id);
      if (rivTheme == null) {
        break missingId;
      }

      return new ItemThemeBinding((ConstraintLayout) rootView, container, rivTheme);
    }
    // Only reached when rivTheme was not found, since that is the only break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
