/*
 * Drives a search screen through SearchContract.View2: the constructor stores the view and
 * registers itself with it, and the other methods mostly switch widgets, backgrounds and text on
 * that view. Location arrives through the callback made by createLocationCallback. A fix hands its
 * coordinates to the AppExecutors background executor, which stops the locating state and passes
 * the position on. The page methods switch between a compact history bar and a taller result bar,
 * and onEditorAction turns a search key press into a search key on the view.
 */
package com.dorratec.community.social.search;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;

import map.location.LocationManager2;

public class SearchPresenter implements SearchContract.Presenter {
    public SearchContract.View2 view;

    /**
     * Both outcomes end the view's locating state, but only a fix reports coordinates. A failure
     * stops it at once on the calling thread instead of going through the executor.
     */
    public class LocationListener implements LocationManager2.LocationCallback {
        @Override
        public void onLocated(final double longitude, final double latitude) {
            AppExecutors.getInstance().background().execute(() -> {
                showLocation(longitude, latitude);
            });
        }

        @Override
        public void onLocateFailed() {
            view.stopLocating();
        }
    }

    public SearchPresenter(SearchContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public LocationManager2.LocationCallback createLocationCallback() {
        return new LocationListener();
    }

    private void showLocation(double longitude, double latitude) {
        view.stopLocating();
        view.onLocationChanged(longitude, latitude);
    }

    @Override
    public void showHistoryPage() {
        // This is the history layout: a 32-high bar with most title-bar items hidden, a gray
        // rounded background, and the keyboard hidden at the end. showResultPage is its
        // counterpart at height 50.
        view.setBarHeight(32);
        view.hideBackButton();
        view.hideRightButton();
        view.hideLeftIcon();
        view.hideTitleText();
        view.hideRightIcon();
        view.hideSearchIcon();
        view.hideLoadingView();
        view.setBackground(view.getActivity().getResources().getDrawable(R.drawable.shape_rectangle_gray_4_corner, null));
        view.setEditBackground(new ColorDrawable(ResourceUtil.getColor(view.getActivity().getResources(), R.color.com_color_white, null)));
        view.showResultFragment();
        view.hideDivider();
        view.setDividerDrawable(new ColorDrawable(ResourceUtil.getColor(view.getActivity().getResources(), R.color.com_color_gray_divider, null)));
        view.hideKeyboard();
    }

    @Override
    public void showResultPage() {
        view.setBarHeight(50);
        view.showBackButton();
        view.showSearchIcon();
        view.showEditText();
        view.showTitleText();
        view.showRightButton();
        view.showRightIcon();
        view.showCancelButton();
        view.setBackground(view.getActivity().getResources().getDrawable(R.drawable.shape_rectangle_white_4_corner, null));
        view.setEditBackground(view.getActivity().getResources().getDrawable(R.drawable.shape_rectangle_search_conner, null));
        view.showResultFragment();
        // Cancel was shown a few lines up, and this later call leaves it hidden. The cleared text
        // and raised keyboard then leave the box ready for a new query.
        view.hideCancelButton();
        view.setSearchText("");
        view.showKeyboard();
    }

    @Override
    public void release() {
    }

    @Override
    public void start() {
        view.showBackButton();
        view.showHistoryFragment();
        view.showResultFragmentInit();
        view.hideCancelButton();
        view.showResultFragment();
        view.showRightIcon();
        // start hides the cancel button first and shows it last, so the screen opens with it
        // visible.
        view.showCancelButton();
    }

    @Override
    public void showKeyword(String data) {
        view.hideHint();
        view.setSearchText(data);
        view.hideCancelButton();
        view.hideResultFragment();
        view.hideSearchIcon();
        view.hideLoadingView();
        view.setDividerDrawable(new ColorDrawable(ResourceUtil.getColor(view.getActivity().getResources(), R.color.com_color_white, null)));
        view.showKeyboard();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // IME_NULL covers an Enter key that arrives without an IME action, so both paths search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // The hint is copied in only when the box is empty. A box holding "  " is not empty,
            // so the hint is skipped, and the trimmed check below then finds nothing and sets no
            // search key.
            if (TextUtils.isEmpty(view.getSearchKey()) && !TextUtils.isEmpty(view.getSearchHint())) {
                view.setSearchText(view.getSearchHint());
            }
            if (!TextUtils.isEmpty(view.getSearchKey().trim())) {
                view.setSearchKey(view.getSearchKey());
                view.showKeyboard();
            }
        }
        // Returns true for every action, so the editor's default handling never runs.
        return true;
    }
}
