package com.dorratec.community.me.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.net.ApiCallback;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;

/** The profile editor as the me tab opens it: a new nickname is saved on the server and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private StubServer server;
    private AccountRoutes.User user;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        user = accounts.addUser("a@example.com", "secret123");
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
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aNewNicknameIsSavedAndTheEditorCloses() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(caller);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        assertEquals(user.nickname, editor.nicknameEdit.getText().toString());
        // the screen reloads the user as it opens; the user edits once that is in
        await(() -> server.received.stream().anyMatch(r -> r.path.endsWith("login_by_imei")));
        ShadowLooper.idleMainLooper();

        editor.nicknameEdit.setText("Night rider");
        editor.rightButton.performClick();
        await(() -> "Night rider".equals(user.nickname) && editor.isFinishing());

        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), "Night rider", user.nickname);
        assertTrue(editor.isFinishing());
    }
}
