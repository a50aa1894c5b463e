/*
 * Holds the contacts screen's state as LiveData the layout binds to: the full list, the checked
 * contacts, the select-all flag and the Next-enabled flag. `setContacts` copies earlier checked
 * flags onto freshly loaded contacts by id before publishing them. `toggleAll` flips the
 * select-all flag, and `clearContacts` resets the selection and both flags.
 */
package com.valnoria.app.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnoria.app.model.Contact;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ContactsViewModel extends ViewModel {

    public final MutableLiveData<List<Contact>> list = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEnabledNext = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSelectedAll = new MutableLiveData<>(false);
    public final MutableLiveData<List<Contact>> listChecked = new MutableLiveData<>();

    public ContactsViewModel() {
        // Posted, so `list` is null until the main thread runs the post.
        list.postValue(Collections.emptyList());
    }

    public void setContacts(List<Contact> contacts) {
        // Example: if id "7" was checked before, the newly loaded contact with id "7" is checked
        // again; ids no longer present are skipped.
        List<Contact> listChecked = this.listChecked.getValue();
        if (listChecked != null && listChecked.size() > 0) {
            for (Contact checked : listChecked) {
                for (Contact contact : contacts) {
                    if (Objects.equals(contact.id, checked.id)) {
                        contact.checked = checked.checked;
                        break;
                    }
                }
            }
        }

        // `postValue`, so this may be called off the main thread.
        list.postValue(contacts);
    }

    public void toggleAll() {
        Boolean isSelectedAll = this.isSelectedAll.getValue();
        if (isSelectedAll != null) {
            this.isSelectedAll.postValue(!isSelectedAll);
        } else {
            // With no value yet, the first toggle selects all.
            this.isSelectedAll.postValue(true);
        }
    }

    /**
     * Exposes only the checked contacts, read-only.
     */
    public LiveData<List<Contact>> getContacts() {
        return listChecked;
    }

    public void clearContacts() {
        // `setValue` requires the main thread. An empty checked list does not uncheck adapter
        // rows, so the flags on the current list are reset directly below.
        listChecked.setValue(Collections.emptyList());

        List<Contact> contacts = list.getValue();
        if (contacts != null) {
            for (Contact contact : contacts) {
                contact.checked = false;
            }
        }

        isSelectedAll.setValue(false);
        isEnabledNext.setValue(false);
    }

}
