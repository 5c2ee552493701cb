package com.dorratec.live.utils;

/**
 * Hands the outcome of a live platform's web login (LiveLoginActivity) to whoever waits for it:
 * the login code page reached, or the failure page.
 */
public final class CameraContract {

    public interface LoginListener {
        void onLoginCodeReceived();

        void onLoginFailed();
    }

    private static final CameraContract INSTANCE = new CameraContract();

    /** The one waiting for the current login; by default nobody, and the outcome goes nowhere. */
    public LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginCodeReceived() {
        }

        @Override
        public void onLoginFailed() {
        }
    };

    private CameraContract() {
    }

    public static CameraContract getInstance() {
        return INSTANCE;
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void onLoginCodeReceived() {
        loginListener.onLoginCodeReceived();
    }
}
