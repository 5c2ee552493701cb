/*
 * Timer observer for StabilizerConnectViewModel's retry window; only completion acts, clearing the
 * owner's connecting flag so the next handleConnect publishes connectState instead of calling
 * connectDevice.
 */
package app.viewmodel;

import com.dorratec.common.util.TimerUtil;

import io.reactivex.disposables.Disposable;

public final class TimerObserver implements TimerUtil.TickObserver {
        public final StabilizerConnectViewModel owner;

        public TimerObserver(StabilizerConnectViewModel owner) {
            this.owner = owner;
        }

        @Override
        public final void onComplete() {
            owner.connecting = false;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onTick(Long tick) {
        }
    }
