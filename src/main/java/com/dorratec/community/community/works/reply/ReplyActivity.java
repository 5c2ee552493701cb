/*
 * Hosts the reply page for one comment: the comment at the top, a ReplyListFragment with its
 * replies below, and an input bar for sending a reply. onInit inflates the binding and caches its
 * views, then initData builds the list fragment, a ReplyPresenter and a CommentReplyViewModel
 * whose comment and reply-target LiveData feed the presenter. The activity forwards clicks to the
 * presenter and implements View2 by delegating to its views, the view model and utility classes.
 * Hiding the keyboard resets the reply target.
 */
package com.dorratec.community.community.works.reply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.errors.BaseNetCallback;
import app.muxer.FragmentNavigator;
import app.muxer.ImageLoader;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.me.account.login.LoginActivity;

import ui.BaseActivity;

import binding.ActivityReplyBinding;
import binding.CommentItemBinding;
import ui.binding.IncludeCourseInputBinding;
import ui.binding.MessageTextLayoutBinding;

import community.reply.CommentReplyViewModel;

import intent.IntentFactory;

public class ReplyActivity extends BaseActivity implements ReplyContract.View2 {

    /**
     * Key for the comment id extra; start writes it and initData reads it, defaulting to -1 when
     * absent.
     */
    public static final String EXTRA_COMMENT_ID = "comment_id";
    public ReplyContract.Presenter presenter;
    public ReplyListFragment listFragment;
    //控件
    /**
     * 返回
     */
    public ImageButton backButton;
    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 发送按钮（图形）
     */
    public Button sendButton;
    public FrameLayout container;
    /**
     * 头像
     */
    public AvatarImageView avatarView;
    /**
     * 姓名
     */
    public TextView nameView;
    /**
     * 创建时间
     */
    public TextView timeView;
    /**
     * 评论内容
     */
    public TextView contentView;
    /**
     * 输入框
     */
    public EditText inputView;
    /**
     * 发送评论（文本）
     */
    public TextView sendTextView;
    /**
     * 回复页viewModel
     */
    public CommentReplyViewModel viewModel;
    public ActivityReplyBinding binding;

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityReplyBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // Must run first: setupStatusBar and everything the presenter calls use the view fields it
        // fills.
        bindViews();
        setupStatusBar();
        initData();
        observeKeyboard();
    }

    private void bindViews() {
        MessageTextLayoutBinding messageTextLayoutBinding = binding.titleBar;
        backButton = messageTextLayoutBinding.leftButton;
        titleView = messageTextLayoutBinding.titleText;
        sendButton = messageTextLayoutBinding.rightButton;
        container = messageTextLayoutBinding.container;
        CommentItemBinding commentItemBinding = binding.comment;
        avatarView = commentItemBinding.avatar;
        nameView = commentItemBinding.nameText;
        timeView = commentItemBinding.timeText;
        contentView = commentItemBinding.contentText;
        IncludeCourseInputBinding courseInputBinding = binding.input;
        inputView = courseInputBinding.inputEdit;
        sendTextView = courseInputBinding.sendText;
        // Only the text send button in the input bar is wired; name and avatar taps open the
        // comment author's page through the presenter.
        backButton.setOnClickListener(this::clickLeftBtn);
        sendTextView.setOnClickListener(this::clickSend);
        nameView.setOnClickListener(this::clickUserName);
        avatarView.setOnClickListener(this::clickUserAvatar);
    }

    private void setupStatusBar() {
        StatusBarUtil.setLightStatusBar(this, true);
        titleView.setText(ResourceUtil.getString(getResources(), R.string.comm_reply));
        // The title bar's right button is not used; replies are sent with the text button in the
        // input bar.
        sendButton.setVisibility(View.GONE);
    }

    //拉起页面
    public static void start(Activity context, int commentId, WorksPageType worksPageType, String authorName) {
        // Passes the comment id plus the works page type and author name under the keys that
        // initData reads back.
        Intent intent = IntentFactory.create(context, ReplyActivity.class, EXTRA_COMMENT_ID, commentId);
        intent.putExtra("works_type", worksPageType);
        intent.putExtra("works_param", authorName);
        context.startActivity(intent);
    }

    public void initData() {
        int commentId = getIntent().getIntExtra(EXTRA_COMMENT_ID, -1);
        // The list fragment is created before the presenter and view model; it reads the comment
        // id from its own arguments.
        addReplyFragment(commentId);
        // The ReplyPresenter constructor calls setPresenter, so presenter is assigned again there.
        presenter = new ReplyPresenter(this);
        viewModel = new ViewModelProvider(this).get(CommentReplyViewModel.class);
        viewModel.setCommentId(commentId);
        // Comment updates fill the header; reply-target updates switch the input hint and
        // keyboard.
        viewModel.getComments().observe(this, presenter::onCommentLoaded);
        viewModel.getReplyIdData().observe(this, presenter::onReplyTargetChanged);
        // A missing works_type extra yields null here.
        viewModel.setWorksPageType((WorksPageType) getIntent().getSerializableExtra("works_type"));
        viewModel.setCurrentUserName(getIntent().getStringExtra("works_param"));
    }

    @Override
    public void showMessage(int status) {}

    @Override
    public void onPauseHook() {
        // Keeps the keyboard from staying open while the page is paused.
        hideKeyboard();
    }

    public void observeKeyboard() {
        KeyboardUtil.addKeyboardListener(this, b -> {
            if (!b) {
                // Closing the keyboard clears the reply target; the presenter treats -1 as no
                // target and restores the default hint.
                viewModel.setReplyTarget(-1, "");
            }
        });
    }

    @Override
    public void setContent(String text) {
        contentView.setText(text);
    }

    @Override
    public void setTime(String text) {
        timeView.setText(text);
    }

    @Override
    public void setVerified(boolean verified) {
        avatarView.setVerified(verified);
    }

    @Override
    public void setUserName(String userName) {
        nameView.setText(userName);
    }

    @Override
    public void showAvatar(String avatar) {
        ImageLoader.loadImage(avatarView, avatar, R.drawable.ic_avatar_normal);
    }

    @Override
    public void setSendEnabled(boolean enable) {
        sendTextView.setEnabled(enable);
    }

    @Override
    public void clearInput(String text) {
        inputView.setText("");
    }

    @Override
    public void setInputHint(String inputHint) {
        inputView.setHint(inputHint);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this, inputView);
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel.isLoggedIn();
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(this);
    }

    @Override
    public boolean isLoginUser(int userId) {
        // Delegates to the view model's canDelete check, which ReplyPresenter uses to decide
        // whether to open the author's page.
        return viewModel.canDelete(userId);
    }

    @Override
    public void openUserPage(int userId) {
        UserPageActivity.start(this, userId);
    }

    @Override
    public void scrollToTop() {
        if (listFragment != null) {
            // Waits 500 ms before scrolling; nothing happens if the list fragment was never
            // created.
            listFragment.scrollToTopDelayed(500L);
        }
    }

    @Override
    public String getReplyTargetName() {
        return viewModel.getReplyNickname();
    }

    @Override
    public String getInputText() {
        // Returned untrimmed; the presenter trims only to check for blank input.
        return inputView.getText().toString();
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return this;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void requestInputFocus() {
        inputView.requestFocus();
        // Focuses first so the soft keyboard opens for the input field.
        KeyboardUtil.showKeyboard(this, inputView);
    }

    @Override
    public void setPresenter(@NonNull ReplyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 添加评论列表Fragment
     */
    public void addReplyFragment(int commentId) {
        listFragment = ReplyListFragment.newInstance(commentId);
        // The presenter instance is not stored here; only the fragment is handed to its
        // constructor.
        new ListPresenterImpl<>(listFragment);
        // Adds the fragment into reply_fl_all and then shows it.
        FragmentNavigator.addFragment(getSupportFragmentManager(), listFragment, R.id.reply_fl_all, false);
        FragmentNavigator.showFragment(getSupportFragmentManager(), listFragment);
    }

    public void clickLeftBtn(View view) {
        // Finishes through the exit transition where the platform supports it, otherwise finishes
        // directly.
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickSend(View view) {
        presenter.onSendClicked();
    }

    @Override
    public void sendReply(String content, BaseNetCallback<Comment> netCallback) {
        // The callback reports success or failure back to ReplyPresenter, which enables the send
        // button again either way.
        viewModel.sendReply(this, content, netCallback);
    }

    public void clickUserName(View v) {
        // Name and avatar taps lead to the same check on the comment's author.
        presenter.onUserClicked();
    }

    public void clickUserAvatar(View v) {
        presenter.onUserClicked();
    }
}
