/*
 * Adapter for a theme's row of works that binds each item into a WorksThemeView. When the total
 * works count exceeds SHOW_ALL_THRESHOLD and showBottom is on, it appends one extra cell that
 * shows the count and opens the theme detail. The count, view-type and bind methods apply the same
 * condition, so the extra cell is always the last position.
 */
package app.community.theme;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.works.WorksThemeView;
import com.dorratec.community.data.database.model.Works;

import adapter.BaseRecyclerAdapter;

import adapter.ItemClickListener;

public class ThemeWorksAdapter extends BaseRecyclerAdapter<Works> {

    public static final int SHOW_ALL_THRESHOLD = 5;//数目超过此数，最后显示“显示全部”
    public int worksCount;
    public WorksThemeView.Type type;

    public static final int VIEW_TYPE_ALL = 1;

    public ItemClickListener<Works> itemClickListener;
    public ItemClickListener<Works> userClickListener;
    public View.OnClickListener themeDetailListener;
    public boolean showBottom = true;

    @Override
    public int getItemCount() {
        // For example, worksCount 8 with 5 loaded items gives 6 rows. worksCount 5 gives only the
        // loaded items, because the test is strictly greater than 5.
        if (worksCount > SHOW_ALL_THRESHOLD && showBottom) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (worksCount > SHOW_ALL_THRESHOLD && position == getItemCount() - 1 && showBottom) {
            return VIEW_TYPE_ALL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        // The extra cell shows worksCount formatted into the comm_show_all string and forwards
        // taps to themeDetailListener when one is set.
        if (getItemViewType(position) == VIEW_TYPE_ALL) {
            ((TextView) holder.findView(R.id.theme_all_count)).setText(ResourceUtils.formatString(holder.itemView, R.string.comm_show_all, worksCount));
            if (themeDetailListener != null) holder.itemView.setOnClickListener(themeDetailListener);
        } else {
            Works works = getItem(position);

            WorksThemeView thisview = (WorksThemeView) holder.itemView;
            thisview.setWorks(works);
            // Listeners are attached only if they are already set at bind time, and they receive
            // the holder's itemView rather than the clicked view.
            if (itemClickListener != null)
                thisview.setOnClickListener((v) -> onItemClick(holder, works, v));
            if (userClickListener != null)
                thisview.setOnClickUserListener((v) -> onUserClick(holder, works, v));
        }

    }

    private void onItemClick(BaseRecyclerAdapter.BaseViewHolder vh, Works data, View v) {
        itemClickListener.onItemClick(vh.itemView, data);
    }

    private void onUserClick(BaseRecyclerAdapter.BaseViewHolder vh, Works data, View v) {
        userClickListener.onItemClick(vh.itemView, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The extra cell comes from a layout resource, while works rows use -1 here and are built
        // in code by createView.
        return viewType == VIEW_TYPE_ALL ? R.layout.view_theme_all : -1;
    }

    @Override
    public View createView(int viewType, Context context) {
        // type is read when a row view is created, so setType must be called before rows are
        // created to take effect.
        return viewType == VIEW_TYPE_ALL ? null : new WorksThemeView(context, type);
    }

    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
        // Everything is rebound because a count change can add or remove the extra cell.
        notifyDataSetChanged();
    }

    /**
     * 是否显示最后的“显示全部”
     */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    public void setItemClickListener(ItemClickListener<Works> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUserClickListener(ItemClickListener<Works> userClickListener) {
        this.userClickListener = userClickListener;
    }

    public void setThemeDetailListener(View.OnClickListener themeDetailListener) {
        this.themeDetailListener = themeDetailListener;
    }

    public void setType(WorksThemeView.Type type) {
        this.type = type;
    }


}
