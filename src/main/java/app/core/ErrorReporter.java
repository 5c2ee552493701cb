/*
 * RxJava consumer casting each error to Throwable and handing it to MainApplication.handleRxError.
 */
package app.core;

import com.dorratec.zyplay.MainApplication;

import io.reactivex.functions.Consumer;

public final class ErrorReporter implements Consumer {
    @Override
    public final void accept(Object error) {
        MainApplication.handleRxError((Throwable) error);
    }
}
