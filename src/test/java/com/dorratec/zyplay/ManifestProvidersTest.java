package com.dorratec.zyplay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountui.account.AccountActivity;
import com.dorratec.accountui.account.visitor.VisitorBindActivity;
import com.dorratec.accountui.set.AccountCancellationActivity;
import com.dorratec.accountui.set.ModifyPassActivity;
import com.dorratec.community.dialog.AgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;

/**
 * The process creates the manifest's providers before the first screen, as a phone does: the account screens,
 * whose start needs the Firebase app that FirebaseInitProvider makes, open from a bare start with an explicit
 * intent (as the start command opens them), with no set-up of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestProvidersTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountScreensOpenFromTheStart() {
        Context app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> screen : Arrays.asList(SimpleWebViewActivity.class,
                CountryChooseActivity.class, AccountActivity.class, VisitorBindActivity.class,
                AccountCancellationActivity.class, ModifyPassActivity.class, AgreementActivity.class)) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
            try {
                assertTrue(screen.getSimpleName(), controller.get().getWindow().getDecorView().isShown());
            } finally {
                controller.pause().stop().destroy();
            }
        }
    }
}
