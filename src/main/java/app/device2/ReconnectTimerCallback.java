/*
 * Timer observer for DeviceConnectViewModel's reconnect window: only completion has an effect,
 * clearing the owner's autoReconnecting flag so later failures post connectState instead of
 * retrying.
 */
package app.device2;

import com.dorratec.common.util.TimerUtils;

import io.reactivex.disposables.Disposable;

public final class ReconnectTimerCallback implements TimerUtils.TimerObserver {

    public final DeviceConnectViewModel owner;

    public ReconnectTimerCallback(DeviceConnectViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long aLong) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // 自动重连时间窗口结束
        owner.autoReconnecting = false;
    }
}
