/*
 * Rx consumer taking a Disposable, the type RxJava's doOnSubscribe supplies, and signalling the
 * presenter's onStart; the Disposable is not kept.
 */
package app.device.rx;

import app.callback2.FrameCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Consumer that delegates to a presenter's onStart signal.
 */
public final class StartConsumer implements Consumer<Disposable> {
    public final FrameCallback presenter;

    public StartConsumer(FrameCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) {
        // The presenter must not be null, or this throws inside the subscribe path.
        presenter.onStart();
    }
}
