/*
 * Callback the themes layout calls when Next is tapped.
 */
package com.valnoria.app.ui.themes;

public interface ThemesHandler {
    void onClickNext();
}
