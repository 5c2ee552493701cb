/*
 * Tests SearchActivity over a stub server with account and community routes, on which two users
 * with different nicknames are registered. One test types a name, fires the keyboard's search
 * action and waits for the result fragment's adapter; the other compares the hot words the server
 * lays out with the text views the screen adds to its hot-keys layout. tearDown destroys every
 * opened screen in reverse order and stops the server.
 */
package com.dorratec.community.community.search;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.database.CommunityDatabaseReset;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;

/**
 * The community tab's search: a typed name, searched from the keyboard, lists the users who bear it;
 * the server's hot words show on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller before setup, so a screen that fails while starting is still
     * destroyed in tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    private StubServer server;
    private CommunityRoutes community;

    @Before
    public void setUp() throws Exception {
        // Reopening the community database removes anything an earlier test left in it.
        CommunityDatabaseReset.reopen();
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        community = CommunityRoutes.addTo(server);
        // Two users whose nicknames differ, so a search for one must return exactly one user.
        community.know(accounts.addUser("alpine@example.com", "pw")).nickname = "Alpine Rider";
        community.know(accounts.addUser("sea@example.com", "pw")).nickname = "Sea Walker";
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void searchingANameListsTheMatchingUser() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);

        search.searchEdit.performClick();
        search.searchEdit.setText("alpine");
        // Sends the search key's action straight to the edit's listener, with no keyboard shown.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result adapter can be null until the first search, so it is checked before its size.
        await(() -> search.resultFragment.adapter != null && search.resultFragment.adapter.getDataSize() > 0);

        assertTrue(search.resultFragment.isVisible());
        assertEquals(1, search.resultFragment.adapter.getDataSize());
        // The lowercase query must match the capitalised nickname, and only that one.
        assertEquals("Alpine Rider", search.resultFragment.adapter.getItem(0).getNickname());
    }

    @Test
    public void theSearchScreenShowsTheServersHotWords() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        List<String> hot = new ArrayList<>();
        // Reads the hot words from the server's layout under that key, so the expectation follows
        // whatever the routes serve.
        for (JsonObject word : community.layout("app_hot_search")) {
            hot.add(word.get("text").getAsString());
        }
        // Waits for as many child views as words; their order and text are then compared one by
        // one.
        await(() -> search.hotKeysLayout.getChildCount() == hot.size());

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < search.hotKeysLayout.getChildCount(); i++) {
            shown.add(((TextView) search.hotKeysLayout.getChildAt(i)).getText().toString());
        }
        assertEquals(hot, shown);
        assertEquals(View.VISIBLE, search.hotKeysLayout.getVisibility());
    }
}
