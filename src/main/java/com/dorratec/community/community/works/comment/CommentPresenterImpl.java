/*
 * Presenter for a comment dialog. It reacts to view events and drives the bound view, which holds
 * the input text, the login state and the network submission. The constructor registers itself
 * with the view through setPresenter, so the view can forward works updates, rotation, send clicks
 * and reply-target changes here. A send first checks login, then goes to submitCurrentComment,
 * whose callback re-enables and resets the input.
 */
package com.dorratec.community.community.works.comment;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.NumberFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Works;

import resource.Resource;

import app.net.ApiCallback;

import network.NetworkUtil;

public class CommentPresenterImpl implements CommentContract.CommentPresenter {
    public CommentContract.CommentView view;

    public CommentPresenterImpl(CommentContract.CommentView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onWorksChanged(@NonNull Context context, Resource<Works> works) {
        // If the wrapper or its data is null, the title keeps its current text.
        if (works != null && works.data != null) {
            view.setTitleText(ResourceUtils.getFormatString(context, R.string.comm_comment_cnt,
                    NumberFormatter.formatCount(works.data.getCommentCnt())));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        /*
          Dismiss dialog if horizontal mode.
         */
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSendClicked() {
        if (view.isLoggedIn()) {
            submitCurrentComment();
        } else {
            view.navigateToLogin();
        }
    }

    @Override
    public void onReplyTargetChanged(@NonNull Context context, Integer targetId) {
        // -1 means no reply target. Any other id sets the hint to the reply prefix plus the user
        // name and focuses the input. -1 restores the plain hint and hides the keyboard.
        if (targetId != -1) {
            view.setInputHint(ResourceUtils.getString(context, R.string.comm_reply)
                    + view.getReplyUserName());
            view.requestInputFocus();
        } else {
            view.setInputHint(ResourceUtils.getString(context, R.string.comm_comment_add));
            view.hideKeyboard();
        }
    }

    @Override
    public void release() {
    }

    public final void submitCurrentComment() {
        String text = this.view.getInputText();
        // Input that is only whitespace counts as empty. For example, "   " shows the prompt and
        // nothing is sent.
        if (TextUtils.isEmpty(text.trim())) {
            view.showMessage(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_input_something));
            return;
        }

        // Sending stays disabled until either callback re-enables it, which blocks duplicate
        // submissions while a request is pending.
        view.setSendEnabled(false);
        view.submitComment(text, new ApiCallback<Comment>() {
            @Override
            public void onSuccess(Comment comment) {
                view.setSendEnabled(true);
                // Clears the reply target using the same -1 value that onReplyTargetChanged treats
                // as no target.
                view.submitReply(-1, "");
                view.hideKeyboard();
                view.setInputText("");
                view.scrollToLatest();
            }

            @Override
            public void onError(Throwable e, int code, String message) {
                view.setSendEnabled(true);
                // Codes that NetworkUtil reports as handled show nothing here. Any other code
                // shows the message it returned.
                if (!NetworkUtil.isHandledError(code)) {
                    view.showMessage(message);
                }
            }
        });
    }
}
