package com.valnoria.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts for a test: names and numbers, listed, and looked up by number. No contact
 * has a photo.
 */
public class FakeContactsProvider extends ContentProvider {
    private static final List<String[]> CONTACTS = new ArrayList<>();

    /**
     * Registers the provider with contacts given as id, name, number triples.
     */
    public static void install(String... idNameNumber) {
        CONTACTS.clear();
        for (int i = 0; i < idNameNumber.length; i += 3) {
            CONTACTS.add(new String[]{idNameNumber[i], idNameNumber[i + 1], idNameNumber[i + 2]});
        }
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        boolean lookup = uri.getPathSegments().contains("phone_lookup");
        if (uri.getLastPathSegment().equals("photo")) {
            return cursor;
        }
        List<String[]> rows = new ArrayList<>(CONTACTS);
        rows.sort((a, b) -> a[1].compareToIgnoreCase(b[1]));
        for (String[] contact : rows) {
            if (!lookup || contact[2].equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{contact[0], contact[1]});
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
