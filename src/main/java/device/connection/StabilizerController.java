/*
 * Steers a stabilizer toward a point taken from a StabilizerCallback, using a polling pipeline or
 * a streaming pipeline chosen in startTracking from the session's control type. Polling checks the
 * connection every 50 ms and maps each tick through ResultBooleanFunction2 to a point. It clamps
 * and scales the point to 0..1000, sets the callback's angle when it differs from lastAngle, and
 * moves the device, one move at a time. Streaming reads settings, applies the queried working mode
 * and starts control, then flips and scales each point to 0..4096 and sends it as a raw control
 * value. When streaming ends, resetSession sends workingMode and stops control.
 */
package device.connection;

import android.graphics.Point;
import android.graphics.PointF;

import androidx.core.math.MathUtils;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.exception.StabilizerDisconnectionException;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 稳定器控制器
 * 负责管理稳定器的跟踪模式
 * 提供两种跟踪方式：轮询模式和流式模式
 */
public class StabilizerController {

    /**
     * 跟踪回调接口
     * 定义跟踪过程中的各种回调事件
     */
    public interface StabilizerCallback {

        /**
         * 获取初始角度
         *
         * @return 稳定器角度值
         */
        default float getAngle() {
            // The default of 1.0 differs from lastAngle's starting value of 0, so the first
            // polling move sends an angle.
            return 1.0f;
        }

        /**
         * 获取跟踪坐标点
         *
         * @return 当前检测到的坐标点
         */
        PointF getPoint();

        /**
         * 错误回调
         *
         * @param throwable 发生的错误
         */
        default void onError(Throwable throwable) {
            // 默认不处理错误
        }
    }

    /**
     * 工作模式配置
     */
    public WorkingMode workingMode;

    /**
     * 上一次的角度值
     * 用于检测角度是否发生变化
     */
    public float lastAngle;

    /**
     * 一次性订阅管理
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 恢复原工作模式后退出控制
     */
    public final void resetSession() {
        // Restores the saved working mode first, then stops control; stopControl also runs when
        // the mode command fails.
        buildModeCommand()
                .onErrorResumeNext(e -> shutdown().andThen(Completable.error(e)))
                .andThen(shutdown())
                .subscribe(new CompletableObserver() {
                    // All three handlers are empty, so a failure in either step is dropped, and
                    // this subscription is not added to disposables.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * 构建工作模式命令
     * 根据当前模式创建对应的控制命令
     *
     * @return Completable 对象
     */
    public final Completable buildModeCommand() {
        // With no mode recorded, or with mode L, nothing is sent and the command completes at
        // once; applyModeIfSet skips L in the same way.
        if (workingMode == null || workingMode == WorkingMode.L) {
            return Completable.complete();
        }

        return connectedStabilizer()
                .flatMapObservable(new WorkingModeSetFunction(workingMode))
                .ignoreElements();
    }

    /**
     * 应用轴向翻转规则
     * 根据设置调整坐标方向
     *
     * @param settings 设置包
     * @param point 原始坐标点
     * @return 调整后的坐标点
     */
    public final PointF applyAxisFlips(SettingsBundle settings, PointF point) {
        // 默认总是翻转y轴
        point.y = point.y * -1;

        // 反转x轴
        if (settings.isXInverted()) {
            point.x = point.x * -1;
        }

        // 再次反转y轴
        if (settings.isYInverted()) {
            // With y inverted the two negations cancel. Example: y 0.3 becomes -0.3, or stays 0.3
            // when inverted. The PointF passed in is changed in place.
            point.y = point.y * -1;
        }
        return point;
    }

    /**
     * 轮询模式跟踪
     * 周期性检查设备连接并发送坐标
     *
     * @param callback 回调接口
     * @return Disposable 订阅对象
     */
    public final Disposable trackPolling(@NonNull StabilizerCallback callback) {
        // Ticks arrive every 50 ms, the first one after 50 ms, and a disconnection ends the
        // pipeline through callback.onError. LATEST backpressure with concurrency 1 runs one move
        // at a time and keeps only the newest waiting point.
        return pollDeviceConnection(50)
                .map(new ResultBooleanFunction2(callback))
                .map(point -> {
                    // Clamping first keeps the scaled result inside 0..1000.
                    point.x = MathUtils.clamp(point.x, -1, 1);
                    point.y = MathUtils.clamp(point.y, -1, 1);
                    return point;
                })
                .map(point -> {
                    Point p = new Point();
                    // Maps -1..1 onto 0..1000. Example: x 0.25 gives round(1.25 * 500) = 625.
                    p.x = Math.round((point.x + 1) * 500);
                    p.y = Math.round((point.y + 1) * 500);
                    return p;
                })
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMapCompletable(point -> moveWithCallback(callback, point), false, 1)
                .subscribe(new NoOpAction(), callback::onError);
    }

    /**
     * 使用回调执行移动
     * 组合使用回调返回的角度和坐标
     *
     * @param callback 回调接口
     * @param point 目标坐标
     * @return Completable 对象
     */
    @NonNull
    private Completable moveWithCallback(@NonNull StabilizerCallback callback, Point point) throws Exception {
        // The angle is read from the callback when the move starts, not when the point was
        // produced.
        return moveWithAngle(callback.getAngle(), point);
    }

    /**
     * 应用指定角度到稳定器
     * 仅在角度发生变化时应用，减少重复指令
     *
     * @param angle 目标角度
     * @param stabilizer 稳定器实例
     * @return CompletableSource 对象
     */
    private CompletableSource applyAngle(float angle, Stabilizer stabilizer) throws Exception {
        // lastAngle starts at 0, so an angle of 0 on the first call sends nothing.
        if (lastAngle != angle) {
            // repeat(2) subscribes to setAngle twice in a row, and lastAngle is updated only after
            // both finish, so a failed send is tried again on the next move.
            return stabilizer.setAngle(angle).repeat(2).doOnComplete(() -> lastAngle = angle);
        } else {
            // An unchanged angle completes at once without contacting the device.
            return CompletableObserver::onComplete;
        }
    }

    /**
     * 应用工作模式（如果已设置）
     *
     * @return Completable 对象
     */
    public final Completable applyModeIfSet() {
        // Each queried mode goes to WorkingModeConsumer with this controller before the filter;
        // only modes other than L are applied back through applyMode.
        return connectedStabilizer().flatMapObservable(Stabilizer::queryWorkingMode)
                .doOnNext(new WorkingModeConsumer(this))
                .filter(mode -> mode != WorkingMode.L)
                .flatMapCompletable(this::applyMode);
    }

    /**
     * 开始跟踪
     * 根据设备配置选择使用轮询模式或流式模式
     *
     * @param callback 回调接口
     */
    public void startTracking(@NonNull StabilizerCallback callback) {
        // The @NonNull annotation is not checked at run time, so null is rejected here before any
        // pipeline starts.
        if (callback == null) throw new NullPointerException("callback is null");

        // A control type of 0 selects streaming; any other value selects polling.
        boolean usePolling = DeviceManager.DeviceSession.getInstance().getDeviceConfig()
                .getControlType() != 0;

        Disposable disposable;
        if (usePolling) {
            // 使用轮询模式
            disposable = trackPolling(callback);
        } else {
            // 其他设备使用流式模式
            disposable = trackStreaming(callback);
        }
        // Adding the subscription to the composite lets clearDisposables cancel either pipeline;
        // for streaming, cancelling also runs resetSession through doFinally.
        disposables.add(disposable);
    }

    /**
     * 流式模式跟踪
     * 实时处理坐标流，适合高频数据更新
     *
     * @param callback 回调接口
     * @return Disposable 订阅对象
     */
    public final Disposable trackStreaming(StabilizerCallback callback) {
        // A new bundle is made for each call. settings::update fills it from querySettings, and
        // ignoreElements().andThen waits for that query to complete before any point is mapped.
        SettingsBundle settings = new SettingsBundle();

        return DeviceManager.DeviceSession.getInstance()
                .getStabilizer()
                .flatMapObservable(Stabilizer::querySettings)
                .doOnNext(settings::update)
                .ignoreElements().andThen(applyModeIfSet()).andThen(initialize())
                .andThen(Observable.just(150))
                .flatMap(new ModeApplyFunction(this))
                .map(new ResultBooleanFunction(callback))
                .map(point -> applyAxisFlips(settings, point))

                .map(point -> {
                    // Maps -1..1 onto 0..4096 without clamping. Example: x 0.5 gives 0.5 * 2048 +
                    // 2048 = 3072, and 0 gives 2048.
                    point.x = (point.x * 2048.0f) + 2048.0f;
                    point.y = (point.y * 2048.0f) + 2048.0f;

                    Point p = new Point();
                    p.x = Math.round(point.x);
                    p.y = Math.round(point.y);
                    return p;
                })
                .doFinally(this::resetSession)
                .subscribe(this::sendPoint, callback::onError);
    }

    /**
     * 初始化设备模式
     *
     * @return Completable 对象
     */
    public final Completable initialize() {
        return connectedStabilizer().flatMapCompletable(Stabilizer::startControl);
    }

    public final Completable shutdown() {
        return connectedStabilizer().flatMapCompletable(Stabilizer::stopControl);
    }

    public final Single<Stabilizer> connectedStabilizer() {
        return DeviceManager.DeviceSession.getInstance().getStabilizer();
    }

    /**
     * 按间隔检查设备连接，断开时发出错误
     */
    public final Observable<Boolean> pollDeviceConnection(long intervalMillis) {
        // Each tick checks DeviceManager.isConnected again; a false result becomes
        // StabilizerDisconnectionException, which ends the stream.
        return Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .flatMap(tick -> DeviceManager.isConnected()
                        ? Observable.just(Boolean.TRUE)
                        : Observable.<Boolean>error(new StabilizerDisconnectionException()));
    }

    /**
     * 发送坐标点给设备
     *
     * @param point 目标坐标点
     */
    public final void sendPoint(@NonNull Point point) {
        final int x = point.x;
        final int y = point.y;
        // The point's y goes in the first slot and x in the third. The middle slot is fixed at
        // 2048, the value the streaming mapping gives a coordinate of 0.
        DeviceManager.DeviceSession.getInstance().sendControl(y, 2048, x,  null);
    }

    public final Completable applyMode(WorkingMode mode) {
        return connectedStabilizer()
                .flatMapCompletable(device -> device.setWorkingMode(mode).ignoreElements());
    }

    public final Completable moveToPoint(Point point) {
        // Items emitted by moveTo are ignored; the move counts as done when that stream completes.
        return connectedStabilizer()
                .flatMapObservable(device -> device.moveTo(point.x, point.y))
                .ignoreElements();
    }

    public final Completable applyAngleToStabilizer(float angle) {
        return connectedStabilizer().flatMapCompletable(device -> applyAngle(angle, device));
    }

    public final Completable moveWithAngle(float angle, Point point) {
        return applyAngleToStabilizer(angle)
                .andThen(moveToPoint(point))
                .onErrorResumeNext(throwable -> {
                    // A TimeoutException from either the angle step or the move counts as success,
                    // so one slow command does not end polling; other errors go on to
                    // callback.onError.
                    if (throwable instanceof TimeoutException) {
                        return Completable.complete();
                    }
                    return Completable.error(throwable);
                });
    }

    public void clearDisposables() {
        // clear disposes every tracked subscription but leaves the composite usable, so
        // startTracking can run again.
        disposables.clear();
    }
}
