/*
 * Typed references to the permission guide screen. inflate creates the layout, and bind takes the
 * root itself as container and looks up tv_content. It returns the binding or throws with the
 * missing resource name.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;

/**
 * Typed handles to activity_guide_permission; the root serves as container.
 */
public final class ActivityGuidePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvContent;

  private ActivityGuidePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params, and the inflated view itself
    // is still the value handed to bind.
    View root = inflater.inflate(R.layout.activity_guide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for container because ViewBindings.findChildViewById searches only
      // below the view passed in, never the view itself; the cast requires the root to be a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // tv_content is the only required lookup, so it is the only id the exception below can name.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityGuidePermissionBinding((LinearLayout) rootView, container, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
