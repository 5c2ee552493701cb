/*
 * A timer listener for BoxWorkingModeUseCase that ignores ticks, errors and subscription. Only the
 * timer's completion has an effect: it calls the owner's requestRestrictState.
 */
package app.camera.state;

import io.reactivex.disposables.Disposable;

import timer.RxTimer;

public final class CompletionObserver implements RxTimer.TickListener {
    public final BoxWorkingModeUseCase owner;

    public CompletionObserver(BoxWorkingModeUseCase boxWorkingModeUseCase) {
        this.owner = boxWorkingModeUseCase;
    }

    @Override // timer.RxTimer.TickListener
    public void onTick(Long l) {
    }

    @Override // timer.RxTimer.TickListener
    public final void onComplete() {
        // Because onError is empty, a failing timer leads to no restrict request from this
        // listener.
        this.owner.requestRestrictState();
    }

    @Override // timer.RxTimer.TickListener
    public void onError(Throwable th) {
    }

    @Override // timer.RxTimer.TickListener
    public void onSubscribe(Disposable disposable) {
    }
}
