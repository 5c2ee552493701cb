/*
 * Shows the replies under one comment inside ArticleReplyActivity and maps row clicks to
 * view-model actions. The comment id travels in the fragment arguments from newInstance3 to
 * setupExtras, which hands it to the activity-keyed CommunityViewModel. Replies then arrive
 * through getRepliesData, while loadData and loadMore only call showReplies and hideReplies.
 */
package com.dorratec.community.social.article.reply;

import viewmodel.ViewModelLocator;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.works.reply.ReplyListFragment;
import com.dorratec.community.data.database.model.Reply;

import data.resource.Resource;

import java.util.List;

import adapter.LoadMoreAdapter;

import app.viewmodel3.CommunityViewModel;

/**
 * 文章评论的回复列表
 */
public class ArticleReplyListFragment extends ReplyListFragment {


    /**
     * Set in setupExtras; the adapter's click handlers read it when a row is clicked.
     */
    public CommunityViewModel viewModel5;

    public static ArticleReplyListFragment newInstance3(int commentId) {
        ArticleReplyListFragment fragment = new ArticleReplyListFragment();
        Bundle args = new Bundle();
        args.putInt("comment_id", commentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupExtras() {
        setMessageRes(R.string.comm_no_comment);
        setEmptyIcon(R.drawable.ic_nocomment);

        // 获取 ViewModel
        Bundle args = getArguments();
        // Without arguments the id stays 0, and Bundle.getInt also yields 0 for a missing key.
        int commentId = 0;
        if (args != null) {
            commentId = args.getInt("comment_id");
        }
        FragmentActivity activity = getActivity();
        viewModel5 = ViewModelLocator.get(activity, CommunityViewModel.class);
        // Tells the shared view model which comment's replies to serve.
        viewModel5.setCommentId(commentId);

        // 观察用户信息变化
        viewModel5.getUserInfoData().observe(activity, user -> {
            // Observed with the activity as lifecycle owner, and null users are ignored; the cast
            // holds because createAdapter builds a ReplyAdapter.
            if (user != null) {
                ((ReplyListFragment.ReplyAdapter) adapter).setLoginUserId(user.getId());
            }
        });
    }

    @Override
    public LiveData<Resource<List<Reply>>> getDataLiveData() {
        return viewModel5.getRepliesData();
    }

    @Override
    public LoadMoreAdapter<Reply> createAdapter() {
        // Content clicks make a reply the target, deletes go through ReplyRefreshCallback, which
        // reloads on success, and avatar clicks open the user page.
        ReplyListFragment.ReplyAdapter adapter = new ReplyListFragment.ReplyAdapter();
        // 点击回复内容，设置回复目标
        adapter.contentClickListener = (v, reply) -> viewModel5.setReplyTarget(reply.getId(), reply.getNickname());

        // 删除回复
        adapter.deleteClickListener = (v, reply) -> viewModel5.deleteComment(requireContext(), reply.getId(),
                new ReplyRefreshCallback(this));
        // 点击头像跳转个人页
        adapter.userClickListener = (v, reply) -> UserPageActivity
                .start(getActivity(), reply.getUserId());
        return adapter;
    }

    @Override
    public void loadData() {
        viewModel5.showReplies();
    }

    @Override
    public void loadMore() {
        // The load-more hook is wired to hideReplies.
        viewModel5.hideReplies();
    }

}
