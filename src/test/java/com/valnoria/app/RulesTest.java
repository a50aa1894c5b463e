/*
 * Robolectric tests of the rules behind saved themes and of the fixed catalogues in Config. They
 * use Preferences from ApplicationDependencies and themes built by CreateThemeTest.theme.
 */
package com.valnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.model.Permission;
import com.valnoria.app.model.Theme;
import com.valnoria.app.preferences.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void savingTakesAnIdAboveTheHighestKeptAndReplacesByIdAndTellsObservers() {
        Preferences preferences = ApplicationDependencies.getPreferences();
        Theme one = CreateThemeTest.theme(R.drawable.bg_theme_1, R.drawable.bg_button_1, new Contact("1", "Ann"));
        Theme four = CreateThemeTest.theme(R.drawable.bg_theme_2, R.drawable.bg_button_1, new Contact("4", "Dan"));
        one.id = 1;
        four.id = 4;
        // Stored ids are 1 and 4. The observer counter is kept in an array so the lambda can
        // change it.
        preferences.setThemes(Arrays.asList(one, four));
        int[] told = {0};
        preferences.registerObserver(() -> told[0]++);

        // A new theme gets id 5, one above the highest kept id 4, not the list size plus one. It
        // is appended at index 2, and observers are told once.
        preferences.setTheme(CreateThemeTest.theme(R.drawable.bg_theme_3, R.drawable.bg_button_2, new Contact("5", "Eve")));
        assertEquals(5, preferences.getThemes().get(2).id);
        assertEquals(1, told[0]);

        Theme changed = preferences.getThemes().get(0);
        changed.buttonId = R.drawable.bg_button_5;
        // Saving a theme whose id is already stored replaces that entry in place. The list stays
        // at 3 entries and id 1 keeps its position.
        preferences.setTheme(changed);
        List<Theme> themes = preferences.getThemes();
        assertEquals(3, themes.size());
        assertEquals(1, themes.get(0).id);
        assertEquals(R.drawable.bg_button_5, themes.get(0).buttonId);
    }

    @Test
    public void catalogues() {
        List<Theme> themes = Config.THEMES();
        assertEquals(267, themes.size());
        // Preset index is the drawable number minus one: index 172 is bg_theme_173.
        assertEquals(R.drawable.bg_theme_173, themes.get(172).themeId);
        Set<Integer> drawables = new HashSet<>();
        for (Theme theme : themes) {
            drawables.add(theme.themeId);
        }
        assertEquals("every preset is its own picture", 267, drawables.size());
        // The default theme is the first preset paired with the first button.
        assertEquals(themes.get(0).themeId, Config.getDefaultTheme().themeId);
        assertEquals(Config.BUTTONS().get(0).intValue(), Config.getDefaultTheme().buttonId);
        assertEquals(5, Config.BUTTONS().size());
        assertEquals(9, Config.MENU().size());
        List<Permission> permissions = Config.PERMISSIONS();
        assertFalse("the dialer role is not a runtime permission", permissions.get(0).simple);
        assertFalse("storage is optional", permissions.get(2).required);
    }
}
