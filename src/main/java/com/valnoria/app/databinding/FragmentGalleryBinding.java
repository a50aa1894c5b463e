/*
 * Connects the gallery screen to GalleryViewModel and GalleryHandler. Each theme the view model
 * emits is shown in rivTheme through GalleryFragment.setThemeGallery, and the Next button forwards
 * to the handler. bind checks that both views exist. executeBindings needs the view model and
 * lifecycle owner set beforehand, because it observes with them.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnoria.app.R;
import com.valnoria.app.generated.callback.OnClickListener;
import com.valnoria.app.ui.gallery.GalleryFragment;
import com.valnoria.app.ui.gallery.GalleryHandler;
import com.valnoria.app.ui.gallery.GalleryViewModel;

/**
 * Binding of fragment_gallery: the picked image follows the view model; Next goes to the handler.
 */
public final class FragmentGalleryBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final Button btnNext;

  /**
   * A RoundedImageView from the makeramen library, so the layout must declare that class at
   * riv_theme for the typed lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView rivTheme;

  /**
   * Read only in executeBindings; a null value there throws.
   */
  private GalleryViewModel mViewModel;
  private GalleryHandler mHandler;

  private FragmentGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull RoundedImageView rivTheme) {
    super(rootView);
    this.btnNext = btnNext;
    this.rivTheme = rivTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_next is looked up first, so when both views are missing the exception names btn_next.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.riv_theme;
      RoundedImageView rivTheme = ViewBindings.findChildViewById(rootView, id);
      if (rivTheme == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((LinearLayout) rootView, btnNext, rivTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(GalleryViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(GalleryHandler handler) {
    mHandler = handler;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // Next is the only clickable view here, so sourceId is not checked; mHandler must be set
    // before the first click.
    mHandler.onClickNext();
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    btnNext.setOnClickListener(new OnClickListener(this, 1));
    // Observed through the lifecycle owner, so theme changes reach rivTheme only while that owner
    // is active, and the observer is removed when it is destroyed.
    mViewModel.theme.observe(mLifecycleOwner, theme -> GalleryFragment.setThemeGallery(rivTheme, theme));
  }
}
