/*
 * Tests the works detail screen against a local test server: liking, commenting, sharing,
 * reporting and the guest sent to log in. Each test publishes a post as the author, optionally
 * signs the fan in, and opens the post through openCard, which starts WorksDetailActivity as the
 * hot works list would and hands back its first WorksCardView. Actions go through the card's
 * buttons and dialogs, and results are read from the server's records or from the fragments in the
 * card's activity. setUp resets the community database and the session before each test, and
 * tearDown destroys the opened activities newest first.
 */
package com.dorratec.community.community.works;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.community.widget.works.WorksCardView;
import com.dorratec.community.community.works.comment.CommentDialogFragment;
import com.dorratec.community.community.works.report.ReportDialogFragment;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.playcommon.dialog.ChooseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;
import app.database.CommunityDatabaseReset;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** A work opened as the discover page's hot works open it: its card likes the work, and a guest is sent to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksDetailActivityTest {

    private StubServer server;
    private CommunityRoutes community;
    private AccountRoutes.User author;
    private AccountRoutes.User fan;

    /**
     * Controllers in setup order; tearDown walks it backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() throws Exception {
        // The database and session are reset before the server starts, so state from an earlier
        // test cannot reach this one; the guest test relies on starting with no user.
        CommunityDatabaseReset.reopen();
        UserSession.getInstance().setUserInfo(null);
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        author = community.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        fan = community.know(accounts.addUser("fan@example.com", "pw"));
        fan.token = "fan-token";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    /**
     * Creates a post as the author, publishes it with the given comma-joined source URLs and
     * returns its id; the tests pass two .jpg URLs for what they call photo works and a .jpg with
     * a .mp4 for video works.
     */
    private int publish(String sourceUrl) throws Exception {
        int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
        WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId), sourceUrl, "sunset",
                "0", "Android", "", "", null, null, null, "").execute();
        return postId;
    }

    /** Opens the work with the intent that the feed's item click builds, and waits for its card. */
    private WorksCardView openCard(int postId) throws Exception {
        Activity caller = open(Activity.class, null);
        // Starts the page as from the hot works list, with an empty final argument, and reopens
        // the recorded intent as the detail page.
        WorksDetailActivity.start(caller, postId, WorksPageType.WORKS_FIND_HOT, "");
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        WorksDetailActivity detail = open(WorksDetailActivity.class, intent);
        // Waits for the detail list to hold at least one item; the first is then cast to
        // WorksCardView, which throws ClassCastException if it is some other view.
        await(() -> detail.worksDetailFragment.getItemCount() > 0);
        assertTrue(detail.worksDetailFragment.getItemCount() > 0);
        WorksCardView card = (WorksCardView) detail.worksDetailFragment.getItem(0);
        assertNotNull(card.getWorks());
        assertEquals(postId, card.getWorks().getId());
        return card;
    }

    /**
     * Puts a session user holding only id and token.
     */
    private void signIn(AccountRoutes.User user) {
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        UserSession.getInstance().setUserInfo(info);
    }

    @Test
    public void aSignedInUserLikesAPhotoWorkFromItsCard() throws Exception {
        int postId = publish("http://127.0.0.1/c.jpg,http://127.0.0.1/a.jpg");
        signIn(fan);
        WorksCardView card = openCard(postId);

        card.likeButton.performClick();
        // The like reaches the server asynchronously, so the test waits for it before checking the
        // count label, which for one like reads 1.
        await(() -> community.work(postId).likes.contains(fan.id));

        assertTrue(community.work(postId).likes.contains(fan.id));
        assertEquals("1", card.likeButton.getText().toString());
    }

    @Test
    public void aCommentWrittenInTheCommentDialogIsAddedToTheWork() throws Exception {
        int postId = publish("http://127.0.0.1/c.jpg,http://127.0.0.1/a.mp4");
        signIn(fan);
        WorksCardView card = openCard(postId);

        tap(card.commentButton);
        // findFirst().get() throws NoSuchElementException when no comment dialog is among the
        // activity's fragments.
        CommentDialogFragment dialog = (CommentDialogFragment) card.activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CommentDialogFragment).findFirst().get();
        tap(dialog.inputView);
        // Text is set directly after tapping the field, then send is tapped; the wait ends once
        // the server records a comment.
        dialog.inputView.setText("nice ride");
        tap(dialog.sendButton);
        await(() -> !community.work(postId).comments.isEmpty());

        assertEquals("nice ride", community.work(postId).comments.get(0).content);
        assertEquals(fan.id, community.work(postId).comments.get(0).userId);
    }

    @Test
    public void theShareButtonOpensTheShareDialog() throws Exception {
        int postId = publish("http://127.0.0.1/c.jpg,http://127.0.0.1/a.jpg");
        signIn(fan);
        WorksCardView card = openCard(postId);

        card.shareButton.performClick();
        // Fragment transactions are committed asynchronously; idling the main looper runs them
        // before the fragment manager is searched.
        ShadowLooper.idleMainLooper();

        assertTrue(card.activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShareDialogFragment));
    }

    @Test
    public void aGuestWhoLikesAVideoWorkIsSentToLogIn() throws Exception {
        int postId = publish("http://127.0.0.1/c.jpg,http://127.0.0.1/a.mp4");
        // No signIn here, and setUp cleared the session, so the click is made as a guest.
        WorksCardView card = openCard(postId);

        card.likeButton.performClick();

        // getNextStartedActivity returns null if nothing was started, which would fail with a
        // NullPointerException on the next line.
        Intent next = Shadows.shadowOf(card.activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The guest's click must not add a like on the server.
        assertTrue(community.work(postId).likes.isEmpty());
    }

    @Test
    public void aReportWithItsReasonIsSentFromTheMoreMenu() throws Exception {
        int postId = publish("http://127.0.0.1/c.jpg,http://127.0.0.1/a.jpg");
        signIn(fan);
        WorksCardView card = openCard(postId);

        tap(card.moreButton);
        // The menu is found by the tag equal to ChooseDialog's class name, then its report row by
        // its text in the dialog window's view tree.
        ChooseDialog menu = (ChooseDialog) card.activity.getSupportFragmentManager().findFragmentByTag(ChooseDialog.class.getName());
        tap(row((ViewGroup) menu.getDialog().getWindow().getDecorView(), card.getContext().getString(R.string.comm_report)));
        ReportDialogFragment report = (ReportDialogFragment) card.activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ReportDialogFragment).findFirst().get();
        // Chooses the lawbreaking reason before submitting; the assertion expects type, id and
        // reason text joined by colons, so for a post id of 7 it would be share_post:7:Illegal
        // content.
        tap(report.reasonGroup.findViewById(R.id.report_lawbreaking_rb));
        tap(report.binding.submitButton);
        await(() -> !community.reports.isEmpty());

        assertEquals("share_post:" + postId + ":Illegal content", community.reports.get(0));
    }

    /** The shown view that reads the given text. */
    private static View row(ViewGroup group, String text) {
        // Depth-first in child order: each child is tested before its descendants and the first
        // match wins; visibility is not checked, and null comes back when no TextView has exactly
        // that text.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            View inner = child instanceof ViewGroup ? row((ViewGroup) child, text) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
