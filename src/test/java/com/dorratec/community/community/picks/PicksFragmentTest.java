package com.dorratec.community.community.picks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;


import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.database.CommunityDatabaseReset;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;
import session.UserSession;

/** The community tab's picks page with the server stopped: the error view shows. */
@RunWith(RobolectricTestRunner.class)
public class PicksFragmentTest {

    private StubServer server;
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() throws Exception {
        CommunityDatabaseReset.reopen();
        UserSession.getInstance().setUserInfo(null);
        server = StubServer.start();
        AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        if (mainController != null) {
            mainController.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private PicksFragment openPicks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2);
        mainController = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity main = mainController.setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(main.communityFragment.picksFragment);
        return main.communityFragment.picksFragment;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void withTheServerStoppedThePicksShowTheErrorView() throws Exception {
        server.stop();
        PicksFragment picks = openPicks();
        await(() -> picks.contentLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, picks.contentLayout.getVisibility());
        assertEquals(0, picks.adapter.getDataSize());
    }
}
