package com.dorratec.community.social.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import map.location.LocationManager2;

/**
 * Presenter of the circle search screen (CircleSearchActivity). The screen has two pages: the
 * result page (the map of nearby circles, or the circles found for a keyword) and the history page
 * (the field in edit mode with the search history and the hot keywords). A location fix recentres
 * the map on the user.
 */
public class CircleSearchPresenter implements SearchContract.SearchPresenter {
    public final SearchContract.SearchView view;
    public final LocationManager2.LocationCallback locationKey = new LocationManager2.LocationCallback() {
        @Override
        public void onLocationReceived(double longitude, double latitude) {
            view.stopLocating();
            view.onLocationChanged(longitude, latitude);
        }

        @Override
        public void onLocationFailed() {
            view.stopLocating();
        }
    };

    public CircleSearchPresenter(SearchContract.SearchView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Both fragments are created once, before any show or hide; the screen opens on the map.
        view.showHistoryFragment();
        view.showResultFragmentInit();
        view.hideHistoryPanel();
        view.hideHistoryLayout();
        view.showResultFragment();
        view.showMapContainer();
        view.showMapMore();
        view.hideCancelButton();
        view.disableSearchInput();
    }

    @Override
    public void showHistoryPage() {
        view.enableSearchInput();
        view.showCancelButton();
        view.hideMapContainer();
        view.hideMapMore();
        view.hideResultFragment();
        view.showHistoryLayout();
        view.showHotKeys();
        view.showHistoryPanel();
        view.showKeyboard();
    }

    @Override
    public void showKeyword(String keyword) {
        // A keyword was chosen (typed, or picked from the history): its circles are listed.
        view.setSearchText(keyword);
        view.hideKeyboard();
        view.hideHistoryPanel();
        view.hideHistoryLayout();
        view.hideMapContainer();
        view.hideMapMore();
        view.showResultFragment();
    }

    @Override
    public void showResultPage() {
        // Cancel: back to the map, the field leaves edit mode and empties.
        view.hideKeyboard();
        view.setSearchText("");
        view.hideCancelButton();
        view.hideHistoryPanel();
        view.hideHistoryLayout();
        view.disableSearchInput();
        view.showMapContainer();
        view.showMapMore();
        view.showResultFragment();
    }

    @Override
    public LocationManager2.LocationCallback getLocationKey() {
        return locationKey;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // An empty field searches its hint, when there is one; blank input searches nothing.
            if (TextUtils.isEmpty(view.getSearchKey()) && !TextUtils.isEmpty(view.getSearchHint())) {
                view.setSearchText(view.getSearchHint());
            }
            if (!TextUtils.isEmpty(view.getSearchKey().trim())) {
                view.setSearchKey(view.getSearchKey());
                view.hideKeyboard();
            }
        }
        return true;
    }

    @Override
    public void release() {
    }
}
