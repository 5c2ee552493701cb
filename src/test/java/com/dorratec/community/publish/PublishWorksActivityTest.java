/*
 * Robolectric tests of PublishWorksActivity opened in four ways: from an intent with an empty
 * title, with ACTION_UPLOAD_FILE as the template editor opens it, from a topic's page through
 * startWithTheme, and from an ACTION_SEND share. setUp reopens the community database before each
 * test, and every activity opened through open is destroyed newest first afterwards. The share
 * tests grant storage permission and attach the file both as EXTRA_STREAM and as clip data. The
 * video test also starts a stub server, registers metadata for the file and signs an author in,
 * then runs the started PublishWorksService itself and checks the published work and its uploaded
 * bytes on the server.
 */
package com.dorratec.community.publish;

import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.data.community.PublishWorksService;
import com.dorratec.editor.template.list.TemplateListActivity;
import com.dorratec.permission.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.database.CommunityDatabaseReset;
import map.location.LocationManager2;
import re.LocationHelper;
import re.WorksManager;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.OssRoutes;
import server.StubServer;
import session.UserSession;

/**
 * The publish screen as the community tab and a topic's page open it: a work with no media chosen
 * is not uploaded, and a work begun on a topic's page keeps the topic while the editor makes its
 * media. A file another app shares to it is the work it uploads; one it cannot take is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishWorksActivityTest {

    /**
     * Controllers in opening order, for tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() {
        // Reopened before each test so the app's disk thread is free when the page saves its
        // draft.
        CommunityDatabaseReset.reopen();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void publishingWithNoMediaChosenSendsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PublishWorksActivity.class).putExtra(PublishWorksActivity.EXTRA_TITLE, "");
        PublishWorksActivity activity = open(PublishWorksActivity.class, intent);
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // Services started while the page opened are dropped, so the final check sees only what
        // the publish tap starts.
        shadowApp.clearStartedServices();
        // a picture that the page loads as its first cover, while the cover has no size yet, keeps to the cover's place
        File picture = new File(app.getExternalFilesDir(null), "cover.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A blank 320 by 180 bitmap is enough here: only its load into the cover matters, not
            // its pixels.
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pending main-looper work runs before the cover path is set.
        ShadowLooper.idleMainLooper();
        activity.setWorksImgPath(picture.getPath());
        // Waits until the cover really shows a bitmap, so the tap below happens with a cover but
        // no chosen media.
        await(() -> activity.coverImage.getDrawable() instanceof BitmapDrawable);

        tap(activity.publishContainer);

        // No started service means no upload began.
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLabelTypedInItsInputIsAddedToTheWork() {
        // as the template editor opens it once it has made the work (opened bare, the page saves a draft and leaves for the editor)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishWorksActivity.class).setAction(PublishWorksActivity.ACTION_UPLOAD_FILE);
        PublishWorksActivity publish = open(PublishWorksActivity.class, intent);
        // Drained so the label list has laid out its first child, the one that opens the label
        // input.
        ShadowLooper.idleMainLooper();
        assertNoDeadButton(publish.getWindow().getDecorView());
        tap(publish.labelRecycler.getChildAt(0));
        InputFragmentDialog input = null;
        // The input dialog is found by type among the activity's fragments; if there were several,
        // the last would be used.
        for (Fragment f : publish.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputFragmentDialog) {
                input = (InputFragmentDialog) f;
            }
        }
        input.inputEdit.setText("Sunset");
        tap(input.confirmButton);
        // The confirmed text becomes the adapter's only item.
        assertEquals(Arrays.asList("Sunset"), publish.labelAdapter.getItems());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLabelPastedInWideCharactersKeepsAllThatFitsItsLimit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishWorksActivity.class).setAction(PublishWorksActivity.ACTION_UPLOAD_FILE);
        PublishWorksActivity publish = open(PublishWorksActivity.class, intent);
        ShadowLooper.idleMainLooper();
        tap(publish.labelRecycler.getChildAt(0));
        InputFragmentDialog input = null;
        for (Fragment f : publish.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputFragmentDialog) {
                input = (InputFragmentDialog) f;
            }
        }
        // the label's limit is 20, a wide character counting two: 10 of the 12 pasted fit
        input.inputEdit.setText("日落日落日落日落日落日落");
        // The text is cut as it is set, with no confirm tap needed.
        assertEquals("日落日落日落日落日落", input.inputEdit.getText().toString());
    }

    @Test
    public void aWorkBegunOnATopicsPageKeepsTheTopicWhileTheEditorMakesItsMedia() throws Exception {
        Activity topicPage = open(Activity.class, null);
        // startWithTheme only records the launch on the topic page's shadow; that intent is taken
        // back to build the publish page with the topic name and id 5001.
        PublishWorksActivity.startWithTheme(topicPage, "Sunsets", 5001);
        Intent intent = Shadows.shadowOf(topicPage).getNextStartedActivity();
        PublishWorksActivity publish = open(PublishWorksActivity.class, intent);
        // With no media yet, the page starts the editor and finishes, so once it is finishing both
        // can be checked.
        await(() -> publish.isFinishing());

        assertTrue(publish.isFinishing());
        Intent editor = Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals(TemplateListActivity.class.getName(), editor.getComponent().getClassName());
        // The topic is read back from WorksManager's shared draft after the page has closed.
        LocationHelper draft = WorksManager.getInstance().getLocationHelper();
        assertEquals("Sunsets", draft.getTitle());
        assertEquals(5001, draft.getThemeId());
    }

    /** With location allowed, tapping the location line locates the phone and shows the place found there. */
    @Test
    public void tappingTheLocationWithLocationAllowedShowsThePhonesPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The location manager is static state; its service is cleared in finally so later tests
        // start without it.
        LocationManager2.initialize(app, true);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLongitude(113.94);
        fix.setLatitude(22.53);
        // The fix placed in LocationClient.mockFix is cleared in finally so no later test receives
        // it.
        LocationClient.mockFix = fix;
        // Location permission is granted up front, the case this test covers.
        Shadows.shadowOf(app).grantPermissions(Permission.FINE_LOCATION.PERMISSIONS);
        try {
            Intent intent = new Intent(app, PublishWorksActivity.class).setAction(PublishWorksActivity.ACTION_UPLOAD_FILE);
            PublishWorksActivity publish = open(PublishWorksActivity.class, intent);
            ShadowLooper.idleMainLooper();
            Address place = new Address(Locale.CHINA);
            place.setLocality("Shenzhen");
            // The geocoder shadow answers every lookup with this one place, so the shown locality
            // is Shenzhen whatever the coordinates.
            Shadows.shadowOf(publish.geocoder).setFromLocation(Collections.singletonList(place));

            publish.locationText.performClick();
            await(() -> publish.locationText.getText().toString().equals("Shenzhen"));

            assertEquals("Shenzhen", publish.locationText.getText().toString());
        } finally {
            LocationClient.mockFix = null;
            LocationManager2.service = null;
        }
    }

    /** Another app shares file with the publish screen (the system sends a share's stream as its clip). */
    private PublishWorksActivity share(File file, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted so the page may read the shared file.
        Shadows.shadowOf(app).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        Intent send = new Intent(Intent.ACTION_SEND).setClass(app, PublishWorksActivity.class).setType(type)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // The clip's label is left empty; only its Uri is used.
        send.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        return open(PublishWorksActivity.class, send);
    }

    @Test
    public void aVideoSharedByAnotherAppIsTheWorkThatIsUploaded() throws Exception {
        StubServer server = StubServer.start();
        try {
            AccountRoutes accounts = AccountRoutes.addTo(server);
            CommunityRoutes community = CommunityRoutes.addTo(server);
            OssRoutes oss = OssRoutes.addTo(server);
            AccountRoutes.User author = community.know(accounts.addUser("author@example.com", "pw"));
            author.token = "author-token";
            AppHosts.pointAt(server);
            UserInfo info = new UserInfo(author.id);
            info.setToken(author.token);
            UserSession.getInstance().setUserInfo(info);
            Application app = RuntimeEnvironment.getApplication();
            File video = new File(app.getExternalFilesDir(null), "ride.mp4");
            // A few bytes make the file; the length the page sees comes from the metadata
            // registered below, not from these bytes.
            Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            // what the phone's media reader finds in the file: 6 s long
            DataSource.setFileDescriptorTransform((fd, offset) -> "ride.mp4");
            DataSource reader = DataSource.toDataSource("ride.mp4");
            ShadowMediaMetadataRetriever.addMetadata(reader, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");

            PublishWorksActivity publish = share(video, "video/mp4");
            // Waits until the presenter has taken the shared file as the work's path before the
            // publish tap.
            await(() -> video.getPath().equals(((EditPresenterImpl) publish.presenter).filePath));
            ShadowApplication shadowApp = Shadows.shadowOf(app);
            // Services started so far are dropped, so the next one seen is the one the publish tap
            // starts.
            shadowApp.clearStartedServices();
            publish.publishContainer.performClick();
            await(() -> shadowApp.peekNextStartedService() != null);
            Intent started = shadowApp.getNextStartedService();
            // Robolectric does not run a started service by itself, so it is built from the
            // started intent and given one start command, which does the upload and the post.
            Robolectric.buildService(PublishWorksService.class, started).create().startCommand(0, 1);
            // Polled until the community routes record a work in the feed.
            await(() -> !community.feed().isEmpty());

            assertEquals(1, community.feed().size());
            CommunityRoutes.Work published = community.feed().get(0);
            boolean videoStored = false;
            // sourceUrls is comma-separated; the test passes if any stored object matches the
            // video byte for byte, and the failure message shows the whole list.
            for (String url : published.sourceUrls.split(",")) {
                Path stored = oss.file(url);
                videoStored |= stored != null && Arrays.equals(Files.readAllBytes(stored), Files.readAllBytes(video.toPath()));
            }
            assertTrue(published.sourceUrls, videoStored);
        } finally {
            // DataSource, the session and the server are reset even when the test fails, as they
            // outlive the test.
            DataSource.reset();
            UserSession.getInstance().setUserInfo(null);
            server.stop();
        }
    }

    @Test
    public void aSharedFileOfAnotherKindIsNotSupported() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "notes.txt");
        Files.write(notes.toPath(), "ride".getBytes());

        PublishWorksActivity publish = share(notes, "text/plain");
        // The refusal shows as a toast, so waiting for one waits for the page to handle the share.
        await(() -> ShadowToast.getLatestToast() != null);

        // The toast uses its own layout, so its text is read from the toast_tv view inside it.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.dorratec.common.R.id.toast_tv);
        assertEquals(publish.getString(R.string.share_file_not_supported), text.getText().toString());
        // The presenter holds no file path, so nothing is there to upload.
        assertNull(((EditPresenterImpl) publish.presenter).filePath);
    }
}
