/*
 * Static utility holder whose showMessage takes a message callback and a string resource id.
 */
package app.callback;

import androidx.annotation.StringRes;

public final class MessageHelper {
    // 默认实现：不做任何处理
    public static void showMessage(MessageCallback callback, @StringRes int resId) {

    }
}
