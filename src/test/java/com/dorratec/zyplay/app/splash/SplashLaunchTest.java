/*
 * Starts SplashActivity from the launch intent the package manager reports, with the app's hosts
 * pointed at a stub server. It checks three launches: a returning user reaching the main screen, a
 * first run that refuses consent, and a splash ad fetched on one start and shown on the next. Each
 * test builds the splash, then calls idleUntilTheSplashEnds, which advances the looper past the
 * delay and fires one pre-draw pass. The ad test adds community routes and a fake browser. It
 * waits for the stored ad through the DAO's LiveData and compares a pixel of the shown bitmap with
 * the stored file.
 */
package com.dorratec.zyplay.app.splash;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

import app.repository.SplashRepository;
import app.setting.SettingPreference;
import app.stabilizer.connect.ServiceProviders;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;

/**
 * The program starts from its launcher: the splash asks for consent on the first run and goes on to the main screen;
 * a later start shows the service's ad that an earlier one fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Community routes are added only in the ad test, which needs the ad list and the click
        // counts.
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
        // Also checks the manifest setup: the application class is MainApplication and the
        // launcher entry is the splash. Each test then starts the app as a launcher tap would.
        assertTrue(app instanceof MainApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    /** On API 31+ the splash ends in a pre-draw listener once its delay is over: let the next frame come. */
    private static void idleUntilTheSplashEnds(SplashActivity splash) {
        // Advances the main looper's clock by three seconds, running whatever falls due; the
        // splash delay must be due within that time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Robolectric draws no frames by itself, so the pre-draw listener is fired by hand; the
        // idle below then runs what it posted.
        splash.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void returningUserGoesFromTheLauncherToTheMainScreen() {
        // consent given and the guide seen on an earlier run
        SettingPreference.setAgreePrivatePlayed(true);
        // With both flags set, no consent dialog or guide stands between the splash and the main
        // screen.
        SettingPreference.setGuidePlayed(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        idleUntilTheSplashEnds(splash);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing position extra fail.
        assertEquals(0, next.getIntExtra("position", -1));
        // The splash closes itself once it hands over to the main screen.
        assertTrue(splash.isFinishing());
    }

    /**
     * Native graphics mode gives real bitmaps, so pixels of the decoded file and of the shown
     * picture can be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServiceAdShowsOnTheNextStartAndItsLinkOpensAndCounts() throws Exception {
        CommunityRoutes community = CommunityRoutes.addTo(server);
        String link = server.url(AppHosts.APP + "page/about");
        // The ad's id is the key used below, both to find the stored ad and to read its click
        // count.
        int id = community.addSplashAd(1, "Autumn trip", link);
        SettingPreference.setAgreePrivatePlayed(true);
        SettingPreference.setGuidePlayed(true);
        // the phone has a browser
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Without a matching activity the ad's VIEW intent would have no handler. This browser
        // accepts ACTION_VIEW with the default category and the http scheme.
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);

        // the first start fetches the service's ads and stores each with its picture
        idleUntilTheSplashEnds(Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get());
        // One-element array, because the lambda can only write into an effectively final variable.
        String[] stored = new String[1];
        // The observer keeps the last non-null file path, so a later null from the LiveData does
        // not clear it.
        SplashRepository.getLocalDataSource(ServiceProviders.provideRecordRepository()).splashAdDao
                .getLiveDataById(id).observeForever(ad -> stored[0] = ad == null ? stored[0] : ad.getFilePath());
        await(() -> stored[0] != null);

        // the next start shows it with its stored picture, then its go button
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // The picture loads asynchronously, so the test waits for both the view's visibility and a
        // bitmap.
        await(() -> splash.adImage.getVisibility() == View.VISIBLE && picture(splash) != null);
        // The presenter must have picked the stored ad, matched by its file path.
        assertEquals(stored[0], ((SplashPresenter) splash.presenter).splashAd.getFilePath());
        Bitmap shown = picture(splash);
        // Compares one pixel: the stored file's pixel at (1,1) and the centre of the shown bitmap.
        // This holds for a picture of one flat colour, whatever scaling the view applied.
        assertEquals(BitmapFactory.decodeFile(stored[0]).getPixel(1, 1), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // After the splash delay the ad stays on screen and its go button is visible.
        idleUntilTheSplashEnds(splash);
        assertEquals(View.VISIBLE, splash.adContainer.getVisibility());
        assertEquals(View.VISIBLE, splash.goAdButton.getVisibility());

        // a tap opens the ad's link in the browser and counts the click on the service
        splash.goAdButton.performClick();
        Intent opened = null;
        // The tap may start more than one activity; the loop drains the queue and keeps the last
        // VIEW intent.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                opened = next;
            }
        }
        assertNotNull("the ad's link was not opened", opened);
        assertEquals(link, opened.getDataString());
        // The server counts the click asynchronously, so the test waits; exactly one count is
        // expected for one tap.
        await(() -> community.bannerClicks.getOrDefault(id, 0) == 1);
    }

    /** The bitmap that the ad view shows (Glide cross-fades into it), or null. */
    private static Bitmap picture(SplashActivity splash) {
        Drawable shown = splash.adImage.getDrawable();
        // A cross-fade wraps the old and new drawables; layer 1 is the one being faded into.
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        // Any other drawable, or none, gives null, which keeps await polling.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs up to WAIT_MS / 50 rounds; a WAIT_MS of 10000, for example, gives 200. Each round
        // sleeps 50 ms for background threads and runs 50 ms of looper time.
        for (int i = 0; i < WAIT_MS / 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Checks once more, so a condition still false after the last round fails the test.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void firstRunAsksForConsentAndRefusingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        idleUntilTheSplashEnds(splash);

        // Looks the dialog up by the tag the splash uses when it shows it.
        AgreePrivateDialog dialog = (AgreePrivateDialog) splash.getSupportFragmentManager().findFragmentByTag("AgreePrivateDialog");
        assertNotNull("no consent dialog on the first run", dialog);
        // Calls the refuse listener directly with a null view, as a tap on refuse would.
        dialog.disagreeListener.onClick(null);

        assertTrue(splash.isFinishing());
        // Refusing must start nothing, so no main screen opens behind the closing splash.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
