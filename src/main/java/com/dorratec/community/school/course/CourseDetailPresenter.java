/*
 * Drives the course page purely through View2 calls: it checks and sends questions, maps player
 * control visibility, and picks a layout from the orientation. start and release do nothing.
 */
package com.dorratec.community.school.course;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Question;

import app.errors.BaseNetCallback;
import app.ui2.PunishHandler;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {

    public CourseDetailContract.View2 view;

    public CourseDetailPresenter(CourseDetailContract.View2 view) {
        this.view = view;

        // Registers itself with the view, so the view's presenter field points here as soon as
        // this object is built.
        view.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void submitQuestion() {
        // A user who is not logged in is sent to the login page and nothing is sent.
        if (!view.isLoggedIn()) {
            view.gotoLogin();
            return;
        }

        // Whitespace-only input such as "   " trims to empty and shows a prompt; otherwise the
        // untrimmed text is what gets sent.
        if (TextUtils.isEmpty(view.getInputText().trim())) {
            view.showMessage(R.string.comm_input_something);
            return;
        }

        // Disabling send blocks duplicate submissions until either callback re-enables it.
        view.setSendEnabled(false);

        view.sendQuestion(view.getInputText(),
                new BaseNetCallback<Question>(0) {
                    @Override
                    public void onSuccess(Question response) {
                        view.setSendEnabled(true);
                        view.hideKeyboard();
                        view.clearInput("");
                        view.scrollToTop();
                    }

                    @Override
                    public void onError(Throwable e, int code, String error) {
                        view.setSendEnabled(true);
                        // Punish codes return without a toast, and the send button has already
                        // been re-enabled.
                        if (PunishHandler.isPunishCode(code)) {
                            return;
                        }
                        view.showToast(error);
                    }
                });
    }

    @Override
    public void setControlsVisible(int visibility) {
        // Any other value, such as GONE or INVISIBLE, goes to hideControls.
        if (visibility == View.VISIBLE) {
            view.showControls();
        } else {
            view.hideControls();
        }
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        // The keyboard is hidden before any layout switch; orientations other than landscape or
        // portrait, such as undefined, change no layout.
        view.hideKeyboard();
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.setFullScreenLayout();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.setPortraitLayout();
        }
    }

    @Override
    public void release() {

    }
}
