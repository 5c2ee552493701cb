package app.camera.state;

import androidx.lifecycle.Observer;

final class CameraStateObserver2 implements Observer {
    private final CameraConnectionUseCase self;

    void refresh(Boolean b){
        self.refreshUsbState();
    }

    CameraStateObserver2(CameraConnectionUseCase $this) {
        this.self = $this;
    }

    /**
     * Any change in usbCameraConnected recomputes the combined USB state; the value is ignored.
     */
    @Override
    public final void onChanged(Object it) {
        refresh((Boolean) it);
    }
}
