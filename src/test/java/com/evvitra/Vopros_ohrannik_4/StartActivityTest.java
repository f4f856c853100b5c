/*
 * Drives the graded test screen through Robolectric. Each shown question is answered by looking
 * its text up in the question rows and pressing either the correct button or a deliberately wrong
 * one. The first test checks that ten questions come from three row ranges without repeats, and
 * that the results intent carries the score and a transcript with one entry per question. The
 * other tests shrink or empty the question table before the screen starts, and check that the
 * screen ends early or closes with a toast.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final int[] BUTTONS = {R.id.button, R.id.button2, R.id.button3};

    /** Answers one question (right or wrong) and returns the question's row index. */
    private static int answer(StartActivity test, List<String[]> rows, boolean right) {
        // The shown question text is matched back to its row, whose second field holds the correct
        // button number, 1 to 3.
        int row = Screens.indexOf(rows, ((TextView) test.findViewById(R.id.textView1)).getText());
        int correct = Integer.parseInt(rows.get(row)[1]);
        // A wrong pick rotates the correct number: 1 gives 2, 2 gives 3 and 3 gives 1, so it never
        // equals the correct one.
        int chosen = right ? correct : correct % 3 + 1;
        test.findViewById(BUTTONS[chosen - 1]).performClick();
        return row;
    }

    @Test
    public void tenGradedAnswersFromTheirRangesGoToTheResults() {
        List<String[]> rows = Screens.questions();
        StartActivity test = Screens.start(StartActivity.class);
        List<Integer> asked = new ArrayList<>();
        for (int n = 1; n <= 10; n++) {
            // Only question 4 is answered wrong, which makes the expected score 9 and transcript
            // entry 3 the one that shows the correct answer.
            asked.add(answer(test, rows, n != 4));
        }
        for (int n = 1; n <= 10; n++) {
            int row = asked.get(n - 1);
            // Questions 1–3 must come from rows 0–30, questions 4–5 from rows 32–73 and questions
            // 6–10 from rows 75–114; for n = 4 both ternaries take the middle branch.
            int from = n <= 3 ? 0 : n <= 5 ? 32 : 75;
            int to = n <= 3 ? 30 : n <= 5 ? 73 : 114;
            assertTrue("question " + n + " from row " + row, row >= from && row <= to);
        }
        assertEquals(10, asked.stream().distinct().count());

        Intent results = Screens.next(test);
        assertEquals(".ResultActivity", results.getComponent().getShortClassName());
        assertEquals(9, results.getIntExtra(StartActivity.EXTRA_USER_SCORE, -1));
        ArrayList<String> transcript = results.getStringArrayListExtra(StartActivity.EXTRA_RESULT_LIST);
        assertEquals(10, transcript.size());
        assertTrue(transcript.get(0).startsWith(rows.get(asked.get(0))[0]));
        assertTrue(transcript.get(0).contains("ВЫ ОТВЕТИЛИ ПРАВИЛЬНО"));
        assertTrue(transcript.get(3).contains("ПРАВИЛЬНЫЙ ОТВЕТ: " + rows.get(asked.get(3))[1]));
    }

    @Test
    public void aTableTooShortForTheRangesEndsTheTestEarly() {
        // The table is changed and closed before the screen starts, so the screen reads the
        // shortened data.
        try (SQLiteDatabase db = Screens.database()) {
            // Deleting the rows with _id above 40 leaves too few rows for the later ranges, so
            // only five answers are given before the screen stops.
            db.delete("test4", "_id > ?", new String[]{"40"});
        }
        List<String[]> rows = Screens.questions();
        StartActivity test = Screens.start(StartActivity.class);
        for (int n = 1; n <= 5; n++) {
            answer(test, rows, true);
        }
        assertEquals("Недостаточно вопросов в базе данных для заданной логики диапазонов!",
                ShadowToast.getTextOfLatestToast());
        Intent results = Screens.next(test);
        assertNotNull(results);
        // Both the score and the transcript stop at five, so the early end still passes on the
        // answers given so far.
        assertEquals(5, results.getIntExtra(StartActivity.EXTRA_USER_SCORE, -1));
        assertEquals(5, results.getStringArrayListExtra(StartActivity.EXTRA_RESULT_LIST).size());
    }

    @Test
    public void anEmptyTableToastsAndCloses() {
        try (SQLiteDatabase db = Screens.database()) {
            db.delete("test4", null, null);
        }
        // With no rows at all, the screen toasts and finishes during start, before any question is
        // shown.
        StartActivity test = Screens.start(StartActivity.class);
        assertEquals("База данных вопросов пуста!", ShadowToast.getTextOfLatestToast());
        assertTrue(test.isFinishing());
    }
}
