/*
 * Shows ReportDialogFragment over a bare AppCompatActivity while a fan is signed in, taps Submit
 * without choosing a reason, and checks what the StubServer's community routes recorded. setUp
 * starts the server, registers account and community routes, points the app's hosts at it and
 * stores the fan in UserSession. tearDown destroys the host, drains the main looper, clears the
 * session and stops the server.
 */
package com.dorratec.community.community.works.report;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratec.accountcore.data.database.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** The report dialog as a work's More menu shows it to a signed-in user: Submit with no reason tapped sends the first reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportDialogFragmentTest {

    private StubServer server;
    private CommunityRoutes community;
    /**
     * Assigned inside the test rather than in setUp; tearDown destroys it.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        AccountRoutes.User fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(fan.id);
        info.setToken(fan.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        // The host is destroyed first so the dialog goes with it, and the looper is drained before
        // the session and server go away.
        host.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    @Test
    public void submitWithNoReasonTappedSendsTheFirstReason() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // 5012 is the work id the dialog reports against; it shows up as the middle field of the
        // recorded report.
        ReportDialogFragment report = ReportDialogFragment.newInstance(5012, ReportDialogFragment.SHARE_POST_TYPE);
        report.showDialog(host.get().getSupportFragmentManager());

        // Submit is tapped straight after showing, with no reason selected.
        tap(report.binding.submitButton);
        // The report request completes asynchronously, so the test waits for the server to have a
        // report before reading it.
        await(() -> !community.reports.isEmpty());

        // The record has the form type:id:reason; here share_post, the id 5012, and the dialog's
        // first reason text.
        assertEquals("share_post:5012:Copyright infringement", community.reports.get(0));
    }
}
