/*
 * Connects fragment_themes_saved to a ThemesSavedViewModel and a ThemesSavedHandler. bind looks up
 * five buttons and the saved-themes RecyclerView, the setters store the view model and handler,
 * and executeBindings attaches click listeners and LiveData observers. Each button's
 * OnClickListener carries its own source id. _internalCallbackOnClick sends that id to the handler
 * for Next, or to one of the view model's onClick methods for the other buttons. The saved list
 * and the selection move between the view model and the RecyclerView through ThemesSavedFragment's
 * static helpers.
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
import com.valnoria.app.ui.themes_saved.ThemesSavedFragment;
import com.valnoria.app.ui.themes_saved.ThemesSavedHandler;
import com.valnoria.app.ui.themes_saved.ThemesSavedViewModel;

/**
 * Binding of fragment_themes_saved: the carousel and its two-way selection; the edit buttons go to
 * the view model, Next (enabled by the view model) to the handler.
 */
public final class FragmentThemesSavedBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final Button btnButtons;

  @NonNull
  public final Button btnContacts;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnThemes;

  @NonNull
  public final RecyclerView rvThemesSaved;

  /**
   * Stored by the setters and read by the click routing and executeBindings, so neither may be
   * null once those run.
   */
  private ThemesSavedViewModel mViewModel;
  private ThemesSavedHandler mHandler;

  private FragmentThemesSavedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnButtons,
      @NonNull Button btnContacts,
      @NonNull Button btnGallery,
      @NonNull Button btnNext,
      @NonNull Button btnThemes,
      @NonNull RecyclerView rvThemesSaved) {
    super(rootView);
    this.btnButtons = btnButtons;
    this.btnContacts = btnContacts;
    this.btnGallery = btnGallery;
    this.btnNext = btnNext;
    this.btnThemes = btnThemes;
    this.rvThemesSaved = rvThemesSaved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentThemesSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_themes_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesSavedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so when a lookup returns null the block breaks out
    // and the exception names that view. If btn_buttons, btn_contacts and btn_gallery are found
    // but btn_next is missing, the message names btn_next and the last two views are never
    // searched.
    missingId: {
      id = R.id.btn_buttons;
      Button btnButtons = ViewBindings.findChildViewById(rootView, id);
      if (btnButtons == null) {
        break missingId;
      }

      id = R.id.btn_contacts;
      Button btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_themes;
      Button btnThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnThemes == null) {
        break missingId;
      }

      id = R.id.rv_themes_saved;
      RecyclerView rvThemesSaved = ViewBindings.findChildViewById(rootView, id);
      if (rvThemesSaved == null) {
        break missingId;
      }

      return new FragmentThemesSavedBinding((LinearLayout) rootView, btnButtons, btnContacts, btnGallery, btnNext, btnThemes, rvThemesSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(ThemesSavedViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(ThemesSavedHandler handler) {
    mHandler = handler;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // The ids match those set in executeBindings: 1 Next, 2 Themes, 3 Gallery, 4 Buttons, 5
    // Contacts. Only Next goes to the handler; the rest go to the view model, and an id outside 1
    // to 5 does nothing.
    switch (sourceId) {
      case 1:
        mHandler.onClickNext();
        break;
      case 2:
        mViewModel.onClickThemes();
        break;
      case 3:
        mViewModel.onClickGallery();
        break;
      case 4:
        mViewModel.onClickButtons();
        break;
      case 5:
        mViewModel.onClickContacts();
        break;
    }
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    // Each listener gets a distinct source id; changing one here means changing the matching case
    // in _internalCallbackOnClick.
    btnNext.setOnClickListener(new OnClickListener(this, 1));
    btnThemes.setOnClickListener(new OnClickListener(this, 2));
    btnGallery.setOnClickListener(new OnClickListener(this, 3));
    btnButtons.setOnClickListener(new OnClickListener(this, 4));
    btnContacts.setOnClickListener(new OnClickListener(this, 5));
    // The listener reads the current selection from the carousel and hands it to the view model;
    // the selected observer below pushes changes back, which closes the two-way binding.
    ThemesSavedFragment.setOnThemeSavedSelectedListener(rvThemesSaved,
        () -> mViewModel.setSelected(ThemesSavedFragment.getThemeSavedSelected(rvThemesSaved)));
    // These observers need mViewModel and the lifecycle owner set beforehand, and each fires
    // whenever its LiveData changes while the owner is active.
    mViewModel.list.observe(mLifecycleOwner, list -> ThemesSavedFragment.setThemesSavedList(rvThemesSaved, list));
    mViewModel.selected.observe(mLifecycleOwner, theme -> ThemesSavedFragment.setThemeSavedSelected(rvThemesSaved, theme));
    mViewModel.isEnabledNext.observe(mLifecycleOwner, btnNext::setEnabled);
  }
}
