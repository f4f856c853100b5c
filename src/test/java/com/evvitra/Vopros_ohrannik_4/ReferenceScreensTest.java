/*
 * Tests the reference screens. The special-means menu must lead to three screens, and the batons
 * and handcuffs screens must show a distinct picture and text for each of their six buttons. The
 * rules text must scroll. The about screen must open a store page, or a second store link when
 * nothing handles the first.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ReferenceScreensTest {
    /**
     * The same six button ids serve both picture screens. The pictures passed to the helper are
     * paired with them by index, so six must be given.
     */
    private static final int[] SIX_BUTTONS =
            {R.id.button11, R.id.button12, R.id.button13, R.id.button23, R.id.button24, R.id.button25};
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.evvitra.Vopros_ohrannik_4";
    private static final String RUSTORE = "https://www.rustore.ru/catalog/app/com.evvitra.Vopros_ohrannik_4";

    /** Clicks the six buttons in turn: each shows its own picture and its own text. */
    private static void eachButtonShowsItsPictureAndText(Activity screen, int... pictures) {
        ImageView image = screen.findViewById(R.id.imageView4);
        TextView text = screen.findViewById(R.id.textView13);
        // Texts seen so far: add returns false on a repeat, so two buttons showing the same text
        // fail the test.
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < SIX_BUTTONS.length; i++) {
            screen.findViewById(SIX_BUTTONS[i]).performClick();
            assertEquals(View.VISIBLE, image.getVisibility());
            // getCreatedFromResId gives the drawable resource the image was loaded from, so a
            // wrong picture fails even when some image is visible.
            assertEquals(pictures[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(View.VISIBLE, text.getVisibility());
            assertTrue(texts.add(text.getText().toString()));
        }
    }

    @Test
    public void specialMeansSectionLeadsToBatonsHandcuffsAndRules() {
        Specsred screen = Screens.start(Specsred.class);
        screen.findViewById(R.id.button14).performClick();
        assertEquals(".SpecActivity", Screens.nextScreen(screen));
        screen.findViewById(R.id.button15).performClick();
        assertEquals(".NaruchActivity", Screens.nextScreen(screen));
        screen.findViewById(R.id.button16).performClick();
        assertEquals(".Pravila", Screens.nextScreen(screen));
    }

    @Test
    public void batonsShowTheirPicturesAndTexts() {
        eachButtonShowsItsPictureAndText(Screens.start(SpecActivity.class),
                R.drawable.prt, R.drawable.pr_73, R.drawable.prk, R.drawable.pus1, R.drawable.pus2, R.drawable.pus3);
    }

    @Test
    public void handcuffsShowTheirPicturesAndTexts() {
        eachButtonShowsItsPictureAndText(Screens.start(NaruchActivity.class),
                R.drawable.br_s2, R.drawable.br_s, R.drawable.bos,
                R.drawable.bks_1nejnost, R.drawable.bks_1prikol, R.drawable.bks_1buket);
    }

    @Test
    public void rulesShowAScrollingText() {
        Pravila screen = Screens.start(Pravila.class);
        TextView text = screen.findViewById(R.id.textView9);
        // The whole text must equal the pravila_text string, and a scrolling movement method must
        // be set so that long text can be scrolled.
        assertEquals(screen.getString(R.string.pravila_text), text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void aboutShowsTheTextAndOpensTheStorePage() {
        PrilActivity screen = Screens.start(PrilActivity.class);
        assertTrue(((TextView) screen.findViewById(R.id.textView5)).getText().toString().startsWith("ПРИЛОЖЕНИЕ"));
        screen.findViewById(R.id.button18).performClick();
        Intent store = Screens.next(screen);
        // With no activity checking turned on, the first link counts as started, so the store link
        // itself is expected.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void aboutFallsBackToRuStoreWhenNoAppTakesTheStoreLink() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the first link, with nothing registered for it, fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent rustore = new Intent(Intent.ACTION_VIEW, Uri.parse(RUSTORE));
        // A made-up browser entry is registered only for the second link, so only that link
        // resolves and the screen is expected to open it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(rustore, browser);

        PrilActivity screen = Screens.start(PrilActivity.class);
        screen.findViewById(R.id.button18).performClick();
        Intent opened = Screens.next(screen);
        assertEquals(RUSTORE, opened.getDataString());
    }
}
