/*
 * Item provider backed by a list held by reference, not copied, so later changes to that list show
 * up in counts and lookups.
 */
package list;

import java.util.List;

public class ListItemProvider<T> implements ItemProvider{
    /**
     * Used when no span count is passed to the constructor.
     */
    public static final int DEFAULT_SPAN_COUNT = 4;
    public List<T> items;
    public int spanCount;

    public ListItemProvider(List<T> items) {
        this(items, DEFAULT_SPAN_COUNT);
    }

    public ListItemProvider(List<T> items, int spanCount) {
        this.items = items;
        this.spanCount = spanCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes give an empty string instead of throwing; with three items,
        // getItem(3) and getItem(-1) both return "".
        if (index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index);
    }

    @Override
    public int indexOf(Object o) {
        // Uses List.indexOf, so it returns the first equal item's position, or -1 when none
        // matches.
        return items.indexOf(o);
    }
}
