/*
 * Checks that holding contacts and the dialer role is enough to start on the themes screen with
 * all 267 presets listed.
 */
package com.valnoria.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWithContactsAndDialerShowsTheThemes() throws Exception {
        AppDriver.grantAll();
        // Storage is denied on purpose: it is optional and must not block the themes screen.
        shadowOf(AppDriver.app()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity activity = AppDriver.start();

        assertEquals("nav_themes", AppDriver.destinationName(activity));
        RecyclerView themes = activity.findViewById(R.id.rv_themes);
        assertEquals(267, themes.getAdapter().getItemCount());
    }
}
