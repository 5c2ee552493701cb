/*
 * Builds a recording controller and attaches an AudioRecorder for the given camera client; the
 * two-argument form attaches one only when asked.
 */
package app.audio2;

import app.controller.ModifyPassPresenter;
import camera.CameraHandler;

/**
 * 媒体录制类
 */
public class AudioRecordController extends ModifyPassPresenter {
    public AudioRecordController(CameraHandler cameraClient) {
        // Passing false keeps the delegated constructor from attaching, so the line below leaves
        // exactly one recorder attached.
        this(cameraClient, false);
        attach(new AudioRecorder(this, cameraClient));
    }

    public AudioRecordController(CameraHandler cameraClient, boolean attach) {
        if (attach) {
            attach(new AudioRecorder(this, cameraClient));
        }
    }
}
