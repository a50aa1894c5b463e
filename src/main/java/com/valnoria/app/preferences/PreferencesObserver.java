/*
 * Callback that Preferences invokes after the saved theme list changes.
 */
package com.valnoria.app.preferences;

public interface PreferencesObserver {
    void onChange();
}
