/*
 * Adapts a list of Circle items into avatar cells and appends a fixed trailing cell. When the list
 * has items, that cell is an add button. When the list is empty, it is an add button followed by a
 * centered hint text. getItemCount records which case applies in the empty field. getItemViewType
 * reads that flag before it calls getItemCount itself, so it relies on the value left by an
 * earlier count. Avatar cells show the image, the name and an unread badge, and pass image clicks
 * to itemClickListener. The add cell passes clicks to addGroupClickListener.
 */
package app.circle;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import app.muxer.ImageLoader;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import java.util.Objects;

public class CircleAdapter extends BaseListAdapter<Circle> {
    public static final int VIEW_TYPE_ADD_GROUP = 2;
    public static final int VIEW_TYPE_ADD_AND_FIND = 3;

    public ItemClickListener<Circle> itemClickListener;
    public View.OnClickListener addGroupClickListener;
    /**
     * Set as a side effect of every getItemCount call; true while the underlying list has no
     * items.
     */
    public boolean empty = false;

    @Override
    public View createView(int viewType, Context context, ViewGroup parent) {
        if (viewType == VIEW_TYPE_ADD_GROUP) {
            return LayoutInflater.from(context).inflate(R.layout.view_circle_add_item, parent, false);
        } else if (viewType == VIEW_TYPE_ADD_AND_FIND) {
            // The hint cell is built in code with an 18 dp left padding converted to pixels,
            // wrap-content width and match-parent height. Its text, color, size and gravity are
            // applied at bind time instead.
            TextView textView = new TextView(context);
            textView.setPadding(DensityUtil.dp2px(18.0F), 0, 0, 0);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
            return textView;
        }
        return LayoutInflater.from(context).inflate(R.layout.view_circle_avatar_item, parent, false);
    }

    @Override
    public int getItemCount() {
        // Example: 3 circles give 4 rows, the last being the add button; 0 circles give 2 rows,
        // the add button and then the hint.
        int base = super.getItemCount();
        //列表为空时追加添加按钮和提示文字，否则只追加添加按钮
        if (base == 0) {
            empty = true;
            return base + 2;
        } else {
            empty = false;
            return base + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row depends on the case. Empty list: row 0 is the add button and row 1 the
        // hint. Three items: rows 0 to 2 use the base type and row 3 is the add button.
        if (empty) {
            return position == getItemCount() - 1 ? VIEW_TYPE_ADD_AND_FIND : VIEW_TYPE_ADD_GROUP;
        } else {
            return position == getItemCount() - 1 ? VIEW_TYPE_ADD_GROUP : super.getItemViewType(position);
        }
    }

    @Override
    public boolean areItemsSame(Circle oldItem, Circle newItem) {
        // Diff identity is the circle id alone; changes to other fields are left to
        // areContentsSame.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ADD_GROUP) {
            if (addGroupClickListener != null) {
                holder.getView(R.id.iv_add_group).setOnClickListener(addGroupClickListener);
            }
        } else if (viewType == VIEW_TYPE_ADD_AND_FIND) {
            TextView textView = (TextView) holder.itemView;
            textView.setTextSize(14.0F);
            textView.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_gray_text));
            textView.setText(ResourceUtil.getString(holder.itemView, R.string.circle_add_and_find));
            textView.setGravity(Gravity.CENTER);
        } else {
            // Data rows come before the trailing cells, so position maps directly to the list
            // index here.
            Circle circle = getItem(position);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
            TextView textViewNew = (TextView) holder.getView(R.id.tv_new);
            TextView textView = (TextView) holder.getView(R.id.tv_name);

            ImageLoader.load(imageView, circle.getAvatar(), R.drawable.ic_circle_avatar_default);
            textView.setText(circle.getName());
            int dynamicMsgCnt = circle.getDynamicMsgCnt();

            // Badge example: 7 shows "7", 150 shows "99+", and 0 or less hides the badge. The
            // avatar's selected state follows the same condition, so its drawable can mark circles
            // with unread messages.
            if (dynamicMsgCnt > 0) {
                String text = dynamicMsgCnt > 99 ? "99+" : String.valueOf(dynamicMsgCnt);
                textViewNew.setVisibility(View.VISIBLE);
                textViewNew.setText(text);
                imageView.setSelected(true);
            } else {
                textViewNew.setVisibility(View.GONE);
                imageView.setSelected(false);
            }

            if (itemClickListener != null) {
                // The lambda captures the circle from this bind, so a recycled holder reports the
                // item it currently shows.
                imageView.setOnClickListener(v -> itemClickListener.onItemClick(imageView, circle));
            }
        }
    }

    public void setAddGroupClickListener(View.OnClickListener onClickCreateCircleListener) {
        addGroupClickListener = onClickCreateCircleListener;
    }

    public void setItemClickListener(ItemClickListener<Circle> onClickItemListener) {
        itemClickListener = onClickItemListener;
    }

    @Override
    public boolean areContentsSame(Circle oldItem, Circle newItem) {
        // Relies on Circle.equals; Objects.equals also treats two nulls as equal.
        return Objects.equals(oldItem, newItem);
    }
}
