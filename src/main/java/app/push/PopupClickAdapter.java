/*
 * Bridges the push SDK's popup-notification click callback to a Consumer, forwarding only the
 * notification summary and dropping the title and extras.
 */
package app.push;

import androidx.core.util.Consumer;

import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;

import java.util.Map;

/**
 * 通知点击转换
 */
public final class PopupClickAdapter implements PopupNotifyClickListener {
    public final Consumer<String> callback;

    public PopupClickAdapter(Consumer<String> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSysNoticeOpened(String title, String summary, Map<String, String> extras) {
        callback.accept(summary);
    }
}
