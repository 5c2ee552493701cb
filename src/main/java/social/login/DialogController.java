/*
 * Declares what a dialog handler provides. It checks whether it can handle some content, launches
 * with a callback registry and result callback, handles the content, and builds an
 * ActivityResultContract from content to CallbackRegistry.ActivityResult.
 */
package social.login;

import androidx.activity.result.contract.ActivityResultContract;

import annotation.KeepAnnotation;
import app.annotation.MaybeNull;

/**
 * dialog.
 *
 */
public interface DialogController<CONTENT, RESULT> {
    boolean canHandle(CONTENT content);

    void launch(@KeepAnnotation CallbackRegistry context, @KeepAnnotation ResultCallback<RESULT> callback, int i);

    void handleResult(CONTENT content);

    @KeepAnnotation
    ActivityResultContract<CONTENT, CallbackRegistry.ActivityResult> createContract(@MaybeNull CallbackRegistry registry);

    void launchWithCallback(@KeepAnnotation CallbackRegistry registry, @KeepAnnotation ResultCallback<RESULT> resultCallback);
}
