/*
 * Receives a value, casts it to a WorkingMode and passes it to the static applyWorkingMode of the
 * presenter given at construction. Errors are dropped.
 */
package app.blackcard;

import app.callback.ValueCallback2;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.app.blackcard.TimeLapsePresenter;

public final class WorkingModeSubscriber implements ValueCallback2 {

    public WorkingModeSubscriber(TimeLapsePresenter timeLapsePresenter) {
        this.presenter = timeLapsePresenter;
    }

    @Override
    public void onError4(Throwable th) {
    }

    @Override
    public final void call(Object obj) {
        // A value that is not a WorkingMode throws ClassCastException here.
        TimeLapsePresenter.applyWorkingMode(this.presenter, (WorkingMode) obj);
    }

    public final TimeLapsePresenter presenter;
}
