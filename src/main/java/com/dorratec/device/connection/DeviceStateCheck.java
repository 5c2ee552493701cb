/*
 * Holds the state of one device's pre-use check and exposes each step as an RxJava Single: device
 * info, activation, reachability, location, network ping and regional restriction. The callback
 * classes complete those Singles and write results back into the public fields here, so later
 * calls short-circuit with Single.just until resetState clears them. checkRestriction chains
 * device info, location and queryRestrictionState, which pings first and falls back to a locally
 * stored flag when offline. StatusCallbacks are notified on the main executor.
 */
package com.dorratec.device.connection;

import android.text.TextUtils;

import app.callback2.ValueCallback2;
import app.device.rx.DeviceInfo2;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo;
import com.dorratec.device.data.remote.DeviceApi;
import com.dorratec.device.entities.ActiveInfo;
import com.dorratec.net.CustomerRetrofitService;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.message.bl.active.ActiveState;

import app.data.dao.RegionalRestrictionsDao;

import database.DatabaseHolder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import map.location.LocationManager2;

public abstract class DeviceStateCheck {

    public String longitude;
    public String latitude;
    public DeviceInfo2 deviceInfo;
    public DeviceApi deviceApi;

    public ActiveInfo activeInfo;
    /**
     * Starts true; once ReachabilityCallback sets it false, ensureReachable answers false without
     * asking again until resetState.
     */
    public boolean reachable = true;
    /**
     * Cleared by CheckDeviceUseCallback on a server success, after which checkRestriction returns
     * no-restriction at once.
     */
    public boolean restrictionCheckNeeded = true;
    /**
     * Set only by an ACTIVATED answer in queryActivation; once it is true, checkActivated skips
     * the query.
     */
    public boolean activated;
    public String restrictionCode;

    public final RegionalRestrictionsDao restrictionDao;
    public final LocationManager2 locationService;

    /**
     * Copy-on-write, so the notify loops iterate a snapshot while callbacks are added or removed
     * on other threads.
     */
    public final List<StatusCallback> statusCallbacks = new CopyOnWriteArrayList<>();

    public static final String ACTIVATE_FAIL_MESSAGE = "get activation state fail";

    public enum RestrictionState {
        RESTRICTION_STATE_NONE,
        // 有地区限制
        RESTRICTION_STATE_RESTRICT,
        // 有地区限制但网络异常
        RESTRICTION_STATE_RESTRICT_NET_ERROR,
        // 无地区限制
        RESTRICTION_STATE_NO_RESTRICT,
        // 无地区限制但网络异常
        RESTRICTION_STATE_NO_RESTRICT_NET_ERROR;

        public static RestrictionState[] allStates() {
            return new RestrictionState[] {
                    RESTRICTION_STATE_NONE,
                    RESTRICTION_STATE_RESTRICT,
                    RESTRICTION_STATE_RESTRICT_NET_ERROR,
                    RESTRICTION_STATE_NO_RESTRICT,
                    RESTRICTION_STATE_NO_RESTRICT_NET_ERROR
            };
        }
    }

    public DeviceStateCheck() {
        restrictionDao = DatabaseHolder.InstanceHolder.INSTANCE.getDatabase().getRegionalRestrictionsDao();
        locationService = LocationManager2.InstanceHolder.INSTANCE;
    }

    /**
     * Ignores null and, judged by equals, duplicates, so each listener hears each event once.
     */
    public void addStatusCallback(StatusCallback statusCallback) {
        if (statusCallback != null && !statusCallbacks.contains(statusCallback)) {
            statusCallbacks.add(statusCallback);
        }
    }

    /**
     * Uses deviceInfo's makeInfo as the serial and does nothing without one. The lookup and insert
     * run on the disk executor, and a row is written only when none exists or its stored flag
     * differs. For example, a stored true with a new false is written, but a stored true with a
     * new true is skipped.
     */
    public final void saveLocalRestriction(final boolean isRestriction) {
        String sn = deviceInfo == null ? null : deviceInfo.makeInfo;
        String name = deviceInfo == null ? null : deviceInfo.name;
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        AppExecutors.getInstance().diskExecutor().execute(() -> {
            RegionalRestrictionsInfo regionalRestrictionsInfo = new RegionalRestrictionsInfo(name, sn, isRestriction);
            RegionalRestrictionsInfo info = restrictionDao.getByDeviceSn(regionalRestrictionsInfo.getDeviceSn());
            if (info == null || info.isRestrictions() != regionalRestrictionsInfo.isRestrictions()) {
                restrictionDao.insert(regionalRestrictionsInfo);
            }
        });
    }

    /**
     * Stores whatever active info arrives in activeInfo, even null, and reports true only for
     * ACTIVATED and false otherwise. A null info and a query error both become the same
     * IllegalArgumentException with ACTIVATE_FAIL_MESSAGE, so the original cause is dropped.
     */
    public final void queryActivation(ValueCallback2<Boolean> callback) {
        DeviceManager.DeviceHolder.getInstance().queryActiveInfo(new ValueCallback2<ActiveInfo>() {
            @Override
            public void call(ActiveInfo state) {
                activeInfo = state;
                if (state == null) {
                    callback.onError2(new IllegalArgumentException(ACTIVATE_FAIL_MESSAGE));
                    return;
                }
                if (state.state == ActiveState.ACTIVATED) {
                    activated = true;
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }

            @Override
            public void onError2(Throwable e) {
                callback.onError2(new IllegalArgumentException(ACTIVATE_FAIL_MESSAGE));
            }
        });
    }

    /**
     * If the ping gives no answer within 3 seconds, including while NetworkPingCallback waits for
     * a cellular network, the fallback yields false rather than an error. Unlike the other steps,
     * this Single is not moved to a new thread.
     */
    public Single<Boolean> checkNetworkReachable() {
        return Single.create(new NetworkPingSubscriber(this))
                .timeout(3, TimeUnit.SECONDS, new Single<Boolean>() {
                    @Override
                    public void subscribeActual(@NonNull SingleObserver<? super Boolean> observer) {
                        observer.onSuccess(false);
                    }
                });
    }

    /**
     * Emits true without a query when the active config is Active.NONE or activation was already
     * seen. Otherwise it queries on a new thread, and a false answer is not cached.
     */
    public Single<Boolean> checkActivated() {
        if (!hasActiveState() || activated) {
            return Single.just(true);
        }
        return Single.<Boolean>create(emitter -> queryActivation(new ActivatedCallback(this, emitter))).subscribeOn(Schedulers.newThread());
    }

    public ActiveInfo getActiveInfo() {
        return activeInfo;
    }

    /**
     * NetworkRequestCallback nulls the cached instance after a network switch, so the next call
     * builds a fresh one.
     */
    public final DeviceApi getOrCreateDeviceApi() {
        if (deviceApi == null) {
            deviceApi = CustomerRetrofitService.create(DeviceApi.class);
        }
        return deviceApi;
    }

    public DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Short-circuits only when a non-empty makeInfo is known; otherwise DeviceInfoCallback stores
     * the queried info or fails the Single.
     */
    public Single<Boolean> ensureDeviceInfo() {
        if (!TextUtils.isEmpty(deviceInfo == null ? null : deviceInfo.makeInfo)) {
            return Single.just(true);
        } else {
            return Single.<Boolean>create(emitter -> DeviceManager.DeviceHolder.getInstance().queryDeviceInfo(new DeviceInfoCallback(this, emitter))).subscribeOn(Schedulers.newThread());
        }
    }

    /**
     * Only a false result is cached, so while reachable is true every call queries DeviceManager
     * again on a new thread.
     */
    public Single<Boolean> ensureReachable() {
        if (!reachable) {
            return Single.just(false);
        } else {
            return Single.<Boolean>create(emitter -> DeviceManager.DeviceHolder.getInstance().queryReachability(new ReachabilityCallback(this, emitter))).subscribeOn(Schedulers.newThread());
        }
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Emits true on a fix, on failure and on the 10-second timeout alike, so checkRestriction goes
     * on with null coordinates, which are sent as empty strings. Once both fields hold a fix,
     * later calls return at once.
     */
    public Single<Boolean> obtainLocation() {
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            return Single.just(true);
        }
        return Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<Boolean> emitter) {
                LocationManager2.LocationCallback callback = new LocationManager2.LocationCallback() {
                    @Override
                    public void onLocationReceived(double longitude, double latitude) {
                        locationService.stopLocation(this);
                        DeviceStateCheck.this.latitude = String.valueOf(latitude);
                        DeviceStateCheck.this.longitude = String.valueOf(longitude);
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onLocationFailed() {
                        locationService.stopLocation(this);
                        emitter.onSuccess(true);
                    }
                };
                // Disposal, including by the timeout below, stops location updates for this
                // listener.
                emitter.setCancellable(() -> locationService.stopLocation(callback));
                locationService.requestLocation(callback);
            }
        }).timeout(10, TimeUnit.SECONDS, new Single<Boolean>() {
            @Override
            public void subscribeActual(@NonNull SingleObserver<? super Boolean> observer) {
                observer.onSuccess(true);
            }
        }).subscribeOn(Schedulers.newThread());
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRestrictionCode() {
        return restrictionCode;
    }

    /**
     * Fails at once on an empty serial. The local flag is read on the calling thread before the
     * ping. If the ping fails, the result comes from that flag with no server call; otherwise
     * checkDeviceUse runs on a new thread and CheckDeviceUseCallback maps its answer.
     */
    public final Single<RestrictionState> queryRestrictionState(String sn, String longitude, String latitude, String userId, String token) {
        if (TextUtils.isEmpty(sn)) {
            return Single.error(new IllegalArgumentException("device sn is null"));
        }
        boolean isRestriction = hasLocalRestriction(sn);
        return checkNetworkReachable().flatMap(isActive -> {
            if (!isActive) {
                return Single.<RestrictionState>just(isRestriction ? RestrictionState.RESTRICTION_STATE_RESTRICT_NET_ERROR : RestrictionState.RESTRICTION_STATE_NO_RESTRICT_NET_ERROR);
            }
            // getOrCreateDeviceApi runs after the ping, so an API cleared when
            // NetworkRequestCallback switched to cellular is rebuilt for this request.
            return Single.<RestrictionState>create(emitter -> getOrCreateDeviceApi().checkDeviceUse(sn, longitude == null ? "" : longitude,
                            latitude == null ? "" : latitude, userId == null ? "" : userId, token == null ? "" : token)
                    .enqueue(new CheckDeviceUseCallback(this, emitter, isRestriction)))
                    .subscribeOn(Schedulers.newThread());
        });
    }

    /**
     * Order matters: the serial and coordinates are read from fields only after ensureDeviceInfo
     * and obtainLocation have filled them. A device-info failure errors the Single, but a location
     * failure does not. After one server success this returns no-restriction at once.
     */
    public Single<RestrictionState> checkRestriction(String userId, String token) {
        if (!restrictionCheckNeeded) {
            return Single.just(RestrictionState.RESTRICTION_STATE_NO_RESTRICT);
        }
        return ensureDeviceInfo().flatMap(result -> obtainLocation())
                .flatMap(result -> queryRestrictionState(deviceInfo == null ? null : deviceInfo.makeInfo, longitude, latitude, userId, token));
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isReachable() {
        return reachable;
    }

    /**
     * A missing stored row counts as unrestricted, and the query runs on the calling thread.
     */
    public final boolean hasLocalRestriction(String sn) {
        RegionalRestrictionsInfo info = restrictionDao.getByDeviceSn(sn);
        return info != null && info.isRestrictions();
    }

    public boolean hasActiveState() {
        return DeviceManager.DeviceHolder.getInstance().getActiveConfig().activate != Active.NONE;
    }

    public void removeStatusCallback(StatusCallback statusCallback) {
        statusCallbacks.remove(statusCallback);
    }

    /**
     * Longitude, latitude and the cached DeviceApi are kept, so obtainLocation still returns at
     * once with the old coordinates.
     */
    public void resetState() {
        deviceInfo = null;
        activated = false;
        reachable = true;
        restrictionCheckNeeded = true;
        activeInfo = null;
        restrictionCode = null;
    }

    /**
     * Each notify method posts one task to the main executor that calls every registered callback
     * in turn; an exception thrown by one callback skips the rest.
     */
    public void notifyCancel() {
        AppExecutors.getInstance().mainExecutor().execute(() -> {
            for (StatusCallback callback : statusCallbacks)
                callback.onCancel();
        });
    }

    public void notifyComplete() {
        AppExecutors.getInstance().mainExecutor().execute(() -> {
            for (StatusCallback callback : statusCallbacks)
                callback.onComplete();
        });
    }

    public void notifyError(Throwable throwable) {
        AppExecutors.getInstance().mainExecutor().execute(() -> {
            for (StatusCallback callback : statusCallbacks)
                callback.onError(throwable);
        });
    }

    public void notifyStart() {
        AppExecutors.getInstance().mainExecutor().execute(() -> {
            for (StatusCallback callback : statusCallbacks)
                callback.onStart();
        });
    }

    public void notifyRetry() {
        AppExecutors.getInstance().mainExecutor().execute(() -> {
            for (StatusCallback callback : statusCallbacks)
                callback.onRetry();
        });
    }

    public void notifyNetError(boolean isRestriction) {
        AppExecutors.getInstance().mainExecutor().execute(() -> {
            for (StatusCallback callback : statusCallbacks)
                callback.onNetError(isRestriction);
        });
    }

    /**
     * The same events under the names the box screens use: a device that must be activated first
     * (onCancel), a device that may go on (onRetry), and a regional restriction with whether the
     * server could not be reached (onNetError).
     */
    public interface DeviceStatusCallback extends StatusCallback {
        void onActivate();
        void onNormal();
        void onRegionalRestrictions(boolean isNetError);
        /**
         * With these defaults, an implementer writes the three box-screen methods plus onComplete,
         * onError and onStart.
         */
        @Override
        default void onCancel() {
            onActivate();
        }
        @Override
        default void onRetry() {
            onNormal();
        }
        @Override
        default void onNetError(boolean isNetError) {
            onRegionalRestrictions(isNetError);
        }
    }
    public interface StatusCallback {
        void onCancel();
        void onComplete();
        void onError(Throwable e);
        void onStart();
        void onNetError(boolean isRestriction);
        void onRetry();
    }
}
