/*
 * Serializable record for one permission entry: int title and description values, the manifest
 * permission string, and flags. The constructor sets every field except enabled, which stays false
 * until assigned.
 */
package com.valnoria.app.model;

import java.io.Serializable;

public class Permission implements Serializable {
    public int title;

    public int description;

    public String manifest;

    public boolean simple;

    public boolean checked;

    public boolean required;

    public boolean enabled;

    public Permission(int title, int description, String manifest, boolean simple, boolean checked, boolean required) {
        this.title = title;
        this.description = description;
        this.manifest = manifest;
        this.simple = simple;
        this.checked = checked;
        this.required = required;
    }
}
