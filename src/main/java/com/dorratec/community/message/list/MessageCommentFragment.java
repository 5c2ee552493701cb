/*
 * Shows comment and reply notifications. Data comes from the view model's comments LiveData;
 * loadData fires the comment trigger and loadMore resets it. The adapter picks each row's text,
 * template and preview image from its target type and verb. The fragment wires row taps to the
 * article or work detail screen, avatar taps to the user page, and long presses to the shared
 * delete dialog.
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
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.social.article.ArticleDetailActivity;
import data.resource.Resource;
import com.dorratec.image.Images;

import java.util.Objects;

import java.util.List;

public class MessageCommentFragment extends MessageBaseFragment<MessageComment> {

    public static MessageCommentFragment newInstance() {
        return new MessageCommentFragment();
    }

    @Override
    public LiveData<Resource<List<MessageComment>>> getDataLiveData() {
        return presenter3.getComments();
    }

    @Override
    public void loadMore() {
        presenter3.resetCommentTrigger();
    }

    @Override
    public void loadData() {
        presenter3.triggerComments();
    }

    public static class MessageCommentAdapter extends LoadMoreAdapter<MessageComment> {

        public int cornerRadius;
        public ItemClickListener<MessageComment> userClickListener;

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public void setUserClickListener(ItemClickListener<MessageComment> userClickListener) {
            this.userClickListener = userClickListener;
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.view_message_item, parent, false);
        }

        /**
         * Community-article rows take the preview from the target text and tell comment from reply
         * by verb; all other rows tell them apart by the publish_share_comment verb and take the
         * preview from the source URL list.
         */
        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            final MessageComment item = getItem(position);

            // The shared row layout carries a follow button that comment rows never show.
            holder.getView(R.ViewId.message_bt_follow).setVisibility(View.GONE);
            AvatarImageView imgAvatar = holder.getView(R.ViewId.user_iv_avatar);
            TextView tvDes = holder.getView(R.ViewId.message_tv_des);
            TextView tvTime = holder.getView(R.ViewId.message_tv_time);
            ImageView imgComment = holder.getView(R.ViewId.message_iv_img);
            TextView tvContent = holder.getView(R.ViewId.message_tv_content);

            String targetImg;
            String content;
            int userNameReplyRes;
            // The null-or-empty check runs before equals, and only the exact string circle_article
            // counts as an article row.
            if (!TextUtils.isEmpty(item.getTargetType()) && item.getTargetType().equals("circle_article")) {
                // 社区帖文评论
                targetImg = item.getTargetText();
                if (item.getVerb().equals("circle_comment")) {
                    content = item.getObjectText();
                    userNameReplyRes = R.string.message_comment_user_name;
                } else {
                    content = item.getCircleReplyContent();
                    userNameReplyRes = R.string.message_reply_user_name;
                }
            } else {
                if (item.getVerb().equals("publish_share_comment")) {
                    content = item.getContent();
                    userNameReplyRes = R.string.message_comment_user_name;
                } else {
                    content = item.getReply_content();
                    userNameReplyRes = R.string.message_reply_user_name;
                }

                // A null URL list becomes empty, so the split yields no entries. Only exactly two
                // comma-separated entries give a preview: "a.jpg,b.jpg" yields "a.jpg", while one
                // or three entries leave the preview URL empty.
                String sourceUrls = item.getSourceUrls() == null ? "" : item.getSourceUrls();
                String[] sources = TextUtils.split(sourceUrls, ",");
                targetImg = sources.length == 2 ? sources[0] : "";
            }

            // 昵称插入HTML前先转义
            String nickname = item.getNickname() == null ? null : TextUtils.htmlEncode(item.getNickname());
            // The template was chosen above: the comment one for first-level comments, the reply
            // one otherwise.
            tvDes.setText(Html.fromHtml(ResourceUtil.formatString(holder.itemView, userNameReplyRes, nickname)));
            tvContent.setText(content);

            Images.loadAvatar(imgAvatar, item.getAvatar(), R.drawable.ic_avatar_normal);
            // Only the value 1 marks the avatar as verified; any other value clears it.
            imgAvatar.setVerified(item.getVerified() == 1);
            tvTime.setText(TimeUtil.formatTime(item.getCreateAt()));
            Images.loadImage(imgComment, targetImg, R.drawable.shape_rectangle_gray_bg);

            if (userClickListener != null) {
                imgAvatar.setOnClickListener(v -> userClickListener.onItemClick(v, item));
            }
        }

        @Override
        public boolean areContentsSame(MessageComment oldItem, MessageComment newItem) {
            // Content equality relies on MessageComment.equals.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(MessageComment oldItem, MessageComment newItem) {
            // Rows are matched across updates by message id alone.
            return oldItem.getId() == newItem.getId();
        }

    }

    @Override
    public LoadMoreAdapter<MessageComment> createAdapter() {
        MessageCommentAdapter messageCommentAdapter = new MessageCommentAdapter();
        // Only an exact circle_article target type opens the article detail, with target, object
        // and circle reply ids; every other row, including a missing type, opens the work detail
        // with post, comment and reply ids.
        messageCommentAdapter.itemClickListener = (v, item) -> {
            // 评论：跳转至作品详情
            if (!TextUtils.isEmpty(item.getTargetType()) && item.getTargetType().equals("circle_article")) {
                // 如果是评论的“帖子”，跳转帖文详情
                ArticleDetailActivity.startWithReply(getActivity(), item.getTargetId(), item.getObjectId(), item.getCircleReplyId());
                return;
            }

            // 跳转至作品详情，并带上评论及回复
            WorksDetailActivity.startWithMessage(getActivity(), item.getPostId(), WorksPageType.WORKS_DEFAULT, "",
                    item.getCommentId(), item.getReplyId());
        };
        // Avatar taps open the commenter's user page, separately from the whole-row tap.
        messageCommentAdapter.setUserClickListener((v, item) -> UserPageActivity.start(getActivity(), item.getUserId()));
        messageCommentAdapter.itemLongClickListener = (v, item) -> {
            if (item != null) {
                // Deletion goes by the message id under the comment page type.
                showDeleteDialog(MessagePageType.MESSAGE_COMMENT, item.getId());
            }
        };
        return messageCommentAdapter;
    }

}
