/*
 * Submits feedback by passing every argument unchanged to the static FeedbackApi.submitFeedback.
 * The object holds no state, and getInstance lazily creates one shared instance using
 * double-checked locking.
 */
package app.repository;

import app.callback.RequestCallback;

import app.feedback.FeedbackApi;

import java.util.List;

public class FeedbackServiceImpl implements FeedbackService {

    public static volatile FeedbackServiceImpl INSTANCE;

    public static FeedbackServiceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (FeedbackServiceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FeedbackServiceImpl();
                }
            }
        }
        return INSTANCE;
    }


    public FeedbackServiceImpl() {
    }

    @Override
    public void submitFeedback(String module, String content, List<String> img, RequestCallback<String> netCallback) {
        FeedbackApi.submitFeedback(module, content, img, netCallback);
    }

}
