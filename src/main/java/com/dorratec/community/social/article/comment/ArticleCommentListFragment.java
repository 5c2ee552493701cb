/*
 * Lists an article's comments inside the comment dialog and turns row clicks into view-model
 * actions: setting a reply target, opening the reply screen, deleting, or opening a user page.
 * Results arrive through getDataLiveData, while loadData and loadMore only call the view model's
 * showComments and hideComments. The view model is found in setupExtras; the click lambdas read
 * that field when clicked, so it only has to be set by then.
 */
package com.dorratec.community.social.article.comment;

import viewmodel.ViewModelLocator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.works.comment.CommentListFragment;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.social.article.reply.ArticleReplyActivity;

import data.resource.Resource;

import java.util.List;

import adapter.LoadMoreAdapter;

import app.viewmodel3.CommunityViewModel;

/**
 * 使用 RecyclerView 实现评论列表的 Fragment
 * 具备查看留言（MessageComment）功能
 */
public class ArticleCommentListFragment extends BaseListFragment<Comment> {

    @Override
    public LoadMoreAdapter<Comment> createAdapter(){
        // The adapter type comes from CommentListFragment, and the casts in setupExtras rely on
        // createAdapter returning it; deletes report back through CommentRefreshCallback, which
        // reloads this list on success.
        CommentListFragment.CommentAdapter adapter = new CommentListFragment.CommentAdapter();
        // 点击评论内容，设置回复目标
        adapter.onClickContentListener = (v, comment)
                -> viewModel.setReplyTarget(comment.getId(), comment.getNickname());
        // 点击回复按钮，打开评论详情（回复列表）
        adapter.onClickReplyListener = (v, comment)
                -> ArticleReplyActivity.start(
                getActivity(),
                viewModel.getTopicId(),
                comment.getId());

        // 点击删除评论
        adapter.onClickDeleteListener = (v, comment) ->
                viewModel.deleteComment(requireContext(), comment.getId(),
                        new CommentRefreshCallback(this));
        // 点击头像跳转个人页
        adapter.onClickUserListener = (v, comment)
                -> UserPageActivity.start(getActivity(), comment.getUserId());
        return adapter;
    }

    /**
     * Set in setupExtras; the click handlers, getDataLiveData, loadData and loadMore all
     * dereference it.
     */
    public CommunityViewModel viewModel;

    @Override
    public void setupExtras() {
        // Empty-state text and icon for when the comment list has no items.
        setMessage(ResourceUtil.getString(requireContext(), R.string.comm_no_comment));
        setEmptyIcon(R.drawable.ic_nocomment);
        FragmentActivity activity = getActivity();
        // Looked up with the host activity and class, as the dialog does.
        viewModel = ViewModelLocator.get(activity, CommunityViewModel.class);

        ArticleCommentListFragment listFragment = this;

        // 观察用户信息变化
        viewModel.getUserInfoData().observe(activity, user -> {
            // Observed with the activity as lifecycle owner, so the registration is tied to the
            // activity rather than this fragment's view; a null user leaves the adapter's login id
            // unchanged.
            if (user != null) {
                ((CommentListFragment.CommentAdapter) adapter).setLoginUserId(user.getId());
            }
        });

        // Only a successful resource with data reaches the adapter; other results are ignored and
        // the last message comment stays in place.
        viewModel.getMessageCommentData().observe(activity, commentResource -> {
            if (commentResource != null && commentResource.status == Status.SUCCESS
                    && commentResource.data != null) {
                // 传入留言评论给适配器显示
                ((CommentListFragment.CommentAdapter) listFragment.adapter).setMessageComment(commentResource.data);
            }
        });
    }

    public static ArticleCommentListFragment newInstance() {
        return new ArticleCommentListFragment();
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
        return viewModel.getCommentsData();
    }

    @Override
    public void loadMore() {
        // The load-more hook is wired to hideComments.
        viewModel.hideComments();
    }

    @Override
    public void loadData() {
        viewModel.showComments();
    }

    @Override
    public boolean hasExistingItems() {
        // Always reports no existing items to the base list.
        return false;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Nothing is reset unless both the presenter and the adapter are present.
        if (presenter != null) {
            if (adapter != null) {
                // 刷新前，重置视图状态
                presenter.resetPaging();
                showLoading();

                hideOverlay();
                // After paging is reset and the loader shown, passing null clears the shown items
                // until new data arrives.
                adapter.updateItems(null);
            }
        }
    }
}
