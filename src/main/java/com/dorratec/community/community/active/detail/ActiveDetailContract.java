/*
 * Defines the contract between an activity-detail screen and its presenter. The view exposes
 * display toggles, status text, join-button state and the active's id and title. The presenter
 * receives user clicks and a loaded Active resource to render.
 */
package com.dorratec.community.community.active.detail;

import androidx.annotation.StringRes;

import com.dorratec.community.data.database.model.Active;

import data.resource.Resource;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class ActiveDetailContract {
    public interface ActiveDetailView
            extends MvpView<ActiveDetailPresenter>, ContextProvider {

        void navigateToWorks();

        void showLoading();

        void hideLoading();

        void showLoading2();

        void showToast(String message);

        void showStatusText(@StringRes int stringId);

        void setJoinEnabled(boolean enabled);

        void showShareDialog();

        void finishPage();

        int getActiveId();

        String getActiveTitle();

        void showActiveContent();

        void showEmpty2();

        void showEmptyView2();

        void showCountdown();

        void hideWorksList();

        void hideActions();

        void showTitle(String title);
    }

    /**
     * Besides the click handlers, the start and release hooks that the implementation overrides
     * come through Playable.
     */
    public interface ActiveDetailPresenter extends Playable {
        void onJoinClick();

        void onDetailClick();

        void showActive(Resource<Active> data);

        void onShareClick();
    }
}
