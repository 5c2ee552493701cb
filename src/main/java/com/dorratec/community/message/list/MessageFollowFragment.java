/*
 * Shows new-follower notifications. Each row shows the follower, a time, and a follow button whose
 * label and selected state come from the followed value; the content text and preview image are
 * hidden. Row taps open the follower's page. The button sends the current followed value to the
 * view model's setFollowState with a callback that toasts its messages, and long presses open the
 * delete dialog. Loading goes through the view model's follows LiveData and trigger.
 */
package com.dorratec.community.message.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.LiveData;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import app.muxer.ImageLoader;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.model.MessageFollow;
import data.resource.Resource;

import java.util.Objects;

import java.util.List;

public class MessageFollowFragment extends MessageBaseFragment<MessageFollow> {

    public static MessageFollowFragment newInstance() {
        return new MessageFollowFragment();
    }

    public static class MessageFollowAdapter extends LoadMoreAdapter<MessageFollow> {

        public ItemClickListener<MessageFollow> followClickListener;

        public void setFollowClickListener(ItemClickListener<MessageFollow> followClickListener) {
            this.followClickListener = followClickListener;
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.view_message_item, parent, false);
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            final MessageFollow item = getItem(position);

            // The image is only made invisible, so it keeps its space in the row, while the
            // content text is removed from layout.
            holder.getView(R.ViewId.message_iv_img).setVisibility(View.INVISIBLE);
            holder.getView(R.ViewId.message_tv_content).setVisibility(View.GONE);
            AvatarImageView imgAvatar = holder.getView(R.ViewId.user_iv_avatar);
            TextView tvDes = holder.getView(R.ViewId.message_tv_des);
            TextView tvTime = holder.getView(R.ViewId.message_tv_time);
            Button btFollow = holder.getView(R.ViewId.message_bt_follow);

            // 昵称插入HTML前先转义
            String nickname = item.getNickname() == null ? null : TextUtils.htmlEncode(item.getNickname());
            tvDes.setText(Html.fromHtml(ResourceUtil.formatString(holder.itemView, R.string.message_follow_user_name, nickname)));

            ImageLoader.load(imgAvatar, item.getAvatar(), R.drawable.ic_avatar_normal);
            imgAvatar.setVerified(item.getVerified() == 1);
            tvTime.setText(TimeUtil.formatTime(item.getCreateAt()));

            // A value of 2 shows the friend label and 1 the followed label, both selected; any
            // other value, such as 0, shows the unselected follow label.
            if (item.getFollowed() == 2) {
                btFollow.setSelected(true);
                btFollow.setText(R.string.comm_friend);
            } else if (item.getFollowed() == 1) {
                btFollow.setSelected(true);
                btFollow.setText(R.string.comm_followed);
            } else {
                btFollow.setSelected(false);
                btFollow.setText(R.string.comm_follow);
            }

            if (followClickListener != null) {
                btFollow.setOnClickListener(v -> followClickListener.onItemClick(v, item));
            }
        }

        /**
         * setCompoundDrawables draws with the drawable's current bounds, so they are set to its
         * minimum size first; the drawable goes on the button's left side.
         */
        public final void bindFollowState(Button btFollow, @DrawableRes int drawableId) {
            Drawable drawable = ResourceUtil.getViewDrawable(btFollow, drawableId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btFollow.setCompoundDrawables(drawable, null, null, null);
        }

        @Override
        public boolean areContentsSame(MessageFollow oldItem, MessageFollow newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(MessageFollow oldItem, MessageFollow newItem) {
            return oldItem.getId() == newItem.getId();
        }

    }

    @Override
    public LoadMoreAdapter<MessageFollow> createAdapter() {
        MessageFollowAdapter adapter = new MessageFollowAdapter();
        // ItemClick
        adapter.itemClickListener = (v, item) -> {
            // A tap can arrive after the fragment has lost its activity, so the user page opens
            // only while one is attached.
            if (getActivity() != null) {
                UserPageActivity.start(getActivity(), item.getUserId());
            }
        };
        // FollowClick
        adapter.setFollowClickListener((v, item) -> {
            // The row's current followed value is passed as is; the button is not changed here, so
            // any new label has to come from refreshed data.
            if (presenter3 != null) {
                presenter3.setFollowState(requireContext(), item.getUserId(), item.getFollowed(), new MessageFollowFragmentCallback(this));
            }
        });
        adapter.itemLongClickListener = (v, item) -> {
            if (item != null) {
                // Deletes by the notification's id under the follow page type.
                showDeleteDialog(MessagePageType.MESSAGE_FOLLOW, item.getId());
            }
        };
        return adapter;
    }

    @Override
    public LiveData<Resource<List<MessageFollow>>> getDataLiveData() {
        return presenter3.getFollows();
    }

    @Override
    public void loadMore() {
        // loadMore resets and loadData fires the view model's follow trigger; both need presenter3
        // from setupExtras.
        presenter3.resetFollowTrigger();
    }

    @Override
    public void loadData() {
        presenter3.triggerFollows();
    }

}
