/*
 * Long-click listener that holds the adapter, item and position captured at bind time and forwards
 * them to LoadMoreAdapter.dispatchLongClick, always consuming the event.
 */
package app.recycler;

import android.view.View;

public final class LongClickWrapper implements View.OnLongClickListener {

    public final LoadMoreAdapter adapter;
    public final Object item;
    public final int position;

    public LongClickWrapper(LoadMoreAdapter adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        LoadMoreAdapter.dispatchLongClick(adapter, item, position, v);
        return true;
    }

}
