/*
 * Drives CommentContract.View2 for the comment dialog. The constructor registers itself on the
 * view, then the view calls in on reply-target changes, works loads, orientation changes and send
 * taps. Reply changes swap the input hint and the keyboard, works loads refresh the title count,
 * and send checks login, validates the input and submits it through the view.
 */
package com.dorratec.community.community.works.comment;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Works;

import app.errors.BaseNetCallback;

import app.ui2.PunishHandler;

import data.resource.Resource;

public class CommentPresenter implements CommentContract.Presenter {
    public CommentContract.View2 view;

    public CommentPresenter(CommentContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onCommentAction(@NonNull Context context, Integer replyCommentId) {
        // replyCommentId is unboxed here, so callers must pass a non-null id. -1 means a plain
        // comment.
        if (replyCommentId != -1) {
            view.setHint(ResourceUtil.getString(context, R.string.comm_reply) + view.getReplyTargetName());
            view.showKeyboard();
        } else {
            view.setHint(ResourceUtil.getString(context, R.string.comm_comment_add));
            view.hideKeyboard();
        }
    }

    @Override
    public void onWorksLoaded(@NonNull Context context, Resource<Works> data) {
        if (data != null && data.data != null) {
            view.setTitle(ResourceUtil.format(context, R.string.comm_comment_cnt,
                    NumberFormatUtils.formatCountUpperK(data.data.getCommentCnt())));
        }
    }

    @Override
    public void start() {
    }

    public final void submitComment() {
        String contents = view.getInputText();

        // Whitespace-only input such as "   " is rejected, but the untrimmed text is what gets
        // sent.
        if (TextUtils.isEmpty(contents.trim())) {
            view.showMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_input_something));
            return;
        }

        // Sending stays disabled until either callback branch re-enables it, so a second tap
        // cannot double-submit.
        view.setSendEnabled(false);

        view.submitComment(contents, new BaseNetCallback<Comment>() {
            @Override
            public void onSuccess(Comment result) {
                view.setSendEnabled(true);
                // After a successful send, the reply target is reset to -1, the keyboard is
                // hidden, the input is cleared and the list is scrolled to the top.
                view.replyToComment(-1, "");
                view.hideKeyboard();
                view.setInputText("");
                view.scrollToTop();
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                view.setSendEnabled(true);

                // No toast appears for codes that PunishHandler recognises; other errors show the
                // server message.
                if (!PunishHandler.isPunishCode(code)) {
                    view.showMessage(message);
                }
            }
        });
    }

    @Override
    public void release() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSendClicked() {
        // Users who are not logged in are sent to login, and their input stays in place.
        if (view.isLoggedIn()) {
            submitComment();
        } else {
            view.navigateToLogin();
        }
    }
}
