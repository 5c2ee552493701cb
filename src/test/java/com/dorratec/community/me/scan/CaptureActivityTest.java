/*
 * Tests that hand the scanner a code picture through its album result and check which screen it
 * starts next. setUp starts a stub server, points the app's hosts at it, registers a user and logs
 * in through AccountRepository, so the user's token is known before any test runs. scanFromAlbum
 * writes the code as a PNG, launches CaptureActivity from a bare activity, and delivers the
 * picture as a pick-image result. The web-login test then opens the confirmation page from the
 * scanner's intent and looks for the matching login request on the server. tearDown destroys every
 * opened activity newest first, then clears the session and stops the server.
 */
package com.dorratec.community.me.scan;

import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.zxing.activity.QrCodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import account.AccountRepository;
import app.net.ApiCallback;
import app.repository3.ShareUrls;
import server.AccountRoutes;
import server.AppHosts;
import server.StubRequest;
import server.StubServer;

/** The me tab's scanner reads a web login code from a picture; confirming on the next page logs the web in. */
// the code is drawn and read back pixel by pixel, which takes real bitmaps
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * Controllers of every activity opened through open, in opening order, so tearDown can wind
     * them down newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    /**
     * The registered account; isWebLogin reads its token at match time.
     */
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
        // The login answers through a callback; either callback brings the latch to zero, so the
        // check below shows only that an answer arrived.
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
        // Walking backwards destroys the confirmation and scanner pages before the activity that
        // launched them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs main-looper work posted during destruction before the session is cleared and the
        // server goes away.
        ShadowLooper.idleMainLooper();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the test touches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * A request counts only if its path ends in site/smlogin, its sid is the one in the scanned
     * code, and its token equals the user's; with a null user token nothing matches.
     */
    private boolean isWebLogin(StubRequest r) {
        return r.path.endsWith("site/smlogin") && "web-7".equals(r.param("sid"))
                && user.token != null && user.token.equals(r.param("token"));
    }

    /** Opens the scanner as the me tab does and hands it a picture of {@code text}'s code from the album. */
    private CaptureActivity scanFromAlbum(String text) throws Exception {
        // The 300 by 300 code is saved at full PNG quality in the app's cache directory, and the
        // scanner reads it back through a file Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            QrCodeUtils.createImage(text, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity me = open(Activity.class, null);
        // start only records the launch on the caller's shadow; that intent is taken back so the
        // scanner is built with the same extras.
        CaptureActivity.start(me);
        CaptureActivity scanner = open(CaptureActivity.class, Shadows.shadowOf(me).getNextStartedActivity());

        // Given straight to onActivityResult, as if the picker had returned the picture;
        // REQUEST_PICK_IMAGE selects the album branch.
        scanner.onActivityResult(CaptureActivity.REQUEST_PICK_IMAGE, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The scanner finishes itself once it has handled the code, so waiting for that waits for
        // the decode.
        await(scanner::isFinishing);
        return scanner;
    }

    @Test
    public void aWebLoginCodeFromTheAlbumOpensTheConfirmationThatLogsTheWebIn() throws Exception {
        // The code carries a login type and the session id web-7, which must reach
        // WebLoginActivity's extra and then the server request.
        CaptureActivity scanner = scanFromAlbum("{\"type\":\"login\",\"sid\":\"web-7\"}");
        assertTrue(scanner.isFinishing());
        Intent next = Shadows.shadowOf(scanner).getNextStartedActivity();
        assertEquals(WebLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("web-7", next.getStringExtra(WebLoginActivity.EXTRA_SID));

        WebLoginActivity confirm = open(WebLoginActivity.class, next);
        assertNoDeadButton(confirm.getWindow().getDecorView());
        confirm.confirmButton.performClick();
        // the web session is confirmed with the signed-in user's token, and the page closes on the answer
        await(() -> server.received.stream().anyMatch(this::isWebLogin) && confirm.isFinishing());

        assertTrue(server.received.stream().anyMatch(this::isWebLogin));
        assertTrue(confirm.isFinishing());
        // After the answer the confirm button is disabled, so it cannot be pressed to send the
        // login again.
        assertFalse(confirm.confirmButton.isEnabled());
    }

    @Test
    public void aCircleCardsCodeOpensThatCircle() throws Exception {
        // The scanned text is the circle's share URL for id 42; -1 as the default below tells a
        // missing extra apart from the id.
        CaptureActivity scanner = scanFromAlbum(ShareUrls.getCircleUrl(42));

        assertTrue(scanner.isFinishing());
        Intent next = Shadows.shadowOf(scanner).getNextStartedActivity();
        assertEquals(CircleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra(CircleActivity.EXTRA_CIRCLE_ID, -1));
    }
}
