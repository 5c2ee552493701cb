/*
 * Lays out a feed of followed works with up to two extra rows. A recommended-users row sits after
 * at most the first nine works. An empty-state row sits right after it, or first when there is no
 * recommendation. toDataPosition translates adapter positions into data indices, getItem uses it,
 * and getItemType picks the row kind from the same offsets. Because of the inserted rows, diff
 * results are replaced by a full refresh, and the setters that change these rows notify the whole
 * list.
 */
package app.follow;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.works.WorksDetailView;
import com.dorratec.community.data.database.model.Works;

import community.follow.ui.RecommendFollowView;

import java.util.Objects;

import java.util.List;

public class FollowAdapter extends LoadMoreAdapter<Works> {
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_EMPTY = 3;

    public View.OnClickListener changeClickListener;
    public ItemClickListener<Works> commentClickListener;
    public ItemClickListener<UserInfo> userClickListener;

    /**
     * This is null whenever there is nothing to recommend, so the null checks on it also mean
     * "recommend row present".
     */
    public List<UserInfo> recommendFollows;
    public boolean hasEmptyItem;

    // 转换为数据的真实索引
    public final int toDataPosition(int position) {
        // Example: with 12 works, recommendations and no empty row, works 0–8 sit at positions 0–8
        // and the recommend row at 9, so position 10 maps to data index 9.
        int dataPosition = position;
        // 在 推荐关注 前面的 RecyclerView 索引相同
        // 在 推荐关注 后面的 RecyclerView 索引跟 列表数据 差 1
        if (recommendFollows != null && position > getWorksCount()) {
            dataPosition -= 1;
        }
        // Example: with no works and recommendations, the recommend row is at 0 and the empty row
        // at 1, so later positions shift back one more.
        if (hasEmptyItem && position > getRecommendCount()) {
            dataPosition -= 1;
        }
        return dataPosition;
    }

    // 推荐关注所在位置，最多排在第 9 条数据之后
    public final int getWorksCount() {
        return getDataSize() >= 9 ? 9 : getDataSize();
    }

    @Override
    public Works getItem(int position) {
        int index = toDataPosition(position);
        return super.getItem(index);
    }

    // 推荐关注数量
    public final int getRecommendCount() {
        return recommendFollows != null ? 1 : 0;
    }

    public void setOnClickCommentListener(ItemClickListener<Works> clickItemCommentListener) {
        this.commentClickListener = clickItemCommentListener;
    }

    public void setOnClickChangeListener(View.OnClickListener onClickChangeListener) {
        changeClickListener = onClickChangeListener;
    }

    public void setOnClickUserListener(ItemClickListener<UserInfo> onClickUserListener) {
        this.userClickListener = onClickUserListener;
    }

    public void setRecommendFollowList(List<UserInfo> recommendFollow) {
        // An empty list is stored as null, so the recommend row is dropped instead of being shown
        // with nothing in it.
        if (recommendFollow == null || recommendFollow.isEmpty()) {
            this.recommendFollows = null;
        } else {
            this.recommendFollows = recommendFollow;
        }
        notifyDataSetChanged();
    }

    public void setHasEmptyItem(boolean isNull) {
        // 根据集合是否为空，动态判断 item 总数
        if (hasEmptyItem != isNull) {
            // Notifying only on a real change avoids a full redraw when the same value is set
            // again.
            hasEmptyItem = isNull;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getRecommendCount() + (hasEmptyItem ? 1 : 0);
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult result) {
        // 列表含额外插入的 item，直接整体刷新
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        // Explicit params are needed because the empty-state layout is inflated with no parent,
        // which drops its root layout params, and the other rows are built in code.
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view;
        switch (viewType) {
            case TYPE_RECOMMEND:
                view = new RecommendFollowView(context);
                break;
            case TYPE_EMPTY:
                view = LayoutInflater.from(context).inflate(R.layout.widget_empty_follow, null, true);
                break;
            default:
                view = new WorksDetailView(context);
        }

        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public int getItemType(int position) {
        // Example: with 3 works and recommendations, position 3 is the recommend row; with no
        // works it is position 0, and an empty row would then be position 1.
        if (recommendFollows != null && position == getWorksCount()) {
            return TYPE_RECOMMEND;
        }

        if (hasEmptyItem && position == getRecommendCount()) {
            return TYPE_EMPTY;
        }
        return 0;
    }


    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_RECOMMEND: {
                ((RecommendFollowView) holder.itemView).setRecommendFollowList(recommendFollows);
                ((RecommendFollowView) holder.itemView).setOnClickChangeListener(changeClickListener);
                ((RecommendFollowView) holder.itemView).setOnClickUserListener(userClickListener);
            }
            break;

            case TYPE_EMPTY: {
                TextView textView = holder.itemView.findViewById(R.id.empty_tv_text);
                // The string is parsed as HTML, so markup in the resource is rendered.
                textView.setText(Html.fromHtml(ResourceUtil.getString(holder.itemView, R.string.comm_follow_empty)));
            }
            break;
            default: {
                // getItem goes through toDataPosition, so the inserted rows are skipped when
                // picking the work.
                final Works item = getItem(position);

                ((WorksDetailView) holder.itemView).setWorks(item);
                // The lambda captures this row's item, and it is attached only if a listener was
                // set before this bind.
                if (commentClickListener != null) {
                    ((WorksDetailView) holder.itemView).setOnClickCommentListener(v -> FollowAdapter.this.commentClickListener.onItemClick(holder.itemView, item));
                }
            }
        }
    }

    @Override
    public boolean areContentsSame(Works oldItem, Works newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(Works oldItem, Works newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
