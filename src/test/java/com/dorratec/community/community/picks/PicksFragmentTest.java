/*
 * Tests the picks page, the first page of the community tab, against a stub server with account,
 * community and me routes. openPicks starts MainActivity on position 2 and returns the picks
 * fragment; the tests then poll the main looper for banners, paging, the empty view or, with the
 * server stopped, the error view. settledSize waits until the presenter reports success, the
 * login-state LiveData holds a value and the list size has stayed the same over ten polls. setUp
 * resets the community database and signs out; tearDown destroys the main screen, signs out and
 * stops the server.
 */
package com.dorratec.community.community.picks;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.resource.Status;
import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;
import com.dorratec.zyplay.app.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.community.home.ThemeAdapter;
import app.database.CommunityDatabaseReset;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.StubServer;
import session.UserSession;

/**
 * The community tab's picks page: the server's banners, the next page of topics as the list is scrolled to its
 * end, the empty and the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class PicksFragmentTest {

    private StubServer server;
    private AccountRoutes accounts;
    private CommunityRoutes routes;
    /**
     * Null until openPicks runs, which tearDown checks before destroying.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() throws Exception {
        CommunityDatabaseReset.reopen();
        UserSession.getInstance().setUserInfo(null);
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        routes = CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        if (mainController != null) {
            mainController.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
        }
        UserSession.getInstance().setUserInfo(null);
        server.stop();
    }

    private PicksFragment openPicks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2);
        mainController = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity main = mainController.setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(main.communityFragment.picksFragment);
        return main.communityFragment.picksFragment;
    }

    /**
     * Local wait: up to WAIT_MS / 50 rounds of sleeping 50 ms and running the looper 50 ms ahead;
     * it never asserts, so a timeout is left to the test's own assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Waits until the list shows at least a page and has stopped loading, and gives its size: one
     * page of 30, or two when the login state's first value refreshed the first page once more
     * after it had shown (a refresh that adds nothing asks for the next page).
     */
    private static int settledSize(PicksFragment picks) throws InterruptedException {
        // The cast requires the picks presenter to be a ListPresenterImpl, whose lastStatus is
        // read below.
        ListPresenterImpl<?> presenter = (ListPresenterImpl<?>) picks.presenter;
        int last = -1;
        // At most 200 polls of 50 ms, about 10 s, ending early after ten idle polls in a row at
        // one size; if the size goes from 30 to 60, the count restarts at 60.
        for (int i = 0, stable = 0; i < 200 && stable < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            int size = picks.adapter.getDataSize();
            // Idle means at least a full page, a successful last load and a known login state; a
            // poll that fails any of these resets the count.
            boolean idle = size >= 30 && presenter.lastStatus == Status.SUCCESS
                    && picks.viewModel.getConnectionStateLiveData().getValue() != null;
            stable = idle && size == last ? stable + 1 : 0;
            last = size;
        }
        // Returns the last polled size even if it never settled, leaving the caller's assert to
        // catch that.
        return last;
    }

    @Test
    public void scrollingThePicksToTheEndLoadsTheNextPageOfTopics() throws Exception {
        AccountRoutes.User author = routes.know(accounts.addUser("author@example.com", "pw"));
        author.token = "author-token";
        // 65 themed works make two full pages of 30 and a partial third page of 5.
        for (int i = 0; i < 65; i++) {
            int themeId = routes.addTheme("topic " + i);
            int postId = WorksApi.worksService.sharePostCreate(author.token).execute().body().id;
            WorksApi.worksService.sharePostPublish(author.token, String.valueOf(postId),
                    "http://127.0.0.1/c.jpg,http://127.0.0.1/a.jpg", "sunset", "0", "Android", "", "", null,
                    String.valueOf(themeId), null, "").execute();
        }
        PicksFragment picks = openPicks();
        int shown = settledSize(picks);
        // One or two pages may be showing, as settledSize describes.
        assertTrue("shown " + shown, shown == 30 || shown == 60);

        RecyclerView list = picks.recyclerView;
        // Scrolling to the last item is what triggers loading of the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> picks.adapter.getDataSize() > shown);

        // Worked values: 30 shown gives min(60, 65) = 60; 60 shown gives min(90, 65) = 65, the
        // last five topics.
        assertEquals(Math.min(shown + 30, 65), picks.adapter.getDataSize());
    }

    @Test
    public void thePicksShowTheServersBanners() throws Exception {
        PicksFragment picks = openPicks();
        ThemeAdapter adapter = (ThemeAdapter) picks.adapter;
        // The list's first row must be the banner pager, and the test waits until it is attached.
        await(() -> picks.recyclerView.getChildCount() > 0 && picks.recyclerView.getChildAt(0) instanceof GalleryViewPager);

        List<Integer> served = new ArrayList<>();
        // The banners the server lays out under that key, in order; the adapter must hold the same
        // ids in the same order.
        for (JsonObject banner : routes.layout("share_banner")) {
            served.add(banner.get("id").getAsInt());
        }
        List<Integer> shown = new ArrayList<>();
        for (Banner banner : adapter.bannerList) {
            shown.add(banner.getId());
        }
        assertEquals(served, shown);
        GalleryViewPager row = (GalleryViewPager) picks.recyclerView.getChildAt(0);
        // A laid-out height shows the banner row is actually on screen, not only held in the
        // adapter.
        assertTrue(row.isShown() && row.getHeight() > 0);
    }

    @Test
    public void withNoTopicsOnTheServerThePicksShowTheEmptyView() throws Exception {
        PicksFragment picks = openPicks();
        // Waits until the empty view has been visible for ten polls in a row, up to 200 polls, so
        // a brief flash while loading does not pass.
        for (int i = 0, shown = 0; i < 200 && shown < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            shown = picks.emptyLayout.getVisibility() == View.VISIBLE ? shown + 1 : 0;
        }

        assertEquals(View.VISIBLE, picks.emptyLayout.getVisibility());
        assertEquals(0, picks.adapter.getDataSize());
    }

    @Test
    public void withTheServerStoppedThePicksShowTheErrorView() throws Exception {
        // Stopping the server before the screen opens makes every request fail, so the first load
        // ends in the error state.
        server.stop();
        PicksFragment picks = openPicks();
        // The test treats contentLayout becoming visible as the error view showing.
        await(() -> picks.contentLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, picks.contentLayout.getVisibility());
        assertEquals(0, picks.adapter.getDataSize());
    }
}
