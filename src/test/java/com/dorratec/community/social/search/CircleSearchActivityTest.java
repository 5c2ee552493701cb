package com.dorratec.community.social.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.dorratec.accountcore.data.database.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/** The circle search as the circles page opens it: a name typed and searched lists the circles that match. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        AppHosts.pointAt(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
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
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aSearchedNameListsTheMatchingCircle() throws Exception {
        social.addCircle(owner, "Evening walks", 0, 0);
        social.addCircle(owner, "Morning swims", 0, 0);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CircleSearchActivity.start(caller);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class, intent).setup().get();

        search.searchInput.setText("evening");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.resultFragment != null && search.resultFragment.adapter != null
                && search.resultFragment.adapter.getDataSize() > 0);

        assertEquals(1, search.resultFragment.adapter.getDataSize());
        assertEquals("Evening walks", search.resultFragment.adapter.getItem(0).getName());
    }
}
