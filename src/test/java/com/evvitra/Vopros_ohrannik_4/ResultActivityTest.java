/*
 * Checks the results screen. The score must show as "N из 10", and one button must forward the
 * transcript to the answers screen while two others start a new test and the question list. The
 * pictures must change between scores 8 and 9.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Builds the intent with StartActivity's extra keys, the keys under which ResultActivity reads
     * score and transcript.
     */
    private static ResultActivity results(int score, ArrayList<String> transcript) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        intent.putExtra(StartActivity.EXTRA_USER_SCORE, score);
        intent.putStringArrayListExtra(StartActivity.EXTRA_RESULT_LIST, transcript);
        return Screens.start(ResultActivity.class, intent);
    }

    @Test
    public void showsTheScoreAndLeadsToAnswersNewTestAndQuestions() {
        ArrayList<String> transcript = new ArrayList<>(List.of("Вопрос 1\n ВАШ ОТВЕТ: 2"));
        ResultActivity screen = results(7, transcript);
        assertEquals("7 из 10", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());

        screen.findViewById(R.id.button4).performClick();
        // The whole answers intent is kept, not just its class name, so its extras can be checked.
        Intent answers = Screens.next(screen);
        assertEquals(".OtvetActivity", answers.getComponent().getShortClassName());
        // The transcript must reach the answers screen unchanged, under OtvetActivity's own key.
        assertEquals(transcript, answers.getStringArrayListExtra(OtvetActivity.EXTRA_RESULT_LIST));
        screen.findViewById(R.id.button5).performClick();
        assertEquals(".StartActivity", Screens.nextScreen(screen));
        screen.findViewById(R.id.button6).performClick();
        assertEquals(".VoprosActivity", Screens.nextScreen(screen));
    }

    @Test
    public void eightOrLessShowsTheLowImageAndNineTheHighOne() {
        // 8 and 9 sit on either side of the boundary: 8 shows only imageView2, and 9 shows only
        // imageView3. The transcripts are empty because only the pictures are checked.
        ResultActivity eight = results(8, new ArrayList<>());
        assertEquals(View.VISIBLE, eight.findViewById(R.id.imageView2).getVisibility());
        assertEquals(View.GONE, eight.findViewById(R.id.imageView3).getVisibility());
        ResultActivity nine = results(9, new ArrayList<>());
        assertEquals(View.GONE, nine.findViewById(R.id.imageView2).getVisibility());
        assertEquals(View.VISIBLE, nine.findViewById(R.id.imageView3).getVisibility());
    }
}
