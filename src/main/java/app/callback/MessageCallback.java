package app.callback;

import androidx.annotation.StringRes;

/**
 * 通过 Callback 接口回调，能够显示 提示信息。
 */
public interface MessageCallback {

    /**
     * @see #showText(String)
     */
    void showTextRes(@StringRes int resId);

    /**
     * 分发 显示提示信息的请求
     *
     * @param text 显示的提示信息
     */
    void showText(String text);

    /**
     * Success signal with no message; separate from the text methods.
     */
    void onSuccess();
}
