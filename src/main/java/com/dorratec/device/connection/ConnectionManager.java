/*
 * Tracks one gimbal connection on top of DeviceManager and passes its events to registered
 * StabilizerListeners, through one shared instance. The private constructor hooks a listener into
 * DeviceManager: a connection records the MAC address, informs listeners and runs checkState,
 * which loads the device record at once or after TimeoutStateCheck finishes. loadDeviceInfo builds
 * the record, saves the device to the recent list, uploads pending data and starts a timer that
 * keeps the record's end time current. A disconnection stops the timer, writes the final record,
 * resets the checker and informs listeners.
 */
package com.dorratec.device.connection;

import android.text.TextUtils;
import android.util.Base64;

import app.callback2.StabilizerListener;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.device.data.local.entity.RecentConnectedDevice;
import com.dorratec.protocol.message.bl.active.ActiveState;

import feedback2.ErrorSwallowingConsumer;

import appcontext.AppContextHolder;

import app.device.rx.DeviceInfo2;

import app.device.firmware.FirmwareRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import recent.RecentDeviceRepository;

import util.BoolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConnectionManager {
  private String userId;
  private String token;
  /**
   * True from connectWithCheck until the device reports connected, an error, or a first
   * disconnection.
   */
  private boolean connecting;
  /**
   * Set by the first disconnection event so later ones are ignored; cleared by connectWithCheck
   * and by a new connection.
   */
  private boolean reconnecting = false;
  private final List<StabilizerListener> callbacks = new ArrayList<>();
  /**
   * When false, checkState skips the checks and goes straight to loading the device record.
   */
  private boolean checkDeviceState = true;
  /**
   * Record of the current connection; null means none is built yet, which loadDeviceInfo relies
   * on.
   */
  private AppDeviceInfo deviceInfo;
  private Disposable pollingTimer;
  /**
   * Set true on every connection by the DeviceManager listener, not only through
   * setInitiativeConnect.
   */
  private boolean initiativeConnect;
  private final TimeoutStateCheck stateChecker = TimeoutStateCheck.getInstance();
  private final FirmwareRepository deviceInfoStore = FirmwareRepository.getInstance();

  public static ConnectionManager getInstance() {
    return ConnectionManagerHolder.instance;
  }

  private static void logThrowable(Throwable t) {
  }

  private static void logError(Throwable error) throws Exception {
  }

  public static class ConnectionManagerHolder {
    public static final ConnectionManager instance = new ConnectionManager();
  }

  /** The same instance, under the holder name that the device list dialog uses. */
  public static final class Holder {
    public static final ConnectionManager INSTANCE = getInstance();
  }

  private static final int MAX_RECENT_DEVICES = 50;

  // Builds the record of the connected device and also stores the device in the recent list.
  private static AppDeviceInfo buildDeviceInfo(ConnectionManager manager, Boolean ensure, Boolean location) {
    // Returns null unless ensure is true and the checker holds device info, and then saves
    // nothing; coordinates are copied only when location is true.
    DeviceInfo2 deviceInfo = manager.stateChecker.getDeviceInfo();
    if (ensure && deviceInfo != null) {
      String localDeviceId = Devices.getDeviceId(AppContextHolder.getInstance().getContext());
      String bluetoothId = deviceInfo.name;
      String classId = deviceInfo.makeInfo;
      String ets = TimeUtil.formatTime(System.currentTimeMillis());
      AppDeviceInfo info = new AppDeviceInfo(manager.userId, localDeviceId, deviceInfo.model, bluetoothId, ets, classId);
      if (location) {
        info.setLatitude(manager.stateChecker.getLatitude());
        info.setLongitude(manager.stateChecker.getLongitude());
      }
      info.setSerialCode(deviceInfo.serialCode);
      info.setDeviceName(deviceInfo.name);
      info.setDeviceVersion(String.valueOf(deviceInfo.version));

      String activeCode = manager.stateChecker.getActiveInfo() != null ? Base64.encodeToString(manager.stateChecker.getActiveInfo().activeCode, 0) : null;
      // Counts as activated when the device needs no activation, or its active info is ACTIVATED;
      // for example, hasActiveState false gives true whatever the info says.
      boolean activationState = !manager.stateChecker.hasActiveState()
          || (manager.stateChecker.getActiveInfo() != null && manager.stateChecker.getActiveInfo().state == ActiveState.ACTIVATED);

      RecentConnectedDevice device = new RecentConnectedDevice(deviceInfo.name, deviceInfo.model.getName(), deviceInfo.makeInfo,
                                                              activeCode, deviceInfo.serialCode, deviceInfo.version, activationState);
      RecentDeviceRepository.InstanceHolder.getInstance().saveRecentDevice(device);

      return info;
    }
    return null;
  }

  public void connect(Stabilizer stabilizer, String userId, String token) {
    connectWithCheck(stabilizer, userId, token, true);
  }
 
  public void connectWithCheck(Stabilizer stabilizer, String userId, String token, boolean needCheckDeviceState) {
    this.checkDeviceState = needCheckDeviceState;
    this.userId = userId;
    this.token = token;
    this.connecting = true;
    this.reconnecting = false;
    // An existing connection is dropped and the checker reset before connecting; the connected
    // event then arrives through the constructor's listener.
    if (DeviceManager.isConnected()) {
      DeviceManager.DeviceHolder.instance.disconnect();
    }
    this.stateChecker.resetState();
    DeviceManager.DeviceHolder.instance.connect(stabilizer);
  }

  public void disconnect() {
    DeviceManager.DeviceHolder.getInstance().disconnect();
  }

  public Stabilizer getStabilizer() {
    return DeviceManager.DeviceHolder.getInstance().getStabilizer();
  }

  private void checkState() {
    // Without a check the record is loaded, and the checker's other status callbacks still see the
    // retry and complete ends of a passed check.
    if (!this.checkDeviceState) {
      loadDeviceInfo();
      this.stateChecker.notifyRetry();
      this.stateChecker.notifyComplete();
      return;
    }

    // Added on each call and removed only in onComplete. TimeoutStateCheck sends notifyComplete
    // after an error too, so a failed or timed-out check (20000 ms by default) disconnects and
    // then still loads the record.
    this.stateChecker.addStatusCallback(new DeviceStateCheck.StatusCallback() {
      @Override
      public void onStart() {
      }

      @Override
      public void onNetError(boolean isNetError) {
        // A restricted device is dropped from the remembered MAC list, whether or not the network
        // failed.
        removeCurrentDevice();
      }

      @Override
      public void onRetry() {
      }

      @Override
      public void onCancel() {
      }

      @Override
      public void onComplete() {
        loadDeviceInfo();
        ConnectionManager.this.stateChecker.removeStatusCallback(this);
      }

      @Override
      public void onError(Throwable throwable) {
        disconnect();
      }
    });
    stateChecker.startStateCheck(userId, token);
  }

  public boolean isDeviceConnected() {
    return DeviceManager.isConnected();
  }

  public boolean isConnecting() {
    return connecting;
  }

  public boolean isInitiativeConnect() {
    return initiativeConnect;
  }

 

  public void saveRecentDevice(final String activeCode) {
    stateChecker.ensureDeviceInfo().subscribe(new SingleObserver<Boolean>() {
      @Override
      public void onSubscribe(@NonNull Disposable d) {
      }

      @Override
      public void onSuccess(@NonNull Boolean aBoolean) {
        // Saved with activation true because the caller supplies the code; an error from
        // ensureDeviceInfo is ignored and nothing is saved.
        if (BoolUtil.isTrue(aBoolean)) {
          DeviceInfo2 deviceInfo2 = stateChecker.getDeviceInfo();
          RecentDeviceRepository.InstanceHolder.getInstance().saveRecentDevice(new RecentConnectedDevice(deviceInfo2.name, deviceInfo2.model.getName(), deviceInfo2.makeInfo, activeCode, deviceInfo2.serialCode, deviceInfo2.version, true));
        }
      }

      @Override
      public void onError(@NonNull Throwable e) {
      }
    });
  }

  private void removeCurrentDevice() {
    Stabilizer stabilizer = DeviceManager.DeviceHolder.getInstance().getStabilizer();
    if (stabilizer != null) {
      removeRecentDevice(stabilizer.getMacAddress());
    }
  }

  public void removeRecentDevice(String macAddress) {
    // Null or empty addresses are ignored; List.remove drops only the first matching entry before
    // the list is written back.
    if (TextUtils.isEmpty(macAddress)) {
      return;
    }
    final List<String> macList = RecentDeviceRepository.InstanceHolder.getInstance().getMacAddresses();
    macList.remove(macAddress);
    RecentDeviceRepository.InstanceHolder.instance.saveMacAddresses(macList);
  }

  public void removeCallback(StabilizerListener deviceStatusCallback) {
    callbacks.remove(deviceStatusCallback);
  }

  public void addStabilizerListener(StabilizerListener listener) {
    addCallback(listener);
  }

  public void removeStabilizerListener(StabilizerListener listener) {
    removeCallback(listener);
  }

  private void rememberDevice(Stabilizer stabilizer) {
    RecentDeviceRepository.InstanceHolder.getInstance().addMacAddress(stabilizer.getMacAddress());
  }

  private void loadDeviceInfo() {
    // One record per connection. Until clearDeviceInfo nulls the field, this call does
    // nothing.
    if (deviceInfo == null) {
      // Both lookups must succeed; on any error the field stays null and polling does not start,
      // so a later call can try again.
      Single.zip(stateChecker.ensureDeviceInfo(),
                stateChecker.obtainLocation(),
                (a, b) -> buildDeviceInfo(this, a, b))
          .subscribe(new SingleObserver<AppDeviceInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull AppDeviceInfo info) {
              // The field is set before polling starts because the timer reads it on each tick.
              deviceInfo = info;
              persistDeviceInfo();
              startPolling();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
          });
    }
  }

  private void notifyStabilizerChanged(Stabilizer stabilizer) {
    for (StabilizerListener deviceStatusCallback : callbacks) {
      deviceStatusCallback.onStateChanged(stabilizer);
    }
  }

  private void notifyError(Throwable throwable, Stabilizer stabilizer) {
    for (StabilizerListener callback : callbacks) {
      callback.onStabilizerError(throwable, stabilizer);
    }
  }

  private void notifyReconnected(Stabilizer stabilizer) {
    for (StabilizerListener callback : callbacks) {
      callback.onDisconnected(stabilizer);
    }
  }

  private void notifyConnected(Stabilizer stabilizer) {
    for (StabilizerListener callback : callbacks) {
      callback.onConnected(stabilizer);
    }
  }

  public void setInitiativeConnect(boolean initiativeConnect) {
    this.initiativeConnect = initiativeConnect;
  }

  // Refreshes the end timestamp of the current device every ten seconds.
  private void startPolling() {
    stopPolling();
    // First tick after 10 ms, then every 10000 ms, handled on the io scheduler; stopPolling
    // beforehand keeps only one timer alive.
    pollingTimer = Observable.interval(10, 10 * 1000, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io())
        .subscribe(tick -> {
                     // Read once into a local, so a clearDeviceInfo that nulls the field between
                     // the check and the use cannot cause a NullPointerException.
                     AppDeviceInfo info = deviceInfo;
                     if (info != null) {
                       info.setEts(TimeUtil.formatTime(System.currentTimeMillis()));
                       deviceInfoStore.refreshAppDevice(info);
                     }
                   },
                   new ErrorSwallowingConsumer(0));
  }

  private void persistDeviceInfo() {
    // Runs off the calling thread, uploading pending devices before retrying activation.
    AppExecutors.getInstance().getExecutor().execute(() -> {
      deviceInfoStore.uploadPendingDevices();
      deviceInfoStore.retryActivation();
    });
  }

  public void addCallback(StabilizerListener connectionCallback) {
    if (connectionCallback != null) {
      // A listener already registered is not added twice, but it still gets an immediate
      // onStateChanged while a gimbal is connected.
      if (!callbacks.contains(connectionCallback)) {
        callbacks.add(connectionCallback);
      }
      if (DeviceManager.isConnected() && getStabilizer() != null) {
        connectionCallback.onStateChanged(getStabilizer());
      }
    }
  }

  /**
   * Stamps the end time and nulls the field so the next connection builds a fresh record, then
   * writes the old record and persists in the background.
   */
  private synchronized void clearDeviceInfo() {
    AppDeviceInfo current = deviceInfo;
    if (current != null) {
      current.setEts(TimeUtil.formatTime(System.currentTimeMillis()));
      deviceInfo = null;
      AppExecutors.getInstance().getExecutor().execute(() -> {
        // The record taken at disconnect is written; the field is already cleared.
        deviceInfoStore.refreshAppDevice(current);
      });
      persistDeviceInfo();
    }
  }

  private void stopPolling() {
    if (pollingTimer != null && !pollingTimer.isDisposed()) {
      pollingTimer.dispose();
    }
    pollingTimer = null;
  }

  private ConnectionManager() {
    // Registered once with DeviceManager for the life of the singleton; every connection callback
    // reaches the manager through it.
    StabilizerListener mLCardCallback = new StabilizerListener() {
      @Override
      public void onStabilizerError(Throwable throwable, Stabilizer stabilizer) {
        connecting = false;
        notifyError(throwable, stabilizer);
      }

      @Override
      public void onConnected(Stabilizer stabilizer) {
        // The MAC is remembered and listeners told before checkState starts the checks.
        rememberDevice(stabilizer);
        connecting = false;
        initiativeConnect = true;
        reconnecting = false;
        ConnectionManager.this.notifyConnected(stabilizer);
        ConnectionManager.this.checkState();
      }

      @Override
      public void onDisconnected(Stabilizer stabilizer) {
        // Only the first disconnection after a connect clears state; repeats are dropped until
        // onConnected or connectWithCheck resets reconnecting.
        if (!reconnecting) {
          connecting = false;
          reconnecting = true;
          stopPolling();
          clearDeviceInfo();
          stateChecker.resetState();
          notifyReconnected(stabilizer);
        }
      }

      @Override
      public void onStateChanged(Stabilizer stabilizer) {
        notifyStabilizerChanged(stabilizer);
      }
    };
    DeviceManager.DeviceHolder.getInstance().addStabilizerListener(mLCardCallback);
  }
}
