/*
 * Feeds each Integer state it receives to SpcShutterBtn.onShutterState for the captured button; an
 * error does nothing, so the button keeps its last state.
 */
package app.sport.listeners;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.sport.widget.SpcShutterBtn;

public final class ShutterBtnConsumer implements ValueCallback2 {
    public final SpcShutterBtn shutterBtn;

    public ShutterBtnConsumer(SpcShutterBtn shutterBtn) {
        this.shutterBtn = shutterBtn;
    }

    @Override
    public final void call(Object t) {
        SpcShutterBtn.onShutterState(shutterBtn, (Integer) t);
    }

    @Override
    public void onError2(Throwable e) {

    }
}
