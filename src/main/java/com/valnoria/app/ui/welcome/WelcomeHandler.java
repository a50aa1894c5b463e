/*
 * Callback for the Next click on the welcome screen.
 */
package com.valnoria.app.ui.welcome;

public interface WelcomeHandler {
    void onClickNext();
}
