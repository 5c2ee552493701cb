/*
 * Presenter for an answer screen that holds the question being answered and posts new answers. A
 * loaded question is cached and used to fill the header: author nickname, avatar, verified flag,
 * formatted time, content and answer count. getUserId reads from that cached question, so it needs
 * a prior successful load. Sending checks login and non-blank input, posts the answer through the
 * view, and re-enables sending when the callback returns.
 */
package com.dorratec.community.school.course.answer;

import android.text.TextUtils;

import app.net.ApiCallback;

import com.dorratec.common.util.NumberFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;

import platform.NetworkUtil;

import resource.Resource;

public class AnswerPresenterImpl implements AnswerContract.AnswerPresenter {

    public AnswerContract.AnswerView view;
    /**
     * Stays null until onQuestionLoaded receives a resource with non-null data.
     */
    public Question question;

    public AnswerPresenterImpl(AnswerContract.AnswerView mView) {
        view = mView;
    }


    @Override
    public void start() {
    }

    @Override
    public void release() {

    }


    @Override
    public int getUserId() {
        // Depends on onQuestionLoaded having stored a question first.
        return question.getUserId();
    }

    @Override
    public void onQuestionLoaded(Resource<Question> question) {
        // A null resource or one with no data leaves the cached question and all header views
        // unchanged.
        if (question != null && question.data != null) {
            this.question = question.data;

            view.setQuestionTitle(this.question.getNickname());
            view.loadAvatar(this.question.getAvatar());
            view.setVerified(this.question.isVerified());
            view.setAnswerTime(TimeFormatter.format(view.getNonNullContext(), this.question.getCreateAt()));
            view.setContent(this.question.getContent());
            // The count is formatted by NumberFormatter and then inserted into the answer-count
            // string resource.
            view.setAnswerCount(ResourceUtils.getString(view.getNonNullContext(), R.string.school_course_answer_count,
                    NumberFormatter.format(this.question.getAnswerCount())));

            // Passes the author's id so the view can decide which owner-only controls to show.
            view.updateOwnerVisibility(this.question.getUserId());
        }
    }

    @Override
    public void send() {
        if (!view.isLoggedIn()) {
            view.navigateToLogin();
            return;
        }

        // Blank input is reported through showMessage with the resolved string, and only the
        // untrimmed text is sent.
        if (TextUtils.isEmpty(view.getInputText().trim())) {
            view.showMessage(
                    ResourceUtils.getString(view.getNonNullContext(), R.string.comm_input_something));
            return;
        }
        // Re-enabled in both onSuccess and onError, so a failed request never leaves sending
        // locked.
        view.setSendEnabled(false);
        view.sendAnswer(view.getInputText(), new ApiCallback<Answer>() {
            @Override
            public void onSuccess(Answer answer) {
                view.setSendEnabled(true);
                view.hideKeyboard();
                view.clearInput("");
                view.scrollToBottom();

            }

            @Override
            public void onError(Throwable t, int errorCode, String message) {
                view.setSendEnabled(true);
                // Errors that NetworkUtil classes as network errors are dropped silently here;
                // only other errors show their message.
                if (!NetworkUtil.isNetworkError(errorCode)) {
                    view.showMessage(message);
                }
            }
        });
    }
}
