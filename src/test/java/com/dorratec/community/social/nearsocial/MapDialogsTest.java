/*
 * Opens the nearby map screen as a signed-in follower and shows its user, activity, theme and
 * circle dialogs in turn, checking that each puts its views on screen and hosts a works list
 * joined to the list presenter. setUp builds a stub server with account, social and community
 * routes and two users known to both, owner and fan; the test signs in as fan so the follow tap is
 * sent as that user. Each dialog is found through the activity's fragment manager after the main
 * looper drains. tearDown closes activities newest first and resets the static selected circle id
 * and the session.
 */
package com.dorratec.community.social.nearsocial;

import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.social.nearsocial.activity.ActivityDialogFragment;
import com.dorratec.community.social.nearsocial.circle.CircleDialogFragment;
import com.dorratec.community.social.nearsocial.list.WorkListFragment;
import com.dorratec.community.social.nearsocial.theme.ThemeDialogFragment;
import com.dorratec.community.social.nearsocial.user.UserDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** The nearby map's four dialogs, opened as the map's markers open them: each shows its own views and its works list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapDialogsTest {

    private StubServer server;
    private SocialRoutes social;
    private CommunityRoutes community;
    private AccountRoutes.User owner;
    private AccountRoutes.User fan;
    /**
     * Controllers of every activity opened, in order, so tearDown can close them newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears any session left by another test before this one decides who is signed in.
        UserSession.getInstance().setUserInfo(null);
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        // know is chained so each account is registered with both the social and the community
        // routes.
        owner = community.know(social.know(accounts.addUser("owner@example.com", "pw")));
        fan = community.know(social.know(accounts.addUser("fan@example.com", "pw")));
        fan.token = "fan-token";
        // The same region value SocialNearActivityTest sets for the map's country check.
        social.country = "China";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Drains main-looper work queued by the closing activities before the statics are reset.
        ShadowLooper.idleMainLooper();
        // selectedCircleId is static, so it goes back to -1 to keep one test's choice out of the
        // next.
        SocialNearActivity.selectedCircleId = -1;
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static <T extends DialogFragment> T shown(SocialNearActivity page, Class<T> type) {
        // Idling first runs pending fragment transactions, so a dialog just asked for is in the
        // list; the first fragment of the type wins, and none fails the test with the type's name.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The dialog's works list is hosted by it and joined to the list presenter. */
    private static void assertListsWorks(DialogFragment dialog) {
        // The works list must be the first child fragment; anything else fails the cast.
        WorkListFragment list = (WorkListFragment) dialog.getChildFragmentManager().getFragments().get(0);
        assertTrue(list.presenter instanceof ListPresenterImpl);
        // isShown also requires every ancestor to be visible, so a list hidden inside its dialog
        // fails here.
        assertTrue(list.getView().isShown());
    }

    @Test
    public void eachDialogShowsItsViewsBesideItsWorksAndTakesItsTap() throws Exception {
        // The circle lies 0.01 degree from the launch place in each coordinate.
        social.addCircle(owner, "Evening walks", 113.95, 22.54);
        UserInfo me = new UserInfo(fan.id);
        me.setToken(fan.token);
        UserSession.getInstance().setUserInfo(me);
        Activity search = open(Activity.class, null);
        SocialNearActivity.launch(search, -1, 113.94, 22.53, 20000.0);
        SocialNearActivity page = open(SocialNearActivity.class, Shadows.shadowOf(search).getNextStartedActivity());
        ShadowLooper.idleMainLooper();

        page.showUserDialog(owner.id);
        UserDialogFragment user = shown(page, UserDialogFragment.class);
        // The nickname fills in only after the owner's profile loads, so the test waits for text
        // before checking positions.
        await(() -> user.nicknameView.getText().length() > 0);
        for (View view : new View[]{user.avatarView, user.nicknameView, user.followButton}) {
            assertOnScreen(view);
        }
        assertListsWorks(user);
        // The follow is checked on the server: the fan's follow list must come to contain the
        // owner.
        user.followButton.performClick();
        await(() -> community.followsBy(fan.id).contains(owner.id));
        assertTrue(community.followsBy(fan.id).contains(owner.id));
        // Each dialog is dismissed before the next is asked for, so only one is up at a time.
        user.dismiss();

        // Opened with -1, an id the stub server holds no activity for, the dialog must still show
        // its views and list.
        page.showActivityDialog(-1);
        ActivityDialogFragment activity = shown(page, ActivityDialogFragment.class);
        for (View view : new View[]{activity.posterView, activity.participantView, activity.actionButton}) {
            assertOnScreen(view);
        }
        assertListsWorks(activity);
        // performClick returns false when no click listener is set, so this checks that the action
        // has none while nothing is loaded.
        assertTrue(!activity.actionButton.performClick());    // the action stays off until the activity loads
        activity.dismiss();

        page.showThemeDialog(-1);
        ThemeDialogFragment theme = shown(page, ThemeDialogFragment.class);
        assertListsWorks(theme);
        theme.dismiss();

        page.showCircleDialog();
        CircleDialogFragment circle = shown(page, CircleDialogFragment.class);
        for (View view : new View[]{circle.avatarView, circle.joinButton}) {
            assertOnScreen(view);
        }
        assertListsWorks(circle);
    }
}
