/*
 * Each test launches the menu from the package's launch intent and follows what it starts, reading
 * views, the next started intent and shared preferences.
 */
package com.telrivel.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/** The menu and the screens it opens, other than the game. */
public class MenuTest extends GameTestBase {

    @Test
    public void launchShowsTheMenuWithResumeHiddenOnAFreshInstall() {
        PlayerMenu2Activity menu = launch();

        TextView title = menu.findViewById(R.id.text1);
        ShadowLegacyTypeface font = Shadow.extract(title.getTypeface());
        assertEquals("fonts/times.ttf", font.getFontDescription().getFamilyName());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.button1).getVisibility());
        // A new install has no saved game, so Resume and its small text stay hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.resume).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.smalltext).getVisibility());
    }

    @Test
    public void backOnTheMenuGoesHome() {
        PlayerMenu2Activity menu = launch();

        // Back on the menu sends the user to the home screen instead of finishing the menu.
        menu.onBackPressed();

        Intent home = next(menu);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void howToPlayShowsTheRulesAndBackReturnsToTheMenu() {
        HowToPlayActivity help = press(launch(), R.id.button3);

        String rules = ((TextView) help.findViewById(R.id.helptext)).getText().toString();
        assertTrue(rules.contains("Rules for tigers"));
        // Markup in the rules must not reach the screen as plain text.
        assertFalse(rules.contains("<br>"));

        help.onBackPressed();
        assertEquals(PlayerMenu2Activity.class.getName(), next(help).getComponent().getClassName());
    }

    @Test
    public void settingsStartOnAndAreSavedAndShownAgain() {
        Settings settings = press(launch(), R.id.settings);
        CheckBox vibration = settings.findViewById(R.id.vibration);
        // All three settings start checked before any preference is written.
        assertTrue(vibration.isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.bgaudio)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.tigeraudio)).isChecked());

        vibration.performClick();

        SharedPreferences prefs = context.getSharedPreferences(Settings.MY_PREFS_NAME, 0);
        // The click writes 0 at once. Since getInt is given a default of 1, a 0 can only come from
        // that write.
        assertEquals(0, prefs.getInt("vibration", 1));
        settings.onBackPressed();
        // Back from settings starts the menu, and opening settings from it again reads the stored
        // values, so only vibration is unchecked.
        Settings again = press(start(next(settings)), R.id.settings);
        assertFalse(((CheckBox) again.findViewById(R.id.vibration)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.bgaudio)).isChecked());
    }
}
