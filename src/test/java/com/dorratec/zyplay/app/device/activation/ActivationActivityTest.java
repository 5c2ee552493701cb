/*
 * Starts a StubServer with one registered user and connects a StandInGimbal, then opens
 * ActivationActivity and takes the ActivationFragment from R.id.container. Pressing start while
 * signed out must set ACCOUNT_NO_LOGIN and add the confirm dialog. After a password sign-in
 * through AccountRepository, start shows the account layout, and activate must end in ACTIVE_FAIL
 * with the server's refusal code in the message. tearDown clears the session so later tests start
 * signed out.
 */
package com.dorratec.zyplay.app.device.activation;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.device.StandInGimbal;
import com.dorratec.device.active.ActivationViewModel.ActivationStatus;
import com.dorratec.zyplay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.DeviceRoutes;
import server.MeRoutes;
import server.StubServer;

/** Activation of the connected gimbal: a sign-in is asked for first, then the server's refusal is shown. */
@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {
    private StubServer server;
    private AccountRoutes accounts;
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<ActivationActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
        DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        accounts.addUser("a@example.com", "secret123");
        gimbal.connect();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void asksForASignInThenShowsTheRefusal() throws Exception {
        controller = Robolectric.buildActivity(ActivationActivity.class).setup();
        ActivationActivity activity = controller.get();
        ActivationFragment screen = (ActivationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The agree box is checked once, before either press of start.
        screen.binding.cbAgree.setChecked(true);

        // not signed in: the screen asks for a sign-in
        screen.binding.btnStart.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivationStatus.ACTIVATION_STATUS_ACCOUNT_NO_LOGIN, screen.viewModel.getActivationStatus().getValue());
        assertNotNull(screen.confirmDialog);
        assertTrue(screen.confirmDialog.isAdded());

        // signed in: the account page, then the activation, which the server refuses
        CountDownLatch done = new CountDownLatch(1);
        // Both callbacks count down, so the wait ends on a failed sign-in too; the account layout
        // check after the next press shows whether the sign-in worked.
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
        // Each round sleeps 50 ms and then advances the looper by 50 ms, so callbacks posted to
        // the main thread run; the wait stops at WAIT_MS.
        for (long end = System.currentTimeMillis() + WAIT_MS; done.getCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // A zero count means one of the callbacks arrived in time, not that the sign-in succeeded.
        assertEquals(0, done.getCount());
        ShadowLooper.idleMainLooper();
        screen.binding.btnStart.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.binding.layoutAccount.getVisibility());

        screen.binding.btnActivate.performClick();
        // The activation goes to the server, so the status is awaited rather than read at once.
        await(() -> screen.viewModel.getActivationStatus().getValue() == ActivationStatus.ACTIVATION_STATUS_ACTIVE_FAIL);
        assertEquals(View.VISIBLE, screen.binding.layoutFail.getVisibility());
        // The message must contain the refusal code wrapped as "(-code)"; a code of 7 would appear
        // as "(-7)".
        assertTrue(screen.binding.tvFailMessage.getText().toString().contains("(-" + DeviceRoutes.ACTIVATION_REFUSED + ")"));
    }
}
