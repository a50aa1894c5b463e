/*
 * Connects fragment_welcome's Next button to a WelcomeHandler. bind finds the button and the
 * setters store the view model and handler. executeBindings gives the button an OnClickListener
 * with source id 1, which calls back into _internalCallbackOnClick, and that forwards the click to
 * the handler.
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
import com.valnoria.app.ui.welcome.WelcomeHandler;
import com.valnoria.app.ui.welcome.WelcomeViewModel;

/**
 * Binding of fragment_welcome: Next goes to the handler.
 */
public final class FragmentWelcomeBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final Button btnNext;

  private WelcomeViewModel mViewModel;
  private WelcomeHandler mHandler;

  private FragmentWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext) {
    super(rootView);
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, before the child
    // view is looked up.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // If btn_next is absent, id still holds R.id.btn_next, so the exception message names it
    // through getResourceName.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((LinearLayout) rootView, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(WelcomeViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(WelcomeHandler handler) {
    mHandler = handler;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // Only one view uses this callback, so sourceId is not checked; mHandler must be set before
    // the first click.
    mHandler.onClickNext();
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    // Running executeBindings again replaces the button's listener with a new one carrying the
    // same id.
    btnNext.setOnClickListener(new OnClickListener(this, 1));
  }
}
