/*
 * Drives PlayerActivity the way the media tab launches it: seed files, open MainActivity on the
 * media tab, tap an item, then build the activity from the recorded intent. Each controller is
 * kept in opened and destroyed in reverse order after the test. The community database is reopened
 * before each test. The tests cover photo info and delete, the video page, a broken video's
 * repair, publishing, and swiping a list.
 */
package com.dorratec.zyplay.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.main.MainActivity;
import com.dorratec.zyplay.app.media.MediaFragment;
import com.dorratec.zyplay.app.media.MediaFragmentTest;
import com.dorratec.zyplay.app.player.albuminfo.AlbumInfoDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.provider.MediaStore;
import com.dorratec.permission.Permission;
import com.dorratec.zyplay.app.media.AlbumLibrary;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import app.database.CommunityDatabaseReset;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.zyplay.app.data.db.entities.Media;

/** The viewer, opened by tapping an album item on the media tab: a photo with its info, then deleted; a video;
 * a photo published; a list swiped from a photo to a video that is deleted. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void freshDiskThread() {
        // an earlier test's disk task may have left the community database's write connection
        // taken, which stops the app's one disk thread (see CommunityDatabaseReset)
        CommunityDatabaseReset.reopen();
    }


    /**
     * Controllers in the order their activities were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller before setup, so an activity is still closed in tearDown if a later
     * step fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void tearDown() {
        // Reverse order destroys the player before the main screen that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The media tab as MediaFragmentTest.openMediaTab opens it, kept to be closed after the test. */
    private PlayerActivity openFirstItem(File file) throws Exception {
        // Same setup as openMediaTab, but the activity is opened through open so tearDown closes
        // it.
        Robolectric.setupContentProvider(AlbumLibrary.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1));
        MediaFragment media = main.mediaFragment;
        // A single seeded file gives one group.
        MediaFragmentTest.await(() -> media.adapter.getGroupCount() == 1);
        // The tap only records a started activity; the test takes that intent and builds the
        // player from it.
        media.adapter.dispatchItemClick(0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return open(PlayerActivity.class, intent);
    }

    @Test
    public void photoShowsItsInfoAndIsDeleted() throws Exception {
        File photo = MediaFragmentTest.put("a.jpg", System.currentTimeMillis());
        PlayerActivity player = openFirstItem(photo);
        // The container holds the page for the tapped item, a photo here.
        PhotoFragment shown = (PhotoFragment) player.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, shown.controlsLayout.getVisibility());
        assertFalse(shown.titleView.getText().toString().isEmpty());

        shown.requireView().findViewById(R.id.info_button).performClick();
        ShadowLooper.idleMainLooper();
        // The info button adds the info sheet as the first child fragment.
        Fragment info = shown.getChildFragmentManager().getFragments().get(0);
        assertTrue(info instanceof AlbumInfoDialogFragment);

        // the bottom bar's delete_button asks to delete (PhotoFragment.onDeleteClick)
        shown.requireView().findViewById(R.id.delete_button).performClick();
        ShadowLooper.idleMainLooper();
        // If more than one ConfirmDialog is attached, the loop keeps the last one found.
        ConfirmDialog confirm = null;
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                confirm = (ConfirmDialog) f;
            }
        }
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The player finishes once the deletion is done.
        MediaFragmentTest.await(player::isFinishing);

        assertFalse(photo.exists());
        // RESULT_OK tells the caller that its list changed.
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }

    @Test
    public void videoOpensInTheVideoPage() throws Exception {
        File video = MediaFragmentTest.put("b.mp4", System.currentTimeMillis());
        PlayerActivity player = openFirstItem(video);

        VideoFragment shown = (VideoFragment) player.getSupportFragmentManager().findFragmentById(R.id.container);
        // The video page's presenter carries the seeded file's path.
        assertEquals(video.getPath(), ((VideoPresenter) shown.presenter).media.path);
        assertFalse(shown.titleView.getText().toString().isEmpty());
    }

    @Test
    public void repairOfABrokenVideoEndsInFailureAndPassesNothingOn() throws Exception {
        MediaFragmentTest.put("broken.mp4", System.currentTimeMillis());
        PlayerActivity player = openFirstItem(null);
        VideoFragment shown = (VideoFragment) player.getSupportFragmentManager().findFragmentById(R.id.container);

        // the repair entry (VideoPresenter.openVideo)
        shown.closeButton.performClick();
        ShadowLooper.idleMainLooper();
        // The repair dialog is looked up among the player's fragments; the last match wins.
        FixVideoDialogFragment fix = null;
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof FixVideoDialogFragment) {
                fix = (FixVideoDialogFragment) f;
            }
        }
        FixVideoDialogFragment dialog = fix;
        String failed = player.getString(R.string.video_fix_failed);
        // the player's own "playback failed" toast may come before or after it: any shown toast counts
        MediaFragmentTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> {
                    // A toast without a custom view, or without toast_tv, is skipped rather than
                    // failing the match.
                    View text = t.getView() == null ? null : t.getView().findViewById(com.dorratec.common.R.id.toast_tv);
                    return text instanceof TextView && failed.contentEquals(((TextView) text).getText());
                }));
        // The dialog's fixed flag stays false after the failure.
        assertFalse(dialog.fixed);

        dialog.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        // The action button then dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aPhotoIsPublishedToTheCommunity() throws Exception {
        MediaFragmentTest.put("p.jpg", System.currentTimeMillis());
        PlayerActivity player = openFirstItem(null);
        PhotoFragment shown = (PhotoFragment) player.getSupportFragmentManager().findFragmentById(R.id.container);
        // The photo's uri is read before sharing, so it can be compared with what the publish
        // screen receives.
        String uri = ((MenuPresenterImpl) shown.presenter).media.uri.toString();

        // the bottom bar's share_button publishes (PhotoFragment.onShareClick)
        shown.requireView().findViewById(R.id.share_button).performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(PublishWorksActivity.class.getName(), intent.getComponent().getClassName());
        PublishWorksActivity publish = open(PublishWorksActivity.class, intent);
        // The publish screen receives the uri string as its filePath.
        assertEquals(uri, publish.filePath);
    }

    @Test
    public void aListIsSwipedFromAPhotoToAVideoThatIsDeleted() throws Exception {
        long now = System.currentTimeMillis();
        // 2 * 24 * 3600 * 1000 = 172800000 ms, two days back, so the photo gets its own day group
        // ahead of the video.
        File photo = MediaFragmentTest.put("s.jpg", now - 2 * 24 * 3600 * 1000L);
        File video = MediaFragmentTest.put("t.mp4", now);
        Robolectric.setupContentProvider(AlbumLibrary.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1));
        MediaFragment media = main.mediaFragment;
        MediaFragmentTest.await(() -> media.adapter.getGroupCount() == 2);
        // Starts the player with the whole list at index 0 and the tab's request code, instead of
        // through a tap.
        PlayerActivity.startWithList(main, 0, new ArrayList<>(media.adapter.getAllMedia()), MediaFragment.PLAYER_REQUEST_CODE);
        PlayerActivity player = open(PlayerActivity.class, shadowOf(main).getNextStartedActivity());
        ViewPager pager = player.findViewById(R.id.view_pager);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        // instantiateItem returns the pager's fragment for position 0, creating it if needed.
        PhotoFragment first = (PhotoFragment) pages.instantiateItem(pager, 0);
        assertEquals(photo.getPath(), ((MenuPresenterImpl) first.presenter).media.path);

        pager.setCurrentItem(1);                              // the swipe
        ShadowLooper.idleMainLooper();
        // After the page change, the current item is position 1, the video.
        VideoFragment second = (VideoFragment) pages.instantiateItem(pager, pager.getCurrentItem());
        assertEquals(video.getPath(), ((VideoPresenter) second.presenter).media.path);

        second.menuButton.performClick();                     // delete (VideoFragment.requestDelete)
        ShadowLooper.idleMainLooper();
        // The last ConfirmDialog found is the one that is used.
        ConfirmDialog confirm = null;
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                confirm = (ConfirmDialog) f;
            }
        }
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The video's file is removed once the deletion has run.
        MediaFragmentTest.await(() -> !video.exists());
        // The photo earlier in the list is left in place.
        assertTrue(photo.exists());
        // The result code is set after the delete finishes, so it is polled.
        MediaFragmentTest.await(() -> shadowOf(player).getResultCode() == Activity.RESULT_OK);
    }
}
