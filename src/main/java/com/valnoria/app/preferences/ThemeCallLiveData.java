/*
 * Resolves which theme to show for a phone number. It looks up device contacts matching the
 * number, then picks the first saved theme, in stored order, that holds one of those contacts.
 * When none does, the default theme from Config is paired with the first found contact, or with a
 * placeholder contact built from the number if the lookup finds nothing.
 */
package com.valnoria.app.preferences;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.valnoria.app.Config;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Theme;
import com.valnoria.app.model.ThemeCall;

import java.util.ArrayList;
import java.util.List;

public class ThemeCallLiveData extends PreferencesProviderLiveData<ThemeCall> {
    private final String phoneNumber;

    public ThemeCallLiveData(Context context, String phoneNumber) {
        super(context, ApplicationDependencies.getPreferences());
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected ThemeCall getContentProviderValue() {
        List<Theme> themes = preferences.getThemes();
        List<Contact> contacts = findContactsByPhoneNumber(phoneNumber);
        return findThemeByContacts(themes, contacts);
    }

    /**
     * The match returned is the first theme and, within it, the first of its contacts found in the
     * lookup result, compared through Contact.equals.
     */
    private ThemeCall findThemeByContacts(List<Theme> themes, List<Contact> contacts) {
        for (Theme theme : themes) {
            for (Contact contact : theme.contacts) {
                if (contacts.contains(contact)) {
                    return new ThemeCall(theme, contact);
                }
            }
        }
        if (contacts.size() > 0) {
            return new ThemeCall(Config.getDefaultTheme(), contacts.get(0));
        } else {
            return new ThemeCall(Config.getDefaultTheme(), new Contact("empty", phoneNumber));
        }
    }

    /**
     * Uri.encode keeps characters such as '+' or '#' in the number from being read as URI syntax.
     * A null cursor yields an empty list, and rows with an empty display name are skipped.
     */
    private List<Contact> findContactsByPhoneNumber(String phoneNumber) {

        List<Contact> contacts = new ArrayList<>();
        String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME};

        Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                    String id = cursor.getString(idColumn);
                    String name = cursor.getString(nameColumn);
                    if (!TextUtils.isEmpty(name)) {
                        contacts.add(new Contact(id, name));
                    }
                }
            }
            cursor.close();
        }
        return contacts;
    }
}
