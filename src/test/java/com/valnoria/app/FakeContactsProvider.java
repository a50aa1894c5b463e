/*
 * Stands in for the contacts content provider under ContactsContract.AUTHORITY so tests can run
 * against a known contact list. A test calls install first, which resets all static state and
 * registers the provider. query serves both the contact list and lookup by phone number. openFile
 * hands out a small PNG for each contact id listed in PHOTOS and counts how many files are opened
 * and closed. The static fields are shared by every provider instance, so the counters and lists
 * survive across calls within one test.
 */
package com.valnoria.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The device's contacts for a test: names and numbers, listed, and looked up by number. Only the
 * contacts in PHOTOS have a photo, a display photo file; the provider counts the files it opens
 * and the ones closed again.
 */
public class FakeContactsProvider extends ContentProvider {
    /**
     * Each row holds {id, name, number} in that order; query reads index 1 for sorting and index 2
     * for number lookup.
     */
    private static final List<String[]> CONTACTS = new ArrayList<>();
    static final Set<String> PHOTOS = new HashSet<>();
    /**
     * photosClosed rises only when the close listener built in openFile runs, so the two counters
     * match only after every opened descriptor has been closed and the main looper has run.
     */
    static int photosOpened;
    static int photosClosed;

    /**
     * Registers the provider with contacts given as id, name, number triples.
     */
    public static void install(String... idNameNumber) {
        // Everything is cleared here, so a test must add to PHOTOS after install, not before, or
        // the additions are lost.
        CONTACTS.clear();
        PHOTOS.clear();
        photosOpened = 0;
        photosClosed = 0;
        // Arguments are taken three at a time; a count that is not a multiple of three makes the
        // last idNameNumber[i + 2] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < idNameNumber.length; i += 3) {
            CONTACTS.add(new String[]{idNameNumber[i], idNameNumber[i + 1], idNameNumber[i + 2]});
        }
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        boolean lookup = uri.getPathSegments().contains("phone_lookup");
        // Photo queries get an empty cursor with the id and name columns.
        if (uri.getLastPathSegment().equals("photo")) {
            return cursor;
        }
        List<String[]> rows = new ArrayList<>(CONTACTS);
        // The sort ignores case, so "Ann Lee", "bob", "Carl" come out in that order rather than
        // with "bob" last.
        rows.sort((a, b) -> a[1].compareToIgnoreCase(b[1]));
        for (String[] contact : rows) {
            // A lookup keeps only contacts whose number equals the last path segment; a plain list
            // query keeps every contact.
            if (!lookup || contact[2].equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{contact[0], contact[1]});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The path segment at index 1 is treated as the contact id; any id not in PHOTOS is
        // reported as having no photo.
        if (!PHOTOS.contains(uri.getPathSegments().get(1))) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            // Every open writes a fresh 4×4 PNG to a new temp file.
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photosOpened++;
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY,
                    new Handler(Looper.getMainLooper()), e -> photosClosed++);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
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
