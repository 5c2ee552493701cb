/*
 * Turns events from the letter screen into View2 calls. It validates and sends typed text, reacts
 * to the block status, and updates and scrolls the list when letters load. It keeps no state
 * besides the view reference, and it registers itself with that view in its constructor.
 */
package com.dorratec.community.letter;

import android.text.TextUtils;
import android.view.View;

import app.callback.MessageCallback;

import com.dorratec.community.R;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.database.model.Letter;

import data.resource.Resource;

import java.util.List;

public class LetterPresenter implements LetterContract.Presenter {
    public LetterContract.View2 view;

    public LetterPresenter(LetterContract.View2 view) {
        this.view = view;
        // From here on, the view and the presenter reference each other.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onAvatarClick(View v, Letter letter) {
        view.openUserPage(letter.getUserId());
    }

    public final void updateLetters(List<Letter> letters) {
        // The pull-to-refresh spinner is stopped on every update, before the new letters are
        // shown.
        view.setRefreshing(false);
        view.setLetters(letters);
        if (view.shouldScrollToBottom()) {
            view.scrollToBottom();
        }
    }

    @Override
    public void onBlackStatusLoaded(Resource<BlackType> blackTypeResource) {
        // A null resource or null data is ignored, so the send button keeps whatever enabled state
        // it had before.
        if (blackTypeResource != null && blackTypeResource.data != null) {
            BlackType blackType = blackTypeResource.data;
            // Both block directions, BLACK and BEBLACK, disable sending and show their own
            // message. Any other value clears the message and enables sending.
            if (blackType == BlackType.BLACK) {
                view.showEmptyMessageRes(R.string.l_block_no_letter);
                view.setSendEnabled(false);
            } else if (blackType == BlackType.BEBLACK) {
                view.showEmptyMessageRes(R.string.l_be_block_no_letter);
                view.setSendEnabled(false);
            } else {
                view.showEmptyMessage(null);
                view.setSendEnabled(true);
            }
        }
    }

    @Override
    public void onSendClick(String text) {
        if (view.isLoggedIn()) {
            if (!TextUtils.isEmpty(text)) {
                // The input is cleared before the send starts. Empty or null text never reaches
                // sendLetter, because TextUtils.isEmpty is true for both.
                view.setInputText("");
                view.sendLetter(text, new MessageCallback() {
                    // The resource-text callback does nothing, while showText and onSuccess both
                    // scroll to the bottom.
                    @Override
                    public void showTextRes(int strRes) {
                    }

                    @Override
                    public void showText(String text) {
                        view.scrollToBottom();
                    }

                    @Override
                    public void onSuccess() {
                        view.scrollToBottom();
                    }
                });
            } else {
                view.showMessage(R.string.letter_input_content);
            }
        } else {
            view.navigateToLogin();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            view.scrollToBottom();
        }
    }

    @Override
    public void onFling(int velocityX, int velocityY) {
        // Direction 1 is downward. A refresh happens only when the list is already at its end and
        // velocityY is positive.
        if (!view.canScrollVertically(1) && velocityY > 0) {
            view.refresh();
        }
    }

    @Override
    public void onLetterLongClick(View v, Letter letter) {
        view.recallLetter(letter.getId(), letter.getContent(), null);
    }

    @Override
    public void onLettersLoaded(Resource<List<Letter>> letterResource) {
        if (letterResource != null) {
            // The data inside the resource may still be null and is passed on unchanged.
            updateLetters(letterResource.data);
        }
    }

    @Override
    public void onRefresh() {
        view.reloadLetters();
    }

    @Override
    public void release() {

    }
}
