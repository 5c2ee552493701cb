package app.camera2;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import app.muxer.Logger;

// Forwards the result of one auto-focus request to the handler that asked for it.

public final class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {

    public static final String TAG = "a";
    public static final long AUTO_FOCUS_DELAY_MS = 1500L;
    public Handler handler;
    public int messageId;

    public AutoFocusCallbackHandler() {
    }

    public AutoFocusCallbackHandler(int i) {
    }

    public void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.handler = autoFocusHandler;
        this.messageId = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            // The success flag travels as the message object, a boxed Boolean.
            Message message = handler.obtainMessage(messageId, success);
            // Deliver the result to the handler after AUTO_FOCUS_DELAY_MS milliseconds.
            handler.sendMessageDelayed(message, AUTO_FOCUS_DELAY_MS);
            // Cleared so each setHandler call gets one result. Later callbacks only log until
            // setHandler is called again.
            handler = null;
        } else {
            Logger.logWithTag(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
