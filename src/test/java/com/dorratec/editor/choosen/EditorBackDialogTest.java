package com.dorratec.editor.choosen;

import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.PublishWorksService;
import com.dorratec.community.data.database.model.PublishWorks;

import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.editor.R;
import com.dorratec.editor.base.InterceptBackDialog;
import com.dorratec.editor.base.OutOfMemoryDialog;
import com.dorratec.editor.choosen.next.ChoosenNextActivity;
import com.dorratec.permission.Permission;
import com.zy.gpunodeslib.ZYGPUDisplayView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.editor.VideoMedia;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.StubServer;
import session.UserSession;

/** The edit screen's back asks first (InterceptBackDialog); its OK leaves for the media choice. Its next, with too
 * little room free, says so (OutOfMemoryDialog); with room, it opens the publish page, which composes the work. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.zy.gpunodeslib")
public class EditorBackDialogTest {

    private ActivityController<ChoosenNextActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        PhoneVideos.removeAll();
    }

    /** The edit screen, with one clip picked on the media choice and this much room free for the app's data. */
    private ChoosenNextActivity openEditor(int freeBlocks) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, freeBlocks, freeBlocks);
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
        PhoneVideos.put("a.mp4");
        // the picked clip, handed over as the media choice hands it
        ArrayList<VideoMedia> picked = new ArrayList<>();
        picked.add(new VideoMedia(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1)));
        AppCompatActivity chooser = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChoosenNextActivity.launchWithClass(chooser, PublishWorksActivity.class, picked, 0);
        controller = Robolectric.buildActivity(ChoosenNextActivity.class, shadowOf(chooser).getNextStartedActivity());
        ChoosenNextActivity editor = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** Once the editor is ready, next (continue) leads on to the home panel, whose next publishes. */
    private static void publishFromTheHomePanel(ChoosenNextActivity editor) throws Exception {
        // the host never gives a TextureView its surface; a phone's window does once the view is drawn
        ZYGPUDisplayView display = editor.playerView.getDisplayView();
        display.onSurfaceTextureAvailable(new SurfaceTexture(false), display.getWidth(), display.getHeight());
        await(() -> editor.touchOverlay.getVisibility() == View.GONE);     // the editor is ready
        app.muxer.UiUtils.lastClickTime = 0;   // a new process: no earlier tap within the rapid-tap guard
        tap(editor.nextButton);
        app.muxer.UiUtils.lastClickTime = 0;   // a second tap, as one past the guard
        tap(editor.nextButton);
    }

    @Test
    public void backAsksAndItsOkGoesBackToTheMediaChoice() throws Exception {
        ChoosenNextActivity editor = openEditor(1 << 20);
        tap(editor.backButton);
        InterceptBackDialog dialog = (InterceptBackDialog) editor.getSupportFragmentManager()
                .findFragmentByTag(InterceptBackDialog.class.getSimpleName());
        assertTrue("the back dialog is not shown", dialog != null && dialog.getDialog().isShowing());
        tap(dialog.okButton);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ChooseMediaActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void nextWithTooLittleRoomSaysSoAndItsOkStaysInTheEditor() throws Exception {
        ChoosenNextActivity editor = openEditor(1000);      // 4 MB free, under the 1 GB a work needs
        publishFromTheHomePanel(editor);
        OutOfMemoryDialog dialog = (OutOfMemoryDialog) editor.getSupportFragmentManager()
                .findFragmentByTag(OutOfMemoryDialog.class.getSimpleName());
        assertTrue("the out-of-memory dialog is not shown", dialog != null && dialog.getDialog().isShowing());
        assertEquals(editor.getString(R.string.out_of_memory), dialog.messageText.getText().toString());
        tap(dialog.cancelButton);                           // its one button, labelled OK

        assertFalse(dialog.isAdded());
        assertNull(shadowOf(editor).getNextStartedActivity());   // nothing is published
        assertFalse(editor.isFinishing());
    }

    /**
     * Next on the home panel opens the publish page in upload mode, which composes the work with its progress bar
     * shown. The host's encoder gets no input surface, so the compose here ends in "Publishing failed"; a phone's
     * composer reports the video it made, and Publish, tapped in the window, sends that video.
     */
    @Test
    public void nextWithRoomOpensThePublishPageWhosePublishSendsTheMadeVideo() throws Exception {
        StubServer server = StubServer.start();
        ActivityController<PublishWorksActivity> page = null;
        try {
            AccountRoutes accounts = AccountRoutes.addTo(server);
            CommunityRoutes community = CommunityRoutes.addTo(server);
            AccountRoutes.User author = community.know(accounts.addUser("author@example.com", "pw"));
            author.token = "author-token";
            AppHosts.pointAt(server);
            UserInfo info = new UserInfo(author.id);
            info.setToken(author.token);
            UserSession.getInstance().setUserInfo(info);
            ChoosenNextActivity editor = openEditor(1 << 20);
            publishFromTheHomePanel(editor);
            Intent upload = shadowOf(editor).getNextStartedActivity();
            assertEquals(PublishWorksActivity.ACTION_UPLOAD_FILE, upload.getAction());
            page = Robolectric.buildActivity(PublishWorksActivity.class, upload);
            PublishWorksActivity publish = page.setup().get();
            await(() -> publish.publishContainer.isEnabled());      // the compose has ended

            File made = new File(publish.getExternalFilesDir(null), "work.mp4");
            Files.write(made.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            DataSource.setFileDescriptorTransform((fd, offset) -> "work.mp4");
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("work.mp4"),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
            publish.presenter.getCompressListener().onFinished(made.getPath());
            ShadowApplication shadowApp = shadowOf(publish.getApplication());
            shadowApp.clearStartedServices();
            tap(publish.publishContainer);
            await(() -> shadowApp.peekNextStartedService() != null);

            PublishWorks works = shadowApp.getNextStartedService().getParcelableExtra(PublishWorksService.EXTRA_WORKS);
            assertEquals(made.getPath(), works.getFilePath());
        } finally {
            if (page != null) {
                page.pause().stop().destroy();
            }
            DataSource.reset();
            UserSession.getInstance().setUserInfo(null);
            server.stop();
        }
    }
}
