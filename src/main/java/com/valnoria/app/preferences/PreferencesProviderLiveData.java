/*
 * Subclasses implement only getContentProviderValue; registration with Preferences follows
 * onActive and onInactive, so no observer stays registered while nothing watches.
 */
package com.valnoria.app.preferences;

import android.content.Context;

import androidx.lifecycle.LiveData;

/**
 * A LiveData whose value is read from Preferences while it is observed, and read again each time
 * the stored themes change.
 */
public abstract class PreferencesProviderLiveData<T> extends LiveData<T> {
    protected final Context context;
    protected final Preferences preferences;
    /**
     * postValue hands the value to the main thread, so this works from whichever thread
     * Preferences notifies.
     */
    private final PreferencesObserver observer = () -> postValue(getContentProviderValue());

    public PreferencesProviderLiveData(Context context, Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    protected abstract T getContentProviderValue();

    @Override
    protected void onActive() {
        preferences.registerObserver(observer);
        // Read at once on activation, so a change made while inactive is still seen.
        setValue(getContentProviderValue());
    }

    @Override
    protected void onInactive() {
        preferences.unregisterObserver(observer);
    }
}
