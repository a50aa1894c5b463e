/*
 * Serializable theme that comes either from a preset, given by themeId and a light flag, or from
 * the gallery, stored as a URI string. Each constructor sets type to match its source. buttonId
 * and contacts are optional extras. Equality and hash code depend only on id, which no constructor
 * sets, so two themes with the same id are equal whatever their other fields.
 */
package com.valnoria.app.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Theme implements Serializable {
    public Type type;

    public int id;

    public int themeId;

    public boolean light;

    public String uri;

    public int buttonId;

    public List<Contact> contacts;

    public Theme(int themeId, boolean light) {
        this.type = Type.preset;
        this.themeId = themeId;
        this.light = light;
    }

    public Theme(int themeId, boolean light, int buttonId, List<Contact> contacts) {
        this.type = Type.preset;
        this.themeId = themeId;
        this.light = light;
        this.buttonId = buttonId;
        this.contacts = contacts;
    }

    public Theme(Uri uri) {
        this.type = Type.gallery;
        // The Uri is kept as its string form, because a String field keeps the object Serializable
        // and android.net.Uri is not.
        this.uri = uri.toString();
    }

    public Theme(Uri uri, int buttonId, List<Contact> contacts) {
        this.type = Type.gallery;
        this.uri = uri.toString();
        this.buttonId = buttonId;
        this.contacts = contacts;
    }

    /**
     * Used by cloneObject, which fills every field itself.
     */
    private Theme() {
    }

    public Theme cloneObject() {
        // The copy is shallow: contacts is the same list object, so changes to it show in both
        // themes.
        Theme theme = new Theme();
        theme.type = type;
        theme.id = id;
        theme.themeId = themeId;
        theme.light = light;
        theme.uri = uri;
        theme.buttonId = buttonId;
        theme.contacts = contacts;
        return theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Theme theme = (Theme) o;
        return Objects.equals(id, theme.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public enum Type {
        preset, gallery
    }
}
