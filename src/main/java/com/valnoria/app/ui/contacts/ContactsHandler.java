/*
 * Callback for the Next action; `ContactsFragment` implements it and passes itself to its layout
 * binding as the handler.
 */
package com.valnoria.app.ui.contacts;

public interface ContactsHandler {
    void onClickNext();
}
