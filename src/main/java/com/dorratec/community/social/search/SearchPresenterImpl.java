/*
 * Drives a search screen by calling its view in fixed sequences for three screen states: the start
 * screen, the search state (bar height 50, white backgrounds) and the history state (bar height
 * 32, gray backgrounds). Editor actions turn the typed text, or the hint when nothing is typed,
 * into a search key. Location results hop to the network executor, then hide progress and show the
 * coordinates. The view is the only state the methods share.
 */
package com.dorratec.community.social.search;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.location.LocationManager2;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

public class SearchPresenterImpl implements SearchContract.SearchPresenter {

    public SearchContract.SearchView view;


    /**
     * Registers itself with the view here, so the view can call back into the presenter as soon as
     * it is constructed.
     */
    public SearchPresenterImpl(SearchContract.SearchView view) {
        this.view = view;
        view.setPresenter(this);

    }

    @Override
    public void start() {

        view.clearSearchState();

        view.showHistoryView();

        view.showDefaultState();

        view.showProgress();

        view.resetSearchFocus();

        view.showSearchTag();

        view.showSearchLayout();


    }

    @Override
    public void showSearchState() {
        // Taller bar than the history state's 32.
        view.setSearchBarHeight(50);

        view.clearSearchState();


        view.showSearchList();

        view.showKeyboard();

        view.showSearchTitle();

        view.hideSearchIcon();

        view.showSearchTag();

        view.showSearchLayout();

        view.setSearchBackground(ResourceUtils.getDrawable(view.getActivity(), R.drawable.shape_rectangle_white_4_corner));

        view.setInputBackground(ResourceUtils.getDrawable(view.getActivity(), R.drawable.shape_rectangle_search_conner));
        view.resetSearchFocus();

        view.showProgress();

        // Clears any typed text on entering this state.
        view.setSearchText("");

        view.dismissKeyboard();
    }

    @Override
    public void showHistoryState() {
        view.setSearchBarHeight(32);

        view.showNoResult();

        view.hideResultList();

        view.showSearchEmpty();

        view.showSearchStatus();

        view.showSearchHint();

        view.hideTitleBar();

        view.hideSearchResult();

        view.setSearchBackground(ResourceUtils.getDrawable(view.getActivity(), R.drawable.shape_rectangle_gray_4_corner));

        view.setInputBackground(new ColorDrawable(ResourceUtils.getColor(view.getActivity(), R.color.com_color_white)));

        view.resetSearchFocus();

        view.showSearchIcon();

        view.setTitleBackground(new ColorDrawable(ResourceUtils.getColor(view.getActivity(), R.color.com_color_gray_divider)));

        view.showSearchCancel();



    }

    @Override
    public void search(String data) {
        view.hideSearchHistory();

        // Puts the searched term into the input so the bar shows what was searched.
        view.setSearchText(data) ;

        view.showProgress();


        view.showResultView();

        view.hideTitleBar();

        view.hideSearchResult();

        view.setTitleBackground(new ColorDrawable(ResourceUtils.getColor(view.getActivity(), R.color.com_color_white)));

        view.dismissKeyboard();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL also covers the Enter key on a hardware keyboard, so both routes search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {


            // With empty input, the hint becomes the query; for example, input "" and hint
            // "coffee" searches "coffee".
            if (TextUtils.isEmpty(view.getSearchText()) && !TextUtils.isEmpty(view.getHintText())) {
                view.setSearchText(view.getHintText());
            }
            // Whitespace-only text such as "  " trims to empty, so no search key is set, yet the
            // action is still consumed.
            if (TextUtils.isEmpty(view.getSearchText().trim())) {


                return true;
            } else {
                view.setSearchKey(view.getSearchText());

                view.dismissKeyboard();

            }
        }


        // Returns true for every action, so the editor never applies its own default handling.
        return true;
    }

    @Override
    public LocationManager2.LocationListener getLocationListener() {
        return new LocationManager2.LocationListener() {
            @Override
            public void onLocationReceived(double longitude, double latitude) {
                // Runs the update on the network executor thread, so updateLocation calls the view
                // from that thread rather than the listener's.
                AppExecutors.getInstance().networkIO().execute(() -> update(longitude, latitude));
            }


            @Override
            public void onLocationFailed() {
                // Hides the progress shown by start or showSearchState, so it does not stay
                // visible after a failed fix.
                view.hideProgress();
            }

            private void update(double longitude, double latitude) {
                updateLocation(longitude, latitude);
            }
        };
    }


    /**
     * Holds nothing but the view, so there is nothing to release.
     */
    @Override
    public void release() {

    }

    /**
     * Final, so subclasses cannot change what the location listener triggers; progress is hidden
     * before the coordinates are shown.
     */
    public final void updateLocation(double longitude, double latitude) {
        view.hideProgress();
        view.showLocation(longitude, latitude);
    }
}
