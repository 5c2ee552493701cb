/*
 * Receives each frame with its format, size, matrix, mode and camera type, and hears about camera
 * size or type changes.
 */
package renderconfig;

import com.dorratec.renderengine.bean.TextureFormat;
import com.dorratec.renderengine.business.display.CameraType;

public interface FrameCallback {
    void onFrame(byte[] data, TextureFormat format, int width, int height, float[] matrix, int mode, CameraType cameraType);

    void onCameraChanged(int width, int height, CameraType cameraType);
}
