/*
 * Exercises the circle view model against the stub server, with UserSession holding the signed-in
 * user. Each test first shows the circle by observing getCircle() and setting the circle id, then
 * waits for a successful resource with data before pressing a button. A shared callback stores
 * true or false in result, which the tests poll with await. awaitDisk then waits until the disk
 * executor has run past the work the answer queued. The assertions show loadCircle acting as the
 * join request and loadMembers as the owner's close.
 */
package app.social;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.resource.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback.RequestCallback;
import data.resource.Resource;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;
import session.UserSession;

/** The circle page's join button asks to join; the owner's close button dissolves the circle. */
@RunWith(RobolectricTestRunner.class)
public class SocialViewModelTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private AccountRoutes.User member;
    /**
     * Null means no answer yet; volatile because the callback writes it and the polling test
     * thread reads it.
     */
    private volatile Boolean result;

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
        // Clears the singleton session user so it does not carry into the next test.
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private void signIn(AccountRoutes.User user) {
        UserInfo info = new UserInfo(user.id);
        info.setToken(user.token);
        UserSession.getInstance().setUserInfo(info);
    }

    private final RequestCallback<String> callback = new RequestCallback<String>() {
        @Override
        public void onSuccess(String s) {
            result = true;
        }

        @Override
        public void onError(Throwable e, int code, String msg) {
            result = false;
        }
    };

    /** The circle page shows the circle (fetched and stored) before its buttons act on it. */
    private void showCircle(SocialViewModel viewModel, int circleId) throws InterruptedException {
        // A one-element array lets the lambda keep the latest resource, since captured locals must
        // be effectively final.
        Resource<?>[] shown = new Resource<?>[1];
        Observer<Resource<Circle>> page = r -> shown[0] = r;
        // The observer is attached before setCircleId so the fetched resource is seen;
        // observeForever needs no lifecycle owner.
        viewModel.getCircle().observeForever(page);
        viewModel.setCircleId(circleId);
        // Loading or error states, and success without data, keep the wait going.
        await(() -> shown[0] != null && shown[0].status == Status.SUCCESS && shown[0].data != null);
        viewModel.getCircle().removeObserver(page);
    }

    /** The disk work that a button's answer queued (the stored circle's update) ends with the test. */
    private static void awaitDisk() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Queues a marker task behind any disk work already pending and fails if it has not run
        // within WAIT_MS.
        AppExecutors.getInstance().diskIO().execute(done::countDown);
        assertTrue(done.await(WAIT_MS, TimeUnit.MILLISECONDS));
    }

    @Test
    public void joinAsksTheOwnerToLetTheUserIn() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        signIn(member);
        SocialViewModel viewModel = new SocialViewModel();
        showCircle(viewModel, circle.id);

        // With the member signed in, this is the join request, and its answer is expected to be
        // success.
        viewModel.loadCircle(circle.id, callback);

        await(() -> result != null);
        assertTrue(result);
        awaitDisk();
        // The member becomes an applicant, not a member, because the owner has not yet let them
        // in.
        assertTrue(circle.applicants.containsKey(member.id));
        assertFalse(circle.members.containsKey(member.id));
    }

    @Test
    public void theOwnerClosesTheCircle() throws Exception {
        SocialRoutes.Circle circle = social.addCircle(owner, "Evening walks", 0, 0);
        signIn(owner);
        SocialViewModel viewModel = new SocialViewModel();
        showCircle(viewModel, circle.id);

        // With the owner signed in, this closes the circle.
        viewModel.loadMembers(callback);

        await(() -> result != null);
        assertTrue(result);
        awaitDisk();

        // The circle is gone: a join request for it is refused.
        result = null;
        // Clearing result above makes await wait for this answer alone; a new view model with the
        // member signed in then tries to join the closed circle.
        signIn(member);
        new SocialViewModel().loadCircle(circle.id, callback);
        await(() -> result != null);
        assertFalse(result);
        assertFalse(circle.applicants.containsKey(member.id));
    }
}
