/*
 * Holds a device's name, model and make string as a mutable value object, with public fields
 * alongside getters and setters that read and write the same state.
 */
package devicesetup;

import com.dorratec.protocol.constants.Model;

public class DeviceInfo2 {
    public DeviceInfo2(String deviceName, Model model, String makeInfo) {
        this.deviceName = deviceName;
        this.model = model;
        this.makeInfo = makeInfo;
    }

    public String deviceName;
    public Model model;
    public String makeInfo;

    @Override
    public String toString() {
        // Quotes the name and make but not the model, which prints through its own toString; a
        // null field appears as the text null.
        return "DeviceInfoBean{" +
                "deviceName='" + deviceName + '\'' +
                ", model=" + model +
                ", makeInfo='" + makeInfo + '\'' +
                '}';
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMakeInfo() {
        return makeInfo;
    }

    public Model getModel() {
        return model;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMakeInfo(String makeInfo) {
        this.makeInfo = makeInfo;
    }

    public void setModel(Model model) {
        this.model = model;
    }
}
