/*
 * Consumer that casts each received value to Throwable and passes it to
 * ProMainActivity.onLoadGalleryError; a value of any other type makes the cast throw
 * ClassCastException.
 */
package app.rx.handlers;

import com.dorratec.zyplay.app.pro.ui.ProMainActivity;

import io.reactivex.functions.Consumer;

public final class MainErrorConsumer implements Consumer {
    public MainErrorConsumer() {}

    // the parameter is ignored
    public MainErrorConsumer(int i) {}

    @Override
    public final void accept(Object invalidValue) {
        ProMainActivity.onLoadGalleryError((Throwable) invalidValue);
    }
}
