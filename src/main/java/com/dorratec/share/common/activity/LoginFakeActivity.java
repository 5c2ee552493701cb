/*
 * Runs a login through LoginManager.currentPlatform inside a short-lived activity and relays the
 * outcome to the callback stored in LoginManager. onCreate reads that callback and finishes at
 * once if none is stored. Otherwise it calls share on the current platform with a wrapper
 * callback. Each wrapper method finishes the activity and then posts the matching call to the
 * stored callback on the main thread.
 */
package com.dorratec.share.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorratec.share.common.data.LoginUserInfo;

import app.callback2.LoginCallback;

import log.Logger;

import share2.LoginManager;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Host activity for login. It starts the flow against itself, forwards the outcome to the callback
 * held by LoginManager, and closes.
 */
public class LoginFakeActivity extends Activity {
    public static final String TAG = "LoginFakeActivity";
    public LoginCallback listener;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginFakeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the platform that started the flow with this activity, before the default
        // handling.
        LoginManager.currentPlatform.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wrappers below call this field rather than asking LoginManager again, so the
        // callback in use is the one present at creation.
        listener = LoginManager.getCallback();
        if (listener == null) {
            Logger.e("LoginFakeActivity:当前回调接口为null");
            finish();
            return;
        }
        LoginManager.currentPlatform.share(this, new LoginCallback() {

            @Override
            public void onLogin(LoginUserInfo userInfo) {
                finish();
                // Completable.complete() completes immediately, and observeOn moves the
                // doOnComplete action onto the main thread, so the stored callback runs there
                // whatever thread the platform reports from.
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> LoginFakeActivity.this.listener.onLogin(userInfo)).subscribe();
            }

            @Override
            public void onCancel() {
                finish();
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(LoginFakeActivity.this.listener::onCancel).subscribe();
            }

            @Override
            public void onError(int error, String msg) {
                finish();
                Completable.complete().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> LoginFakeActivity.this.listener.onError(error, msg)).subscribe();
            }
        });

    }
}
