package com.dorratec.editor.template.add;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The slot strip's layout manager: while scrolling is disabled the strip cannot be scrolled in
 * its orientation, by drags or by code.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
