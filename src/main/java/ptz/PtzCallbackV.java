/*
 * On success, passes the presenter and the Void result to RockerPresenterImpl.reloadPowerMode.
 * Errors are dropped without any action.
 */
package ptz;

import app.callback2.ValueCallback2;
import com.dorratec.zyplay.app.camera.menus.ptz.RockerPresenterImpl;

public final class PtzCallbackV implements ValueCallback2 {

    public final RockerPresenterImpl ptz;

    public PtzCallbackV(RockerPresenterImpl ptz) {
        this.ptz = ptz;
    }

    @Override
    public final void call(Object result) {
        RockerPresenterImpl.reloadPowerMode(ptz, (Void) result);
    }

    @Override
    public void onError2(Throwable e) {

    }
}
