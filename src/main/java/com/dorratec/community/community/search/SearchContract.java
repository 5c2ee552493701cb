/*
 * Declares the two interfaces that the search screen's presenter and view implement toward each
 * other. Presenter, which extends Playable, takes search, cancel, keyword saving and keyboard
 * editor actions. View2 lists what a presenter can ask of the screen: text and hint access, edit
 * and keyboard control, section visibility, and showing or hiding the history and result
 * fragments. SearchActivity implements View2.
 */
package com.dorratec.community.community.search;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.TextView;

import ui.MvpView;
import ui.Playable;

public class SearchContract {

    public interface Presenter extends Playable {
        /**
         * 搜索
         */
        void search();

        /**
         * 取消搜索
         */
        void cancel();

        /**
         * 保存搜索key
         *
         * @param key key
         */
        void saveSearchKey(String key);

        /**
         * Same shape as TextView.OnEditorActionListener.onEditorAction, so editor actions can be
         * handed straight to the presenter.
         */
        boolean onEditorAction(TextView v, int actionId, KeyEvent event);
    }

    public interface View2 extends MvpView<Presenter> {
        String getSearchKey();

        /**
         * Takes the height in dp, not pixels.
         */
        void setSearchBarHeight(int heightDP);

        void setSearchBarBackground(Drawable background);

        void setHistoryBackground(Drawable background);

        void setSearchText(String text);

        void enableEditing();

        void disableEditing();

        void openKeyboard();

        void hideKeyboard();

        void performSearchClick();

        void setSearchKey(String searchKey);

        void removeHistory();

        void hideHistory();

        void hideResult();

        void removeResult();

        void hideHintLayout();

        void showHintLayout();

        void showCancelButton();

        void hideCancelButton();

        void showHistoryContainer();

        void hideHistoryContainer();

        void showHotKeys();

        void hideHotKeys();

        /**
         * May return null when the field has no hint.
         */
        String getSearchHint();

        void setSearchHint(String searchHint);

        void showHistory();

        void showResult();

        /**
         * Gives the presenter an Activity for work that needs one.
         */
        Activity getActivity();
    }

}
