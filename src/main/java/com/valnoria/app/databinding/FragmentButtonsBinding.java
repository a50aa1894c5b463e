/*
 * Connects the button-selection screen to ButtonsViewModel and ButtonsHandler. After bind, callers
 * must set the view model, the handler and the lifecycle owner before executeBindings runs, since
 * it dereferences all three. Data moves both ways. The list and the selected item flow from the
 * view model into rvButtons through static ButtonsFragment helpers, a selection made in the list
 * is written back through setSelected, and isEnabledNext drives the Next button.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;
import com.valnoria.app.generated.callback.OnClickListener;
import com.valnoria.app.ui.buttons.ButtonsFragment;
import com.valnoria.app.ui.buttons.ButtonsHandler;
import com.valnoria.app.ui.buttons.ButtonsViewModel;

/**
 * Binding of fragment_buttons: the button list and the two-way selection, Next enabled by the view
 * model and sent to the handler.
 */
public final class FragmentButtonsBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvButtons;

  /**
   * Read in executeBindings and in the selection callback; a null value at either point throws
   * NullPointerException.
   */
  private ButtonsViewModel mViewModel;
  /**
   * Called on every Next click, so it must be set before the first click.
   */
  private ButtonsHandler mHandler;

  private FragmentButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull RecyclerView rvButtons) {
    super(rootView);
    this.btnNext = btnNext;
    this.rvButtons = rvButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_buttons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      return new FragmentButtonsBinding((LinearLayout) rootView, btnNext, rvButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(ButtonsViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(ButtonsHandler handler) {
    mHandler = handler;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // sourceId is ignored because Next is the only view given this listener, so every click calls
    // onClickNext.
    mHandler.onClickNext();
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    btnNext.setOnClickListener(new OnClickListener(this, 1));
    // This is the view-to-model half of the two-way selection: when the list reports a change, the
    // current selection is read back from rvButtons and stored in the view model.
    ButtonsFragment.setOnButtonSelectedListener(rvButtons,
        () -> mViewModel.setSelected(ButtonsFragment.getButtonSelected(rvButtons)));
    // This is the model-to-view half: each emission of list or selected is pushed into rvButtons,
    // and LiveData delivers it only while the lifecycle owner is active.
    mViewModel.list.observe(mLifecycleOwner, list -> ButtonsFragment.setButtonsList(rvButtons, list));
    mViewModel.selected.observe(mLifecycleOwner, button -> ButtonsFragment.setButtonSelected(rvButtons, button));
    mViewModel.isEnabledNext.observe(mLifecycleOwner, btnNext::setEnabled);
  }
}
