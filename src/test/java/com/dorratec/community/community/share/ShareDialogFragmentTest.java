/*
 * Tests the share dialog that a work's detail card opens, on a fixed screen size so taps land on
 * laid-out buttons. setUp resets the database, signs out, has an author create and publish a work
 * on the stub server, initialises ShareContext and records the intent WorksDetailActivity.start
 * builds for that work. Each test opens the detail screen from that intent, waits for the card,
 * clicks its share button and finds the dialog among the screen's fragments. Tapping a platform
 * closes the dialog and starts ShareFakeActivity, which shows a not-installed toast or, with the
 * Facebook app registered as installed, hands on the work's link and, on a posted result, has the
 * share counted on the server.
 */
package com.dorratec.community.community.share;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.dorratec.community.R;
import com.dorratec.community.community.widget.works.WorksCardView;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.share.common.activity.ShareFakeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;
import app.database.CommunityDatabaseReset;
import session.UserSession;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import app.repository3.ShareUrls;
import share.ShareContext;

/** A work's share dialog as its detail card opens it: a platform tapped there that the phone lacks says so; one
 * that it has gets the work's link, and a finished share is counted on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareDialogFragmentTest {

    private StubServer server;
    private CommunityRoutes community;
    /**
     * The published work's id, used for the detail intent, the expected share link and the
     * server's share count.
     */
    private int postId;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records each controller before setup, so tearDown destroys it even if starting fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() throws Exception {
        CommunityDatabaseReset.reopen();
        // Starting signed out keeps a user from an earlier test from affecting the detail screen.
        UserSession.getInstance().setUserInfo(null);
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        AccountRoutes.User author = community.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        AppHosts.pointAt(server);
        // The work is created first and then published with two images, so the detail screen has a
        // card to show.
        postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId),
                "http://127.0.0.1/c.jpg,http://127.0.0.1/a.jpg", "sunset", "0", "Android", "", "", null, null, null, "")
                .execute();
        // what the app's start does once the user has agreed to the privacy terms
        ShareContext.init(RuntimeEnvironment.getApplication());
        // A bare host activity only collects the intent; each test builds the detail screen from
        // it.
        Activity caller = open(Activity.class, null);
        WorksDetailActivity.start(caller, postId, WorksPageType.WORKS_FIND_HOT, "");
        detailIntent = Shadows.shadowOf(caller).getNextStartedActivity();
    }

    /**
     * Set at the end of setUp and reused by both tests to open the same work.
     */
    private Intent detailIntent;

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void sharingAWorkToTwitterWithoutTheAppSaysItIsNotInstalled() throws Exception {
        WorksDetailActivity detail = open(WorksDetailActivity.class, detailIntent);
        // The detail fragment fills asynchronously, so the card is read only once at least one
        // item exists.
        await(() -> detail.worksDetailFragment.getItemCount() > 0);
        WorksCardView card = (WorksCardView) detail.worksDetailFragment.getItem(0);
        card.shareButton.performClick();
        // Drains the main looper so the dialog fragment shown by the click is attached before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        ShareDialogFragment dialog = (ShareDialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialogFragment).findFirst().get();

        tap(dialog.binding.btnTwitter);
        // The tap must dismiss the dialog before the relay screen is started.
        assertFalse(dialog.isAdded());
        Intent relay = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareFakeActivity.class.getName(), relay.getComponent().getClassName());
        // The relay screen is built from the recorded intent, since the detail screen's start call
        // only records it.
        open(ShareFakeActivity.class, relay);

        await(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // The toast uses a custom view, so its message is read from that view's text field.
        TextView text = toast.getView().findViewById(com.dorratec.common.R.id.toast_tv);
        assertEquals(detail.getString(R.string.me_twitter_uninstalled), text.getText().toString());
    }

    @Test
    public void sharingAWorkToFacebookSendsItsLinkAndCountsTheShare() throws Exception {
        // Registering a package under this name makes the app appear installed, so the tap below
        // takes the share path instead of the not-installed toast.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionName = "400.0";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        WorksDetailActivity detail = open(WorksDetailActivity.class, detailIntent);
        await(() -> detail.worksDetailFragment.getItemCount() > 0);
        ((WorksCardView) detail.worksDetailFragment.getItem(0)).shareButton.performClick();
        ShadowLooper.idleMainLooper();
        ShareDialogFragment dialog = (ShareDialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialogFragment).findFirst().get();

        tap(dialog.binding.btnFacebook);
        ShareFakeActivity relay = open(ShareFakeActivity.class, Shadows.shadowOf(detail).getNextStartedActivity());
        // The relay starts the share activity for a result; its intent carries the share arguments
        // checked below.
        ShadowActivity.IntentForResult post = Shadows.shadowOf(relay).getNextStartedActivityForResult();
        assertEquals("com.facebook.katana", post.intent.getPackage());
        Bundle args = post.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        // The link handed on must be the one ShareUrls builds for this work's id.
        assertEquals(ShareUrls.getWorksShareUrl(postId), args.getString("LINK"));

        // A result with the post gesture reports a finished share; the relay must then finish and
        // report it to the server.
        Bundle posted = new Bundle();
        posted.putString("completionGesture", "post");
        Shadows.shadowOf(relay).receiveResult(post.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.platform.protocol.RESULT_ARGS", posted));
        assertTrue(relay.isFinishing());
        // The count rises on the server asynchronously, so the test polls until it reaches 1.
        await(() -> community.work(postId).shareCnt == 1);
    }

    /**
     * Unlike the shared helper used elsewhere, this wait asserts the condition at the end, so a
     * timeout fails the test here; each round runs the looper 50 ms ahead and sleeps 20 ms until
     * WAIT_MS has passed.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
