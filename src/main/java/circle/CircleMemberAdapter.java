/*
 * Shows a ranked list of circle members, optionally with the current user's own ranking pinned as
 * an extra first row. When selfUser is set, getItemCount adds one, getItemType marks position 0 as
 * SELF_VIEW_TYPE and getItem shifts the other positions down by one, so these three must change
 * together. bindItemView chooses the user and rank and wires the follow button and publisher tag
 * for member rows only. It then hands off to bindItem, which fills the fields both row layouts
 * share.
 */
package circle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

import java.util.Objects;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import app.muxer.ImageLoader;

public class CircleMemberAdapter extends LoadMoreAdapter<UserInfo> {

    /**
     * View type of the pinned self row; getItemType gives 0 to every other row.
     */
    public static final int SELF_VIEW_TYPE = 101;  // 自己的排名 viewType = 101

    /**
     * When non-null, this user fills position 0 and pushes member rows down by one; its rank comes
     * from getRank, not from its position.
     */
    public UserInfo selfUser;          // 我的排名信息（上榜）

    /**
     * Compared with each member row's id: a match hides the follow button.
     */
    public int selfUserId;             // 自己的用户ID
    /**
     * A member row whose id matches this shows the publisher tag.
     */
    public int publisherId;            // 圈子发布者的ID

    /**
     * The lambda reads this field at click time, so rows already wired use the newest listener.
     * Rows bound while the field was null get no handler until they are bound again.
     */
    public ItemClickListener<UserInfo> followClickListener;    // 关注、取消关注回调
    public ItemClickListener<UserInfo> userClickListener;      // 点击用户头像回调

    /**
     * Both constructors leave every field at its default: no self row, ids 0 and no listeners; the
     * int argument is not read.
     */
    public CircleMemberAdapter() {
    }

    public CircleMemberAdapter(int unused) {
    }

    @Override
    public boolean areItemsSame(UserInfo oldItem, UserInfo newItem) {
        // Rows count as the same member by id alone, so a changed profile is treated as an update,
        // not a new row.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsSame(UserInfo oldItem, UserInfo newItem) {
        // Content equality relies on UserInfo.equals; Objects.equals also accepts nulls.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public UserInfo getItem(int position) {
        // Converts an adapter position to a list index. With a self row, position 1 maps to index
        // 0; without one, position 1 maps to index 1. bindItemView never calls this for the self
        // row at position 0.
        return super.getItem(position - (selfUser == null ? 0 : 1));
    }

    /**
     * A full redraw is needed because every visible row compares its own id with this value.
     */
    public void setPublisherId(int userId) {
        this.publisherId = userId;
        notifyDataSetChanged();
    }

    public void setSelfUserId(int userId) {
        this.selfUserId = userId;
        notifyDataSetChanged();
    }

    /**
     * Neither listener setter refreshes; see the field notes for how bound rows pick up the
     * change.
     */
    public void setFollowClickListener(ItemClickListener<UserInfo> listener) {
        followClickListener = listener;
    }

    public void setUserClickListener(ItemClickListener<UserInfo> listener) {
        userClickListener = listener;
    }

    /**
     * Adding or removing the self row shifts every position, so the whole list is redrawn.
     */
    public void setSelfUser(UserInfo userInfo) {
        selfUser = userInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 20 members plus a self row gives 21 rows.
        return super.getItemCount() + (selfUser == null ? 0 : 1);
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
        // The computed diff is ignored and every row is redrawn, so no per-item update has to
        // account for the one-row shift the self row adds.
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        if (viewType == SELF_VIEW_TYPE) {
            return LayoutInflater.from(context).inflate(R.layout.view_circle_member_self, parent, false);
        }
        return LayoutInflater.from(context).inflate(R.layout.view_circle_member, parent, false);
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 can be the self row, and only while selfUser is set.
        return (selfUser != null && position == 0) ? SELF_VIEW_TYPE : 0;
    }

    @Override
    public void bindItemView(ItemViewHolder itemHolder, int position) {
        UserInfo userInfo;
        int rank;
        // The self row shows its server rank. Member rows rank by position: without a self row,
        // position 0 is rank 1; with one, position 1 (index 0) is rank 1.
        if (selfUser != null && position == 0) {
            userInfo = selfUser;
            rank = userInfo.getRank();
        } else {
            rank = selfUser == null ? position + 1 : position;
            userInfo = getItem(position);
        }
        // Only member rows get the follow button and the publisher tag.
        if (getItemViewType(position) != SELF_VIEW_TYPE) {
            ImageButton imgFollow = itemHolder.getView(R.id.btn_follow);
            TextView tvPublisher = itemHolder.getView(R.id.tv_circle_publisher);
            // A non-zero followed value shows the button as selected.
            imgFollow.setSelected(userInfo.getFollowed() != 0);
            tvPublisher.setVisibility(publisherId == userInfo.getId() ? View.VISIBLE : View.GONE);
            // INVISIBLE, unlike GONE, keeps the button's space in the row.
            imgFollow.setVisibility(selfUserId == userInfo.getId() ? View.INVISIBLE : View.VISIBLE);
            if (followClickListener != null) {
                UserInfo finalUserInfo = userInfo;
                imgFollow.setOnClickListener(v -> followClickListener.onItemClick(v, finalUserInfo));
            }
        }
        // Both kinds of row fill the shared fields through the same method.
        bindItem(itemHolder, userInfo, rank);
    }

    /**
     * Ranks 1 to 3 get their own colours at 18sp bold; all other ranks are black text at 16sp
     * normal. Each branch sets colour, size and typeface, because recycled holders would otherwise
     * keep a top-three style on a lower rank.
     */
    public final void bindItem(ItemViewHolder holder, UserInfo userInfo, int rank) {

        TextView tvRank = holder.getView(R.id.tv_rank);
        AvatarImageView imgAvatar = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvActiveNum = holder.getView(R.id.tv_active_cnt);

        if (rank == 1) {
            tvRank.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_orange_rank));
            tvRank.setTextSize(18f);
            tvRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (rank == 2) {
            tvRank.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_gray_rank));
            tvRank.setTextSize(18f);
            tvRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (rank == 3) {
            tvRank.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_gray_orange));
            tvRank.setTextSize(18f);
            tvRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvRank.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_black_text));
            tvRank.setTextSize(16f);
            tvRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The activity count is shown as a plain number, while the rank goes through
        // NumberFormatUtils.formatCountUpperK.
        tvActiveNum.setText(String.valueOf(userInfo.getActivity()));

        tvRank.setText(NumberFormatUtils.formatCountUpperK(rank));
        // ic_avatar_normal serves as the placeholder while the avatar loads.
        ImageLoader.loadImage(imgAvatar, userInfo.getAvatar(), R.drawable.ic_avatar_normal);
        imgAvatar.setVerified(userInfo.isVerified());
        tvName.setText(userInfo.getNickname());

        // The avatar is clickable on both row kinds, but only if a listener was set before
        // binding.
        if (userClickListener != null) {
            imgAvatar.setOnClickListener(v -> userClickListener.onItemClick(v, userInfo));
        }
    }

}
