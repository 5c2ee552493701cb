/*
 * Consumer that casts each value to Throwable and hands it to ProPresenter.logCaptureError; a
 * value of another type fails the cast.
 */
package app.rx.handlers;

import com.dorratec.zyplay.app.pro.ui.ProPresenter;

import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer {
    public ShowErrorConsumer() {}

    // the parameter is ignored
    public ShowErrorConsumer(int i) {}

    @Override
    public final void accept(Object value) {
        ProPresenter.logCaptureError((Throwable) value);
    }
}
