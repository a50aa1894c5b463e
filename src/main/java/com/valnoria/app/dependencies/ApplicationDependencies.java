/*
 * Holds one shared Preferences, ContactsRepository, ThemesSavedRepository and FlashHelper for the
 * whole process, each built lazily by the Provider given to init. init must run before any getter,
 * because each getter calls the provider the first time it is asked. Every method is synchronized
 * on the class, so two threads asking at once still get a single instance. init clears all four,
 * so later getter calls build from the new provider.
 */
package com.valnoria.app.dependencies;

import android.app.Application;

import com.valnoria.app.flash.FlashHelper;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.ui.contacts.ContactsRepository;
import com.valnoria.app.ui.themes_saved.ThemesSavedRepository;

/**
 * Process-wide instances. Each getter builds its instance once through the provider and then
 * returns the same one, so observers registered on Preferences and the FlashHelper are shared.
 */
public class ApplicationDependencies {
    /**
     * Set only by init; until then it is null, and any getter that must build an instance throws
     * NullPointerException.
     */
    private static Provider provider;

    private static Preferences preferences;
    private static ContactsRepository contactsRepository;
    private static ThemesSavedRepository themesSavedRepository;
    private static FlashHelper flashHelper;

    /**
     * Drops any instance built for an earlier provider.
     */
    public static synchronized void init(Application application, Provider provider) {
        ApplicationDependencies.provider = provider;
        preferences = null;
        contactsRepository = null;
        themesSavedRepository = null;
        flashHelper = null;
    }

    public static synchronized Preferences getPreferences() {
        if (preferences == null) {
            preferences = provider.providePreferences();
        }
        return preferences;
    }

    public static synchronized ContactsRepository getContactsRepository() {
        if (contactsRepository == null) {
            contactsRepository = provider.provideContactsRepository();
        }
        return contactsRepository;
    }

    public static synchronized ThemesSavedRepository getThemesSavedRepository() {
        if (themesSavedRepository == null) {
            themesSavedRepository = provider.provideThemesSavedRepository();
        }
        return themesSavedRepository;
    }

    public static synchronized FlashHelper getFlashHelper() {
        if (flashHelper == null) {
            flashHelper = provider.provideFlashHelper();
        }
        return flashHelper;
    }

    /**
     * Factory that the getters call at most once per instance between calls to init.
     */
    public interface Provider {
        Preferences providePreferences();

        ContactsRepository provideContactsRepository();

        ThemesSavedRepository provideThemesSavedRepository();

        FlashHelper provideFlashHelper();
    }
}
