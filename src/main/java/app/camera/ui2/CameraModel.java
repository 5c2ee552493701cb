/*
 * Holds a device's name and id as public strings. Both fields are also reachable through getters
 * and setters, and both start null.
 */
package app.camera.ui2;

public class CameraModel{

    public String devName;
    public String devId;

    public CameraModel() {
    }

    public String getDevId() {
        return devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public CameraModel(int i) {
    }
}
