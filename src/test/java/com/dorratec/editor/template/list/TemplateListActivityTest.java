package com.dorratec.editor.template.list;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.editor.choosen.PhoneVideos;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.editor.template.DownloadState;
import com.dorratec.editor.template.TemplateDownloadManager;
import com.dorratec.editor.template.add.VideoAddActivity;
import com.dorratec.editor.template.detail.TemplateDetailActivity;
import com.dorratec.editor.template.edit.TempEditActivity;
import com.dorratec.permission.Permission;
import com.zy.gpunodeslib.ZYGPUDisplayView;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AppHosts;
import server.StubServer;
import server.TemplateRoutes;

/**
 * The editor's template edit: the template list as the publish screen opens it, a template downloaded from the
 * server (from the list or from its page), clips picked for its slots, and the edit screen opened on them with the
 * publish screen as its next step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TemplateListActivityTest {

    private StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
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
        // the screens release what they hold (the editor, their thread pools) when they close
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        PhoneVideos.removeAll();
        server.stop();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aDownloadedTemplateIsFilledWithTheClipsPicked() throws Exception {
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
        File a = PhoneVideos.put("a.mp4");
        File b = PhoneVideos.put("b.mp4");
        Intent edit = downloadUseAndFillTheFirstTemplate();
        @SuppressWarnings("unchecked")
        List<TemplateVideo> slots = (List<TemplateVideo>) edit.getSerializableExtra(TempEditActivity.EXTRA_TEMPLATES);
        assertEquals(2, slots.size());
        assertEquals(a.getPath(), slots.get(0).getVideoPath());
        assertEquals(b.getPath(), slots.get(1).getVideoPath());
        assertEquals(PublishWorksActivity.class, edit.getSerializableExtra("class_name"));
    }

    /**
     * The edit screen opens with both slots filled and the publish screen as its next step; its touch guard goes once
     * the editor reports ready (a decoded frame), and then the volume button mutes the clip. The GPU node library's
     * native part is not on this host: its load is left out (Robolectric drops System.loadLibrary in instrumented code).
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void theEditScreenOpensOnTheFilledTemplate() throws Exception {
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
        PhoneVideos.put("a.mp4");
        PhoneVideos.put("b.mp4");
        Intent edit = downloadUseAndFillTheFirstTemplate();
        TempEditActivity editor = open(TempEditActivity.class, edit);
        ShadowLooper.idleMainLooper();
        // The host never gives a TextureView its surface; a phone's window does once the view is drawn
        ZYGPUDisplayView display = editor.displayView.getDisplayView();
        display.onSurfaceTextureAvailable(new SurfaceTexture(false), display.getWidth(), display.getHeight());
        await(() -> editor.touchView.getVisibility() == View.GONE);     // the player is ready: touches reach it
        assertEquals(2, editor.templateAdapter.getItemCount());
        assertEquals(PublishWorksActivity.class, editor.uploadClass);
        // the preview, its play and volume buttons, the clips and Publish are on show in the window
        assertOnScreen(editor.previewLayout);
        assertOnScreen(editor.playButton);
        assertOnScreen(editor.publishButton);
        assertOnScreen(editor.videoList.findViewHolderForAdapterPosition(1).itemView.findViewById(com.dorratec.editor.R.id.thumbnail));
        tap(editor.volumeButton);
        assertTrue(editor.volumeButton.isSelected());
    }

    /**
     * The template page as the list opens it (a tap on "Travel"): its video, its info and the download/use button on
     * screen; the button downloads the template, then opens add media with it. In a sandbox of its own (another
     * instrumentation set, naming a package that holds no class): the template database and the download manager are
     * the process's singletons, and the first test downloads the same template.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.templatedetail")
    public void theTemplatePageDownloadsThenUsesTheTemplate() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("class_name", PublishWorksActivity.class);
        TemplateListActivity list = open(TemplateListActivity.class, start);
        await(() -> list.adapter.getItems().size() == 2 && !list.swipeRefresh.isRefreshing());
        assertEquals("Travel", list.adapter.getItems().get(0).getTitleEn());
        ShadowLooper.idleMainLooper();
        tap(((TemplateListAdapter.TemplateViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).clickArea);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), detail.getComponent().getClassName());

        TemplateDetailActivity page = open(TemplateDetailActivity.class, detail);
        await(() -> page.viewModel.getCurrentTemplateValue() != null && page.presenter != null);
        ShadowLooper.idleMainLooper();
        assertEquals("Travel", page.titleText.getText().toString());
        for (View v : new View[]{page.videoContainer, page.ratioText, page.durationText, page.countText, page.downloadText}) {
            assertOnScreen(v);
        }

        tap(page.coverContainer);
        // the button reads "Use" once the download's success reaches the page, after the template is marked finished
        String use = page.getString(com.dorratec.editor.R.string.edit_media_music_use);
        await(() -> page.viewModel.getCurrentTemplateValue().isDownloadFinished()
                && use.equals(page.downloadText.getText().toString()));
        tap(page.coverContainer);
        Intent add = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoAddActivity.class.getName(), add.getComponent().getClassName());
    }

    /**
     * A new list whose ids, run together, read like the old ones (ids 1 and 2, then one template of id 12) is still a
     * change: the list is refreshed and the page count follows it.
     */
    @Test
    public void aNewListWhoseIdsRunTogetherLikeTheOldOnesIsShown() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("class_name", PublishWorksActivity.class);
        TemplateListActivity list = open(TemplateListActivity.class, start);
        await(() -> list.adapter.getItems().size() == 2 && !list.swipeRefresh.isRefreshing());
        assertEquals("/2", list.totalPageText.getText().toString());

        TemplateData twelve = new TemplateData();
        twelve.setId(12);
        List<TemplateData> fresh = new ArrayList<>();
        fresh.add(twelve);
        list.showTemplates(fresh);
        ShadowLooper.idleMainLooper();
        assertEquals("/1", list.totalPageText.getText().toString());
    }

    /**
     * The template list as the publish screen opens it, its first template ("Travel": two slots of 5 s) downloaded
     * from the server and used, the two videos picked for its slots, and "next": the intent for the edit screen.
     */
    private Intent downloadUseAndFillTheFirstTemplate() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("class_name", PublishWorksActivity.class);
        TemplateListActivity list = open(TemplateListActivity.class, start);
        // the list is loaded (the server's page saved) before a template is downloaded
        await(() -> list.adapter.getItems().size() == 2 && !list.swipeRefresh.isRefreshing());
        assertEquals("Travel", list.adapter.getItems().get(0).getTitleEn());
        assertEquals("/2", list.totalPageText.getText().toString());

        // download the first template ("Travel": two slots of 5 s), then use it
        TemplateListAdapter.TemplateViewHolder holder =
                (TemplateListAdapter.TemplateViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        holder.downloadProgress.performClick();
        int id = list.adapter.getItems().get(0).getId();
        await(() -> TemplateDownloadManager.getInstance().getDownloadEvent(id) != null
                && TemplateDownloadManager.getInstance().getDownloadEvent(id).getDownloadState() == DownloadState.DOWNLOAD_SUCCESSFUL);
        await(() -> list.adapter.getItems().get(0).isDownloadFinished());
        holder.downloadDoneIcon.performClick();
        ShadowLooper.idleMainLooper();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoAddActivity.class.getName(), add.getComponent().getClassName());

        VideoAddActivity adder = open(VideoAddActivity.class, add);
        await(() -> adder.mediaList.size() == 2);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 2; i++) {
            View cell = adder.mediaGrid.findViewHolderForAdapterPosition(i).itemView;
            View image = cell.findViewById(com.dorratec.editor.R.id.image);
            assertEquals(cell.getWidth(), image.getWidth());
            tap(image);
        }
        assertTrue(adder.nextButton.isClickable());
        adder.nextButton.performClick();
        Intent edit = shadowOf(adder).getNextStartedActivity();
        assertEquals(TempEditActivity.class.getName(), edit.getComponent().getClassName());
        return edit;
    }
}
