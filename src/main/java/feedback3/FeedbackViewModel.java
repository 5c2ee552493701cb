/*
 * ViewModel that passes feedback submissions to the uploader instance fetched once at
 * construction. Both entry points end in the same repository call; the second only wraps a
 * RequestCallback in a Callback2, so results reach either callback type unchanged.
 */
package feedback3;

import androidx.lifecycle.ViewModel;

import app.camera.repository.FeedbackSubmitter;
import app.camera.repository.FeedbackUploader;

import app.callback.RequestCallback;
import callback.Callback2;

import java.util.List;

public class FeedbackViewModel extends ViewModel {
    public FeedbackSubmitter repository;

    public FeedbackViewModel() {
        this.repository = FeedbackUploader.getInstance();
    }

    /**
     * Hands all four arguments straight to the repository; any checks or threading are up to it.
     */
    public void submitFeedback(String feedbackType, String des, List<String> images, Callback2<String> netCallback) {
        repository.submitFeedback(feedbackType, des, images, netCallback);
    }

    /** submitFeedback for a caller with a plain RequestCallback (FeedbackActivity). */
    public void uploadFeedback(String feedbackType, String des, List<String> images, RequestCallback<String> callback) {
        // Each Callback2 result is forwarded one to one, keeping the throwable, code and message
        // exactly as given.
        submitFeedback(feedbackType, des, images, new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable throwable, int code, String msg) {
                callback.onError(throwable, code, msg);
            }
        });
    }
}
