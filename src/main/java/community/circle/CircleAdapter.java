/*
 * Binds a list of circles to recycler rows and appends one extra "more" row after the last circle.
 * getItemCount reports one more than the data size, and getItemViewType marks the final position
 * as VIEW_TYPE_MORE. createItemView and onBindViewHolder branch on that type: circle rows show
 * avatar, name and a new-message badge, while the "more" row only gets the more-click listener.
 * Listeners are read at bind time, so rows bound before a setter is called have no click handlers
 * until they are bound again.
 */
package community.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import image.ImageLoader;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import java.util.Objects;

import adapter.BaseDiffAdapter;
import app.adapter.OnItemClickListener;
import adapter.ViewHolder;

public class CircleAdapter extends BaseDiffAdapter<Circle> {

    public static final int VIEW_TYPE_MORE = 2;

    public OnItemClickListener<Circle> itemClickListener;
    public View.OnClickListener moreClickListener;

    /**
     * With no circles this returns 1, so the "more" row is always shown.
     */
    @Override
    public int getItemCount() {
        //加上更多 全部入口
        return super.getItemCount() + 1;
    }

    @Override
    public boolean areItemsTheSame(@NonNull Circle item1, @NonNull Circle item2) {
        // Rows count as the same item when their ids match, and their contents count as unchanged
        // when Circle.equals holds.
        return item1.getId() == item2.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Circle item1, @NonNull Circle item2) {
        return Objects.equals(item1, item2);
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        View itemView;
        if (viewType == VIEW_TYPE_MORE) {
            itemView = LayoutInflater.from(context).inflate(R.layout.view_circle_more_item, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.view_circle_recommend_item, parent, false);
        }
        return itemView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        int itemViewType = getItemViewType(i);
        if (itemViewType == VIEW_TYPE_MORE) {
            // If no more-listener has been set, the row keeps whatever click listener it already
            // had.
            if (moreClickListener != null) {
                holder.itemView.setOnClickListener(moreClickListener);
            }
        } else {
            // Only positions below the data size reach here, because the last position is always
            // the "more" row, so getItem(i) stays in range.
            Circle item = getItem(i);
            ImageView avatarView = (ImageView) holder.getView(R.id.iv_avatar);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            TextView tvNew = (TextView) holder.getView(R.id.tv_new);

            ImageLoader.load(avatarView, item.getAvatar(), R.drawable.ic_circle_avatar_default);
            nameView.setText(item.getName());
            int dynamicMsgCnt = item.getDynamicMsgCnt();
            if (dynamicMsgCnt > 0) {
                // The badge caps at two digits, so 7 shows "7" and 150 shows "99+".
                String newCnt = dynamicMsgCnt > 99 ? "99+" : String.valueOf(dynamicMsgCnt);
                tvNew.setVisibility(View.VISIBLE);
                tvNew.setText(newCnt);
                // The avatar's selected state follows whether there are new messages, so a
                // recycled row is reset in the else branch.
                avatarView.setSelected(true);
            } else {
                tvNew.setVisibility(View.GONE);
                avatarView.setSelected(false);
            }

            // The avatar and the name both forward to the same item listener with the clicked view
            // and the circle.
            if (itemClickListener != null) {
                avatarView.setOnClickListener(v -> onAvatarClick(item, v));
                nameView.setOnClickListener(v -> onNameClick(item, v));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 circles the count is 4, so position 3 is the "more" row.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_MORE;
        }
        return super.getItemViewType(position);
    }

    private void onAvatarClick(Circle circle, View view) {
        itemClickListener.onItemClick(view, circle);
    }

    private void onNameClick(Circle circle, View view) {
        itemClickListener.onItemClick(view, circle);
    }

    public void setOnItemClickListener(OnItemClickListener<Circle> onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }

    public void setOnMoreClickListener(View.OnClickListener onClickMoreCircleListener) {
        this.moreClickListener = onClickMoreCircleListener;
    }
}
