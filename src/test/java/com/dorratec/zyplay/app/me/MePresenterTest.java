/*
 * Tests MePresenter against RecordingView, which adds a short tag to a list for each view call.
 * Each test then compares the whole ordered list as one string. setUp clears the session before
 * building the presenter, so every test runs with no signed-in user. JUnit makes a new test
 * instance per test, so the list also starts empty each time.
 */
package com.dorratec.zyplay.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import account.AccountRepository;

/** The Me tab's presenter with no signed-in user: the header shows the logged-out state and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class MePresenterTest {

    /**
     * A field initialiser, so each test instance gets its own empty call list.
     */
    private final RecordingView view = new RecordingView();
    private MePresenter presenter;

    @Before
    public void setUp() {
        // Cleared before the presenter is built, so no user left by another test is seen at
        // construction.
        AccountRepository.getInstance().clearSession();
        presenter = new MePresenter(view);
    }

    @Test
    public void loggedOutHeaderShowsLoginButtonAndHidesStats() {
        // Building the presenter must register it with the view through setPresenter.
        assertSame(presenter, view.presenter);

        presenter.refreshUserView();

        // The exact order is part of the check. "avatar:" with nothing after it means loadAvatar
        // got an empty string; a null would print as avatar:null.
        assertEquals("[verified:false, avatar:, hideName, loginButton, hideStats, hideBadge]", view.calls.toString());
    }

    @Test
    public void editProfileAndUserPageAskForLoginWhenLoggedOut() {
        presenter.editProfile();
        presenter.openUserPage(2);

        // After both calls the list holds a single openLogin; no userPage entry is recorded for
        // page 2.
        assertEquals("[openLogin]", view.calls.toString());
    }

    @Test
    public void scanOpensCapture() {
        presenter.openScan();

        // Only openCapture is recorded, with no permission entry before it.
        assertEquals("[openCapture]", view.calls.toString());
    }

    /**
     * Records tags for the calls whose arguments matter. Stats and loading are logged without
     * their values.
     */
    private static final class RecordingView implements MeContract.View2 {
        final List<String> calls = new ArrayList<>();
        MeContract.Presenter presenter;

        @Override public void setPresenter(@NonNull MeContract.Presenter p) { presenter = p; }
        @Override public void showMessage(int strResId) { calls.add("message:" + strResId); }
        /**
         * Returns the application, so presenter code that needs a context gets a real one.
         */
        @NonNull @Override public Context getNonNullContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void showEditProfileButton() { calls.add("editButton"); }
        @Override public void showLoginButton() { calls.add("loginButton"); }
        @Override public void loadAvatar(String s) { calls.add("avatar:" + s); }
        @Override public void showVerified(boolean verified) { calls.add("verified:" + verified); }
        @Override public void showStats(String posts, String fans, String follows) { calls.add("stats"); }
        @Override public void showName(String name) { calls.add("name:" + name); }
        @Override public void hideNameView() { calls.add("hideName"); }
        @Override public void hideStats() { calls.add("hideStats"); }
        @Override public void hideBadge() { calls.add("hideBadge"); }
        @Override public void showBadge() { calls.add("showBadge"); }
        @Override public void showMessage(String msg) { calls.add("message:" + msg); }
        @Override public void openServer() { calls.add("openServer"); }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public void requestCameraPermission() { calls.add("permission"); }
        @Override public void openCapture() { calls.add("openCapture"); }
        @Override public void openLogin() { calls.add("openLogin"); }
        @Override public void openEditProfile() { calls.add("openEditProfile"); }
        @Override public void openUserPage(int userId, int page) { calls.add("userPage:" + userId + "," + page); }
    }
}
