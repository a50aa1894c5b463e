/*
 * Declares the Next callback that PermissionsFragment implements for its layout.
 */
package com.valnoria.app.ui.permissions;

/**
 * Click callbacks that the permissions layout calls through data binding.
 */
public interface PermissionsHandler {
    void onClickNext();
}
