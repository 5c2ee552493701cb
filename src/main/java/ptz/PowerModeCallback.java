/*
 * Forwards a received value to the view's showPowerMode after casting it to PowerMode, so any
 * other type throws ClassCastException. Errors are ignored.
 */
package ptz;

import com.dorratec.protocol.constants.PowerMode;
import app.callback2.ValueCallback2;
import com.dorratec.zyplay.app.camera.menus.ptz.RockerContract;

public final class PowerModeCallback implements ValueCallback2 {

    public final RockerContract.RockerView2 adapter;

    public PowerModeCallback(RockerContract.RockerView2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public final void call(Object mode) {
        adapter.showPowerMode((PowerMode) mode);
    }

}
