/*
 * Implements PlayerControl as a shared instance over PtzPreferences values: the getters read the
 * stored strength, sensitivity and camera manufacturer, the setters write them, and stop, pause
 * and resume each remove one of the three.
 */
package app.repository;

import app.camera.data.PtzPreferences;

/**
 * 视频播放器
 */
public class PlayerControlImpl implements PlayerControl {
    public static volatile PlayerControlImpl instance;

    /**
     * Created lazily once under the class lock; the volatile field keeps the unlocked check from
     * seeing a half-built object.
     */
    public static PlayerControlImpl getInstance() {
        if (instance == null) {
            synchronized (PlayerControlImpl.class) {
                if (instance == null) {
                    instance = new PlayerControlImpl();
                }
            }
        }
        return instance;
    }

    public PlayerControlImpl() {
    }

    @Override
    public void stop() {
        PtzPreferences.removeSensitivity();
    }

    @Override
    public int getPosition() {
        // Reads the same stored value that setSpeed writes.
        return PtzPreferences.getStrength();
    }

    @Override
    public void pause() {
        PtzPreferences.removeCameraManufacturer();
    }

    @Override
    public void seekTo(int position) {
        PtzPreferences.setCameraManufacturer(position);

    }

    @Override
    public int getDuration() {
        // Reads the same stored value that setVolume writes.
        return PtzPreferences.getSensitivity();
    }

    @Override
    public void resume() {
        PtzPreferences.removeStrength();
    }

    @Override
    public void setSpeed(int speed) {
        PtzPreferences.setStrength(speed);

    }

    @Override
    public int getVolume() {
        return PtzPreferences.getCameraManufacturer();
    }

    @Override
    public void setVolume(int volume) {
        PtzPreferences.setSensitivity(volume);
    }

}
