/*
 * Countdown listener that reacts only when the countdown finishes, calling
 * BoxWorkingModeUseCase.requestRestrictState. Subscription, ticks and errors are ignored.
 */
package app.camera.usecase;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

/**
 * Countdown listener that requests the restrict state when the countdown completes.
 */
public final class CameraStateTimeoutObserver implements TimerHelper.CountdownListener {
    public final BoxWorkingModeUseCase boxModeController;

    public CameraStateTimeoutObserver(BoxWorkingModeUseCase boxModeController) {
        this.boxModeController = boxModeController;
    }

    /**
     * The disposable is not kept, so this listener cannot cancel its own countdown.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onTick(Long number) {
    }

    @Override
    public void onComplete() {
        boxModeController.requestRestrictState();
    }

    /**
     * An error ends the countdown without a restrict request. Only onComplete triggers one.
     */
    @Override
    public void onError(Throwable e) {
    }
}
