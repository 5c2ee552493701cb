/*
 * Measures a flow radio group 100 wide that holds three 40 × 20 buttons, then checks where each
 * button lands after layout.
 */
package com.dorratec.playcommon.widget.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buttons flow in rows: one that no longer fits the width starts the next row. */
@RunWith(RobolectricTestRunner.class)
public class FlowRadioGroupTest {

    @Test
    public void wrapsTheButtonThatDoesNotFit() {
        Context context = RuntimeEnvironment.getApplication();
        FlowRadioGroup group = new FlowRadioGroup(context);
        for (int i = 0; i < 3; i++) {
            group.addView(new RadioButton(context), new RadioGroup.LayoutParams(40, 20));
        }
        group.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout uses the measured height, so the child positions follow what measure computed.
        group.layout(0, 0, 100, group.getMeasuredHeight());

        // Two buttons fit in one row, since 40 + 40 = 80 ≤ 100. The third would reach 120, so it
        // starts a second row at top 20, which gives a total height of 2 × 20 = 40.
        assertEquals(40, group.getMeasuredHeight());
        assertEquals(0, group.getChildAt(0).getLeft());
        assertEquals(40, group.getChildAt(1).getLeft());
        assertEquals(0, group.getChildAt(2).getLeft());
        assertEquals(20, group.getChildAt(2).getTop());
    }
}
