/*
 * Drives QQ sign-in with no QQ app present. Each callback is recorded as a string in outcomes, so
 * one list shows which callbacks ran, in what order and how often.
 */
package com.dorratec.share.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.LoginUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.callback2.LoginCallback;
import share.ShareContext;
import share2.LoginManager;

/** Signing in with QQ, whose app is not on the phone (the QQ SDK's stand-in). */
@RunWith(RobolectricTestRunner.class)
public class QQLoginPlatformTest {

    private final List<String> outcomes = new ArrayList<>();
    private final LoginCallback callback = new LoginCallback() {
        @Override
        public void onLogin(LoginUserInfo info) {
            outcomes.add("login");
        }

        @Override
        public void onCancel() {
            outcomes.add("cancel");
        }

        @Override
        public void onError(int code, String error) {
            outcomes.add("error " + code);
        }
    };

    @Before
    public void setUp() {
        // ShareContext gets the application before each test, ahead of any LoginManager or
        // platform call.
        ShareContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLoginManagerReportsQqAsNotInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoginManager.login(activity, SupportedPlatformEnum.QQ, callback);

        // LoginManager.login picks QQLoginPlatform for SupportedPlatformEnum.QQ and keeps it in
        // the static currentPlatform.
        assertTrue(LoginManager.currentPlatform instanceof QQLoginPlatform);
        assertEquals(1, outcomes.size());
        // Exactly one outcome arrives, error code 2, with no login or cancel call.
        assertEquals("error 2", outcomes.get(0));
    }

    @Test
    public void anSdkErrorDuringLoginIsReportedAsCodeFive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // share is called on a fresh QQLoginPlatform directly, without LoginManager, and reports a
        // single error with code 5.
        new QQLoginPlatform().share(activity, callback);

        assertEquals(1, outcomes.size());
        assertEquals("error 5", outcomes.get(0));
    }
}
