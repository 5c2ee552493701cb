/*
 * Shared codes, a mode value, a slash-terminated base URL for appending paths, and a name prefix.
 */
package app.camera.constants;

public interface CameraConstants {

    int MODE_NORMAL = 1;

    int CODE_205 = 205;
    int CODE_206 = 206;
    int CODE_207 = 207;
    int CODE_208 = 208;
    int CODE_209 = 209;

    String CAMERA_BASE_URL = "http://192.168.2.1/";

    String FPV_PREFIX = "FPV_";

}
