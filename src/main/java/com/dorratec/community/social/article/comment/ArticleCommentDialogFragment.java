/*
 * Shows an article's comments in a dark, untitled dialog with a comment-count title, a child list
 * fragment and a send path for new comments and replies. State is shared through the
 * CommunityViewModel looked up for the host activity, so clicks in the list fragment and this
 * dialog write the same reply target. initData must run before replyToComment, isLoggedIn,
 * getReplyTargetName, submitComment or initExtras is used, since only initData assigns viewModel3.
 * loadCommentList must run before a send succeeds, because onSuccess reloads commentListFragment2.
 * A reply target of -1 with an empty nickname is the cleared state, set after a successful send
 * and whenever the keyboard closes.
 */
package com.dorratec.community.social.article.comment;

import com.dorratec.community.community.works.comment.CommentPresenter;
import com.dorratec.community.base.ListPresenterImpl;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.works.comment.CommentDialogFragment;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.net.BaseEntity;

import data.resource.Resource;

import app.errors.BaseNetCallback;

import app.ui2.PunishHandler;

import app.viewmodel3.CommunityViewModel;

import app.muxer.FragmentNavigator;

public class ArticleCommentDialogFragment extends CommentDialogFragment {
    /**
     * Assigned only in loadCommentList and null until then, which is why scrollToTop checks it.
     */
    public ArticleCommentListFragment commentListFragment2;
    /**
     * Bundle key for the count passed to newInstance; initData reads it to build the initial
     * title.
     */
    public static final String COMMENT_COUNT_KEY = "comment_count";
    public CommunityViewModel viewModel3;

    /**
     * Packs the article id and starting comment count into the arguments so they are kept when the
     * fragment is re-created; the dialog style is set here, before any dialog is built.
     */
    public static ArticleCommentDialogFragment newInstance(int topicId, int commentCount) {
        ArticleCommentDialogFragment fragment = new ArticleCommentDialogFragment();
        Bundle args = new Bundle();
        args.putInt("article_id", topicId);
        args.putInt(COMMENT_COUNT_KEY, commentCount);
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return fragment;
    }

    @Override
    public void initData() {
        // Uses the raw count from the arguments, while later titles from updateCommentCount use
        // the formatted count.
        int topicCount = getArguments().getInt(COMMENT_COUNT_KEY);
        String title = ResourceUtil.formatString(
                requireContext(),
                R.string.comm_comment_cnt,
                topicCount);
        setTitle(title);
        presenter = new CommentPresenter(this);

        FragmentActivity activity = getActivity();
        // Makes the same lookup, with the same activity and class, as ArticleCommentListFragment,
        // so both work on the same view-model key.
        viewModel3 = ViewModelLocator.get(activity, CommunityViewModel.class);

        // 观察帖子数据变化，更新评论标题
        viewModel3.getArticleData().observe(getViewLifecycleOwner(),
                res -> updateCommentCount(this, res));
        // 观察回复目标评论ID变化
        viewModel3.getReplyCommentIdData().observe(getViewLifecycleOwner(),
                replyCommentId -> presenter.onCommentAction(activity, replyCommentId));
    }

    @Override
    public void loadCommentList() {
        // A new list fragment is built on each call, replacing the reference used by scrollToTop
        // and by the reload after sending.
        commentListFragment2 = new ArticleCommentListFragment();

        // The list presenter is created around the fragment without keeping a reference here.
        new ListPresenterImpl<>(commentListFragment2);
        // Added to the child fragment manager so the list belongs to this dialog, then shown.
        FragmentNavigator.addFragment(
                getChildFragmentManager(),
                commentListFragment2,
                R.id.comment_fl_all,
                false);
        FragmentNavigator.showFragment(
                getChildFragmentManager(),
                commentListFragment2);
    }

    @Override
    public void replyToComment(int commentId, String nickname) {
        // Delegates to the shared view model, the same call the list fragment makes when a
        // comment's content is clicked.
        viewModel3.setReplyTarget(commentId, nickname);
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel3.isLoggedIn();
    }

    @Override
    public String getReplyTargetName() {
        return viewModel3.getCommentNickname();
    }

    @Override
    public void submitComment(String content, BaseNetCallback<Comment> callback) {
        // Sends the text through the shared view model; both outcomes re-enable the send control
        // so the user can post again.
        viewModel3.sendComment(requireContext(), content, new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity entity) {
                setSendEnabled(true);

                // 清空输入框和回复状态
                replyToComment(-1, "");
                hideKeyboard();
                setInputText("");
                // Reloads through loadData, which asks the view model to show comments, so the new
                // comment can appear.
                commentListFragment2.loadData();
            }

            @Override
            public void onError(Throwable throwable, int code, String msg) {
                setSendEnabled(true);

                // Punish codes get no message here; every other error text is shown.
                if (!PunishHandler.isPunishCode(code)) {
                    showMessage(msg);
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        // Guards against calls before loadCommentList; the 500 ms delay is handed to the list's
        // own delayed scroll.
        if (commentListFragment2 != null) {
            commentListFragment2.scrollToTopDelayed(500L);
        }
    }

    @Override
    public void initExtras(View view) {
        // 监听键盘状态

        KeyboardUtil.setKeyboardListener(getActivity(), isOpen -> {
            // Only the closing event acts: hiding the keyboard resets the reply target to the
            // cleared -1 and empty-name state.
            if (!isOpen) {
                viewModel3.setReplyTarget(-1, "");
            }
        });
    }

    /**
     * Static accessor for the current list fragment; returns null before loadCommentList has run.
     */
    public static ArticleCommentListFragment getCommentListFragment(
            ArticleCommentDialogFragment dialogFragment) {
        return dialogFragment.commentListFragment2;
    }

    public static void updateCommentCount(ArticleCommentDialogFragment dialogFragment,
                                          Resource<Article> res) {
        // A null resource or one without data leaves the title unchanged.
        if (res != null && res.data != null) {
            Article article = res.data;
            // Unlike initData, the count passes through formatCountUpperK before it goes into the
            // title string.
            String title = ResourceUtil.formatString(dialogFragment.requireContext(),
                    R.string.comm_comment_cnt,
                    NumberFormatUtils.formatCountUpperK(article.getCommentCnt()));
            dialogFragment.setTitle(title);
        }
    }
}
