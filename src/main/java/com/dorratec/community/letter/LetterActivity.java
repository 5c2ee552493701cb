/*
 * Shows the letter conversation with one user: a title bar with that user's name, a
 * bottom-anchored list of letters, and an input with a send button. The activity is the passive
 * view for LetterPresenter. Clicks, keyboard changes, refresh, fling and LiveData results go to
 * the presenter, which calls back into the View2 methods here. Letters and send requests go
 * through LetterViewModel, and the block status from CommunityViewModel decides whether sending is
 * enabled. onInit must run its steps in order, because later steps read fields that earlier steps
 * assign.
 */
package com.dorratec.community.letter;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.me.account.login.LoginActivity;

import app.callback.MessageCallback;

import decoration.SpacingItemDecoration;

import app.community.CommunityViewModel;

import java.util.List;

import ui.binding.MessageTextLayoutBinding;
import ui.binding.ModelSubscriber;

import ui.BaseActivity;

import letter.LetterAdapter;
import letter.LetterViewModel;

import intent.IntentFactory;

public class LetterActivity extends BaseActivity implements LetterContract.View2 {
    /**
     * Key for the user name extra. The user id travels under the literal key "user_id", which
     * start, createIntent and onInit all use.
     */
    public static final String EXTRA_USER_NAME = "user_name";
    public ImageButton backButton;
    public TextView titleText;
    public Button moreButton;
    public FrameLayout contentFrame;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public EditText inputEdit;
    public TextView sendButton;

    public String userName;
    /**
     * Read from the "user_id" int extra in onInit, and -1 when that extra is absent.
     */
    public int userId;
    public LetterContract.Presenter presenter;
    public ModelSubscriber binding;
    public LetterViewModel viewModel;
    public LetterAdapter adapter;

    /**
     * Copies the views out of the inflated binding into fields and wires the back and send clicks.
     * It must run before setupTitleBar and setupRecyclerView, which use these fields.
     */
    private void initViews() {
        MessageTextLayoutBinding titleLayout = binding.titleBar;
        backButton = titleLayout.leftButton;
        titleText = titleLayout.title;
        moreButton = titleLayout.rightButton;
        contentFrame = titleLayout.container;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        inputEdit = binding.input;
        sendButton = binding.send;

        backButton.setOnClickListener(this::clickLeftBtn);
        sendButton.setOnClickListener(this::clickSendLetter);
    }

    private void bindViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(LetterViewModel.class);
        viewModel.selectUser(userId);
        viewModel.getLetters().observe(this, presenter::onLettersLoaded);

        // This local shadows the field, so the field keeps the LetterViewModel while this one only
        // supplies the block status for userId.
        CommunityViewModel viewModel = viewModelProvider.get(CommunityViewModel.class);
        viewModel.getBlackStatus(userId).observe(this, presenter::onBlackStatusLoaded);
    }

    private void bindListeners() {
        KeyboardUtil.observeKeyboard(this, presenter::onVisibilityChanged);

        refreshLayout.setOnRefreshListener(presenter::onRefresh);
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                presenter.onFling(velocityX, velocityY);
                // Returning false leaves the fling unconsumed, so the RecyclerView still scrolls
                // normally after the presenter is told.
                return false;
            }
        });
    }

    private void setupTitleBar() {
        StatusBarUtil.setLightMode(this, false);
        titleText.setText(userName);

        moreButton.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        recyclerView.setItemAnimator(null);

        adapter = new LetterAdapter(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the last items against the bottom edge when the list is
        // shorter than the screen, as in a chat.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        int spacing = DensityUtil.dp2px(20f);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, RecyclerView.VERTICAL, spacing, ResourceUtil.getColor(getResources(), R.color.com_color_transparent, null));
        itemDecoration.includeLast = true;
        itemDecoration.includeFirst = true;
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        adapter.setUserClickListener(presenter::onAvatarClick);
        adapter.setErrorClickListener(presenter::onLetterLongClick);
    }

    public static void start(Activity activity, int userId, String userName) {
        Intent intent = IntentFactory.create(activity, LetterActivity.class, "user_id", userId);
        intent.putExtra(EXTRA_USER_NAME, userName);
        activity.startActivity(intent);
    }

    // Intent that may be started from a non-activity context, hence a new task.
    public static Intent createIntent(Context context, int userId, String userName) {
        Intent intent = new Intent(context, LetterActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void scrollToBottom() {
        // The scroll runs 100 ms later and reads adapter.getItemCount() at that moment, so it sees
        // items set in the meantime. With 5 items it scrolls to position 4.
        recyclerView.postDelayed(() -> {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }, 100);
    }

    @Override
    public void setInputText(String text) {
        inputEdit.setText(text);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public boolean shouldScrollToBottom() {
        // The presenter scrolls to the bottom after a letter update only while the view model
        // reports loading.
        return viewModel.isLoading();
    }

    @Override
    public void showEmptyMessageRes(int messageRes) {
        showEmptyMessage(ResourceUtil.getString(getResources(), messageRes));
    }

    @Override
    public void openUserPage(int userId) {
        UserPageActivity.start(this, userId);
    }

    @Override
    public void setLetters(List<Letter> letters) {
        adapter.updateItems(letters);
    }

    @Override
    public void showMessage(int strRes) {
        showToast(ResourceUtil.getString(getResources(), strRes));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public boolean canScrollVertically(int dir) {
        return recyclerView.canScrollVertically(dir);
    }

    public void clickLeftBtn(View v) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickSendLetter(View v) {
        presenter.onSendClick(inputEdit.getText().toString());
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel.hasMore();
    }

    @Override
    public void reloadLetters() {
        // Pull-to-refresh ends here. The refreshing spinner is stopped later by the presenter's
        // updateLetters when letters arrive.
        viewModel.resetLoading();
    }

    @Override
    public void recallLetter(int letterId, String content, MessageCallback callback) {
        viewModel.sendReply(letterId, content, callback);
    }

    @Override
    public void showEmptyMessage(String message) {
        // A null message, which the presenter sends for a user who is not blocked, is passed to
        // the adapter unchanged.
        adapter.setBottomString(message);
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void refresh() {
        // The presenter calls this when a downward fling hits the end of the list. It re-selects
        // the same userId rather than changing the user.
        viewModel.selectUser(userId);
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void setSendEnabled(boolean enable) {
        sendButton.setEnabled(enable);
    }

    @Override
    public void sendLetter(String content, MessageCallback callback) {
        viewModel.sendMessage(content, callback);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Inflated with no parent and set as the content view before initViews reads its child
        // views.
        binding = ModelSubscriber.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        initViews();

        Intent intent = getIntent();
        // Both extras are read before the title is set and before bindViewModel, which passes
        // userId to both view models.
        userName = intent.getStringExtra(EXTRA_USER_NAME);
        userId = intent.getIntExtra("user_id", -1);
        // The presenter's constructor also calls setPresenter(this), so the field holds this same
        // object either way. It must exist before setupRecyclerView, bindViewModel and
        // bindListeners take method references to it, because a method reference on a null field
        // throws at once.
        presenter = new LetterPresenter(this);

        setupTitleBar();
        setupRecyclerView();
        bindViewModel();
        bindListeners();
    }

    @Override
    public void setPresenter(@NonNull LetterContract.Presenter presenter) {
        // Called from LetterPresenter's constructor while onInit is still running.
        this.presenter = presenter;
    }

}
