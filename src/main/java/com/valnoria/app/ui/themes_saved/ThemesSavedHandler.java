/*
 * Click callbacks that the saved-themes layout calls on ThemesSavedFragment.
 */
package com.valnoria.app.ui.themes_saved;

public interface ThemesSavedHandler {
    void onClickNext();

    void onClickThemes();

    void onClickGallery();

    void onClickContacts();

    void onClickButtons();
}
