/*
 * Holds the gallery image Theme as observable state shared between screens.
 */
package com.valnoria.app.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnoria.app.model.Theme;

public class GalleryViewModel extends ViewModel {

    public final MutableLiveData<Theme> theme = new MutableLiveData<>();

    public void setTheme(Theme theme) {
        // postValue can be called from any thread but is delivered later on the main thread;
        // clearTheme's setValue applies at once and must run on the main thread.
        this.theme.postValue(theme);
    }

    public LiveData<Theme> getTheme() {
        return this.theme;
    }

    public void clearTheme() {
        this.theme.setValue(null);
    }
}
