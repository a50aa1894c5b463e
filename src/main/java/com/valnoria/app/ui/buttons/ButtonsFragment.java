/*
 * Screen where the user picks one button image before moving on. The static methods read and write
 * the list and selection of the RecyclerView's ButtonsAdapter and hook its clicks to an
 * InverseBindingListener, so a layout binding can keep the adapter and ButtonsViewModel in step
 * both ways. The view model comes from the activity scope, so the chosen id outlives this
 * fragment. Next either goes back, when the fragment was opened with ARG_BACK true, or asks for
 * contacts permission and then moves to the contacts screen.
 */
package com.valnoria.app.ui.buttons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentButtonsBinding;
import com.valnoria.app.ui.BaseFragment;

import java.util.List;

public class ButtonsFragment extends BaseFragment<FragmentButtonsBinding>
        implements ButtonsHandler {

    private ButtonsViewModel buttonsViewModel;
    private ButtonsAdapter   buttonsAdapter;
    private boolean          back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            back = getArguments().getBoolean(ARG_BACK);
        }

        // Shared through the activity, so other fragments of the same activity see the same
        // selection.
        buttonsViewModel = new ViewModelProvider(requireActivity()).get(ButtonsViewModel.class);
        buttonsAdapter = new ButtonsAdapter(requireContext());
    }

    public static void setButtonsList(RecyclerView recyclerView, List<Integer> list) {
        ButtonsAdapter buttonsAdapter = (ButtonsAdapter) recyclerView.getAdapter();

        // A null list from the LiveData is ignored, and nothing happens before getViewBinding has
        // attached the adapter.
        if (buttonsAdapter != null && list != null) {
            buttonsAdapter.setData(list);
        }
    }

    public static void setButtonSelected(RecyclerView recyclerView, Integer value) {
        ButtonsAdapter buttonsAdapter = (ButtonsAdapter) recyclerView.getAdapter();

        // When a click's own value comes back from the view model it already matches, so no second
        // full redraw happens.
        if (buttonsAdapter != null && buttonsAdapter.getSelected() != value) {
            buttonsAdapter.setSelected(value);
        }
    }

    public static Integer getButtonSelected(RecyclerView recyclerView) {
        ButtonsAdapter buttonsAdapter = (ButtonsAdapter) recyclerView.getAdapter();
        if (buttonsAdapter != null) {
            return buttonsAdapter.getSelected();
        }
        // Without an adapter the binding reads the no-selection sentinel, which keeps Next
        // disabled.
        return ButtonsViewModel.BUTTON_NO_SELECTED;
    }

    public static void setOnButtonSelectedListener(RecyclerView recyclerView,
                                                   final InverseBindingListener listener) {
        ButtonsAdapter buttonsAdapter = (ButtonsAdapter) recyclerView.getAdapter();

        if (buttonsAdapter != null) {
            // The clicked id itself is dropped; the binding reads the new value back through
            // getButtonSelected.
            buttonsAdapter.setOnItemClickListener(item -> listener.onChange());
        }
    }

    @Override
    protected FragmentButtonsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentButtonsBinding binding =
            FragmentButtonsBinding.inflate(inflater, container, false);

        binding.setViewModel(buttonsViewModel);
        binding.setHandler(this);
        // Must be attached here, since every static helper above does nothing while getAdapter
        // returns null.
        binding.rvButtons.setAdapter(buttonsAdapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding;
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.ButtonsFragment_title);
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClickNext() {
        if (back) {
            navigateUp();
        } else {
            // Navigation to contacts runs only inside the callback given to askPermissionContacts;
            // the callback returns null as its required result.
            getBaseActivity().askPermissionContacts(() -> {
                navigate(R.id.action_nav_buttons_to_nav_contacts);
                return null;
            });
        }
    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.ButtonsFragment_statusbar_background;
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_buttons;
    }
}
