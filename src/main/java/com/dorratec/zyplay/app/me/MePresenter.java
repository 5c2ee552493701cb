package com.dorratec.zyplay.app.me;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.NumberFormatUtils;

import account.AccountApi2;
import account.AccountRepository;

import me.UserInfoObserver;

import session.UserSession;

public class MePresenter implements MeContract.Presenter {
    public AccountRepository userRepository = AccountRepository.getInstance();

    public MeContract.View2 view;

    /**
     * The presenter attaches itself to the view here, so the view's presenter field is set once
     * this constructor returns.
     */
    public MePresenter(MeContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {

    }

    @Override
    public void prepareServer() {

    }

    @Override
    public void openScan() {
        view.openCapture();
    }

    @Override
    public void requestScan() {
        view.requestCameraPermission();
    }

    /**
     * Starts a reload for a logged-in user, draws the cached info at once, then observes the
     * session so later updates redraw the screen. The fragment view must exist before this runs,
     * because observeUser needs its lifecycle owner.
     */
    @Override
    public void refreshUser() {
        if (userRepository.isAutoLoginEnabled()) {
            userRepository.getUserInfo(null);
        }
        refreshUserView();
        observeUser();
    }

    @Override
    public void openUserPage(int page) {
        if (userRepository.isAutoLoginEnabled()) {
            view.openUserPage(userRepository.getUser().getId(), page);
        }
    }

    /**
     * Assumes getUserInfo is non-null whenever auto-login is enabled. Otherwise it resets every
     * field to the logged-out state.
     */
    public final void refreshUserView() {
        if (userRepository.isAutoLoginEnabled()) {
            UserInfo userInfo = userRepository.getUser();
            view.loadAvatar(userInfo.getAvatar());
            view.showVerified(userInfo.isVerified());
            view.showName(userInfo.getNickname());
            view.showEditProfileButton();
            String shareCount = NumberFormatUtils.formatCountUpperK(userInfo.getShare_post_count());
            String fansCount = NumberFormatUtils.formatCountUpperK(userInfo.getFollowers_count());
            String followsCount = NumberFormatUtils.formatCountUpperK(userInfo.getFollows_count());
            view.showStats(shareCount, fansCount, followsCount);
            view.showBadge();
        } else {
            view.showVerified(false);
            view.loadAvatar("");
            view.hideNameView();
            view.showLoginButton();
            view.hideStats();
            view.hideBadge();
        }
    }

    /**
     * Ties the observer to the fragment's view lifecycle, so it is removed when the view is
     * destroyed. The view must be a Fragment.
     */
    public final void observeUser() {
        UserSession.getInstance().getUserInfoLiveData().observe(((Fragment) this.view).getViewLifecycleOwner(), new UserInfoObserver(this));
    }

    @Override
    public void editProfile() {
        if (userRepository.isAutoLoginEnabled()) {
            view.openEditProfile();
        } else {
            view.openLogin();
        }
    }

    /**
     * The passed UserInfo is ignored; the screen is redrawn from the repository.
     */
    public static void onUserUpdated(MePresenter host, UserInfo userInfo) {
        host.refreshUserView();
    }

    @Override
    public boolean canGoBack() {
        return false;
    }
}
