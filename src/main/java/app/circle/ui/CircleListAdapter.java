/*
 * Drives a RecyclerView of circles. When hasHead is set, position 0 is a header row that holds a
 * horizontal list of avatars, and every later position is one circle row. In that mode
 * getItemCount adds one for the header and getItem subtracts one, so adapter positions and data
 * indexes differ by one. bindItemView picks the header or circle binder from the view type. The
 * listeners and the avatar list are held in fields and read at bind time, so they must be set
 * before rows are bound.
 */
package app.circle.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.circle.CircleAdapter;
import app.muxer.ImageLoader;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import java.util.Objects;

import java.util.List;

/**
 * 圈子列表适配器
 * 有头部时第一项是圈子头像列表
 * 其他是圈子列表
 */

public class CircleListAdapter extends LoadMoreAdapter<Circle> {

    /**
     * Attached to a row's join icon only if it is non-null when the row is bound; it receives the
     * circle of that row.
     */
    public ItemClickListener<Circle> joinClickListener;
    public View.OnClickListener createClickListener;
    public ItemClickListener<Circle> avatarClickListener;
    /**
     * Read by bindHeaderItem; setAvatars is the setter that also refreshes the list.
     */
    public List<Circle> avatars; // 头像列表

    // 是否包含首个头像列表
    public boolean hasHead;

    /**
     * View type of the header row; every other row uses type 0.
     */
    public final static int HEAD_VIEW_TYPE = 2;

    public CircleListAdapter(boolean isHaveHead) {
        hasHead = isHaveHead;
    }

    /**
     * Inserts the count, formatted by formatCountUpperK, into the string resource, then styles the
     * result; the resource text needs a newline for any styling to apply.
     */
    public final Spannable formatCountText(Context context, @StringRes int textRes, int count) {
        String text = ResourceUtil.getString(context, textRes, NumberFormatUtils.formatCountUpperK(count));
        return buildStyledText(context, text);
    }

    // 换行前为数字样式，换行后为类型样式
    public final Spannable buildStyledText(Context context, String text) {
        Spannable styled = new SpannableString(text);
        // Only the first newline counts. For "12\nMembers" the number style covers 0 to 2 and the
        // type style covers 2 to 10, newline included. Text without a newline is returned
        // unstyled.
        if (text.contains("\n")) {
            styled.setSpan(new TextAppearanceSpan(context, R.style.circle_text_number),
                    0, text.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            styled.setSpan(new TextAppearanceSpan(context, R.style.circle_text_type), text.indexOf("\n"),
                    text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return styled;
    }

    @Override
    public Circle getItem(int position) {
        // With a header, adapter position 3 reads data index 2; the header position itself would
        // map to -1, so this is meant for circle rows only.
        return super.getItem(hasHead ? position - 1 : position);
    }

    public final void bindCircleItem(Context context, ItemViewHolder holder, int position) {
        Circle item = getItem(position);
        ImageView avatar = (ImageView) holder.getView(R.id.iv_avatar);
        ImageView join = (ImageView) holder.getView(R.id.iv_status);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        TextView des = (TextView) holder.getView(R.id.tv_des);
        TextView member = (TextView) holder.getView(R.id.tv_member);
        TextView works = (TextView) holder.getView(R.id.tv_works);
        TextView active = (TextView) holder.getView(R.id.tv_active);
        ImageLoader.load(avatar, item.getAvatar(), R.drawable.ic_circle_avatar_default);
        int joinStatus = item.getJoinStatus();
        // Join status 1 hides the join icon, 0 shows it enabled, and any other value shows it
        // disabled.
        if (joinStatus == 1) {
            join.setVisibility(View.GONE);
        } else {
            join.setVisibility(View.VISIBLE);
            join.setEnabled(joinStatus == 0);
        }
        name.setText(item.getName());
        des.setText(item.getDes());
        member.setText(formatCountText(context, R.string.circle_member, item.getUcount()));
        works.setText(formatCountText(context, R.string.circle_works, item.getPcount()));
        active.setText(formatCountText(context, R.string.circle_active, item.getActivity()));
        if (joinClickListener != null) {
            // The lambda captures this row's circle, so the listener receives the circle last
            // bound to this view.
            join.setOnClickListener(v -> joinClickListener.onItemClick(v, item));
        }
    }

    public final void bindHeaderItem(Context context, ItemViewHolder holder, int position) {
        // The header view is the bare RecyclerView built in createItemView; each bind gives it a
        // new horizontal layout manager and a new CircleAdapter filled from avatars.
        RecyclerView rv = (RecyclerView) holder.itemView;
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CircleAdapter adapter = new CircleAdapter();
        rv.setAdapter(adapter);
        adapter.updateItems(avatars);

        // Listeners are copied onto the new inner adapter only when set; the position argument is
        // unused.
        if (avatarClickListener != null) {
            adapter.itemClickListener = avatarClickListener;
        }

        if (createClickListener != null) {
            adapter.addGroupClickListener = createClickListener;
        }


    }

    // 第一项是圈子头像列表
    public void setAvatars(List<Circle> avatars) {
        this.avatars = avatars;
        // Refreshes the whole list so the header row rebinds with the new avatars.
        notifyDataSetChanged();
    }

    /**
     * The listener setters do not refresh anything; a new listener reaches a row only when that
     * row is next bound.
     */
    public void setOnAvatarClickListener(ItemClickListener<Circle> listener) {
        avatarClickListener = listener;
    }

    public void setOnCreateCircleListener(View.OnClickListener listener) {
        createClickListener = listener;
    }

    public void setOnJoinCircleListener(ItemClickListener<Circle> listener) {
        joinClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The header counts as a row even when avatars is null or empty; with 5 circles and a
        // header the count is 6.
        return hasHead ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public boolean areItemsSame(Circle oldItem, Circle newItem) {
        // Items are matched by id, so an edited circle counts as the same item; content equality
        // falls to Circle.equals.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsSame(Circle oldItem, Circle newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
        // The computed diff is not applied to positions; every row, header included, is redrawn
        // instead.
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        if (viewType == HEAD_VIEW_TYPE) {
            // The header needs no layout file: a RecyclerView created in code serves as the whole
            // row.
            return new RecyclerView(context);
        } else {
            return LayoutInflater.from(context).inflate(R.layout.view_circle_list_item, parent, false);
        }
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 in header mode is the header; everything else is a circle row of type 0.
        if (hasHead && position == 0) {
            return HEAD_VIEW_TYPE;
        }
        return 0;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Routes by the view type reported for the position, which for this adapter is
        // HEAD_VIEW_TYPE or 0.
        if (getItemViewType(position) == HEAD_VIEW_TYPE) {
            bindHeaderItem(context, holder, position);
        } else {
            bindCircleItem(context, holder, position);
        }
    }
}
