package com.dorratec.zyplay.app.me;

import ui.Playable;
import ui.MvpView;
import ui.ContextProvider;

/**
 * Pairs the profile screen with its presenter. The presenter decides logged-in versus logged-out
 * state and calls the view's show/hide and open methods.
 */
public class MeContract {
    public interface View2 extends MvpView<Presenter>, ContextProvider {
        void showEditProfileButton();

        void showLoginButton();

        void loadAvatar(String s);

        void showVerified(boolean verified);

        void showStats(String postCount, String fansCount, String fansFollows);

        void showName(String name);

        void hideNameView();

        void hideStats();

        void hideBadge();

        void showBadge();

        void showMessage(String msg);

        void openServer();

        void showLoading();

        void requestCameraPermission();

        void openCapture();

        void openLogin();

        void openEditProfile();

        /**
         * The last argument is the page number taken from Presenter.openUserPage.
         */
        void openUserPage(int userId, int i);
    }

    public interface Presenter extends Playable {
        void prepareServer();

        void openScan();

        void refreshUser();

        void editProfile();

        void requestScan();

        /**
         * Page number is forwarded to the view together with the current user's id.
         */
        void openUserPage(int worksFlow);

        boolean canGoBack();
    }
}
