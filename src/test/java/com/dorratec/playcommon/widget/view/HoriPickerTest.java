/*
 * Steps a three-value horizontal picker and checks that it clamps at its last value, reports only
 * real changes, and resets to the first value.
 */
package com.dorratec.playcommon.widget.view;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The horizontal picker moves one value at a time and stops at its ends. */
@RunWith(RobolectricTestRunner.class)
public class HoriPickerTest {

    @Test
    public void movingStopsAtTheEndsAndReportsEachStep() {
        HoriPicker picker = new HoriPicker(RuntimeEnvironment.getApplication());
        picker.setValues(new CharSequence[]{"1s", "2s", "5s"});
        List<Integer> selected = new ArrayList<>();
        picker.setOnItemSelectedListener(selected::add);
        picker.moveSelection(1);
        // From index 1, a move of 5 stops at index 2. The next move of 1 finds the picker already
        // at the end, so only two selections are reported.
        picker.moveSelection(5);
        picker.moveSelection(1);
        assertEquals("5s", picker.getSeletedValue());
        assertEquals(2, selected.size());
        picker.reset();
        assertEquals(0, picker.getSelectedItem());
    }
}
