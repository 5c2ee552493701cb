/*
 * Sets the span size of each grid item from the section adapter's header flags. The span count is
 * read from the layout manager at each call, so later changes to it are picked up.
 */
package app.media.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.SectionAdapter;

import java.util.Objects;

/**
 * Header rows span the full width; every other item takes a single span.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public SectionAdapter adapter;

    public GridLayoutManager layoutManager;

    public GridSpanSizeLookup(SectionAdapter adapter, GridLayoutManager layoutManager) {
        super();
        // Null arguments fail here, at construction, rather than later during layout.
        this.adapter = Objects.requireNonNull(adapter);
        this.layoutManager = Objects.requireNonNull(layoutManager);
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
    }
}
