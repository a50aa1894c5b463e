/*
 * Robolectric tests of the permissions flow: what is requested, what a grant or denial leads to,
 * and the Next buttons that depend on permissions. Robolectric shows no system dialogs, so
 * answerPermissions and becomeDefaultDialer play the user's reply to the last runtime request and
 * to the dialer role request. box reads a row's checkbox. Row 0 is the dialer, row 1 is contacts
 * and row 2 is the optional storage row.
 */
package com.valnoria.app;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telecom.TelecomManager;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.ui.permissions.PermissionsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    /**
     * Every requested permission gets the same result. On a grant, the shadow application is also
     * granted them, so later permission checks agree with the callback. The result is then
     * delivered by hand and the looper idled.
     */
    private static void answerPermissions(FragmentActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(AppDriver.app()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppDriver.idle(200);
    }

    /**
     * Takes the pending for-result request and makes the shadow TelecomManager report this package
     * as the default dialer. Only then does it return RESULT_OK, so the app sees the role as held
     * when it handles the result.
     */
    private static void becomeDefaultDialer(FragmentActivity activity) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf((TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage(activity.getPackageName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        AppDriver.idle(200);
    }

    /**
     * A RecyclerView child index equals the row position only while the list is unscrolled.
     */
    private static CheckBox box(FragmentActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.rv_permissions);
        return list.getChildAt(row).findViewById(R.id.cb_checked);
    }

    @Test
    public void newUserGrantsEverythingAndReachesThemes() throws Exception {
        // No grantAll here, so a fresh user lands on the permissions screen.
        FragmentActivity activity = AppDriver.start();
        assertEquals("nav_permissions", AppDriver.destinationName(activity));

        AppDriver.click(activity, "Next");
        // Contacts and storage are requested in one call, in that order. The dialer is not a
        // runtime permission and is handled by becomeDefaultDialer.
        assertArrayEquals(new String[]{READ_CONTACTS, READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        becomeDefaultDialer(activity);

        assertEquals("nav_themes", AppDriver.destinationName(activity));
        assertFalse("the closed screen stops observing",
                new ViewModelProvider(activity).get(PermissionsViewModel.class).list.hasObservers());
    }

    @Test
    public void deniedContactsStaysAndUntickedStorageIsNotAsked() throws Exception {
        FragmentActivity activity = AppDriver.start();
        // Clicking Storage unticks the optional row. Clicking Contacts leaves the required row
        // ticked.
        AppDriver.click(activity, "Storage");
        AppDriver.click(activity, "Contacts");
        assertFalse(box(activity, 2).isChecked());
        assertTrue("a required row cannot be unticked", box(activity, 1).isChecked());

        AppDriver.click(activity, "Next");
        // Only contacts is requested, because storage was unticked.
        assertArrayEquals(new String[]{READ_CONTACTS}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        becomeDefaultDialer(activity);

        // With contacts denied the app stays on permissions, even though the dialer role was
        // granted.
        assertEquals("nav_permissions", AppDriver.destinationName(activity));
        assertFalse("the granted dialer row is no longer changeable", box(activity, 0).isEnabled());
        assertTrue(box(activity, 1).isEnabled());
    }

    @Test
    public void buttonsNextNeedsTheContactsPermission() throws Exception {
        AppDriver.grantAll();
        FragmentActivity activity = AppDriver.start();
        // Contacts is revoked after start, so the app still opens on themes but the buttons step
        // must ask again.
        shadowOf(AppDriver.app()).denyPermissions(READ_CONTACTS);
        AppDriver.clickItem(activity, R.id.rv_themes, 0);
        AppDriver.click(activity, "Next");
        AppDriver.clickItem(activity, R.id.rv_buttons, 0);

        AppDriver.click(activity, "Next");
        // A denial keeps the buttons screen. A grant on the next Next moves on to contacts.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("nav_buttons", AppDriver.destinationName(activity));
        AppDriver.click(activity, "Next");
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("nav_contacts", AppDriver.destinationName(activity));
    }

    @Test
    public void welcomeNextGoesToPermissions() throws Exception {
        AppDriver.grantAll();
        FragmentActivity activity = AppDriver.start();
        // With everything granted, start does not show the welcome screen, so the test navigates
        // there directly.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.nav_welcome);
        AppDriver.idle(200);

        AppDriver.click(activity, "Next");
        assertEquals("nav_permissions", AppDriver.destinationName(activity));
    }
}
