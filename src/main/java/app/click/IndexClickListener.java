package app.click;

import android.view.View;

/**
 * Listener pattern with index support.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int sourceId;

    public IndexClickListener(ItemClickCallback listener, int id) {
        callback = listener;
        sourceId = id;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }

    /**
     * Item click callback interface with id.
     */
    public interface ItemClickCallback {
        /**
         * Invoked when the item is clicked.
         *
         * @param id   The source id.
         * @param view The actual view.
         */
        void onItemClick(int id, View view);
    }
}
