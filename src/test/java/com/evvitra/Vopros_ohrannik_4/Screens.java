package com.evvitra.Vopros_ohrannik_4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Test helpers: starting screens as Android does, reading what they start, the question table. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next Activity that the screen started, or null. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextScreen(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** The question database as the app copies it, for a test to read or to change first. */
    static SQLiteDatabase database() {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.create_db();
        return helper.open();
    }

    /** Rows of test4 in the app's query order: question text, then its answer. */
    static List<String[]> questions() {
        List<String[]> rows = new ArrayList<>();
        try (SQLiteDatabase db = database();
             Cursor cursor = db.rawQuery("SELECT vopros, otvet FROM test4", null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        return rows;
    }

    static int indexOf(List<String[]> rows, CharSequence question) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)[0].contentEquals(question)) {
                return i;
            }
        }
        return -1;
    }

    /** Draws the screen while its clock runs, so that animations such as the drawer's finish. */
    static void runFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            decor.draw(new Canvas(bitmap));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }
}
