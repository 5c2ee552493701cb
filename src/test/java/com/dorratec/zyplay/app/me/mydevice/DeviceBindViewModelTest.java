/*
 * Tests DeviceBindViewModel against a StubServer whose MeRoutes keep each token's bindings. setUp
 * starts the server, registers and signs in one user, and keeps that user's token so each test can
 * bind devices on the server before the view model loads them. Each test then calls the view model
 * and uses await to poll its LiveData until a status or bind-operate state appears. After that it
 * checks the view model's list, and where it matters the server's own record of bindings too.
 */
package com.dorratec.zyplay.app.me.mydevice;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.MeRoutes;
import server.StubServer;

/** My devices: the user's bound devices listed, one unbound, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindViewModelTest {

    private StubServer server;
    private MeRoutes me;
    private String token;
    /**
     * JUnit creates a new test instance for every test method, so each test gets a fresh view
     * model and no list or state carries over between tests.
     */
    private final DeviceBindViewModel viewModel = new DeviceBindViewModel();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        me = MeRoutes.addTo(server);
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        accounts.addUser("a@example.com", "secret123");
        // The latch counts down on success and on error alike, so a refused login ends the wait
        // instead of hanging setUp; the token is then read from the server's user record either
        // way.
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
        await(() -> done.getCount() == 0);
        // The token comes from the server side, not from the login result, and is what
        // MeRoutes.bind files the test's devices under.
        token = accounts.user("a@example.com").token;
        // init runs once, before any load or unbind call below.
        viewModel.init();
    }

    @After
    public void tearDown() {
        // AccountRepository is reached through getInstance, so the session is cleared here or the
        // next test would start signed in.
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void boundDevicesAreListedAndOneIsUnbound() throws Exception {
        // Both bindings exist on the server before the load; the assertion on index 0 expects the
        // CRANE4 binding, made first, to come back first.
        me.bind(token, "SN1", Model.CRANE4.getCode(), "My Crane");
        me.bind(token, "SN2", Model.CRANE3.getCode(), "Old Crane");

        viewModel.loadBindDevices();
        await(() -> viewModel.status.getValue() == DeviceBindViewModel.Status.SUCCESS_OK);
        List<BindDeviceInfo> list = viewModel.deviceList.getValue();
        assertEquals(2, list.size());
        assertEquals(Model.CRANE4, list.get(0).getModel());

        // The device being unbound is also the selected one, and after the unbind hasBound is
        // expected to report false.
        viewModel.setSelectedDevice(list.get(0));
        viewModel.unbind(list.get(0));
        await(() -> viewModel.getBindOperateState().getValue() == DeviceBindViewModel.BindOperateState.BIND_OPERATE_STATE_UNBIND_SUCCESS);

        // Checks both sides: the server dropped SN1 and kept SN2, and the view model's list went
        // from 2 to 1 without a second loadBindDevices call.
        assertEquals(1, me.bindingsOf(token).size());
        assertEquals("SN2", me.bindingsOf(token).get(0).sn);
        assertEquals(1, viewModel.deviceList.getValue().size());
        assertFalse(viewModel.hasBound());
    }

    @Test
    public void unbindingARefetchedCopyRemovesTheDeviceFromTheList() throws Exception {
        me.bind(token, "SN1", Model.CRANE4.getCode(), "My Crane");
        me.bind(token, "SN2", Model.CRANE3.getCode(), "Old Crane");
        viewModel.loadBindDevices();
        await(() -> viewModel.status.getValue() == DeviceBindViewModel.Status.SUCCESS_OK);

        // the detail screen holds the device's info fetched again from the server: an equal, new object
        BindDeviceInfo refetched = new BindDeviceInfo();
        // Only the id is copied into a new object, so the view model must find the list entry to
        // remove by id, not by object identity; the result expected is the single SN2 entry.
        refetched.setId(viewModel.deviceList.getValue().get(0).getId());
        viewModel.unbind(refetched);
        await(() -> viewModel.getBindOperateState().getValue() == DeviceBindViewModel.BindOperateState.BIND_OPERATE_STATE_UNBIND_SUCCESS);

        assertEquals(1, viewModel.deviceList.getValue().size());
        assertEquals("SN2", viewModel.deviceList.getValue().get(0).getSn());
    }

    @Test
    public void noBoundDeviceShowsTheEmptyList() throws Exception {
        // No binding was made for this user, so the load is expected to end in SUCCESS_EMPTY
        // rather than SUCCESS_OK with an empty list.
        viewModel.loadBindDevices();
        await(() -> viewModel.status.getValue() == DeviceBindViewModel.Status.SUCCESS_EMPTY);

        assertFalse(viewModel.hasBoundDevice());
    }

    @Test
    public void unbindRefusedByTheServerFails() throws Exception {
        // Id 99 was never bound on the server, and unbinding it is expected to end in
        // BIND_OPERATE_STATE_UNBIND_FAIL.
        BindDeviceInfo notBound = new BindDeviceInfo();
        notBound.setId(99);

        viewModel.unbind(notBound);
        await(() -> viewModel.getBindOperateState().getValue() == DeviceBindViewModel.BindOperateState.BIND_OPERATE_STATE_UNBIND_FAIL);
    }
}
