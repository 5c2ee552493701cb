package app.click;

import android.view.View;

import app.view.input.ThrottledClick;
import app.view.input.ThrottledClickListener;

/**
 * Throttled click listener that reports a source id.
 */
public final class IdClickListener implements ThrottledClickListener {
    public final IdClickCallback callback;
    public final int sourceId;

    public IdClickListener(IdClickCallback listener, int id) {
        callback = listener;
        sourceId = id;
    }

    @Override
    public void onThrottledClick(View view) {
        callback.onIdClick(sourceId, view);
    }

    /**
     * The raw click goes to ThrottledClick with this listener, not to the callback directly.
     */
    @Override
    public void onClick(View v) {
        ThrottledClick.dispatchClick(this, v);
    }

    /**
     * Item click callback interface with id.
     */
    public interface IdClickCallback {
        /**
         * Invoked when the item is clicked.
         *
         * @param id   The source id.
         * @param view The actual view.
         */
        void onIdClick(int id, View view);
    }
}
