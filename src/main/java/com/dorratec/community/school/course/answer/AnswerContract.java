/*
 * Defines the view and presenter pair for the answer page. AnswerFragment implements View2 for
 * display, input and navigation. AnswerPresenter implements Presenter: it reads input through
 * getInputText, posts through submitAnswer and shows a loaded question through the show* methods.
 */
package com.dorratec.community.school.course.answer;

import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;

import app.errors.BaseNetCallback;

import data.resource.Resource;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class AnswerContract {

    public interface View2 extends MvpView<Presenter>, ContextProvider {

        void showAvatar(String url);

        void refreshList();

        String getInputText();

        void setInputText(String text);

        /**
         * The argument is the question owner's user id, which the view compares with the current
         * user.
         */
        void updateOwnerVisibility(int userId);

        /**
         * The result arrives asynchronously through the callback, which the presenter supplies.
         */
        void submitAnswer(String content, BaseNetCallback<Answer> callback);

        void showError(String error);

        boolean isLoggedIn();

        void showAnswerTime(String time);

        void showContent(String content);

        void showQuestionName(String name);

        void navigateToLogin();

        void setVerified(boolean isVerified);

        void showAnswerCount(String count);

        void hideKeyboard();

        void setSubmitEnabled(boolean enabled);
    }

    public interface Presenter extends Playable {

        void sendAnswer();

        void onQuestionLoaded(Resource<Question> question);

        int getUserId();
    }
}
