package com.dorratec.accountcoreui.widget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The captcha before a verification code is sent, as the code screens show it: the same step as
 * GetCodeInputView, reported as onSuccess (the captcha's three strings) or onError.
 */
public class CaptchaDialog {

    /** The captcha's result. */
    public interface CaptchaCallback extends GetCodeInputView.OnGetCodeListener {
        void onSuccess(String challenge, String validate, String seccode);

        @Override
        default void onCaptchaPassed(String challenge, String validate, String seccode) {
            onSuccess(challenge, validate, seccode);
        }
    }

    private final GetCodeInputView step;

    public CaptchaDialog(Context context) {
        step = new GetCodeInputView(context);
    }

    public void show(@NonNull CaptchaCallback callback) {
        step.verify(callback);
    }

    public void refreshLayout() {
        step.onConfigChanged();
    }

    public void destroy() {
        step.release();
    }
}
