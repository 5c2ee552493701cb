/*
 * Declares getters and position setters for three integer settings, plus stop, reset and release.
 */
package app.camera.repository;

public interface CameraControl {
    int getBrightness();

    void setBrightness(int position);

    int getMode();

    void setMode(int position);

    int getTemperature();

    void setTemperature(int position);

    void stop();

    void reset();

    void release();
}
