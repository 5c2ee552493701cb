/*
 * Drives the answer page from view events. sendAnswer checks login, then non-blank input, disables
 * submit while the post runs and re-enables it on success and on error. onQuestionLoaded caches
 * the question and pushes its fields to the view; the cached question also backs getUserId. start
 * and release do nothing.
 */
package com.dorratec.community.school.course.answer;

import android.text.TextUtils;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;

import app.errors.BaseNetCallback;
import app.ui2.PunishHandler;

import data.resource.Resource;

/**
 * 答案业务处理类
 */
public class AnswerPresenter implements AnswerContract.Presenter{

    public AnswerContract.View2 view;

    public Question question;

    public AnswerPresenter(AnswerContract.View2 view){
        this.view = view;
    }

    @Override
    public void sendAnswer() {
        // A signed-out user is sent to login, and the input is neither checked nor posted.
        if (!view.isLoggedIn()) {
            view.navigateToLogin();
        } else {
            // Trimming makes whitespace-only input count as empty: "   " shows
            // comm_input_something. The text that gets posted is the raw, untrimmed input.
            if (!TextUtils.isEmpty(view.getInputText().trim())) {
                // The button stays disabled while the request runs, which blocks a second post;
                // both callbacks turn it back on.
                view.setSubmitEnabled(false);
                view.submitAnswer(view.getInputText(), new BaseNetCallback<Answer>(0) {
                    @Override
                    public void onSuccess(Answer answer) {
                        view.setSubmitEnabled(true);
                        view.hideKeyboard();
                        view.setInputText("");
                        view.refreshList();
                    }

                    @Override
                    public void onError(Throwable error, int code, String message) {
                        view.setSubmitEnabled(true);
                        // Error codes that PunishHandler.isPunishCode recognises produce no toast
                        // here; other codes show the server message.
                        if (!PunishHandler.isPunishCode(code)) {
                            view.showError(message);
                        }
                    }
                });
            } else {
                view.showError(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_input_something));
            }
        }
    }

    @Override
    public void onQuestionLoaded(Resource<Question> question) {
        // A resource without data leaves the previously cached question and the displayed fields
        // unchanged.
        if (question!=null && question.data!=null){
            this.question = question.data;
            view.showQuestionName(this.question.getNickname());
            view.showAvatar(this.question.getAvatar());
            view.setVerified(this.question.isVerified());
            view.showAnswerTime(TimeUtil.formatTime(view.getNonNullContext(),this.question.getCreateAt()));
            view.showContent(this.question.getContent());
            // The raw answer count goes through formatCountUpperK, and the result is inserted into
            // the school_course_answer_count template.
            view.showAnswerCount(ResourceUtil.getFormattedString(view.getNonNullContext(),R.string.school_course_answer_count, NumberFormatUtils.formatCountUpperK(this.question.getAnswerCount())));
            view.updateOwnerVisibility(this.question.getUserId());
        }
    }

    @Override
    public int getUserId() {
        // Returns 0 until a question with data has arrived.
        return question != null ? question.getUserId() : 0;
    }

    @Override
    public void release() {

    }

    @Override
    public void start() {

    }
}
