/*
 * Gives access to the saved themes held in preferences. One ThemeSavedLiveData is built in the
 * constructor and returned to every caller of getThemes. Each phone-number lookup gets a new
 * ThemeCallLiveData. addTheme and updateTheme both make the same call to the preferences'
 * setTheme.
 */
package com.valnoria.app.ui.themes_saved;

import android.content.Context;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Theme;
import com.valnoria.app.preferences.ThemeCallLiveData;
import com.valnoria.app.preferences.ThemeSavedLiveData;

public class ThemesSavedRepository {

    private final Context context;
    private final ThemeSavedLiveData themes;

    public ThemesSavedRepository(Context context) {
        this.context = context;
        this.themes = new ThemeSavedLiveData(context);
    }

    public ThemeSavedLiveData getThemes() {
        return themes;
    }

    public ThemeCallLiveData getThemeByPhoneNumber(String phoneNumber) {
        return new ThemeCallLiveData(context, phoneNumber);
    }

    public void addTheme(Theme theme) {
        ApplicationDependencies.getPreferences().setTheme(theme);
    }

    public void updateTheme(Theme theme) {
        ApplicationDependencies.getPreferences().setTheme(theme);
    }
}
