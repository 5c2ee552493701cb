/*
 * List adapter that binds each Works into a WorksThemeView and forwards item and author taps to
 * optional listeners. For the base list adapter's item comparison, items are matched by id and
 * their contents by Works.equals.
 */
package app.community.theme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.community.community.widget.works.WorksThemeView;
import com.dorratec.community.data.database.model.Works;

import java.util.Objects;

import app.ui.recycler.BaseListAdapter2;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

public class WorksListAdapter extends BaseListAdapter2<Works> {

    public ItemClickListener<Works> itemClickListener;
    public ItemClickListener<Works> userClickListener;
    public WorksThemeView.Type type;

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        Works works = getItem(position);
        WorksThemeView thisview = (WorksThemeView) holder.itemView;
        thisview.setWorks(works);

        // Listeners are attached only if they are set before binding, and they receive the
        // holder's itemView rather than the clicked view.
        if (itemClickListener != null)
            thisview.setOnClickListener(v -> onItemClick(holder, works, v));
        if (userClickListener != null)
            thisview.setOnClickUserListener(v -> onUserClick(holder, works, v));
    }

    private void onItemClick(BaseViewHolder vh, Works data, View v) {
        itemClickListener.onItemClick(vh.itemView, data);
    }

    private void onUserClick(BaseViewHolder vh, Works data, View v) {
        userClickListener.onItemClick(vh.itemView, data);
    }

    @Override
    public boolean areContentsTheSame(Works oldItem, Works newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Works oldItem, Works newItem) {
        // Two Works with the same id count as the same item even if other fields differ;
        // areContentsTheSame then compares the rest.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public View createItemView(int viewType, Context ctx, ViewGroup parent) {
        // Every row uses the same view class, and type is read here, so setType should come before
        // view creation.
        return new WorksThemeView(ctx, type);
    }

    @Override
    public void setItemClickListener(ItemClickListener<Works> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUserClickListener(ItemClickListener<Works> userClickListener) {
        this.userClickListener = userClickListener;
    }

    public void setType(WorksThemeView.Type type) {
        this.type = type;
    }
}
