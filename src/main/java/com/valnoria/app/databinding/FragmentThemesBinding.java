/*
 * Connects fragment_themes to a ThemesViewModel and a ThemesHandler. bind finds the Next button
 * and the theme list, the setters store the view model and handler, and executeBindings wires them
 * together. Data moves both ways through ThemesFragment's static helpers: the list and selected
 * LiveData are pushed into the RecyclerView, and a pick made in the list is read back and sent to
 * setSelected. A click on Next arrives in _internalCallbackOnClick through an OnClickListener
 * tagged with source id 1.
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
import com.valnoria.app.ui.themes.ThemesFragment;
import com.valnoria.app.ui.themes.ThemesHandler;
import com.valnoria.app.ui.themes.ThemesViewModel;

/**
 * Binding of fragment_themes: list_theme and the two-way selected_theme on the list, Next enabled
 * by the view model and sent to the handler.
 */
public final class FragmentThemesBinding extends ViewDataBinding implements OnClickListener.Listener {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvThemes;

  private ThemesViewModel mViewModel;
  private ThemesHandler mHandler;

  private FragmentThemesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull RecyclerView rvThemes) {
    super(rootView);
    this.btnNext = btnNext;
    this.rvThemes = rvThemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view currently being looked up, and the first lookup that returns null breaks
    // out of the block, so the exception names that view. For example, if btn_next is found but
    // rv_themes is not, id still holds R.id.rv_themes when the block is left.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_themes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      return new FragmentThemesBinding((LinearLayout) rootView, btnNext, rvThemes);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public void setViewModel(ThemesViewModel viewModel) {
    mViewModel = viewModel;
  }

  public void setHandler(ThemesHandler handler) {
    mHandler = handler;
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    // Next is the only view given this listener, so sourceId is not checked and every click goes
    // to the handler.
    mHandler.onClickNext();
  }

  /**
   * Does what the layout expressions would: clicks go to the handler or the view model, and the
   * view model's LiveData is observed with the lifecycle owner and handed to the binding adapters.
   */
  @Override
  protected void executeBindings() {
    // mViewModel and the lifecycle owner are dereferenced straight away, and mHandler on the first
    // click, so all three must be set before then.
    btnNext.setOnClickListener(new OnClickListener(this, 1));
    ThemesFragment.setOnThemeSelectedListener(rvThemes,
        () -> mViewModel.setSelected(ThemesFragment.getThemeSelected(rvThemes)));
    mViewModel.list.observe(mLifecycleOwner, list -> ThemesFragment.setThemesList(rvThemes, list));
    // A pick in the list reaches setSelected through the listener above, while changes to selected
    // come back into the list here.
    mViewModel.selected.observe(mLifecycleOwner, theme -> ThemesFragment.setThemeSelected(rvThemes, theme));
    mViewModel.isEnabledNext.observe(mLifecycleOwner, btnNext::setEnabled);
  }
}
