/*
 * Drives the server switch against a stub server that serves a list of servers, with no login.
 * Each test seeds entries, opens the switch from a caller's recorded intent and lays its list out,
 * then taps or rebinds rows. One test checks that tapping a row changes the app's network
 * configuration and the stored current server. The other checks that a recycled row view drops its
 * selected mark. A tap replaces the NetConfiguration singleton, so setUp keeps the instance found
 * first and tearDown puts it back.
 */
package com.dorratec.community.server;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.net.NetConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.binding2.SetServerItemBinding;
import community.adapter.BindingViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.AppHosts;
import server.ServerListRoutes;
import server.StubServer;
import settings.SettingsStoreImpl;

/** The server switch as the me tab opens it: it lists the maker's servers, and the one tapped is what the app talks to. */
@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {

    private StubServer server;
    private ServerListRoutes servers;
    /**
     * The configuration in place before the test, which tearDown restores.
     */
    private NetConfiguration before;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        before = NetConfiguration.getInstance();
        server = StubServer.start();
        servers = ServerListRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // the switch put a new configuration in place: the next tests get the one they had
        Field instance = NetConfiguration.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        instance.set(null, before);
        server.stop();
    }

    @Test
    public void theServerTappedIsTheOneTheAppTalksTo() throws Exception {
        servers.add("release", "Release", "prod", server.url("/release/v1/"), server.url("/release-user/v1/"));
        servers.add("test", "Test", "test", server.url("/test/v1/"), server.url("/test-user/v1/"));
        ServersFragment list = openList();
        // Both seeded entries must be listed before any row is tapped.
        assertEquals(2, list.adapter.getItemCount());

        RecyclerView rows = list.binding.rvList;
        // Position 1 is tapped; the asserts below expect it to be the entry added second.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The tapped entry's first url becomes the host, and "test" must then be both the
        // configuration's env and the settings store's current server name.
        assertEquals(server.url("/test/v1/"), NetConfiguration.getInstance().getHost());
        assertEquals("test", NetConfiguration.getInstance().getEnv());
        assertEquals("test", SettingsStoreImpl.getInstance().getCurrentServer().server_name);
    }

    @Test
    public void aRowWithoutANameDoesNotKeepTheMarkOfTheRowItsViewShowedBefore() throws Exception {
        servers.add("release", "Release", "prod", server.url("/release/v1/"), server.url("/release-user/v1/"));
        servers.add("", "Unnamed", "test", server.url("/test/v1/"), server.url("/test-user/v1/"));
        ServersFragment list = openList();
        RecyclerView rows = list.binding.rvList;
        BindingViewHolder selectedRow = (BindingViewHolder) rows.findViewHolderForAdapterPosition(0);
        // Tapping row 0 selects it. Rebinding the same holder at position 0 makes its binding show
        // that selection.
        selectedRow.itemView.performClick();
        list.adapter.onBindViewHolder(selectedRow, 0);
        assertTrue(((SetServerItemBinding) selectedRow.binding).isSelected());

        // the view of the selected row is recycled for the row without a name
        list.adapter.onBindViewHolder(selectedRow, 1);

        // Once bound to the entry with an empty name, the holder must no longer be marked
        // selected.
        assertFalse(((SetServerItemBinding) selectedRow.binding).isSelected());
    }

    /** Opens the switch as the me tab does, waits for its two rows and lays them out. */
    private ServersFragment openList() throws Exception {
        ActivityController<Activity> callerController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(callerController);
        ServerActivity.start(callerController.get());
        Intent intent = Shadows.shadowOf(callerController.get()).getNextStartedActivity();
        ActivityController<ServerActivity> controller = Robolectric.buildActivity(ServerActivity.class, intent).setup();
        opened.add(controller);
        ServersFragment list = (ServersFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(ServersFragment.class.getSimpleName());
        await(() -> list.adapter.getItemCount() == 2);
        RecyclerView rows = list.binding.rvList;
        // A RecyclerView creates no item views until it is measured and laid out. A 1080 by 1920
        // pass gives both rows holders, so findViewHolderForAdapterPosition returns them and not
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return list;
    }
}
