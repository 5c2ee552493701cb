/*
 * Drives one comment's reply screen: a loaded Comment fills the view and is kept in comment for
 * the avatar click and reply-target checks. The hint and keyboard follow the reply target, and
 * sending requires a login and non-blank input. The send button is disabled while a request is
 * pending.
 */
package com.dorratec.community.community.works.reply;

import android.text.TextUtils;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;
import com.dorratec.community.community.works.reply.ReplyContract.ReplyPresenter;
import com.dorratec.community.community.works.reply.ReplyContract.ReplyView;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.resource.Status;

import app.net.ApiCallback;
import app.resource.Resource;

public class ReplyPresenterImpl implements ReplyPresenter {
    public ReplyView view;
    public Comment comment;

    public ReplyPresenterImpl(ReplyView view) {
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void onCommentLoaded(final Resource<Comment> comment) {
        // Data with any status other than ERROR is shown, so data carried by a non-final status
        // fills the view too.
        if (comment != null && comment.status != Status.ERROR && comment.data != null) {
            this.comment = comment.data;
            view.setUserName(this.comment.getNickname());
            view.loadAvatar(this.comment.getAvatar());
            view.setVerified(this.comment.isVerified());
            view.setContent(this.comment.getContent());
            view.setTime(TimeFormatter.format(view.getNonNullContext(), this.comment.getCreateAt()));
        }
    }

    @Override
    public void onUserAvatarClick() {
        // Avatar clicks do nothing until a comment has loaded.
        if (comment == null) {
            return;
        }
        int commentUserId = comment.getUserId();
        if (view.isCurrentUser(commentUserId)) {
            //打开个人界面
            view.openUserPage(commentUserId);
        }
    }

    @Override
    public void onReplyTargetChanged(Integer replyTargetId) {
        // A reply target counts only if it is not null or -1 and differs from the loaded comment's
        // id. For example, target 7 on comment 5 gives the reply hint plus the target name and
        // shows the keyboard, while target 5 or -1 restores the add-comment hint.
        if (replyTargetId != null && replyTargetId != -1 && comment != null && replyTargetId != comment.getId()) {
            String hint = ResourceUtils.getString(view.getNonNullContext(), R.string.comm_reply) + view.getReplyTargetName();
            view.setHint(hint);
            view.showKeyboard();
        } else {
            view.setHint(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_comment_add));
            view.hideKeyboard();
        }
    }

    @Override
    public void onSendClick() {
        // Without a login the login screen opens and nothing is sent.
        if (!view.isLoggedIn()) {
            view.openLogin();
            return;
        }
        // Whitespace-only input is rejected with a toast, but accepted text is sent untrimmed.
        if (!TextUtils.isEmpty(view.getInputText().trim())) {
            // Re-enabled in both onSuccess and onError, so only one send runs at a time.
            view.setSendEnabled(false);
            view.sendComment(view.getInputText(), new ApiCallback<Comment>() {
                @Override
                public void onSuccess(Comment response) {
                    view.setSendEnabled(true);
                    view.hideKeyboard();
                    view.clearInput("");
                    view.scrollToTop();
                }

                @Override
                public void onError(Throwable t, int errorCode, String msg) {
                    view.setSendEnabled(true);
                    view.showToast(msg);
                }
            });
        } else {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_input_something));
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void start() {
    }
}
