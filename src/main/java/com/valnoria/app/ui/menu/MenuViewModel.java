/*
 * Builds the menu rows, applies their state from stored preferences, and publishes the result as
 * an observable list.
 */
package com.valnoria.app.ui.menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnoria.app.Config;
import com.valnoria.app.R;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Menu;
import com.valnoria.app.preferences.Preferences;

import java.util.List;

public class MenuViewModel extends ViewModel {

    public final MutableLiveData<List<Menu>> list = new MutableLiveData<>();

    /**
     * Starts true; nothing in this class changes it.
     */
    public final MutableLiveData<Boolean> isEnabledNext = new MutableLiveData<>(true);

    public MenuViewModel() {
        refresh();
    }

    /**
     * Fetches the rows from Config, then sets flash checked from its preference (default off) and
     * fullscreen checked from its preference (default on). It disables the saved-themes row when
     * no themes are saved. postValue lets this run from any thread, including the constructor.
     */
    public void refresh() {
        Preferences preferences = ApplicationDependencies.getPreferences();
        List<Menu> list = Config.MENU();
        for (Menu menu : list) {
            if (menu.title == R.string.MenuFragment_flash_title)
                menu.checked = preferences.getBooleanPreference(Preferences.PREF_FLASH, false);
            else if (menu.title == R.string.MenuFragment_fullscreen_title)
                menu.checked = preferences.getBooleanPreference(Preferences.PREF_FULLSCREEN, true);
            else if (menu.title == R.string.MenuFragment_themes_saved_title)
                menu.disabled = preferences.getThemes().size() == 0;
        }
        this.list.postValue(list);
    }
}
