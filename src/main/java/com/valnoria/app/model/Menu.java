/*
 * Serializable holder for a menu row: int icon, title and description values plus three flags. The
 * constructor sets only the first four fields, so checked and disabled start false.
 */
package com.valnoria.app.model;

import java.io.Serializable;

public class Menu implements Serializable {
    public int icon;

    public int title;

    public int description;

    public boolean checkbox;

    public boolean checked;

    public boolean disabled;

    public Menu(int icon, int title, int description, boolean checkbox) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.checkbox = checkbox;
    }
}
