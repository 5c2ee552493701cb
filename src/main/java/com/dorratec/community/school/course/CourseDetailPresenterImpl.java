/*
 * Presenter for a course detail screen that turns view events into calls back on the view.
 * Visibility changes show or hide the toolbar, and rotation switches between full-screen and
 * portrait layouts. Sending checks login and non-blank input, then posts a question and resets the
 * input area on success.
 */
package com.dorratec.community.school.course;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import app.net.ApiCallback;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Question;

import platform.NetworkUtil;

public class CourseDetailPresenterImpl implements CourseDetailContract.Presenter {

    public CourseDetailContract.View2 view;

    public CourseDetailPresenterImpl(CourseDetailContract.View2 view) {
        this.view = view;
        // The presenter registers itself with the view on construction, so the view can forward
        // events here without further wiring.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE and GONE, hides the toolbar.
        if (visibility == View.VISIBLE) {
            view.showToolbar();
        } else {
            view.hideToolbar();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        view.hideKeyboard();
        // The keyboard is always hidden first; orientations other than landscape or portrait
        // change no layout.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.setFullScreenLayout();

        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.setPortraitLayout();
        }
    }


    @Override
    public void send() {
        // Logged-out users are sent to login and nothing is posted.
        if (!view.isLoggedIn()) {
            view.navigateToLogin();
            return;
        }

        // Whitespace-only input such as "   " trims to empty and is rejected, but the untrimmed
        // text is what gets sent.
        if (TextUtils.isEmpty(view.getInputText().trim())) {
            view.showErrorRes(R.string.comm_input_something);
            return;
        }
        // Sending stays disabled until either callback runs, which blocks duplicate submissions
        // while a request is pending.
        view.setSendEnabled(false);
        view.sendQuestion(view.getInputText(), new ApiCallback<Question>() {
            @Override
            public void onSuccess(Question question) {
                view.setSendEnabled(true);
                view.hideKeyboard();
                view.clearInput("");
                view.scrollToBottom();
            }

            @Override
            public void onError(Throwable t, int errorCode, String message) {
                view.setSendEnabled(true);
                // Network errors show no message here; other errors show the server's message.
                if (!NetworkUtil.isNetworkError(errorCode)) {
                    view.showMessage(message);
                }
            }
        });
    }
}
