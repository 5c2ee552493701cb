/*
 * Tests BlackCardCameraWifiConnectPresenter's step handling, retry posting and QR parsing. The
 * view is a proxy that logs each call and answers isPasswordValid from a field. Each test sets the
 * presenter's step or handler field directly and then calls the method under test.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Pairing the camera's Wi-Fi: the password page refuses an empty password. */
@RunWith(RobolectricTestRunner.class)
public class BlackCardCameraWifiConnectPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private boolean passwordValid;
    private BlackCardCameraWifiConnectPresenter presenter;

    @Before
    public void setUp() {
        // The proxy logs every call. isPasswordValid answers from the passwordValid field, other
        // boolean methods answer FALSE because a primitive result cannot be null, and everything
        // else returns null.
        WifiConnectContract.View2 view = (WifiConnectContract.View2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WifiConnectContract.View2.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("isPasswordValid")) {
                        return passwordValid;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        presenter = new BlackCardCameraWifiConnectPresenter(view);
    }

    @Test
    public void emptyPasswordIsRefused() {
        // On the password page an invalid password shows the error, never starts connecting, and
        // leaves the step where it was.
        presenter.step = BlackCardCameraWifiConnectPresenter.Step.FILL_PASSWORD;
        passwordValid = false;
        presenter.handleStepAction();
        assertTrue(calls.contains("showPasswordError"));
        assertFalse(calls.contains("showConnecting"));
        assertEquals(BlackCardCameraWifiConnectPresenter.Step.FILL_PASSWORD, presenter.step);
    }

    @Test
    public void failedConnectReturnsToTheNetworkList() {
        // From the failed step, the action goes back to the network list and shows that page.
        presenter.step = BlackCardCameraWifiConnectPresenter.Step.CONNECT_FAILED;
        presenter.handleStepAction();
        assertEquals(BlackCardCameraWifiConnectPresenter.Step.WIFI_LIST, presenter.step);
        assertTrue(calls.contains("showWifiListPage"));
    }

    @Test
    public void noRetryIsPostedWithoutAnAttachedDialog() {
        // With a main-looper handler, a retry that had been posted would run once the clock moves
        // 3 s. It stays unrun here because no dialog is attached.
        presenter.handler = new Handler(Looper.getMainLooper());
        boolean[] ran = {false};
        presenter.postRetry(() -> ran[0] = true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(ran[0]);
    }

    @Test
    public void qrPayloadGivesSsidAndPassword() {
        // The expected SSID joins the payload's S and C fields behind a DIRECT- prefix, and the
        // password is its P field. Text without those fields gives null.
        assertArrayEquals(new String[]{"DIRECT-XY12:CAM-1", "abcd1234"},
                presenter.parseScanResult("ABC:S:XY12;P:abcd1234;C:CAM-1;"));
        assertNull(presenter.parseScanResult("no wifi here"));
    }
}
