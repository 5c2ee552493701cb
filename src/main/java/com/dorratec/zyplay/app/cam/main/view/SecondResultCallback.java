/*
 * Routes a Boolean ResultCallback's outcomes to two optional ValueCallback2 handlers: call passes
 * the Boolean to funSuccess, and onError passes the Throwable to funFail.
 */
package com.dorratec.zyplay.app.cam.main.view;

import app.callback.ValueCallback2;

import callback.ResultCallback;

public class SecondResultCallback implements ResultCallback<Boolean> {
    public final ValueCallback2<Boolean> funSuccess;
    public final ValueCallback2<Throwable> funFail;

    @Override
    public void onError(Throwable err) {
        if (this.funFail != null) {
            this.funFail.call(err);
        }

    }

    @Override
    public void call(Boolean res) {
        // With no success handler, the result is discarded and nothing is raised.
        if (this.funSuccess != null) {
            this.funSuccess.call(res);
        }

    }

    /**
     * Handlers are bound once, and passing null for one disables only that path.
     */
    public SecondResultCallback(final ValueCallback2<Boolean> funSuccess, final ValueCallback2<Throwable> funFail) {
        this.funSuccess = funSuccess;
        this.funFail = funFail;
    }

}
