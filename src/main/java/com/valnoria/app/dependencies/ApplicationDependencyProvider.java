/*
 * Supplies the app's shared services, each built from the one Application held here. Every provide
 * method builds a new instance on each call, so any single-instance behavior must come from the
 * caller.
 */
package com.valnoria.app.dependencies;

import android.app.Application;

import com.valnoria.app.flash.FlashHelper;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.ui.contacts.ContactsRepository;
import com.valnoria.app.ui.themes_saved.ThemesSavedRepository;

public class ApplicationDependencyProvider implements ApplicationDependencies.Provider {
    /**
     * Shared by all four factories; being the Application, it lives as long as the process.
     */
    private final Application context;

    public ApplicationDependencyProvider(Application context) {
        this.context = context;
    }

    @Override
    public Preferences providePreferences() {
        return new Preferences(context);
    }

    @Override
    public ContactsRepository provideContactsRepository() {
        return new ContactsRepository(context);
    }

    @Override
    public ThemesSavedRepository provideThemesSavedRepository() {
        return new ThemesSavedRepository(context);
    }

    @Override
    public FlashHelper provideFlashHelper() {
        return new FlashHelper(context);
    }
}
