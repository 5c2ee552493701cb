package com.dorratec.zyplay.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dorratec.community.dialog.AgreePrivateDialog;
import com.dorratec.zyplay.MainApplication;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.setting.SettingPreference;
import server.AccountRoutes;
import server.AppHosts;
import server.MeRoutes;
import server.StubServer;

/** The program starts from its launcher: the splash asks for consent on the first run and goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    /** On API 31+ the splash ends in a pre-draw listener once its delay is over: let the next frame come. */
    private static void idleUntilTheSplashEnds(SplashActivity splash) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        splash.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void returningUserGoesFromTheLauncherToTheMainScreen() {
        // consent given and the guide seen on an earlier run
        SettingPreference.setAgreePrivatePlayed(true);
        SettingPreference.setGuidePlayed(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        idleUntilTheSplashEnds(splash);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("position", -1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAsksForConsentAndRefusingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        idleUntilTheSplashEnds(splash);

        AgreePrivateDialog dialog = (AgreePrivateDialog) splash.getSupportFragmentManager().findFragmentByTag("AgreePrivateDialog");
        assertNotNull("no consent dialog on the first run", dialog);
        dialog.disagreeListener.onClick(null);

        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
