/*
 * Timer observer that, on normal completion, passes its stored live data to
 * SynParamUseCase.onPtzSyncTimeout; subscription, tick and error callbacks do nothing.
 */
package app.camera.state;

import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.TimerUtils;

import io.reactivex.disposables.Disposable;

public final class EnableOnCompleteObserver implements TimerUtils.TimerObserver {
    public final MutableLiveData target;

    public EnableOnCompleteObserver(MutableLiveData target) {
        this.target = target;
    }

    @Override
    public final void onComplete() {
        SynParamUseCase.onPtzSyncTimeout(target);
    }

    /**
     * Subscription and ticks are ignored, and so are errors, so a timer that fails never reaches
     * the timeout handling.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long integer) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
