/*
 * Tests the browse screen that lists every question with its answer, using Robolectric and direct
 * reads and writes of the test4 table. The helpers run pending frames before fetching a row's view
 * holder, so a null holder means that position is not laid out on screen; the tests use this to
 * prove that scrolling happened. Bookmarks are checked both in the bookmarked column and as a row
 * background color. Search is checked through the background-color spans it leaves in the row
 * text.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VoprosActivityTest {

    private static RecyclerView list(VoprosActivity screen) {
        return screen.findViewById(R.id.rvAnimals1);
    }

    private static RecyclerView.ViewHolder row(VoprosActivity screen, int position) {
        // Pending frames run first so that layout and any scroll take effect; RecyclerView returns
        // null for a position that is not laid out.
        Screens.runFrames(screen);
        return list(screen).findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the stored flag straight from the table, 1 for bookmarked and 0 otherwise, so the
     * tests can see what the screen wrote.
     */
    private static int bookmarkedColumn(int id) {
        try (SQLiteDatabase db = Screens.database();
             Cursor cursor = db.rawQuery("SELECT bookmarked FROM test4 WHERE _id = ?", new String[]{String.valueOf(id)})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static int background(RecyclerView.ViewHolder holder) {
        return ((ColorDrawable) holder.itemView.getBackground()).getColor();
    }

    private static BackgroundColorSpan[] highlights(RecyclerView.ViewHolder holder) {
        Spanned text = (Spanned) ((TextView) holder.itemView.findViewById(R.id.tvAnimalName)).getText();
        return text.getSpans(0, text.length(), BackgroundColorSpan.class);
    }

    @Test
    public void listsEveryQuestionWithItsAnswer() {
        List<String[]> rows = Screens.questions();
        VoprosActivity screen = Screens.start(VoprosActivity.class);
        assertEquals(rows.size(), list(screen).getAdapter().getItemCount());
        TextView first = row(screen, 0).itemView.findViewById(R.id.tvAnimalName);
        // Each row shows the question, a line break and then the answer after " ОТВЕТ: ".
        assertEquals(rows.get(0)[0] + "\n ОТВЕТ: " + rows.get(0)[1], first.getText().toString());
    }

    @Test
    public void longPressBookmarksARowStoredAcrossVisitsAndUnbookmarksIt() {
        VoprosActivity screen = Screens.start(VoprosActivity.class);
        int marked = ContextCompat.getColor(screen, R.color.bookmarkHighlightColor);
        // Long-pressing adapter position 1 is expected to flag the row with _id 2, so positions
        // follow _id order starting at 1.
        row(screen, 1).itemView.performLongClick();
        assertEquals(1, bookmarkedColumn(2));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" добавлено"));
        assertEquals(marked, background(row(screen, 1)));

        // A fresh screen still shows the highlight, so the bookmark is read back from the table
        // rather than held in memory.
        VoprosActivity again = Screens.start(VoprosActivity.class);
        assertEquals(marked, background(row(again, 1)));
        row(again, 1).itemView.performLongClick();
        assertEquals(0, bookmarkedColumn(2));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" удалено"));
        assertTrue(marked != background(row(again, 1)));
    }

    @Test
    public void bookmarksDialogScrollsToTheChosenOneOrSaysThereAreNone() {
        VoprosActivity screen = Screens.start(VoprosActivity.class);
        BottomNavigationView bar = screen.findViewById(R.id.bottom_nav_view);
        bar.setSelectedItemId(R.id.navigation_bookmark);
        assertEquals("Закладок пока нет.", ShadowToast.getTextOfLatestToast());
        // With nothing bookmarked, only a toast appears and no chooser dialog is built.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        int last = list(screen).getAdapter().getItemCount() - 1;
        try (SQLiteDatabase db = Screens.database()) {
            // The last position maps to _id last + 1; with 115 items, for example, that is _id
            // 115, far enough down that the row starts off screen.
            db.execSQL("UPDATE test4 SET bookmarked = 1 WHERE _id IN (3, ?)", new Object[]{last + 1});
        }
        // The screen is restarted so that it reads the new flags.
        screen = Screens.start(VoprosActivity.class);
        // Null here proves the last row starts off screen, so a non-null holder after the dialog
        // click shows that a scroll happened.
        assertNull(row(screen, last));
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.navigation_bookmark);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, shadowOf(dialog).getItems().length);
        // Item 1 is the second bookmark and must bring up the last row, so the dialog lists
        // bookmarks in row order.
        shadowOf(dialog).clickOnItem(1);
        assertNotNull(row(screen, last));
    }

    @Test
    public void searchHighlightsAndScrollsToTheFirstMatchOrSaysNotFound() {
        List<String[]> rows = Screens.questions();
        int target = rows.size() - 1;
        // Splitting on runs of non-letters leaves only whole words, with no punctuation or digits.
        String[] words = rows.get(target)[0].split("[^\\p{L}]+");
        String query = null;
        for (String word : words) {
            String lower = word.toLowerCase(Locale.ROOT);
            // A word longer than five letters that no earlier question contains, ignoring case,
            // makes the last row the only match.
            if (word.length() > 5 && rows.stream().limit(target).noneMatch(r -> r[0].toLowerCase(Locale.ROOT).contains(lower))) {
                // Upper-casing the query checks that search ignores case.
                query = word.toUpperCase(Locale.ROOT);
                break;
            }
        }
        assertNotNull("the last question has a word of its own", query);

        VoprosActivity screen = Screens.start(VoprosActivity.class);
        // The target row must start off screen so that its later presence shows the search
        // scrolled to it.
        assertNull(row(screen, target));
        SearchView search = screen.findViewById(R.id.searchView);
        search.setQuery(query, true);
        RecyclerView.ViewHolder found = row(screen, target);
        assertNotNull(found);
        BackgroundColorSpan[] marks = highlights(found);
        assertTrue(marks.length > 0);
        Spanned text = (Spanned) ((TextView) found.itemView.findViewById(R.id.tvAnimalName)).getText();
        // The first span must cover exactly the query text, ignoring case.
        assertTrue(query.equalsIgnoreCase(text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString()));

        // A query with no match toasts and clears the highlights left on the previously matched
        // row.
        search.setQuery("zzz", true);
        assertEquals("Не найдено", ShadowToast.getTextOfLatestToast());
        assertEquals(0, highlights(row(screen, target)).length);
    }
}
