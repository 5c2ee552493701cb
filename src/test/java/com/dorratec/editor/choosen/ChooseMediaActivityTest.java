package com.dorratec.editor.choosen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.editor.R;
import com.dorratec.editor.choosen.next.ChoosenNextActivity;
import com.dorratec.editor.clip.ClipHomeFragment;
import com.dorratec.editor.template.list.TemplateListActivity;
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
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.editor.VideoMedia;
import server.AppHosts;
import server.StubServer;
import server.TemplateRoutes;

/** The editor's free edit from the template list's "choose" button, two clips picked and handed to the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChooseMediaActivityTest {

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
        shadowOf(app).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
        server = StubServer.start();
        TemplateRoutes.addTo(server);
        AppHosts.pointAt(server);
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        closeScreens();
        server.stop();
    }

    /** The screens release what they hold (the editor, their thread pools) when they close. */
    private void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        ShadowLooper.idleMainLooper();
        PhoneVideos.removeAll();
    }

    @Test
    public void twoPickedClipsGoToTheEditorInTheOrderTapped() throws Exception {
        File a = PhoneVideos.put("a.mp4");
        File b = PhoneVideos.put("b.mp4");
        Intent next = pickBThenA();
        List<VideoMedia> picked = next.getParcelableArrayListExtra(ChoosenNextActivity.VIDEOS_KEY);
        // in the order tapped
        assertEquals(2, picked.size());
        assertEquals(b.getPath(), picked.get(0).getPath());
        assertEquals(a.getPath(), picked.get(1).getPath());
        assertEquals(PublishWorksActivity.class, next.getSerializableExtra("class_name"));
    }

    /**
     * The edit screen hands both clips to the editor, in the order picked; its clip and home screens follow once
     * the editor reports ready (a decoded frame, see the text tab's test). The GPU node library's native
     * part is not on this host: its load is left out (Robolectric drops System.loadLibrary in instrumented code).
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void theEditScreenHandsThePickedClipsToTheEditor() throws Exception {
        PhoneVideos.put("a.mp4");
        PhoneVideos.put("b.mp4");
        Intent next = pickBThenA();
        List<VideoMedia> picked = next.getParcelableArrayListExtra(ChoosenNextActivity.VIDEOS_KEY);
        ChoosenNextActivity editor = open(ChoosenNextActivity.class, next);
        ShadowLooper.idleMainLooper();
        assertEquals(PublishWorksActivity.class, editor.targetClass);
        assertEquals(2, editor.editController.getClips().size());
        assertEquals(picked.get(0).getUri().toString(), editor.editController.getClips().get(0).getPath());
        assertEquals(picked.get(1).getUri().toString(), editor.editController.getClips().get(1).getPath());
    }

    /**
     * Once the editor is ready (its display's surface, the first clip decoded) the touches reach the panels:
     * Continue leads on to the home panel, whose text tab opens the text panel in the panel frame, and its
     * sticker tab the sticker list.
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void theTextTabOpensItsPanelOnTheEditScreen() throws Exception {
        ChoosenNextActivity editor = homePanel();
        tap(editor.homeContentFragment.binding.editTabTextBtn);
        assertSame(editor.textMainFragment, editor.getSupportFragmentManager().findFragmentById(R.id.fl_main));
        tap(editor.textMainFragment.stickerLabel);
        assertSame(editor.textMainFragment.stickerFragment, editor.textMainFragment.currentFragment);
        assertEquals(true, editor.textMainFragment.stickerFragment.isResumed());
    }

    /** A second free edit in the same app, once the first one's screens have closed, opens with its clips and reaches the home panel. */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void aSecondFreeEditOpensWithItsClipsAndReachesTheHomePanel() throws Exception {
        homePanel();
        closeScreens();
        ChoosenNextActivity editor = homePanel();
        assertEquals(2, editor.editController.getClips().size());
        tap(editor.homeContentFragment.binding.editTabTextBtn);
        assertSame(editor.textMainFragment, editor.getSupportFragmentManager().findFragmentById(R.id.fl_main));
    }

    /**
     * The home panel's clips tab opens the clips panel, whose tabs (trim, speed, rotate, size, picture) each show
     * their page; on the rotate page a rotate button turns the current (first) clip.
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void theClipsTabsShowTheirPagesAndRotateTurnsTheClip() throws Exception {
        ChoosenNextActivity editor = homePanel();
        tap(editor.homeContentFragment.binding.editTabClipBtn);
        ClipHomeFragment clips = editor.clipHomeFragment;
        assertSame(clips, editor.getSupportFragmentManager().findFragmentById(R.id.fl_main));
        View[] controls = {clips.clipFragment.binding.clipMediaView, clips.speedFragment.speedRuler,
                clips.rotateFragment.binding.rotate1Button, clips.sizeFragment.tv5,
                clips.frameFragment.requireView().findViewById(R.id.img_clip_ad_brightness)};
        for (int page = 0; page < controls.length; page++) {
            tap(clips.tabGroup.getChildAt(page));
            frames(editor.getWindow().getDecorView());
            assertEquals(page, clips.viewPager.getCurrentItem());
            assertOnScreen(controls[page]);
        }
        tap(clips.tabGroup.getChildAt(2));
        frames(editor.getWindow().getDecorView());
        tap(clips.rotateFragment.binding.rotate1Button);
        assertEquals(1, editor.editController.getClips().get(0).getRotation());
    }

    /**
     * cover_title_bar's OK is the cover dialog's (which shows it): the chooser and, once two clips are picked, the edit
     * screen show no button that does nothing.
     */
    @Test
    @Config(instrumentedPackages = "com.zy.gpunodeslib")
    public void theChooserAndTheEditScreenShowNoButtonThatDoesNothing() throws Exception {
        PhoneVideos.put("a.mp4");
        PhoneVideos.put("b.mp4");
        ChooseMediaActivity chooser = openChooser();
        assertNoDeadButton(chooser.nextButton);
        Intent next = pickBThenA(chooser);
        ChoosenNextActivity editor = open(ChoosenNextActivity.class, next);
        ShadowLooper.idleMainLooper();
        assertNoDeadButton(editor.nextButton);
    }

    /**
     * The edit screen with two clips, once the editor is ready (its display's surface, the first clip decoded)
     * and Continue has led on to the home panel.
     */
    private ChoosenNextActivity homePanel() throws Exception {
        PhoneVideos.put("a.mp4");
        PhoneVideos.put("b.mp4");
        ChoosenNextActivity editor = open(ChoosenNextActivity.class, pickBThenA());
        ShadowLooper.idleMainLooper();
        // The host never gives a TextureView its surface; a phone's window does once the view is drawn
        ZYGPUDisplayView display = editor.playerView.getDisplayView();
        display.onSurfaceTextureAvailable(new SurfaceTexture(false), display.getWidth(), display.getHeight());
        await(() -> editor.touchOverlay.getVisibility() == View.GONE);
        tap(editor.nextButton);
        return editor;
    }

    /** A phone's window draws frames as time passes, and a pager's scroll to a tapped tab's page runs in them; the host draws none. */
    private static void frames(View window) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** From the template list's "choose" button, the second then the first video picked, and "next". */
    private Intent pickBThenA() throws Exception {
        return pickBThenA(openChooser());
    }

    private Intent pickBThenA(ChooseMediaActivity chooser) throws Exception {
        tap(chooser.mediaRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image));
        tap(chooser.mediaRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));
        tap(chooser.nextButton);
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ChoosenNextActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The chooser as the template list's "choose" button opens it, once it has loaded the phone's videos. */
    private ChooseMediaActivity openChooser() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class)
                .putExtra("class_name", PublishWorksActivity.class);
        TemplateListActivity list = open(TemplateListActivity.class, start);
        list.binding.chooseButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent choose = shadowOf(list).getNextStartedActivity();
        assertEquals(ChooseMediaActivity.class.getName(), choose.getComponent().getClassName());

        ChooseMediaActivity chooser = open(ChooseMediaActivity.class, choose);
        await(() -> chooser.mediaList.size() == 2);
        return chooser;
    }
}
