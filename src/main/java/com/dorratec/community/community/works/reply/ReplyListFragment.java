/*
 * Lists the replies under one comment, with paging from BaseListFragment. setupExtras takes the
 * comment id from the arguments, fetches the CommentReplyViewModel from the activity and tracks
 * the logged-in user so the adapter knows which rows may be deleted. getDataLiveData then supplies
 * the reply list. ReplyAdapter binds each reply row and forwards delete, content and avatar taps
 * to callbacks that the fragment points at the view model: deleting a reply, setting the reply
 * target, or opening a user page.
 */
package com.dorratec.community.community.works.reply;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.muxer.ImageLoader;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Reply;

import data.resource.Resource;

import java.util.Objects;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import community.reply.CommentReplyViewModel;

/**
 * 回复列表
 */
public class ReplyListFragment extends BaseListFragment<Reply> {
    public static final String EXTRA_COMMENT_ID = "comment_id";

    public CommentReplyViewModel viewModel;

    /**
     * Stores the comment id in the arguments so it survives fragment recreation.
     */
    public static ReplyListFragment newInstance(int commentId) {
        ReplyListFragment fragment = new ReplyListFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_COMMENT_ID, commentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupExtras() {
        setMessage(ResourceUtil.getString(requireContext(), R.string.comm_no_comment));
        setEmptyIcon(R.drawable.ic_nocomment);
        Bundle arguments = getArguments();
        // Without arguments the id falls back to 0.
        int commentId = arguments != null ? arguments.getInt(EXTRA_COMMENT_ID) : 0;
        FragmentActivity activity = getActivity();
        viewModel = ViewModelLocator.get(activity, CommentReplyViewModel.class);
        viewModel.setCommentId(commentId);
        // Observed with the activity as owner, so updates continue for as long as the activity
        // lives rather than this fragment's view.
        viewModel.getUserInfo().observe(activity, userInfoLogin -> {
            // A null user leaves the adapter's previous login id in place.
            if (userInfoLogin != null) {
                ((ReplyAdapter) adapter).setLoginUserId(userInfoLogin.getId());
            }
        });
    }

    @Override
    public LiveData<Resource<List<Reply>>> getDataLiveData() {
        return viewModel.getResults();
    }

    @Override
    public LoadMoreAdapter<Reply> createAdapter() {
        ReplyAdapter replyAdapter = new ReplyAdapter();
        replyAdapter.setOnDeleteClickListener((v, item) -> {
            // The ReplyRequestCallback shows any text message as a toast on this fragment.
            viewModel.deleteReply(requireContext(), item.getId(), new ReplyRequestCallback(ReplyListFragment.this));
        });
        replyAdapter.setOnContentClickListener((v, item) -> {
            // Tapping a reply's name or text makes that reply the target of the next reply, with
            // its nickname for the hint.
            viewModel.setReplyTarget(item.getId(), item.getNickname());
        });
        replyAdapter.setOnUserClickListener((v, item) -> {
            openUserPage(item.getUserId());
        });
        return replyAdapter;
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
    public void loadData() {
        viewModel.showLoading();
    }

    @Override
    public void loadMore() {
        viewModel.hideLoading();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    private void openUserPage(int userId) {
        // Opens the page only for user ids that canDelete accepts.
        if (viewModel.canDelete(userId)) {
            UserPageActivity.start(getActivity(), userId);
        }
    }

    /**
     * Binds reply rows; the callbacks and the logged-in user id are fields that the fragment sets
     * and that each bind reads.
     */
    public static class ReplyAdapter extends LoadMoreAdapter<Reply> {

        public ItemClickListener<Reply> deleteClickListener;
        public ItemClickListener<Reply> userClickListener;
        public ItemClickListener<Reply> contentClickListener;
        /**
         * Stays 0 until setLoginUserId runs; rows whose userId matches it show a delete button.
         */
        public int loginUserId;

        @Override
        public boolean areItemsSame(Reply oldItem, Reply newItem) {
            // Rows count as the same item when ids match; areContentsSame then relies on
            // Reply.equals to decide whether to rebind.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsSame(Reply oldItem, Reply newItem) {
            return Objects.equals(oldItem, newItem);
        }

        public void setLoginUserId(int loginUserId) {
            this.loginUserId = loginUserId;
            // Rebinds every row, since the delete button's visibility depends on this id.
            notifyDataSetChanged();
        }

        public void setOnContentClickListener(ItemClickListener<Reply> onClickContentListener) {
            this.contentClickListener = onClickContentListener;
        }

        public void setOnDeleteClickListener(ItemClickListener<Reply> onClickDeleteListener) {
            this.deleteClickListener = onClickDeleteListener;
        }

        public void setOnUserClickListener(ItemClickListener<Reply> onClickUserListener) {
            this.userClickListener = onClickUserListener;
        }

        @Override
        public View createItemView(int type, Context context, ViewGroup parent) {
            // Inflated with a null root, so the layout parameters on the XML root are dropped.
            return LayoutInflater.from(context).inflate(R.layout.view_comment, null, false);
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            Reply item = getItem(position);
            TextView nameView = (TextView) holder.getView(R.id.comment_tv_name);
            AvatarImageView avatarView = (AvatarImageView) holder.getView(R.id.comment_iv_avatar);
            TextView timeView = (TextView) holder.getView(R.id.comment_tv_time);
            TextView contentView = (TextView) holder.getView(R.id.comment_tv_content);
            View deleteButton = (Button) holder.getView(R.id.comment_bt_delete);
            deleteButton.setVisibility(loginUserId == item.getUserId() ? View.VISIBLE : View.GONE);
            // 姓名
            nameView.setText(item.getNickname());
            // 头像
            ImageLoader.loadImage(avatarView, item.getAvatar(), R.drawable.ic_avatar_normal);
            avatarView.setVerified(item.isVerified());
            // 创建时间
            timeView.setText(TimeUtil.formatTime(holder.itemView.getContext(), item.getCreateAt()));
            // 内容
            if (TextUtils.isEmpty(item.getTargetNickName())) {
                contentView.setText(item.getContent());
            } else {
                String replyText = ResourceUtil.getString(holder.itemView, R.string.comm_reply);
                // Builds the reply prefix, then '@' and the target name, then ' :' and the
                // content.
                replyText = replyText + "@" + item.getTargetNickName() + " :" + item.getContent();

                SpannableString spannableString = new SpannableString(replyText);
                // Matches '@' followed by ASCII letters, digits or CJK unified ideographs, so
                // every such mention is colored, including ones typed in the content. Example:
                // target 'Lily' and content 'hi @Tom' color both '@Lily' and '@Tom'; a target 'Li
                // ly' only colors '@Li'.
                String pattern = "\\@([a-zA-Z0-9\\u4e00-\\u9fa5]+)";
                Pattern mentionPattern = Pattern.compile(pattern);
                Matcher matcher = mentionPattern.matcher(replyText);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(holder.itemView, R.color.reply_list_name_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                contentView.setText(spannableString);
            }

            //点击事件
            if (deleteClickListener != null)
                deleteButton.setOnClickListener(r -> deleteClickListener.onClick(r, item));
            // Listeners are set again on every bind, so a recycled row calls back with its current
            // item rather than the one it showed before.
            if (contentClickListener != null) {
                // Name taps go to the content listener, not the user listener, so they pick a
                // reply target.
                nameView.setOnClickListener(r -> contentClickListener.onClick(r, item));
                contentView.setOnClickListener(r -> contentClickListener.onClick(r, item));
            }
            if (userClickListener != null)
                avatarView.setOnClickListener(r -> userClickListener.onClick(r, item));
        }

    }
}
