/*
 * A connection use case that also receives CCS parameter updates from the shared CcsParamsHandler,
 * from construction until release. Each CCSParams passed to update triggers up to three calls in a
 * fixed order. First comes onDisconnected when camera params are supported but not synced, then
 * onReady when the same holds for PTZ params. onParamsChanged always comes last, so subclasses get
 * both sync signals before the new values.
 */
package app.camera.state;

import androidx.annotation.CallSuper;

import app.device.events.CcsParamsHandler;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import connection.ConnectionUseCase;

import java.util.Observable;

public abstract class BaseCcsUseCase extends ConnectionUseCase {
    public BaseCcsUseCase(boolean isConnected) {
        super(isConnected);
        CcsParamsHandler.getInstance().addObserver(this);
    }

    @Override // connection.ConnectionUseCase
    @CallSuper
    public void release() {
        super.release();
        // @CallSuper makes overrides reach this line. Without it, the shared handler would keep
        // this object registered and keep calling update.
        CcsParamsHandler.getInstance().deleteObserver(this);
    }

    @Override // connection.ConnectionUseCase, java.util.Observer
    public void update(Observable observable, Object arg) {
        super.update(observable, arg);
        if (arg instanceof CCSParams) {
            CCSParams cCSParams = (CCSParams) arg;
            if (needsCameraSync(cCSParams)) {
                onDisconnected();
            }
            if (needsPtzSync(cCSParams)) {
                onReady();
            }
            onParamsChanged(cCSParams);
        }
    }

    public boolean needsCameraSync(CCSParams cCSParams) {
        return cCSParams.isCameraParamsSupported() && !cCSParams.isCameraParamsSynced();
    }

    public boolean needsPtzSync(CCSParams cCSParams) {
        return cCSParams.isPtzParamsSupported() && !cCSParams.isPtzParamsSynced();
    }

    public abstract void onDisconnected();

    public abstract void onParamsChanged(CCSParams cCSParams);

    public abstract void onReady();
}
