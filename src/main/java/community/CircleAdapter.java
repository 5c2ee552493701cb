/*
 * Shows a list of circles followed by one extra trailing cell for opening more content. The
 * adapter reports one item more than the underlying list, and the last position gets the "more"
 * view type, which inflates its own layout and binds only a click listener. Every other position
 * binds a circle's avatar, name and unread badge, and forwards taps on the avatar or name to the
 * item click listener. Diffing treats circles as the same item when their ids match, and as
 * unchanged when they are equal.
 */
package community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import java.util.Objects;

import app.media3.ImageLoader;
import app.ui.recycler.BaseListAdapter;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

public class CircleAdapter extends BaseListAdapter<Circle> {

    /**
     * Type of the final cell only; every other position uses the type the base adapter reports.
     */
    public static final int VIEW_TYPE_MORE = 2;
    public ItemClickListener<Circle> itemClickListener;
    public View.OnClickListener moreClickListener;

    @Override
    public View createView(int viewType, Context context, ViewGroup parent) {
        if (viewType == VIEW_TYPE_MORE) {
            return LayoutInflater.from(context).inflate(R.layout.view_circle_more_item, parent, false);
        }
        return LayoutInflater.from(context).inflate(R.layout.view_circle_recommend_item, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        // Counts the extra cell, so with an empty list position 0 is the "more" cell.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_MORE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Returns before getItem, since the last position has no circle behind it in the list.
        if (getItemViewType(position) == VIEW_TYPE_MORE) {
            if (moreClickListener != null) {
                holder.itemView.setOnClickListener(moreClickListener);
            }
            return;
        }

        final Circle item = getItem(position);
        final ImageView ivAvatar = (ImageView) holder.findView(R.id.iv_avatar);
        final TextView tvName = (TextView) holder.findView(R.id.tv_name);
        final TextView tvNew = (TextView) holder.findView(R.id.tv_new);
        ImageLoader.displayFadeCenterCrop(ivAvatar, item.getAvatar(), R.drawable.ic_circle_avatar_default);
        tvName.setText(item.getName());
        int dynamicMsgCnt = item.getDynamicMsgCnt();
        if (dynamicMsgCnt > 0) {
            // Caps the badge text: 7 shows "7", 150 shows "99+".
            String countText = dynamicMsgCnt > 99 ? "99+" : String.valueOf(dynamicMsgCnt);
            tvNew.setVisibility(View.VISIBLE);
            tvNew.setText(countText);
            // The avatar's selected state mirrors whether the badge is shown.
            ivAvatar.setSelected(true);
        } else {
            tvNew.setVisibility(View.GONE);
            ivAvatar.setSelected(false);
        }
        // Listeners are attached at bind time, so a listener set later reaches only rows bound
        // after it.
        if (itemClickListener != null) {
            ivAvatar.setOnClickListener(view -> onAvatarClick(item, view));
            tvName.setOnClickListener(view -> onNameClick(item, view));
        }
    }

    private void onAvatarClick(Circle item, View v) {
        itemClickListener.onItemClick(v, item);
    }

    private void onNameClick(Circle item, View v) {
        itemClickListener.onItemClick(v, item);
    }

    @Override
    public int getItemCount() {
        // The extra one is the trailing "more" cell.
        return super.getItemCount() + 1;
    }

    @Override
    public boolean areContentsTheSame(Circle oldItem, Circle newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Circle oldItem, Circle newItem) {
        return oldItem.getId() == newItem.getId();
    }

    public void setItemClickListener(ItemClickListener<Circle> onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }

    public void setMoreClickListener(View.OnClickListener onClickMoreListener) {
        this.moreClickListener = onClickMoreListener;
    }
}
