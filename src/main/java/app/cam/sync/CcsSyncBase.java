/*
 * Connects a camera event observer to the shared CcsParamsHandler and turns each CCSParams
 * notification into up to three callbacks for subclasses. Registration happens in the constructor
 * and is undone in dispose.
 */
package app.cam.sync;

import androidx.annotation.CallSuper;

import app.device.events.CcsParamsHandler;

import app.connection.CamEventObserver;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import java.util.Observable;

public abstract class CcsSyncBase extends CamEventObserver {
    public CcsSyncBase(boolean isConnected) {
        super(isConnected);
        CcsParamsHandler.getInstance().addObserver(this);
    }

    @Override
    @CallSuper
    public void dispose() {
        super.dispose();
        // Without this removal the singleton handler keeps calling update on a disposed instance.
        CcsParamsHandler.getInstance().deleteObserver(this);
    }

    /**
     * True only for fresh PTZ parameters not yet synced; for example, updated and synced gives
     * false.
     */
    public boolean needsPtzSync(CCSParams ccsParams) {
        return ccsParams.isPtzParamsUpdated() && !ccsParams.isPtzParamsSynced();
    }

    public boolean needsCameraSync(CCSParams ccsParams) {
        return ccsParams.isCameraParamsUpdated() && !ccsParams.isCameraParamsSynced();
    }

    @Override
    public void update(Observable observable, Object arg) {
        super.update(observable, arg);
        // Notifications carrying anything other than CCSParams stop after the base class handling.
        if (arg instanceof CCSParams) {
            CCSParams params = (CCSParams) arg;
            if (needsPtzSync(params)) {
                onPtzSyncRequired();
            }
            if (needsCameraSync(params)) {
                onCameraSyncRequired();
            }
            // Runs after both sync hooks, so it sees any state those hooks just cleared.
            onParamsUpdated(params);
        }
    }

    public abstract void onParamsUpdated(CCSParams ccsParams);

    public abstract void onPtzSyncRequired();

    public abstract void onCameraSyncRequired();
}
