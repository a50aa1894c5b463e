/*
 * Connects the preview screen to PreviewHandler. bind finds the Next button and the included theme
 * card and wraps the card in its own ItemThemeSavedBinding. executeBindings forwards Next clicks
 * to the handler. No view model is bound, so nothing here fills the card.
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

import com.valnoria.app.R;
import com.valnoria.app.generated.callback.OnClickListener;
import com.valnoria.app.ui.preview.PreviewHandler;

/**
 * Binding of fragment_preview: the included theme card and Next, which goes to the handler.
 */
public final class FragmentPreviewBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final Button btnNext;

  /**
   * A nested binding rather than a view: its fields give typed access to the included card's own
   * children.
   */
  @NonNull
  public final ItemThemeSavedBinding preview;

  private PreviewHandler mHandler;

  private FragmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull ItemThemeSavedBinding preview) {
    super(rootView);
    this.btnNext = btnNext;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.preview;
      // Found as a plain View because only its presence is checked here; the typed lookup of its
      // children is left to ItemThemeSavedBinding.bind.
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      ItemThemeSavedBinding binding_preview = ItemThemeSavedBinding.bind(preview);

      return new FragmentPreviewBinding((LinearLayout) rootView, btnNext, binding_preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setHandler(PreviewHandler handler) {
    mHandler = handler;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // Every click calls onClickNext without checking sourceId, so mHandler must be set before the
    // button is pressed.
    mHandler.onClickNext();
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    // Only the click listener is installed; with no LiveData to observe, this binding makes no use
    // of a lifecycle owner.
    btnNext.setOnClickListener(new OnClickListener(this, 1));
  }
}
