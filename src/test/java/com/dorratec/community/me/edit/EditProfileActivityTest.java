/*
 * Tests the profile editor against a stub server with account routes and OssRoutes, logged in as
 * one user during setup. Screens are built through open, which keeps each controller so that
 * teardown can take every screen down, latest first, before it clears the session and stops the
 * server. The nickname test edits the name, saves it, and checks the server's user record and that
 * the editor finishes. The avatar test passes the gallery and crop results to onActivityResult as
 * the system would. It then checks that the stored avatar key names a file that OssRoutes holds.
 */
package com.dorratec.community.me.edit;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.OssRoutes;
import server.StubServer;

/**
 * The profile editor as the me tab opens it: a new nickname is saved on the server and the screen closes; a
 * picked picture goes to the crop screen, and the cropped one is uploaded and saved as the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    private OssRoutes oss;
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        oss = OssRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
        // Either callback releases the latch, and the assertion after the wait fails setup if no
        // login answer arrived in time.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                done.countDown();
            }

            @Override
            public void onError(Throwable e, int code, String message) {
                done.countDown();
            }
        });
        await(() -> done.getCount() == 0);
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        // Destroying in reverse order takes down the newest screen before its caller; the looper
        // is then pumped so callbacks posted during teardown run before the session is cleared.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    /**
     * Builds the activity through its full setup and records its controller, so every screen a
     * test opens is destroyed afterwards.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void aNewNicknameIsSavedAndTheEditorCloses() throws Exception {
        // A bare Activity serves as the caller so that EditProfileActivity.start builds the real
        // intent, which the editor is then opened with.
        Activity caller = open(Activity.class, null);
        EditProfileActivity.start(caller);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        EditProfileActivity editor = open(EditProfileActivity.class, intent);
        // The nickname field must already show the logged-in user's name before any edit.
        assertEquals(user.nickname, editor.nicknameEdit.getText().toString());
        // the screen reloads the user as it opens; the user edits once that is in
        await(() -> server.received.stream().anyMatch(r -> r.path.endsWith("profile")));
        ShadowLooper.idleMainLooper();

        editor.nicknameEdit.setText("Night rider");
        editor.rightButton.performClick();
        await(() -> "Night rider".equals(user.nickname) && editor.isFinishing());

        // The latest toast's text is the failure message, so a failed save shows what the screen
        // reported.
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), "Night rider", user.nickname);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPickedPictureIsCroppedAndSavedAsTheAvatar() throws Exception {
        Activity caller = open(Activity.class, null);
        EditProfileActivity.start(caller);
        EditProfileActivity editor = open(EditProfileActivity.class, Shadows.shadowOf(caller).getNextStartedActivity());
        await(() -> server.received.stream().anyMatch(r -> r.path.endsWith("profile")));
        ShadowLooper.idleMainLooper();
        File dir = Files.createTempDirectory("avatar").toFile();
        File picked = picture(new File(dir, "picked.jpg"));

        // the gallery hands back the picture: the crop screen opens on it
        editor.onActivityResult(AvatarPicker.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop screen must be UCrop, and its input URI must be the picked file's own URI.
        Intent crop = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // the crop screen hands back its square
        File cropped = picture(new File(dir, "cropped.jpg"));
        // The crop result carries its output URI under UCrop's extra; nothing is uploaded until
        // the save button is tapped.
        editor.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        editor.rightButton.performClick();
        // The save counts as done only once both hold: the user has a non-empty avatar key and the
        // editor is finishing.
        await(() -> !user.avatar.isEmpty() && editor.isFinishing());

        // The avatar key must name a file the stub actually received, and the key is printed if it
        // does not.
        assertTrue(user.avatar, oss.file(user.avatar) != null);
        assertTrue(editor.isFinishing());
    }

    private static File picture(File file) throws Exception {
        // A solid blue 64 by 64 image saved as a JPEG at quality 90 gives the pick and crop steps
        // a real image file to read.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
