/*
 * Checks the preference screen. With nothing saved, screens must use the blue primary colour and
 * scale 1.2. Each theme switch and each font switch must take effect on the next screen started.
 * The night switches must store the mode and set the default night mode, which a new screen then
 * follows. The default night mode is global, so it is reset after every test.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * setDefaultNightMode is static and outlives a test, so without this reset the night test
     * would leave later tests in night mode.
     */
    @After
    public void followSystemAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static MySettingsActivity settings() {
        return Screens.start(MySettingsActivity.class);
    }

    /** Turns the switch on as a tap does. */
    private static void turnOn(MySettingsActivity screen, String key) {
        // The fragment is found in settings_container, and performClick toggles the switch and
        // fires its change listener as a tap does.
        MySettingsFragment fragment = (MySettingsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        SwitchPreferenceCompat preference = fragment.findPreference(key);
        preference.performClick();
        assertTrue(preference.isChecked());
    }

    private static int primaryColor(Activity screen) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, data holds the colour itself, so it can be compared with
        // ContextCompat.getColor.
        screen.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    private static float fontScale(Activity screen) {
        return screen.getResources().getConfiguration().fontScale;
    }

    @Test
    public void withNothingSavedScreensUseTheBlueThemeAndMediumFont() {
        Specsred screen = Screens.start(Specsred.class);
        assertEquals(ContextCompat.getColor(screen, R.color.colorPrimary), primaryColor(screen));
        // 1.2 is the fallback that LocaleConfigurationUtil uses when aFloat4 has never been saved.
        assertEquals(1.2f, fontScale(screen), 0.001f);
    }

    @Test
    public void eachThemeSwitchIsInForceOnTheNextScreen() {
        String[] keys = {"tdark", "tgreen", "tblue"};
        int[] colors = {R.color.colorPrimary1, R.color.colorPrimary2, R.color.colorPrimary};
        for (int i = 0; i < keys.length; i++) {
            MySettingsActivity screen = settings();
            turnOn(screen, keys[i]);
            // Turning on a theme switch is expected to recreate the settings screen: it finishes
            // and starts itself again.
            assertTrue(screen.isFinishing());
            assertEquals(".MySettingsActivity", Screens.nextScreen(screen));
            // A screen of another class is started, so the saved theme is read afresh as it is
            // created.
            Pravila next = Screens.start(Pravila.class);
            assertEquals(keys[i], ContextCompat.getColor(next, colors[i]), primaryColor(next));
        }
    }

    @Test
    public void eachFontSizeSwitchGivesItsScaleOnTheNextScreen() {
        String[] keys = {"bigfont", "smfont", "midfont"};
        // Paired with keys by index. midfont comes last, so the loop ends back on the default
        // scale.
        float[] scales = {1.4f, 0.8f, 1.2f};
        for (int i = 0; i < keys.length; i++) {
            turnOn(settings(), keys[i]);
            assertEquals(keys[i], scales[i], fontScale(Screens.start(StartActivity.class)), 0.001f);
        }
    }

    @Test
    public void nightModeSwitchesAreSavedAndApplied() {
        turnOn(settings(), "tnight");
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES,
                app.getSharedPreferences(MySettingsFragment.APP_NIGHT, Context.MODE_PRIVATE).getInt("night_mode", -1));
        // The mode is reset by hand, so that only the saved night_mode value can set it back when
        // the settings screen starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Starting the settings screen alone must restore MODE_NIGHT_YES from preferences.
        settings();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Activity next = Screens.start(VoprosActivity.class);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        turnOn(settings(), "tday");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        next = Screens.start(VoprosActivity.class);
        // Checked as "not night" after tday, since only night mode being off is required of the
        // new screen.
        assertFalse((next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES);
    }
}
