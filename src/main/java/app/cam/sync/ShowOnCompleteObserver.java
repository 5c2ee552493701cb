/*
 * A timer callback that shows the given LiveData through SynParamUseCase.show when the timer
 * completes. Ticks, subscription and errors are ignored, so a failed timer leaves the target as it
 * was.
 */
package app.cam.sync;

import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.RxTimerUtils;

import io.reactivex.disposables.Disposable;

public final class ShowOnCompleteObserver implements RxTimerUtils.Callback {
    public final MutableLiveData target;

    public ShowOnCompleteObserver(MutableLiveData target) {
        this.target = target;
    }

    @Override
    public final void onComplete() {
        SynParamUseCase.show(target);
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
