/*
 * Flattens groups of child items into one RecyclerView position list, where each group contributes
 * a header position followed by one position per child. rebuildIndex asks getGroupCount and
 * getChildCount, counts the positions and fills four parallel arrays. These arrays map each
 * position to its group, its child index and its header or footer flags. The index is rebuilt on
 * attach to a RecyclerView and when notifyDataSetChanged reaches the observer registered in the
 * constructor. It is also rebuilt lazily when an array is still null. View types and binding both
 * read these arrays, so the arrays must match the current data.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SectionedRecyclerAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel arrays indexed by adapter position, all sized itemCount and null until the first
     * rebuild.
     */
    public int[] groupIndexes = null;
    public int[] childIndexes = null;
    public boolean[] headerFlags = null;
    public boolean[] footerFlags = null;
    /**
     * Cached total from the last rebuild; getItemCount returns 0 until rebuildIndex has run.
     */
    public int itemCount = 0;

    /**
     * @return the number of groups
     */
    public abstract int getGroupCount();

    /**
     * @param groupIndex the index of the queried group
     * @return the number of child items inside the group
     */
    public abstract int getChildCount(int groupIndex);

    public abstract boolean isGroupExpandable(int groupIndex);

    public abstract H createHeaderViewHolder(ViewGroup viewGroup, int viewType);

    public abstract VH createChildViewHolder(ViewGroup viewGroup, int viewType);

    public abstract F createFooterViewHolder(final ViewGroup viewGroup, final int sectionIndex);

    public abstract void bindHeaderViewHolder(H itemViewHolder, final int sectionIndex, List<Object> position);

    public abstract void bindChildViewHolder(VH itemViewHolder, final int sectionIndex, final int childIndex, List<Object> position);

    public abstract void bindFooterViewHolder(F itemViewHolder, final int sectionIndex, List<Object> position);

    public static final int TYPE_HEADER = -1;

    public static final int TYPE_FOOTER = -2;

    public static final int TYPE_CHILD = -3;

    public int getHeaderType(int groupIndex) {
        return TYPE_HEADER;
    }

    public int getFooterType(int groupIndex) {
        return TYPE_FOOTER;
    }

    public int getChildType(int groupIndex, int itemIndex) {
        return TYPE_CHILD;
    }

    /**
     * A subclass that returns other header or footer types must override these checks too;
     * otherwise onCreateViewHolder routes those types to createChildViewHolder.
     */
    public boolean isHeaderViewType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    public boolean isFooterViewType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

    @Override
    public int getItemViewType(int position) {
        if (groupIndexes == null) {
            rebuildIndex();
        }

        // The arrays come from the last rebuild, so a position at or beyond itemCount throws
        // ArrayIndexOutOfBoundsException.
        final int sectionIndex = groupIndexes[position];
        final int childIndex = childIndexes[position];
        if (isHeader(position)) {
            return getHeaderType(sectionIndex);
        } else if (isFooter(position)) {
            return getFooterType(sectionIndex);
        } else {
            return getChildType(sectionIndex, childIndex);
        }
    }

    public boolean isHeader(final int position) {
        if (headerFlags == null) {
            rebuildIndex();
        }

        return headerFlags[position];
    }

    public boolean isFooter(final int position) {
        if (footerFlags == null) {
            rebuildIndex();
        }

        return footerFlags[position];
    }

    public int getChildIndex(final int position) {
        return childIndexes[position];
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (isHeaderViewType(viewType)) {
            return createHeaderViewHolder(parent, viewType);
        } else if (isFooterViewType(viewType)) {
            return createFooterViewHolder(parent, viewType);
        } else {
            return createChildViewHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // binding is done in onBindViewHolder(RecyclerView.ViewHolder, int, List<Object>)
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The super call only reaches the empty two-argument onBindViewHolder; dispatch happens
        // below by the position's flags.
        super.onBindViewHolder(holder, position, payloads);
        final int groupIndex = groupIndexes[position];
        final int childIndex = childIndexes[position];
        if (isHeader(position)) {
            bindHeaderViewHolder((H) holder, groupIndex, payloads);
        } else if (isFooter(position)) {
            bindFooterViewHolder((F) holder, groupIndex, payloads);
        } else {
            bindChildViewHolder((VH) holder, groupIndex, childIndex, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuildIndex();
    }

    public SectionedRecyclerAdapter() {
        // Only onChanged is overridden, so only notifyDataSetChanged rebuilds the index. Range
        // notifications such as notifyItemInserted leave the arrays and itemCount as they were.
        registerAdapterDataObserver(new DataChangeObserver());
    }

    public class DataChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            rebuildIndex();
        }
    }

    public final void rebuildIndex() {
        // Counting first sizes the arrays exactly before fillIndex writes one entry per position.
        itemCount = countItems();
        allocateArrays(itemCount);
        fillIndex();
    }

    public final void allocateArrays(final int countOfItems) {
        groupIndexes = new int[countOfItems];
        childIndexes = new int[countOfItems];
        headerFlags = new boolean[countOfItems];
        footerFlags = new boolean[countOfItems];
    }

    public final int countItems() {
        int countOfItems = 0;
        final int numberOfGroups = getGroupCount();
        for (int i = 0; i < numberOfGroups; ++i) {
            // One position for the header plus one per child. Example: groups with 2 and 0
            // children give 3 + 1 = 4 positions.
            countOfItems += 1 + getChildCount(i);
        }
        return countOfItems;
    }

    public final void fillIndex() {
        int position = 0;
        final int numberOfGroups = getGroupCount();
        for (int i = 0; i < numberOfGroups; ++i) {
            // Header entries use child index 0. With groups of 2 and 0 children, the positions are
            // 0 header of group 0, 1 and 2 children 0 and 1 of group 0, and 3 header of group 1.
            setIndexEntry(position, true, false, i, 0);
            position++;
            // getChildCount is asked again on each pass and must return what countItems saw, or
            // positions run past the arrays.
            for (int j = 0; j < getChildCount(i); j++) {
                setIndexEntry(position, false, false, i, j);
                position++;
            }
        }
    }

    public final void setIndexEntry(final int indexInIndex, final boolean isHeader,
                                    final boolean isFooter, final int groupIndex, final int childIndex) {
        headerFlags[indexInIndex] = isHeader;
        footerFlags[indexInIndex] = isFooter;
        groupIndexes[indexInIndex] = groupIndex;
        childIndexes[indexInIndex] = childIndex;
    }
}
