package social.login;

import annotation.KeepAnnotation;

/**
 * callback.
 */
public interface LoginResultHandler {

    /**
     * Takes no argument; the login outcome arrives only through onResult or onError.
     */
    void onStart();

    /**
     * @param result Login result
     */
    void onResult(@KeepAnnotation CameraContract result);

    /**
     * @param exception the error
     */
    void onError(@KeepAnnotation Exception exception);
}
