/*
 * Shows like notifications: each row names the liker and shows a time and a preview of the liked
 * item, with the content text and follow button hidden. Whether workType marks a community article
 * decides both the preview source and the screen a row tap opens, article detail or work detail.
 * Avatar taps open the liker's page and long presses open the delete dialog. Data comes from the
 * view model's likes LiveData and trigger.
 */
package com.dorratec.community.message.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.social.article.ArticleDetailActivity;
import data.resource.Resource;
import com.dorratec.image.Images;

import java.util.Objects;

import java.util.List;

public class MessageLikeFragment extends MessageBaseFragment<MessageLike> {

    public static MessageLikeFragment newInstance() {
        return new MessageLikeFragment();
    }

    public static class MessageLikeAdapter extends LoadMoreAdapter<MessageLike> {

        public int cornerRadius;
        public ItemClickListener<MessageLike> userClickListener;

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public void setUserClickListener(ItemClickListener<MessageLike> userClickListener) {
            this.userClickListener = userClickListener;
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.view_message_item, parent, false);
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            final MessageLike item = getItem(position);

            // Like rows show no body text and no follow button in the shared layout.
            holder.getView(R.ViewId.message_tv_content).setVisibility(View.GONE);
            holder.getView(R.ViewId.message_bt_follow).setVisibility(View.GONE);
            AvatarImageView imgAvatar = holder.getView(R.ViewId.user_iv_avatar);
            TextView tvDes = holder.getView(R.ViewId.message_tv_des);
            TextView tvTime = holder.getView(R.ViewId.message_tv_time);
            ImageView imgComment = holder.getView(R.ViewId.message_iv_img);

            // 昵称插入HTML前先转义
            String nickname = item.getNickname() == null ? null : TextUtils.htmlEncode(item.getNickname());
            tvDes.setText(Html.fromHtml(ResourceUtil.formatString(holder.itemView, R.string.message_like_user_name, nickname)));

            Images.loadAvatar(imgAvatar, item.getAvatar(), R.drawable.ic_avatar_normal);
            // Only a verified value of 1 shows the avatar as verified.
            imgAvatar.setVerified(item.getVerified() == 1);
            tvTime.setText(TimeUtil.formatTime(item.getCreateAt()));

            String targetUrl;
            // Article likes take the preview straight from the target text; other likes pick it
            // from the source URL list.
            if (!TextUtils.isEmpty(item.getWorkType()) && item.getWorkType().equals("circle_article")) {
                targetUrl = item.getTargetText();
            } else {
                // Null becomes empty. Exactly two comma-separated entries give the first as the
                // preview, so "x.png,y.png" gives "x.png"; any other count gives an empty URL.
                String sourceUrls = item.getSourceUrls() == null ? "" : item.getSourceUrls();
                String[] sources = TextUtils.split(sourceUrls, ",");
                targetUrl = sources.length == 2 ? sources[0] : "";
            }

            Images.loadImage(imgComment, targetUrl, R.drawable.shape_rectangle_gray_bg);
            if (userClickListener != null) {
                imgAvatar.setOnClickListener(v -> userClickListener.onItemClick(v, item));
            }
        }

        @Override
        public boolean areContentsSame(MessageLike oldItem, MessageLike newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(MessageLike oldItem, MessageLike newItem) {
            // Rows are matched across updates by message id.
            return oldItem.getId() == newItem.getId();
        }

    }

    @Override
    public LoadMoreAdapter<MessageLike> createAdapter() {
        MessageLikeAdapter likeAdapter = new MessageLikeAdapter();
        // Only an exact circle_article workType goes to the article screen with the article id;
        // anything else, including a missing type, opens the work detail by post id.
        likeAdapter.itemClickListener = (v, item) -> {
            // 点赞：打开被赞的作品
            if (!TextUtils.isEmpty(item.getWorkType()) && item.getWorkType().equals("circle_article")) {
                // 如果是社区帖文，跳转到帖文详情页面中
                ArticleDetailActivity.start(getActivity(), item.getCircleArticleId(), -1);
                return;
            }

            WorksDetailActivity.start(getActivity(), item.getPostId(), WorksPageType.WORKS_DEFAULT, "");
        };
        // Avatar taps open the liker's page, separately from row taps.
        likeAdapter.setUserClickListener((v, item) -> UserPageActivity.start(getActivity(), item.getUserId()));
        likeAdapter.itemLongClickListener = (v, item) -> {
            if (item != null) {
                // Deleted by the notification's id under the like page type.
                showDeleteDialog(MessagePageType.MESSAGE_LIKE, item.getId());
            }
        };
        return likeAdapter;
    }

    @Override
    public LiveData<Resource<List<MessageLike>>> getDataLiveData() {
        return presenter3.getLikes();
    }

    @Override
    public void loadMore() {
        // loadMore resets and loadData fires the view model's like trigger, both through the
        // presenter3 set in setupExtras.
        presenter3.resetLikeTrigger();
    }

    @Override
    public void loadData() {
        presenter3.triggerLikes();
    }

}
