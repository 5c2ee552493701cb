/*
 * Declares the two sides of the course page. The view exposes input, layout, navigation and
 * feedback operations; the presenter handles send clicks, player control visibility and
 * orientation changes.
 */
package com.dorratec.community.school.course;

import android.content.res.Configuration;

import com.dorratec.community.data.database.model.Question;

import app.errors.BaseNetCallback;
import ui.MvpView;
import ui.Playable;

public class CourseDetailContract {
    public interface View2 extends MvpView<Presenter> {

        boolean isLoggedIn();

        String getInputText();

        void scrollToTop();

        void showToast(String s);

        void clearInput(String s);

        void sendQuestion(String qContent,
                          BaseNetCallback<Question> callback);

        void gotoLogin();

        void setPortraitLayout();

        void setFullScreenLayout();

        void showControls();

        void hideControls();

        void goBack();

        void hideKeyboard();

        void setSendEnabled(boolean b);
    }

    public interface Presenter extends Playable {


        void submitQuestion();

        /**
         * Takes a View visibility constant; only VISIBLE shows the controls.
         */
        void setControlsVisible(int visibility);

        void onConfigChanged(Configuration newConfig);
    }
}
