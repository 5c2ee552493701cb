/*
 * Forwards each value to SportControlPresenter.onWorkingModeResult together with the held
 * presenter. The value is cast to WorkingMode first, so a value of any other type throws
 * ClassCastException.
 */
package app.sport.callbacks;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.app.sport.main.SportControlPresenter;

import app.callback2.ValueCallback2;

public final class WorkingModeCallback implements ValueCallback2 {
    public final SportControlPresenter presenter;

    public WorkingModeCallback(SportControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError2(Throwable e) {
    }

    @Override
    public final void call(Object value) {
        SportControlPresenter.onWorkingModeResult(presenter, (WorkingMode) value);
    }
}
