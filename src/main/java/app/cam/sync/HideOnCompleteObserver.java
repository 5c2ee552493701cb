/*
 * A timer callback that hides the given LiveData through SynParamUseCase.hide when the timer
 * completes. Ticks, subscription and errors are ignored, so a failed timer leaves the target as it
 * was.
 */
package app.cam.sync;

import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.RxTimerUtils;

import io.reactivex.disposables.Disposable;

public final class HideOnCompleteObserver implements RxTimerUtils.Callback {
    public final MutableLiveData target;

    public HideOnCompleteObserver(MutableLiveData target) {
        this.target = target;
    }

    @Override
    public final void onComplete() {
        SynParamUseCase.hide(target);
    }

    @Override
    public void onNext(Long data) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
