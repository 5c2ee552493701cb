/*
 * Bottom-docked dialog showing a titled comment list and an input box. initData creates a
 * CommentPresenter, which registers itself through setPresenter, and gets the CommunityViewModel
 * from the activity. It observes works and reply-target LiveData and forwards each change to the
 * presenter. initListeners docks the window and adds a CommentListFragment as a child. Send taps
 * go through the presenter, which calls back into submitComment, and that posts through the view
 * model with circleId. Every dismissal and pause hides the keyboard first.
 */
package com.dorratec.community.community.works.comment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.playcommon.base.BaseDialogFragment;

import databinding.DialogCommCommentBinding;

import app.muxer.FragmentNavigator;

import app.errors.BaseNetCallback;

import viewmodel.ViewModelLocator;

import ui.community.CommunityViewModel;

/**
 * 评论列表页
 */
public class CommentDialogFragment extends BaseDialogFragment implements CommentContract.View2 {
    public static final String ARG_WORKS_ID = "works_id";
    public static final String ARG_COMMENT_COUNT = "comment_count";
    public static final String ARG_CIRCLE_ID = "circle_id";
    /**
     * Holds -1 until initData reads the argument; newInstance always writes that argument.
     */
    public int circleId = -1;

    public TextView titleView;
    public ImageButton closeButton;
    public EditText inputView;
    public TextView sendButton;

    public CommentListFragment commentListFragment;
    public CommentContract.Presenter presenter;

    public CommunityViewModel viewModel;
    public DialogCommCommentBinding binding;

    /**
     * Values travel in the arguments Bundle, so they survive the dialog being recreated.
     */
    public static CommentDialogFragment newInstance(int worksId, int circleId, int commentCount) {
        CommentDialogFragment dlg = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WORKS_ID, worksId);
        args.putInt(ARG_COMMENT_COUNT, commentCount);
        args.putInt(ARG_CIRCLE_ID, circleId);
        dlg.setArguments(args);
        dlg.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dlg;
    }

    public void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    public void onSendClick(View view) {
        presenter.onSendClicked();
    }

    public void loadCommentList() {
        commentListFragment = CommentListFragment.newInstance();
        // The list presenter is created for the fragment and not stored here.
        new ListPresenterImpl<>(commentListFragment);
        // The child fragment manager makes the list belong to this dialog, so it goes away when
        // the dialog does.
        FragmentNavigator.addFragment(getChildFragmentManager(), commentListFragment, R.id.comment_fl_all, false);
        FragmentNavigator.showFragment(getChildFragmentManager(), commentListFragment);
    }

    @Override
    public void setPresenter(@NonNull CommentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void scrollToTop() {
        if (commentListFragment != null) {
            // Scrolls after 500 ms rather than at once. It does nothing before loadCommentList has
            // run.
            commentListFragment.scrollToTopDelayed(500L);
        }
    }

    @Override
    public void showKeyboard() {
        inputView.requestFocus();
        KeyboardUtil.showKeyboard(getActivity(), inputView);
    }

    @Override
    public String getInputText() {
        return inputView.getText().toString();
    }

    @Override
    public void setInputText(String text) {
        inputView.setText(text);
    }

    @Override
    public void submitComment(String contents, BaseNetCallback<Comment> netCallback) {
        // circleId is -1 unless the arguments supplied one.
        viewModel.sendComment(requireContext(), contents, circleId, netCallback);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showMessage(int redId) {

    }

    @Override
    public String getReplyTargetName() {
        // The presenter appends this name to the reply hint.
        return viewModel.getReplyNickname();
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel.isLoggedIn();
    }

    @Override
    public void dismiss() {
        // Routes a plain dismiss through the override below, so every close hides the keyboard and
        // tolerates a saved state.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The keyboard is hidden before super, while the input view is still attached.
        hideKeyboard();
        super.dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comm_comment;
    }

    @Override
    public void setTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public void initView(View view) {
        binding = DialogCommCommentBinding.bind(view);

        titleView = binding.title;
        closeButton = binding.close;
        inputView = binding.input.edit;
        sendButton = binding.input.send;

        closeButton.setOnClickListener(this::onCloseClick);
        sendButton.setOnClickListener(this::onSendClick);
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            circleId = args.getInt(ARG_CIRCLE_ID);
            // The starting title uses the raw count from the arguments. onWorksLoaded later
            // replaces it with the formatted count from the works data.
            String title = ResourceUtil.format(requireContext(), R.string.comm_comment_cnt, args.getInt(ARG_COMMENT_COUNT));
            setTitle(title);
        }

        // The constructor also calls setPresenter with the same object, so the field ends up
        // holding this instance either way.
        presenter = new CommentPresenter(this);

        FragmentActivity activity = getActivity();
        // The ViewModel comes from the activity and is shared with CommentListFragment. Both
        // observers below are tied to this dialog's lifecycle, not to the activity.
        viewModel = ViewModelLocator.get(activity, CommunityViewModel.class);

        // Both observers use the dialog as lifecycle owner, so they stop when the dialog is
        // destroyed even though the ViewModel lives on with the activity.
        viewModel.getWorksDetailLive().observe(this, worksResource -> {
            presenter.onWorksLoaded(activity, worksResource);
        });

        // A -1 id makes the presenter restore the plain-comment hint and hide the keyboard. Any
        // other id sets a reply hint and shows the keyboard.
        viewModel.getReplyCommentIdLive().observe(this, replyId -> {
            presenter.onCommentAction(activity, replyId);
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter dismisses this dialog when the new orientation is landscape.
        presenter.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void initExtras(View view) {
        // 键盘收起时取消回复目标
        KeyboardUtil.observeKeyboard(getActivity(), open -> {
            if (!open) {
                viewModel.setReplyTarget(-1, "");
            }
        });
    }

    @Override
    public void initListeners(View view) {
        // The dialog or its window can be null, for example when the fragment is not shown as a
        // dialog. In that case the window tweaks are skipped, but the list still loads.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The keyboard starts hidden, and the window resizes rather than pans when it opens,
            // so the input stays above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setAttributes(attributes);
        }

        loadCommentList();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getActivity(), inputView);
    }

    @Override
    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    @Override
    public void replyToComment(int id, String name) {
        viewModel.setReplyTarget(id, name);
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

}
