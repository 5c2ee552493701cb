/*
 * Registers this device for push by keeping the stored device id current and then sending a bind
 * request. doRegister resolves the id against DeviceIdStore and runs a DeviceBindAction on the
 * RxJava io scheduler. That action's run calls bindDevice, which enqueues the request through
 * PushApi.
 */
package com.dorratec.push.data;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.dorratec.common.util.TimerUtil;
import com.dorratec.net.BaseEntity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PushRegistry {

    /**
     * Both callbacks are empty and the host argument is not kept, so the outcome of a bind request
     * is not acted on.
     */
    private static class BindCallback implements Callback<BaseEntity> {

        BindCallback(final PushRegistry host) {
        }

        @Override
        public void onResponse(@NonNull final Call<BaseEntity> call, @NonNull final Response<BaseEntity> response) {
        }

        @Override
        public void onFailure(@NonNull final Call<BaseEntity> call, @NonNull final Throwable t) {
        }

    }

    private static class InstanceHolder {
        private static final PushRegistry INSTANCE = new PushRegistry();
    }

    public static void bindDevice(PushRegistry manager, final String deviceId, final String model, final String userType, final String channelName) {
        PushApi.service.bindDeviceId(deviceId, model, userType, channelName).enqueue(new BindCallback(manager));
    }

    public static PushRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void register(@Nullable String deviceId, int userType) {
        doRegister(deviceId, userType, TimerUtil.getChannelName());
    }

    public void doRegister(@Nullable String deviceId, int userType, String channelName) {
        DeviceIdStore store = DeviceIdStore.getInstance();
        String storeValue = store.getDeviceId();
        //如果新的deviceId为空，取原来的值
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = storeValue;
        }
        // The store is written only when the value changed. For example, stored "abc" with an
        // empty argument resolves to "abc" and skips the write, while "xyz" replaces it.
        if (!TextUtils.equals(storeValue, deviceId)) {
            store.setDeviceId(deviceId);
        }
        String model = Build.MODEL;
        // Zero or negative user types are sent as "0", so 3 becomes "3" and -1 becomes "0".
        String userTypeStr = userType > 0 ? String.valueOf(userType) : String.valueOf(0);
        // Running the action on the io scheduler keeps the Retrofit call setup off the caller's
        // thread; the request itself is then enqueued asynchronously.
        Completable.fromAction(new DeviceBindAction(this, deviceId, model, userTypeStr, channelName)).subscribeOn(Schedulers.io()).subscribe();
    }

}
