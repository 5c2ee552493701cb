package social.login;

import com.facebook.FacebookException;

import annotation.KeepAnnotation;

/**
 * result.
 *
 */
public interface ResultCallback<RESULT> {
    /**
     * Handle a successful result.
     *
     * @param result the result
     */
    void onSuccess(RESULT result);

    /**
     * Handle the request being canceled.
     */
    void onCancel();

    /**
     * Handle an error.
     *
     * @param exception the error that occurred
     */
    void onError(@KeepAnnotation FacebookException exception);
}
