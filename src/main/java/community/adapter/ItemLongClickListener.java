/*
 * Long-click listener fixed to one data index of a LoadMorePagedAdapter; it passes the adapter,
 * index and view to handleItemClick, whose true result consumes the long click.
 */
package community.adapter;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final LoadMorePagedAdapter adapter;
    public final int position;

    public ItemLongClickListener(LoadMorePagedAdapter loadMorePagedAdapter, int position) {
        this.adapter = loadMorePagedAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        return LoadMorePagedAdapter.handleItemClick(this.adapter, this.position, view);
    }
}
