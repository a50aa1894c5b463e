/*
 * Keeps the list of saved themes and the selected one, and merges edits made on four editor
 * screens into the theme being edited. Each editor's view model holds its own choice: a preset
 * theme, a gallery image, a button or contacts. Before an editor opens, an onClick method records
 * currentThemeId and passes the theme's current values to that editor. When themes are reloaded,
 * onUpdateThemes applies the editors' values to the matching item and enables Next if any value
 * applies. init must run first, because every other method uses the stored view models without
 * null checks.
 */
package com.valnoria.app.ui.themes_saved;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Theme;
import com.valnoria.app.ui.buttons.ButtonsViewModel;
import com.valnoria.app.ui.contacts.ContactsViewModel;
import com.valnoria.app.ui.gallery.GalleryViewModel;
import com.valnoria.app.ui.themes.ThemesViewModel;
import com.google.firebase.app.Google;
import com.google.firebase.app.networks.listeners.NetworkListener;

import java.util.ArrayList;
import java.util.List;

public class ThemesSavedViewModel extends ViewModel {
    /**
     * The initial value of selected; its id of -1 matches no saved theme.
     */
    public static final Theme THEME_NO_SELECTED = new Theme(-1, true);

    public final MutableLiveData<List<Theme>> list = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEnabledNext = new MutableLiveData<>(false);
    public final MutableLiveData<Theme> selected = new MutableLiveData<>(THEME_NO_SELECTED);
    /**
     * The id of the theme whose edits onUpdateThemes applies. It starts at 0, the onClick methods
     * set it, and it becomes -1 after onSelectedTheme clears the edits.
     */
    private int currentThemeId;
    /**
     * Copies of the items from the last onUpdateThemes, taken before any edits were applied;
     * onSelectedTheme posts them back to discard edits.
     */
    private final List<Theme> themesList = new ArrayList<>();
    private ThemesViewModel themesViewModel;
    private GalleryViewModel galleryViewModel;
    private ButtonsViewModel buttonsViewModel;
    private ContactsViewModel contactsViewModel;
    private ThemesSavedHandler themesSavedHandler;

    public void init(ThemesViewModel themesViewModel, GalleryViewModel galleryViewModel, ButtonsViewModel buttonsViewModel,
                     ContactsViewModel contactsViewModel, ThemesSavedHandler themesSavedHandler) {
        this.themesViewModel = themesViewModel;
        this.galleryViewModel = galleryViewModel;
        this.buttonsViewModel = buttonsViewModel;
        this.contactsViewModel = contactsViewModel;
        this.themesSavedHandler = themesSavedHandler;
    }

    public Theme getSelected() {
        return selected.getValue();
    }

    public void setSelected(Theme theme) {
        // postValue delivers on the main thread later, so getSelected called right after may still
        // return the previous theme.
        selected.postValue(theme);
    }

    public LiveData<Theme> getTheme() {
        return selected;
    }

    private void setThemes(List<Theme> loadedList) {
        // Also posted, so getList called immediately after may return the previous list.
        list.postValue(loadedList);
    }

    private List<Theme> getList() {
        return list.getValue();
    }

    private int getCurrentThemeId() {
        int selectedId = getSelected().id;
        // An id of 0 falls back to the first listed theme; for example, with selected id 0 and a
        // list of ids [5, 7], the result is 5.
        if (selectedId == 0 && getList().size() > 0) {
            selectedId = getList().get(0).id;
        }
        return selectedId;
    }

    // Latest selected theme
    private Theme getCurrentTheme() {
        int currentId = getCurrentThemeId();
        for (Theme item : getList()) {
            if (item.id == currentId) return item;
        }
        // Null when no listed theme has the current id; the onClick callers then return without
        // navigating.
        return null;
    }

    public void onUpdateThemes(List<Theme> loadedList) {
        boolean hasTheme;
        // Takes a snapshot of every editor's value first, so each loop pass reads the same inputs.
        Theme themesTheme = themesViewModel.getTheme().getValue();
        Theme galleryTheme = galleryViewModel.getTheme().getValue();
        Integer buttonTheme = buttonsViewModel.getButton().getValue();
        List<Contact> contacts = contactsViewModel.getContacts().getValue();
        // Reset first, so Next stays disabled unless this pass finds an edit.
        isEnabledNext.postValue(false);
        themesList.clear();
        for (Theme item : loadedList) {
            // Keep an unmodified copy so pending edits can be discarded later
            themesList.add(item.cloneObject());
            if (item.id == currentThemeId) {
                hasTheme = false;
                // A preset takes priority over a gallery image, and a themeId of -1 means no
                // preset was chosen.
                if (themesTheme != null && themesTheme.themeId != -1) {
                    item.type = Theme.Type.preset;
                    item.themeId = themesTheme.themeId;
                    item.light = themesTheme.light;
                    item.uri = null;
                    hasTheme = true;
                } else if (galleryTheme != null && galleryTheme.uri != null) {
                    item.type = Theme.Type.gallery;
                    item.themeId = 0;
                    item.light = false;
                    item.uri = galleryTheme.uri;
                    hasTheme = true;
                }

                // The button and contacts apply whichever background was chosen. For example, with
                // no preset, no image and button 3 chosen, only buttonId changes and Next is
                // enabled.
                if (buttonTheme != null && buttonTheme != ButtonsViewModel.BUTTON_NO_SELECTED) {
                    item.buttonId = buttonTheme;
                    hasTheme = true;
                }
                if (contacts != null && contacts.size() > 0) {
                    item.contacts = contacts;
                    hasTheme = true;
                }
                if (hasTheme) isEnabledNext.postValue(true);
            }
        }
        // Posts the loaded items, now edited in place; themesList keeps their unedited copies.
        setThemes(loadedList);
    }

    public void onSelectedTheme(Theme theme) {
        if (theme.id == 0) return;
        boolean isClear = false;
        // Edits are discarded only on a switch to a different theme while one is being edited. For
        // example, with currentThemeId 5, tapping theme 7 clears all editors, while tapping 5
        // changes nothing.
        if (currentThemeId != -1 && theme.id != currentThemeId) {
            isClear = true;
        }

        if (isClear) {
            themesViewModel.clearTheme();
            galleryViewModel.clearTheme();
            buttonsViewModel.clearButton();
            contactsViewModel.clearContacts();
            currentThemeId = -1;
            setThemes(themesList);
            isEnabledNext.postValue(false);
        }
    }

    public void onSelectedImageFromGallery(Uri uri) {
        // The preset is cleared because onUpdateThemes would otherwise choose it over the gallery
        // image. The image is set at once and applied to the stored themes, since no screen change
        // follows that would apply it.
        themesViewModel.clearTheme();
        // setValue updates the value synchronously, so the onUpdateThemes call below reads the new
        // image.
        galleryViewModel.theme.setValue(new Theme(uri));
        onUpdateThemes(ApplicationDependencies.getPreferences().getThemes());
    }

    /**
     * Resets only the editors; currentThemeId and the posted list keep their values.
     */
    public void clearAll() {
        themesViewModel.clearTheme();
        galleryViewModel.clearTheme();
        buttonsViewModel.clearButton();
        contactsViewModel.clearContacts();
    }

    public void onClickNext() {
        // Saves the current theme with its applied edits, then starts a load with a new
        // NetworkListener.
        ApplicationDependencies.getThemesSavedRepository().updateTheme(getCurrentTheme());
        Google.instance().load(new NetworkListener());
    }

    public void onClickThemes() {
        Theme theme = getCurrentTheme();
        if (theme == null) return;
        // Only a preset theme is preselected in the themes editor.
        if (theme.type == Theme.Type.preset) themesViewModel.setSelected(theme);
        // Recorded before navigation, so the next onUpdateThemes applies edits to this theme.
        currentThemeId = getCurrentThemeId();
        themesSavedHandler.onClickThemes();
    }

    public void onClickGallery() {
        // Unlike the other editors, the gallery opens even when no current theme is found.
        currentThemeId = getCurrentThemeId();
        themesSavedHandler.onClickGallery();
    }

    public void onClickButtons() {
        Theme theme = getCurrentTheme();
        if (theme == null) return;
        buttonsViewModel.setSelected(theme.buttonId);
        currentThemeId = getCurrentThemeId();
        themesSavedHandler.onClickButtons();
    }

    public void onClickContacts() {
        Theme theme = getCurrentTheme();
        if (theme == null) return;
        contactsViewModel.setContacts(theme.contacts);
        currentThemeId = getCurrentThemeId();
        themesSavedHandler.onClickContacts();
    }
}
