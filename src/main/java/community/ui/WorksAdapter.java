/*
 * Supplies rows for a load-more list of Works: each row is a new WorksItemView filled with the
 * item at its position through setWorks. Entries with equal ids count as the same item, and equals
 * decides whether that item's contents changed.
 */
package community.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.community.community.widget.works.WorksItemView;
import com.dorratec.community.data.database.model.Works;

import java.util.Objects;

import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

public class WorksAdapter extends LoadMoreAdapter<Works>
{
    public WorksAdapter() {
    }
    
    /**
     * The int argument is ignored; this builds the same adapter as the no-argument constructor.
     */
    public WorksAdapter(final int unused) {
    }
    
    @Override
    public View createItemView(final int viewType, final Context context, final ViewGroup parent) {
        return new WorksItemView(context);
    }
    
    @Override
    public boolean areContentsSame(final Works oldItem, final Works newItem) {
        return Objects.equals(oldItem, newItem);
    }
    
    @Override
    public boolean areItemsSame(final Works oldItem, final Works newItem) {
        return oldItem.getId() == newItem.getId();
    }
    
    @Override
    public void bindItemView(final ItemViewHolder itemViewHolder, final int position) {
        final Works works = this.getItem(position);
        ((WorksItemView)itemViewHolder.itemView).setWorks(works);
    }
}
