/*
 * Defines both sides of the letter screen's view-presenter pair. View2, implemented by
 * LetterActivity, exposes only screen actions and queries. Presenter receives user events and
 * loaded LiveData resources and decides which View2 calls to make.
 */
package com.dorratec.community.letter;

import android.view.View;

import androidx.annotation.StringRes;

import app.callback.MessageCallback;

import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.database.model.Letter;

import data.resource.Resource;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public class LetterContract {

    /**
     * The methods returning boolean let the presenter ask the screen about scroll position,
     * loading and login state without touching Android views itself.
     */
    public interface View2 extends MvpView<Presenter> {
        void setRefreshing(boolean refreshing);

        void reloadLetters();

        void scrollToBottom();

        void setInputText(String text);

        void showEmptyMessageRes(@StringRes int messageRes);

        void openUserPage(int userId);

        void setLetters(List<Letter> letters);

        void showToast(String message);

        void sendLetter(String content, MessageCallback callback);

        void refresh();

        boolean canScrollVertically(int dir);

        boolean shouldScrollToBottom();

        @Override
        void showMessage(@StringRes int strRes);

        boolean isLoggedIn();

        void recallLetter(int letterId, String content, MessageCallback callback);

        void showEmptyMessage(String message);

        void navigateToLogin();

        void setSendEnabled(boolean enable);
    }

    /**
     * LetterActivity hands each of these methods as a method reference to a click listener, a
     * scroll or keyboard listener, or a LiveData observer.
     */
    public interface Presenter extends Playable {
        void onAvatarClick(View view, Letter letter);

        void onBlackStatusLoaded(Resource<BlackType> userResource);

        void onSendClick(String text);

        void onVisibilityChanged(boolean visible);

        void onFling(int velocityX, int velocityY);

        void onLetterLongClick(View view, Letter letter);

        void onRefresh();

        void onLettersLoaded(Resource<List<Letter>> letterResource);
    }

}
