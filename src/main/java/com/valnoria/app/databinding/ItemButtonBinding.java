/*
 * Plain view binding for item_button: bind looks up the RoundedImageView and exposes it beside the
 * root, which is also exposed as container. It has no variables or observers; callers read the
 * fields directly once bind or inflate returns.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnoria.app.R;

/**
 * Typed handles to item_button; the root serves as container.
 */
public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedImageView rivButton;

  private ItemButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull RoundedImageView rivButton) {
    this.rootView = rootView;
    this.container = container;
    this.rivButton = rivButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast needs no lookup, so it can only throw ClassCastException; a missing riv_button
      // leads to the exception below, which names it.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.riv_button;
      RoundedImageView rivButton = ViewBindings.findChildViewById(rootView, id);
      if (rivButton == null) {
        break missingId;
      }

      return new ItemButtonBinding((FrameLayout) rootView, container, rivButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
