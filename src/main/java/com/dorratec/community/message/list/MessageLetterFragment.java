/*
 * Shows private-letter conversations, one row per other user with nickname, last content, time and
 * an unread badge. Row taps open the letter screen with that user, avatar taps open their page,
 * and long presses delete the conversation by user id. observeData wraps the base handling so the
 * list scrolls back to the top when it changes while the first row is visible.
 */
package com.dorratec.community.message.list;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.letter.LetterActivity;
import data.resource.Resource;
import com.dorratec.image.Images;
import com.dorratec.playcommon.widget.view.BadgeView;

import java.util.Objects;

import java.util.List;

public class MessageLetterFragment extends MessageBaseFragment<MessageLetter> {

    public static MessageLetterFragment newInstance() {
        return new MessageLetterFragment();
    }

    public static class MessageLetterAdapter extends LoadMoreAdapter<MessageLetter> {

        public ItemClickListener<MessageLetter> userClickListener;

        public void setUserClickListener(ItemClickListener<MessageLetter> userClickListener) {
            this.userClickListener = userClickListener;
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            // Letters use their own row layout, which holds the unread badge.
            return LayoutInflater.from(context).inflate(R.layout.view_message_letter, parent, false);
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            final MessageLetter item = getItem(position);

            View llLayout = holder.getView(R.ViewId.message_ll);
            AvatarImageView imgAvatar = holder.getView(R.ViewId.user_iv_avatar);
            TextView tvDes = holder.getView(R.ViewId.message_tv_des);
            TextView tvContent = holder.getView(R.ViewId.message_tv_content);
            TextView tvTime = holder.getView(R.ViewId.message_tv_time);

            tvDes.setText(item.getNickname());
            tvContent.setText(item.getContent());

            Images.loadAvatar(imgAvatar, item.getAvatar(), R.drawable.ic_avatar_normal);
            imgAvatar.setVerified(item.getVerified() == 1);
            tvTime.setText(TimeUtil.formatTime(item.getCreateAt()));

            if (userClickListener != null) {
                imgAvatar.setOnClickListener(v -> userClickListener.onItemClick(v, item));
            }

            Context context = imgAvatar.getContext();
            BadgeView badgeView = holder.getView(R.ViewId.message_q_unread);
            // The badge is reconfigured and bound to the row container on every bind, so recycled
            // rows end up with the same styling.
            badgeView.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.com_color_white))
                    .setShowShadow(false)
                    .setGravityOffset(38, 16, true)
                    .setGravity(Gravity.START | Gravity.TOP)
                    .setTextSize(8, true)
                    .setBadgeBackground(ResourceUtil.getDrawable(context, R.drawable.shape_oval_red_bg))
                    .bindTarget(llLayout);
            // Counts 1 to 99 show as digits and anything above as "99+", while zero or a negative
            // count leaves the text null: 7 gives "7", 120 gives "99+".
            int unreadCount = item.getUnread_count();
            String count = null;
            if (unreadCount > 0 && unreadCount <= 99) {
                count = String.valueOf(unreadCount);
            } else if (unreadCount > 99) {
                count = "99+";
            }
            badgeView.setBadgeText(count);

        }

        @Override
        public boolean areContentsSame(MessageLetter oldItem, MessageLetter newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(MessageLetter oldItem, MessageLetter newItem) {
            // Matched by message id, while deletion below uses the user id.
            return oldItem.getId() == newItem.getId();
        }

    }

    @Override
    public LiveData<Resource<List<MessageLetter>>> getDataLiveData() {
        return presenter3.getLetters();
    }

    @Override
    public LoadMoreAdapter<MessageLetter> createAdapter() {
        MessageLetterAdapter letterAdapter = new MessageLetterAdapter();
        // ItemClick 跳转至私信页面
        letterAdapter.itemClickListener = (v, item) -> {
            if (getActivity() != null) {
                // Skipped when the fragment is no longer attached to an activity.
                LetterActivity.start(getActivity(), item.getUserId(), item.getNickname());
            }
        };
        letterAdapter.setUserClickListener((v, item) -> UserPageActivity.start(getActivity(), item.getUserId()));
        letterAdapter.itemLongClickListener = (v, item) -> {
            if (item != null) {
                // Unlike the other message lists, a conversation is deleted by the other user's id
                // rather than the row id.
                showDeleteDialog(MessagePageType.MESSAGE_LETTER, item.getUserId());
            }
        };
        return letterAdapter;
    }

    @Override
    public void loadMore() {
        // loadMore resets and loadData fires the view model's letter trigger.
        presenter3.resetLetterTrigger();
    }

    @Override
    public void loadData() {
        presenter3.triggerLetters();
    }

    @Override
    public void observeData(Resource<List<MessageLetter>> data) {
        // The decision is taken before super.observeData runs, so it uses the adapter version and
        // scroll position as they stand before this update. It applies when the data or its list
        // is null, or adapter.version differs from the new list size, and the first row is at
        // least partly visible. For example, version 10 with 11 items and the top in view scrolls.
        boolean needScrollTop = false;
        // 只有两个条件都满足时才滚动到顶
        if (data == null || data.data == null || adapter.version != data.data.size()) {
            // 数据为第一次或数据版本有更新
            // 当前应该显示第一项
            if (recyclerView.getLayoutManager() != null
                    && recyclerView.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                needScrollTop = true;
            }
        }

        super.observeData(data);

        if (needScrollTop) {
            // The scroll is requested with a delay of 100, after the base class has handled the
            // data, rather than at once.
            scrollToTopDelayed(100);
        }
    }

}
