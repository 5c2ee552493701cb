/*
 * Shows six message-kind buttons and opens the list screen for the kind tapped; each button's
 * title carries its unread count from MessageViewModel. onInit wires the title bar and buttons and
 * draws bare titles. It then observes the view model's results and fires its trigger. Each change
 * of the results redraws all six titles through showUnread, which matches a result to a kind by
 * comparing the result's page type string with the enum constant's name.
 */
package com.dorratec.community.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.message.list.MessageListActivity;

import java.util.List;

import app.binding2.ActivityMessageBinding;
import community.message.MessageViewModel;
import ui.BaseActivity;

/**
 * The message centre that the me tab opens: one entry per kind of message (likes, comments,
 * follows, letters, personal and system notices), each with its unread count, opening that kind's
 * list (MessageListActivity).
 */
public class MessageActivity extends BaseActivity {

    public ActivityMessageBinding binding;
    public MessageViewModel viewModel;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityMessageBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.getRoot(), true);
        StatusBarUtil.setLightMode(this, true);
        binding.widgetTitlebar.titleText.setText(R.string.message_center);
        binding.widgetTitlebar.titleLeftBtn.setOnClickListener(v -> finish());

        bind(binding.messageBtLike, MessagePageType.MESSAGE_LIKE);
        bind(binding.messageBtComment, MessagePageType.MESSAGE_COMMENT);
        bind(binding.messageBtFollow, MessagePageType.MESSAGE_FOLLOW);
        bind(binding.messageBtLetter, MessagePageType.MESSAGE_LETTER);
        bind(binding.messageBtPersonal, MessagePageType.MESSAGE_PERSONAL);
        bind(binding.messageBtSystem, MessagePageType.MESSAGE_SYSTEM);
        // Draws the bare titles before the view model is created, so the buttons have text before
        // any results arrive; a null list gives 0 for every kind.
        showUnread(null);

        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Each emitted list redraws all six entries, so a kind missing from a later list drops
        // back to its bare title.
        viewModel.res.observe(this, this::showUnread);
        // The counts come from the server into the stored results that res reads.
        viewModel.unreadCount.observe(this, count -> {
        });
        // Comes last in onInit, once both observers are attached to the view model's data.
        viewModel.unreadTrigger.setValue(true);
    }

    private void bind(Button button, MessagePageType type) {
        button.setOnClickListener(v -> MessageListActivity.start(this, type));
    }

    /** Each entry's title, with its unread count when there is one. */
    public final void showUnread(List<MessageResult> results) {
        setEntry(binding.messageBtLike, R.string.message_like, unread(results, MessagePageType.MESSAGE_LIKE));
        setEntry(binding.messageBtComment, R.string.message_comment, unread(results, MessagePageType.MESSAGE_COMMENT));
        setEntry(binding.messageBtFollow, R.string.comm_follow, unread(results, MessagePageType.MESSAGE_FOLLOW));
        setEntry(binding.messageBtLetter, R.string.message_letter, unread(results, MessagePageType.MESSAGE_LETTER));
        setEntry(binding.messageBtPersonal, R.string.message_personal, unread(results, MessagePageType.MESSAGE_PERSONAL));
        setEntry(binding.messageBtSystem, R.string.message_system_notice, unread(results, MessagePageType.MESSAGE_SYSTEM));
    }

    /**
     * Returns the count of the first result whose page type equals the constant's name: for
     * MESSAGE_LIKE, a result with page type "MESSAGE_LIKE". Later results of the same kind are
     * ignored, and a null list or no match gives 0.
     */
    private static int unread(List<MessageResult> results, MessagePageType type) {
        if (results == null) {
            return 0;
        }
        for (MessageResult result : results) {
            // Calling equals on the enum name keeps a result with a null page type from throwing.
            if (type.name().equals(result.getPageType())) {
                return result.getUnReadCount();
            }
        }
        return 0;
    }

    private void setEntry(Button button, @StringRes int title, int unread) {
        String text = getString(title);
        // Only a positive count is shown: with a count of 3, the message_entry_unread format gets
        // the title text and 3 as its arguments, while 0 or a negative count leaves the bare
        // title.
        button.setText(unread > 0 ? getString(R.string.message_entry_unread, text, unread) : text);
    }
}
