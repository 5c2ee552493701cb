/*
 * State-list drawable that shows the same drawable in every state. It tints it with the given
 * color through an SRC_ATOP color filter while selected, and clears the filter otherwise.
 */
package app.ui.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectedColorStateDrawable extends StateListDrawable {
    public int tintColor;

    public SelectedColorStateDrawable(Drawable drawable, int tintColor) {
        super();
        this.tintColor = tintColor;
        addState(new int[]{android.R.attr.state_selected}, drawable);
        // An empty state set matches any state, so the drawable still shows when not selected.
        addState(new int[]{}, drawable);
    }

    @Override
    public boolean isStateful() {
        // Returning true makes state changes reach onStateChange.
        return true;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean checked = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_selected) {
                checked = true;
            }
        }

        if (checked) {
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        // The filter is set before the super call, which does the state-list switching.
        return super.onStateChange(stateSet);
    }

}
