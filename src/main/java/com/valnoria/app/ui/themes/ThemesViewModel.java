/*
 * Holds the activity-scoped state of the theme picker: the preset list posted from Config.THEMES()
 * on construction, the current selection and whether Next is enabled. The selection starts as the
 * THEME_NO_SELECTED sentinel. setSelected enables Next for any other instance, compared by
 * identity and not by id.
 */
package com.valnoria.app.ui.themes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnoria.app.Config;
import com.valnoria.app.model.Theme;

import java.util.List;

public class ThemesViewModel extends ViewModel {
    public final MutableLiveData<List<Theme>> list = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEnabledNext = new MutableLiveData<>(false);

    public static final Theme THEME_NO_SELECTED = new Theme(-1, true);
    public final MutableLiveData<Theme> selected;

    public ThemesViewModel() {
        selected = new MutableLiveData<>(THEME_NO_SELECTED);
        list.postValue(Config.THEMES());
    }

    public Theme getSelected() {
        return selected.getValue();
    }

    public void setSelected(Theme theme) {
        selected.postValue(theme);
        isEnabledNext.postValue(theme != THEME_NO_SELECTED);
    }

    public LiveData<Theme> getTheme() {
        return selected;
    }

    /**
     * setValue applies immediately and must run on the main thread, unlike the postValue calls in
     * setSelected.
     */
    public void clearTheme() {
        selected.setValue(THEME_NO_SELECTED);
        isEnabledNext.setValue(false);
    }
}
