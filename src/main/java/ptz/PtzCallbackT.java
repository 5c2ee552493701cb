/*
 * On success, passes the presenter and the Void result to RockerPresenterImpl.applyFollowingMode.
 * Errors are dropped without any action.
 */
package ptz;

import app.callback2.ValueCallback2;
import com.dorratec.zyplay.app.camera.menus.ptz.RockerPresenterImpl;

public final class PtzCallbackT implements ValueCallback2 {

    public final RockerPresenterImpl ptz;

    public PtzCallbackT(RockerPresenterImpl ptz) {
        this.ptz = ptz;
    }

    @Override
    public final void call(Object result) {
        RockerPresenterImpl.applyFollowingMode(ptz, (Void) result);
    }

    @Override
    public void onError2(Throwable e) {

    }
}
