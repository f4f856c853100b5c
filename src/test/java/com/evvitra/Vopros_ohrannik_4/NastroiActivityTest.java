/*
 * Checks the two radio groups of NastroiActivity: their defaults, saving a choice's index to
 * preferences, restoring it on a fresh start, and button19 leading back to the main screen.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NastroiActivityTest {

    /**
     * -1 comes back for a key never written, so a choice that was not saved fails the equality
     * checks.
     */
    private static int saved(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, -1);
    }

    @Test
    public void radioChoicesAreSavedAndRestoredAndButton19OpensTheMainScreen() {
        NastroiActivity screen = Screens.start(NastroiActivity.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.smallF)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.lightT)).isChecked());

        // Picking BigF is expected to save index 2 and make the screen recreate itself: it
        // finishes and starts NastroiActivity again.
        screen.findViewById(R.id.BigF).performClick();
        assertEquals(2, saved(NastroiActivity.APP_PREFERENCES, "SAVED_RADIO_BUTTON_INDEX"));
        assertTrue(screen.isFinishing());
        assertEquals(".NastroiActivity", Screens.nextScreen(screen));

        // Preferences written earlier in the same test persist, so each fresh start reads the
        // choices made before it.
        screen = Screens.start(NastroiActivity.class);
        screen.findViewById(R.id.darkT).performClick();
        assertEquals(1, saved(NastroiActivity.APP_PREFERENCEST, "SAVED_RADIO_BUTTON_INDEXT"));

        screen = Screens.start(NastroiActivity.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.BigF)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.darkT)).isChecked());
        screen.findViewById(R.id.button19).performClick();
        assertEquals(".MainActivity", Screens.nextScreen(screen));
    }
}
