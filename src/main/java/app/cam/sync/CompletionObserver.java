/*
 * Acts as a timer observer that reacts only to completion, forwarding it to
 * ProductViewModel.onTimerComplete(). Ticks, errors and subscription are ignored, so an erroring
 * timer never reaches the view model.
 */
package app.cam.sync;

import timer.RxTimer;

import io.reactivex.disposables.Disposable;

public final class CompletionObserver implements RxTimer.TickObserver {
    public final ProductViewModel viewModel;

    public CompletionObserver(ProductViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(Long l) {}

    @Override
    public final void onComplete() {
        ProductViewModel productViewModel = this.viewModel;
        productViewModel.onTimerComplete();
    }

    @Override
    public void onError(Throwable th) {}

    @Override
    public void onSubscribe(Disposable disposable) {}
}
