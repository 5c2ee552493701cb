/*
 * Shows circles as avatar-and-name cells followed by one extra cell that opens more circles. The
 * item count is the base list plus one, the view type marks the last position as that extra cell,
 * and binding either attaches the more listener or fills a circle cell. Listeners are read at bind
 * time, so set them before the list binds.
 */
package app.community.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.muxer.ImageLoader;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import java.util.Objects;

import adapter.BaseListAdapter;
import adapter.ItemClickListener;
import adapter.ItemViewHolder;

public class CircleAdapter extends BaseListAdapter<Circle> {


    /**
     * View type of the trailing cell; any other type returned by the base class gets the circle
     * layout.
     */
    public static final int VIEW_TYPE_MORE = 2;


    public ItemClickListener<Circle> itemClickListener;
    public View.OnClickListener moreClickListener;

    public CircleAdapter() {
    }

    public CircleAdapter(int ignored) {
    }


    @Override
    public View createView(int viewType, Context context, ViewGroup parent) {

        if(viewType == VIEW_TYPE_MORE){
           return LayoutInflater.from(context).inflate(R.layout.view_circle_more_item, parent, false);
        }

        return LayoutInflater.from(context).inflate(R.layout.view_circle_recommend_item, parent, false);
    }


    @Override
    public int getItemCount() {
        // One slot more than the base list holds, for the trailing cell: three circles give a
        // count of four, and an empty list still gives one.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the extra cell; with three circles that is position 3, so
        // getItem is never asked for an index past the base list.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_MORE;
        }

        return super.getItemViewType(position);
    }

    @Override
    public boolean areContentsSame(Circle oldItem, Circle newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(Circle oldItem, Circle newItem) {
        // Identity is by id alone, while areContentsSame compares whole objects with equals.
        return oldItem.getId() == newItem.getId();
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {

        if (getItemViewType(position) == VIEW_TYPE_MORE) {
            if (moreClickListener != null) {
                viewHolder.itemView.setOnClickListener(moreClickListener);
            }

            return;
        } else {
            Circle item = getItem(position);
            ImageView ivAvatar = viewHolder.getView(R.id.iv_avatar);
            TextView tvName = viewHolder.getView(R.id.tv_name);
            TextView tvNew = viewHolder.getView(R.id.tv_new);

            ImageLoader.loadImage(ivAvatar, item.getAvatar(), R.drawable.ic_circle_avatar_default);
            tvName.setText(item.getName());

            int newCount = item.getDynamicMsgCnt();
            if (newCount > 0) {
                // Counts above 99 collapse to a fixed label: 150 shows 99+, 7 shows 7; a zero or
                // negative count hides the badge and clears the avatar's selected state.
                String count = newCount > 99 ? "99+" : String.valueOf(newCount);
                tvNew.setVisibility(View.VISIBLE);
                tvNew.setText(count);
                ivAvatar.setSelected(true);
            } else {
                tvNew.setVisibility(View.GONE);
                ivAvatar.setSelected(false);
            }

            // Only the avatar and the name take the click, not the whole cell; with no listener
            // set, nothing is attached here.
            if (itemClickListener != null) {
                ivAvatar.setOnClickListener(v -> itemClickListener.onItemClick(v, item));
                tvName.setOnClickListener(v -> itemClickListener.onItemClick(v, item));
            }
        }

    }

    public void setOnClickItemListener(ItemClickListener<Circle> onClickItemListener) {
        itemClickListener = onClickItemListener;
    }

    public void setOnMoreClickListener(View.OnClickListener onClickMoreCircleListener) {
        moreClickListener = onClickMoreCircleListener;
    }
}
