/*
 * Declares feedback submission of a device type, text and picture paths, with the outcome reported
 * to a callback.
 */
package app.repository;

import app.callback.RequestCallback;

import java.util.List;

public interface FeedbackService {

    void submitFeedback(String deviceType, String content, List<String> picPaths,
                        RequestCallback<String> netCallback);

}
