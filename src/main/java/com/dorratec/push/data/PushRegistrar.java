/*
 * Registers a push device token with the server. registerDeviceWithDefaults adds the client
 * language, and registerDevice picks the token, keeps the locally stored token in step with it,
 * and posts the binding through PushApi off the calling thread. The request is fire-and-forget:
 * both the response and any failure are ignored, so callers get no result. A shared instance is
 * reached through getInstance via a holder class.
 */
package com.dorratec.push.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.dorratec.common.util.ClientInfo;
import com.dorratec.common.util.Devices;
import com.dorratec.net.BaseEntity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PushRegistrar {

    public PushRegistrar() {
    }

    public static class InstanceHolder {
        public static final PushRegistrar INSTANCE = new PushRegistrar();

        public static PushRegistrar getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static PushRegistrar getInstance() {
        return InstanceHolder.getInstance();
    }

    public void registerDeviceWithDefaults(@Nullable String deviceId, int accountId) {
        registerDevice(deviceId, accountId, ClientInfo.getLanguage());
    }

    /**
     * 绑定设备
     *
     * @param deviceId  deviceToken
     * @param userId    userId
     * @param userLange 语言
     */
    public void registerDevice(@Nullable String deviceId, int userId, String userLange) {
        // A null or empty argument falls back to the stored token. Otherwise the argument wins and
        // is written back when it differs: stored "a" with argument "b" stores and sends "b".
        String deviceId2Bind;
        String deviceIdLocal = DeviceIdStore.getInstance().getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId2Bind = deviceIdLocal;
        } else {
            deviceId2Bind = deviceId;
        }
        if (!TextUtils.equals(deviceIdLocal, deviceId2Bind)) {
            DeviceIdStore.getInstance().setDeviceId(deviceId2Bind);
        }
        final String deviceModel = Devices.getModel();
        // Non-positive ids such as 0 or -5 are sent as "0".
        final String userIdStr = userId > 0 ? String.valueOf(userId) : String.valueOf(0);

        final String deviceToken = deviceId2Bind;
        // bindDevice only enqueues the Retrofit call, which returns at once, so the io thread just
        // starts the request.
        Completable.fromAction(() -> bindDevice(deviceToken, deviceModel, userIdStr, userLange))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void bindDevice(String deviceId, String deviceType, String userId, String userLang) throws Exception {
        PushApi.service.bindDeviceId(deviceId, deviceType, userId, userLang).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(@NonNull Call<BaseEntity> call, @NonNull Response<BaseEntity> response) {
                //do noting
            }

            @Override
            public void onFailure(@NonNull Call<BaseEntity> call, @NonNull Throwable t) {
                //do noting
            }
        });
    }
}
