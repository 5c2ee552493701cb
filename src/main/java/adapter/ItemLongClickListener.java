/*
 * Long-press handler for one adapter row that forwards the view and its bound item to
 * LoadMoreAdapter.dispatchLongClick and consumes the event.
 */
package adapter;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final LoadMoreAdapter adapter;
    public final Object item;

    public ItemLongClickListener(LoadMoreAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        LoadMoreAdapter.dispatchLongClick(adapter, item, view);
        return true;
    }
}
