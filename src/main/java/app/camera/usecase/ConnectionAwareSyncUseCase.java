/*
 * Base for use cases that listen for CCSParams broadcasts from the CcsParamsHandler singleton. The
 * constructor subscribes the instance, and run unsubscribes it. Each CCSParams update is checked
 * for two flag combinations, fires onWireDisconnected and/or onWireConnected, and then always
 * hands the params to applyParams. Subclasses therefore see the wire callbacks before the new
 * values are applied.
 */
package app.camera.usecase;

import androidx.annotation.CallSuper;

import wificonnect.ObservingCamEventListener;
import app.device.events.CcsParamsHandler;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

import java.util.Observable;

public abstract class ConnectionAwareSyncUseCase extends ObservingCamEventListener {

    public ConnectionAwareSyncUseCase(boolean bleConnected) {
        super(bleConnected);
        CcsParamsHandler.getInstance().addObserver(this);
    }

    @CallSuper
    @Override
    public void run() {
        super.run();
        CcsParamsHandler.getInstance().deleteObserver(this);
    }

    /**
     * True when the params carry the USB camera field and its value is false. In update this leads
     * to onWireDisconnected.
     */
    public boolean shouldNotifyCameraReady(CCSParams params) {
        return params.hasUsbCamera() && !params.isUsbCamera();
    }

    /**
     * True when the params carry the USB VT field and its value is false. In update this leads to
     * onWireConnected.
     */
    public boolean shouldNotifyPtzReady(CCSParams params) {
        return params.hasUsbVt() && !params.isUsbVt();
    }

    public abstract void applyParams(CCSParams params);

    public abstract void onWireDisconnected();

    public abstract void onWireConnected();

    @Override
    public void update(Observable o, Object arg) {
        // The superclass receives every notification, including ones whose argument is not a
        // CCSParams, before this class filters.
        super.update(o, arg);
        if (arg instanceof CCSParams) {
            final CCSParams params = (CCSParams) arg;
            if (shouldNotifyCameraReady(params)) {
                onWireDisconnected();
            }
            if (shouldNotifyPtzReady(params)) {
                onWireConnected();
            }
            // Runs after both wire callbacks. For example, SynParamUseCase clears cameraPath in
            // onWireDisconnected, and applyParams can then set a new non-empty one from the same
            // params.
            applyParams(params);
        }
    }
}
