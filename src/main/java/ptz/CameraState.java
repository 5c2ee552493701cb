/*
 * Plain holder grouping a camera's manufacturer, strength and scene config, with null fields until
 * set.
 */
package ptz;

import app.device.rx.PtzScene;

import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.Strength;

public class CameraState {
    public CameraManufacturer manufacturer;
    public Strength strength;
    public PtzScene config;
}
