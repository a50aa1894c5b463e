/*
 * Wraps the device contacts for the app. It holds one `ContactsLiveData`, built from the given
 * context and returned by `getContacts`. It also picks the contact to show in a preview by
 * checking each contact in turn for a photo.
 */
package com.valnoria.app.ui.contacts;

import android.content.ContentUris;
import android.content.Context;
import android.provider.ContactsContract;

import com.valnoria.app.model.Contact;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ContactsRepository {
    private final Context context;
    /**
     * One instance, so every caller of `getContacts` observes the same LiveData.
     */
    public final ContactsLiveData contacts;

    public ContactsRepository(Context context) {
        this.context = context;
        contacts = new ContactsLiveData(context);
    }

    public ContactsLiveData getContacts() {
        return contacts;
    }

    // Returns the first contact with a photo, or the last one if none has a photo
    public Contact getContactForPreview(List<Contact> contacts) {
        Contact contact = null;
        for (Contact candidate : contacts) {
            contact = candidate;

            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contact.id)),
                    false);
            // The stream is only used to test whether a photo exists, then closed. An empty list
            // makes the method return null.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
                break;
            }
        }

        return contact;
    }

}
