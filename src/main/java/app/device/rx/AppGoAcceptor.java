/*
 * Maps any AppGoMessage to Boolean.TRUE for use as an RxJava Function; the cast throws
 * ClassCastException for items of any other type.
 */
package app.device.rx;

import app.device.message.AppGoMessage;

import io.reactivex.functions.Function;

public final class AppGoAcceptor implements Function {
    public AppGoAcceptor() {
    }

    public AppGoAcceptor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        AppGoMessage appGoMessage = (AppGoMessage) obj;
        return Boolean.valueOf(true);
    }
}
