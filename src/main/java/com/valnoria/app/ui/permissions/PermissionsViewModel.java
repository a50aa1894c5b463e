/*
 * Holds the permission rows for the permissions screen, seeded from Config.PERMISSIONS() and
 * updated in place by refresh.
 */
package com.valnoria.app.ui.permissions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnoria.app.Config;
import com.valnoria.app.model.Permission;
import com.valnoria.app.util.Toolbox;

import java.util.List;

public class PermissionsViewModel extends ViewModel {
    /**
     * The Permission objects are changed directly, so onClickNext reads the same flags refresh
     * wrote.
     */
    public final MutableLiveData<List<Permission>> list = new MutableLiveData<>(Config.PERMISSIONS());

    /**
     * Marks each granted permission enabled (and ticked), so its row can no longer be changed.
     */
    public void refresh(Context context) {
        List<Permission> permissions = list.getValue();
        for (Permission permission : permissions) {
            permission.enabled = Toolbox.hasPermission(context, permission.manifest);
            if (permission.enabled) {
                permission.checked = true;
            }
        }
        // Setting the same list again is what notifies observers, since only fields inside it
        // changed.
        list.setValue(permissions);
    }
}
