/*
 * Keeps a stabilizer's BLE session wired up through RxJava subscriptions, all held in one
 * CompositeDisposable so they can be dropped together. States from bleDevice.f() reach
 * dispatchState on the main thread: DISCONNECTED clears every subscription, and any other state
 * goes through stateSubject, then a non-CONNECTED filter, then onConnectionState.
 * subscribeConnection turns the connected flag into a Model and queries device info for it.
 * Subclasses supply onConnected, onDisconnected and onError, and restart rebuilds the state
 * subscriptions after a clear.
 */
package app.device.rx;

import com.polidea.rxandroidble2.RxBleConnection;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.internal.DeviceLogger;
import com.dorratec.protocol.constants.Model;

import feedback2.ErrorSwallowingConsumer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import app.common.Logger;

/**
 * Coordinates reactive subscriptions required to keep the stabilizer connected.
 */
public abstract class StabilizerConnectionController {

    public final Stabilizer stabilizer;
    /**
     * Every subscription made here goes into this one container; clear, unlike dispose, leaves it
     * usable for later adds after a restart.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * As a PublishSubject it delivers only to current subscribers, so states pushed before
     * subscribeStates runs are lost.
     */
    public PublishSubject<RxBleConnection.RxBleConnectionState> stateSubject =
            PublishSubject.create();

    public StabilizerConnectionController(Stabilizer stabilizer) {
        this.stabilizer = Objects.requireNonNull(stabilizer);
    }

    /**
     * Static forwarders below take the controller explicitly; loadModel ignores its flag,
     * onConnectionEvent its event, notifyConnected its model.
     */
    public static void handleState(StabilizerConnectionController controller,
            RxBleConnection.RxBleConnectionState state) {
        controller.dispatchState(state);
    }

    /**
     * True for every state except CONNECTED, including CONNECTING and DISCONNECTING.
     */
    public static boolean isNotConnected(RxBleConnection.RxBleConnectionState state) {
        return state != RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    public static Observable<Model> loadModel(StabilizerConnectionController controller, boolean connected) {
        return controller.stabilizer.observeModel();
    }

    public static ObservableSource<?> onConnectionEvent(StabilizerConnectionController controller,
            ConnectionEvent event) {
        return controller.stabilizer.startSession();
    }

    public static void notifyConnected(StabilizerConnectionController controller, Model model) {
        controller.onConnected();
    }

    // Both branches emit true.
    public static ObservableSource<Boolean> toTrue(Boolean connected) {
        if (connected) {
            return Observable.just(Boolean.TRUE);
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * No-op sinks: the text or error is dropped, and the throws clauses never fire.
     */
    public static void ignoreText(String text) {}

    public static void logConnectedInfo(StabilizerConnectionController controller, String text) {
        controller.logConnected(text);
    }

    public static void subscribeModelInfo(StabilizerConnectionController controller, Model model) {
        controller.subscribeModel(model);
    }

    public static void ignoreError(Throwable throwable) {}

    public static void discardText(String text) throws Exception {}

    public static void discardError(Throwable throwable) throws Exception {}

    /**
     * Subclass hooks; onDisconnected also runs when the disconnect subscription is disposed, on
     * whichever thread calls clearSubscriptions.
     */
    public abstract void onConnected();

    public abstract void onDisconnected();

    public abstract void onError(Throwable throwable);

    public final void subscribeConnection() {
        // subscribeModel runs in doOnNext before observeOn, so the device info query starts on the
        // upstream thread; only the final consumer runs on the main thread.
        Disposable subscription = observeConnectedFlag()
                .flatMap(new BooleanStatusMapper(this))
                .doOnNext(this::subscribeModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelConsumer2(this), this::onConnectionFailed);
        subscriptions.add(subscription);
    }

    /**
     * Only CONNECTED and DISCONNECTED reach a hook; every other state is ignored.
     */
    public void onConnectionState(RxBleConnection.RxBleConnectionState state) {
        switch (state) {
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

    public void onConnectionFailed(Throwable throwable) {
        // Only logs, with bleDevice.e() as context; no subscription is cleared.
        Logger.error(throwable, "onConnectionFailed1: %s", stabilizer.bleDevice.e());
    }

    /**
     * The connection stream passes through two flatMaps, whose result is the Boolean flag
     * subscribeConnection consumes.
     */
    public final Observable<Boolean> observeConnectedFlag() {
        return stabilizer
                .observeConnection()
                .flatMap(new ConnectedFlagMapper(this))
                .flatMap(new BooleanMapper(0));
    }

    public final Observable<Model> modelStream(boolean connected) {
        return stabilizer.observeModel();
    }

    public final void logConnected(String firmwareVersion) {
        // The firmware version prints with two decimals through its toString; getModel() must not
        // be null.
        DeviceLogger.info("已连接到 %s, MAC=%s, 固件版本=%s, 型号=%s, 生产序列号=%s",
                stabilizer.getDeviceName(),
                stabilizer.getMacAddress(),
                stabilizer.getFirmwareVersion(),
                stabilizer.getModel().name(),
                stabilizer.getSerialNumber());
    }

    /**
     * Disposing this subscription, as clearSubscriptions does, calls onDisconnected through
     * doOnDispose.
     */
    public final void subscribeDisconnects() {
        Disposable disconnectSubscription = stabilizer
                .bleDevice
                .f()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(this::onDisconnected)
                .subscribe(this::dispatchState, this::onError);
        subscriptions.add(disconnectSubscription);
    }

    public final void subscribeStates() {
        Disposable stateSubscription = stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ConnectedStatePredicate(0))
                .subscribe(this::onConnectionState, this::onError);
        subscriptions.add(stateSubscription);
    }

    /**
     * DISCONNECTED never reaches stateSubject; clearing disposes the disconnect subscription,
     * which fires onDisconnected, and no further state flows until restart.
     */
    public final void dispatchState(RxBleConnection.RxBleConnectionState state) {
        if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            clearSubscriptions();
        } else {
            stateSubject.onNext(state);
        }
    }

    /**
     * Clearing first also fires onDisconnected for any previous disconnect subscription before
     * both subscriptions are added again.
     */
    public void restart() {
        clearSubscriptions();
        subscribeDisconnects();
        subscribeStates();
    }

    /**
     * Each call subscribes a fresh device info query and adds another disposable; the model
     * argument is not used.
     */
    public final void subscribeModel(Model model) {
        Disposable modelSubscription = stabilizer
                .queryDeviceInfo()
                .doOnNext(this::logConnected)
                .subscribe(new StringLogConsumer(0), new ErrorSwallowingConsumer(0));
        subscriptions.add(modelSubscription);
    }

    public void clearSubscriptions() {
        // Any exception from clear is printed and not propagated, so dispatchState and restart
        // continue.
        try {
            subscriptions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
