/*
 * Validates feedback input and drives its upload for FeedbackContract's view. onInputChanged
 * enables the commit button only when a type is chosen and the text is long enough. submit shows a
 * wait indicator, hands all inputs to the view's upload, and reports the result back to the view.
 */
package com.dorratec.zyplay.app.feedback.feedback;

import android.text.TextUtils;

import app.callback.RequestCallback;

public class FeedbackPresenter implements FeedbackContract.FeedbackContractPresenter {

    public FeedbackContract.FeedbackContractView view;

    public FeedbackPresenter(FeedbackContract.FeedbackContractView mView) {
        this.view = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onInputChanged() {
        String type = view.getFeedbackType().trim();
        // Needs more than four characters, so "hello" (5) enables commit and "help" (4) does not.
        // The text is not trimmed, so spaces count toward the length.
        boolean enable = !TextUtils.isEmpty(type) && view.getContent().length() > 4;
        if (!enable) {
            view.setCommitEnabled(false);
        } else {
            view.setCommitEnabled(true);
        }
    }

    @Override
    public void submit() {
        // Inputs are not rechecked here; the button state set by onInputChanged is what gates a
        // submit. Both callbacks end in view methods that, in FeedbackActivity, dismiss the
        // waiting dialog.
        view.showWaiting();
        view.submitFeedback(view.getFeedbackType(), view.getContent(), view.getImagePaths(), new RequestCallback<String>() {

            @Override
            public void onSuccess(String result) {
                view.showUploadSuccess();
            }

            @Override
            public void onError(Throwable error, int code, String mess) {
                view.showUploadFailed();
            }
        });
    }

}
