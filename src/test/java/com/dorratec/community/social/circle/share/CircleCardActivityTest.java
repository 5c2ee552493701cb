/*
 * Covers the circle card screen: sharing to WeChat and saving the card to the album behind a
 * storage permission. setUp initialises sharing as the app does after consent, starts the card
 * screen from a bare activity with a fixed circle's details and opens it from the resulting
 * intent. The save test reads the permission request through the shadow activity, grants it and
 * feeds the result back by hand before waiting for the saved toast. The local await advances the
 * main looper's clock and fails the test if its condition never holds.
 */
package com.dorratec.community.social.circle.share;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorratec.community.R;
import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import share.ShareContext;

/** A circle's card screen as the circle page opens it: sharing to a platform, and saving the card behind the album permission. */
@RunWith(RobolectricTestRunner.class)
public class CircleCardActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The card screen opened in setUp and used by both tests.
     */
    private CircleCardActivity card;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // what the app's start does once the user has agreed to the privacy terms
        ShareContext.init(app);
        Activity circlePage = open(Activity.class, null);
        // Starts the card screen from a bare activity standing in for the circle page; it is
        // opened below from the intent recorded on that activity.
        CircleCardActivity.launch(circlePage, 5, null, "Riders", "Weekend rides");
        Intent intent = shadowOf(circlePage).getNextStartedActivity();
        card = open(CircleCardActivity.class, intent);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sharingToWeChatWithoutTheAppSaysItIsNotInstalled() throws Exception {
        card.binding.btnWechat.performClick();

        // The toast appears once the looper has run; nothing stands in for the WeChat app, so the
        // screen reports it is not installed.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(card.getString(R.string.me_wechat_uninstalled), toastText());
    }

    @Test
    public void savingTheCardAsksForTheAlbumPermissionAndSavesOnceGranted() throws Exception {
        card.binding.btnSaveAlbum.performClick();
        // Lets the permission helper run its request before it is read.
        ShadowLooper.idleMainLooper();

        ShadowActivity.PermissionsRequest asked = shadowOf(card).getLastRequestedPermission();
        assertNotNull("no permission prompt", asked);
        // The request must ask for exactly the image-storage permissions.
        assertArrayEquals(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS, asked.requestedPermissions);
        EasyPermissionHelp helper = (EasyPermissionHelp) card.getSupportFragmentManager()
                .findFragmentByTag(EasyPermissionHelp.PERMISSION_HELPER_TAG);
        // A tip dialog explaining the request must be shown alongside the system prompt.
        assertTrue("the tip is not shown", helper.tipDialog.isAdded());

        // Grants the permissions to the app and then delivers the result by hand, since nothing
        // answers the prompt in a test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        card.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(card.getString(R.string.circle_card_saved), toastText());
        // The screen closes itself after saving.
        assertTrue(card.isFinishing());
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts here use a custom view, so the text is read from its toast_tv field, not from the
        // toast's own text.
        TextView text = toast.getView().findViewById(com.dorratec.common.R.id.toast_tv);
        return text.getText().toString();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Steps the main looper 50 ms of clock at a time with a short real sleep between, until the
     * condition holds or WAIT_MS of real time passes.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Fails the test when the wait ran out, unlike the silent await in CirclePublishTest.
        assertTrue(done.getAsBoolean());
    }
}
