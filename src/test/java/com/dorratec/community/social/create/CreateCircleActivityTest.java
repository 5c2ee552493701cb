/*
 * Drives the circle-creation screen end to end against a local stub server and a signed-in
 * session, then reads back what the server stored. setUp starts the server, registers one account
 * with the social routes, points the app's hosts at the server and puts that account's id and
 * token into the shared session, so the screen's commits are made as that user. Each test opens a
 * plain caller activity, lets the screen's public starter fire its intent from there, and opens
 * that intent, so the screen gets the extras a real caller gives it. tearDown resets every static
 * the tests touch so the next test starts clean.
 */
package com.dorratec.community.social.create;

import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppUtils;
import com.dorratec.community.R;
import com.dorratec.permission.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import map.location.LocationManager2;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** A circle created as the circles list's "create" opens the screen: typed name and description are stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User maker;
    /**
     * Controllers of every activity a test opened, in opening order, kept so tearDown can close
     * them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        maker = social.know(accounts.addUser("maker@example.com", "pw"));
        // The session below carries this same token, so requests from the screen are made as this
        // user.
        maker.token = "maker-token";
        AppHosts.pointAt(server);
        UserInfo info = new UserInfo(maker.id);
        info.setToken(maker.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @After
    public void tearDown() {
        // Closes newest first, so a screen is destroyed before the caller that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        UserSession.getInstance().setUserInfo(null);
        // These statics are set by the location test and outlive the test instance, so they are
        // cleared here to keep them out of later tests.
        LocationClient.mockFix = null;
        LocationManager2.service = null;
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the returned activity has its views laid out and clickable.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The server's circle of that name (its ids are handed out in order from 8001). */
    private SocialRoutes.Circle stored(String name) {
        // Only ids 8001 to 8099 are scanned; a missing name, or one stored past that range, gives
        // null, which the waits below treat as not yet stored.
        for (int id = 8001; id < 8100; id++) {
            SocialRoutes.Circle circle = social.circle(id);
            if (circle != null && name.equals(circle.name)) {
                return circle;
            }
        }
        return null;
    }

    @Test
    public void aCircleTypedAndCommittedIsStoredWithItsMaker() throws Exception {
        // A bare activity is the caller; its shadow records the intent startForCreate fires, and
        // that intent opens the screen.
        Activity caller = open(Activity.class, null);
        CreateCircleActivity.startForCreate(caller, "Create circle");
        CreateCircleActivity page = open(CreateCircleActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());

        page.nameEdit.setText("Evening walks");
        page.desEdit.setText("Slow pans at dusk");
        // The test waits until the circle shows up on the server rather than asserting right after
        // the click.
        page.commitLayout.performClick();
        await(() -> stored("Evening walks") != null);

        SocialRoutes.Circle circle = stored("Evening walks");
        assertNotNull(circle);
        // The publisher must be the session user's id, and that user must also be among the
        // circle's members.
        assertEquals(maker.id, circle.publisher);
        assertEquals("Slow pans at dusk", circle.des);
        assertTrue(circle.members.containsKey(maker.id));
    }

    /** With location allowed, the create screen locates the phone and the circle is stored at the phone's place. */
    @Test
    public void withLocationAllowedTheCircleIsStoredAtThePhonesPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location is initialized, a GPS fix at longitude 113.94, latitude 22.53 is set and fine
        // location is granted, all before the screen opens, so the screen can locate the phone on
        // start.
        LocationManager2.initialize(app, true);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLongitude(113.94);
        fix.setLatitude(22.53);
        LocationClient.mockFix = fix;
        Shadows.shadowOf(app).grantPermissions(Permission.FINE_LOCATION.PERMISSIONS);
        Activity caller = open(Activity.class, null);
        CreateCircleActivity.startForCreate(caller, "Create circle");
        CreateCircleActivity page = open(CreateCircleActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
        // A non-zero longitude means the fix has reached the presenter; committing before this
        // would send whatever coordinates it held then.
        await(() -> ((CreatePresenterImpl) page.presenter).longitude != 0);   // the phone's fix has come

        page.nameEdit.setText("Evening walks");
        page.desEdit.setText("Slow pans at dusk");
        page.commitLayout.performClick();
        await(() -> stored("Evening walks") != null);

        // The 1e-9 tolerance demands that the fix's coordinates reach the server unchanged.
        assertEquals(113.94, stored("Evening walks").longitude, 1e-9);
        assertEquals(22.53, stored("Evening walks").latitude, 1e-9);
    }

    /** The create screen's instructions button opens the instructions, which name the app. */
    @Test
    public void theInstructionsButtonOpensTheInstructions() throws Exception {
        Activity caller = open(Activity.class, null);
        CreateCircleActivity.startForCreate(caller, "Create circle");
        CreateCircleActivity page = open(CreateCircleActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());

        page.instructionsButton.performClick();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        // The click must start the instructions activity; that intent is then opened as a real
        // screen and its buttons checked.
        assertEquals(CreateCircleInstructionsActivity.class.getName(), next.getComponent().getClassName());
        CreateCircleInstructionsActivity instructions = open(CreateCircleInstructionsActivity.class, next);
        assertNoDeadButton(instructions.getWindow().getDecorView());

        // The title is the plain string, and the content is the format string filled with the
        // app's name as AppUtils reports it.
        assertEquals(instructions.getString(R.string.circle_create_instructions), instructions.titleText.getText().toString());
        String appName = AppUtils.getAppName(instructions);
        assertEquals(instructions.getString(R.string.circle_create_instructions_content, appName),
                instructions.contentText.getText().toString());
    }
}
