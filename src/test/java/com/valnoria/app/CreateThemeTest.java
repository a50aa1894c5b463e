/*
 * Walks the theme-creation flow through the real UI: choose a preset, then a button, then
 * contacts, preview, and save, then check what preferences hold. names flattens contacts to titles
 * for readable assertions, and theme builds a stored theme whose contacts are ticked. The first
 * test starts with two saved themes, so it can check that claiming a contact removes it from an
 * older theme and drops a theme left empty. The second checks initials for padded names and that
 * returning from the preview rebinds the contacts screen to a new view.
 */
package com.valnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Theme;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.ui.contacts.ContactsAdapter;
import com.valnoria.app.ui.contacts.ContactsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateThemeTest {

    /**
     * Uses each title, the text the list shows, so lists compare as plain strings.
     */
    static List<String> names(List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact contact : contacts) {
            names.add(contact.title);
        }
        return names;
    }

    /**
     * A saved theme as the app stores it: its contacts are the ticked ones.
     */
    static Theme theme(int drawable, int button, Contact... contacts) {
        for (Contact contact : contacts) {
            // The ticks land on the passed Contact objects themselves, since the list below holds
            // the same instances.
            contact.checked = true;
        }
        // Copied into an ArrayList because Arrays.asList cannot shrink, and a saved theme's
        // contacts can lose entries when a newer theme claims them.
        return new Theme(drawable, true, button, new ArrayList<>(Arrays.asList(contacts)));
    }

    @Test
    public void themesButtonsContactsPreviewSavesTheTheme() throws Exception {
        FakeContactsProvider.install("1", "Ann Lee", "5551001", "2", "bob", "5551002", "3", "Carl", "5551003", "4", "Dan", "5551004");
        AppDriver.grantAll();
        Preferences preferences = ApplicationDependencies.getPreferences();
        // Two saved themes: one holds contact 2, the other contacts 3 and 1; the theme made below
        // will claim 2 and 3.
        preferences.setTheme(theme(R.drawable.bg_theme_9, R.drawable.bg_button_1, new Contact("2", "bob")));
        preferences.setTheme(theme(R.drawable.bg_theme_8, R.drawable.bg_button_1, new Contact("3", "Carl"), new Contact("1", "Ann Lee")));
        FragmentActivity activity = AppDriver.start();

        TextView next = activity.findViewById(R.id.btn_next);
        // Next stays disabled until a preset is tapped.
        assertFalse(next.isEnabled());
        // Tapping position 2 and then position 1 checks that selection moves rather than adds;
        // only position 1 keeps the highlight.
        AppDriver.clickItem(activity, R.id.rv_themes, 2);
        AppDriver.clickItem(activity, R.id.rv_themes, 1);
        RecyclerView themes = activity.findViewById(R.id.rv_themes);
        assertEquals("only the tapped theme has the white border", activity.getColor(R.color.white),
                ((com.makeramen.roundedimageview.RoundedImageView) themes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rivTheme)).getBorderColor());
        assertTrue(next.isEnabled());
        AppDriver.click(activity, "Next");

        assertEquals("nav_buttons", AppDriver.destinationName(activity));
        // Five buttons are offered; position 3 is saved as bg_button_4.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_buttons)).getAdapter().getItemCount());
        AppDriver.clickItem(activity, R.id.rv_buttons, 3);
        AppDriver.click(activity, "Next");

        assertEquals("nav_contacts", AppDriver.destinationName(activity));
        next = activity.findViewById(R.id.btn_next);
        assertFalse("Next waits for a ticked contact", next.isEnabled());
        RecyclerView contacts = activity.findViewById(R.id.rv_contacts);
        // Sorting ignores case, so the lower-case name sits between the capitalised ones.
        assertEquals("sorted ignoring case", Arrays.asList("Ann Lee", "bob", "Carl", "Dan"), names(((ContactsAdapter) contacts.getAdapter()).getList()));
        SearchView search = activity.findViewById(R.id.sv_search);
        // The query matches regardless of case, and the 300 ms idle lets the filter apply.
        search.setQuery("CA", false);
        AppDriver.idle(300);
        assertEquals(Arrays.asList("Carl"), names(((ContactsAdapter) contacts.getAdapter()).getList()));
        search.setQuery("", false);
        AppDriver.idle(300);

        CheckBox all = activity.findViewById(R.id.cb_all);
        // Select-all ticks all four; clicking one name then unticks it, leaving three ticked.
        all.performClick();
        AppDriver.idle(300);
        assertTrue(next.isEnabled());
        AppDriver.click(activity, "Ann Lee");
        assertFalse("unticking one clears select-all", all.isChecked());
        AppDriver.click(activity, "Next");

        assertEquals("nav_preview", AppDriver.destinationName(activity));
        assertTrue(AppDriver.texts(activity.findViewById(R.id.preview)).contains("Dan"));
        AppDriver.click(activity, "Next");

        assertEquals("nav_themes", AppDriver.destinationName(activity));
        assertFalse("a fresh themes screen", ((TextView) activity.findViewById(R.id.btn_next)).isEnabled());
        List<Theme> saved = preferences.getThemes();
        // Contacts 2 and 3 move to the new theme: the first old theme loses its only contact and
        // is removed, and the second keeps only contact 1, so two themes remain.
        assertEquals("bob's old theme, left empty, is dropped", 2, saved.size());
        assertEquals(2, saved.get(0).id);
        assertEquals(Arrays.asList("Ann Lee"), names(saved.get(0).contacts));
        Theme made = saved.get(1);
        // The surviving old theme keeps id 2 and the new one gets 3, so ids are not reused.
        assertEquals(3, made.id);
        assertEquals(Theme.Type.preset, made.type);
        // The tapped position 1 is stored as bg_theme_2.
        assertEquals(R.drawable.bg_theme_2, made.themeId);
        assertEquals(R.drawable.bg_button_4, made.buttonId);
        assertEquals(Arrays.asList("bob", "Carl", "Dan"), names(made.contacts));
    }

    @Test
    public void spacedNamesAndBackFromThePreview() throws Exception {
        // Leading, doubled and trailing spaces check that initials come from words rather than raw
        // characters.
        FakeContactsProvider.install("1", " Ann  Lee", "5551001", "2", "Bob ", "5551002");
        AppDriver.grantAll();
        FragmentActivity activity = AppDriver.start();
        AppDriver.clickItem(activity, R.id.rv_themes, 0);
        AppDriver.click(activity, "Next");
        AppDriver.clickItem(activity, R.id.rv_buttons, 0);
        AppDriver.click(activity, "Next");
        assertTrue("initials of the words", AppDriver.texts(activity.findViewById(R.id.rv_contacts)).containsAll(Arrays.asList("AL", "B")));

        // The trailing space must be included, because find compares the text exactly.
        AppDriver.click(activity, "Bob ");
        // Kept so the end can show that the discarded view's button is not updated.
        View oldNext = activity.findViewById(R.id.btn_next);
        AppDriver.click(activity, "Next");
        activity.onBackPressed();
        AppDriver.idle(300);
        assertEquals("nav_contacts", AppDriver.destinationName(activity));
        List<Boolean> told = new ArrayList<>();
        // Observing forever records every later value; clear drops the current value that is
        // replayed on subscribe.
        new ViewModelProvider(activity).get(ContactsViewModel.class).isEnabledNext.observeForever(told::add);
        told.clear();
        AppDriver.click(activity, "Bob ");
        // Unticking the only ticked contact must emit false exactly once.
        assertEquals("one report a change", Arrays.asList(false), told);
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());
        assertTrue("the closed view is left alone", oldNext.isEnabled());
    }
}
