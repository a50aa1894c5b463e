/*
 * Holds typed references to the item_theme_saved layout: a RelativeLayout root that doubles as
 * container, two image views, a rounded image view and a name text view. inflate creates the tree
 * without attaching it, adds it to the parent when requested, then calls bind. bind checks the
 * four children in order: avatar, button, theme image, name. It stops at the first one missing and
 * reports that ID.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemThemeSavedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final RoundedImageView rivTheme;

  @NonNull
  public final TextView tvName;

  private ItemThemeSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivButton, @NonNull RoundedImageView rivTheme,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivButton = ivButton;
    this.rivTheme = rivTheme;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.item_theme_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSavedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the ID of the first missing view.
    int id;
    missingId: {
      // No lookup for container: it is the root cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.rivTheme;
      RoundedImageView rivTheme = ViewBindings.findChildViewById(rootView, id);
      if (rivTheme == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemThemeSavedBinding((RelativeLayout) rootView, container, ivAvatar, ivButton,
          rivTheme, tvName);
    }
    // For example, if iv_avatar is found but iv_button is not, id still holds R.id.iv_button, and
    // the exception reports that resource name. Later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
