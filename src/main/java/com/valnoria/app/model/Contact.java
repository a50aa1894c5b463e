/*
 * Holds one contact's id and title plus a mutable checked flag, compares contacts by id alone, and
 * can be written with Java serialization.
 */
package com.valnoria.app.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A device contact: its provider id and display name. Two contacts are equal when their ids are.
 */
public class Contact implements Serializable {
    public String id;

    public String title;

    public boolean checked;

    public Contact(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // title and checked are ignored, so the same id with a different name or tick counts as
        // equal, and two null ids are equal too.
        return Objects.equals(id, ((Contact) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * The text the contacts search filters by.
     */
    @Override
    public String toString() {
        return title;
    }
}
