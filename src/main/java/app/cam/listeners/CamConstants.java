/*
 * Constants holding an SSID prefix, a host URL, one mode value and five consecutive port numbers.
 */
package app.cam.listeners;

public interface CamConstants {
    String SSID_PREFIX = "FPV_";
    String HOST_URL = "http://192.168.2.1/";

    int MODE_ONE = 1;

    int PORT_205 = 205;
    int PORT_206 = 206;
    int PORT_207 = 207;
    int PORT_208 = 208;

    int PORT_209 = 209;
}
