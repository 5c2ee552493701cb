/*
 * Drives the reply page from the view's events and data. onCommentLoaded fills the header and
 * keeps the comment, which onReplyTargetChanged and onUserClicked need. Until it arrives, the hint
 * stays on the default and user taps do nothing. onSendClicked checks login and input, then sends
 * through the view with a callback that enables the send button again.
 */
package com.dorratec.community.community.works.reply;

import android.text.TextUtils;

import app.errors.BaseNetCallback;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

public class ReplyPresenter implements ReplyContract.Presenter {

    public ReplyContract.View2 view;
    public Comment comment;

    public ReplyPresenter(ReplyContract.View2 view2) {
        this.view = view2;
        view2.setPresenter(this);
    }

    @Override
    public void onCommentLoaded(Resource<Comment> data) {
        // Loading updates that carry data still pass, since only the ERROR status is rejected.
        if (data == null || data.status == Status.ERROR || data.data == null) {
            return;
        }
        this.comment = data.data;
        view.setUserName(comment.getNickname());
        view.showAvatar(comment.getAvatar());
        view.setVerified(comment.isVerified());
        view.setContent(comment.getContent());
        view.setTime(TimeUtil.formatTime(view.getNonNullContext(), comment.getCreateAt()));
    }

    @Override
    public void onReplyTargetChanged(Integer replyTarget) {
        // No target, -1 or the comment's own id all mean a reply to the comment itself. Example:
        // for comment id 12, target 12 gives the default hint, while target 30 gives the reply
        // prefix plus the target's name and focuses the input.
        if (replyTarget == null || replyTarget == -1 || comment == null || replyTarget == comment.getId()) {
            view.setInputHint(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_comment_add));
            view.hideKeyboard();
        } else {
            String hint = ResourceUtil.getString(view.getNonNullContext(), R.string.comm_reply)  + view.getReplyTargetName();
            view.setInputHint(hint);
            view.requestInputFocus();
        }
    }

    @Override
    public void onSendClicked() {
        if (!view.isLoggedIn()) {
            view.navigateToLogin();
            return;
        }
        // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(view.getInputText().trim())) {
            view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_input_something));
        } else {
            // Disabled while the request is in flight so repeated taps do not send again; both
            // callbacks enable it again.
            view.setSendEnabled(false);
            view.sendReply(view.getInputText(), new BaseNetCallback<Comment>(0) {
                @Override
                public void onSuccess(Comment response) {
                    view.setSendEnabled(true);
                    view.hideKeyboard();
                    view.clearInput("");
                    view.scrollToTop();
                }

                @Override
                public void onError(Throwable throwable, int code, String errorMessage) {
                    view.setSendEnabled(true);
                    view.showToast(errorMessage);
                }
            });
        }
    }

    @Override
    public void onUserClicked() {
        if (comment == null) {
            return;
        }
        int userId = comment.getUserId();
        if (view.isLoginUser(userId)) {
            view.openUserPage(userId);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void start() {

    }
}
