/*
 * Checks that the manifest's launcher entry is MainActivity and that each of its four buttons
 * starts its own screen.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainScreenWhoseButtonsLeadToTheSections() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Screens.start(MainActivity.class, launch);
        int[] buttons = {R.id.button7, R.id.button9, R.id.button10, R.id.btnActTwo};
        // Paired with buttons by index, and compared by short class name.
        String[] screens = {".StartActivity", ".VoprosActivity", ".UchebActivity", ".Specsred"};
        for (int i = 0; i < buttons.length; i++) {
            // nextScreen takes each started intent off the queue, so each check sees only what
            // that click started.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], Screens.nextScreen(main));
        }
    }
}
