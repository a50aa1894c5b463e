/*
 * Connects the permissions screen to PermissionsViewModel and PermissionsHandler. bind finds
 * btn_next and rv_permissions, or throws naming the one that is missing. executeBindings then
 * forwards Next clicks to the handler and observes the view model's list, giving each emission to
 * PermissionsFragment.setPermissionsList for the rows. The view model, handler and lifecycle owner
 * must all be set first, since each is dereferenced without a check.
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
import com.valnoria.app.ui.permissions.PermissionsFragment;
import com.valnoria.app.ui.permissions.PermissionsHandler;
import com.valnoria.app.ui.permissions.PermissionsViewModel;

/**
 * Binding of fragment_permissions: the rows follow the view model's list; Next goes to the handler.
 */
public final class FragmentPermissionsBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvPermissions;

  /**
   * Used only by executeBindings, which reads its list LiveData.
   */
  private PermissionsViewModel mViewModel;
  /**
   * Receives onClickNext on each Next click; a null value there throws.
   */
  private PermissionsHandler mHandler;

  private FragmentPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull RecyclerView rvPermissions) {
    super(rootView);
    this.btnNext = btnNext;
    this.rvPermissions = rvPermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view itself is returned; addView attaches it afterwards when
    // requested.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_next is looked up before rv_permissions, so if both are missing the exception names
      // btn_next.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_permissions;
      RecyclerView rvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissions == null) {
        break missingId;
      }

      return new FragmentPermissionsBinding((LinearLayout) rootView, btnNext, rvPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(PermissionsViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(PermissionsHandler handler) {
    mHandler = handler;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // sourceId is not checked because btnNext is the only view given this listener.
    mHandler.onClickNext();
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    btnNext.setOnClickListener(new OnClickListener(this, 1));
    // Unlike the contacts screen, nothing flows back from the rows to the view model here; the
    // list travels one way only.
    mViewModel.list.observe(mLifecycleOwner, list -> PermissionsFragment.setPermissionsList(rvPermissions, list));
  }
}
