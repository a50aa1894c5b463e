/*
 * Exposes the full saved theme list from Preferences, read afresh each time
 * getContentProviderValue is called, and is an empty list when none is stored.
 */
package com.valnoria.app.preferences;

import android.content.Context;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Theme;

import java.util.List;

public class ThemeSavedLiveData extends PreferencesProviderLiveData<List<Theme>> {

    public ThemeSavedLiveData(Context context) {
        super(context, ApplicationDependencies.getPreferences());
    }

    @Override
    protected List<Theme> getContentProviderValue() {
        return preferences.getThemes();
    }
}
