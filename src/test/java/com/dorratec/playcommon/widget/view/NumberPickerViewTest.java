/*
 * Tests the number wheel. Scrolling informs the value-changed listener of the old and new values.
 * Replacing the displayed texts resets the range and keeps a value that still fits.
 */
package com.dorratec.playcommon.widget.view;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Values, shown texts and the change listener of the number wheel. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerViewTest {

    @Test
    public void rollingBackTellsTheListenerUnderItsOwnName() {
        NumberPickerView picker = new NumberPickerView(RuntimeEnvironment.getApplication());
        picker.setMinValue(0);
        picker.setMaxValue(59);
        List<int[]> changes = new ArrayList<>();
        // A screen that implements the onValueChanged name still hears the change.
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPickerView p, int oldVal, int newVal) {
                changes.add(new int[]{oldVal, newVal});
            }
        });
        // Moves from 0 to 1, so the listener must fire once, with 0 as the old value and 1 as the
        // new.
        picker.scrollToValue(0, 1);
        assertEquals(1, picker.getValue());
        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);
        assertEquals(1, changes.get(0)[1]);
    }

    @Test
    public void newDisplayedValuesSetTheRangeAndKeepAFittingValue() {
        NumberPickerView picker = new NumberPickerView(RuntimeEnvironment.getApplication());
        picker.setDisplayedValues(new String[]{"1s", "5s", "10s"}, false);
        picker.setPickedIndexRelativeToRaw(2);
        // Index 2 is the text 10s, and the assertion expects a real value of 10 from it.
        assertEquals(10, picker.getRealValue());
        picker.setDisplayedValues(new String[]{"1s", "2s"}, true);
        // Two texts leave only indexes 0 and 1, so the previous index 2 no longer fits. The
        // assertion expects 1, the last index, shown as 2s.
        assertEquals(1, picker.getValue());
        assertEquals("2s", picker.getContentByValue(picker.getValue()));
    }
}
