/*
 * Opens MyDeviceActivity for a signed-in user who has one device bound on the StubServer, and
 * checks that its DeviceListFragment shows that device. setUp first makes the active network
 * report internet capability through Robolectric shadows. It then starts the server with account
 * and device routes, signs in, and binds the device with the user's token. The test pumps the main
 * looper until the fragment's adapter has items, then checks the single row and the view model
 * status.
 */
package com.dorratec.zyplay.app.me.mydevice;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.MeRoutes;
import server.StubServer;

/** My devices: the screen opens on the list of the user's bound devices. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // the phone is online (the list is loaded only then)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to whatever network getActiveNetwork returns, and this
        // happens before the activity is built, so the screen sees the phone as online from its
        // first check.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        server = StubServer.start();
        MeRoutes me = MeRoutes.addTo(server);
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        accounts.addUser("a@example.com", "secret123");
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
        // Waits at most WAIT_MS. Each round sleeps 50 ms so the network thread can answer, then
        // advances the main looper by 50 ms so callbacks posted to it run. The loop stops early
        // once the latch reaches zero.
        for (long end = System.currentTimeMillis() + WAIT_MS; done.getCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // A login whose callback never ran fails setUp here, instead of every test failing later
        // with no token.
        assertEquals(0, done.getCount());
        // The device can only be bound after login, since the binding is filed under the token the
        // server issued.
        me.bind(accounts.user("a@example.com").token, "SN1", Model.CRANE4.getCode(), "My Crane");
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void opensOnTheBoundDevices() throws Exception {
        // setup drives the activity through create, start and resume, so the fragment in
        // R.id.container is attached by the time it is looked up.
        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(fragment instanceof DeviceListFragment);
        DeviceListFragment list = (DeviceListFragment) fragment;

        // the list comes from the server on a network thread and is posted to the main thread
        long end = System.currentTimeMillis() + WAIT_MS;
        // A null item list and an empty one both mean the load has not arrived yet; once WAIT_MS
        // has passed, the assertTrue inside the loop fails the test.
        while (list.adapter.getItems() == null || list.adapter.getItems().isEmpty()) {
            assertTrue("no bound device listed", System.currentTimeMillis() < end);
            Thread.sleep(50);
            // Called with no duration, idleMainLooper runs only the tasks due now, which is enough
            // to deliver a result already posted from the network thread.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.adapter.getItems().size());
        assertEquals("SN1", list.adapter.getItems().get(0).getSn());
        // The status is read only after the items arrived, so it reflects the finished load.
        assertEquals(DeviceBindViewModel.Status.SUCCESS_OK, list.viewModel.status.getValue());
    }
}
