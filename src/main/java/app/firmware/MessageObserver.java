package app.firmware;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dorratec.common.util.ToastUtil;

/**
 * Shows the firmware screen's fail message (UpgradeViewModel.getFailMessage) as a toast; an empty
 * message shows nothing. The int argument is the callers' form and selects nothing.
 */
public final class MessageObserver implements Observer<String> {
    public MessageObserver(int i) {
    }

    @Override
    public void onChanged(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }
}
