/*
 * Shows toast messages through the common ToastUtils. The resource, fragment and view variants
 * resolve the text and post the toast to the main thread through ViewUtils.runOnMainThread. The
 * plain message variants call show directly on the calling thread.
 */
package app.media3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.dorratec.common.util.ResourceUtils;

import java.util.Objects;

public class ToastUtils {

    public static void showStringResourceFromFragment(@NonNull Fragment fragment, @StringRes int messageId) {
        // requireContext() throws IllegalStateException when the fragment is not attached.
        showStringResource(fragment.requireContext(), messageId);
    }

    public static void showStringResourceFromView(@NonNull View view, @StringRes int messageId) {
        Context context = view.getContext();
        showStringResource(context, messageId);
    }

    public static void showStringResource(@NonNull Context context, @StringRes int id) {
        // The string is resolved on the caller's thread, and only the finished text is captured by
        // the posted lambda.
        String message = ResourceUtils.getString(context, id);
        ViewUtils.runOnMainThread(() -> com.dorratec.common.util.ToastUtils.show(message));
    }

    public static void showOnMainThread(String message) {
        // A null message fails here with "message == null", before anything is posted.
        Objects.requireNonNull(message, "message == null");
        ViewUtils.runOnMainThread(() -> com.dorratec.common.util.ToastUtils.show(message));
    }

    public static void showMessage(String message) {
        // Calls show on the current thread, and the info, warning and error variants make the
        // identical call, so severity changes nothing about how the toast looks.
        com.dorratec.common.util.ToastUtils.show(message);
    }

    public static void showInfoMessage(String message) {
        com.dorratec.common.util.ToastUtils.show(message);
    }


    public static void showWarningMessage(String message) {
        com.dorratec.common.util.ToastUtils.show(message);
    }

    public static void showErrorMessage(String message) {
        com.dorratec.common.util.ToastUtils.show(message);
    }

    /**
     * The annotation only silences the lint check; the call is the same as in the other variants.
     */
    @SuppressLint("ShowToast")
    public static void showSuppressedToast(String message) {
        com.dorratec.common.util.ToastUtils.show(message);
    }
}
