/*
 * Pairs the search screen's view with its presenter. CircleSearchActivity implements SearchView,
 * and the presenter switches panels, input focus, keyboard and location through it.
 * SearchPresenter is called by the activity for page switches, keyword display, the location
 * callback and editor actions.
 */
package com.dorratec.community.social.search;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.TextView;

import map.location.LocationManager2;
import ui.MvpView;
import ui.Playable;

public class SearchContract {
    public interface SearchView extends MvpView<SearchPresenter> {
        void enableSearchInput();

        void disableSearchInput();

        void showHotKeys();

        void hideHotKeys();

        void showHistoryLayout();

        void hideHistoryLayout();

        void hideMapMore();

        void setHint(String searchHint);

        void hideCancelButton();

        /**
         * CircleSearchActivity sends this value to the view model to start a search, while
         * setSearchText only writes the input box.
         */
        void setSearchKey(String value);

        Activity getActivity();

        void requestLocationPermission();

        void showKeyboard();

        void showCancelButton();

        void hideKeyboard();

        void showHistoryFragment();

        void setSearchBarHeight(int pad);

        void hideHintLayout();

        void setTitleBackground(Drawable titleBackground);

        void setHistoryBackground(Drawable background);

        void hideMapContainer();

        void setSearchBarBackground(Drawable searchBarBackground);

        void showHistoryPanel();

        void hideHistoryPanel();

        void triggerSearchClick();

        void showHintLayout();

        void setSearchText(String keyword);

        String getSearchKey();

        void showResultFragment();

        void hideResultFragment();

        String getSearchHint();

        void showResultFragmentInit();

        void showMapContainer();

        /**
         * Arguments are in (longitude, latitude) order.
         */
        void onLocationChanged(Double longitude, Double latitude);

        void showMapMore();

        void stopLocating();
    }

    public interface SearchPresenter extends Playable {
        void showHistoryPage();

        void showKeyword(String keyword);

        void showResultPage();

        /**
         * Returns the callback that the activity passes to LocationManager2 to start and stop
         * locating.
         */
        LocationManager2.LocationCallback getLocationKey();

        /**
         * Has the same shape as TextView.OnEditorActionListener, so it can be passed as a method
         * reference.
         */
        boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent);
    }
}
