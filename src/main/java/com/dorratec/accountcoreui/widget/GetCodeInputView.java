package com.dorratec.accountcoreui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dorratec.accountcore.data.api.AccountApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The step before a verification code is sent: the account host says (gt/register) whether a
 * captcha must be passed first. When none is asked for, the listener gets onCaptchaPassed at once
 * with empty challenge, validate and seccode, which the code request sends on. A captcha that the
 * host asks for cannot be shown here (no captcha service in the app): the listener gets onError.
 * Results come on the main thread.
 */
public class GetCodeInputView {

    /** The result of the step: passed (with the captcha's three strings) or failed. */
    public interface OnGetCodeListener {
        void onCaptchaPassed(String challenge, String validate, String seccode);

        void onError(String message);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Call<JsonObject> pending;

    public GetCodeInputView(Context context) {
        this.context = context;
    }

    /** Runs the step for a get-code click and reports to {@code listener}. */
    public void setGetCodeListener(OnGetCodeListener listener) {
        verify(listener);
    }

    public void verify(@NonNull OnGetCodeListener listener) {
        release();
        pending = AccountApi.api.gtRegister();
        pending.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body == null) {
                    post(ifCurrent(call, () -> listener.onError(String.valueOf(response.code()))));
                } else if (captchaRequired(body)) {
                    post(ifCurrent(call, () -> listener.onError("captcha required")));
                } else {
                    post(ifCurrent(call, () -> listener.onCaptchaPassed("", "", "")));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    post(ifCurrent(call, () -> listener.onError(String.valueOf(t.getMessage()))));
                }
            }
        });
    }

    /** Whether the host's answer asks for a captcha (its "success" flag is 1). */
    static boolean captchaRequired(JsonObject body) {
        JsonElement success = body.get("success");
        return success != null && success.isJsonPrimitive() && success.getAsInt() == 1;
    }

    private void post(Runnable result) {
        main.post(result);
    }

    private Runnable ifCurrent(Call<JsonObject> call, Runnable result) {
        return () -> {
            if (pending == call) {
                pending = null;
                result.run();
            }
        };
    }

    public void onConfigChanged() {
        // Nothing is shown, so nothing to lay out again.
    }

    public void onConfigurationChanged() {
        onConfigChanged();
    }

    /** Drops a request still on the way; its listener is not called. */
    public void release() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
    }

    public void onDetach() {
        release();
    }

    public Context getContext() {
        return context;
    }
}
