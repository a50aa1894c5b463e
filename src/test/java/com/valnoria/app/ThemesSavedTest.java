/*
 * Robolectric tests of the saved themes carousel. Before each test, @Before saves two themes,
 * installs three contacts with a photo for "Ann Lee" only, and navigates there through the menu.
 * Each test then makes an edit through the buttons, contacts, themes or gallery screens, returns,
 * and checks what Next stores. Snapping the carousel to another theme drops any pending edit.
 */
package com.valnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Theme;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.ui.themes_saved.ThemesSavedViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1000dp")
public class ThemesSavedTest {
    private Preferences preferences;
    private FragmentActivity activity;

    @Before
    public void openSavedThemes() throws Exception {
        // The photo is added after install, because install clears PHOTOS.
        FakeContactsProvider.install("1", "Ann Lee", "5551001", "2", "bob", "5551002", "3", "Carl", "5551003");
        FakeContactsProvider.PHOTOS.add("1");
        AppDriver.grantAll();
        preferences = ApplicationDependencies.getPreferences();
        // setTheme assigns the ids, so these become Theme 1 and Theme 2 in the order saved.
        preferences.setTheme(CreateThemeTest.theme(R.drawable.bg_theme_3, R.drawable.bg_button_1, new Contact("1", "Ann Lee")));
        preferences.setTheme(CreateThemeTest.theme(R.drawable.bg_theme_4, R.drawable.bg_button_2, new Contact("2", "bob")));
        activity = AppDriver.start();
        MenuTest.openMenu(activity);
        AppDriver.click(activity, "Saved themes");
        assertEquals("nav_themes_saved", AppDriver.destinationName(activity));
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Smooth scrolling plus a 1000 ms idle lets the carousel finish scrolling and snapping before
     * the title is read.
     */
    private void snapTo(int position) {
        RecyclerView carousel = activity.findViewById(R.id.rv_themes_saved);
        carousel.smoothScrollToPosition(position);
        AppDriver.idle(1000);
    }

    /**
     * Next is enabled only while an edit for the current theme is pending.
     */
    private boolean nextEnabled() {
        return activity.findViewById(R.id.btn_next).isEnabled();
    }

    @Test
    public void editButtonAndContactsOfTheSecondTheme() {
        assertEquals("Theme 1", title());
        assertTrue(AppDriver.texts(activity.findViewById(R.id.rv_themes_saved)).containsAll(Arrays.asList("Ann Lee", "bob")));
        assertTrue(FakeContactsProvider.photosOpened > 0);
        // Equal counts mean the close listener ran for every photo file the carousel opened.
        assertEquals("each photo file is closed once shown", FakeContactsProvider.photosOpened, FakeContactsProvider.photosClosed);
        snapTo(1);
        assertEquals("Theme 2", title());
        assertFalse(nextEnabled());

        AppDriver.click(activity, "Buttons");
        assertEquals("nav_buttons", AppDriver.destinationName(activity));
        // Button position 4 stores bg_button_5, as checked below.
        AppDriver.clickItem(activity, R.id.rv_buttons, 4);
        AppDriver.click(activity, "Next");
        assertEquals("nav_themes_saved", AppDriver.destinationName(activity));
        assertTrue(nextEnabled());

        AppDriver.click(activity, "Contacts");
        assertEquals("nav_contacts", AppDriver.destinationName(activity));
        // The contacts screen starts with the theme's own contact ticked, so Next works without a
        // new choice.
        assertTrue("preset with the theme's contact", activity.findViewById(R.id.btn_next).isEnabled());
        AppDriver.click(activity, "Carl");
        AppDriver.click(activity, "Next");
        assertEquals("nav_themes_saved", AppDriver.destinationName(activity));

        // The final Next stores the edits and leaves for the themes screen. Theme 1 must be
        // unchanged, and Theme 2 gets bg_button_5 and contacts "bob" then "Carl".
        AppDriver.click(activity, "Next");
        assertEquals("nav_themes", AppDriver.destinationName(activity));
        List<Theme> saved = preferences.getThemes();
        assertEquals(R.drawable.bg_button_1, saved.get(0).buttonId);
        assertEquals(Arrays.asList("Ann Lee"), CreateThemeTest.names(saved.get(0).contacts));
        assertEquals(R.drawable.bg_theme_4, saved.get(1).themeId);
        assertEquals(R.drawable.bg_button_5, saved.get(1).buttonId);
        assertEquals(Arrays.asList("bob", "Carl"), CreateThemeTest.names(saved.get(1).contacts));
        assertFalse("the closed screen stops observing",
                new ViewModelProvider(activity).get(ThemesSavedViewModel.class).list.hasObservers());
    }

    @Test
    public void snappingAwayDropsTheEditAndBackStoresNothing() {
        // The stored string is captured raw, so the check at the end proves nothing at all was
        // written.
        String before = preferences.getStringPreference("pref_themes", "");
        snapTo(1);
        AppDriver.click(activity, "Themes");
        assertEquals("nav_themes", AppDriver.destinationName(activity));
        // Preset 5 becomes a pending background for Theme 2. Snapping back to Theme 1 must discard
        // it.
        AppDriver.clickItem(activity, R.id.rv_themes, 5);
        AppDriver.click(activity, "Next");
        assertTrue(nextEnabled());

        snapTo(0);
        assertEquals("Theme 1", title());
        assertFalse("the pending edit is dropped", nextEnabled());

        activity.onBackPressed();
        AppDriver.idle(300);
        assertEquals("nav_menu", AppDriver.destinationName(activity));
        assertEquals(before, preferences.getStringPreference("pref_themes", ""));
    }

    @Test
    public void galleryImageReplacesThePresetBackground() {
        AppDriver.click(activity, "Gallery");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/9");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        AppDriver.idle(300);
        assertTrue(nextEnabled());

        AppDriver.click(activity, "Next");
        Theme first = preferences.getThemes().get(0);
        assertEquals(Theme.Type.gallery, first.type);
        assertEquals(image.toString(), first.uri);
        // Only the current theme, the first, takes the image; the second keeps no uri.
        assertNull(preferences.getThemes().get(1).uri);
    }
}
