/*
 * Binds a fixed list position to a click callback. Raw clicks go through
 * ThrottledClick.dispatchClick, and the throttled click forwards the stored position and view to
 * the callback.
 */
package app.ui.click;

import android.view.View;

import app.view.input.ThrottledClick;
import app.view.input.ThrottledClickListener;

/**
 * 点击监听器
 *
 */

public final class ItemClickListener implements ThrottledClickListener {

    public interface OnItemClick {
        /**
         * 点击
         */
        void onItemClick(int position, View view);
    }

    public final OnItemClick callback;
    public final int position;


    /**
     * The position is fixed at construction, so a view whose position changes needs a new
     * listener.
     */
    public ItemClickListener(OnItemClick onItemClick, int position) {
        this.callback = onItemClick;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View view) {
        this.callback.onItemClick(position, view);
    }

    @Override
    public void onClick(View view) {
        ThrottledClick.dispatchClick(this, view);
    }
}
