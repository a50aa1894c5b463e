/*
 * Shows the device contacts with search and selection, and hands the result to the next screen.
 * Contacts flow from the repository's LiveData into the activity-scoped `ContactsViewModel`, and
 * the layout binding pushes them into `ContactsAdapter`. The static binding adapters give the
 * layout three two-way attributes: `selectedAll`, `contactsChecked` and `hasContact`. Each writes
 * into the adapter, and each is read back whenever the adapter fires its `OnChangedListener`. The
 * adapter must be attached to the RecyclerView before the binding runs, because every binding
 * adapter does nothing without it.
 */
package com.valnoria.app.ui.contacts;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.R;
import com.valnoria.app.databinding.FragmentContactsBinding;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment<FragmentContactsBinding> implements ContactsHandler {

    private ContactsAdapter contactsAdapter;
    private ContactsRepository contactsRepository;
    private ContactsViewModel contactsViewModel;

    private SearchView.SearchAutoComplete searchAutoComplete;
    private ImageView searchButton;
    private ImageView searchCloseButton;

    /**
     * Taken from the `ARG_BACK` argument. When true, Next returns to the previous screen instead
     * of opening the preview.
     */
    private boolean back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            back = getArguments().getBoolean(ARG_BACK);
        }

        contactsRepository = ApplicationDependencies.getContactsRepository();

        // Scoped to the activity, so the checked selection outlives this fragment's view and is
        // shared with other fragments of the same activity that ask for this class.
        contactsViewModel = new ViewModelProvider(requireActivity()).get(ContactsViewModel.class);
    }

    @Override
    protected void initView() {
        // The SearchView's inner text field and buttons are looked up by their ids so they can be
        // coloured white.
        searchAutoComplete = binding.svSearch.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.white));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.white));
        searchButton = binding.svSearch.findViewById(R.id.search_button);
        searchButton.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        searchCloseButton = binding.svSearch.findViewById(R.id.search_close_btn);
        searchCloseButton.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void initControl() {
        // Hides the select-all row and tooltip, makes Back close the search, then expands the
        // field as if its search icon were tapped.
        binding.svSearch.setOnClickListener(v -> {
            binding.llAll.setVisibility(View.GONE);
            binding.tvTooltip.setVisibility(View.GONE);

            setOnBackListener(this::closeSearch);

            searchButton.performClick();
        });

        // Returning false lets the SearchView carry on with its own close handling after the
        // hidden views are restored.
        binding.svSearch.setOnCloseListener(() -> {
            binding.llAll.setVisibility(View.VISIBLE);
            binding.tvTooltip.setVisibility(View.VISIBLE);

            removeOnBackListener();

            return false;
        });

        binding.svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // False leaves submit to the SearchView's default handling; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke refilters the adapter through the base class's filter.
                contactsAdapter.getFilter().filter(s);

                return true;
            }
        });

        // Observed with the view's lifecycle. Each emission goes through the view model, which
        // restores checked flags by id before the layout passes the list to the adapter.
        contactsRepository.getContacts().observe(getViewLifecycleOwner(), contactsViewModel::setContacts);
    }

    private void closeSearch() {
        // Two clicks: the close button first clears any query text, and a click with the field
        // empty closes the search, which runs the close listener.
        searchCloseButton.performClick();
        searchCloseButton.performClick();
    }

    @BindingAdapter("bind:contacts")
    public static void setContactsList(RecyclerView recyclerView, List<Contact> list) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        // Null data is ignored, and nothing happens until the adapter is attached.
        if (adapter != null && list != null) {
            adapter.setData(list);
        }
    }

    @BindingAdapter("bind:selectedAll")
    public static void setSelectedAll(RecyclerView recyclerView, Boolean checked) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        // Compared first so that echoing back a value read from the adapter does not undo single
        // choices. Example: checking the last unchecked row makes `isSelectedAll()` true; the
        // bound value becomes true and comes back here equal, so `selectAll` is not called.
        // Unchecking one row gives false in the same way, without clearing the rest.
        if (adapter != null && adapter.isSelectedAll() != checked) {
            adapter.selectAll(checked);
        }
    }

    @InverseBindingAdapter(attribute = "bind:selectedAll")
    public static Boolean getSelectedAll(RecyclerView recyclerView) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            return adapter.isSelectedAll();
        }

        return false;
    }

    @BindingAdapter(value = {"bind:selectedAllAttrChanged"}, requireAll = false)
    public static void setOnSelectedAllListener(RecyclerView recyclerView, InverseBindingListener inverseBindingListener) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // Each adapter change makes the binding read `getSelectedAll` again.
            adapter.addOnChangedListener(inverseBindingListener::onChange);
        }
    }

    @BindingAdapter("bind:contactsChecked")
    public static void setContactsListChecked(RecyclerView recyclerView, List<Contact> list) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        // The guard stops a loop: `setChecked` notifies listeners, the binding reads `getChecked`,
        // and that same list returns here. At that point `isDifferent` is false, so the loop ends.
        // A null or empty list also counts as no difference and changes nothing.
        if (adapter != null && adapter.isDifferent(list)) {
            adapter.setChecked(list);
        }
    }

    @InverseBindingAdapter(attribute = "bind:contactsChecked")
    public static List<Contact> getContactsListChecked(RecyclerView recyclerView) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // A new list holding the same `Contact` objects as the adapter, in list order.
            return adapter.getChecked();
        }

        return new ArrayList<>();
    }

    @BindingAdapter(value = {"bind:contactsCheckedAttrChanged"}, requireAll = false)
    public static void setOnContactsListCheckedListener(RecyclerView recyclerView, InverseBindingListener inverseBindingListener) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.addOnChangedListener(inverseBindingListener::onChange);
        }
    }

    // The value is derived from the adapter and only read back through the inverse adapter
    @BindingAdapter("bind:hasContact")
    public static void setHasContact(RecyclerView recyclerView, Boolean checked) {

    }

    @InverseBindingAdapter(attribute = "bind:hasContact")
    public static Boolean getHasContact(RecyclerView recyclerView) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // Recomputed from the adapter each time it notifies its listeners.
            return adapter.hasContact();
        }

        return false;
    }

    @BindingAdapter(value = {"bind:hasContactAttrChanged"}, requireAll = false)
    public static void setOnHasContactListeners(RecyclerView recyclerView, InverseBindingListener inverseBindingListener) {
        ContactsAdapter adapter = (ContactsAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.addOnChangedListener(inverseBindingListener::onChange);
        }
    }

    @Override
    protected FragmentContactsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentContactsBinding binding = FragmentContactsBinding.inflate(inflater, container, false);
        // `contactsViewModel` is already set in `onCreate`, which runs before the view is built.
        binding.setViewModel(contactsViewModel);
        binding.setHandler(this);
        // Attached before the binding runs, since every binding adapter above does nothing while
        // the RecyclerView has no adapter. Each view gets its own adapter, so the listeners the
        // binding adds to it end with the view.
        contactsAdapter = new ContactsAdapter(requireContext());
        binding.rvContacts.setAdapter(contactsAdapter);
        // Lets LiveData in the layout expressions update only while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding;
    }

    @Override
    protected String getTitleFragment() {
        return getString(R.string.ContactsFragment_title);
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.bg_toolbar_contacts;
    }

    @Override
    protected int getStatusbarBackground() {
        return R.color.ContactsFragment_statusbar_background;
    }

    @Override
    public void onClickNext() {
        if (back) {
            // Closing the search first also runs its close listener, which removes the Back
            // override before leaving.
            closeSearch();
            navigateUp();
        } else {
            closeSearch();
            // Forward to the preview screen when the fragment was not opened with `back`.
            navigate(R.id.action_nav_contacts_to_nav_preview);
        }
    }
}
