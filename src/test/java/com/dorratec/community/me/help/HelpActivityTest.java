/*
 * Tests the help and feedback screens against a stub server with account routes and MeRoutes,
 * logged in as one user. Each screen is opened through its own start method, called on a bare
 * caller activity, and every controller is kept so teardown can destroy them newest first. The
 * page on screen is read from the navigation host's primary fragment, and labels are found by a
 * depth-first search of the view tree. Between taps, userPause moves the looper clock past the tap
 * guard, which setup resets by reflection. The tests check what the stub received and, in the
 * second test, have the stub answer the feedback so the detail and reply pages have something to
 * show.
 */
package com.dorratec.community.me.help;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ClickUtils;
import com.dorratec.community.R;
import com.dorratec.community.me.help.list.FeedbackListFragment;
import com.dorratec.playcommon.dialog.ChooseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.binding2.FeedbackBinding;
import app.database.CommunityDatabaseReset;
import binding.MeFeedbackDetailFragBindingImpl;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.MeRoutes;
import server.StubServer;

/**
 * Help and feedback as the me tab opens it: an advice chosen on its first page and filled in is sent as the user's
 * feedback; it is listed under my feedback, and once the service answers it its detail takes the user's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private StubServer server;
    private MeRoutes me;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the tap guard keeps the last tap's time across tests, whose clocks each start again
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        // The field is private and static, so it is opened by reflection and written with a null
        // target; with the stored time at zero, an early tap in this test is not taken for a
        // repeat of a tap from an earlier test.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        me = MeRoutes.addTo(server);
        AppHosts.pointAt(server);
        accounts.addUser("a@example.com", "secret123");
        // Either callback releases the latch, so setup waits for any login answer, and the
        // assertion after the wait fails setup if none came.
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
        // the answer comes on the main looper where Retrofit hands it there (AndroidPlatform)
        await(() -> done.getCount() == 0);
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        // Screens are destroyed newest first, then the looper is pumped so callbacks posted during
        // teardown run before the session is cleared.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    /** Waits for {@code done}, the screens' clock running on with it (data bindings apply on the next frame). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to WAIT_MS / 50 rounds, each sleeping 50 ms and then advancing the looper 50 ms; this
        // helper never asserts, so callers that need the condition check it afterwards.
        for (int i = 0; i < WAIT_MS / 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private <T extends Activity> T open(Class<T> screen, java.util.function.Consumer<Activity> start) {
        // The caller is kept among the opened controllers too, so teardown also destroys it; its
        // recorded intent is what the screen under test is built from.
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        start.accept(callerController.get());
        Intent intent = Shadows.shadowOf(callerController.get()).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // A looper pass here runs work posted during setup before the screen is handed to the
        // test.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** A user's pace between taps: the screens ignore a second tap within half a second (ClickUtils). */
    private static void userPause() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Fragment shown(FragmentActivity help) {
        // The help screen's pages live in a NavHostFragment, and the page on screen is the primary
        // navigation fragment of its child manager, so a cast shows which page is current.
        NavHostFragment host = (NavHostFragment) help.getSupportFragmentManager().findFragmentById(R.id.help_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Map<String, String> onlyFeedback(MeRoutes me) {
        // Exactly one feedback must have reached the stub; a submit that went through twice would
        // show up here as two.
        assertEquals(1, me.feedbacks().size());
        return me.feedbacks().get(0);
    }

    @Test
    public void anAdviceChosenOnTheHelpPageIsSent() throws Exception {
        HelpActivity help = open(HelpActivity.class, HelpActivity::start);
        FeedbackFragment types = (FeedbackFragment) shown(help);
        userPause();
        ((FeedbackBinding) types.binding).tvThird.performClick();
        // The pass completes the move from the choice page to the edit form; tvThird leads to the
        // advice form, as the type checked below confirms.
        ShadowLooper.idleMainLooper();
        FeedbackEditFragment form = (FeedbackEditFragment) shown(help);

        form.binding.etTitle.setText("Add a night mode");
        form.binding.etContent.setText("The screen is too bright at night");
        // Filling in both the title and the content must enable the commit button.
        assertTrue(form.binding.tvCommit.isEnabled());
        userPause();
        form.binding.tvCommit.performClick();
        await(() -> !me.feedbacks().isEmpty() && help.isFinishing());

        Map<String, String> sent = onlyFeedback(me);
        assertEquals("Add a night mode", sent.get("title"));
        assertEquals("The screen is too bright at night", sent.get("content"));
        assertEquals("advice", sent.get("type"));
        assertTrue(help.isFinishing());
    }

    /** The first view under {@code root} that is a TextView with {@code text}, or null. */
    private static TextView textView(View root, String text) {
        // contentEquals compares by characters, so a styled CharSequence still matches; children
        // are searched in order, depth first, and the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aSentFeedbackIsListedAndItsDetailTakesAReply() throws Exception {
        CommunityDatabaseReset.reopen();
        HelpActivity help = open(HelpActivity.class, HelpActivity::start);
        userPause();
        ((FeedbackBinding) ((FeedbackFragment) shown(help)).binding).tvThird.performClick();
        ShadowLooper.idleMainLooper();
        FeedbackEditFragment form = (FeedbackEditFragment) shown(help);
        form.binding.etTitle.setText("Add a night mode");
        form.binding.etContent.setText("The screen is too bright at night");
        userPause();
        form.binding.tvCommit.performClick();
        // The first screen finishing marks the feedback as sent; a second help screen is then
        // opened to reach my feedback.
        await(help::isFinishing);

        // my feedback lists it, waiting
        HelpActivity again = open(HelpActivity.class, HelpActivity::start);
        FeedbackBinding start = (FeedbackBinding) ((FeedbackFragment) shown(again)).binding;
        await(() -> start.tvSubmit.isShown());
        // This await does not assert by itself, so the entry to my feedback is checked as shown
        // here before it is tapped.
        assertTrue(start.tvSubmit.isShown());
        userPause();
        start.tvSubmit.performClick();
        ShadowLooper.idleMainLooper();
        FeedbackListFragment list = (FeedbackListFragment) shown(again);
        // The paged list fills asynchronously, so the test waits until its current list has at
        // least one item.
        await(() -> list.pagedAdapter.getCurrentList() != null && !list.pagedAdapter.getCurrentList().isEmpty());
        // its row comes below the list's header view, which takes the list's height
        list.binding.rvList.scrollToPosition(1);
        await(() -> textView(list.binding.rvList, "Add a night mode") != null);
        // The row is the matched title's parent, so the pending status is looked for only inside
        // that row and not across the whole list.
        View row = (View) textView(list.binding.rvList, "Add a night mode").getParent();
        assertNotNull(textView(row, again.getString(R.string.feedback_status_pending)));

        // the service answers it; its detail shows it being handled, and takes the user's reply
        MeRoutes.Feedback kept = me.feedback(list.pagedAdapter.getCurrentList().get(0).getId());
        me.answer(kept.id, "We are looking into it");
        userPause();
        row.performClick();
        ShadowLooper.idleMainLooper();
        FeedbackDetailFragment detail = (FeedbackDetailFragment) shown(again);
        MeFeedbackDetailFragBindingImpl page = (MeFeedbackDetailFragBindingImpl) detail.binding;
        await(() -> page.addButton.isShown());
        assertEquals("Add a night mode", page.titleText.getText().toString());
        assertEquals(again.getString(R.string.feedback_status_processing), page.stateText.getText().toString());
        userPause();
        page.titlebarRightIcon.performClick();
        ShadowLooper.idleMainLooper();
        // The menu is a ChooseDialog in the detail fragment's child manager, tagged with its class
        // name; its add entry is found by text inside the dialog's window.
        ChooseDialog menu = (ChooseDialog) detail.getChildFragmentManager().findFragmentByTag(ChooseDialog.class.getName());
        textView(menu.getDialog().getWindow().getDecorView(), again.getString(R.string.help_feedback_add)).performClick();
        ShadowLooper.idleMainLooper();
        FeedbackEditAddFragment reply = (FeedbackEditAddFragment) shown(again);
        reply.binding.etDes.setText("It happens at every start");
        userPause();
        reply.binding.tvCommit.performClick();
        // The stub's record must then hold two extras, with the reply at index 1, and the form's
        // submitting flag must be back to false, which shows its request has ended.
        await(() -> kept.extras.size() == 2 && Boolean.FALSE.equals(reply.viewModel.submitting.getValue()));
        assertEquals("It happens at every start", kept.extras.get(1).get("content").getAsString());
        // the form closes on the answer, unless that comes within the tap guard's half second; the user then goes back
        if (shown(again) == reply) {
            userPause();
            reply.binding.ivTitlebarLeft.performClick();
            ShadowLooper.idleMainLooper();
        }

        // the add page lists the service's answer and the reply
        FeedbackDetailFragment back = (FeedbackDetailFragment) shown(again);
        MeFeedbackDetailFragBindingImpl backPage = (MeFeedbackDetailFragBindingImpl) back.binding;
        // The detail is waited on until its add button shows again before the test taps it.
        await(() -> backPage.addButton.isShown());
        userPause();
        backPage.addButton.performClick();
        ShadowLooper.idleMainLooper();
        FeedbackDetailAddFragment replies = (FeedbackDetailAddFragment) shown(again);
        // The add page must show two rows: the service's answer first, then the user's reply.
        await(() -> replies.binding.rvList.getChildCount() == 2);
        assertNotNull(textView(replies.binding.rvList.getChildAt(0), "We are looking into it"));
        assertNotNull(textView(replies.binding.rvList.getChildAt(1), "It happens at every start"));
    }
}
