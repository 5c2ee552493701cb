/*
 * Lays out a RotatableTextView inside a FrameLayout, records its size, sets direction 0, lays it
 * out again, and expects the width and height to have swapped.
 */
package app.rotatedtext;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rotated text: turning a laid-out label by a quarter swaps its width and height. */
@RunWith(RobolectricTestRunner.class)
public class RotatableTextViewTest {

    @Test
    public void aQuarterTurnAfterLayoutSwapsTheSize() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        RotatableTextView label = new RotatableTextView(context);
        label.setText("A label much wider than it is tall");
        parent.addView(label);
        // AT_MOST 2000 lets the label take its natural size up to 2000 pixels in both passes, so
        // no clamping hides the swap.
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
        parent.measure(spec, spec);
        parent.layout(0, 0, 2000, 2000);
        int width = label.getWidth();
        int height = label.getHeight();

        // The new size is read only after a fresh measure and layout.
        label.setDirection(0);
        parent.measure(spec, spec);
        parent.layout(0, 0, 2000, 2000);

        assertEquals(height, label.getWidth());
        assertEquals(width, label.getHeight());
    }
}
