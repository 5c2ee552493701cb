/*
 * Runs the connection lifecycle of one Stabilizer with RxJava subscriptions held in one
 * CompositeDisposable. observeConnectionState forwards each BLE connection state except
 * DISCONNECTED into connectionStateSubject, and observeStateChanges hands those states to
 * handleState. On CONNECTED, scheduleConnectionCheck waits two seconds, requests version, status
 * and model in turn, then calls onDeviceReady. DISCONNECTED clears every subscription. The
 * constructor subscribes nothing, so both observe methods must run (dispose calls them) before any
 * state is handled.
 */
package device.connection;

import com.polidea.rxandroidble2.RxBleConnection;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import gimbal.util.ZyLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * StabilizerConnectionHandler类负责处理与稳定器的连接过程
 * 它管理连接状态、连接后的状态与型号查询等操作
 */
public abstract class StabilizerConnectionHandler {
    /**
     * 连接状态事件主题，转发除断开以外的连接状态
     */
    public PublishSubject<RxBleConnection.RxBleConnectionState> connectionStateSubject;
    /**
     * 稳定器实例，用于与硬件设备的通信和管理
     */
    public final Stabilizer stabilizer;
    /**
     * 复合disposable，用于管理订阅和清理资源
     */
    public final CompositeDisposable compositeDisposable;

    /**
     * 构造函数，初始化连接处理器
     *
     * @param stabilizer 稳定器实例
     */
    public StabilizerConnectionHandler(Stabilizer stabilizer) {
        // Rejects a null stabilizer at construction rather than on first use.
        Objects.requireNonNull(stabilizer);
        this.stabilizer = stabilizer;
        this.compositeDisposable = new CompositeDisposable();
        this.connectionStateSubject = PublishSubject.create();
    }

    /**
     * 处理连接状态变化
     *
     * @param state 新的连接状态
     * @throws Exception 处理状态时可能抛出的异常
     */
    private void handleState(RxBleConnection.RxBleConnectionState state) throws Exception {
        switch (state) {
            case CONNECTED:
                // States other than CONNECTED and DISCONNECTED are ignored.
                this.scheduleConnectionCheck();
                break;
            case DISCONNECTED:
                this.onDisconnected();
            default:
        }
    }

    /**
     * 连接状态变化回调
     * 断开时清理订阅，其他状态转发给状态主题
     *
     * @param state 新的连接状态
     */
    public final void onConnectionStateChanged(RxBleConnection.RxBleConnectionState state) {
        switch (state) {
            case DISCONNECTED:
                // Clearing also disposes this very subscription, which runs its doOnDispose and so
                // onDisconnected, and cancels any pending readiness check; nothing listens again
                // until dispose or the observe methods run.
                clearSubscriptions();
                break;
            default:
                StabilizerConnectionHandler.this.connectionStateSubject.onNext(state);
                break;
        }
    }

    /**
     * 连接成功后的回调方法，由子类实现
     */
    public abstract void onDeviceReady();

    /**
     * 连接断开后的回调方法，由子类实现
     */
    public abstract void onDisconnected();

    /**
     * 错误处理回调方法，由子类实现
     *
     * @param e 发生的错误
     */
    public abstract void onError(Throwable e);

    /**
     * 释放资源
     * 清理所有订阅并重新初始化状态订阅
     */
    public void dispose() {
        // Clearing first triggers onDisconnected if the state subscription was active. The subject
        // is a PublishSubject and does not replay, so a state forwarded before observeStateChanges
        // subscribes never reaches handleState.
        this.clearSubscriptions();

        // 状态订阅也被清理了，重新订阅
        observeConnectionState();
        observeStateChanges();
    }

    /**
     * 仅清理订阅，不重新订阅状态
     */
    public void clearSubscriptions() {
        try {
            // Unlike dispose, clear leaves the composite usable for later add calls; an exception
            // thrown while disposing, such as one from onDisconnected, is printed and swallowed.
            this.compositeDisposable.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 订阅设备数据更新
     *
     * @param model 设备型号
     */
    public final void subscribeDeviceData(Model model) {
        // The model argument is unused. Device info is requested only to be logged, and the empty
        // callbacks drop its values and errors, so a failure here never reaches onError.
        Disposable disposable = stabilizer.requestDeviceInfo()
                .doOnNext(this::logConnected)
                .subscribe(s -> { }, e -> { });
        compositeDisposable.add(disposable);
    }

    /**
     * 安排连接检查
     * 连接建立后延迟 2 秒查询设备状态和型号
     */
    public final void scheduleConnectionCheck() {
        // Each flatMap waits for the previous reply, so the requests go version, status, model.
        // subscribeDeviceData runs before observeOn, on the thread the model arrives on.
        // onDeviceReady, and onError for a failure anywhere in the chain, run on the main thread.
        Disposable disposable = Observable.timer(2000, TimeUnit.MILLISECONDS, Schedulers.single())
                .flatMap(aLong -> observeReadyState())
                .flatMap(this::getModelStream)
                .doOnNext(this::subscribeDeviceData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelReadyConsumer(this), this::onError);
        compositeDisposable.add(disposable);
    }

    /**
     * 观察设备就绪状态
     * 先请求固件版本，再请求设备状态
     *
     * @return 表示就绪状态的Observable
     */
    public final Observable<Boolean> observeReadyState() {
        // The status reply is not inspected: toModelSource turns every status emission into true.
        Observable<Boolean> observable = this.stabilizer.requestVersion()
                .flatMap(this::queryState)
                .flatMap(StabilizerConnectionHandler::toModelSource);
        return observable;
    }

    /**
     * 观察连接状态
     * 监听并处理设备连接状态的变化
     */
    public final void observeConnectionState() {
        // States are delivered on the main thread, and disposing this subscription calls
        // onDisconnected.
        Observable<RxBleConnection.RxBleConnectionState> observable = stabilizer.bleDevice.observeConnectionStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(this::onDisconnected);

        Disposable disposable = observable.subscribe(this::onConnectionStateChanged, this::onError);
        compositeDisposable.add(disposable);
    }

    /**
     * 观察状态变化
     * 监听并处理连接状态的变化，执行相应的操作
     */
    public final void observeStateChanges() {
        Observable<RxBleConnection.RxBleConnectionState> observable = this.connectionStateSubject
                .observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = observable.subscribe(this::handleState, this::onError);
        compositeDisposable.add(disposable);
    }

    /**
     * 无论输入为何，都返回发出 true 的Observable
     *
     * @param value 输入的布尔值
     * @return 发出 true 的Observable
     */
    private static Observable toModelSource(Boolean value) {
        return value ? Observable.just(true) : Observable.just(true);
    }

    /**
     * 获取设备型号数据流
     *
     * @param ignore 忽略的参数
     * @return 包含模型信息的Observable
     */
    public final Observable<Model> getModelStream(boolean ignore) {
        return this.stabilizer.requestModel();
    }

    /**
     * 记录连接到设备的信息
     *
     * @param packet 连接数据包
     */
    public final void logConnected(String packet) {
        // The packet is unused; every field is read from the stabilizer when the line is built.
        String deviceName = stabilizer.getDeviceName();
        String mac = stabilizer.getMacAddress();
        FirmwareVersion version = stabilizer.getFirmwareVersion();
        String modelName = stabilizer.getModel().name();
        String serial = stabilizer.getSerialNumber();

        String info = String.format(Locale.getDefault(), "已连接到 %s, MAC=%s, 固件版本=%s, 型号=%s, 生产序列号=%s",
                deviceName, mac, version, modelName, serial);
        ZyLogger.info(info);
    }

    /**
     * 查询设备状态
     * 向设备请求当前状态信息
     *
     * @param version 固件版本
     * @return 包含设备状态的Observable
     * @throws Exception 查询状态时可能抛出的异常
     */
    private ObservableSource queryState(FirmwareVersion version) throws Exception {
        // The version argument is unused; the status is requested regardless.
        return this.stabilizer.requestStatus();
    }
}
