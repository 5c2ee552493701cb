/*
 * Checks ViewBindings2.setVerticalMargins: the given top value in dp replaces the top margin,
 * while a null bottom leaves the layout's bottom margin as it was.
 */
package app.binding.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.dorratec.common.util.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindings2Test {

    @Test
    public void anUnboundMarginKeepsTheLayoutsMargin() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(10, 10);
        lp.topMargin = 7;
        lp.bottomMargin = 24;
        view.setLayoutParams(lp);

        // Example: the top margin of 7 becomes DensityUtil.dp2px(10) pixels, and the bottom margin
        // stays 24.
        ViewBindings2.setVerticalMargins(view, 10, null);

        assertEquals(DensityUtil.dp2px(10), lp.topMargin);
        assertEquals(24, lp.bottomMargin);
    }
}
