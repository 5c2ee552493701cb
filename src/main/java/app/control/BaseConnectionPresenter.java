/*
 * Follows a stabilizer's BLE connection and turns it into onConnected, onDisconnected and
 * onConnectionError calls. startMonitoring subscribes to the device's state stream, which passes
 * states other than DISCONNECTED into the connectionStates subject, and a second subscription
 * forwards the non-CONNECTED ones to onConnectionStateChanged. DISCONNECTED instead clears every
 * subscription, and disposing the device subscription calls onDisconnected. onConnected comes only
 * from watchModel, started by onStateChanged(CONNECTED), once the version, readiness and model
 * fetches have emitted. All subscriptions share one CompositeDisposable, so clearing it ends every
 * watch at once.
 */
package app.control;

import com.polidea.rxandroidble2.RxBleConnection;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.internal.DeviceLog;
import com.dorratec.protocol.constants.Model;

import debug.DebugLogger;

import gimbal.Version;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

public abstract class BaseConnectionPresenter {
    /**
     * clear disposes every subscription but leaves the container usable, so startMonitoring can
     * add new ones after a clear.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Stabilizer stabilizer;
    /**
     * Internal relay between the device stream and the filtered subscription in
     * watchConnectionState.
     */
    public PublishSubject<RxBleConnection.RxBleConnectionState> connectionStates = PublishSubject.create();

    public abstract void onConnected();

    public abstract void onConnectionError(Throwable throwable);

    public abstract void onDisconnected();

    public BaseConnectionPresenter(Stabilizer stabilizer) {
        this.stabilizer = Objects.requireNonNull(stabilizer);
    }

    public void startMonitoring() {
        // Clearing first keeps repeated calls from stacking duplicate subscriptions; it also
        // disposes any running device subscription, which calls onDisconnected.
        clearSubscriptions();
        watchConnection();
        watchConnectionState();
    }

    /** A connection attempt starts: the connection is watched from now on. */
    public void onConnectStart() {
        startMonitoring();
    }

    /**
     * The link reports a state of its own (CONNECTED once it can be used). CONNECTED first reads
     * the gimbal's version, model and serial (watchModel), which then reports the connection.
     */
    public void onStateChanged(RxBleConnection.RxBleConnectionState connectionState) {
        if (connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            watchModel();
        } else {
            onConnectionStateChanged(connectionState);
        }
    }

    /** A disconnect starts: the watching ends, which reports the disconnect. */
    public void onDisconnectStart() {
        clearSubscriptions();
    }

    public void clearSubscriptions() {
        try {
            // Exceptions thrown while disposing, including those from the onDisconnected hook, are
            // printed instead of thrown to the caller.
            this.disposables.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void watchConnection() {
        // onDisconnected is tied to disposal of this subscription, not to any state value it
        // receives.
        Disposable disposable = this.stabilizer.bleDevice.observeConnectionStateChanges().observeOn(AndroidSchedulers.mainThread()).doOnDispose(this::onDisconnected).subscribe(this::onConnectionState, this::onConnectionError);
        this.disposables.add(disposable);
    }

    public final void watchConnectionState() {
        // CONNECTED is dropped here, so the device stream alone never triggers onConnected.
        Disposable disposable = this.connectionStates.observeOn(AndroidSchedulers.mainThread()).filter(state -> state != RxBleConnection.RxBleConnectionState.CONNECTED).subscribe(this::onConnectionStateChanged, this::onConnectionError);
        this.disposables.add(disposable);
    }

    public void onConnectionFailed(Throwable t) {
        DebugLogger.warn(t, "onConnectionFailed1: %s", this.stabilizer.bleDevice.getMacAddress());
    }

    public final void onConnectionState(RxBleConnection.RxBleConnectionState connectionState) {
        // DISCONNECTED is not relayed; clearing disposes the device subscription itself, and its
        // doOnDispose hook reports the disconnect.
        if (connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            clearSubscriptions();
        } else {
            this.connectionStates.onNext(connectionState);
        }
    }

    public final void subscribeModel(Model model) {
        // the device info is only logged, results and errors are ignored
        Disposable disposable = this.stabilizer.fetchDeviceInfo().doOnNext(this::logDeviceInfo).subscribe(info -> {
        }, throwable -> {
        });
        this.disposables.add(disposable);
    }

    public final Observable<Model> modelsOf(boolean flag) {
        return this.stabilizer.fetchModel();
    }

    public final void watchModel() {
        // For each version, connectionRequests emits TRUE, which is flatMapped into fetchModel.
        // Each model starts a device-info fetch, then ModelConsumer calls onConnected on the main
        // thread, and errors only reach the logging in onConnectionFailed.
        Disposable disposable = connectionRequests().flatMap(this::modelsOf).doOnNext(this::subscribeModel).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelConsumer(this), this::onConnectionFailed);
        this.disposables.add(disposable);
    }

    /**
     * Only CONNECTED and DISCONNECTED lead to callbacks; any other state is ignored.
     */
    public void onConnectionStateChanged(RxBleConnection.RxBleConnectionState connectionState) {
        switch (connectionState) {
            case CONNECTED:
                onConnected();
                break;
            case DISCONNECTED:
                onDisconnected();
                break;
            default:
                break;
        }
    }

    public final Observable<Boolean> connectionRequests() {
        // Emits TRUE once for each version the stabilizer emits, whatever isDeviceReady returns.
        return this.stabilizer.getVersion().flatMap(this::stabilizerReady).flatMap(ready -> {
            if (ready) {
                return Observable.just(Boolean.TRUE);
            }
            return Observable.just(Boolean.TRUE);
        });
    }

    public final void logDeviceInfo(String info) {
        // By argument position, the firmware version's value fills the %.02f slot, so 1.5 logs as
        // 1.50.
        DeviceLog.info("\u5df2\u8fde\u63a5\u5230 %s, MAC=%s, \u56fa\u4ef6\u7248\u672c=%.02f, \u578b\u53f7=%s, \u751f\u4ea7\u5e8f\u5217\u53f7=%s",
                this.stabilizer.getName(), this.stabilizer.getMacAddress(), this.stabilizer.getFirmwareVersion().getValue(),
                this.stabilizer.getModel().name(), this.stabilizer.getSerialNumber());
    }

    private ObservableSource<Boolean> stabilizerReady(Version value) {
        // Readiness is read once, at the moment each version arrives.
        return Observable.just(this.stabilizer.isDeviceReady());
    }
}
