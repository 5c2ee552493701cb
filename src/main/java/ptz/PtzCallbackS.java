/*
 * On success, passes the presenter and the Void result to RockerPresenterImpl.applyLockingMode.
 * Errors are dropped without any action.
 */
package ptz;

import app.callback2.ValueCallback2;
import com.dorratec.zyplay.app.camera.menus.ptz.RockerPresenterImpl;

public final class PtzCallbackS implements ValueCallback2 {

    public final RockerPresenterImpl ptz;

    public PtzCallbackS(RockerPresenterImpl ptz) {
        this.ptz = ptz;
    }

    @Override
    public final void call(Object result) {
        RockerPresenterImpl.applyLockingMode(ptz, (Void) result);
    }

    @Override
    public void onError2(Throwable e) {

    }
}
