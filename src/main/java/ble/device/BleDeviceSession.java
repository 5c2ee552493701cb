/*
 * Keeps one BLE connection to a device and carries bytes both ways. Outgoing operations become
 * write or send operations that sit on two serial writers sharing one worker thread, and each runs
 * on the first connection that the shared connection observable emits; operations that expect a
 * reply wait in pendingResponses until a matching notification arrives. Data-characteristic
 * notifications go to the router, whose listener is this session, and command-characteristic
 * notifications go to responseHub, which feeds the notification stream. Incoming frames go first
 * to a waiting response, else to the notification stream, and then through a fixed chain of packet
 * parsers that report to the listeners. connect must run before commands can succeed, and
 * disconnect completes connectionSignal, so the connection observable cannot be used again.
 */
package ble.device;

import android.bluetooth.BluetoothGattCharacteristic;

import activation.Codec;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleException;
import com.dorratec.device.internal.DeviceLogger;
import com.dorratec.device.internal.Priority;
import com.dorratec.device.internal.RetryPolicy;
import com.dorratec.device.internal.SendOperation;
import com.dorratec.device.internal.TimeoutPolicy;
import com.dorratec.device.internal.WriteOperation;
import com.dorratec.hw.HWAes;

import debug.DebugLogger;

import event.ModuleEvent;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import link.RelayLink;

import logging.RxLogger;

import messages.BlRegisterMessage;
import messages.CcsQueryMessage;
import messages.DeviceInfoMessage;
import messages.EventMessage;
import messages.PairMessage;
import messages.RegisterMessage;
import messages.Transaction;

import protocol.AckProtocol;
import protocol.BatteryPacket;
import protocol.ModePacket;
import protocol.MotionPacket;
import protocol.NotifyFirmwareProtoPacket;
import protocol.Operation;
import protocol.OperationOptions;
import protocol.OperationState;
import protocol.RawPacket;
import protocol.SensorPacket;
import protocol.SettingsPacket;
import protocol.StatusPacket;
import protocol.TimePacket;

import routing.CommandRouter;
import routing.ResponseHub;

import rxutil.Transformers;

import util.SequenceGenerator;

import writer.ResponseAwaiter;
import writer.SerialWriter;
import writer.Writer;

/**
 * Owns one BLE connection: writes operations through serial queues and hands
 * incoming notifications to pending responses, the notification stream and the
 * {@link DeviceLink.DeviceLinkListener}.
 */
public class BleDeviceSession implements DeviceLink, CommandRouter.CommandRouterListener {

	public final com.polidea.rxandroidble2.RxBleDevice bleClient;

	/// Emitting here ends the connection observable
	public final PublishSubject<Boolean> connectionSignal = PublishSubject.create();
	/**
	 * Built once in the constructor; connect subscribes to it, and each command takes its first
	 * emitted connection as the one to write on.
	 */
	public final Observable<RxBleConnection> connectionObservable;

	public DeviceLinkListener listener;
	public final CompositeDisposable disposables = new CompositeDisposable();

	public final PublishSubject<byte[]> notifications = PublishSubject.create();

	/**
	 * Operations waiting for a reply, oldest first; a frame goes to the first one whose matches
	 * accepts it, which is then removed.
	 */
	public final LinkedBlockingDeque<ResponseAwaiter<byte[]>> pendingResponses = new LinkedBlockingDeque<>();

	/**
	 * When false, frames no awaiter takes are kept off the notification stream, but the packet
	 * parsers in onDataReceived still see them.
	 */
	public boolean notificationsEnabled = true;

	public final Writer commandQueue;
	public final ResponseHub responseHub = new ResponseHub();
	public final Writer notificationQueue;
	/**
	 * Used by decrypt when a RawPacket is parsed; it stays null until setAesKey or setKey is
	 * called.
	 */
	public byte[] aesKey;

	public CommandRouter router;
	public Action onSubscribed;

	/**
	 * Time in milliseconds of the last accepted RawPacket; volatile so a write on one thread is
	 * seen by readers on other threads.
	 */
	public volatile long lastReceivedAt = 0;

	public BleDeviceSession(com.polidea.rxandroidble2.RxBleDevice client, boolean autoConnect) {
		bleClient = Objects.requireNonNull(client);

		// initialize scheduler & write queues. The one thread ends after a minute idle, so a
		// disconnected session leaves none behind.
		final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
		executor.allowCoreThreadTimeOut(true);
		// Both writers share this single-thread scheduler, so work from the command queue and the
		// notification queue never runs in parallel.
		final Scheduler scheduler = Schedulers.from(executor);
		commandQueue = new SerialWriter(scheduler);
		notificationQueue = new SerialWriter(scheduler);

		connectionObservable = createConnectionObservable(autoConnect);
		// Command-channel responses reach the notification stream even when notificationsEnabled
		// is false.
		responseHub.setOutput(data -> notifications.onNext(data));
	}

	@Override
	public void setNotificationsEnabled(boolean enable) { this.notificationsEnabled = enable; }

	@Override
	public <T extends Operation<? extends OperationState, ? extends OperationOptions>> Single<T> sendCommand(T command, RetryPolicy p) {
		// The connection check runs at subscription, so a disconnected session fails with
		// BleDisconnectedException before the command is built or queued.
		return ensureConnected().andThen(deferCommand(command, p));
	}

	@Override
	public Observable<byte[]> notificationStream() {
		return notifications;
	}

	@Override
	public void connect() {
		// Creates a router on first use so that router::receive in onConnected has a target.
		if (router == null) {
			setRouter(new CommandRouter());
		}
		RelayLink.getInstance().setTarget(this);
		// For each connection: discover services, resolve the write characteristic and set its
		// write type, then request the MTU and switch to the shared connection observable, whose
		// connection reaches onConnected on the main thread; one error resumes on that observable
		// again.
		Disposable d = connectionObservable
				.concatMapSingle(this::negotiateConnection)
				.concatMap(this::requestMtu)
                .onErrorResumeNext(connectionObservable)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onConnected, this::onError, this::onDisconnected);
		disposables.add(d);
	}

	@Override
	public void setListener(DeviceLinkListener l) {
		this.listener = l;
	}

	@Override
	public void disconnect() {
		// Queued commands are dropped before the connection ends.
		commandQueue.clear();
		// the connection observable ends, now and for a command that retries later
		connectionSignal.onNext(true);
		connectionSignal.onComplete();
		// Disposes the connect chain and both notification subscriptions; clear leaves the
		// composite usable for a later add.
		disposables.clear();
		// Complete the notification stream only if someone is observing it
		if (notifications.hasObservers()) {
			notifications.onComplete();
		}
	}

	// region: decoder callbacks

	@Override
	public void onDataReceived(byte[] data) {

		{
			// A frame taken by a waiting response is consumed here and no parser sees it.
			if (dispatchToPending(data)) return;
		}

		if (!dispatchToPending(data)) {
			DeviceLogger.debug("收到通知数据 %s", RxLogger.format(data));
			// Frames no awaiter took are logged and published only while notifications are
			// enabled.
			if (notificationsEnabled) {
				notifications.onNext(data);
			}
		}

		// Parsers are tried in a fixed order and the first one that parses the frame consumes it,
		// so a frame that several packet types accept goes to the earliest, starting with the
		// message protocol.
		if (handleMessagePush(data)) return;

		if (handleSensorReport(data)) return;

		if (handleBatteryReport(data)) return;

		if (handleAckReport(data)) return;

		if (handleMotionReport(data)) return;

		if (handleModeReport(data)) return;

		if (handleFirmwareReport(data)) return;

		if (handleSettingsReport(data)) return;

		if (handleStatusReport(data)) return;

		if (handleTimeReport(data)) return;

		if (handleRawPacket(data)) return;
		
	}

	@Override
	public <T extends Operation<? extends OperationState, ? extends OperationOptions>> Completable sendRequest(T command, RetryPolicy p) {
		// Like sendCommand, but it goes through notificationQueue and completes without a result.
		return ensureConnected().andThen(deferCompletable(command, p));
	}

	/// @return true if a pending response accepted the data
	public final boolean dispatchToPending(byte[] data) {
        ResponseAwaiter<byte[]> t = null;

		// Walks in insertion order and stops at the first match, so each frame reaches at most one
		// awaiter, and it is the oldest one that matches.
		Iterator<ResponseAwaiter<byte[]>> iterator = pendingResponses.iterator();
		boolean found = false;
		while (iterator.hasNext()) {
			ResponseAwaiter<byte[]> waiting = iterator.next();
			if (waiting.matches(data)) {
				found = true;
				t = waiting;

				t.accept(data);
				break;
			}
		}

		if (found) {
            pendingResponses.remove(t);
		}
		return found;
	}

	public final boolean handleStatusReport(byte[] data) {
		StatusPacket p = new StatusPacket();
		boolean ok = p.parseFrom(data);
		if (ok) {
			// The listener is called without a null check, so setListener must be called before
			// data arrives.
			listener.onStatusReport(p.getStatus());
		}
		return ok;
	}

	public final boolean handleModeReport(byte[] data) {
		ModePacket p = new ModePacket();
		boolean ok = p.parseFrom(data);
		if (ok) {
			listener.onModeReport(p.getMode());
		}
		return ok;
	}

	public final boolean handleFirmwareReport(byte[] data) {
		NotifyFirmwareProtoPacket p = new NotifyFirmwareProtoPacket();
		boolean ok = p.parseFrom(data);
		if (ok) {
			listener.onFirmwareReport(p.getFirmware());
		}
		return ok;
	}

	public final boolean handleSettingsReport(byte[] data) {
		SettingsPacket p = new SettingsPacket();
		boolean parsed = p.parseFrom(data);
		if (parsed) {
			listener.onSettingsReport(p.getSettings());
		}
		return parsed;
	}

	public final boolean handleMotionReport(byte[] data) {
		MotionPacket p = new MotionPacket();
		boolean ok = p.parseFrom(data);
		if (ok) {
			// A type-1 report is answered with a copy carrying a new sequence,
			// value 0 and message id 32.
			if (p.getType() == 1) {
				MotionPacket wake = new MotionPacket(p);
				wake.setSequence(SequenceGenerator.next());
				wake.setValue(0);
				wake.setMessageId(32);
				// A 50 ms timeout with two retries; the reply is not awaited, and the listener is
				// told about the report at once.
				sendCommand(wake, new RetryPolicy(50, TimeUnit.MILLISECONDS, 2))
						.onErrorReturnItem(wake)  // fire-and-forget must not propagate failures
						.subscribe();
			}
			listener.onMotionReport(p);
		}
		return ok;
	}

	public final boolean handleRawPacket(byte[] data) {
		RawPacket p = new RawPacket();
		// Decryption uses the current aesKey.
		p.setDecryptor(this::decrypt);
		boolean ok = p.parseFrom(data);
		if (ok) {
			long now = System.currentTimeMillis();
			long interval = now - lastReceivedAt;
			// Example: with the last frame accepted at 1000 ms, a frame at 1050 ms gives 50,
			// returns false and leaves the timestamp at 1000; a frame at 1120 ms is accepted and
			// stores 1120. Since the start value is 0, the first frame always passes.
			if (interval < 100) return false;

			lastReceivedAt = now;
		}
		return ok;
	}

	public final boolean handleSensorReport(byte[] data) {
		SensorPacket p = new SensorPacket();
		boolean ok = p.parseFrom(data);
		if (ok) {
			listener.onSensorReport(p.getSensorId(), p.getValue(), p.getRange());
		}
		return ok;
	}

	public final boolean handleBatteryReport(byte[] data) {
		BatteryPacket p = new BatteryPacket();
		boolean ok = p.parseFrom(data);
		if (ok) {
			listener.onBatteryReport(p.getLevel());
		}
		return ok;
	}

	public final boolean handleAckReport(byte[] data) {
		AckProtocol p = new AckProtocol();
		boolean ok = p.parseFrom(data);
		// Acks with an error code above zero are consumed but not passed to the listener.
		if (ok && p.getErrorCode() <= 0) {
			ModuleEvent event = p.getEvent();
			listener.onAckReport(event);
		}
		return ok;
	}

	public final boolean handleTimeReport(byte[] data) {
		TimePacket p = new TimePacket();
		boolean ok = p.parseFrom(data);
		if (ok) {
			int year = p.getYear();
			int month = p.getMonth();
			listener.onTimeReport(year, month);
		}
		return ok;
	}

	// endregion

	// region: connection lifecycle

	public final void onConnected(RxBleConnection connection) {
		DeviceLogger.debug("设备已连接, 准备注册通知");
		// The first emission is the inner notification observable, so onNotificationsRegistered
		// runs once per setup and calls onSubscribed, which must already be set; the frames then
		// go to the router.
		Disposable d1 = ensureConnected()
				.andThen(subscribeNotifications(connection, DefaultUuids.DATA_CHARACTERISTIC))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(s -> onNotificationsRegistered(s))
				.observeOn(Schedulers.io())
				.flatMap(it -> it)
				.compose(responseTransformer())
				.doOnNext(router::receive)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bytes -> {}, BleDeviceSession::logDataError);

		// The command channel feeds responseHub; if the device lacks this characteristic, the
		// stream stays open and idle.
		Disposable d2 = ensureConnected()
				.andThen(subscribeNotifications(connection, DefaultUuids.COMMAND_CHARACTERISTIC))
				.flatMap(it -> it)
				.compose(responseTransformer())
				.doOnNext(responseHub::receive)
		        .subscribe(bytes -> {}, BleDeviceSession::logCommandError);
		// Both subscriptions are disposed by disconnect through disposables.clear.
		disposables.add(d1);
		disposables.add(d2);
	}

	private static void logCommandError(Throwable e) throws Exception {
		DeviceLogger.error(e, "命令接收通道注册失败");
	}

	private static void logDataError(Throwable e) throws Exception {
		DeviceLogger.error(e, "数据接收通道注册失败");
	}

	private void onNotificationsRegistered(Observable<byte[]> observable) throws Exception {
		DeviceLogger.debug("数据接受通道注册完成");
		onSubscribed.run();
	}

	public final void onDisconnected() {
		DebugLogger.info("连接正常断开");
	}

	public final void onError(Throwable throwable) {
		if (throwable != null) {
			// The error is only logged; it is not passed on.
			DebugLogger.warn(throwable.getCause(), "连接断开: %s", throwable.getMessage());
		}
	}

	// endregion

	// region: helpers

	public final boolean isConnected() {
		RxBleConnection.RxBleConnectionState state = bleClient.getConnectionState();
		return state == RxBleConnection.RxBleConnectionState.CONNECTED;
	}

	private byte[] decrypt(byte[] data) {
		return HWAes.decrypt(aesKey, data);
	}

	// endregion

	private void assertConnected() throws Exception {
		if (!isConnected()) {
            // Any state other than CONNECTED raises the adapterDisabled variant, whatever the real
            // cause.
            BleDisconnectedException exception = BleDisconnectedException.adapterDisabled(bleClient.getMacAddress());
			throw exception;
		}
	}

	public final Completable ensureConnected() {
		// fromAction runs the check on every subscription, so a reused Completable checks the
		// state again each time.
		return Completable.fromAction(this::assertConnected);
	}

	public final Observable<RxBleConnection> requestMtu(RxBleConnection rxConnection) {
		// Asks for 515 bytes and replaces a failure with 23 so that setup goes on; the value
		// itself is dropped, since connectionOnRetry ignores it.
		return rxConnection.requestMtu(515)
				.onErrorReturnItem(23)
				.flatMapObservable(this::connectionOnRetry);
	}

	public final Single<RxBleConnection> negotiateConnection(RxBleConnection connection) {
		// The Single fails if the discovered services lack WRITE_CHARACTERISTIC.
		return connection.discoverServices()
				.flatMap(BleDeviceSession::resolveCharacteristic)
				.map(this::setWriteTypeIfSupported)
				.map(c -> connection);
	}

	public final Observable<Observable<byte[]>> subscribeNotifications(RxBleConnection connection, UUID uuid) {
		return connection.setupNotification(uuid);
	}

	public final ObservableTransformer<byte[], byte[]> responseTransformer() {
		// Either notification stream ending, normally or through a handled error, calls
		// disconnect, so losing one channel ends the whole session.
		return it -> {
			return it
					.onErrorResumeNext(BleDeviceSession::handleConnectionError)
					.doFinally(this::disconnect);
		};
	}

	private static ObservableSource<byte[]> handleConnectionError(Throwable throwable) throws Exception {
		// A disconnection and any other BleException complete the stream quietly. A missing
		// command characteristic never completes, so that channel stays silent. Anything else,
		// including a missing data characteristic, is reported and re-raised.
		if (throwable instanceof BleDisconnectedException) {
			DeviceLogger.debug("连接断开");
			return Observable.empty();
		} else if (throwable instanceof BleCharacteristicNotFoundException) {
			UUID characteristicUUID = ((BleCharacteristicNotFoundException) throwable).getCharacteristicUUID();
			if (DefaultUuids.COMMAND_CHARACTERISTIC.equals(characteristicUUID)) {
				// 忽略命令通知通道不存在的问题
				DeviceLogger.info("设备不支持命令通知通道 %s", characteristicUUID);
				return Observable.never();
			}
		} else if (throwable instanceof BleException) {
			DeviceLogger.warn(throwable, "开启通知通道出现异常");
			return Observable.empty();
		}
		DeviceLogger.report(throwable, "通知收到异常了");
		return Observable.error(throwable);
	}

	public final BluetoothGattCharacteristic setWriteTypeIfSupported(BluetoothGattCharacteristic it) {
		// Uses write-without-response only when the characteristic offers it.
		if ((it.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
			it.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
		}
		return it;
	}

	private static SingleSource<BluetoothGattCharacteristic> resolveCharacteristic(RxBleDeviceServices s) throws Exception {
		return s.getCharacteristic(DefaultUuids.WRITE_CHARACTERISTIC);
	}

	/// Creates the connection observable, which ends once connectionSignal emits
	public final Observable<RxBleConnection> createConnectionObservable(boolean auto) {
		// Each connection attempt times out after 5 seconds, and the stream ends as soon as
		// connectionSignal emits.
		return bleClient.establishConnection(auto, new Timeout(5, TimeUnit.SECONDS))
				.takeUntil(connectionSignal)
				.compose(Transformers.share());
	}

	private Observable<RxBleConnection> connectionOnRetry(Integer it) throws Exception {
		return connectionObservable;
	}

	public final <T extends Operation<? extends OperationState, ? extends OperationOptions>> Single<T> deferCommand(T command, RetryPolicy p) {
		return Single.defer(() -> createCommandSingle(command, p));
	}

	private SingleSource createCommandSingle(Operation<? extends OperationState, ? extends OperationOptions> command, RetryPolicy p) throws Exception {
		final Priority priority;

        // Commands that await a reply get NORMAL priority, and the others get LOW.
        if (command.expectsResponse()) {
            priority = Priority.NORMAL;
        } else {
            priority = Priority.LOW;
        }

		// The connection is resolved from the shared observable when the write runs.
		final Single<RxBleConnection> conn = connectionObservable.firstOrError();
		final WriteOperation.Builder builder = new WriteOperation.Builder<>(conn, command);
		builder.retryPolicy = p;
		builder.priority = priority;
		final WriteOperation operation = builder.build();

        // Registering before the write means even a fast reply finds the awaiter; on success
        // dispatchToPending removes it, and an error or dispose removes it below.
        if (command.expectsResponse()) {
            // Register the operation so the matching notification reaches it
            pendingResponses.add(operation);
        }

		final Single resp = commandQueue.write(operation).firstOrError()
				.doOnError(e -> pendingResponses.remove(operation))
				.doOnDispose(() -> pendingResponses.remove(operation));

		return resp;
	}

	public final <T extends Operation<? extends OperationState, ? extends OperationOptions>> Completable deferCompletable(T command, RetryPolicy p) {
		return Completable.defer(() -> createCommandCompletable(command, p));
	}

	private CompletableSource createCommandCompletable(Operation<? extends OperationState, ? extends OperationOptions> command, RetryPolicy p) throws Exception {
		// Sends get no priority, are never registered for a reply, and go through
		// notificationQueue.
		final Single<RxBleConnection> conn = connectionObservable.firstOrError();
		final SendOperation.Builder builder = new SendOperation.Builder<>(conn, command);
		builder.retryPolicy = p;
		final SendOperation operation = builder.build();
		return notificationQueue.write(operation).ignoreElements();
	}

	public void setAesKey(byte[] aesKey) {
		this.aesKey = aesKey;
	}

	public void setRouter(CommandRouter router) {
		this.router = router;
		// Router callbacks such as onDataReceived come back to this session.
		router.setListener(this);
	}

	public void setOnSubscribed(Action onSubscribed) {
		this.onSubscribed = onSubscribed;
	}

	// region: the link calls of the message protocol (Stabilizer)

	/** Receives what the gimbal pushes in the message protocol. */
	public Listener messageListener;
	public Codec codec;

	@Override
	public void setListener(Listener listener) {
		this.messageListener = listener;
	}

	/** Runs once the data notifications are registered, the moment the link can be used. */
	public void setOnConnected(Action onConnected) {
		// The same hook as setOnSubscribed; it runs when data notifications are registered.
		setOnSubscribed(onConnected);
	}

	public void setKey(byte[] key) {
		setAesKey(key);
	}

	public void setCodec(Codec codec) {
		this.codec = codec;
	}

	/** The BLE session stays up while connected; keeping the device reachable is the relay's part. */
	@Override
	public void setKeepAlive(boolean keepAlive) {
	}

	@Override
	public <T extends Transaction<?, ?>> Single<T> request(T message, TimeoutPolicy policy) {
		return sendCommand(message, toRetryPolicy(policy));
	}

	@Override
	public <T extends Transaction<?, ?>> Completable send(T message, TimeoutPolicy policy) {
		return sendRequest(message, toRetryPolicy(policy));
	}

	@Override
	public Observable<byte[]> observeData() {
		return notificationStream();
	}

	private static RetryPolicy toRetryPolicy(TimeoutPolicy policy) {
		// A null policy uses TimeoutPolicy.DEFAULT, and its timeout, unit and retry count map
		// directly onto the RetryPolicy.
		TimeoutPolicy p = policy == null ? TimeoutPolicy.DEFAULT : policy;
		return new RetryPolicy(p.timeout, p.timeUnit, p.retryCount);
	}

	/** Frames of the message protocol that the gimbal pushes on its own go to the message listener. */
	public final boolean handleMessagePush(byte[] data) {
		Listener l = messageListener;
		// Without a message listener, no message-protocol parsing happens and frames fall through
		// to the packet parsers.
		if (l == null) {
			return false;
		}
		EventMessage notice = new EventMessage();
		if (notice.parseFrom(data)) {
			l.onNotice(notice);
			return true;
		}
		DeviceInfoMessage info = new DeviceInfoMessage();
		if (info.parseFrom(data)) {
			l.onDeviceInfo(info.getInfo());
			return true;
		}
		CcsQueryMessage ccs = new CcsQueryMessage();
		if (ccs.parseFrom(data)) {
			l.onCcsParams(ccs.getParams());
			return true;
		}
		PairMessage pair = new PairMessage();
		if (pair.parseFrom(data)) {
			l.onPairChanged(pair.getFirst(), pair.getSecond());
			return true;
		}
		// A BlRegisterMessage is turned into a plain RegisterMessage with the same code and value,
		// so the listener sees one type for both framings; it is tried before the plain form.
		BlRegisterMessage sequenced = new BlRegisterMessage();
		if (sequenced.parseFrom(data)) {
			RegisterMessage packet = new RegisterMessage();
			packet.setCode(sequenced.getCode());
			packet.setValue(sequenced.getValue());
			l.onPacket(packet);
			return true;
		}
		RegisterMessage packet = new RegisterMessage();
		if (packet.parseFrom(data)) {
			l.onPacket(packet);
			return true;
		}
		return false;
	}

	// endregion

}
