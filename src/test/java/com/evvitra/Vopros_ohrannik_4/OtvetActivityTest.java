/*
 * Checks that the answers screen shows each transcript string from its intent as one row, in order
 * and unchanged.
 */
package com.evvitra.Vopros_ohrannik_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtvetActivityTest {

    @Test
    public void showsTheTranscriptAsAList() {
        ArrayList<String> transcript = new ArrayList<>(List.of("Первый\n ВАШ ОТВЕТ: 1", "Второй\n ВАШ ОТВЕТ: 3"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtvetActivity.class)
                .putStringArrayListExtra(OtvetActivity.EXTRA_RESULT_LIST, transcript);
        OtvetActivity screen = Screens.start(OtvetActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.rvAnimals);
        // Two strings in give two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // this relies on setup having laid out both rows.
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvAnimalName);
            assertEquals(transcript.get(i), row.getText().toString());
        }
    }
}
