/*
 * Hosts the reply list for one comment, opened with an article id and a comment id, and sends new
 * replies through CommunityViewModel. initData reads both ids from the intent, embeds
 * ArticleReplyListFragment, then creates the presenter and an activity-scoped view model, pushes
 * the topic and reply comment ids into it, and forwards comment and reply-target changes to the
 * presenter. When the keyboard closes, the reply target falls back to the opened comment instead
 * of being cleared, so replies default to that comment.
 */
package com.dorratec.community.social.article.reply;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.community.works.reply.ReplyActivity;
import com.dorratec.community.community.works.reply.ReplyPresenter;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

import app.ui2.PunishHandler;

import intent.IntentFactory;

import app.viewmodel3.CommunityViewModel;

import app.muxer.FragmentNavigator;

/**
 * 回复列表 Activity
 * 作为回复评论的容器，管理 ReplyListFragment、评论输入和回复目标选择
 */
public class ArticleReplyActivity extends ReplyActivity {

    /**
     * Set by addReplyFragment; scrollToTop null-checks it, while the send success path
     * dereferences it directly.
     */
    public ArticleReplyListFragment replyListFragment;
    public CommunityViewModel viewModel4;
    /**
     * The comment this screen was opened for, kept as the keyboard listener's fallback target.
     */
    public int commentId;

    /**
     * 启动回复列表页面
     * @param context 上下文
     * @param topicId 话题 ID
     * @param commentId 起始评论 ID
     */
    public static void start(Activity context,
                             int topicId,
                             int commentId) {
        // initData reads article_id and comment_id back with -1 as the default.
        Intent intent = IntentFactory.create(context, ArticleReplyActivity.class,
                "article_id", topicId);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    public static ArticleReplyListFragment getReplyListFragment(ArticleReplyActivity activity) {
        return activity.replyListFragment;
    }

    @Override
    public void initData() {
        // A missing extra reads as -1, and that value is still passed to the fragment and the view
        // model.
        int commentId = getIntent().getIntExtra("comment_id", -1);
        this.commentId = commentId;
        int topicId = getIntent().getIntExtra("article_id", -1);
        // The fragment is embedded before the presenter and view model are created in this method.
        addReplyFragment(commentId);
        presenter = new ReplyPresenter(this);
        // 初始化 ViewModel
        viewModel4 = new ViewModelProvider(this).get(CommunityViewModel.class);
        // The view model comes from ViewModelProvider on this activity, while the list fragment
        // looks it up through ViewModelLocator with the same activity and class.
        viewModel4.setTopicId(topicId);
        // Starts with the opened comment as reply target, matching the keyboard fallback.
        viewModel4.setReplyCommentId(commentId);

        // 观察顶层评论和用户名变化
        viewModel4.getCommentData().observe(this,
                res -> presenter.onCommentLoaded(res));
        viewModel4.getReplyCommentIdData().observe(this,
                replyCommentId -> presenter.onReplyTargetChanged(replyCommentId));
    }

    @Override
    public void addReplyFragment(int commentId) {
        // 嵌入 ArticleReplyListFragment
        replyListFragment = ArticleReplyListFragment
                .newInstance3(commentId);
        // The list presenter is created around the fragment without keeping a reference here.
        new ListPresenterImpl<>(replyListFragment);

        FragmentNavigator.addFragment(getSupportFragmentManager(),
                replyListFragment,
                R.id.reply_fl_all,
                false);
        FragmentNavigator.showFragment(getSupportFragmentManager(),
                replyListFragment);
    }

    @Override
    public boolean isLoginUser(int userId) {
        // Returns true for any user id.
        return true;
    }

    @Override
    public void sendReply(String content, BaseNetCallback<Comment> callback) {
        // Both outcomes below re-enable sending once they run on the main thread.
        viewModel4.sendComment(this, content, new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity entity) {
                // Retrofit answers on the main thread on a phone, elsewhere on its own threads.
                if (Looper.myLooper() != Looper.getMainLooper()) { runOnUiThread(() -> onSuccess(entity)); return; }
                // From here on the code runs on the main thread: the check above re-posts the same
                // call through runOnUiThread, where the check then passes.
                setSendEnabled(true);
                hideKeyboard();
                // The input is cleared but the reply target is left unchanged, unlike the article
                // dialog's send path.
                clearInput("");
                scrollToTop();
                // Reloads through showReplies in the view model after the scroll has been
                // scheduled 500 ms ahead.
                replyListFragment.loadData();
            }

            @Override
            public void onError(Throwable throwable, int code, String msg) {
                // Uses the same main-thread re-post as onSuccess before touching views.
                if (Looper.myLooper() != Looper.getMainLooper()) { runOnUiThread(() -> onError(throwable, code, msg)); return; }
                setSendEnabled(true);

                // Punish codes show no toast here.
                if (!PunishHandler.isPunishCode(code)) {
                    showToast(msg);
                }
            }
        });
    }

    @Override
    public String getReplyTargetName() {
        return viewModel4.getCommentNickname();
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel4.isLoggedIn();
    }

    @Override
    public void scrollToTop() {
        if (replyListFragment != null) {
            replyListFragment.scrollToTopDelayed(500L);
        }
    }

    @Override
    public void observeKeyboard() {

        KeyboardUtil.setKeyboardListener(this, isOpen -> {
            if (!isOpen) {
                // Closing the keyboard resets the target to the opened comment with an empty name,
                // not to the -1 that the article dialog uses.
                viewModel4.setReplyTarget(commentId, "");
            }
        });
    }
}
