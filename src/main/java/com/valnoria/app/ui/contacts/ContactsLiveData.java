/*
 * LiveData over the device's contacts provider. Its value is built in `getContentProviderValue`,
 * which queries each contact's id and display name in case-insensitive name order, skips contacts
 * without a name, and returns them as `Contact` objects.
 */
package com.valnoria.app.ui.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.valnoria.app.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactsLiveData extends ContentProviderLiveData<List<Contact>> {

    public ContactsLiveData(Context context) {
        // The same URI is queried below.
        super(context, ContactsContract.Contacts.CONTENT_URI);
    }

    @Override
    protected List<Contact> getContentProviderValue() {
        List<Contact> contacts = new ArrayList<>();

        String[] PROJECTION = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };
        ContentResolver contentResolver = context.getContentResolver();
        // Sorting on `upper(...)` orders names alphabetically regardless of case.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION, null, null, "upper(" + ContactsContract.Contacts.DISPLAY_NAME + ") ASC");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int idx = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    int titleIdx = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    String id = cursor.getString(idx);
                    String title = cursor.getString(titleIdx);

                    // Nameless contacts are dropped, so every returned `Contact` has a non-empty
                    // title.
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }

                    contacts.add(new Contact(id, title));
                }
            }

            cursor.close();
        }

        // Empty when the query returns null or no rows.
        return contacts;
    }

}
