/*
 * Forwards each change of the camera USB flag to CameraConnectionUseCase.refreshUsbState, which
 * recomputes the merged USB state from both flags; the value itself is not used.
 */
package app.camera.state;

import androidx.lifecycle.Observer;

final class CameraStateObserver2 implements Observer {
    private final CameraConnectionUseCase self;

    void refresh(Boolean connected){
        self.refreshUsbState();
    }

    CameraStateObserver2(CameraConnectionUseCase owner) {
        this.self = owner;
    }

    @Override
    public final void onChanged(Object it) {
        refresh((Boolean) it);
    }
}
