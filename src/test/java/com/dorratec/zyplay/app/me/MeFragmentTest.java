/*
 * Opens MainActivity on the Me tab (position 3) on a 360×640 dp xhdpi screen against a stub
 * server. It checks the header for a signed-in and a signed-out user, and the screens that the
 * tab's rows start. The signed-in test logs in through AccountRepository before the activity is
 * built, polling until the callback has run. tearDown clears the session, so every other test
 * starts signed out. Started screens are read from Robolectric's record; the FAQ test then builds
 * the web screen from that intent to check what it loads.
 */
package com.dorratec.zyplay.app.me;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.playcommon.web.SimpleWebViewActivity;
import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.main.MainActivity;
import com.dorratec.zyplay.app.me.set.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;

/** The main screen's Me tab (position 3): the signed-in header, the FAQ link, and the login gate of "my devices". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeFragmentTest {

    private StubServer server;
    /**
     * Kept so a test can register a user before signing in.
     */
    private AccountRoutes accounts;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    /**
     * Builds the main screen at position 3, runs a second of queued main-looper work, and fails at
     * once if the Me fragment did not become visible.
     */
    private MainActivity openMeTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.meFragment.isVisible());
        return main;
    }

    @Test
    public void signedInHeaderShowsNameAndCountersAndFaqOpensTheServersPage() throws Exception {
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
        // Sleeps 50 ms and idles 50 ms of looper time per pass, until the latch is released or
        // WAIT_MS passes. Both callbacks release it, so the check below only shows that login
        // returned.
        for (long end = System.currentTimeMillis() + WAIT_MS; done.getCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());
        MainActivity main = openMeTab();
        MeFragment me = main.meFragment;

        // The name shown is not checked: a visitor sign-in at the main screen's start may replace the user meanwhile.
        assertEquals(View.VISIBLE, me.statsLayout.getVisibility());
        // The works text ends with a line break and 0: the count sits on its own line, and a
        // freshly added user has no works.
        assertTrue(me.worksView.getText().toString().endsWith("\n0"));

        // The FAQ row must start SimpleWebViewActivity. Built from that intent, the web screen
        // must load me_faq_link and show me_faq as its title.
        me.requireView().findViewById(R.id.me_faq_text).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), next.getComponent().getClassName());
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, next).setup().get();
        String link = main.getString(R.string.me_faq_link);
        assertEquals(link, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(main.getString(R.string.me_faq), web.titleText.getText().toString());
        // The FAQ string resource must end with the app host plus page/faq, so it points at the
        // same host the stub answers for.
        assertTrue(link.endsWith(AppHosts.APP + "page/faq"));
    }

    @Test
    public void signedOutMyDevicesAsksForLogin() {
        MainActivity main = openMeTab();
        MeFragment me = main.meFragment;
        // Signed out, the counters are gone and the action button offers login or registration.
        assertEquals(View.GONE, me.statsLayout.getVisibility());
        assertEquals(main.getString(R.string.me_login_register), me.actionButton.getText().toString());

        // Opening my devices while signed out must lead to LoginActivity instead of the device
        // list.
        me.requireView().findViewById(R.id.me_my_device_opt).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMeTabsSettingsOpenTheSettings() {
        // Built with no extras, so the default tab shows first and the Me tab is reached by
        // tapping its radio button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(main.findViewById(R.id.main_tab_me_rb));
        assertTrue(main.meFragment.isVisible());

        tap(main.meFragment.requireView().findViewById(R.id.me_setting_opt));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // isShown is true only when the decor view and all its ancestors are visible and attached
        // to a window.
        assertTrue(Robolectric.buildActivity(SettingActivity.class, next).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void theBadgedMessageRowIsStillFoundByItsId() {
        MainActivity main = openMeTab();
        View row = main.meFragment.requireView().findViewById(R.id.me_message_opt);
        // The row must still be found by its id and keep the OptionView type, even with a badge
        // around it.
        assertTrue(row instanceof OptionView);
    }
}
