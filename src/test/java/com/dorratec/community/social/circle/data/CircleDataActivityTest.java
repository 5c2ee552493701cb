/*
 * Tests the circle data screen, opened from a bare activity through CircleDataActivity.start,
 * against a stub server. Each test seeds a circle, signs in the owner or a member with signIn,
 * then waits until the CircleDataFragment shows the action that role gets. Confirm dialogs are
 * answered through the latest shown dialog, and results are read from the stub's circle maps and
 * from the activity's result. The place test swaps in a shadowed geocoder answer and asks the
 * fragment to look the place up again.
 */
package com.dorratec.community.social.circle.data;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/**
 * A circle's data, opened as the circle page's "more" menu opens it (check data): the owner closes
 * the circle and the circle page is told to close too; the owner lets an applicant in; a member leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDataActivityTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private AccountRoutes.User member;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        member = social.know(accounts.addUser("member@example.com", "pw"));
        member.token = "member-token";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs main-looper work queued by the destroys before the session and server go away.
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    /**
     * Puts a session with the user's id and token in place; the page reads it when it opens, so it
     * must be called first.
     */
    private static void signIn(AccountRoutes.User user) {
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        UserSession.getInstance().setUserInfo(info);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Opens the data screen with the intent start() handed to a bare activity standing in for the
     * circle page.
     */
    private CircleDataActivity openData(SocialRoutes.Circle circle) {
        Activity circlePage = open(Activity.class, null);
        CircleDataActivity.start(circlePage, circle.id);
        return open(CircleDataActivity.class, Shadows.shadowOf(circlePage).getNextStartedActivity());
    }

    /**
     * Returns the first CircleDataFragment, or null while none is attached; the waits check for
     * null before using it.
     */
    private static CircleDataFragment fragment(CircleDataActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CircleDataFragment) {
                return (CircleDataFragment) fragment;
            }
        }
        return null;
    }

    /** Taps the confirm dialog's positive button, as the user does. */
    private static void confirm() {
        // Takes the most recently shown dialog and expects it to be an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theOwnerClosesTheCircleAndTheCirclePageIsToldToClose() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        signIn(owner);
        CircleDataActivity page = openData(circle);
        // The button reads the close-circle label only for the owner once data has loaded, which
        // tells the wait the right role is in effect.
        await(() -> fragment(page) != null && fragment(page).actionButton != null
                && page.getString(R.string.circle_close).equals(fragment(page).actionButton.getText().toString()));

        fragment(page).actionButton.performClick();
        // Lets the confirm dialog show before its button is pressed.
        ShadowLooper.idleMainLooper();
        confirm();
        await(page::isFinishing);

        // The stub no longer knows the circle after the close.
        assertNull(social.circle(circle.id));
        assertTrue(page.isFinishing());
        // The result code and the finish flag are what the circle page reads to close itself.
        assertEquals(CircleDataActivity.RESULT_CODE_FINISH, Shadows.shadowOf(page).getResultCode());
        assertTrue(Shadows.shadowOf(page).getResultIntent().getBooleanExtra(CircleDataActivity.IS_FINISH_KEY, false));
    }

    @Test
    public void aMemberLeavesTheCircle() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // Makes the member a member; only the key is read back.
        circle.members.put(member.id, member.id + 100000);
        signIn(member);
        CircleDataActivity page = openData(circle);
        await(() -> fragment(page) != null && fragment(page).actionButton != null
                && page.getString(R.string.circle_exit).equals(fragment(page).actionButton.getText().toString()));

        fragment(page).actionButton.performClick();
        ShadowLooper.idleMainLooper();
        confirm();
        await(() -> !circle.members.containsKey(member.id));

        // Leaving takes only the member out; the owner and the circle stay.
        assertTrue(circle.members.containsKey(owner.id));
        assertFalse(circle.members.containsKey(member.id));
        assertNotNull(social.circle(circle.id));
    }

    @Test
    public void theOwnerLetsAnApplicantIn() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        // A pending applicant; the data screen lists it with an agree button.
        circle.applicants.put(member.id, member.id + 100000);
        signIn(owner);
        CircleDataActivity page = openData(circle);
        await(() -> fragment(page) != null && fragment(page).membersList != null
                && fragment(page).membersList.getChildCount() > 0);

        // Presses agree on the first listed row, the only applicant here.
        fragment(page).membersList.getChildAt(0).findViewById(R.id.bt_agree).performClick();
        await(() -> circle.members.containsKey(member.id));

        assertTrue(circle.members.containsKey(member.id));
        assertFalse(circle.applicants.containsKey(member.id));
    }

    @Test
    public void aPlaceWithOnlyACityShowsJustTheCity() throws Exception {
        // The circle is given a place so the screen has something to look up.
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 4.83, 45.76);
        signIn(owner);
        CircleDataActivity page = openData(circle);
        // The geocoder is created by the fragment; the wait ensures it exists before it is
        // shadowed.
        await(() -> fragment(page) != null && fragment(page).geocoder != null);
        Address lyon = new Address(Locale.FRANCE);
        lyon.setLocality("Lyon");
        // The next lookup returns one address that has only a locality.
        Shadows.shadowOf(fragment(page).geocoder).setFromLocation(Collections.singletonList(lyon));

        // A retry sends the lookup again, now answered with Lyon.
        fragment(page).onRetryClick(null);
        await(() -> fragment(page).locationView.getText().toString().contains("Lyon"));

        // Exact equality: with only a city known, nothing else may show beside it.
        assertEquals("Lyon", fragment(page).locationView.getText().toString());
    }
}
