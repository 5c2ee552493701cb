/*
 * Tests FeedbackPresenter on its own against FakeView. FakeView returns a fixed type and a content
 * the test can change, stores the flag the presenter sets for the commit button, and keeps the
 * callback passed to submitFeedback instead of sending anything. onInputChanged reads type and
 * content from the view and sets that flag. For submit, the test completes the kept callback by
 * hand and then checks which outcome the view was told to show.
 */
package com.dorratec.zyplay.app.feedback.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.RequestCallback;

/** FeedbackActivity's rules: an empty (or too short, or untyped) feedback can't be sent; a sent one reports its outcome. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPresenterTest {

    @Test
    public void feedbackWithATypeAndMoreThanFourCharactersCanBeSent() {
        // Type "1" with five characters of content is the smallest input that is expected to be
        // accepted.
        FakeView view = new FakeView("1", "abcde");
        new FeedbackPresenter(view).onInputChanged();

        assertTrue(view.commitEnabled);
    }

    @Test
    public void emptyOrShortFeedbackIsRefused() {
        FakeView view = new FakeView("1", "");
        FeedbackPresenter presenter = new FeedbackPresenter(view);
        presenter.onInputChanged();
        assertFalse(view.commitEnabled);

        // Four characters are still refused, so the length check needs more than four, not four or
        // more.
        view.content = "abcd";
        presenter.onInputChanged();
        assertFalse(view.commitEnabled);
    }

    @Test
    public void feedbackWithoutATypeIsRefused() {
        // A type of a single space counts as no type, even with long enough content.
        FakeView view = new FakeView(" ", "the app stops");
        new FeedbackPresenter(view).onInputChanged();

        assertFalse(view.commitEnabled);
    }

    @Test
    public void submitWaitsThenShowsTheOutcome() {
        FakeView view = new FakeView("1", "the app stops");
        FeedbackPresenter presenter = new FeedbackPresenter(view);

        presenter.submit();
        // Completes the first send before the second submit, since the second submitFeedback
        // replaces pending.
        view.pending.onSuccess("ok");
        presenter.submit();
        view.pending.onError(new Exception(), 1, "failed");

        // sent holds both contents; only the first is compared here, as a one-element list.
        assertEquals(Collections.nCopies(1, "the app stops"), view.sent.subList(0, 1));
        // Each submit shows waiting before its outcome, and the outcomes follow the order in which
        // the callbacks completed.
        assertEquals("waiting,success,waiting,failed", String.join(",", view.events));
    }

    /**
     * The view methods the presenter is not expected to use here do nothing. getActivity returns
     * null, so any presenter path that needs an activity is not covered by these tests.
     */
    private static final class FakeView implements FeedbackContract.FeedbackContractView {
        final String type;
        String content;
        boolean commitEnabled;
        /**
         * Holds only the latest callback passed to submitFeedback.
         */
        RequestCallback<String> pending;
        final List<String> sent = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        FakeView(String type, String content) {
            this.type = type;
            this.content = content;
        }

        @Override public void showUploadFailed() { events.add("failed"); }
        @Override public void showUploadSuccess() { events.add("success"); }
        @Override public void setCommitEnabled(boolean b) { commitEnabled = b; }
        @Override public String getFeedbackType() { return type; }
        /**
         * A new empty list on each call, so every submit in these tests carries no pictures.
         */
        @Override public List<String> getImagePaths() { return new ArrayList<>(); }
        @Override public String getContent() { return content; }
        @Override public void closePage() { }
        @Override public void setImageLayoutManager(RecyclerView.LayoutManager layoutManager) { }
        @Override public Activity getActivity() { return null; }
        @Override public void setImageCount(String s) { }
        @Override public void showWaiting() { events.add("waiting"); }
        @Override public void showMessage(int strResId) { }
        @Override public void setPresenter(FeedbackContract.FeedbackContractPresenter presenter) { }

        @Override
        public void submitFeedback(String feedBackType, String feedBackContent, List<String> imgPaths,
                                   RequestCallback<String> re) {
            sent.add(feedBackContent);
            pending = re;
        }
    }
}
