/*
 * Drives LoginPresenter.submitLogin directly, with FakeView in place of the screen, against a
 * StubServer holding one user. Once the view is told to finish, the test checks
 * AccountRepository's session, then waits for the community repository's login-state LiveData to
 * deliver true, showing that the community side sees the sign-in too. setUp and tearDown both
 * clear the session, so no session carries over between tests.
 */
package com.dorratec.community.me.account.login;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import account.AccountRepository;
import app.repository3.RepositoryFactory;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;

/** Signing in with a password on the login screen, through its presenter, against the web server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private StubServer server;
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
        AccountRepository.getInstance().clearSession();
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void thePasswordSignsTheUserInAndTheCommunitySeesTheSignIn() throws Exception {
        FakeView view = new FakeView();
        LoginPresenter presenter = new LoginPresenter(view);

        // The first argument is left empty; the name and password match the user added in setUp.
        presenter.submitLogin("", "a@example.com", "secret123");

        // This await is OnScreen's, not a private copy like those in the screen tests.
        await(() -> view.finished);
        assertTrue(AccountRepository.getInstance().isLoggedIn());
        assertEquals(user.id, AccountRepository.getInstance().getUserInfo().getId());
        // A call to showErrorMessage with an empty message would also leave this false, since that
        // method overwrites the flag.
        assertFalse(view.errorShown);

        // The repository is created after the sign-in; its observed state must still come to true.
        LiveData<Boolean> loginState = RepositoryFactory.createCommunityRepository().observeLoginState();
        List<Boolean> seen = new CopyOnWriteArrayList<>();
        // observeForever needs no lifecycle owner; the list is copy-on-write, in case values are
        // added on another thread while await reads it.
        loginState.observeForever(seen::add);
        await(() -> seen.contains(Boolean.TRUE));
    }

    static final class FakeView implements LoginContract.View2 {
        /**
         * volatile, in case the presenter's callbacks set the flags on a different thread from the
         * one polling them.
         */
        volatile boolean finished;
        volatile boolean errorShown;

        @Override public void finishWithSuccess() { finished = true; }
        /**
         * A non-empty message sets the flag, and an empty one clears it.
         */
        @Override public void showErrorMessage(String message) { errorShown = !message.isEmpty(); }
        @Override public void showErrorMessageRes(int strId) { errorShown = true; }
        @Override public void finishActivity() { }
        @Override public void showUserFreezeDialog(boolean isThird) { }
        @Override public void setSubmitEnabled(boolean isEnabled) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void goRegister(boolean isOversea) { }
        @Override public void goBindAccount() { }
        @Override public void goReceiveInfo() { }
        @Override public void goResetPassword() { }
        @Override public void showMessage(int strResId) { }
        @Override public void setPresenter(@NonNull LoginContract.Presenter presenter) { }
        @NonNull @Override public Context getNonNullContext() { return RuntimeEnvironment.getApplication(); }
    }
}
