/*
 * Drives SettingActivity for a signed-in user through its real views. One test writes a file into
 * the app cache, taps the cache row and expects the zero size with the file gone, then taps log
 * out. The other finds rows by their visible label and checks which activity or fragment each one
 * starts. setUp signs in against the StubServer with the same bounded wait as the device screen
 * test, and fails if the login callback never arrives. tapRow and withText search the window's
 * view tree to find the clickable view for a label.
 */
package com.dorratec.zyplay.app.me.set;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.lang.LanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.MeRoutes;
import server.StubServer;

/**
 * Settings, opened from the Me tab: tapping the cache row clears it, log out signs the user out, and the rows that
 * show Camera, Custom and Language open what they name.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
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
        // At most WAIT_MS of 50 ms rounds: sleep for the network thread, then advance the main
        // looper so the login callback can run.
        for (long end = System.currentTimeMillis() + WAIT_MS; done.getCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void clearingTheCacheAndLoggingOut() throws Exception {
        // This first activity is only created, so that getCacheDir can place the file before the
        // screen that measures the cache is set up.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).create().get();
        File cached = new File(screen.getCacheDir(), "img/a.jpg");
        assertTrue(cached.getParentFile().mkdirs() || cached.getParentFile().isDirectory());
        // 300,000 zero bytes give a size whose formatted text can't equal the formatted size of 0.
        Files.write(cached.toPath(), new byte[300_000]);
        // A second, fully set up activity is built here, and it is the one expected to show a
        // nonzero cache size that includes the file just written.
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The expected text comes from the same Formatter and context, so the comparison does not
        // depend on the locale's units.
        String zero = Formatter.formatFileSize(screen, 0);
        assertNotEquals(zero, screen.cacheOption.getEndText());

        // The assertions right after performClick expect the size text and the file to be updated
        // within the click itself, with no looper idling.
        screen.cacheOption.performClick();
        assertEquals(zero, screen.cacheOption.getEndText());
        assertFalse(cached.exists());

        // The button is visible because setUp left a user signed in.
        assertEquals(View.VISIBLE, screen.logoutButton.getVisibility());
        screen.logoutButton.performClick();
        assertEquals(View.GONE, screen.logoutButton.getVisibility());
        // Logging out is expected to turn auto-login off in the shared AccountRepository as well
        // as hide the button.
        assertFalse(AccountRepository.getInstance().isAutoLoginEnabled());
    }

    @Test
    public void theNamedRowsOpenTheirScreens() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each check after a tap sees
        // only the activity that tap started.
        tapRow(screen, R.string.screens_custom_opt);
        assertEquals(SettingCustomActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tapRow(screen, R.string.screens_language_opt);
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The camera row starts no activity here; after the looper runs, an EasyPermissionHelp
        // fragment is expected among the activity's fragments.
        tapRow(screen, R.string.screens_camera_opt);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof EasyPermissionHelp));
    }

    /** Taps the row around the words on show, as a finger on them does: the nearest view that takes the click. */
    private static void tapRow(SettingActivity screen, int text) {
        // The label must be on show: withText returns null otherwise. The search starts at the
        // decor view so it covers the whole window.
        View view = withText((ViewGroup) screen.getWindow().getDecorView(), screen.getString(text));
        // Climbs from the label to the first ancestor that has a click listener, for example from
        // a TextView inside a row up to the row layout.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Depth-first in child order: a child is tested before its own children are searched, and the
     * first match wins. isShown skips TextViews hidden directly or through any parent.
     * contentEquals compares characters, so styled text matches as well as plain text.
     */
    private static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isShown() && child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            View found = child instanceof ViewGroup ? withText((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
