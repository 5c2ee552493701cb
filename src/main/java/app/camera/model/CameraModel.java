/*
 * Plain holder for a camera's id and display name. CameraModelAdapter parses devId as an integer
 * selection key.
 */
package app.camera.model;

public class CameraModel {

    public String devId;
    public String devName;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

}
