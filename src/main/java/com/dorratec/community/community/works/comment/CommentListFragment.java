/*
 * Shows the comments of the current works through BaseListFragment, loading from the
 * CommunityViewModel shared with the enclosing dialog. CommentAdapter can put one message comment
 * as a header row at position 0, shifting every list item down by one. The logged-in user's id
 * decides which rows show a delete button. Row taps route four ways: replies open ReplyActivity,
 * delete calls reportComment, name or content sets the reply target that the dialog's presenter
 * reacts to, and the avatar opens a user page.
 */
package com.dorratec.community.community.works.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.works.reply.ReplyActivity;
import com.dorratec.community.data.database.model.Comment;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import app.muxer.ImageLoader;

import java.util.Objects;

import java.util.List;

import viewmodel.ViewModelLocator;

import data.resource.Resource;

import ui.community.CommunityViewModel;

public class CommentListFragment extends BaseListFragment<Comment> {
    public CommunityViewModel viewModel;

    public static CommentListFragment newInstance() {
        return new CommentListFragment();
    }

    @Override
    public void setupExtras() {
        setMessage(ResourceUtil.getString(requireContext(), R.string.comm_no_comment));
        setEmptyIcon(R.drawable.ic_nocomment);

        // Obtained from the activity, so this is the same instance the dialog observes and writes
        // reply targets to.
        viewModel = ViewModelLocator.get(getActivity(), CommunityViewModel.class);
        // Both observers use the activity as owner, so they stay active for the activity's
        // lifetime rather than this fragment's.
        viewModel.getLoginUserInfoLive().observe(getActivity(), userInfo -> {
            if (userInfo != null) {
                ((CommentAdapter) adapter).setLoginUserId(userInfo.getId());
            }
        });

        viewModel.getCommentDetailLive().observe(getActivity(), resource -> {
            // Only a successful resource with non-null data sets the header. Other states leave
            // any existing header in place.
            if (resource != null && resource.status == com.dorratec.community.data.resource.Status.SUCCESS) {
                if (resource.data != null)
                    ((CommentAdapter) adapter).setMessageComment(resource.data);
            }
        });
    }

    @Override
    public LoadMoreAdapter<Comment> createAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter();

        commentAdapter.setOnClickReplyListener((view, item) -> {
            // 回复评论
            ReplyActivity.start(getActivity(), item.getId(),
                    viewModel.getPageType(), viewModel.getKeyword());
        });

        commentAdapter.setOnClickDeleteListener((view, item) -> {
            // 删除评论
            viewModel.reportComment(requireContext(),
                    item.getId(), new CommentCallback(CommentListFragment.this));
        });

        commentAdapter.setOnClickContentListener((view, item) -> {
            // The dialog observes this reply target, then sets a reply hint with this nickname and
            // opens the keyboard.
            viewModel.setReplyTarget(item.getId(), item.getNickname());
        });

        commentAdapter.setOnClickUserListener((view, item) -> {
            int userId = item.getUserId();
            // The user page opens only when checkNotOwnWorks returns true for this author.
            if (viewModel.checkNotOwnWorks(userId)) {
                UserPageActivity.start(getActivity(), userId);
            }
        });

        return commentAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public LiveData<Resource<List<Comment>>> getDataLiveData() {
        return viewModel.getCommentListLive();
    }

    @Override
    public void loadMore() {
        viewModel.cancelCommentLoad();
    }

    @Override
    public void loadData() {
        viewModel.startCommentLoad();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Both are checked because lazyLoad can run before they are set. The list is cleared to
        // null after paging resets, so stale rows do not show while loading.
        if (presenter != null && adapter != null) {
            presenter.resetPaging();
            showLoading();
            hideOverlay();
            adapter.updateItems(null);
        }
    }

    public static class CommentAdapter extends LoadMoreAdapter<Comment> {
        public ItemClickListener<Comment> onClickReplyListener;
        public ItemClickListener<Comment> onClickDeleteListener;
        public ItemClickListener<Comment> onClickContentListener;
        public ItemClickListener<Comment> onClickUserListener;
        public int loginUserId;
        /**
         * Distinct from 0, the type every other row gets, so createItemView can pick the header
         * layout.
         */
        public static final int VIEW_TYPE_HEAD = 10002;
        public Comment messageComment;

        @Override
        public boolean areItemsSame(Comment oldItem, Comment newItem) {
            // Rows match by id, and their contents are compared with equals to decide whether to
            // rebind.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsSame(Comment oldItem, Comment newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public Comment getItem(int position) {
            // Maps adapter positions to list indexes. With a header and 3 comments, positions 1 to
            // 3 become indexes 0 to 2, and position 0 never reaches here because bindItemView
            // handles it.
            if (messageComment != null) {
                position = position - 1;
            }
            return super.getItem(position);
        }

        public void setLoginUserId(int loginUserId) {
            this.loginUserId = loginUserId;
            // A full refresh is used because every visible row's delete button depends on this id.
            // Until user info arrives the id stays 0.
            notifyDataSetChanged();
        }

        public void setMessageComment(Comment messageComment) {
            this.messageComment = messageComment;
            notifyDataSetChanged();
        }

        public void setOnClickReplyListener(ItemClickListener<Comment> listener) {
            this.onClickReplyListener = listener;
        }

        public void setOnClickDeleteListener(ItemClickListener<Comment> listener) {
            this.onClickDeleteListener = listener;
        }

        public void setOnClickContentListener(ItemClickListener<Comment> listener) {
            this.onClickContentListener = listener;
        }

        public void setOnClickUserListener(ItemClickListener<Comment> listener) {
            this.onClickUserListener = listener;
        }

        @Override
        public int getItemCount() {
            // One extra row is counted for the header. For example, 3 comments plus a header gives
            // 4.
            int count = super.getItemCount();
            if (messageComment != null) {
                count += 1;
            }
            return count;
        }

        @Override
        public View createItemView(int someViewType, Context context, ViewGroup parent) {
            View view;

            if (someViewType == VIEW_TYPE_HEAD) {
                view = LayoutInflater.from(context).inflate(R.layout.view_comment_head, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.view_comment, parent, false);
            }

            return view;
        }

        @Override
        public int getItemType(int position) {
            if (messageComment != null && position == 0) {
                return VIEW_TYPE_HEAD;
            }

            return 0;
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            Comment comment;
            // The header row binds the stored message comment. Every other row goes through the
            // offset in getItem.
            if (getItemViewType(position) == VIEW_TYPE_HEAD) {
                comment = messageComment;
            } else {
                comment = getItem(position);
            }

            TextView tvName = (TextView) holder.getView(R.id.comment_tv_name);
            AvatarImageView ivAvatar = (AvatarImageView) holder.getView(R.id.comment_iv_avatar);
            TextView tvTime = (TextView) holder.getView(R.id.comment_tv_time);
            TextView tvContent = (TextView) holder.getView(R.id.comment_tv_content);
            Button showReply = (Button) holder.getView(R.id.comment_bt_show_reply);
            Button deleteReply = (Button) holder.getView(R.id.comment_bt_delete);

            tvName.setText(comment.getNickname());
            ImageLoader.load(ivAvatar, comment.getAvatar(), R.drawable.ic_avatar_normal);
            ivAvatar.setVerified(comment.isVerified());
            tvTime.setText(TimeUtil.formatTime(holder.itemView.getContext(), comment.getCreateAt()));
            tvContent.setText(comment.getContent());
            // 隐藏或显示查看评论
            showReply.setVisibility(comment.getReplyCount() > 0 ? View.VISIBLE : View.GONE);
            showReply.setText(ResourceUtil.formatWithView(holder.itemView, R.string.comm_show_reply,
                    NumberFormatUtils.formatCountUpperK(comment.getReplyCount())));
            // The delete button shows only on comments written by the logged-in user.
            deleteReply.setVisibility((loginUserId == comment.getUserId()) ? View.VISIBLE : View.GONE);
            // A user id of -1 disables the reply button's click. The listener is reset to null
            // because rows are recycled and could otherwise keep an older comment's handler.
            if (onClickReplyListener != null && comment.getUserId() != -1) {
                showReply.setOnClickListener(v -> onClickReplyListener.onItemClick(v, comment));
            } else {
                showReply.setOnClickListener(null);
            }
            if (onClickDeleteListener != null) {
                deleteReply.setOnClickListener(v -> onClickDeleteListener.onItemClick(v, comment));
            }
            if (onClickContentListener != null) {
                tvName.setOnClickListener(v -> onClickContentListener.onItemClick(v, comment));
                tvContent.setOnClickListener(v -> onClickContentListener.onItemClick(v, comment));
            }
            if (onClickUserListener != null) {
                ivAvatar.setOnClickListener(v -> onClickUserListener.onItemClick(v, comment));
            }
        }
    }
}
