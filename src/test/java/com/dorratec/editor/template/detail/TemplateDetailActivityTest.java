package com.dorratec.editor.template.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;

import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.editor.template.add.VideoAddActivity;
import com.dorratec.editor.template.list.TemplateListActivity;
import com.dorratec.editor.template.list.TemplateListAdapter;
import com.dorratec.permission.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AppHosts;
import server.StubServer;
import server.TemplateRoutes;

/**
 * The template page as the list opens it (a tap on "Travel"), at the README's 720x1280: its video, its info and
 * the download/use button on screen; the button downloads the template, then opens add media with it.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (another instrumentation set, naming a package that holds no class): the template database and
// the download manager are the process's singletons, and the list test downloads the same template.
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "sandbox.templatedetail")
public class TemplateDetailActivityTest {

    private StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        shadowOf(app).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
        server = StubServer.start();
        TemplateRoutes.addTo(server);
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    /** Shown, with a size, and wholly inside the 720x1280 window. */
    private static void assertOnScreen(View view) {
        Rect r = new Rect();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " shown", view.isShown()
                && view.getGlobalVisibleRect(r) && r.width() == view.getWidth() && r.height() == view.getHeight()
                && new Rect(0, 0, 720, 1280).contains(r));
    }

    @Test
    public void theTemplatePageDownloadsThenUsesTheTemplate() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("class_name", PublishWorksActivity.class);
        TemplateListActivity list = open(TemplateListActivity.class, start);
        await(() -> list.adapter.getItems().size() == 2 && !list.swipeRefresh.isRefreshing());
        assertEquals("Travel", list.adapter.getItems().get(0).getTitleEn());
        TemplateListAdapter.TemplateViewHolder holder =
                (TemplateListAdapter.TemplateViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        ShadowLooper.idleMainLooper();
        assertOnScreen(holder.clickArea);
        holder.clickArea.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), detail.getComponent().getClassName());

        TemplateDetailActivity page = open(TemplateDetailActivity.class, detail);
        await(() -> page.viewModel.getCurrentTemplateValue() != null && page.presenter != null);
        ShadowLooper.idleMainLooper();
        assertEquals("Travel", page.titleText.getText().toString());
        for (View v : new View[]{page.videoContainer, page.ratioText, page.durationText, page.countText,
                page.downloadText, page.coverContainer}) {
            assertOnScreen(v);
        }

        page.coverContainer.performClick();
        // the button reads "Use" once the download's success reaches the page, after the template is marked finished
        String use = page.getString(com.dorratec.editor.R.string.edit_media_music_use);
        await(() -> page.viewModel.getCurrentTemplateValue().isDownloadFinished()
                && use.equals(page.downloadText.getText().toString()));
        page.coverContainer.performClick();
        ShadowLooper.idleMainLooper();
        Intent add = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoAddActivity.class.getName(), add.getComponent().getClassName());
    }
}
