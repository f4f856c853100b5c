/*
 * Exercises the practice screen, where pressing an answer button only sets a verdict label and a
 * separate button moves on to another question. Each shown question is found in the question rows
 * by its text, so the expected verdict can be derived from the row's stored correct answer.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UchebActivityTest {
    private static final int[] BUTTONS = {R.id.button, R.id.button2, R.id.button3};

    /**
     * Clicks the button for answer 1 to 3 and reads the verdict label that the click updates.
     */
    private static String verdict(UchebActivity screen, int answer) {
        screen.findViewById(BUTTONS[answer - 1]).performClick();
        return ((TextView) screen.findViewById(R.id.textView8)).getText().toString();
    }

    private static int shownRow(UchebActivity screen, List<String[]> rows) {
        return Screens.indexOf(rows, ((TextView) screen.findViewById(R.id.textView1)).getText());
    }

    @Test
    public void gradesEachAnswerAndShowsAnotherQuestionOnButton8() {
        List<String[]> rows = Screens.questions();
        UchebActivity screen = Screens.start(UchebActivity.class);
        int row = shownRow(screen, rows);
        assertTrue("first question from row " + row, row >= 1 && row <= 30);
        for (int i = 0; i < 3; i++) {
            int correct = Integer.parseInt(rows.get(row)[1]);
            // All three answers are pressed on the same question, so an answer must not advance
            // the screen.
            for (int answer = 1; answer <= 3; answer++) {
                assertEquals(answer == correct ? "ПРАВИЛЬНО" : "НЕВЕРНО", verdict(screen, answer));
            }
            screen.findViewById(R.id.button8).performClick();
            // Moving on resets the verdict label to a single space.
            assertEquals(" ", ((TextView) screen.findViewById(R.id.textView8)).getText().toString());
            row = shownRow(screen, rows);
            assertTrue(row >= 0);
        }
    }
}
