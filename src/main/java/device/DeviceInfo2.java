/*
 * A mutable holder for a device's name, model and production information. The fields are public
 * and can also be reached through getters and setters, and toString renders all three.
 */
package device;

import com.dorratec.protocol.constants.Model;

public class DeviceInfo2 {
    //设备名称
    public String deviceName;
    //设备型号
    public Model model;
    //生产信息
    public String makeInfo;

    /**
     * All three arguments are stored as given, without null checks.
     */
    public DeviceInfo2(String deviceName, Model model,String makeInfo) {
        this.deviceName = deviceName;
        this.model = model;
        this.makeInfo =makeInfo;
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


    /**
     * The output is labelled DeviceInfoBean rather than with the class name, so searches in logs
     * must use that label.
     */
    @Override
    public String toString() {
        return "DeviceInfoBean{" +
                "deviceName='" + deviceName + '\'' +
                ", model=" + model +
                ", makeInfo='" + makeInfo + '\'' +
                '}';
    }
}
