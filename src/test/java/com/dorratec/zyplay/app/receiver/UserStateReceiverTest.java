/*
 * Checks how the main screen reacts when the network layer reports an invalid token or a disabled
 * account. Setup starts a stub server with account, community and me routes and points the app's
 * hosts at it. It also marks consent and the device guide as done, fakes an online connection,
 * signs a user in through AccountRepository and opens MainActivity. Each test calls
 * ReportTracker.report with the codes an API callback would pass, idles the main looper and looks
 * for the notice dialog among the activity's fragments. Teardown destroys the activity, clears the
 * session and stops the server.
 */
package com.dorratec.zyplay.app.receiver;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.appeal.AccountDisableDialog;
import com.dorratec.community.appeal.AppealActivity;
import com.dorratec.community.dialog.UserErrorDialog;
import com.dorratec.net.Punish;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;

import app.setting.SettingPreference;
import report.ReportTracker;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;
import user.UserManager;

/** The net layer's account-state reports reach the manifest's UserStateReceiver while the main screen is open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserStateReceiverTest {
    /**
     * Built fresh in setUp for each test and released in tearDown.
     */
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        AppHosts.pointAt(server);
        // Both first-run steps count as already done before the main screen opens.
        SettingPreference.setAgreePrivatePlayed(true);
        SettingPreference.setDeviceGuidePlayed(true);
        // Resets the dialog class's static instance field, so each test starts without one left by
        // an earlier test.
        UserErrorDialog.instance = null;
        // the phone is online
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // An active network with the internet capability, so connectivity checks see the phone as
        // online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        // the user signs in through the server, as the login screen does
        accounts.addUser("a@example.com", "secret123");
        // Counted down on success and on error alike, so the wait below ends either way; login
        // success is checked later through UserManager.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                done.countDown();
            }

            @Override
            public void onError(Throwable e, int code, String message) {
                done.countDown();
            }
        });
        // Polls until a callback fires or WAIT_MS passes. Each round sleeps 50 ms so the network
        // thread can answer, then runs 50 ms of main looper time so callbacks posted to the main
        // thread are delivered.
        for (long end = System.currentTimeMillis() + WAIT_MS; done.getCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Fails when neither callback arrived within the wait.
        assertTrue(done.getCount() == 0);

        // Position 0 is the same extra the splash passes when it opens the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // Gives the main screen's posted startup work one second of looper time before any test
        // inspects it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() {
        // If setUp failed before the activity was built, the controller is still null here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Drops the signed-in session so the next test's login starts signed out.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    /**
     * Returns the first fragment of the given type among those held by the main activity's own
     * fragment manager, or null if there is none. Child fragment managers are not searched.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void anInvalidTokenLogsOutAndTellsTheUser() {
        // Precondition: the login in setUp worked.
        assertTrue(UserManager.getInstance().isLoggedIn());

        // what ApiCallback reports when the server answers 206 (token invalid)
        ReportTracker.report(398, 206, null, null);
        // Lets the receiver's logout and dialog work, posted to the main looper, run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNotNull("no notice on the main screen", shown(UserErrorDialog.class));
    }

    @Test
    public void aNoticeClosedWithBackIsShownAgainOnTheNextInvalidToken() {
        // Invalid-token report again; the first notice must appear before the back key can close
        // it.
        ReportTracker.report(398, 206, null, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        UserErrorDialog first = shown(UserErrorDialog.class);
        assertNotNull("no notice on the main screen", first);

        // the user closes the notice with the back key
        first.getDialog().onBackPressed();
        // Lets the dismissal finish before the second report, so the check below sees a notice
        // shown after the first one closed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ReportTracker.report(398, 206, null, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNotNull("no notice the second time", shown(UserErrorDialog.class));
    }

    @Test
    public void aDisabledAccountGetsTheNotice() {
        // The record carries the signed-in user's id as text.
        Punish punish = new Punish(1, "disable", "1", "", String.valueOf(UserManager.getInstance().getUser().getId()), "", "", "");

        // what ApiCallback reports when the server answers 10185 (account disabled)
        ReportTracker.report(886, 10185, "account disabled", punish);
        // Runs the posted work that shows the disabled-account notice.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        AccountDisableDialog notice = shown(AccountDisableDialog.class);
        assertNotNull("no notice on the main screen", notice);

        // its confirm, a shown button inside the notice, leads to the appeal
        View window = notice.getDialog().getWindow().getDecorView();
        // Filled by getGlobalVisibleRect with the button's visible area.
        Rect at = new Rect();
        // The confirm button must be shown and have a visible area. Its rectangle must be
        // non-empty and lie inside the window's bounds, from (0,0) to the window's width and
        // height. A button laid out off the window fails here, even though performClick below
        // would still fire.
        assertTrue(notice.confirmButton.isShown() && notice.confirmButton.getGlobalVisibleRect(at));
        assertTrue("outside the notice: " + at, at.width() > 0 && at.height() > 0
                && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(at));
        notice.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        // Reads the next start from the main activity's record; the confirm must lead to the
        // appeal screen.
        assertEquals(AppealActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
