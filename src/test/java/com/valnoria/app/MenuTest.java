/*
 * Robolectric tests of the side menu: each row's action, and the gallery path that builds and
 * saves a theme. openMenu opens the menu and checks it arrived. row and rowOf find a row by its
 * visible title so a test can read its alpha or checkbox. Both tests start from AppDriver with
 * permissions granted, so the app opens on the themes screen. The h1000dp qualifier gives a tall
 * screen, which lets the menu list lay out its rows so they can be found by text.
 */
package com.valnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Theme;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.ui.buttons.ButtonsViewModel;
import com.valnoria.app.ui.gallery.GalleryViewModel;
import com.valnoria.app.ui.menu.MenuGuideFullscreenActivity;
import com.valnoria.app.ui.menu.MenuViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MenuTest {

    /**
     * Clicking android.R.id.home opens the menu. The 300 ms idle lets navigation finish before the
     * destination is checked.
     */
    static void openMenu(FragmentActivity activity) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        AppDriver.idle(300);
        assertEquals("nav_menu", AppDriver.destinationName(activity));
    }

    /**
     * First checks that the title appears anywhere in the list. If it does not, the failure
     * message is the title itself.
     */
    static View row(FragmentActivity activity, String title) {
        View view = activity.findViewById(R.id.rv_menu);
        for (String text : AppDriver.texts(view)) {
            if (text.equals(title)) {
                return rowOf(view, title);
            }
        }
        throw new AssertionError(title);
    }

    /**
     * Searches depth first for a TextView whose text equals the title. From there it climbs
     * parents to the view with id R.id.container, which is the whole row, so alpha, clicks and the
     * row's checkbox act on the row and not on the label.
     */
    private static View rowOf(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getId() != R.id.container) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((android.view.ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachRowDoesItsJob() throws Exception {
        AppDriver.grantAll();
        FragmentActivity activity = AppDriver.start();
        Preferences preferences = ApplicationDependencies.getPreferences();
        openMenu(activity);

        View saved = row(activity, "Saved themes");
        // With no themes saved the row is drawn at half alpha. Clicking it does not navigate.
        assertEquals(0.5f, saved.getAlpha(), 0f);
        saved.performClick();
        AppDriver.idle(200);
        assertEquals("disabled while nothing is saved", "nav_menu", AppDriver.destinationName(activity));

        // Each click toggles the stored value. Flash goes from its false default to true, and
        // fullscreen is read back as false even with a true default.
        AppDriver.click(activity, "Flash on call");
        assertTrue(preferences.getBooleanPreference(Preferences.PREF_FLASH, false));
        AppDriver.click(activity, "Fullscreen");
        assertFalse(preferences.getBooleanPreference(Preferences.PREF_FULLSCREEN, true));

        // Sharing goes through a chooser that wraps an ACTION_SEND. Its text must contain the
        // app's package id.
        AppDriver.click(activity, "Share the app");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.valnoria.app"));
        AppDriver.click(activity, "Support");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:" + com.valnoria.app.Config.SUPPORT), mail.getData());
        AppDriver.click(activity, "Privacy policy");
        assertEquals(Uri.parse(com.valnoria.app.Config.PRIVACY), shadowOf(activity).getNextStartedActivity().getData());
        AppDriver.click(activity, "Terms of use");
        assertEquals(Uri.parse(com.valnoria.app.Config.TERMS), shadowOf(activity).getNextStartedActivity().getData());

        // The guide is opened by intent. Robolectric does not launch it, so the test builds the
        // activity from that intent, then clicks its first text and expects the activity to
        // finish.
        AppDriver.click(activity, "?");
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGuideFullscreenActivity.class.getName(), guide.getComponent().getClassName());
        MenuGuideFullscreenActivity guideActivity = Robolectric.buildActivity(MenuGuideFullscreenActivity.class, guide).setup().get();
        assertTrue(AppDriver.texts(guideActivity.getWindow().getDecorView()).get(0).startsWith("Fullscreen draws"));
        AppDriver.click(guideActivity, AppDriver.texts(guideActivity.getWindow().getDecorView()).get(0));
        assertTrue(guideActivity.isFinishing());

        AppDriver.click(activity, "Themes");
        assertEquals("nav_themes", AppDriver.destinationName(activity));
        // With fullscreen now off, the layout-fullscreen flag must be clear on the decor view.
        assertEquals("fullscreen off: the status bar sits above the content", 0,
                activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Reopening the menu checks that the checkboxes reflect the stored preferences rather than
        // defaults.
        openMenu(activity);
        assertTrue("the flash box shows the stored value", ((android.widget.CheckBox) row(activity, "Flash on call").findViewById(R.id.cb_checked)).isChecked());
        assertFalse(((android.widget.CheckBox) row(activity, "Fullscreen").findViewById(R.id.cb_checked)).isChecked());
    }

    @Test
    public void galleryImageBecomesAGalleryTheme() throws Exception {
        // One contact is installed so the contacts step of the wizard has "Ann Lee" to choose.
        FakeContactsProvider.install("1", "Ann Lee", "5551001");
        AppDriver.grantAll();
        FragmentActivity activity = AppDriver.start();
        AppDriver.clickItem(activity, R.id.rv_themes, 0);
        openMenu(activity);

        AppDriver.click(activity, "Gallery");
        // The pick is started for a result as a chooser around ACTION_GET_CONTENT. A cancelled
        // result leaves the app on the menu.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        AppDriver.idle(200);
        assertEquals("a cancelled pick stays on the menu", "nav_menu", AppDriver.destinationName(activity));

        AppDriver.click(activity, "Gallery");
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        AppDriver.idle(300);
        assertEquals("nav_gallery", AppDriver.destinationName(activity));

        // This walks the wizard from the gallery screen: Next, the first button, Next, the
        // contact, Next, then a final Next that saves.
        AppDriver.click(activity, "Next");
        AppDriver.clickItem(activity, R.id.rv_buttons, 0);
        AppDriver.click(activity, "Next");
        AppDriver.click(activity, "Ann Lee");
        AppDriver.click(activity, "Next");
        AppDriver.click(activity, "Next");

        List<Theme> saved = ApplicationDependencies.getPreferences().getThemes();
        assertEquals(1, saved.size());
        assertEquals(Theme.Type.gallery, saved.get(0).type);
        assertEquals(image.toString(), saved.get(0).uri);
        assertEquals(new Contact("1", "Ann Lee"), saved.get(0).contacts.get(0));
        // The models come from the activity's ViewModelProvider. None may keep observers once
        // their screens are closed.
        ViewModelProvider models = new ViewModelProvider(activity);
        assertFalse("closed screens stop observing", models.get(GalleryViewModel.class).theme.hasObservers()
                || models.get(MenuViewModel.class).list.hasObservers() || models.get(ButtonsViewModel.class).list.hasObservers());

        openMenu(activity);
        View savedRow = row(activity, "Saved themes");
        // With one saved theme the row turns fully opaque and now opens the saved themes screen.
        assertEquals(1f, savedRow.getAlpha(), 0f);
        savedRow.performClick();
        AppDriver.idle(300);
        assertEquals("nav_themes_saved", AppDriver.destinationName(activity));
    }
}
