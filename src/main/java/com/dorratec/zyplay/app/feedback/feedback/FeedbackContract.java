/*
 * Declares the contract between the feedback screen and its presenter. The view reports the type,
 * text and image paths, toggles the commit button, and performs the upload through submitFeedback
 * with a callback. The presenter reacts to input changes and starts the submit.
 */
package com.dorratec.zyplay.app.feedback.feedback;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.RequestCallback;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public class FeedbackContract {

    public interface FeedbackContractPresenter extends Playable {

        void onInputChanged();

        void submit();
    }

    public interface FeedbackContractView extends MvpView<FeedbackContractPresenter> {

        void showUploadFailed();

        void showUploadSuccess();

        void setCommitEnabled(boolean b);

        /**
         * FeedbackActivity returns "" when no type is chosen; FeedbackPresenter trims the value
         * and treats empty as not ready.
         */
        String getFeedbackType();

        List<String> getImagePaths();

        String getContent();

        void closePage();

        void setImageLayoutManager(RecyclerView.LayoutManager layoutManager);

        Activity getActivity();

        void setImageCount(String s);

        /**
         * The callback's success or error decides which of showUploadSuccess and showUploadFailed
         * the presenter calls.
         */
        void submitFeedback(String feedBackType, String feedBackContent,
                            List<String> imgPaths, RequestCallback<String> re);

        void showWaiting();
    }

}
