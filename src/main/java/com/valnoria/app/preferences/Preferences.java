/*
 * Stores app settings in the default SharedPreferences: two boolean flags toggled in place and a
 * list of themes kept as one JSON string. Themes are read by parsing that string with Gson and
 * written back whole. setTheme reads the list, merges one theme into it and saves through
 * setThemes, which then notifies every registered PreferencesObserver synchronously. Each call
 * fetches the shared preferences anew, so separate instances built on the same Context see the
 * same data.
 */
package com.valnoria.app.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Theme;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Preferences {
    public final static String PREF_FLASH = "pref_flash";
    public final static String PREF_FULLSCREEN = "pref_fullscreen";

    private final static String PREF_THEMES = "pref_themes";

    private final Context context;
    /**
     * Observers are notified only by setThemes; boolean and raw string writes do not trigger them.
     */
    private final List<PreferencesObserver> observers = new ArrayList<>();

    public Preferences(Context context) {
        this.context = context;
    }

    /**
     * Gson returns null for an empty string, which is the default before anything is saved, so
     * that case yields a fresh empty list. Each call parses new Theme objects, so callers may
     * change them without touching the stored copy.
     */
    public List<Theme> getThemes() {
        String json = getStringPreference(PREF_THEMES, "");
        Type type = new TypeToken<List<Theme>>() {
        }.getType();
        List<Theme> result = new Gson().fromJson(json, type);
        if (result != null) {
            return result;
        }
        return new ArrayList<>();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so observers
     * reading getThemes in onChange already see the new list.
     */
    public void setThemes(List<Theme> themes) {
        setStringPreference(PREF_THEMES, new Gson().toJson(themes));
        for (PreferencesObserver observer : observers) {
            observer.onChange();
        }
    }

    /**
     * Replaces an equal saved theme with the given one, or otherwise appends it with the next id.
     * Its contacts are removed from every other theme, and a theme left with no contacts is
     * dropped, so each of its contacts ends up in this theme only. Example: with saved ids 1 and
     * 3, a theme equal to neither gets id 4.
     */
    public void setTheme(Theme theme) {
        List<Theme> themes = getThemes();
        List<Theme> newThemes = new ArrayList<>();
        for (Theme t : themes) {
            if (Objects.equals(t, theme)) {
                newThemes.add(theme);
            } else {
                for (Contact contact : theme.contacts) {
                    t.contacts.remove(contact);
                }
                if (t.contacts.size() > 0) {
                    newThemes.add(t);
                }
            }
        }
        // maxId is only used when no match is found, and in that case the loop runs to the end and
        // covers every kept theme.
        boolean isExists = false;
        int maxId = 0;
        for (Theme t : newThemes) {
            if (maxId < t.id) {
                maxId = t.id;
            }
            if (Objects.equals(t, theme)) {
                isExists = true;
                break;
            }
        }
        if (!isExists) {
            theme.id = maxId + 1;
            newThemes.add(theme);
        }

        setThemes(newThemes);
    }

    public void registerObserver(PreferencesObserver observer) {
        observers.add(observer);
    }

    public void unregisterObserver(PreferencesObserver observer) {
        observers.remove(observer);
    }

    public void toggleFlash() {
        boolean currentState = getBooleanPreference(PREF_FLASH, false);
        setBooleanPreference(PREF_FLASH, !currentState);
    }

    public void toggleFullscreen() {
        boolean currentState = getBooleanPreference(PREF_FULLSCREEN, true);
        setBooleanPreference(PREF_FULLSCREEN, !currentState);
    }

    /*
     * BASIC METHODS
     * */
    public void setStringPreference(String pref, String val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(pref, val)
                .apply();
    }

    public String getStringPreference(String pref, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref, def);
    }

    public void setBooleanPreference(String pref, boolean val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(pref, val)
                .apply();
    }

    public boolean getBooleanPreference(String pref, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref, def);
    }

    private long getLongPreference(String pref, long def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(pref, def);
    }

    private void setLongPreference(String pref, long val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(pref, val)
                .apply();
    }

    private int getIntegerPreference(String pref, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(pref, def);
    }

    private void setIntegerPreference(String pref, int val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(pref, val)
                .apply();
    }
}
