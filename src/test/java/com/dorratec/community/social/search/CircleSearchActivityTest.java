/*
 * Opens the circle search screen from a plain caller against a stub server holding circles, types
 * a name, fires the keyboard's search action and reads the result fragment's adapter. setUp
 * registers a circle owner and a second account, then signs that account in through the account
 * repository and waits for the reply, so the screen runs with a session. A third test works on the
 * search view model alone and checks its keyword history by reading the stored keys on the app's
 * disk executor. tearDown closes activities newest first, drains the main looper, clears the
 * session and stops the server.
 */
package com.dorratec.community.social.search;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.SocialSearchKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import account.AccountRepository;
import app.community.search2.CircleSearchViewModel;
import app.community2.CircleRepository2;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/** The circle search as the circles page opens it: a name typed and searched lists the circles that match. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        AppHosts.pointAt(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        accounts.addUser("a@example.com", "secret123");
        // Either reply releases the latch, so setUp waits for the login to finish; the assertion
        // below confirms only that a reply came, not which one.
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
        await(() -> done.getCount() == 0);
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        // Newest first, so each screen is destroyed before the caller that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void aSearchedNameListsTheMatchingCircle() throws Exception {
        social.addCircle(owner, "Evening walks", 0, 0);
        social.addCircle(owner, "Morning swims", 0, 0);
        Activity caller = open(Activity.class, null);
        CircleSearchActivity search = openSearch(caller);

        search.searchInput.setText("evening");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The parts are checked in order so the wait does not throw while the result fragment or
        // its adapter is still null.
        await(() -> search.resultFragment != null && search.resultFragment.adapter != null
                && search.resultFragment.adapter.getDataSize() > 0);

        // Lower-case "evening" must match "Evening walks" and only it, not "Morning swims".
        assertEquals(1, search.resultFragment.adapter.getDataSize());
        assertEquals("Evening walks", search.resultFragment.adapter.getItem(0).getName());
    }

    /** A search screen opened after another one closed lists its own results. */
    @Test
    public void aSecondSearchScreenListsItsResults() throws Exception {
        social.addCircle(owner, "Evening walks", 0, 0);
        Activity caller = open(Activity.class, null);
        CircleSearchActivity first = openSearch(caller);
        first.searchInput.setText("evening");
        first.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> first.resultFragment != null && first.resultFragment.adapter != null
                && first.resultFragment.adapter.getDataSize() > 0);
        // Removing the last controller closes the first search screen and drops it from the list,
        // so tearDown does not close it twice; the caller stays open to start the next one.
        opened.remove(opened.size() - 1).pause().stop().destroy();

        CircleSearchActivity search = openSearch(caller);
        // "walks" reaches the same circle through another word of its name.
        search.searchInput.setText("walks");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.resultFragment != null && search.resultFragment.adapter != null
                && search.resultFragment.adapter.getDataSize() > 0);

        assertEquals(1, search.resultFragment.adapter.getDataSize());
        assertEquals("Evening walks", search.resultFragment.adapter.getItem(0).getName());
    }

    /** A keyword submitted (a history entry or hot tag tapped) is kept in the history; a deleted entry leaves it. */
    @Test
    public void aSubmittedKeywordIsKeptAndADeletedOneLeavesTheHistory() throws Exception {
        // The view model is used directly, with no screen open.
        CircleSearchViewModel viewModel = new CircleSearchViewModel();

        viewModel.submitSearchKey("harbour lights");
        assertTrue(storedSearchKeys().contains("harbour lights"));

        viewModel.removeSearchKey("harbour lights");
        assertFalse(storedSearchKeys().contains("harbour lights"));
    }

    /** Read on the app's single disk thread, so after the history writes queued before it. */
    private List<String> storedSearchKeys() throws Exception {
        List<String> keys = new ArrayList<>();
        // The task releases the latch once it has filled keys, and await holds the caller until
        // then.
        CountDownLatch read = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(() -> {
            for (SocialSearchKey key : CircleRepository2.getInstance().searchKeyDao.getAll()) {
                keys.add(key.getSearchKey());
            }
            read.countDown();
        });
        await(() -> read.getCount() == 0);
        return keys;
    }

    private CircleSearchActivity openSearch(Activity caller) {
        // start fires the intent from the caller; the caller's shadow hands that intent to open.
        CircleSearchActivity.start(caller);
        return open(CircleSearchActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
    }
}
