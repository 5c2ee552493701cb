/*
 * Sizes grid cells for a sectioned list: a position the adapter reports as a header spans every
 * column, and any other position takes one column.
 */
package app.media.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.SectionedRecyclerAdapter;

import java.util.Objects;

/**
 * A {@link GridLayoutManager.SpanSizeLookup} that lets header items of a {@link SectionedRecyclerAdapter}
 * take the whole row.
 */
public class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public SectionedRecyclerAdapter adapter;
    public GridLayoutManager layoutManager;

    public AdapterSpanSizeLookup(SectionedRecyclerAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = Objects.requireNonNull(adapter);
        this.layoutManager = Objects.requireNonNull(layoutManager);
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isHeader(position)) {
            // The span count is read on each call, so headers stay full width after the column
            // count changes.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
