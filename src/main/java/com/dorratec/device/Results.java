package com.dorratec.device;

import android.util.Log;

import androidx.core.util.Consumer;

import callback.ResultCallback;

/**
 * Hands a device result to whichever kind of callback the caller gave DeviceManager:
 * app.callback2.ValueCallback2 (call / onError2), app.callback.ValueCallback2 (call / onError4),
 * callback.ResultCallback (call / onError)
 * or a Consumer (value only). A null callback drops the result; an error without an error
 * method is logged.
 */
public final class Results {
    private static final String TAG = "DeviceManager";

    private Results() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void success(Object callback, T value) {
        if (takesVoid(callback)) {
            // A callback typed on Void (a command's plain acknowledgement) gets null, not the
            // command's Boolean.
            value = null;
        }
        if (callback instanceof app.callback2.ValueCallback2) {
            ((app.callback2.ValueCallback2<T>) callback).call(value);
        } else if (callback instanceof app.callback.ValueCallback2) {
            ((app.callback.ValueCallback2<T>) callback).call(value);
        } else if (callback instanceof ResultCallback) {
            ((ResultCallback<T>) callback).call(value);
        } else if (callback instanceof Consumer) {
            ((Consumer<T>) callback).accept(value);
        } else if (callback instanceof io.reactivex.functions.Consumer) {
            try {
                ((io.reactivex.functions.Consumer<T>) callback).accept(value);
            } catch (Exception e) {
                Log.w(TAG, "callback failed", e);
            }
        }
    }

    public static void failure(Object callback, Throwable error) {
        if (callback instanceof app.callback2.ValueCallback2) {
            ((app.callback2.ValueCallback2<?>) callback).onError2(error);
        } else if (callback instanceof app.callback.ValueCallback2) {
            ((app.callback.ValueCallback2<?>) callback).onError4(error);
        } else if (callback instanceof ResultCallback) {
            ((ResultCallback<?>) callback).onError(error);
        } else {
            Log.w(TAG, "device request failed", error);
        }
    }

    /** Whether the callback's class declares its callback interface with the type argument Void. */
    static boolean takesVoid(Object callback) {
        if (callback == null) {
            return false;
        }
        for (java.lang.reflect.Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof java.lang.reflect.ParameterizedType) {
                java.lang.reflect.Type[] args = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments();
                if (args.length == 1 && args[0] == Void.class) {
                    return true;
                }
            }
        }
        return false;
    }
}
