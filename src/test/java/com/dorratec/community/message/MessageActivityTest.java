/*
 * Opens MessageActivity bare through Robolectric and checks two things: tapping the personal entry
 * starts MessageListActivity with MESSAGE_PERSONAL as its page type, and showUnread adds a count
 * to an entry's label only for a kind that has a result. open keeps its controller in a field so
 * tearDown can destroy it.
 */
package com.dorratec.community.message;

import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.message.list.MessageListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;

/** The message centre that the me tab opens: an entry per kind of message, with its unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private ActivityController<MessageActivity> controller;

    private MessageActivity open() {
        controller = Robolectric.buildActivity(MessageActivity.class);
        return controller.setup().get();
    }

    @After
    public void tearDown() {
        // Uses the controller that open left, so every test here must call open.
        controller.pause().stop().destroy();
    }

    @Test
    public void tappingAnEntryOpensThatKindsList() {
        MessageActivity activity = open();
        assertNoDeadButton(activity.getWindow().getDecorView());

        activity.binding.messageBtPersonal.performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        // The page type travels as a serializable extra and is compared as the enum value itself.
        assertEquals(MessagePageType.MESSAGE_PERSONAL, next.getSerializableExtra(MessageListActivity.EXTRA_PAGE_TYPE));
    }

    @Test
    public void anEntryShowsItsUnreadCountOnlyWhenThereIsOne() {
        MessageActivity activity = open();

        // One result for the like kind only; the label shows 3, the last of its three numbers, and
        // the personal entry, with no result, keeps its plain text.
        activity.showUnread(Collections.singletonList(
                new MessageResult(MessagePageType.MESSAGE_LIKE.name(), 1, 5, 3, new ArrayList<>())));

        assertEquals("Likes (3)", activity.binding.messageBtLike.getText().toString());
        assertEquals("Personal notices", activity.binding.messageBtPersonal.getText().toString());
    }
}
