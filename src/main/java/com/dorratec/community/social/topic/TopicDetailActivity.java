/*
 * Shows one topic with its replies and a comment bar, acting as the view in a TopicContract pair
 * with TopicPresenter. onInit inflates the binding, binds widgets and fills the toolbar. It then
 * reads the topic and circle ids from the intent, creates the presenter and an activity-scoped
 * TopicViewModel, and places a TopicReplyFragment in fl_all; that fragment fetches the same view
 * model from this activity. Topic data reaches the presenter through the view model's topic
 * LiveData. The presenter calls back into the View2 methods here, most of which set widget state
 * or forward to a view model call with this activity and a MessageCallback.
 */
package com.dorratec.community.social.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.callback.MessageCallback;
import app.muxer.FragmentNavigator;
import app.muxer.ImageLoader;
import intent.IntentFactory;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.works.report.ReportDialogFragment;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.me.account.login.LoginActivity;

import community.share.ShareHelper;

import community.topic.TopicViewModel;

import ui.BaseActivity;
import app.binding2.TopicDetailBinding;

public class TopicDetailActivity extends BaseActivity implements TopicContract.View2 {

    public FrameLayout headerFrame;
    public TextView timeView;
    public TextView progressView;
    public TextView descView;
    public AppBarLayout appBarLayout;
    public FrameLayout contentContainer;
    public EditText replyEdit;
    public LinearLayout bottomBar;
    public CoordinatorLayout coordinatorLayout;
    public ImageButton backButton;
    public TextView sendView;
    public TextView nicknameView;
    public AvatarImageView avatarView;
    public TextView topicTitle;
    public TopicViewModel viewModel;
    public Button moreButton;

    public TextView toolbarTitle;
    /**
     * Read from the "circlePublisher" extra, -1 when absent, and returned by getCurrentUserId.
     */
    public int circle_id;

    /**
     * Read from the "topicId" extra, -1 when absent. It is used for the view model, the report
     * dialog and submitted replies.
     */
    public int topic_id;
    public TopicReplyFragment replyFragment;
    public TopicContract.Presenter presenter;
    public TopicDetailBinding binding;

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = TopicDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.getRoot(), true);
        // bindViews must follow inflation and run before setupToolbar, which writes to
        // toolbarTitle and moreButton as assigned there.
        bindViews();
        setupToolbar();
        initViewModel();
        addReplyFragment();
    }

    private void initViewModel() {
        presenter = new TopicPresenter(this);
        topic_id = getIntent().getIntExtra("topicId", -1);
        circle_id = getIntent().getIntExtra("circlePublisher", -1);
        // ViewModelProvider(this) scopes the view model to this activity, so TopicReplyFragment's
        // lookup through its host returns this same instance.
        viewModel = new ViewModelProvider(this).get(TopicViewModel.class);
        viewModel.setTopicId(topic_id);
        // Each emission of the login state sets the same topic id again. LiveData also delivers a
        // value it already holds at the moment observe is called.
        viewModel.getLoggedIn().observe(this, loggedIn -> {
            viewModel.setTopicId(topic_id);
        });
        viewModel.getTopic().observe(this, presenter::onTopicLoaded);
    }

    /**
     * Both ids travel as int extras; a caller that omits one leaves initViewModel with -1 for it.
     */
    public static void launch(Activity fromActivity, int topicId, int cId) {
        Intent intent = IntentFactory.createIntent(fromActivity, TopicDetailActivity.class, "topicId", topicId);
        intent.putExtra("circlePublisher", cId);
        fromActivity.startActivity(intent);
    }

    private void bindViews() {
        toolbarTitle = this.binding.communityTitlebar.titleText;
        backButton = this.binding.communityTitlebar.leftButton;
        moreButton = this.binding.communityTitlebar.rightButton;
        headerFrame = this.binding.communityTitlebar.titleBar;
        nicknameView = this.binding.tvName;
        timeView = this.binding.tvTime;
        descView = this.binding.tvDes;
        appBarLayout = this.binding.appBarLayout;
        contentContainer = this.binding.flAll;
        replyEdit = this.binding.viewEditAndSend.commentEditText;
        sendView = this.binding.viewEditAndSend.sendButton;
        bottomBar = this.binding.viewEditAndSend.rootView;
        progressView = this.binding.tvCirclePublisher;
        coordinatorLayout = this.binding.mainContainer;
        avatarView = this.binding.ivAvatar;
        topicTitle = this.binding.tvTitle;
        // Back goes through onTopicDeleted, so leaving by this button uses the same
        // transition-aware finish as a deleted topic.
        backButton.setOnClickListener(this::clickLeftBtn);
        moreButton.setOnClickListener(this::clickMore);
        sendView.setOnClickListener(this::clickSend);

        avatarView.setOnClickListener(v -> {
            openUserPage();
        });
    }

    @Override
    public void onShareRecorded(int topicId, int userId) {
        viewModel.praiseTopic(topicId, userId);
    }

    public void addReplyFragment() {
        replyFragment = new TopicReplyFragment();
        new ListPresenterImpl<>(replyFragment);
        // Replaces whatever is in fl_all, the same container as contentContainer, with the reply
        // list.
        FragmentNavigator.replace(getSupportFragmentManager(), replyFragment, R.id.fl_all, false);
    }

    @Override
    public void setAvatar(String avatar) {
        ImageLoader.load(avatarView, avatar, R.drawable.ic_avatar_normal);
    }

    public void setupToolbar() {
        StatusBarUtil.setLightStatusBar(this, true);
        toolbarTitle.setText(R.string.circle_topic_detail);
        IconUtil.setIcon(moreButton, R.drawable.ic_more_black);
    }

    @Override
    public void onCommentSent() {
        if (replyFragment != null) {
            // Waits 500 ms before scrolling the reply list to the top.
            replyFragment.scrollToTopDelayed(500L);
        }
    }

    @Override
    public void setPresenter(@NonNull TopicContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void clickLeftBtn(View view) {
        onTopicDeleted();
    }

    public void clickMore(View view) {
        // The publisher flag compares the view model's user id with the topic publisher. The
        // circle flag compares it with the circle id from the intent, and the last argument
        // inverts the publisher flag. For example, user 7, publisher 7 and circle extra 3 give
        // isPublisher true, isCircle false and false last.
        boolean recommend = presenter.isRecommend();
        boolean isPublisher = getCircleId() == presenter.getPublisherId();
        boolean isCircle = getCircleId() == getCurrentUserId();
        TopicShareFragment fragment = TopicShareFragment.newInstance(recommend, isCircle, isPublisher, !isPublisher);
        fragment.showDialog(getSupportFragmentManager());
        // The share listener is set after showDialog, and every choice made in the dialog is
        // handed to the presenter's onShareClick.
        fragment.shareResultListener = presenter::onShareClick;
    }

    public void clickSend(View view) {
        presenter.sendComment();
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return this;
    }

    @Override
    public void refreshCommentList() {
        // Retrofit answers on the main thread on a phone, elsewhere on its own threads.
        if (Looper.myLooper() != Looper.getMainLooper()) { runOnUiThread(this::refreshCommentList); return; }
        // replyFragment is null only until addReplyFragment has run in onInit.
        if (replyFragment != null) {
            replyFragment.loadData();
        }
    }

    @Override
    public void setDescription(String des) {
        descView.setText(des);
    }

    @Override
    public void setTitle(String title) {
        topicTitle.setText(title);
    }

    @Override
    public void showReportDialog() {
        ReportDialogFragment.newInstance(topic_id, "circle_topic").showDialog(getSupportFragmentManager());
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void shareToPlatform(String platform, ShareInfo info, ShareHelper.ShareResultListener shareResultListener) {
        viewModel.shareTopic(this, platform, info, shareResultListener);
    }

    @Override
    public int getCircleId() {
        // Returns the logged-in user's id from the view model, which clickMore compares against
        // the publisher and circle ids.
        return viewModel.getCurrentUser().getId();
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel.hasValidSession();
    }

    @Override
    public void showLoginPrompt() {
        LoginActivity.start(this);
    }

    @Override
    public void showMessage(int msg) {
        // Resolves the string resource first, so both message paths end in the same toast.
        showErrorMessage(ResourceUtil.getString(getResources(), msg));
    }

    @Override
    public void setVerified(boolean isVerified) {
        avatarView.setVerified(isVerified);
    }

    @Override
    public void deleteTopicOnServer(int circleId, int topicId, MessageCallback callback) {
        // Forwards to the view model's reportTopic with the circle id before the topic id;
        // stickTopicOnServer takes the topic id first.
        viewModel.reportTopic(this, circleId, topicId, callback);
    }

    @Override
    public void stickTopicOnServer(int topicId, int circleId, boolean value, MessageCallback callback) {
        viewModel.recommendTopic(this, topicId, circleId, value, callback);
    }

    @Override
    public void submitComment(String comment, MessageCallback callback) {
        // Sends the topic id read from the intent, not a value passed in by the caller.
        viewModel.sendReply(this, topic_id, comment, callback);
    }

    @Override
    public void onTopicDeleted() {
        // finishAfterTransition runs any shared-element exit transition before closing the
        // activity and finishes plainly when there is none.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showCommentAdded() {
        KeyboardUtil.hide(this, replyEdit);
    }

    @Override
    public String getCommentText() {
        return replyEdit.getText().toString();
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        sendView.setEnabled(enabled);
    }

    @Override
    public void setCommentText(String text) {
        replyEdit.setText(text);
    }

    @Override
    public int getCurrentUserId() {
        // Returns circle_id from the intent extra, not a value from the view model.
        return circle_id;
    }

    @Override
    public void showContent() {
        bottomBar.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishPage() {
        // Hides the comment bar, the content and the more button but leaves the activity open;
        // showContent reverses exactly these three.
        bottomBar.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
    }

    @Override
    public void showOwnerActions() {
        // The owner and others variants only toggle the tv_circle_publisher label.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOthersActions() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setTime(String creatAt) {
        timeView.setText(creatAt);
    }

    @Override
    public void setNickname(String nickname) {
        nicknameView.setText(nickname);
    }

    public void openUserPage() {
        UserPageActivity.start(this, presenter.getUserId());
    }
}
