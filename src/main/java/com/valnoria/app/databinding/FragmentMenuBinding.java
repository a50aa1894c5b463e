/*
 * Connects the menu screen to MenuViewModel. After bind finds rv_menu, executeBindings observes
 * the view model's list with the lifecycle owner and hands each emission to
 * MenuFragment.setMenuList for rvMenu. The view model and lifecycle owner must be set before that
 * runs. No click listener is wired here.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;
import com.valnoria.app.ui.menu.MenuFragment;
import com.valnoria.app.ui.menu.MenuHandler;
import com.valnoria.app.ui.menu.MenuViewModel;

/**
 * Binding of fragment_menu: the rows follow the view model's list.
 */
public final class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Dereferenced in executeBindings, so it must be set before bindings execute.
   */
  private MenuViewModel mViewModel;
  private MenuHandler mHandler;

  private FragmentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenu) {
    super(rootView);
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_menu is the only required child, so it is the only id the exception can report.
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the return type of getRoot.
      return new FragmentMenuBinding((LinearLayout) rootView, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(MenuViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(MenuHandler handler) {
    mHandler = handler;
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    // Each new list replaces the rows through setMenuList; the observer stays registered for as
    // long as the lifecycle owner lives.
    mViewModel.list.observe(mLifecycleOwner, list -> MenuFragment.setMenuList(rvMenu, list));
  }
}
