/*
 * Timer observer for the reconnect window of ConnectViewModel: when the timer completes it clears
 * the owner's reconnecting flag, so later link events stop retrying the connection; ticks, errors
 * and subscription are ignored.
 */
package app.stabilizer.connect;

import com.dorratec.common.util.CommonUtilHelper;

import io.reactivex.disposables.Disposable;

/**
 * 连接超时之后，将重连状态标记更改
 */
public final class ConnectTimerObserver implements CommonUtilHelper.CommonUtilCallback {

    public final ConnectViewModel owner;

    public ConnectTimerObserver(ConnectViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(Long tick) {

    }

    @Override
    public final void onComplete() {
        owner.reconnecting = false;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
