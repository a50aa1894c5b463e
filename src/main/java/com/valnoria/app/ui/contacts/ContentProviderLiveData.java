/*
 * Subclasses supply only getContentProviderValue; the base registers a ContentObserver on the uri
 * while active, removes it when inactive, and queries again on each change.
 */
package com.valnoria.app.ui.contacts;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * A LiveData whose value is queried from a content provider while it is observed, and queried
 * again whenever the provider reports a change under the uri.
 */
public abstract class ContentProviderLiveData<T> extends LiveData<T> {
    protected final Context context;
    private final Uri uri;
    /**
     * The main-looper Handler makes onChange run on the main thread, where setValue must be
     * called.
     */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            setValue(getContentProviderValue());
        }
    };

    public ContentProviderLiveData(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    protected abstract T getContentProviderValue();

    @Override
    protected void onActive() {
        // notifyForDescendants is true, so changes under child uris also reload; one read then
        // gives observers current data.
        context.getContentResolver().registerContentObserver(uri, true, observer);
        setValue(getContentProviderValue());
    }

    @Override
    protected void onInactive() {
        context.getContentResolver().unregisterContentObserver(observer);
    }
}
