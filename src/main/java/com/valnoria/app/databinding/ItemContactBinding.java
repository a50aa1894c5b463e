/*
 * Plain view binding for item_contact: bind checks that the checkbox, avatar image, avatar text
 * and title all exist under the root. It exposes them with the root itself as container, and
 * callers write to these fields directly.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;

/**
 * Typed handles to item_contact; the root serves as container.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvTitle;

  private ItemContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull CheckBox cbChecked,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvAvatar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.cbChecked = cbChecked;
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row; the root is attached only when attachToParent
    // is true, and bind runs on it either way.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb_checked, iv_avatar, tv_avatar, tv_title, and the first null
    // result stops the rest; id then names that view in the exception. With only tv_avatar
    // missing, the message names tv_avatar and tv_title is never searched.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemContactBinding((LinearLayout) rootView, container, cbChecked, ivAvatar, tvAvatar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
