/*
 * Callback for the Next action of the buttons screen, implemented by ButtonsFragment.
 */
package com.valnoria.app.ui.buttons;

public interface ButtonsHandler {

    void onClickNext();
}
