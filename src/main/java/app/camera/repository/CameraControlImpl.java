/*
 * Backs every CameraControl call with a static PtzPreferences value: brightness maps to
 * sensitivity, mode to strength and temperature to camera manufacturer, while stop, reset and
 * release each reset one of those three. No state is held here, so the singleton only gives
 * callers a shared object.
 */
package app.camera.repository;

import app.camera.PtzPreferences;

public class CameraControlImpl implements CameraControl {
    public volatile static CameraControlImpl INSTANCE;

    /**
     * Double-checked locking on the volatile INSTANCE keeps creation to one object across threads.
     */
    public static CameraControlImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (CameraControlImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CameraControlImpl();
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public int getBrightness() {
        return PtzPreferences.getSensitivity();
    }

    @Override
    public void setBrightness(int position) {
        PtzPreferences.setSensitivity(position);
    }

    @Override
    public int getMode() {
        return PtzPreferences.getStrength();
    }

    @Override
    public void setMode(int position) {
        PtzPreferences.setStrength(position);
    }

    @Override
    public int getTemperature() {
        return PtzPreferences.getCameraManufacturer();
    }

    @Override
    public void setTemperature(int position) {
        PtzPreferences.setCameraManufacturer(position);
    }

    @Override
    public void stop() {
        PtzPreferences.resetSensitivity();
    }

    @Override
    public void reset() {
        PtzPreferences.resetStrength();
    }

    @Override
    public void release() {
        PtzPreferences.resetCameraManufacturer();
    }
}
