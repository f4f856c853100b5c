/*
 * Starts each of ten screens and checks four things on each. The drawer and the bottom bar must
 * lead to the same sections. Only the question list's bar must trade the questions item for
 * bookmark and search. The home item must open the drawer instead of starting a screen. item5 must
 * finish the screen.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Every screen listed needs nav_view, bottom_nav_view and drawer_layout, or the lookups and
     * casts below fail.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(MySettingsActivity.class,
            ResultActivity.class, OtvetActivity.class, VoprosActivity.class, UchebActivity.class, Specsred.class,
            SpecActivity.class, NaruchActivity.class, Pravila.class, PrilActivity.class);
    /**
     * Paired by index with DRAWER_SCREENS, so both arrays keep the same length and order. item5 is
     * left out because it finishes the screen instead of starting one.
     */
    private static final int[] DRAWER_ITEMS =
            {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item6, R.id.item7, R.id.item8, R.id.item9};
    private static final String[] DRAWER_SCREENS = {".StartActivity", ".VoprosActivity", ".ResultActivity",
            ".MySettingsActivity", ".PrilActivity", ".MainActivity", ".UchebActivity", ".Specsred"};

    @Test
    public void drawerAndBottomBarLeadToTheSameSectionsOnEveryScreen() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            String name = screenClass.getSimpleName();
            Activity screen = Screens.start(screenClass);
            Menu drawer = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < DRAWER_ITEMS.length; i++) {
                // performIdentifierAction with flag 0 runs the item as a tap does, and the started
                // intent is then checked by short class name.
                drawer.performIdentifierAction(DRAWER_ITEMS[i], 0);
                // The screen's name is the assertion message, so a failure says which screen
                // broke.
                assertEquals(name, DRAWER_SCREENS[i], Screens.nextScreen(screen));
            }

            BottomNavigationView bar = screen.findViewById(R.id.bottom_nav_view);
            Menu items = bar.getMenu();
            // Only VoprosActivity has the bookmark and search items, and only it lacks
            // navigation_q.
            boolean questionList = screenClass == VoprosActivity.class;
            assertEquals(name, questionList, items.findItem(R.id.navigation_bookmark) != null);
            assertEquals(name, questionList, items.findItem(R.id.navigation_search) != null);
            assertEquals(name, !questionList, items.findItem(R.id.navigation_q) != null);
            bar.setSelectedItemId(R.id.navigation_dashboard);
            assertEquals(name, ".MySettingsActivity", Screens.nextScreen(screen));
            bar.setSelectedItemId(R.id.navigation_notifications);
            assertEquals(name, ".StartActivity", Screens.nextScreen(screen));
            // Skipped on the question list, where navigation_q is absent and selecting it would do
            // nothing.
            if (!questionList) {
                bar.setSelectedItemId(R.id.navigation_q);
                assertEquals(name, ".VoprosActivity", Screens.nextScreen(screen));
            }
            DrawerLayout drawerLayout = screen.findViewById(R.id.drawer_layout);
            assertFalse(name, drawerLayout.isDrawerOpen(GravityCompat.START));
            // The home item opens the drawer with an animation, so frames run before isDrawerOpen
            // is checked. The null check then confirms that no screen was started.
            bar.setSelectedItemId(R.id.navigation_home);
            Screens.runFrames(screen);
            assertTrue(name, drawerLayout.isDrawerOpen(GravityCompat.START));
            assertNull(name, Screens.next(screen));

            // Done last because it finishes the screen, ending this screen's turn in the loop.
            drawer.performIdentifierAction(R.id.item5, 0);
            assertTrue(name, screen.isFinishing());
            // The drawer closes as the item is picked: its animation runs out here, so that no frame
            // of this screen is left pending for the next test.
            Screens.runFrames(screen);
        }
    }
}
