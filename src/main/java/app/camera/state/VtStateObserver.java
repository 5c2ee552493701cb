/*
 * Forwards each change of the VT USB flag to CameraConnectionUseCase.refreshUsbState, which
 * rereads both flags, so the value passed in is not used.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

final class VtStateObserver implements Observer {
    private final CameraConnectionUseCase self;

    void refresh(Boolean connected){
        self.refreshUsbState();
    }

    VtStateObserver(CameraConnectionUseCase owner) {
        this.self = owner;
    }

    @Override
    public final void onChanged(Object it) {
        refresh((Boolean) it);
    }
}
