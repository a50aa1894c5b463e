/*
 * Connects the contact-selection screen to ContactsViewModel and ContactsHandler. After bind,
 * callers set the view model, the handler and the lifecycle owner; executeBindings then wires the
 * clicks and three list callbacks. Those callbacks copy the list's select-all, checked contacts
 * and has-contact state into the view model, while observers push the view model's values back
 * into rvContacts, cbAll and btnNext. The view model holds the state, and rvContacts both reports
 * and receives it through static ContactsFragment helpers.
 */
package com.valnoria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valnoria.app.R;
import com.valnoria.app.generated.callback.OnClickListener;
import com.valnoria.app.ui.contacts.ContactsFragment;
import com.valnoria.app.ui.contacts.ContactsHandler;
import com.valnoria.app.ui.contacts.ContactsViewModel;

/**
 * Binding of fragment_contacts: the contacts, the two-way select-all, checked contacts and
 * hasContact (which enables Next) on the list; select-all toggles through the view model.
 */
public final class FragmentContactsBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * Enabled only through the isEnabledNext observer in executeBindings.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvTooltip;

  /**
   * Must be set before executeBindings and before any click, since both dereference it.
   */
  private ContactsViewModel mViewModel;
  private ContactsHandler mHandler;

  private FragmentContactsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull CheckBox cbAll,
      @NonNull LinearLayout llAll,
      @NonNull RecyclerView rvContacts,
      @NonNull SearchView svSearch,
      @NonNull TextView tvTooltip) {
    super(rootView);
    this.btnNext = btnNext;
    this.cbAll = cbAll;
    this.llAll = llAll;
    this.rvContacts = rvContacts;
    this.svSearch = svSearch;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_tooltip;
      TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      return new FragmentContactsBinding((LinearLayout) rootView, btnNext, cbAll, llAll, rvContacts, svSearch, tvTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(ContactsViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(ContactsHandler handler) {
    mHandler = handler;
  }

  /**
   * sourceId tells the two listeners apart: 1 is btnNext and 2 is cbAll, as assigned in
   * executeBindings; any other id does nothing.
   */
  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    switch (sourceId) {
      case 1:
        mHandler.onClickNext();
        break;
      case 2:
        // The click is only forwarded to the view model; cbAll's shown state is also set from
        // isSelectedAll by the observer in executeBindings.
        mViewModel.toggleAll();
        break;
    }
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    btnNext.setOnClickListener(new OnClickListener(this, 1));
    cbAll.setOnClickListener(new OnClickListener(this, 2));
    // Each callback reads the current value back from rvContacts and writes it into the matching
    // LiveData with setValue, which must be called on the main thread.
    ContactsFragment.setOnSelectedAllListener(rvContacts,
        () -> mViewModel.isSelectedAll.setValue(ContactsFragment.getSelectedAll(rvContacts)));
    ContactsFragment.setOnContactsListCheckedListener(rvContacts,
        () -> mViewModel.listChecked.setValue(ContactsFragment.getContactsListChecked(rvContacts)));
    // isEnabledNext is written from the list's has-contact value, and its observer below sends the
    // same value back with setHasContact, so the list and the button stay in step.
    ContactsFragment.setOnHasContactListeners(rvContacts,
        () -> mViewModel.isEnabledNext.setValue(ContactsFragment.getHasContact(rvContacts)));
    // Replacing the contacts and replacing the checked contacts are separate observers, so each
    // emission updates only its own part of rvContacts.
    mViewModel.list.observe(mLifecycleOwner, list -> ContactsFragment.setContactsList(rvContacts, list));
    mViewModel.listChecked.observe(mLifecycleOwner, list -> ContactsFragment.setContactsListChecked(rvContacts, list));
    // One value drives both the checkbox and the list's select-all state, so after an emission the
    // two cannot disagree.
    mViewModel.isSelectedAll.observe(mLifecycleOwner, checked -> {
      cbAll.setChecked(checked);
      ContactsFragment.setSelectedAll(rvContacts, checked);
    });
    mViewModel.isEnabledNext.observe(mLifecycleOwner, enabled -> {
      btnNext.setEnabled(enabled);
      ContactsFragment.setHasContact(rvContacts, enabled);
    });
  }
}
