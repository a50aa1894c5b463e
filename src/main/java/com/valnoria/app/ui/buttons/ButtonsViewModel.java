/*
 * Holds the button list, the selected resource id and whether Next is enabled, shared through the
 * activity scope. setSelected posts both values, so they change on a later main-thread turn, while
 * clearButton sets them at once and so must run on the main thread.
 */
package com.valnoria.app.ui.buttons;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnoria.app.Config;

import java.util.List;

public class ButtonsViewModel extends ViewModel {

    public static final int                BUTTON_NO_SELECTED = -1;

    public final        MutableLiveData<List<Integer>>    list          = new MutableLiveData<>();
    public final        MutableLiveData<Boolean>    isEnabledNext = new MutableLiveData<>(false);
    public final        MutableLiveData<Integer>         selected      = new MutableLiveData<>(BUTTON_NO_SELECTED);

    public ButtonsViewModel() {
        // Posted, so observers receive the list only after the main thread next runs.
        list.postValue(Config.BUTTONS());
    }

    public Integer getSelected() {
        return selected.getValue();
    }

    public void setSelected(Integer value) {
        selected.postValue(value);
        // For example -1 disables Next, while any resource id enables it.
        isEnabledNext.postValue(value != BUTTON_NO_SELECTED);
    }

    public LiveData<Integer> getButton() {
        return selected;
    }

    public void clearButton() {
        selected.setValue(BUTTON_NO_SELECTED);
        isEnabledNext.setValue(false);
    }
}
