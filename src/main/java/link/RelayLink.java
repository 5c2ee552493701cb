/*
 * A singleton DeviceLink that forwards to whichever link setTarget last stored. connect and
 * disconnect only flip a flag. The request, send and stream methods are deferred, so the target
 * and the flag are checked when something subscribes, and they fail with IllegalStateException if
 * there is no target or the flag is off. setNotificationsEnabled reaches any stored target
 * whatever the flag. The listeners and keepAlive are only stored.
 */
package link;

import ble.device.DeviceLink;

import com.dorratec.device.internal.RetryPolicy;
import com.dorratec.device.internal.TimeoutPolicy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import messages.Transaction;

import protocol.Operation;
import protocol.OperationOptions;
import protocol.OperationState;

/**
 * The relay transport: wrapped frames go through the link that is connected to the gimbal at the
 * time (the BLE session registers itself with {@link #setTarget}), so the device can be reached
 * while no screen holds a connection (keep-alive). Without a target every request fails.
 */
public final class RelayLink implements DeviceLink {
    private static final RelayLink INSTANCE = new RelayLink();

    /**
     * volatile, so a target set on one thread is seen by subscriptions made on others.
     */
    public volatile DeviceLink target;
    public Listener listener;
    public DeviceLinkListener linkListener;
    public boolean keepAlive;
    public boolean connected;

    private RelayLink() {
    }

    public static RelayLink getInstance() {
        return INSTANCE;
    }

    public void setTarget(DeviceLink target) {
        this.target = target;
    }

    public DeviceLink getTarget() {
        return target;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    private DeviceLink requireTarget() {
        // Read once into a local, so a concurrent setTarget(null) cannot change it between the
        // check and the call.
        DeviceLink current = target;
        if (current == null || !connected) {
            throw new IllegalStateException("relay link not connected");
        }
        return current;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void connect() {
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    @Override
    public <T extends Transaction<?, ?>> Single<T> request(T message, TimeoutPolicy policy) {
        // defer builds the inner Single only on subscription. A Single created while disconnected
        // therefore works if it is subscribed after connect, and each subscription uses the target
        // current at that moment.
        return Single.defer(() -> requireTarget().request(message, policy));
    }

    @Override
    public <T extends Transaction<?, ?>> Completable send(T message, TimeoutPolicy policy) {
        return Completable.defer(() -> requireTarget().send(message, policy));
    }

    @Override
    public Observable<byte[]> observeData() {
        return Observable.defer(() -> requireTarget().observeData());
    }

    @Override
    public void setNotificationsEnabled(boolean enable) {
        // With no target the call is simply dropped, with no error.
        DeviceLink current = target;
        if (current != null) {
            current.setNotificationsEnabled(enable);
        }
    }

    @Override
    public <T extends Operation<? extends OperationState, ? extends OperationOptions>> Single<T> sendCommand(T command, RetryPolicy p) {
        return Single.defer(() -> requireTarget().sendCommand(command, p));
    }

    @Override
    public <T extends Operation<? extends OperationState, ? extends OperationOptions>> Completable sendRequest(T command, RetryPolicy p) {
        return Completable.defer(() -> requireTarget().sendRequest(command, p));
    }

    @Override
    public Observable<byte[]> notificationStream() {
        return Observable.defer(() -> requireTarget().notificationStream());
    }

    @Override
    public void setListener(DeviceLinkListener listener) {
        this.linkListener = listener;
    }
}
