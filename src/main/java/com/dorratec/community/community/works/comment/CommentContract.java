/*
 * Declares the two sides of the comment dialog. The presenter reacts to works data, reply-target
 * changes, orientation changes and send taps. View2 is what the presenter drives: input text,
 * hint, keyboard, title, send button, the login redirect and comment submission.
 */
package com.dorratec.community.community.works.comment;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Works;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

import app.errors.BaseNetCallback;

import data.resource.Resource;

public class CommentContract {

    public interface Presenter extends Playable {
        /**
         * CommentPresenter treats -1 as no reply target, meaning a plain comment, and any other id
         * as a reply.
         */
        void onCommentAction(@NonNull Context context, Integer replyCommentId);

        void onWorksLoaded(@NonNull Context context, Resource<Works> data);

        void onConfigurationChanged(Configuration newConfig);

        void onSendClicked();
    }

    public interface View2 extends MvpView<Presenter>, ContextProvider {
        void scrollToTop();

        void showKeyboard();

        String getInputText();

        void setInputText(String contents);

        /**
         * The presenter passes its own callback and re-enables sending on both success and error.
         */
        void submitComment(String contents, BaseNetCallback<Comment> netCallback);

        void showMessage(String msg);

        String getReplyTargetName();

        boolean isLoggedIn();

        void dismissAllowingStateLoss();

        void setTitle(String text);

        void navigateToLogin();

        void hideKeyboard();

        void setHint(String hint);

        void replyToComment(int id, String name);

        void setSendEnabled(boolean setEnabled);
    }
}
