/*
 * Serializable pair linking a theme to a contact; both references are stored exactly as given,
 * without checks.
 */
package com.valnoria.app.model;

import java.io.Serializable;

public class ThemeCall implements Serializable {
    public Theme theme;

    public Contact contact;

    public ThemeCall(Theme theme, Contact contact) {
        this.theme = theme;
        this.contact = contact;
    }
}
