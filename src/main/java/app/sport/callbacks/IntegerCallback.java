/*
 * Forwards each value to SportControlPresenter.onLevelResult together with the held presenter; the
 * value is cast to Integer, so any other type throws ClassCastException.
 */
package app.sport.callbacks;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.sport.main.SportControlPresenter;

public final class IntegerCallback implements ValueCallback2 {
    public final SportControlPresenter presenter;

    public IntegerCallback(SportControlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError2(Throwable e) {
    }

    @Override
    public final void call(Object value) {
        SportControlPresenter.onLevelResult(presenter, (Integer) value);
    }
}
